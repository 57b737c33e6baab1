/*
 * Places the AppLovin MAX banner of the PlayF1ChampionsNumbers activity into a given container
 * once an ad has loaded, sizing it to the adaptive banner height. Only the load callback does any
 * work; the others are empty, so failures, clicks and display events leave the banner as it is.
 */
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
import com.soldemex.car.brand.logo.quiz.PlayF1ChampionsNumbers;

public final class NumbersBannerAdListener implements MaxAdViewAdListener {
    public final PlayF1ChampionsNumbers activity;
    public final FrameLayout adContainer;

    public NumbersBannerAdListener(PlayF1ChampionsNumbers activity, FrameLayout adContainer) {
        this.activity = activity;
        this.adContainer = adContainer;
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        MaxAdFormat format = MaxAdFormat.BANNER;
        MaxAdView bannerAd = activity.bannerAd;
        // Height is the adaptive banner size for this activity in dp, converted to pixels before
        // being passed with -1 and the view to applyLayout.
        HintTextFormatter.applyLayout(-1, AppLovinSdkUtils.dpToPx(activity, format.getAdaptiveSize(activity).getHeight()), bannerAd);
        activity.bannerAd.setExtraParameter("adaptive_banner", "true");
        activity.bannerAd.setBackgroundColor(ContextCompat.getColor(activity, R.color.bannerBackground));
        // A view can have only one parent, so the banner is added only when it has none; a later
        // load for the same view does not add it again.
        if (activity.bannerAd.getParent() == null) {
            adContainer.addView(activity.bannerAd);
        }
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public final void onAdLoadFailed(String id, MaxError maxError) {
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
    }

    @Override
    public final void onAdExpanded(MaxAd maxAd) {
    }

    @Override
    public final void onAdCollapsed(MaxAd maxAd) {
    }
}
