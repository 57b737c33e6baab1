/*
 * Drives timing for the PlayTimeWrite activity. Mode 0 counts down the whole round and shows the
 * remaining time on the activity's chronometer. Modes 1 and 2 are short one-shot delays that move
 * to the next question when they expire. All progress lives on the activity, so the timer only
 * reads and updates its fields, and when the round timer runs out it saves hints, record and play
 * time before opening Result.
 */
package app.quiz.listeners;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.widget.TextView;

import app.quiz.util.HintTextFormatter;
import app.quiz.util.ProgressFormatter;
import com.soldemex.car.brand.logo.quiz.R;
import com.soldemex.car.brand.logo.quiz.PlayTimeWrite;
import com.soldemex.car.brand.logo.quiz.Result;

public final class PlayTimeCountDown extends CountDownTimer {
    public final int mode;
    public final PlayTimeWrite game;

    // mode 0: 30-minute round timer ticking every second; modes 1 and 2: short delays before the next question
    public PlayTimeCountDown(PlayTimeWrite game, int mode) {
        // Durations are in milliseconds: mode 1 runs 1000 with a 1000 interval, mode 2 runs 500
        // with a 500 interval, and any other mode runs 1,800,000 with a 1000 interval.
        super(mode == 1 ? 1000 : mode == 2 ? 500 : 1800000, mode == 2 ? 500 : 1000);
        this.mode = mode;
        this.game = game;
    }

    @Override
    public final void onTick(long l) {
        if (mode == 0) {
            // A chronometer shows now minus its base, so setting the base to now minus
            // remainingMillis makes it display the time left: with 60000 ms remaining it reads
            // 01:00.
            game.remainingMillis -= 1000;
            game.chronometer.setBase(SystemClock.elapsedRealtime() - game.remainingMillis);
        }
    }

    @Override
    public final void onFinish() {
        PlayTimeWrite g = game;
        if (mode == 0) {
            // Cancelling inside a try keeps a missing or failing timer from stopping the rest of
            // the end-of-round work.
            try { g.countDownTimer.cancel(); } catch (Exception e) { e.printStackTrace(); }
            // One hint is added per sixteen correct answers, by integer division: a score of 35
            // adds 2.
            g.hints += g.score / 16;
            g.prefs.edit().putInt("hints", g.hints).apply();
            g.prefs.edit().putInt("hintsUsed", g.hintsUsed).apply();
            if (g.mediaPlayer != null) { g.mediaPlayer.release(); g.mediaPlayer = null; }
            if (g.prefs.getInt("playTimeRecordAnswerWrite", 0) < g.score) {
                g.prefs.edit().putInt("playTimeRecordAnswerWrite", g.score).apply();
            }
            g.prefs.edit().putLong("playTimeWrite", g.savedPlayTime + (System.currentTimeMillis() - g.startTimeMillis)).apply();
            g.launchIntent = new Intent(g, Result.class);
            g.launchIntent.putExtra("corect answers", g.score);
            g.launchIntent.putExtra("total answers", g.questions.size());
            g.launchIntent.putExtra("league", g.leagueName);
            g.launchIntent.putExtra("time", System.currentTimeMillis() - g.startTimeMillis);
            // Equal to the hints just added.
            g.launchIntent.putExtra("hints", g.score / 16);
            if (g.interstitialAd != null) {
                if (g.interstitialAd.isReady()) {
                    g.interstitialAd.showAd();
                } else {
                    g.startActivity(g.launchIntent);
                    g.finish();
                }
            } else {
                g.startActivity(g.launchIntent);
                g.finish();
            }
        } else if (mode == 1) {
            // Modes 1 and 2 run the same steps. They move to the next question, clear the last
            // answer and reset the indicator, then either load that question or end the game once
            // the index reaches the list size, for example when index 19 becomes 20 in a
            // 20-question list.
            g.questionIndex++;
            g.lastAnswer = "";
            g.setStatus(R.drawable.answer_indicator_neutral);
            if (g.questionIndex < g.questions.size()) {
                PlayTimeWrite.resetRound(g);
                g.loadQuestion();
                g.showQuestion();
                TextView scoreView = g.scoreView;
                StringBuilder builder = new StringBuilder();
                // The new index and the question list are handed to the formatters, which fill
                // scoreView.
                ProgressFormatter.appendPosition(g.questionIndex, 1, " / ", builder);
                HintTextFormatter.format(g.questions, builder, scoreView);
            } else {
                PlayTimeWrite.finishGame(g);
            }
        } else {
            g.questionIndex++;
            g.lastAnswer = "";
            g.setStatus(R.drawable.answer_indicator_neutral);
            if (g.questionIndex < g.questions.size()) {
                PlayTimeWrite.resetRound(g);
                g.loadQuestion();
                g.showQuestion();
                TextView scoreView = g.scoreView;
                StringBuilder builder = new StringBuilder();
                ProgressFormatter.appendPosition(g.questionIndex, 1, " / ", builder);
                HintTextFormatter.format(g.questions, builder, scoreView);
            } else {
                PlayTimeWrite.finishGame(g);
            }
        }
    }
}
