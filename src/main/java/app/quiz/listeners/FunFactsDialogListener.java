/*
 * Handles the two dialog buttons of the fun-facts screen by reading and updating fields of the
 * PlayFunFacts activity it was built with. Action 0 ends the session: it stores the accumulated
 * play time, releases the music player and closes the activity, showing an interstitial first when
 * one is ready. Any other action tries to show a rewarded ad and falls back to a short toast when
 * none is loaded or ready.
 */
package app.quiz.listeners;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.widget.Toast;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.soldemex.car.brand.logo.quiz.R;
import com.soldemex.car.brand.logo.quiz.PlayFunFacts;

public final class FunFactsDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final PlayFunFacts facts;

    public FunFactsDialogListener(PlayFunFacts facts, int action) {
        this.action = action;
        this.facts = facts;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            default: {
                PlayFunFacts facts = this.facts;
                MaxRewardedAd rewardedAd = facts.rewardedAd;
                if (rewardedAd != null) {
                    rewardedAd = facts.rewardedAd;
                    boolean ready = rewardedAd.isReady();
                    if (ready) {
                        rewardedAd = facts.rewardedAd;
                        rewardedAd.showAd();
                    } else {
                        Toast.makeText(facts, facts.getResources().getString(R.string.video_not_ready), 0).show();
                    }
                } else {
                    Toast.makeText(facts, facts.getResources().getString(R.string.video_not_ready), 0).show();
                }
                return;
            }
            case 0: {
                PlayFunFacts facts = this.facts;
                SharedPreferences.Editor editor = facts.prefsFile.edit();
                long gameTime = facts.startTime;
                long lastPlayTime = facts.lastPlayTime;
                // Play time accumulates across sessions as the time elapsed since startTime plus
                // the stored lastPlayTime; for example, 30000 ms now plus 120000 ms earlier saves
                // 150000 ms under playFunFactsTime.
                long l = System.currentTimeMillis() - gameTime + lastPlayTime;
                editor.putLong("playFunFactsTime", l).apply();

                MediaPlayer mediaPlayer = facts.mediaPlayer;
                // The player is released and the field nulled so later code sees no player; when
                // no player exists, the release is skipped.
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    facts.mediaPlayer = null;
                }

                MaxInterstitialAd interstitialAd = facts.interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd = facts.interstitialAd;
                    boolean ready = interstitialAd.isReady();
                    if (ready) {
                        interstitialAd = facts.interstitialAd;
                        interstitialAd.showAd();
                    } else {
                        facts.finish();
                    }
                }

                // The activity finishes on every path of this case, including right after showAd
                // is called.
                facts.finish();
                return;
            }
        }
    }
}
