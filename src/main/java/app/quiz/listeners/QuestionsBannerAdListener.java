/*
 * Sizes and attaches the PlayQuestions banner once AppLovin reports a load; every other banner
 * event is received and ignored. The activity's adView is the shared state, and the container
 * passed in is where that view ends up.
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
import com.soldemex.car.brand.logo.quiz.PlayQuestions;
import com.soldemex.car.brand.logo.quiz.R;

import app.quiz.util.HintTextFormatter;

public final class QuestionsBannerAdListener implements MaxAdViewAdListener {

    public final PlayQuestions questions;
    /**
     * The container the banner is added to. It is touched only while adView has no parent.
     */
    public final FrameLayout bannerContainer;

    public QuestionsBannerAdListener(PlayQuestions questions, FrameLayout bannerContainer) {
        this.questions = questions;
        this.bannerContainer = bannerContainer;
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

    /**
     * A failed load adds nothing to the container.
     */
    @Override
    public final void onAdLoadFailed(String str, MaxError maxError) {
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        // The width fills the parent. The height is the adaptive banner height for this screen,
        // which the SDK gives in dp and dpToPx turns into pixels.
        HintTextFormatter.setLayoutSize(
                ViewGroup.LayoutParams.MATCH_PARENT,
                AppLovinSdkUtils.dpToPx(
                        this.questions,
                        MaxAdFormat.BANNER.getAdaptiveSize(this.questions).getHeight()
                ),
                this.questions.adView
        );
        this.questions.adView.setExtraParameter("adaptive_banner", "true");
        // The view is filled with a color resource, so its whole area is painted around the ad.
        this.questions.adView.setBackgroundColor(ContextCompat.getColor(this.questions, R.color.applovin_sdk_brand_white));
        // addView requires that adView has no parent yet, so a refresh's load leaves it in place.
        if (this.questions.adView.getParent() == null) {
            this.bannerContainer.addView(this.questions.adView);
        }
    }

}
