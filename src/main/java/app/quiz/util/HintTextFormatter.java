/*
 * Writes numbers and counts into TextViews, loads strings and drawables from resources, saves
 * longs to preferences, sets chronometer bases and gives views fixed FrameLayout sizes. Each group
 * has one method that does the work, and the other methods in the group only forward to it, so
 * changing that method changes them all. Every method is static and keeps no state; the caller
 * passes the views and builders it acts on.
 */
package app.quiz.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import java.util.Collection;
import java.util.Random;

/**
 * Small text, view and preference helpers shared by the quiz screens and their listeners. Several
 * names do the same job; each operation is written once below and the other names hand on to it.
 */
public class HintTextFormatter {

    // ---- a count into a TextView: tv shows sb + n + s ----

    public static void appendAndSetText(StringBuilder sb, int n, String s, TextView tv) {
        // The builder is appended to, not copied, so its earlier text stays in front. For example,
        // a builder holding "Hints: " with n 7 and s "" shows "Hints: 7", and the caller's builder
        // now holds that text too.
        tv.setText(sb.append(n).append(s).toString());
    }

    public static void appendHint(StringBuilder sb, int n, String s, TextView tv) {
        appendAndSetText(sb, n, s, tv);
    }

    public static void appendHintCount(StringBuilder sb, int n, String s, TextView tv) {
        appendAndSetText(sb, n, s, tv);
    }

    public static void formatHints(StringBuilder sb, int n, String s, TextView tv) {
        appendAndSetText(sb, n, s, tv);
    }

    public static void format(StringBuilder sb, int n, String s, TextView tv) {
        appendAndSetText(sb, n, s, tv);
    }

    public static void appendToTextView(StringBuilder sb, int n, String s, TextView tv) {
        appendAndSetText(sb, n, s, tv);
    }

    public static void setNumberText(int n, String s, TextView tv) {
        // Starts from an empty builder, so the view shows only n followed by s.
        appendAndSetText(new StringBuilder(), n, s, tv);
    }

    // ---- a count into a TextView: tv shows sb + n ----

    public static void appendAndSetText(StringBuilder sb, int n, TextView tv) {
        tv.setText(sb.append(n).toString());
    }

    public static void appendAndShow(StringBuilder sb, int n, TextView tv) {
        appendAndSetText(sb, n, tv);
    }

    public static void setHintText(StringBuilder sb, int n, TextView tv) {
        appendAndSetText(sb, n, tv);
    }

    public static void setNumberText(StringBuilder sb, int n, TextView tv) {
        appendAndSetText(sb, n, tv);
    }

    // ---- progress: sb already holds "position / ", the list size completes it ----

    public static void format(Collection<?> list, StringBuilder sb, TextView tv) {
        // Only the size is appended, so the caller must put the position and separator in sb
        // first. For example, "3 / " with a list of 20 items shows "3 / 20".
        tv.setText(sb.append(list.size()).toString());
    }

    public static void showProgress(Collection<?> list, StringBuilder sb, TextView tv) {
        format(list, sb, tv);
    }

    public static void formatProgress(Collection<?> list, StringBuilder sb, TextView tv) {
        format(list, sb, tv);
    }

    /** Shows the progress and returns the Random the screen draws its questions from. */
    public static Random setupRandom(Collection<?> list, StringBuilder sb, TextView tv) {
        format(list, sb, tv);
        // Each call returns a new unseeded Random, so the draw order can differ between runs.
        return new Random();
    }

    public static Random showProgressAndCreateRandom(Collection<?> list, StringBuilder sb, TextView tv) {
        return setupRandom(list, sb, tv);
    }

    public static Random showCount(Collection<?> list, StringBuilder sb, TextView tv) {
        return setupRandom(list, sb, tv);
    }

    public static Random appendSizeAndSetText(Collection<?> list, StringBuilder sb, TextView tv) {
        return setupRandom(list, sb, tv);
    }

    // ---- resources ----

    public static void setHintText(Context context, int stringId, TextView tv) {
        // getString throws Resources.NotFoundException when stringId does not name a string
        // resource.
        tv.setText(context.getResources().getString(stringId));
    }

    public static void setLevelBackground(Context context, int drawableId, Resources.Theme theme, View view) {
        // The theme is passed on so that theme attributes inside the drawable resolve against it.
        view.setBackground(ResourcesCompat.getDrawable(context.getResources(), drawableId, theme));
    }

    public static void setStarImage(Context context, int drawableId, Resources.Theme theme, ImageView image) {
        image.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), drawableId, theme));
    }

    // ---- preferences and timers ----

    public static void putLongPref(SharedPreferences prefs, String key, long value) {
        // apply changes the in-memory value at once, writes to disk in the background and reports
        // no failure.
        prefs.edit().putLong(key, value).apply();
    }

    /** Makes the chronometer read ms, e.g. 90,000 ms shows 01:30. */
    public static void setElapsedBase(long ms, Chronometer chronometer) {
        // A chronometer shows elapsedRealtime minus its base, so a base set ms in the past makes
        // it read ms at once. A negative ms puts the base in the future.
        chronometer.setBase(SystemClock.elapsedRealtime() - ms);
    }

    public static void setElapsedTime(long ms, Chronometer chronometer) {
        setElapsedBase(ms, chronometer);
    }

    // ---- banner size: width and height in pixels, -1 is MATCH_PARENT ----

    public static void setLayoutSize(int width, int height, View view) {
        // Uses FrameLayout params, which suit a view inside a FrameLayout. The new params replace
        // any the view had before.
        view.setLayoutParams(new FrameLayout.LayoutParams(width, height));
    }

    public static void applyLayout(int width, int height, View view) {
        setLayoutSize(width, height, view);
    }

    public static void applyLayoutSize(int width, int height, View view) {
        setLayoutSize(width, height, view);
    }

    public static void applyLayoutParams(int width, int height, View view) {
        setLayoutSize(width, height, view);
    }

    public static void setAdLayout(int width, int height, View view) {
        setLayoutSize(width, height, view);
    }

    public static void setBannerSize(int width, int height, View view) {
        setLayoutSize(width, height, view);
    }
}
