package app.quiz.listeners;

import com.soldemex.car.brand.logo.quiz.Play24HoursChampionsYears;
import com.soldemex.car.brand.logo.quiz.Result;

/**
 * Button handler for the end-of-game dialog in Play24HoursChampionsYears. Action 0 ends the round,
 * 1 asks for a rewarded ad, and any other value reopens the info dialog.
 */
public final class ResultDialogListener implements android.content.DialogInterface.OnClickListener {
    public final int action;
    public final Play24HoursChampionsYears game;

    public ResultDialogListener(
            final Play24HoursChampionsYears game,
            final int action) {
        this.action = action;
        this.game = game;
    }

    @Override
    public final void onClick(
            final android.content.DialogInterface dialog,
            final int which) {
        switch (this.action) {
            case 0:
                final Play24HoursChampionsYears g = this.game;

                // Integer division grants one hint per four correct answers: 10 correct gives 2,
                // and 3 correct gives 0.
                g.hints += g.correctAnswers / 4;

                g.preferences.edit().putInt("hints", g.hints).apply();
                g.preferences.edit().putInt("hintsUsed", g.hintsUsed).apply();
                // The stored time is cumulative: the earlier total plus this session's elapsed
                // milliseconds.
                g.preferences.edit().putLong("play24HoursTime", g.playTime + (java.lang.System.currentTimeMillis() - g.startTime)).apply();

                if (g.mediaPlayer != null) {
                    // Setting the field to null after release stops the null check above from
                    // releasing the same player twice.
                    g.mediaPlayer.release();
                    g.mediaPlayer = null;
                }

                final int currentRecord = g.preferences.getInt("leMansRecordAnswer", 0);

                // The record changes only when it is strictly beaten. A tie leaves it as it is.
                if (currentRecord < g.correctAnswers) {
                    g.preferences.edit().putInt("leMansRecordAnswer", g.correctAnswers).apply();
                }

                g.resultIntent = new android.content.Intent(g, Result.class);
                g.resultIntent.putExtra("corect answers", g.correctAnswers);
                g.resultIntent.putExtra("total answers", g.answers.size());
                g.resultIntent.putExtra("league", g.league);
                // Unlike the stored total, this extra holds only the current session's elapsed
                // time.
                g.resultIntent.putExtra("time", java.lang.System.currentTimeMillis() - g.startTime);
                // This count is correctAnswers / 16, so 40 correct gives 2.
                g.resultIntent.putExtra("hints", g.correctAnswers / 16);

                if (g.interstitialAd != null) {
                    // When the ad is shown, this branch neither starts Result nor finishes.
                    // resultIntent is kept on the game object, not in a local.
                    if (g.interstitialAd.isReady()) {
                        g.interstitialAd.showAd();
                    } else {
                        g.startActivity(g.resultIntent);
                        g.finish();
                    }
                } else {
                    g.startActivity(g.resultIntent);
                    g.finish();
                }

                return;

            case 1:
                if (this.game.rewardedAd != null) {
                    if (this.game.rewardedAd.isReady()) {
                        this.game.rewardedAd.showAd();
                    } else {
                        // Duration 0 is Toast.LENGTH_SHORT. The same message covers a missing ad
                        // and an ad that is not ready.
                        android.widget.Toast.makeText(
                                this.game,
                                this.game.getResources().getString(2131951719),
                                0).show();
                    }
                } else {
                    android.widget.Toast.makeText(
                            this.game,
                            this.game.getResources().getString(2131951719),
                            0).show();
                }

                return;

            default:
                Play24HoursChampionsYears.showInfoDialog(this.game);
        }
    }
}
