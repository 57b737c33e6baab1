package com.soldemex.car.brand.logo.quiz;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/** What the job tests share: starting screens as the app does, tapping, reading dialogs and prefs. */
final class TestSupport {
    private TestSupport() {
    }

    /** MediaPlayer.create returns a player (call in @Before). */
    static void sounds() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** The app's preferences file. */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("gfrghtd", Context.MODE_PRIVATE);
    }

    static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T a = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return a;
    }

    /** Runs what is posted to the main thread now (ad and billing callbacks, dialogs). */
    static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Lets the main thread run until the condition holds (for work a background thread posts back to it). */
    static void until(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not met in 5 s");
    }

    /** Taps the view with this id and lets the main thread run. */
    static void tap(Activity a, int id) {
        View v = a.findViewById(id);
        if (v == null) {
            throw new AssertionError("no view " + a.getResources().getResourceName(id));
        }
        v.performClick();
        idle();
    }

    /** The intent of the next activity this screen started, or null. */
    static Intent started(Activity a) {
        return Shadows.shadowOf(a).getNextStartedActivity();
    }

    /** Starts the screen that `from` started last, with the intent the app built, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = started(from);
        if (next == null || next.getComponent() == null) {
            throw new AssertionError("nothing started from " + from.getClass().getSimpleName());
        }
        if (!next.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("started " + next.getComponent().getClassName() + ", expected " + expected.getName());
        }
        return start(expected, next);
    }

    /** The dialog shown last, if still showing. */
    static AlertDialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof AlertDialog && d.isShowing() ? (AlertDialog) d : null;
    }

    /** Taps a button (DialogInterface.BUTTON_POSITIVE ...) of the dialog shown last. */
    static void press(int which) {
        AlertDialog d = dialog();
        if (d == null) {
            throw new AssertionError("no dialog showing");
        }
        d.getButton(which).performClick();
        idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Ends a Car Image game through its own end code (AnswerTimer mode 9) with this score after ms. */
    static void endCarImageGame(int correct, long ms) {
        PlayCarImage game = start(PlayCarImage.class,
                new Intent(RuntimeEnvironment.getApplication(), PlayCarImage.class).putExtra("league", "Car Image"));
        game.currentIndex = game.carNames.size() - 1;
        game.correctCount = correct;
        game.startTime = System.currentTimeMillis() - ms;
        new app.quiz.listeners.AnswerTimer(game, 9).onFinish();
        idle();
    }
}
