package app.quiz.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.soldemex.car.brand.logo.quiz.R;

/**
 * Click handler for the About screen. Action 0 closes the screen, 1 opens the app's store page to
 * rate it, 2 the privacy policy, 3 the list of more apps, and any other value the Facebook page.
 * MoreApps uses 3 for its store button and 0 for its back arrow.
 */
public final class AboutClickListener implements View.OnClickListener {
    public final Activity about;
    public final int action;

    public AboutClickListener(Activity about, int action) {
        this.action = action;
        this.about = about;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                about.finish();
                return;
            case 1:
                try {
                    // The store app link is tried first; if no app handles it, the web store page
                    // is opened instead.
                    about.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("market://details?id=com.soldemex.car.brand.logo.quiz")));
                } catch (Exception ex) {
                    try {
                        about.startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse("https://play.google.com/store/apps/details?id=com.soldemex.car.brand.logo.quiz")));
                    } catch (Exception ex2) {
                        ex2.printStackTrace();
                    }
                }
                return;
            case 2:
                openPage(R.string.about_privacy_url);
                return;
            case 3:
                openPage(R.string.about_more_apps_url);
                return;
            default:
                openPage(R.string.about_facebook_url);
                return;
        }
    }

    // Opens the address held in the string resource; a device with no app for it only logs.
    private void openPage(int urlId) {
        try {
            about.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(about.getString(urlId))));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
