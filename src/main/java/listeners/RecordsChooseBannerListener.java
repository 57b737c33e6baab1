package listeners;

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
import com.soldemex.car.brand.logo.quiz.RecordsChoose;

/**
 * Sizes, colours and attaches the banner view owned by RecordsChoose once an ad has loaded. All other
 * callbacks are empty, so the container stays empty after a failed load.
 */
public final class RecordsChooseBannerListener implements MaxAdViewAdListener {
    public final RecordsChoose activity;
    public final FrameLayout container;

    public RecordsChooseBannerListener(RecordsChoose activity, FrameLayout container) {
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
        RecordsChoose self = this.activity;
        // Full width, adaptive banner height converted from dp to pixels for this device.
        HintTextFormatter.setLayoutSize(-1, AppLovinSdkUtils.dpToPx(self, MaxAdFormat.BANNER.getAdaptiveSize(self).getHeight()), self.mAdView);
        self.mAdView.setExtraParameter("adaptive_banner", "true");
        self.mAdView.setBackgroundColor(ContextCompat.getColor(self, R.color.bannerBackground));
        // The ad view is attached only here, after a successful load.
        MaxAdView adView = self.mAdView;
        if (adView.getParent() == null) {
            this.container.addView(adView);
        }
    }
}
