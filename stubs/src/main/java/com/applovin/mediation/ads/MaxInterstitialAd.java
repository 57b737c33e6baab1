// Stand-in for the AppLovin MAX SDK's com.applovin.mediation.ads.MaxInterstitialAd: loading succeeds at
// once (reported on the main thread, after the caller's current work), the ad is then ready, and
// showAd() reports it displayed and then hidden, so the app's own callbacks run. Nothing is shown.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    private static final MaxAd AD = new MaxAd() {
    };
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MaxAdListener listener;
    private boolean ready;
    private boolean destroyed;

    public MaxInterstitialAd(String adUnitId, Context context) {
    }

    public void setListener(MaxAdListener listener) {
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
                listener.onAdHidden(AD);
            }
        });
    }

    public void destroy() {
        destroyed = true;
        ready = false;
    }
}
