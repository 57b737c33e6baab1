// Stand-in for Google Play Billing's ProductDetails of a one-time product: its id and its offer's price.
package billing;

public class ProductDetailsItem {
    public final String productId;
    private final OfferDetails offerDetails;

    ProductDetailsItem(String productId, String formattedPrice) {
        this.productId = productId;
        this.offerDetails = new OfferDetails(formattedPrice);
    }

    /** getOneTimePurchaseOfferDetails(), as HintPurchaseCallback names it. */
    public OfferDetails getOfferDetails() {
        return offerDetails;
    }

    /** getOneTimePurchaseOfferDetails(), as ActivityHolder2 names it. */
    public OfferDetails getPriceInfo() {
        return offerDetails;
    }

    public static class OfferDetails {
        public final String formattedPrice;

        OfferDetails(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }
    }
}
