package app.quiz.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import com.soldemex.car.brand.logo.quiz.PlayNoMistakes;
import com.soldemex.car.brand.logo.quiz.R;

/**
 * Dialog button handler for PlayNoMistakes. Action 0 ends the run, action 1 shows the rewarded ad,
 * and any other value reopens the free-hints offer.
 */
public final class PlayNoMistakesDialogListener implements DialogInterface.OnClickListener {
    public final PlayNoMistakes activity;
    public final int action;

    public PlayNoMistakesDialogListener(PlayNoMistakes activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PlayNoMistakes a = this.activity;
        switch (this.action) {
            case 0:
                // The run ends the way a wrong answer ends it: AnswerTimer mode 15 with keepPlaying
                // false stores the record and play time and opens Result. While an answer's timer
                // is still running, that timer does it.
                a.keepPlaying = false;
                if (a.canAnswer) {
                    a.canAnswer = false;
                    new AnswerTimer(a, 15).start();
                }
                return;
            case 1:
                if (a.rewardedAd != null && a.rewardedAd.isReady()) {
                    a.rewardedAd.showAd();
                } else {
                    Toast.makeText(a, a.getString(R.string.video_not_ready), Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                PlayNoMistakes.showFreeHintsDialog(a);
        }
    }
}
