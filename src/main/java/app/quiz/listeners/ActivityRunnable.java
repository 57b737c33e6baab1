package app.quiz.listeners;

import android.widget.TextView;

import app.hints.HintPurchaseCallback;

import com.soldemex.car.brand.logo.quiz.R;
import com.soldemex.car.brand.logo.quiz.GetHints;

/**
 * Posted to the UI thread once the store has answered with the price of a hints pack: shows the
 * price under that pack and marks the pack as buyable. Index 0 to 3 is the 50, 120, 300 and 800
 * pack.
 */
public final class ActivityRunnable implements Runnable {
    public final HintPurchaseCallback callback;
    public final int index;

    /**
     * The callback's owner must be the PurchaseHolder that asked for the prices.
     */
    public ActivityRunnable(HintPurchaseCallback callback, int index) {
        this.index = index;
        this.callback = callback;
    }

    @Override
    public final void run() {
        GetHints activity = ((PurchaseHolder) callback.owner).billingListener.activity;
        TextView label;
        String price;
        switch (index) {
            case 0:
                label = activity.hintCountText;
                price = activity.pendingText1;
                activity.flagOne = true;
                break;
            case 1:
                label = activity.hintOneText;
                price = activity.pendingText2;
                activity.flagTwo = true;
                break;
            case 2:
                label = activity.hintTwoText;
                price = activity.pendingText3;
                activity.flagThree = true;
                break;
            default:
                label = activity.hintThreeText;
                price = activity.pendingText4;
                activity.flagFour = true;
                break;
        }
        // The label, then ": ", then the price as the store formatted it.
        label.setText(activity.getResources().getString(R.string.price_label) + ": " + price);
    }
}
