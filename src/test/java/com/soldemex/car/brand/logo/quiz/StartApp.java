/*
 * Prints a text dump of the screen MainActivity opens under Robolectric and, when a click label is
 * given, of what one tap on that label leads to. start builds the activity and idles the main
 * looper so posted dialogs appear. It prints through print, which walks the view tree with
 * collect. find locates the view to tap, and classOf turns a started intent into the activity
 * class to build.
 */
package com.soldemex.car.brand.logo.quiz;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The app's start, not a test (its name stays out of surefire's run): launches MainActivity under
 * Robolectric and prints what the screen shows. With -Dclick=LABEL it taps the view showing that
 * text and prints the dialog or the screen that results, following a started activity as the
 * system would. Run: mvn -q test -Dtest=StartApp [-Dclick=LABEL]
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // Gives every media data source a 1000 ms duration and no preparation delay, so players
        // the app creates at launch have media info under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Activity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work posted during setup before anything is read, so a dialog shown from a
        // posted callback is already showing.
        ShadowLooper.idleMainLooper();
        // The launch dialog is kept so a dialog opened by the tap can be told apart from it.
        Dialog shown = ShadowDialog.getLatestDialog();
        if (shown != null && shown.isShowing()) {
            print("dialog", shown.getWindow().getDecorView());
        }
        print("screen: " + a.getClass().getSimpleName(), a.getWindow().getDecorView());
        String click = System.getProperty("click");
        if (click == null) {
            return;
        }
        View v = find(a.getWindow().getDecorView(), click);
        // Prints false without clicking when no view matches. Otherwise it prints what
        // performClick returns, which is true only when a click listener ran.
        System.out.println("click \"" + click + "\": " + (v != null && v.performClick()));
        ShadowLooper.idleMainLooper();
        Dialog d = ShadowDialog.getLatestDialog();
        Intent next = Shadows.shadowOf(a).getNextStartedActivity();
        // A new dialog takes precedence over a started activity, and a dialog already showing
        // before the tap is not reported again. With neither, the same screen is printed again.
        if (d != null && d != shown && d.isShowing()) {
            print("dialog", d.getWindow().getDecorView());
        } else if (next != null && next.getComponent() != null) {
            // The started activity is built from the app's own intent, so the extras it sent reach
            // the new screen.
            Activity b = (Activity) Robolectric.buildActivity(classOf(next), next).setup().get();
            ShadowLooper.idleMainLooper();
            print("screen: " + b.getClass().getSimpleName(), b.getWindow().getDecorView());
        } else {
            print("screen: " + a.getClass().getSimpleName(), a.getWindow().getDecorView());
        }
    }

    /**
     * Loads the class named in the intent's component; the caller has already checked that the
     * component is non-null. A missing class becomes an IllegalStateException, which ends the run.
     */
    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(String header, View root) {
        System.out.println("=== " + header + " ===");
        List<TextView> out = new ArrayList<>();
        collect(root, out);
        for (TextView v : out) {
            System.out.println("[" + v.getClass().getSimpleName() + "] " + v.getText());
        }
    }

    /**
     * Hidden views are skipped together with their subtrees. Empty TextViews are left out, and
     * children are visited in index order, so lines print in view-tree order.
     */
    private static void collect(View v, List<TextView> out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add((TextView) v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** The shown view whose text or content description is LABEL, or the clickable parent holding it. */
    private static View find(View v, String label) {
        boolean named = v instanceof TextView && label.contentEquals(((TextView) v).getText())
                || v.getContentDescription() != null && label.contentEquals(v.getContentDescription());
        if (named && v.isShown()) {
            View target = v;
            // Climbs the parents until one has a click listener, as with a label inside a
            // clickable row. If none has one, the labelled view itself is returned.
            while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
                target = (View) target.getParent();
            }
            return target.hasOnClickListeners() ? target : v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), label);
                if (f != null) {
                    return f;
                }
            }
        }
        // Returns null when no shown view carries the label.
        return null;
    }
}
