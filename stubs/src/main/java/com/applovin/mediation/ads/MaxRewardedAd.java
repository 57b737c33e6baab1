// Stand-in for the AppLovin MAX SDK's com.applovin.mediation.ads.MaxRewardedAd: loading succeeds at once
// (reported on the main thread, after the caller's current work), the ad is then ready, and showAd()
// reports it displayed, the reward granted and the ad hidden, so the app's own callbacks run.
// Nothing is shown.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public class MaxRewardedAd {
    private static final MaxAd AD = new MaxAd() {
    };
    private static final MaxReward REWARD = new MaxReward() {
    };
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MaxRewardedAdListener listener;
    private boolean ready;
    private boolean destroyed;

    private MaxRewardedAd() {
    }

    public static MaxRewardedAd getInstance(String adUnitId, Context context) {
        return new MaxRewardedAd();
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    ready = true;
                    listener.onAdLoaded(AD);
                }
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (!ready) {
            return;
        }
        ready = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdDisplayed(AD);
                listener.onUserRewarded(AD, REWARD);
                listener.onAdHidden(AD);
            }
        });
    }

    public void destroy() {
        destroyed = true;
        ready = false;
    }
}
