package app.quiz.listeners;

import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdkUtils;
import com.soldemex.car.brand.logo.quiz.R;
import com.soldemex.car.brand.logo.quiz.GuessTheBrandCountry;
import app.quiz.util.HintTextFormatter;

// Sizes the adaptive banner and adds it to the container once it is loaded.
public final class BannerAdListener implements MaxAdViewAdListener {

    public final GuessTheBrandCountry activity;
    public final FrameLayout adContainer;

    public BannerAdListener(GuessTheBrandCountry activity, FrameLayout container) {
        this.activity = activity;
        this.adContainer = container;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // A width of -1 equals MATCH_PARENT. The height is the adaptive banner height for this
        // activity, converted from dp to pixels.
        HintTextFormatter.setLayoutSize(
                -1,
                AppLovinSdkUtils.dpToPx(activity,
                        MaxAdFormat.BANNER.getAdaptiveSize(activity).getHeight()),
                activity.adView);
        activity.adView.setExtraParameter("adaptive_banner", "true");

        activity.adView.setBackgroundColor(ContextCompat.getColor(activity, R.color.bannerBackground));

        // The view is added only after a successful load. adView must have no parent yet, or
        // addView throws IllegalStateException, so a refresh's load leaves it in place.
        if (activity.adView.getParent() == null) {
            adContainer.addView(activity.adView);
        }
    }

    /**
     * A failed load leaves the container empty.
     */
    @Override public void onAdLoadFailed(String unitId, MaxError error) {}
    @Override public void onAdDisplayed(MaxAd ad) {}
    @Override public void onAdHidden(MaxAd ad) {}
    @Override public void onAdClicked(MaxAd ad) {}
    @Override public void onAdExpanded(MaxAd ad) {}
    @Override public void onAdCollapsed(MaxAd ad) {}
    @Override public void onAdDisplayFailed(MaxAd ad, MaxError error) {}

}
