/*
 * Handles clicks on the RemoveAds screen: action 0 closes the activity. Any other action calls
 * billingClient.h with an ActivityHolder2 of code 8 when purchaseDone is set, and otherwise shows
 * a long toast with the removeads string.
 */
package app.quiz.listeners;

import android.view.View;
import android.widget.Toast;

import com.soldemex.car.brand.logo.quiz.R;
import com.soldemex.car.brand.logo.quiz.RemoveAds;

public final class RemoveAdsClickListener implements View.OnClickListener {
    public final int action;
    public final RemoveAds ads;

    public RemoveAdsClickListener(RemoveAds removeAds, int action) {
        this.action = action;
        this.ads = removeAds;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                this.ads.finish();
                return;
            default:
                RemoveAds self = this.ads;
                // RemoveAdsBillingListener clears purchaseDone when d receives a nonzero value,
                // which turns this click into the toast.
                if (self.purchaseDone) {
                    this.ads.billingClient.h(new ActivityHolder2(this, 8));
                } else {
                    Toast.makeText(self.getApplicationContext(), this.ads.getResources().getString(R.string.removeads), 1).show();
                }
                return;
        }
    }
}
