/*
 * Reacts to interstitial ad events for MainActivity and to a callback named d, keeping retry state
 * in the activity's pendingCount field. A load failure schedules a retry with a growing delay, and
 * a load that reports ready resets the counter. A failed display reloads the ad, and hiding the ad
 * finishes the activity.
 */
package app.quiz.listeners;

import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.soldemex.car.brand.logo.quiz.MainActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class MainInterstitialListener implements MaxAdListener, J0.d_2 {
    public final MainActivity activity;

    public MainInterstitialListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d(J0.g billingResult) {
        int responseCode = billingResult.a;
        // ActivityHolder action 11 runs only when the a field equals 0, on a new single-thread
        // executor created for each call.
        if (responseCode == 0) {
            ExecutorService executorService = Executors.newSingleThreadExecutor();
            Runnable runnable = new ActivityHolder(this, 11);
            executorService.execute(runnable);
        }
    }

    @Override
    public void k() {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        MainActivity mainActivity = this.activity;
        MaxInterstitialAd interstitialAd = mainActivity.interstitialAd;

        if (interstitialAd != null) {
            interstitialAd.loadAd();
        }
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        MainActivity mainActivity = this.activity;
        mainActivity.finish();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        MainActivity mainActivity = this.activity;

        int count = mainActivity.pendingCount;
        count++;
        mainActivity.pendingCount = count;

        // Retry after 2^attempts seconds, at most 64 seconds
        int exponent = Math.min(6, count);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // For example, the first failure gives 2^1 = 2 s = 2000 ms and the third gives 8000 ms;
        // any count of 6 or more stays at 64000 ms.
        long delayMillis = timeUnit.toMillis((long) Math.pow(2.0, exponent));

        Handler handler = new Handler();
        Runnable runnable = new ActivityHolder(this, 9);
        handler.postDelayed(runnable, delayMillis);
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        MainActivity mainActivity = this.activity;
        MaxInterstitialAd interstitialAd = mainActivity.interstitialAd;
        boolean ready = interstitialAd.isReady();

        // The counter resets only when the ad reports ready, so the next failure starts again at a
        // 2 s delay.
        if (ready) {
            mainActivity.pendingCount = 0;
        }
    }
}
