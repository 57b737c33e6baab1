/*
 * Listens to the AppLovin banner on the Unlimited screen, in the same way the PlayLevels banner
 * listener does. Each successful load gives the activity's bannerAdView full width, the adaptive
 * height and the banner background colour, and attaches it to the container once. All other
 * callbacks do nothing.
 */
package app.quiz.listeners;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdkUtils;
import com.soldemex.car.brand.logo.quiz.R;
import com.soldemex.car.brand.logo.quiz.Unlimited;
import app.quiz.util.HintTextFormatter;

public final class UnlimitedBannerListener2 implements MaxAdViewAdListener {
    /**
     * The view group the banner joins. It is used only when bannerAdView has no parent yet.
     */
    public final FrameLayout container;
    /**
     * The activity that owns bannerAdView and also serves as the Context for sizing and colour
     * lookup.
     */
    public final Unlimited unlimited;

    public UnlimitedBannerListener2(Unlimited unlimited, FrameLayout frameLayout) {
        this.unlimited = unlimited;
        this.container = frameLayout;
    }

    public final void onAdClicked(MaxAd maxAd) {
    }

    public final void onAdCollapsed(MaxAd maxAd) {
    }

    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
    }

    public final void onAdDisplayed(MaxAd maxAd) {
    }

    public final void onAdExpanded(MaxAd maxAd) {
    }

    public final void onAdHidden(MaxAd maxAd) {
    }

    /**
     * Load errors are dropped silently, so no banner appears until a later load succeeds.
     */
    public final void onAdLoadFailed(String str, MaxError maxError) {
    }

    /**
     * Runs on each load. It sets full width and the adaptive banner height converted from dp to
     * pixels, then adds the view to container unless an earlier load already did.
     */
    public final void onAdLoaded(MaxAd maxAd) {
        // The height comes from the adaptive banner size in dp for this context, converted to
        // pixels before it is applied.
        HintTextFormatter.setLayoutSize(ViewGroup.LayoutParams.MATCH_PARENT, AppLovinSdkUtils.dpToPx(this.unlimited, MaxAdFormat.BANNER.getAdaptiveSize(this.unlimited).getHeight()), this.unlimited.bannerAdView);
        this.unlimited.bannerAdView.setExtraParameter("adaptive_banner", "true");
        this.unlimited.bannerAdView.setBackgroundColor(ContextCompat.getColor(this.unlimited, R.color.bannerBackground));
        // A reload after the view is attached skips addView, which would otherwise throw because
        // the view already has a parent.
        if (this.unlimited.bannerAdView.getParent() == null) {
            this.container.addView(this.unlimited.bannerAdView);
        }
    }
}
