/*
 * Reacts to the AppLovin banner shown on the PlayLevels screen. Only a successful load does
 * anything: it sizes and styles the activity's bannerAdView and attaches it to the given
 * container. Every other ad event is ignored.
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
import com.soldemex.car.brand.logo.quiz.PlayLevels;
import app.quiz.util.HintTextFormatter;

public final class UnlimitedBannerListener implements MaxAdViewAdListener {
    /**
     * The banner view lives on this activity rather than in the listener. It is read at load time,
     * so bannerAdView must be assigned before the first load arrives.
     */
    public final PlayLevels activity;
    /**
     * The parent that receives the banner on its first successful load.
     */
    public final FrameLayout container;

    public UnlimitedBannerListener(PlayLevels playLevels, FrameLayout frameLayout) {
        this.activity = playLevels;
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
     * A failed load leaves the container without a banner, and nothing retries here.
     */
    public final void onAdLoadFailed(String str, MaxError maxError) {
    }

    /**
     * Runs on each load. It sets the banner to full width and to the adaptive banner height
     * converted from dp to pixels, then adds it to container unless an earlier load already did.
     */
    public final void onAdLoaded(MaxAd maxAd) {
        HintTextFormatter.setLayoutSize(ViewGroup.LayoutParams.MATCH_PARENT, AppLovinSdkUtils.dpToPx(this.activity, MaxAdFormat.BANNER.getAdaptiveSize(this.activity).getHeight()), this.activity.bannerAdView);
        // The adaptive_banner extra is set again on every load, after the size is applied.
        this.activity.bannerAdView.setExtraParameter("adaptive_banner", "true");
        this.activity.bannerAdView.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.bannerBackground));
        // This keeps the banner from being added twice, because addView throws
        // IllegalStateException for a view that already has a parent.
        if (this.activity.bannerAdView.getParent() == null) {
            this.container.addView(this.activity.bannerAdView);
        }
    }
}
