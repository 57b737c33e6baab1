/*
 * Reacts to buttons of the PlayF1ChampionsYears activity's dialogs, choosing among three actions
 * by the mode given at construction. Ending the game saves hints, hint use, total play time and a
 * best score to the activity's preferences and releases its media player. It then builds
 * launchIntent for Result and either shows an interstitial or opens Result at once. All state
 * touched here belongs to the activity.
 */
package app.quiz.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.soldemex.car.brand.logo.quiz.R;
import com.soldemex.car.brand.logo.quiz.PlayF1ChampionsYears;
import com.soldemex.car.brand.logo.quiz.Result;

/**
 * Handles a dialog button. Mode 0 ends the game and saves results, mode 1 offers a rewarded ad,
 * and any other mode shows the free-hints dialog.
 */
public final class PlayF1ChampionsYearsClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final PlayF1ChampionsYears years;

    public PlayF1ChampionsYearsClickListener(PlayF1ChampionsYears years, int mode) {
        this.mode = mode;
        this.years = years;
    }

    private void showRewardedAd(DialogInterface dialogInterface, int i) {
        PlayF1ChampionsYears playF1ChampionsYears = this.years;
        // A null ad and one not yet ready both show the same video_not_ready toast instead of
        // failing.
        if (playF1ChampionsYears.rewardedAd != null) {
            if (playF1ChampionsYears.rewardedAd.isReady()) {
                playF1ChampionsYears.rewardedAd.showAd();
            } else {
                Toast.makeText(playF1ChampionsYears, playF1ChampionsYears.getResources().getString(R.string.video_not_ready), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(playF1ChampionsYears, playF1ChampionsYears.getResources().getString(R.string.video_not_ready), Toast.LENGTH_SHORT).show();
        }
    }

    private void finishGame(DialogInterface dialogInterface, int i) {
        PlayF1ChampionsYears playF1ChampionsYears = this.years;
        // One bonus hint is given per four correct answers, by integer division: 9 correct gives 2
        // and 3 correct gives none. i2 is reused for the hints extra, so the saved bonus and the
        // reported bonus agree.
        int i2 = playF1ChampionsYears.correctCount / 4;
        playF1ChampionsYears.hints += i2;
        playF1ChampionsYears.prefs.edit().putInt("hints", playF1ChampionsYears.hints).apply();
        playF1ChampionsYears.prefs.edit().putInt("hintsUsed", playF1ChampionsYears.hintsUsed).apply();
        // Play time accumulates: the stored total plus the milliseconds since startTimeMillis.
        playF1ChampionsYears.prefs.edit().putLong("playF1ChampionsYearsTime", playF1ChampionsYears.playTime + (System.currentTimeMillis() - playF1ChampionsYears.startTimeMillis)).apply();
        if (playF1ChampionsYears.mediaPlayer != null) {
            playF1ChampionsYears.mediaPlayer.release();
            // Cleared after release so later null checks skip the freed player.
            playF1ChampionsYears.mediaPlayer = null;
        }
        // Written only when the stored record, 0 if absent, is strictly lower than this game's
        // correct count.
        if (playF1ChampionsYears.prefs.getInt("f1ChampionsYearsRecordAnswer", 0) < playF1ChampionsYears.correctCount) {
            playF1ChampionsYears.prefs.edit().putInt("f1ChampionsYearsRecordAnswer", playF1ChampionsYears.correctCount).apply();
        }
        playF1ChampionsYears.launchIntent = new Intent(playF1ChampionsYears, Result.class);
        playF1ChampionsYears.launchIntent.putExtra("corect answers", playF1ChampionsYears.correctCount);
        // Total answers is the full size of yearsList.
        playF1ChampionsYears.launchIntent.putExtra("total answers", playF1ChampionsYears.yearsList.size());
        playF1ChampionsYears.launchIntent.putExtra("league", playF1ChampionsYears.leagueName);
        playF1ChampionsYears.launchIntent.putExtra("time", System.currentTimeMillis() - playF1ChampionsYears.startTimeMillis);
        playF1ChampionsYears.launchIntent.putExtra("hints", i2);
        // When the interstitial is ready, only showAd is called and this activity stays open with
        // launchIntent held on it; otherwise Result starts and this activity finishes immediately.
        if (playF1ChampionsYears.interstitialAd != null) {
            if (playF1ChampionsYears.interstitialAd.isReady()) {
                playF1ChampionsYears.interstitialAd.showAd();
            } else {
                playF1ChampionsYears.startActivity(playF1ChampionsYears.launchIntent);
                playF1ChampionsYears.finish();
            }
        } else {
            playF1ChampionsYears.startActivity(playF1ChampionsYears.launchIntent);
            playF1ChampionsYears.finish();
        }
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (mode) {
            case 0:
                finishGame(dialogInterface, i);
                return;
            case 1:
                showRewardedAd(dialogInterface, i);
                return;
            default:
                PlayF1ChampionsYears.showFreeHintsDialog(this.years);
                return;
        }
    }
}
