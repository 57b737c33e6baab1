// Stand-in for Google Play Billing's ProductDetailsResponseListener, in the one-argument form the app uses.
package billing;

import java.util.List;

public interface ProductDetailsCallback {
    void onProductDetailsResponse(List productDetailsList);
}
