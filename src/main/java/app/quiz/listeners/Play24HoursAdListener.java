/*
 * Attaches the activity's bannerAd to the given container when an ad loads. Only onAdLoaded acts;
 * the other callbacks are empty, so failed, hidden or collapsed ads leave the layout as it is.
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
import com.soldemex.car.brand.logo.quiz.Play24HoursChampionsNumbers;
import com.soldemex.car.brand.logo.quiz.R;
import app.quiz.util.HintTextFormatter;

public final class Play24HoursAdListener implements MaxAdViewAdListener {
    public final Play24HoursChampionsNumbers activity;
    public final FrameLayout container;
    public Play24HoursAdListener(Play24HoursChampionsNumbers activity, FrameLayout container) {
        this.activity = activity;
        this.container = container;
    }
    @Override
    public final void onAdClicked(MaxAd ad) {
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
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
    public final void onAdExpanded(MaxAd ad) {
    }

    @Override
    public final void onAdCollapsed(MaxAd ad) {
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        // Width fills the parent. Height is the adaptive banner height for this device, converted
        // from dp to pixels before it is passed with the banner to HintTextFormatter.setAdLayout.
        HintTextFormatter.setAdLayout(ViewGroup.LayoutParams.MATCH_PARENT, AppLovinSdkUtils.dpToPx(activity, MaxAdFormat.BANNER.getAdaptiveSize(activity).getHeight()), activity.bannerAd);
                activity.bannerAd.setExtraParameter("adaptive_banner", "true");
        activity.bannerAd.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        // onAdLoaded can run again for later ads, and adding a view that already has a parent
        // throws, so the banner is added only the first time.
        if (activity.bannerAd.getParent() == null) {
            container.addView(activity.bannerAd);
        }
    }
}
