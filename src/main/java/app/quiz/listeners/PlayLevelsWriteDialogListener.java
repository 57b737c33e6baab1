package app.quiz.listeners;

import android.content.DialogInterface;

import com.soldemex.car.brand.logo.quiz.PlayLevelsWrite;

/** Action 0 ends the level, 1 plays a rewarded ad, and any other value offers the ad. */
public final class PlayLevelsWriteDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final PlayLevelsWrite activity;

    public PlayLevelsWriteDialogListener(PlayLevelsWrite playLevelsWrite, int action) {
        this.action = action;
        this.activity = playLevelsWrite;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                this.activity.endGame();
                return;
            case 1:
                PlayLevelsWrite.showRewardedAd(this.activity);
                return;
            default:
                PlayLevelsWrite.showFreeHintsDialog(this.activity);
                return;
        }
    }
}
