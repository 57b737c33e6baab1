/*
 * Sizes and attaches a banner ad view once an AppLovin MAX banner has loaded. Every callback
 * except onAdLoaded is empty, so clicks, expansion, display and load failures have no effect here.
 * On load, the activity's banner view is given full width and the adaptive banner height, flagged
 * as adaptive and given a black background. It is then added to the container passed in at
 * construction, but only if it has no parent yet.
 */
package app.quiz.listeners;

import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdkUtils;
import com.soldemex.car.brand.logo.quiz.FreePlayWrite;
import com.soldemex.car.brand.logo.quiz.R;
import app.quiz.util.HintTextFormatter;

public final class BannerAdListener3 implements MaxAdViewAdListener {
    /**
     * Owns the banner view that onAdLoaded resizes; the listener itself holds no view of its own.
     */
    public final FreePlayWrite activity;
    /**
     * Receives the banner view on the first load; later loads leave the view where it is.
     */
    public final FrameLayout container;

    public BannerAdListener3(FreePlayWrite activity, FrameLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public final void onAdCollapsed(MaxAd maxAd) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public final void onAdExpanded(MaxAd maxAd) {
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
    }

    @Override
    public final void onAdLoadFailed(String str, MaxError maxError) {
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        // The adaptive size is in dp, so the next call converts it to pixels before it reaches the
        // layout params. The first argument, -1, has the value of
        // ViewGroup.LayoutParams.MATCH_PARENT.
        int heightDp = MaxAdFormat.BANNER.getAdaptiveSize(activity).getHeight();
        HintTextFormatter.applyLayoutParams(-1, AppLovinSdkUtils.dpToPx(activity, heightDp), activity.bannerAdView);
        activity.bannerAdView.setExtraParameter("adaptive_banner", "true");
        activity.bannerAdView.setBackgroundColor(ContextCompat.getColor(activity, R.color.black));
        // If this runs again while the view is already attached, addView would throw
        // IllegalStateException, because a view can have only one parent. The check makes repeated
        // loads only resize and restyle.
        if (activity.bannerAdView.getParent() == null) {
            container.addView(activity.bannerAdView);
        }
    }
}
