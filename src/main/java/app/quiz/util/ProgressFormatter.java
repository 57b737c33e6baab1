package app.quiz.util;

import android.content.SharedPreferences;

/**
 * Question position text, the free answer slot and int preferences for the quiz screens. Several
 * names do the same job; each operation is written once below and the other names hand on to it.
 */
public class ProgressFormatter {

    /** Appends the position and separator, e.g. (0, 1, " / ") gives "1 / ". */
    public static void appendPosition(int index, int offset, String separator, StringBuilder sb) {
        sb.append(index + offset).append(separator);
    }

    public static void appendIndex(int index, int offset, String separator, StringBuilder sb) {
        appendPosition(index, offset, separator, sb);
    }

    public static void appendProgress(int index, int offset, String separator, StringBuilder sb) {
        appendPosition(index, offset, separator, sb);
    }

    public static void append(int index, int offset, String separator, StringBuilder sb) {
        appendPosition(index, offset, separator, sb);
    }

    /**
     * The one slot of 0..3 not yet used: total is 0+1+2+3 = 6, so with 2, 0 and 3 used the
     * result is 6 - 5 = 1.
     */
    public static int remaining(int total, int a, int b, int c) {
        return total - a - b - c;
    }

    public static int remainingIndex(int total, int a, int b, int c) {
        return remaining(total, a, b, c);
    }

    public static int remainingSlot(int total, int a, int b, int c) {
        return remaining(total, a, b, c);
    }

    public static int missingSlot(int total, int a, int b, int c) {
        return remaining(total, a, b, c);
    }

    public static int subtractAll(int total, int a, int b, int c) {
        return remaining(total, a, b, c);
    }

    public static void putIntPref(SharedPreferences prefs, String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public static void saveInt(SharedPreferences prefs, String key, int value) {
        putIntPref(prefs, key, value);
    }
}
