/*
 * Handles presses in the Play24HoursNationality dialogs with the same three-way flow as
 * FreePlayDialogListener, but on that activity's fields and its own preference keys. Action 0 ends
 * the session, 1 tries a rewarded ad, and every other value reopens the free-hints offer. The
 * branch comes only from the action code given to the constructor; the pressed button's index is
 * ignored.
 */
package app.quiz.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.soldemex.car.brand.logo.quiz.Play24HoursNationality;
import com.soldemex.car.brand.logo.quiz.R;
import com.soldemex.car.brand.logo.quiz.Result;

public final class Play24HoursDialogListener2 implements DialogInterface.OnClickListener {

    public final int action;
    public final Play24HoursNationality nationality;

    public Play24HoursDialogListener2(Play24HoursNationality nationality, int i) {
        this.action = i;
        this.nationality = nationality;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                // One bonus hint per four correct answers by integer division, so 9 correct adds
                // 2; Result is sent the same quotient below.
                this.nationality.hints += this.nationality.correctCount / 4;
                this.nationality.preferences.edit().putInt("hints", this.nationality.hints).apply();
                this.nationality.preferences.edit().putInt("hintsUsed", this.nationality.hintsUsed).apply();
                // The stored play24HoursTime grows by this session's elapsed milliseconds, while
                // Result is given only the session part.
                this.nationality.preferences.edit().putLong("play24HoursTime", this.nationality.play24HoursTime + (System.currentTimeMillis() - this.nationality.startTime)).apply();
                if (this.nationality.mediaPlayer != null) {
                    this.nationality.mediaPlayer.release();
                    this.nationality.mediaPlayer = null;
                }
                // leMansRecordAnswer is replaced only by a strictly higher correct count, and an
                // absent key reads as 0.
                if (this.nationality.preferences.getInt("leMansRecordAnswer", 0) < this.nationality.correctCount) {
                    this.nationality.preferences.edit().putInt("leMansRecordAnswer", this.nationality.correctCount).apply();
                }
                // The intent is stored in the activity's intent field, so it outlives this call.
                this.nationality.intent = new Intent(this.nationality, Result.class);
                this.nationality.intent.putExtra("corect answers", this.nationality.correctCount);
                this.nationality.intent.putExtra("total answers", this.nationality.popularityWeights.size());
                this.nationality.intent.putExtra("league", this.nationality.league);
                this.nationality.intent.putExtra("time", System.currentTimeMillis() - this.nationality.startTime);
                this.nationality.intent.putExtra("hints", this.nationality.correctCount / 4);
                // A ready interstitial is shown on its own, and Result is not opened here.
                // Otherwise Result opens at once and the activity finishes.
                if (this.nationality.interstitialAd != null) {
                    if (this.nationality.interstitialAd.isReady()) {
                        this.nationality.interstitialAd.showAd();
                        return;
                    } else {
                        this.nationality.startActivity(this.nationality.intent);
                        this.nationality.finish();
                        return;
                    }
                } else {
                    this.nationality.startActivity(this.nationality.intent);
                    this.nationality.finish();
                    return;
                }
            case 1:
                // A null or unready rewarded ad only shows the connection-error toast.
                if (this.nationality.rewardedAd != null) {
                    if (this.nationality.rewardedAd.isReady()) {
                        this.nationality.rewardedAd.showAd();
                        return;
                    } else {
                        Toast.makeText(this.nationality, this.nationality.getResources().getString(R.string.toastNegativeErrorConnection), Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    Toast.makeText(this.nationality, this.nationality.getResources().getString(R.string.toastNegativeErrorConnection), Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                // Any action other than 0 or 1 reopens the free-hints dialog.
                Play24HoursNationality.showFreeHintsDialog(this.nationality);
                return;
        }
    }

}
