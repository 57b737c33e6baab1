package app.quiz.colors;

import android.content.Context;

/** Resolves a colour resource, e.g. a banner's background. */
public class ColorCompat {

    public static int getColor(Context context, int id) {
        return ColorResolver.getColor(context, id);
    }
}
