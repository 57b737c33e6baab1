/*
 * Handles the buttons of UnlimitedWrite's dialogs. The action code is fixed when the listener is
 * built, so each button gets its own instance holding the screen it acts on.
 */
package app.quiz.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import com.soldemex.car.brand.logo.quiz.R;
import com.soldemex.car.brand.logo.quiz.UnlimitedWrite;

/** Action 0 ends the run, and any other value plays a rewarded ad. */
public final class UnlimitedWriteDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final UnlimitedWrite activity;

    public UnlimitedWriteDialogListener(UnlimitedWrite unlimitedWrite, int action) {
        this.action = action;
        this.activity = unlimitedWrite;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                this.activity.endGame();
                return;
            default:
                // A missing ad and one still loading both get the same short "not ready" toast, so
                // the tap never calls showAd on a null or unloaded ad.
                if (this.activity.rewardedAd != null && this.activity.rewardedAd.isReady()) {
                    this.activity.rewardedAd.showAd();
                } else {
                    Toast.makeText(this.activity, this.activity.getString(R.string.video_not_ready), Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }
}
