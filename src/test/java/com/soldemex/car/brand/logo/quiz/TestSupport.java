package com.soldemex.car.brand.logo.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import billing.PaidStore;
import java.util.concurrent.TimeUnit;
import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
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

    /**
     * Each test class's @Rule: before a test MediaPlayer.create returns a player; after it the
     * test-only paid switch and the ads-removed flag are cleared.
     */
    static TestRule rule() {
        return new ExternalResource() {
            @Override
            protected void before() {
                ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
            }

            @Override
            protected void after() {
                PaidStore.clear();
                MainActivity.rateDialogShown = false;
            }
        };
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

    /** Taps a row and starts the screen it opened, as the system would. */
    static <T extends Activity> T open(Activity from, int row, Class<T> screen) {
        tap(from, row);
        return follow(from, screen);
    }

    /** MainActivity → game1 → ChooseMode → the row's screen. */
    static <T extends Activity> T open(int row, Class<T> screen) {
        return open(open(start(MainActivity.class), R.id.game1, ChooseMode.class), row, screen);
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

    /** The drawable resource a view's background was made from. */
    static int background(Activity a, int id) {
        return Shadows.shadowOf(a.findViewById(id).getBackground()).getCreatedFromResId();
    }

    /** The drawable resource an ImageView shows. */
    static int drawable(Activity a, int id) {
        return Shadows.shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** How long the phone has vibrated, in ms. */
    static long vibrated(Activity a) {
        return Shadows.shadowOf(a.getSystemService(Vibrator.class)).getMilliseconds();
    }

    /** Taps an answer and lets the one-second answer delay pass. */
    static void answer(Activity a, int id) {
        tap(a, id);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Taps a wrong answer: it and the right one show their marks and the phone vibrates 300 ms. */
    static void wrong(Activity a, int wrong, int right, int wrongBg, int rightBg) {
        tap(a, wrong);
        assertEquals(wrongBg, background(a, wrong));
        assertEquals(rightBg, background(a, right));
        assertEquals(300, vibrated(a));
    }

    /** Opens the hint menu, taps one of its rows and, if asked, OK on the confirm dialog. */
    static void hint(Activity a, int menu, int row, boolean confirm) {
        tap(a, menu);
        ShadowDialog.getLatestDialog().findViewById(row).performClick();
        idle();
        if (confirm) {
            press(DialogInterface.BUTTON_POSITIVE);
        }
    }

    /** Back, then OK on the quit dialog. */
    static void quit(Activity a) {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        press(DialogInterface.BUTTON_POSITIVE);
    }

    /** The Result the game end started, with its five extras, and the game closed; returned for the caller's own checks. */
    static Intent result(Activity game, int correct, int total, String league, int hints) {
        Intent r = started(game);
        assertEquals(Result.class.getName(), r.getComponent().getClassName());
        assertEquals(correct, r.getIntExtra("corect answers", -1));
        assertEquals(total, r.getIntExtra("total answers", -1));
        assertEquals(league, r.getStringExtra("league"));
        assertTrue(r.getLongExtra("time", -1) >= 0);
        assertEquals(hints, r.getIntExtra("hints", -1));
        assertTrue(game.isFinishing());
        return r;
    }

    /** The game end stored the 20 hints a first run starts with plus those it added, and the hints used. */
    static void hintsStored(int added) {
        assertEquals(20 + added, prefs().getInt("hints", 0));
        assertTrue(prefs().contains("hintsUsed"));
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
