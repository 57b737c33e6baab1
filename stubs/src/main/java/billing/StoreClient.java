// Stand-in for Google Play Billing's BillingClient (under the name the app uses). It connects at once,
// knows the app's products (a price each), owns nothing and sells nothing: every purchase flow ends
// with USER_CANCELED (1) and no purchases. Every answer is delivered on the main thread.
// Test switch: code in src/test, package billing, may put product ids into paidForTests; a purchase
// flow for such an id then ends paid (OK with a Purchase in state 1) once, later ones ITEM_ALREADY_OWNED
// (7), and the purchases query reports it owned (acknowledged, as bought earlier). Nothing in main
// code sets it.
package billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import launch.BillingLaunchRequest;

public class StoreClient {
    /** Test-only: product ids whose purchase flow ends paid. Tests clear it when done. */
    static final Set<String> paidForTests = new HashSet<>();
    /** Test-only: the paid products a purchase flow has sold (cleared with paidForTests). */
    static final Set<String> boughtForTests = new HashSet<>();

    private static final Map<String, String> PRICES = new LinkedHashMap<>();

    static {
        PRICES.put("remove_ads_1", "$1.99");
        PRICES.put("buy_50_hints", "$0.99");
        PRICES.put("buy_120_hints", "$1.99");
        PRICES.put("buy_300_hints", "$3.99");
        PRICES.put("buy_800_hints", "$7.99");
    }

    final Handler handler = new Handler(Looper.getMainLooper());
    private final J0.k_2 purchasesListener;

    StoreClient(J0.k_2 purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    public void connect(final J0.d_2 listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.d(new J0.g(0, ""));
            }
        });
    }

    public void connect(final BillingConnectionListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onBillingSetupFinished(new BillingStatus(0, ""));
            }
        });
    }

    public void disconnect() {
    }

    /** Answers with the details of the asked products this store knows. */
    public void queryProductDetails(ProductQueryParams params, final ProductDetailsCallback callback) {
        final List<ProductDetailsItem> found = new ArrayList<>();
        for (Object product : params.productList) {
            String id = ((ProductQuery) product).productId;
            if (PRICES.containsKey(id)) {
                found.add(new ProductDetailsItem(id, PRICES.get(id)));
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onProductDetailsResponse(found);
            }
        });
    }

    /**
     * The purchase flow: unpaid (USER_CANCELED, no purchases) unless a test made the product paid. A paid
     * product is sold once; it is then owned, and a later flow for it answers ITEM_ALREADY_OWNED (7).
     */
    public void launchBillingFlow(Activity activity, BillingLaunchRequest request) {
        final List<Purchase> purchases = new ArrayList<>();
        boolean owned = false;
        for (Object params : request.productParams) {
            String id = ((ProductParams) params).details.productId;
            if (boughtForTests.contains(id)) {
                owned = true;
            } else if (paidForTests.contains(id)) {
                purchases.add(testPurchase(id, false));
                boughtForTests.add(id);
            }
        }
        final boolean alreadyOwned = owned;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (alreadyOwned) {
                    purchasesListener.a(new J0.g(7, "Item already owned"), null);
                } else if (purchases.isEmpty()) {
                    purchasesListener.a(new J0.g(1, "User canceled"), null);
                } else {
                    purchasesListener.a(new J0.g(0, ""), purchases);
                }
            }
        });
    }

    /** Purchase query (queryPurchasesAsync): answers with the owned purchases, none unless a test paid. */
    public void g(J0.a_2 params, final J0.o_2 listener) {
        final List<Purchase> owned = new ArrayList<>();
        for (String id : paidForTests) {
            owned.add(testPurchase(id, true));
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.a(new J0.g(0, ""), owned);
            }
        });
    }

    private static Purchase testPurchase(String productId, boolean acknowledged) {
        try {
            JSONObject json = new JSONObject();
            json.put("productId", productId);
            json.put("purchaseToken", "test-token-" + productId);
            json.put("acknowledged", acknowledged);
            return new Purchase(json.toString(), "test-signature", 1);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
