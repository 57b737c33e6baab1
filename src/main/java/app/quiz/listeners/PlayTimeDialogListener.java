package app.quiz.listeners;

import android.content.DialogInterface;

import com.soldemex.car.brand.logo.quiz.PlayTime;

/**
 * Handles a dialog button of PlayTime: 0 ends the run and shows the result, any other code plays
 * the video for free hints.
 */
public final class PlayTimeDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final PlayTime activity;

    public PlayTimeDialogListener(PlayTime activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                activity.finishGame(false);
                return;
            default:
                PlayTime.showRewardedAd(activity);
                return;
        }
    }
}
