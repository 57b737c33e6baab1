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
import com.soldemex.car.brand.logo.quiz.PlayTeamDrivers;

/**
 * Sizes, colours and attaches the banner view owned by PlayTeamDrivers once an ad has loaded. All other
 * callbacks are empty, so the container stays empty after a failed load.
 */
public final class PlayTeamDriversAdListener implements MaxAdViewAdListener {
    public final PlayTeamDrivers activity;
    public final FrameLayout container;

    public PlayTeamDriversAdListener(PlayTeamDrivers activity, FrameLayout container) {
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
        PlayTeamDrivers self = this.activity;
        // Full width, adaptive banner height converted from dp to pixels for this device.
        HintTextFormatter.setLayoutSize(-1, AppLovinSdkUtils.dpToPx(self, MaxAdFormat.BANNER.getAdaptiveSize(self).getHeight()), self.bannerAd);
        self.bannerAd.setExtraParameter("adaptive_banner", "true");
        self.bannerAd.setBackgroundColor(ContextCompat.getColor(self, R.color.bannerBackground));
        // The ad view is attached only here, after a successful load.
        MaxAdView adView = self.bannerAd;
        if (adView.getParent() == null) {
            this.container.addView(adView);
        }
    }
}
