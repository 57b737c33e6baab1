/*
 * Ends or extends a PlayLevels round from dialog buttons, working directly on the activity's
 * counters, preferences, media player and ad objects. Ending the round follows a fixed order:
 * award hints, save the hint and time counters, release audio, build the result intent, then
 * either show an interstitial or open the results screen at once.
 */
package app.quiz.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.widget.Toast;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.soldemex.car.brand.logo.quiz.PlayLevels;
import com.soldemex.car.brand.logo.quiz.R;
import com.soldemex.car.brand.logo.quiz.Result;

/**
 * Handles level-mode dialog buttons: 0 ends the game and leads to results, 1 offers the rewarded
 * ad, and any other value offers free hints again.
 */
public final class PlayLevelsDialogListener implements DialogInterface.OnClickListener {
    public final PlayLevels levels;
    public final int action;

    public PlayLevelsDialogListener(PlayLevels levels, int action) {
        this.action = action;
        this.levels = levels;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            default: {
                PlayLevels.showFreeHintsDialog(this.levels);
                return;
            }
            case 1: {
                PlayLevels levels = this.levels;
                MaxRewardedAd rewardedAd = levels.rewardedAd;
                if (rewardedAd != null) {
                    // Without a loaded, ready rewarded ad, the user sees the fallback_unlock_hint
                    // toast instead; the null branch and the not-ready branch show the same
                    // message.
                    boolean ready = levels.rewardedAd.isReady();
                    if (ready) {
                        rewardedAd = levels.rewardedAd;
                        rewardedAd.showAd();
                    } else {
                        PlayLevels levels2 = levels;
                        String string2 = levels.getResources().getString(R.string.fallback_unlock_hint);
                        int length = 0;
                        Toast.makeText((Context)levels2, (CharSequence)string2, (int)length).show();
                    }
                } else {
                    PlayLevels levels2 = levels;
                    String string2 = levels.getResources().getString(R.string.fallback_unlock_hint);
                    int length = 0;
                    Toast.makeText((Context)levels2, (CharSequence)string2, (int)length).show();
                }
                return;
            }
            case 0:
        }
        PlayLevels levels = this.levels;
        // Hints earned are correctAnswers / 4 with integer division, so 10 correct adds 2 hints
        // and 3 correct adds none.
        int value = levels.correctAnswers;
        int n = 4;
        value /= n;
        levels.hints += (value);
        value = levels.hints;
        levels.prefs.edit().putInt("hints", (int)value).apply();
        value = levels.hintsUsed;
        levels.prefs.edit().putInt("hintsUsed", (int)value).apply();
        SharedPreferences.Editor editor = levels.prefs.edit();
        long gameTime = levels.startTime;
        long currentTime = levels.totalPlayTime;
        // Stored play time is cumulative: this session's time since startTime plus totalPlayTime
        // from earlier sessions.
        long l = System.currentTimeMillis() - gameTime + currentTime;
        editor.putLong("playLevelsTime", l).apply();
        MediaPlayer mediaPlayer = levels.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            levels.mediaPlayer = null;
        }
        // The intent is stored on the activity, so it outlives this method when the interstitial
        // path below does not start it.
        Intent intent = new Intent((Context)levels, Result.class);
        levels.resultIntent = intent;
        Intent intent2 = levels.resultIntent;
        int answers = levels.correctAnswers;
        // Extras are read by key, so the receiving screen must use the exact spelling "corect
        // answers". Unlike the stored play time, "time" covers only this session, and "hints"
        // repeats the award computed above.
        intent2.putExtra("corect answers", (int)answers);
        levels.resultIntent.putExtra("total answers", levels.questionList.size());
        levels.resultIntent.putExtra("league", levels.league);
        levels.resultIntent.putExtra("time", System.currentTimeMillis() - levels.startTime);
        Intent intent3 = levels.resultIntent;
        answers = levels.correctAnswers;
        int n2 = 4;
        int n3 = answers / n2;
        intent3.putExtra("hints", n3);
        Object interstitialAd = levels.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd = levels.interstitialAd;
            boolean ready = ((MaxInterstitialAd)interstitialAd).isReady();
            // When the interstitial is shown, the result screen is not started and the activity is
            // not finished here; only the not-ready and null paths do both at once.
            if (ready) {
                interstitialAd = levels.interstitialAd;
                ((MaxInterstitialAd)interstitialAd).showAd();
            } else {
                interstitialAd = levels;
                levels.startActivity((Intent)levels.resultIntent);
                ((PlayLevels)interstitialAd).finish();
            }
        } else {
            interstitialAd = levels;
            levels.startActivity((Intent)levels.resultIntent);
            ((PlayLevels)interstitialAd).finish();
        }
    }
}
