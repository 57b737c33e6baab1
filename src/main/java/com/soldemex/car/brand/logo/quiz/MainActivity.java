/*
 * This is the main menu screen. Each time onCreate runs, it picks a setup path by API level,
 * starts the AppLovin SDK and a billing connection, and sends taps on the five menu rows and the
 * settings button to MainMenuClickListener by mode number. It then uses the launch count and flags
 * in the "gfrghtd" preferences to decide whether to show the rate dialog or the MoreApps screen.
 * Banner and interstitial ads are created only while the "showAds" preference is true. The back
 * key opens a confirmation dialog instead of closing the screen. onDestroy releases the banner,
 * the MediaPlayer and the billing connection that onCreate opened.
 */
package com.soldemex.car.brand.logo.quiz;

import app.quiz.listeners.MainBannerAdListener;
import app.quiz.listeners.MainDialogListener;
import app.quiz.listeners.MainInterstitialListener;
import app.quiz.listeners.MainMenuClickListener;
import app.quiz.listeners.ActivityHolder2;
import app.quiz.listeners.SdkInitLogger;

import android.app.AlertDialog;

import helpers.LegacyActivityHelper;

import billing.StoreClient;
import billing.StoreClientBuilder;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;


import java.util.Date;

import callbacks.BillingParams;

public class MainActivity extends AppCompatActivity {

    public MaxInterstitialAd interstitialAd;
    /**
     * This is a BillingParams created with argument 2, and the builder below receives it as its
     * listener.
     */
    public final BillingParams purchaseListener = new BillingParams(2);

    //billing
    public StoreClient billingClient;

    public MaxAdView bannerAd;
    public MediaPlayer mp;
    public SharedPreferences prefs;
    public int pendingCount;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Devices on API level 31 (S) or newer use LegacyActivityHelper, and older ones use
        // ActivityHolder2. Either way this runs before setContentView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            LegacyActivityHelper wrapper = new LegacyActivityHelper(this);
            wrapper.setUp();
        }else{
            new ActivityHolder2(this).applyThemeColors();
        }
        setContentView(R.layout.activity_main);

        // The mediation provider is set before initializeSdk is called. SdkInitLogger receives the
        // initialization callback.
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( this, new SdkInitLogger());

        //views from layout
        RelativeLayout playRow = (RelativeLayout)findViewById(R.id.game1);
        RelativeLayout statisticsRow = (RelativeLayout)findViewById(R.id.game2);
        RelativeLayout recordsRow = (RelativeLayout)findViewById(R.id.game3);
        RelativeLayout getHintsRow = (RelativeLayout)findViewById(R.id.moreApps);
        RelativeLayout removeAdsRow = (RelativeLayout)findViewById(R.id.rateApp);
        ImageButton settingsButton = (ImageButton)findViewById(R.id.back_arrow_more_apps);


        prefs = getSharedPreferences("gfrghtd", MODE_PRIVATE);

        // MediaPlayer.create returns null when the resource cannot be prepared, which is why
        // onDestroy checks mp before releasing it.
        mp = MediaPlayer.create(getApplicationContext(), R.raw.next);

        StoreClientBuilder billingBuilder = new StoreClientBuilder(MainActivity.this);
        billingBuilder.listener=purchaseListener;
        billingBuilder.options=new BillingParams(5);
        billingClient = billingBuilder.build();
        // The connection callback here is a MainInterstitialListener, the same class that is later
        // set as the interstitial's listener.
        billingClient.connect(new MainInterstitialListener(this));

        settingsButton.setOnClickListener(new MainMenuClickListener(this,0));

        //click listeners
        playRow.setOnClickListener(new MainMenuClickListener(this,1));
        statisticsRow.setOnClickListener(new MainMenuClickListener(this,2));
        recordsRow.setOnClickListener(new MainMenuClickListener(this,3));
        getHintsRow.setOnClickListener(new MainMenuClickListener(this,4));
        removeAdsRow.setOnClickListener(new MainMenuClickListener(this,5));

        // "brojac" counts onCreate runs across launches and starts from 0 when absent. If either
        // "ocenio" or "odbio" is true, the rate dialog is skipped.
        int brojac = prefs.getInt("brojac", 0);
        boolean ocenio = prefs.getBoolean("ocenio", false);
        boolean odbio = prefs.getBoolean("odbio", false);
        brojac = brojac + 1;
        // While both flags are false, the dialog appears on every third run. For example, after
        // the increment, brojac values 3, 6 and 9 show it, while 4 and 5 do not.
        if (!ocenio && !odbio && brojac % 3 == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
            builder.setTitle(R.string.rate_dialog_title);
            int prompt = R.string.promptstr;
            builder.setMessage(getString(prompt));
            // Both buttons go to MainDialogListener, told apart by modes 1 and 2.
            builder.setPositiveButton(R.string.dialog_yes, new MainDialogListener(this,1));
            builder.setNegativeButton(R.string.ie, new MainDialogListener(this,2));
            builder.show();
        }

        // The count is saved before it is read back as num, so num always equals the incremented
        // brojac.
        prefs.edit().putInt("brojac", brojac).apply();
        int num = prefs.getInt("brojac",0);
        boolean moreAppsShown = prefs.getBoolean("isQuizShow",false);
        // The num % 3 != 0 check keeps the MoreApps screen off every run that can show the rate
        // dialog. With num > 3, the first chance is run 4, then 5, 7, 8 and so on. The
        // "isQuizShow" flag set below limits it to a single showing.
        if(num > 3 && !moreAppsShown && num % 3 != 0){
            Intent intent = new Intent(this,MoreApps.class);
            startActivity(intent);
            prefs.edit().putBoolean("isQuizShow",true).apply();

        }

        registerReceiver(null, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        Date r=new Date();
        long date=r.getTime();

        Log.e("Test","showAds1");
        // This defaults to true, so ads load until the preference is set to false. When it is
        // false, bannerAd and interstitialAd stay null, which is why onDestroy checks bannerAd
        // first.
        boolean showAds = prefs.getBoolean("showAds",true);
        if(showAds) {
            bannerAd = new MaxAdView("BANNER_AD_UNIT_ID", this);
            FrameLayout container = (FrameLayout) findViewById(R.id.bannerNativeHome);
            bannerAd.setListener(new MainBannerAdListener(this, container));
            // Auto refresh is started, then loadAd fetches the first banner. MainBannerAdListener
            // is given the bannerNativeHome container.
            bannerAd.startAutoRefresh();
            bannerAd.loadAd();

            interstitialAd = new MaxInterstitialAd("INTERSTITIAL_AD_UNIT_ID",this);
            interstitialAd.setListener(new MainInterstitialListener(this));
            if(interstitialAd != null) {
                interstitialAd.loadAd();
            }
            Log.e("Test","showAds2");
        }
    }

    public static boolean rateDialogShown = false;
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key always opens an exit dialog and returns true, so the default back handling,
        // which would close the activity, does not run. The negative button has a null listener,
        // so it only dismisses the dialog. The positive button goes to MainDialogListener with
        // mode 0.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setTitle(R.string.title_alert_title);
            builder.setMessage(getString(R.string.alert_message));
            builder.setNegativeButton(R.string.alert_cancel, null);
            builder.setPositiveButton(R.string.appRate, new MainDialogListener(this,0));
            builder.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onDestroy() {
        // The ad view, player and billing connection are released before super.onDestroy, and each
        // is checked for null because it may never have been created.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (mp != null) {
            mp.release();
        }
        if (billingClient != null) {
            billingClient.disconnect();
        }
        super.onDestroy();
    }

}
