package app.quiz.util;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

/** Loads the answer buttons' right and wrong backgrounds. */
public class BackgroundHolder {

    /** Play24HoursNationality reads this into an unused local; nothing is stored in it. */
    public static final ThreadLocal<TypedValue> threadLocal = new ThreadLocal<>();

    public static Drawable getDrawable(Resources res, int id, Resources.Theme theme) {
        return DrawableLoader.getDrawable(res, id, theme);
    }

    public static Drawable load(Resources res, int id, Resources.Theme theme) {
        return DrawableLoader.getDrawable(res, id, theme);
    }
}
