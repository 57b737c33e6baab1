/*
 * Handles dialog buttons in the 24-hours mode of Play24HoursManufacturer. Ending the run turns
 * every four correct answers into a hint. It then saves hints, hints used, total play time and the
 * best score to the activity's shared preferences and releases the music player. Finally it builds
 * the result intent and either shows an interstitial or opens the result screen and finishes. The
 * listener reads and writes the activity's public fields directly, so those must be set before the
 * dialog can be clicked.
 */
package app.quiz.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.widget.Toast;

import com.soldemex.car.brand.logo.quiz.Play24HoursManufacturer;
import com.soldemex.car.brand.logo.quiz.R;
import com.soldemex.car.brand.logo.quiz.Result;

/**
 * Dialog button handler. Action 0 ends the run and shows results, action 1 tries a rewarded ad,
 * and any other value reopens the free-hints offer.
 */
public final class Play24HoursDialogListener implements DialogInterface.OnClickListener {
    /**
     * Chooses the branch in onClick; fixed when the dialog button is wired up.
     */
    public final int action;
    public final Play24HoursManufacturer activity;

    /**
     * Takes the activity first and the action second.
     */
    public Play24HoursDialogListener(Play24HoursManufacturer play24HoursManufacturer, int i) {
        this.action = i;
        this.activity = play24HoursManufacturer;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                // Save progress and records, then show the result screen (after an interstitial if one is ready).
                Play24HoursManufacturer play24HoursManufacturer = this.activity;
                // Integer division drops the remainder: 11 correct answers add 2 hints, and 3 add
                // none.
                play24HoursManufacturer.hints += play24HoursManufacturer.correctCount / 4;
                play24HoursManufacturer.prefs.edit().putInt("hints", this.activity.hints).apply();
                this.activity.prefs.edit().putInt("hintsUsed", this.activity.hintsUsed).apply();
                SharedPreferences.Editor edit = this.activity.prefs.edit();
                Play24HoursManufacturer play24HoursManufacturer2 = this.activity;
                // Adds this session's elapsed milliseconds to the stored running total, so
                // repeated runs accumulate.
                edit.putLong("play24HoursTime", play24HoursManufacturer2.play24HoursTime + (System.currentTimeMillis() - this.activity.startTime)).apply();
                MediaPlayer mediaPlayer = this.activity.mediaPlayer;
                // Nulling the field after release keeps this path from releasing the same player
                // twice.
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    this.activity.mediaPlayer = null;
                }
                // The record is written only when strictly beaten; a tie leaves it unchanged.
                if (this.activity.prefs.getInt("leMansRecordAnswer", 0) < this.activity.correctCount) {
                    this.activity.prefs.edit().putInt("leMansRecordAnswer", this.activity.correctCount).apply();
                }
                // Kept in an activity field rather than a local, so it is still reachable after
                // this method returns on the interstitial path.
                this.activity.launchIntent = new Intent(this.activity, Result.class);
                this.activity.launchIntent.putExtra("corect answers", this.activity.correctCount);
                // The total is the size of weights, not the number of questions answered.
                this.activity.launchIntent.putExtra("total answers", this.activity.weights.size());
                this.activity.launchIntent.putExtra("league", this.activity.league);
                // Unlike the saved total at the top, this is only the current session's duration.
                this.activity.launchIntent.putExtra("time", System.currentTimeMillis() - this.activity.startTime);
                // Repeats the bonus already added to hints so the result screen can display it.
                this.activity.launchIntent.putExtra("hints", this.activity.correctCount / 4);
                if (this.activity.interstitialAd != null) {
                    if (this.activity.interstitialAd.isReady()) {
                        this.activity.interstitialAd.showAd();
                        return;
                    } else {
                        this.activity.startActivity(this.activity.launchIntent);
                        this.activity.finish();
                        return;
                    }
                } else {
                    this.activity.startActivity(this.activity.launchIntent);
                    this.activity.finish();
                    return;
                }
            case 1:
                // A null ad and a not-ready ad give the same toast; duration 0 is
                // Toast.LENGTH_SHORT.
                if (this.activity.rewardedAd != null) {
                    if (this.activity.rewardedAd.isReady()) {
                        this.activity.rewardedAd.showAd();
                        return;
                    } else {
                        Toast.makeText(this.activity, this.activity.getResources().getString(R.string.app_says_ad_not_loaded), 0).show();
                        return;
                    }
                } else {
                    Toast.makeText(this.activity, this.activity.getResources().getString(R.string.app_says_ad_not_loaded), 0).show();
                    return;
                }
            default:
                Play24HoursManufacturer.showFreeHintsDialog(this.activity);
                return;
        }
    }
}
