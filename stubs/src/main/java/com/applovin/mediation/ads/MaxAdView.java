// Stand-in for the AppLovin MAX SDK's com.applovin.mediation.ads.MaxAdView (a banner): an empty
// FrameLayout that, when asked to load, reports the ad loaded to its listener on the main thread.
// Nothing is fetched or drawn.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends FrameLayout {
    private static final MaxAd AD = new MaxAd() {
    };
    private MaxAdViewAdListener listener;
    private boolean destroyed;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setExtraParameter(String key, String value) {
    }

    public void startAutoRefresh() {
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    listener.onAdLoaded(AD);
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
