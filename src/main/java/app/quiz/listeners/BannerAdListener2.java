/*
 * An AppLovin MAX banner listener for the Play24HoursManufacturer screen that ignores every ad
 * event except a successful load. On load it sizes the screen's bannerAdView to full width and
 * adaptive height, turns on adaptive banners, sets its background colour and attaches it to the
 * given container.
 */
package app.quiz.listeners;

import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdkUtils;
import com.soldemex.car.brand.logo.quiz.R;
import com.soldemex.car.brand.logo.quiz.Play24HoursManufacturer;

public final class BannerAdListener2 implements MaxAdViewAdListener {
    public final Play24HoursManufacturer activity;
    public final FrameLayout bannerContainer;
    public BannerAdListener2(Play24HoursManufacturer activity, FrameLayout bannerContainer){
        this.activity = activity;
        this.bannerContainer = bannerContainer;
    }
    @Override
    public final void onAdClicked(MaxAd ad){}
    @Override
    public final void onAdCollapsed(MaxAd ad){}
    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error){}
    @Override
    public final void onAdDisplayed(MaxAd ad){}
    @Override
    public final void onAdExpanded(MaxAd ad){}
    @Override
    public final void onAdHidden(MaxAd ad){}
    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error){}
    @Override
    public final void onAdLoaded(MaxAd ad){
        // Full width, adaptive banner height in pixels
        int height = AppLovinSdkUtils.dpToPx(this.activity, MaxAdFormat.BANNER.getAdaptiveSize(this.activity).getHeight());
        app.quiz.util.HintTextFormatter.setLayoutSize(-1, height, this.activity.bannerAdView);
        // The extra parameter and the background colour are set again on every load, not only the
        // first time.
        this.activity.bannerAdView.setExtraParameter("adaptive_banner", "true");
        this.activity.bannerAdView.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this.activity, R.color.bannerBackground));
        // onAdLoaded may fire more than once for the same view; the parent check keeps it from
        // being added a second time, which would throw IllegalStateException because a view can
        // have only one parent.
        if (this.activity.bannerAdView.getParent() == null) {
            this.bannerContainer.addView(this.activity.bannerAdView);
        }
    }
}
