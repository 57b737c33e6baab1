package app.quiz.listeners;

import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import app.quiz.util.HintTextFormatter;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.soldemex.car.brand.logo.quiz.R;
import com.soldemex.car.brand.logo.quiz.PlayCarModel;

/**
 * Sizes, colours and attaches the banner view owned by PlayCarModel once an ad has loaded. All other
 * callbacks are empty, so the container stays empty after a failed load.
 */
public final class PlayCarBannerAdListener implements MaxAdViewAdListener {
    public final PlayCarModel activity;
    public final FrameLayout container;

    public PlayCarBannerAdListener(PlayCarModel activity, FrameLayout container) {
        this.activity = activity;
        this.container = container;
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
        PlayCarModel self = this.activity;
        // Full width, adaptive banner height converted from dp to pixels for this device.
        HintTextFormatter.setLayoutSize(-1, AppLovinSdkUtils.dpToPx(self, MaxAdFormat.BANNER.getAdaptiveSize(self).getHeight()), self.mBannerAdView);
        self.mBannerAdView.setExtraParameter("adaptive_banner", "true");
        self.mBannerAdView.setBackgroundColor(ContextCompat.getColor(self, R.color.bannerBackground));
        // The ad view is attached only here, after a successful load.
        MaxAdView adView = self.mBannerAdView;
        if (adView.getParent() == null) {
            this.container.addView(adView);
        }
    }
}
