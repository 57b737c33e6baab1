/*
 * Implements all eight MaxAdViewAdListener callbacks with empty bodies, so an ad view can be given
 * a listener that reacts to nothing; even load and display failures are dropped without a log.
 */
package app.quiz.listeners;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

// Ignores all banner ad events.
public final class NoOpAdListener implements MaxAdViewAdListener {

    @Override public void onAdLoaded(MaxAd ad) {}
    @Override public void onAdLoadFailed(String unitId, MaxError error) {}
    @Override public void onAdDisplayed(MaxAd ad) {}
    @Override public void onAdClicked(MaxAd ad) {}
    @Override public void onAdCollapsed(MaxAd ad) {}
    @Override public void onAdExpanded(MaxAd ad) {}
    @Override public void onAdDisplayFailed(MaxAd ad, MaxError error) {}
    @Override public void onAdHidden(MaxAd ad) {}

}
