/*
 * Updates the RemoveAds screen from results handed in by the billing client. When d gets a result
 * whose a field is 0, it starts a background task and a UI-thread task through
 * RemoveAdsPurchaseRunnable; any other value resets secondaryText and clears purchaseDone. Method
 * a walks the purchase list, verifies each entry with SignatureVerifier before calling disableAds,
 * and sends an unacknowledged purchase's token back through billingClient with selectorCallback.
 * Other result values each choose a status string for adStatusText.
 */
package app.quiz.listeners;

import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.soldemex.car.brand.logo.quiz.R;
import com.soldemex.car.brand.logo.quiz.RemoveAds;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import security.SignatureVerifier;

public final class RemoveAdsBillingListener implements J0.k_2, J0.d_2 {
    /**
     * Screen that every callback updates; it also supplies billingClient and selectorCallback for
     * the acknowledgement call.
     */
    public final RemoveAds removeAds;

    public RemoveAdsBillingListener(RemoveAds removeAds) {
        this.removeAds = removeAds;
    }

    @Override
    public final void k() {
    }

    @Override
    public final void d(J0.g billingResult) {
        Log.e("test", "onBillingSetupFinished");
        Log.e("test", "billingResult.getResponseCode() = " + billingResult.a);
        // Only 0 starts follow-up work: task code 0 runs on a single-thread executor off the main
        // thread, and code 1 is posted to the UI thread.
        if (billingResult.a == 0) {
            Log.e("test", "BillingResponseCode.OK");
            Executors.newSingleThreadExecutor().execute(new RemoveAdsPurchaseRunnable(this, 0));
            this.removeAds.runOnUiThread(new RemoveAdsPurchaseRunnable(this, 1));
            return;
        }
        // Any other value resets the purchase state: the text falls back to the removeads string,
        // and purchaseDone becomes false, which RemoveAdsClickListener checks before it acts.
        this.removeAds.secondaryText.setText(this.removeAds.getResources().getString(R.string.removeads));
        this.removeAds.purchaseDone = false;
    }

    @Override
    public final void a(J0.g billingResult, List purchaseList) {
        // When a is 0 but the list is null, none of the else-if values below match, so the case
        // ends in the final toast.
        if (billingResult.a == 0 && purchaseList != null) {
            for (Purchase purchase : (List<Purchase>) purchaseList) {
                // purchase.a() values 1, 2 and 0 each lead to a different outcome; any other value
                // is skipped without a message.
                if (purchase.a() == 1) {
                    // Acknowledge purchase and grant the item to the user
                    String purchaseData = purchase.a;
                    String signature = purchase.b;
                    boolean valid = false;
                    try {
                        // valid stays false when verification throws IOException, so that purchase
                        // gets the Invalid Purchase toast.
                        valid = SignatureVerifier.verifyPurchase(purchaseData, signature);
                    } catch (IOException e) {
                    }
                    if (valid) {
                        Log.e("test", "== BillingClient.BillingResponseCode.OK 1");
                        this.removeAds.adStatusText.setText(this.removeAds.getResources().getString(R.string.purchase_success));
                        Log.e("test", "== BillingClient.BillingResponseCode.OK 2");
                        // disableAds runs before the acknowledged check, so a verified purchase
                        // turns ads off on either path; the already-acknowledged path calls it a
                        // second time after showing purchase_restored.
                        this.removeAds.disableAds();
                        Log.e("test", "== BillingClient.BillingResponseCode.OK 3");
                        // optBoolean defaults to true, so purchase JSON without an acknowledged
                        // key is treated as already acknowledged and reported as restored.
                        if (!purchase.c.optBoolean("acknowledged", true)) {
                            JSONObject purchaseJson = purchase.c;
                            // Reads the token key and falls back to purchaseToken when token is
                            // absent.
                            String purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
                            if (purchaseToken != null) {
                                J0.a_2 acknowledgeParams = new J0.a_2(0);
                                acknowledgeParams.b = purchaseToken;
                                // The acknowledgement goes through the activity's billingClient,
                                // with the activity's selectorCallback passed as the callback.
                                this.removeAds.billingClient.a(acknowledgeParams, this.removeAds.selectorCallback);
                            } else {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }
                        } else {
                            this.removeAds.adStatusText.setText(this.removeAds.getResources().getString(R.string.purchase_restored));
                            this.removeAds.disableAds();
                        }
                    } else {
                        // 1 is Toast.LENGTH_LONG.
                        Toast.makeText(this.removeAds.getApplicationContext(), "Error: Invalid Purchase", 1).show();
                    }
                } else if (purchase.a() == 2) {
                    this.removeAds.adStatusText.setText(this.removeAds.getResources().getString(R.string.purchase_pending));
                } else if (purchase.a() == 0) {
                    this.removeAds.adStatusText.setText(this.removeAds.getResources().getString(R.string.purchase_state_unknown));
                }
            }
        } else if (billingResult.a == 7) {
            this.removeAds.adStatusText.setText(this.removeAds.getResources().getString(R.string.ads_removed_status));
            this.removeAds.disableAds();
        } else if (billingResult.a == -2) {
            this.removeAds.adStatusText.setText(this.removeAds.getResources().getString(R.string.billing_not_supported));
        } else if (billingResult.a == 3) {
            this.removeAds.adStatusText.setText(this.removeAds.getResources().getString(R.string.billing_unavailable));
        } else if (billingResult.a == 1) {
            this.removeAds.adStatusText.setText(this.removeAds.getResources().getString(R.string.purchase_canceled));
        } else if (billingResult.a == 5) {
            this.removeAds.adStatusText.setText(this.removeAds.getResources().getString(R.string.billing_developer_error));
        } else if (billingResult.a == 4) {
            this.removeAds.adStatusText.setText(this.removeAds.getResources().getString(R.string.billing_item_unavailable));
        } else if (billingResult.a == 12) {
            this.removeAds.adStatusText.setText(this.removeAds.getResources().getString(R.string.billing_network_error));
        } else if (billingResult.a == -1) {
            this.removeAds.adStatusText.setText(this.removeAds.getResources().getString(R.string.billing_disconnected));
        } else {
            // Values not listed, such as 6, show a long toast that joins the removeads string and
            // the result's b field.
            Toast.makeText(this.removeAds.getApplicationContext(), this.removeAds.getResources().getString(R.string.removeads) + " " + billingResult.b, 1).show();
        }
    }
}
