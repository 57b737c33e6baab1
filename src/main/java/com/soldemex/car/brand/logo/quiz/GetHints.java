/*
 * Shows the hint balance kept in shared preferences, connects a billing client for hint purchases,
 * and loads an AppLovin rewarded video that adds hints when watched. onCreate reads the balance,
 * gives each tappable row a GetHintsClickListener with its own mode number from 0 to 5, and starts
 * the first ad load. The ad callbacks then keep a load cycle going. A hidden ad or a failed
 * display reloads at once. A failed load retries after a growing delay counted in failedLoadCount,
 * and a successful load resets that count. onUserRewarded is the only method here that changes the
 * balance, and it writes the new value back under the same "hints" key that onCreate reads.
 */
package com.soldemex.car.brand.logo.quiz;

import app.quiz.listeners.ActivityHolder;
import app.quiz.listeners.GetHintsBillingListener;
import app.quiz.listeners.GetHintsClickListener;

import billing.StoreClient;
import billing.StoreClientBuilder;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.facebook.ads.AudienceNetworkAds;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import callbacks.BillingParams;

public class GetHints extends AppCompatActivity implements MaxRewardedAdListener {
    public TextView hintsText, priceText, hintCountText;
    public TextView hintOneText, hintTwoText, hintThreeText;
    public int hints;
    public SharedPreferences prefs;
    public MaxRewardedAd rewardedAd;

    //billing
    public StoreClient billingClient;
    /**
     * This balance is used when the "hints" key has never been written, so a first launch shows
     * 20.
     */
    public final int startingHints = 20;
    public RelativeLayout buyHint1Layout,buyHint2Layout,buyHint3Layout,buyHint4Layout;
    public String pendingText1 = "", pendingText2 = "",pendingText3 = "",pendingText4 = "";
    public boolean flagOne = false,flagTwo = false,flagThree = false,flagFour = false;
    public final int modeOne = 1;
    public final int modeTwo = 2;
    public final int modeThree = 3;
    public final int modeFour = 4;
    public int currentMode = 1;
    /**
     * This instance is given to the builder as the store client's listener. connect in onCreate
     * receives a separate GetHintsBillingListener instance rather than this one.
     */
    public final GetHintsBillingListener purchaseListener = new GetHintsBillingListener(GetHints.this);

    public static final int ZERO_VALUE = 0;
    public int failedLoadCount;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_hints);

        AudienceNetworkAds.initialize(this);
        RelativeLayout reward1Button = (RelativeLayout)findViewById(R.id.reward1);
        buyHint1Layout = (RelativeLayout)findViewById(R.id.buyhint1);
        buyHint2Layout = (RelativeLayout)findViewById(R.id.buyhint2);
        buyHint3Layout = (RelativeLayout)findViewById(R.id.buyhint3);
        buyHint4Layout = (RelativeLayout)findViewById(R.id.buyhint4);
        ImageView back = (ImageView)findViewById(R.id.back_arrow);
        hintsText = findViewById(R.id.hintsText);

        back.setOnClickListener(new GetHintsClickListener(this,0));

        // MainActivity opens the same preferences file, so values stored here, such as the hint
        // balance, are visible to both screens.
        prefs = getSharedPreferences("gfrghtd", MODE_PRIVATE);
        hints = prefs.getInt("hints", startingHints);
        hintsText.setText(""+hints);

        priceText = findViewById(R.id.priceText);
        hintCountText = findViewById(R.id.hintCount);
        hintOneText = findViewById(R.id.hintOneText);
        hintTwoText = findViewById(R.id.hintTwoText);
        hintThreeText = findViewById(R.id.hintThreeText);

        //billing code
        Log.e("test","setUpBilling 1");
        StoreClientBuilder billingBuilder = new StoreClientBuilder(GetHints.this);
        billingBuilder.listener= purchaseListener;
        billingBuilder.options=new BillingParams(5);
        billingClient = billingBuilder.build();
        Log.e("test","setUpBilling 2");

        Log.e("test","getPrice");
        billingClient.connect(new GetHintsBillingListener(GetHints.this));

        //click listeners
        reward1Button.setOnClickListener(new GetHintsClickListener(this,1));

        buyHint1Layout.setOnClickListener(new GetHintsClickListener(this,2));
        buyHint2Layout.setOnClickListener(new GetHintsClickListener(this,3));
        buyHint3Layout.setOnClickListener(new GetHintsClickListener(this,4));
        buyHint4Layout.setOnClickListener(new GetHintsClickListener(this,5));

        Date r=new Date();
        long date=r.getTime();

        //reward ads
        rewardedAd = MaxRewardedAd.getInstance( "REWARDED_AD_UNIT_ID", this );
        rewardedAd.setListener( this );
        rewardedAd.loadAd();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check is needed because billingClient is only assigned partway through
        // onCreate.
        if(billingClient != null){
            billingClient.disconnect();
        }
        // Not cleared: a retry that is still pending loads nothing from the destroyed ad.
        rewardedAd.destroy();

    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        // The counter is reset only when the ad reports ready, so the next failure starts again at
        // a 2 second delay.
        if( rewardedAd.isReady()) {
            failedLoadCount = ZERO_VALUE;
        }
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        // Reloading as soon as the ad closes prepares another rewarded ad for the next use.
        rewardedAd.loadAd();
    }

    @Override
    public final void onAdClicked(MaxAd ad) {

    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        // Retry with exponentially higher delays, up to a maximum delay of 64 seconds

        if (adUnitId.equalsIgnoreCase("REWARDED_AD_UNIT_ID")) {
            this.failedLoadCount++;
            int maxCounter = 6;
            // The delay is 2 raised to the capped count, in seconds: a count of 1 waits 2 s, a
            // count of 3 waits 8 s, and a count of 6 or higher waits 64 s.
            long retryDelay = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( maxCounter, failedLoadCount ) ) );
            // ActivityHolder with mode 4 is posted on a Handler bound to the calling thread's
            // Looper and runs once retryDelay has passed.
            new Handler().postDelayed(new ActivityHolder(this,4),retryDelay);
        }
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // A failed display also starts a new load, so the failed ad is not the one kept for the
        // next attempt.
        rewardedAd.loadAd();
    }

    @Override
    public final void onUserRewarded(MaxAd ad, MaxReward reward) {
        Log.e("Test","Rewarded video completed!");
        // Each completed video adds 10 hints. The total is shown on screen and saved with apply,
        // so a later onCreate reads the updated value.
        hints += 10;
        hintsText.setText("" + hints);
        prefs.edit().putInt("hints", hints).apply();
    }



}
