/*
 * Routes a dialog button press to FreePlayWrite, choosing the step only by the action fixed at
 * construction; the pressed button's index is ignored.
 */
package app.quiz.listeners;

import android.content.DialogInterface;

import com.soldemex.car.brand.logo.quiz.FreePlayWrite;

/** Action 0 ends the round, 1 plays the rewarded video, and any other value offers the video. */
public final class FreePlayWriteDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final FreePlayWrite activity;

    public FreePlayWriteDialogListener(FreePlayWrite freePlayWrite, int action) {
        this.action = action;
        this.activity = freePlayWrite;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                // False is passed to endGame on every press of this button; FreePlayWrite decides
                // what the flag means.
                this.activity.endGame(false);
                return;
            case 1:
                FreePlayWrite.showRewardedVideo(this.activity);
                return;
            default:
                FreePlayWrite.showVideoOffer(this.activity);
                return;
        }
    }
}
