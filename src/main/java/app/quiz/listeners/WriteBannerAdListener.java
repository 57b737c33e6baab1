/*
 * Handles banner ad callbacks for the no-mistakes write quiz. When a banner loads, it sets the
 * activity's bannerAd to the adaptive banner height, marks it adaptive, gives it the banner
 * background colour and adds it to the container. Failures and the other events have empty bodies,
 * so nothing is added to the container for them.
 */
package app.quiz.listeners;

import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdkUtils;
import com.soldemex.car.brand.logo.quiz.R;
import com.soldemex.car.brand.logo.quiz.PlayNoMistakesWrite;
import app.quiz.util.HintTextFormatter;

public final class WriteBannerAdListener implements MaxAdViewAdListener {
    public final PlayNoMistakesWrite activity;
    public final FrameLayout container;

    @Override
    public final void onAdCollapsed(MaxAd maxAd) {
    }

    @Override
    public final void onAdExpanded(MaxAd maxAd) {
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
    }

    @Override
    public final void onAdLoadFailed(String str, MaxError maxError) {
    }

    public WriteBannerAdListener(PlayNoMistakesWrite playNoMistakesWrite, FrameLayout frameLayout) {
        this.activity = playNoMistakesWrite;
        this.container = frameLayout;
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        MaxAdFormat format = MaxAdFormat.BANNER;
        PlayNoMistakesWrite playNoMistakesWrite = this.activity;
        // The height is the SDK's adaptive banner height for this activity, converted from dp into
        // pixels.
        HintTextFormatter.setBannerSize(-1, AppLovinSdkUtils.dpToPx(playNoMistakesWrite, format.getAdaptiveSize(playNoMistakesWrite).getHeight()), playNoMistakesWrite.bannerAd);
        this.activity.bannerAd.setExtraParameter("adaptive_banner", "true");
        this.activity.bannerAd.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.bannerBackground));
        // Later loads reuse the same view, and a view that already has a parent cannot be added
        // again, so it is added only when it has none.
        if (this.activity.bannerAd.getParent() == null) {
            this.container.addView(this.activity.bannerAd);
        }
    }
}
