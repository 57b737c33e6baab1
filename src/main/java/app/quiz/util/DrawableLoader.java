package app.quiz.util;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

/** Loads a drawable for a view background. */
public class DrawableLoader {

    public static Drawable getDrawable(Resources res, int id, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(res, id, theme);
    }

    public static Drawable load(Resources res, int id, Resources.Theme theme) {
        return getDrawable(res, id, theme);
    }
}
