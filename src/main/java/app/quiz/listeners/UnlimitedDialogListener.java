/*
 * Ends or extends an Unlimited run from dialog buttons by reading and writing the Unlimited
 * activity's counters, preferences and ads. Ending a run awards hints, updates the best score,
 * stores the time and builds the result intent, then either shows an interstitial or opens the
 * results screen. The rewarded branch only shows an ad or a toast.
 */
package app.quiz.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.widget.Toast;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.soldemex.car.brand.logo.quiz.R;
import com.soldemex.car.brand.logo.quiz.Result;
import com.soldemex.car.brand.logo.quiz.Unlimited;

/**
 * Handles unlimited-mode dialog buttons: 0 ends the run and shows results, 1 offers the rewarded
 * ad, and anything else offers free hints again.
 */
public final class UnlimitedDialogListener implements DialogInterface.OnClickListener {
   public final int action;
   public final Unlimited unlimited;

   public UnlimitedDialogListener(Unlimited unlimited, int action) {
      this.action = action;
      this.unlimited = unlimited;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch(this.action) {
      default:
         // Any action other than 0 and 1 reopens the free hints offer through the static helper.
         Unlimited.showFreeHintsDialog(this.unlimited);
         break;
      case 1:
         Unlimited unlimited = this.unlimited;
         MaxRewardedAd rewardedAd = unlimited.rewardedAd;
         if(rewardedAd != null) {
            boolean ready = unlimited.rewardedAd.isReady();
            if(ready) {
               rewardedAd = unlimited.rewardedAd;
               rewardedAd.showAd();
            } else {
               Toast.makeText(unlimited, unlimited.getResources().getString(R.string.video_not_ready), 0).show();
            }
         } else {
            Toast.makeText(unlimited, unlimited.getResources().getString(R.string.video_not_ready), 0).show();
         }
         break;
      case 0:
         unlimited = this.unlimited;
         // Hints earned are correctAnswers / 16, truncated, so 40 correct adds 2 hints and 15
         // correct adds none.
         int value = unlimited.correctAnswers;
         int divisor = 16;
         value /= divisor;
         unlimited.hints += value;
         unlimited.prefs.edit().putInt("hints", unlimited.hints).apply();
         unlimited.prefs.edit().putInt("hintsUsed", unlimited.hintsUsed).apply();
         MediaPlayer mediaPlayer = unlimited.mediaPlayer;
         if(mediaPlayer != null) {
            mediaPlayer.release();
            unlimited.mediaPlayer = null;
         }

         // The record is replaced only by a strictly higher score; with no stored value the
         // default 0 means any positive run sets it.
         value = unlimited.prefs.getInt("unlimitedRecordAnswer", 0);
         int correctAnswers = unlimited.correctAnswers;
         if(value < correctAnswers) {
            unlimited.prefs.edit().putInt("unlimitedRecordAnswer", correctAnswers).apply();
         }

         SharedPreferences prefs = unlimited.prefs;
         // Stored time adds this run's elapsed time to lastPlayTime, while the "time" extra below
         // covers this run alone.
         prefs.edit().putLong("playUnlimited", System.currentTimeMillis() - unlimited.startTime + unlimited.lastPlayTime).apply();
         unlimited.resultIntent = new Intent(unlimited, Result.class);
         // The receiving screen reads these extras by key, so names such as "corect answers" must
         // stay as spelled; "hints" repeats the award computed above.
         unlimited.resultIntent.putExtra("corect answers", unlimited.correctAnswers);
         unlimited.resultIntent.putExtra("total answers", unlimited.questions.size());
         unlimited.resultIntent.putExtra("league", unlimited.league);
         unlimited.resultIntent.putExtra("time", System.currentTimeMillis() - unlimited.startTime);
         unlimited.resultIntent.putExtra("hints", unlimited.correctAnswers / 16);
         MaxInterstitialAd interstitialAd = unlimited.interstitialAd;
         if(interstitialAd != null) {
            boolean interstitialReady = interstitialAd.isReady();
            // Showing the interstitial neither starts Result nor finishes the activity here; both
            // happen directly only when the ad is missing or not ready.
            if(interstitialReady) {
               interstitialAd = unlimited.interstitialAd;
               interstitialAd.showAd();
            } else {
               unlimited.startActivity(unlimited.resultIntent);
               unlimited.finish();
            }
         } else {
            unlimited.startActivity(unlimited.resultIntent);
            unlimited.finish();
         }
      }

   }
}
