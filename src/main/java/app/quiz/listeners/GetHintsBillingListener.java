package app.quiz.listeners;

import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.soldemex.car.brand.logo.quiz.GetHints;
import com.soldemex.car.brand.logo.quiz.R;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Executors;

import security.SignatureVerifier;

/**
 * Receives the billing setup result and purchase updates for GetHints. The value 0 of
 * billingResult.a is the one logged as BillingResponseCode.OK.
 */
public final class GetHintsBillingListener implements J0.k_2, J0.d_2 {
    public final GetHints activity;

    public GetHintsBillingListener(GetHints getHints) {
        this.activity = getHints;
    }

    @Override
    public final void k() {
    }

    @Override
    public final void d(J0.g billingResult) {
        Log.e("test", "onBillingSetupFinished");
        // On 0, the price queries run on a new background thread while the runnable's second
        // action is posted to the UI thread. On any other value the packs show the failure text
        // and stay unbuyable.
        if (billingResult.a == 0) {
            Log.e("test", "BillingResponseCode.OK");
            Executors.newSingleThreadExecutor().execute(new PurchaseHolder(this, 0));
            this.activity.runOnUiThread(new PurchaseHolder(this, 1));
            return;
        }
        String failure = this.activity.getResources().getString(R.string.removeads);
        this.activity.hintCountText.setText(failure);
        this.activity.hintOneText.setText(failure);
        this.activity.hintTwoText.setText(failure);
        this.activity.hintThreeText.setText(failure);
        this.activity.flagOne = false;
        this.activity.flagTwo = false;
        this.activity.flagThree = false;
        this.activity.flagFour = false;
    }

    @Override
    public final void a(J0.g billingResult, List purchaseList) {
        // A value of 0 with a null list falls through every branch below to the generic toast.
        if (billingResult.a == 0 && purchaseList != null) {
            for (Purchase purchase : (List<Purchase>) purchaseList) {
                // Only purchases whose a() returns 1 are verified and granted. A pending one only
                // tells the player so.
                if (purchase.a() == 1) {
                    boolean valid = false;
                    // An IOException from the verifier leaves valid false, so the purchase is
                    // reported as invalid.
                    try {
                        valid = SignatureVerifier.verifyPurchase(purchase.a, purchase.b);
                    } catch (IOException e) {
                    }
                    if (valid) {
                        // currentMode is the pack whose buy button was tapped: 1 to 4 for 50, 120,
                        // 300 and 800 hints.
                        GetHints a = this.activity;
                        int added;
                        if (a.currentMode == a.modeOne) {
                            added = 50;
                        } else if (a.currentMode == a.modeTwo) {
                            added = 120;
                        } else if (a.currentMode == a.modeThree) {
                            added = 300;
                        } else {
                            added = 800;
                        }
                        a.hints += added;
                        a.hintsText.setText("" + a.hints);
                        a.prefs.edit().putInt("hints", a.hints).apply();
                        Toast.makeText(a.getApplicationContext(), a.getString(R.string.hints_purchase_success, added), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(this.activity.getApplicationContext(), "Error: Invalid Purchase", Toast.LENGTH_LONG).show();
                    }
                } else if (purchase.a() == 2) {
                    Toast.makeText(this.activity.getApplicationContext(), this.activity.getResources().getString(R.string.purchase_pending), Toast.LENGTH_LONG).show();
                }
            }
        } else if (billingResult.a == 1) {
            Toast.makeText(this.activity.getApplicationContext(), this.activity.getResources().getString(R.string.purchase_canceled), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this.activity.getApplicationContext(), this.activity.getResources().getString(R.string.removeads) + " " + billingResult.b, Toast.LENGTH_LONG).show();
        }
    }
}
