package app.quiz.listeners;

import android.os.CountDownTimer;
import android.os.SystemClock;

import com.soldemex.car.brand.logo.quiz.PlayTime;

/**
 * Drives one of PlayTime's two timers, chosen by mode: 0 the round, which ticks every second and
 * ends the run when the time is up; 1 the one-second delay after an answer, then the next brand.
 */
public final class PlayTimeTimer extends CountDownTimer {
    public final int mode;
    public final PlayTime game;

    public PlayTimeTimer(PlayTime game, int mode) {
        super(mode == 0 ? PlayTime.ROUND_MILLIS : 1000, 1000);
        this.mode = mode;
        this.game = game;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        if (mode == 0) {
            // The chronometer is not started; every tick sets it to the time left.
            game.timeLeft.setBase(SystemClock.elapsedRealtime() - millisUntilFinished);
        }
    }

    @Override
    public final void onFinish() {
        if (mode == 0) {
            game.finishGame(false);
        } else {
            game.showNextQuestion();
        }
    }
}
