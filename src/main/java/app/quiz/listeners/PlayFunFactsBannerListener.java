/*
 * Places the PlayFunFacts banner into its container once a banner ad has loaded; every other
 * banner callback is left empty. The activity owns mAdView, and this listener only sizes, styles
 * and attaches it.
 */
package app.quiz.listeners;

import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.soldemex.car.brand.logo.quiz.PlayFunFacts;
import com.soldemex.car.brand.logo.quiz.R;

public final class PlayFunFactsBannerListener implements MaxAdViewAdListener {
   public final PlayFunFacts activity;
   public final FrameLayout container;

   public PlayFunFactsBannerListener(PlayFunFacts activity, FrameLayout container) {
      this.activity = activity;
      this.container = container;
   }

   @Override
   public final void onAdDisplayed(MaxAd ad) {
   }

   @Override
   public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
   }

   @Override
   public final void onAdHidden(MaxAd ad) {
   }

   @Override
   public final void onAdClicked(MaxAd ad) {
   }

   @Override
   public final void onAdLoadFailed(String adUnitId, MaxError error) {
   }

   @Override
   public final void onAdLoaded(MaxAd ad) {
      MaxAdFormat mAdFormat = MaxAdFormat.BANNER;
      PlayFunFacts activity = this.activity;
      int width = -1;
      // The height comes from the library's adaptive banner size in dp, converted to pixels for
      // this screen. Width -1 is MATCH_PARENT, so the banner spans the container.
      int adaptiveHeight = mAdFormat.getAdaptiveSize(activity).getHeight();
      int height = AppLovinSdkUtils.dpToPx(activity, adaptiveHeight);
      activity.mAdView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
      activity.mAdView.setExtraParameter("adaptive_banner", "true");
      int color = androidx.core.content.ContextCompat.getColor(activity, R.color.customButtons);
      activity.mAdView.setBackgroundColor(color);
      MaxAdView bannerAd = activity.mAdView;
      // If this runs again, the view already has a parent and adding it again would throw, so it
      // is attached only while it has no parent.
      if (bannerAd.getParent() == null) {
         this.container.addView(bannerAd);
      }
   }

   @Override
   public final void onAdExpanded(MaxAd ad) {
   }

   @Override
   public final void onAdCollapsed(MaxAd ad) {
   }
}
