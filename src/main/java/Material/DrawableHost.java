package Material;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import app.quiz.util.DrawableLoader;

/** The drawable loader under the name AnswerTimer calls. */
public class DrawableHost {

    public static Drawable getApplicationDrawable(Resources res, int id, Resources.Theme theme) {
        return DrawableLoader.getDrawable(res, id, theme);
    }
}
