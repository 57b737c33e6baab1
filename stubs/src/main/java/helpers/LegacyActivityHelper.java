// Stand-in for androidx core-splashscreen's installSplashScreen() on API 31+ (under the name the app
// uses): once the system splash screen is done, the activity takes the theme its launch theme names
// in postSplashScreenTheme.
package helpers;

import android.app.Activity;
import android.util.TypedValue;

import com.soldemex.car.brand.logo.quiz.R;

public class LegacyActivityHelper {
    private final Activity activity;

    public LegacyActivityHelper(Activity activity) {
        this.activity = activity;
    }

    public void setUp() {
        TypedValue value = new TypedValue();
        if (activity.getTheme().resolveAttribute(R.attr.postSplashScreenTheme, value, true) && value.resourceId != 0) {
            activity.setTheme(value.resourceId);
        }
    }
}
