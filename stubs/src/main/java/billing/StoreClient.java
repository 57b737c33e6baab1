// Stand-in for Google Play Billing's BillingClient (under the name the app uses). It connects at once,
// knows the app's products (a price each), owns nothing and sells nothing: every purchase flow ends
// with USER_CANCELED (1) and no purchases. Every answer is delivered on the main thread.
// Test switch: code in src/test, package billing, may put product ids into paidForTests; a purchase
// flow for such an id then ends paid (OK with a Purchase in state 1). Nothing in main code sets it.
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

    /** The purchase flow: unpaid (USER_CANCELED, no purchases) unless a test made the product paid. */
    public void launchBillingFlow(Activity activity, BillingLaunchRequest request) {
        final List<Purchase> purchases = new ArrayList<>();
        for (Object params : request.productParams) {
            String id = ((ProductParams) params).details.productId;
            if (paidForTests.contains(id)) {
                purchases.add(testPurchase(id));
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (purchases.isEmpty()) {
                    purchasesListener.a(new J0.g(1, "User canceled"), null);
                } else {
                    purchasesListener.a(new J0.g(0, ""), purchases);
                }
            }
        });
    }

    /**
     * Purchase query (queryPurchasesAsync). The listener the app passes declares no callback for the
     * answer, so nothing is reported.
     */
    public void g(J0.a_2 params, Object listener) {
    }

    private static Purchase testPurchase(String productId) {
        try {
            JSONObject json = new JSONObject();
            json.put("productId", productId);
            json.put("purchaseToken", "test-token-" + productId);
            json.put("acknowledged", false);
            return new Purchase(json.toString(), "test-signature", 1);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
