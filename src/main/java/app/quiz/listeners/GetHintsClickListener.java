package app.quiz.listeners;

import android.view.View;
import android.widget.Toast;

import app.hints.HintPurchaseCallback;

import com.soldemex.car.brand.logo.quiz.R;
import com.soldemex.car.brand.logo.quiz.GetHints;

/**
 * Click handler for the GetHints screen. Action 0 closes the screen, 1 shows a rewarded video, and
 * 2 to 5 buy the 50, 120, 300 and 800 hints packs. A pack can be bought only once its price has
 * been shown, which sets its flag.
 */
public final class GetHintsClickListener implements View.OnClickListener {
    public final int action;
    public final GetHints activity;

    public GetHintsClickListener(GetHints getHints, int action) {
        this.action = action;
        this.activity = getHints;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                this.activity.finish();
                return;
            case 1:
                if (this.activity.rewardedAd != null && this.activity.rewardedAd.isReady()) {
                    this.activity.rewardedAd.showAd();
                } else {
                    // One message for both a missing ad and one that is not ready yet.
                    Toast.makeText(this.activity, this.activity.getResources().getString(R.string.video_not_ready), Toast.LENGTH_SHORT).show();
                }
                return;
            case 2:
                buy(this.activity.flagOne, this.activity.modeOne, 5);
                return;
            case 3:
                buy(this.activity.flagTwo, this.activity.modeTwo, 7);
                return;
            case 4:
                buy(this.activity.flagThree, this.activity.modeThree, 9);
                return;
            default:
                // HintPurchaseCallback treats every setup kind other than 5, 7 and 9 as the 800
                // pack.
                buy(this.activity.flagFour, this.activity.modeFour, 11);
                return;
        }
    }

    // The setup callback of the given kind queries that pack and launches its purchase flow;
    // currentMode tells GetHintsBillingListener which pack was bought.
    private void buy(boolean priceShown, int mode, int kind) {
        if (priceShown) {
            this.activity.currentMode = mode;
            this.activity.billingClient.connect(new HintPurchaseCallback(this, kind));
        } else {
            Toast.makeText(this.activity.getApplicationContext(), this.activity.getResources().getString(R.string.removeads), Toast.LENGTH_LONG).show();
        }
    }
}
