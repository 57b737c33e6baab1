/*
 * Handles AppLovin MAX banner callbacks for MainActivity, where only onAdLoaded has a body. On
 * each load it gives the activity's bannerAd full width and the adaptive banner height in pixels,
 * sets the adaptive_banner extra and a background color, and adds the banner to the container
 * given at construction if it is not attached yet.
 */
package app.quiz.listeners;

import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.soldemex.car.brand.logo.quiz.R;
import com.soldemex.car.brand.logo.quiz.MainActivity;

import app.quiz.util.HintTextFormatter;

public final class MainBannerAdListener implements MaxAdViewAdListener {
    public final MainActivity activity;
    /**
     * Parent layout that onAdLoaded adds bannerAd to.
     */
    public final FrameLayout container;

    public MainBannerAdListener(MainActivity mainActivity, FrameLayout frameLayout) {
        this.activity = mainActivity;
        this.container = frameLayout;
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
    }

    @Override
    public final void onAdCollapsed(MaxAd ad) {
    }

    @Override
    public final void onAdExpanded(MaxAd ad) {
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        // -1 is the value of MATCH_PARENT, and the height comes from the adaptive banner size for
        // this activity, converted from dp to pixels.
        MainActivity self = this.activity;
        // Full width, adaptive banner height
        HintTextFormatter.applyLayoutSize(-1, AppLovinSdkUtils.dpToPx(self, MaxAdFormat.BANNER.getAdaptiveSize(self).getHeight()), self.bannerAd);
        // Set adaptive banner flag to true
        self.bannerAd.setExtraParameter("adaptive_banner", "true");
        // Set the ad view's background color
        self.bannerAd.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this.activity, R.color.bannerBackground));
        // Add ad view to view
        FrameLayout frameLayout = this.container;
        MaxAdView maxAdView = self.bannerAd;
        // Adding a view that already has a parent throws on Android, so only the first load
        // attaches the banner; later loads only update its size and look.
        if (maxAdView.getParent() == null) {
            frameLayout.addView(maxAdView);
        }
    }
}
