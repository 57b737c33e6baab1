package app.quiz.util;

import android.view.View;
import android.widget.TextView;

/** Banner size and hint count helpers for the Unlimited and Play Levels screens. */
public class ViewHelper {

    public static void setLayoutSize(int width, int height, View view) {
        HintTextFormatter.setLayoutSize(width, height, view);
    }

    public static void showCount(StringBuilder sb, int n, String s, TextView tv) {
        HintTextFormatter.appendAndSetText(sb, n, s, tv);
    }
}
