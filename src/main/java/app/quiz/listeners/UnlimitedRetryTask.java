package app.quiz.listeners;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.soldemex.car.brand.logo.quiz.UnlimitedWrite;

/**
 * Posted by RewardedAdRetryListener after a failed rewarded-ad load on UnlimitedWrite; reloads that
 * ad when it runs.
 */
public final class UnlimitedRetryTask implements Runnable {
    public final RewardedAdRetryListener listener;

    /** kind is the number RewardedAdRetryListener passes; this task has only the one job. */
    public UnlimitedRetryTask(RewardedAdRetryListener listener, int kind) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        UnlimitedWrite activity = (UnlimitedWrite) listener.activity;
        MaxRewardedAd ad = activity.rewardedAd;
        // A null ad is skipped, so running after the screen dropped its ad does nothing.
        if (ad != null) ad.loadAd();
    }
}
