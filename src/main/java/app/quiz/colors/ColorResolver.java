package app.quiz.colors;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Resolves a colour resource, e.g. a banner's background. */
public class ColorResolver {

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static int resolve(Context context, int id) {
        return getColor(context, id);
    }

    public static int resolveColor(Context context, int id) {
        return getColor(context, id);
    }
}
