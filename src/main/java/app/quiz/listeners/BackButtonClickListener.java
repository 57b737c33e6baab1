package app.quiz.listeners;

import android.app.Activity;
import android.view.View;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.soldemex.car.brand.logo.quiz.OpenWikipedia;
import com.soldemex.car.brand.logo.quiz.RecordsChoose;
import com.soldemex.car.brand.logo.quiz.RecordsWrite;
import com.soldemex.car.brand.logo.quiz.StatisticsChoose;
import com.soldemex.car.brand.logo.quiz.StatisticsWrite;

/**
 * The on-screen back arrow. Action 0 (OpenWikipedia) only closes the screen. Actions 1 to 4
 * (RecordsChoose, RecordsWrite, StatisticsChoose, StatisticsWrite) do what the Back key does on
 * those screens: show the interstitial when one is ready, and close the screen.
 */
public final class BackButtonClickListener implements View.OnClickListener {
    public final Object activity;
    public final int action;

    /**
     * The action must match the runtime type of activity, or the cast in onClick throws.
     */
    public BackButtonClickListener(Object activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MaxInterstitialAd ad;
        switch (action) {
            case 0:
                ((OpenWikipedia) activity).finish();
                return;
            case 1:
                ad = ((RecordsChoose) activity).interstitialAd;
                break;
            case 2:
                ad = ((RecordsWrite) activity).interstitialAd;
                break;
            case 3:
                ad = ((StatisticsChoose) activity).interstitialAd;
                break;
            default:
                ad = ((StatisticsWrite) activity).interstitialAd;
                break;
        }
        // interstitialAd is null when "showAds" is false. The screen is closed either way, as
        // the Back key does.
        if (ad != null && ad.isReady()) {
            ad.showAd();
        }
        ((Activity) activity).finish();
    }
}
