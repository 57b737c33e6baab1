/*
 * Shows twenty car fun facts one at a time, each as an image, a title and a detail text, with a
 * position counter and the player's stored hint count. onCreate fills three parallel lists from
 * resources, and updateFAct then draws the entry at currentFact. The arrow and hint views pass
 * clicks to FunFactsClickListener instances, which work through this activity's public fields. The
 * hint count comes from the shared preferences file and is read again in onResume. Banner and
 * interstitial ads load only while the showAds flag is true, the rewarded ad loads every time, and
 * onDestroy frees the ads and the click-sound player.
 */
package com.soldemex.car.brand.logo.quiz;

import app.hints.HintPurchaseCallback;

import app.quiz.listeners.FunFactsClickListener;
import app.quiz.listeners.PlayFunFactsBannerListener;
import app.quiz.listeners.FunFactsDialogListener;
import app.quiz.listeners.RewardedAdRetryListener;

import android.app.AlertDialog;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;


import java.util.ArrayList;
import java.util.Random;

public class PlayFunFacts extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Opened once in onCreate and read again in onResume for the hint count, so onResume depends
     * on onCreate having set it.
     */
    public SharedPreferences prefsFile;
    /**
     * FActs, DETAILS and IMAGES are parallel lists, so index i of each belongs to the same fact.
     * All three must keep the same length and order, or updateFAct shows a mismatched entry or
     * throws IndexOutOfBoundsException.
     */
    public ArrayList<String> FActs;
    public ArrayList<String> DETAILS;
    public ArrayList<Integer> IMAGES;

    /**
     * Zero-based index into the three lists. It must stay within 0..size-1 because updateFAct
     * indexes all three without a bounds check.
     */
    public int currentFact = 0;
    public ImageView leftArrow,rightArrow;
    public ImageView imgCar;
    public TextView txtFact,txtFactDetail;
    public TextView txtPercentage;
    public MaxAdView mAdView;
    public MaxInterstitialAd interstitialAd;
    public int unusedCount1;
    /**
     * Hint count used when the preferences hold no "hints" value, so the first run shows 20.
     */
    public final int maxHints = 20;
    public MaxRewardedAd rewardedAd;
    public int hints;
    public TextView txtHints;
    public long lastPlayTime;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_funfacts);
        leftArrow = findViewById(R.id.fact_prev);
        rightArrow = findViewById(R.id.fact_next);
        txtFactDetail = findViewById(R.id.fact_detail_text);
        txtFact = findViewById(R.id.fact_title_text);
        imgCar = findViewById(R.id.fact_image);
        txtPercentage = findViewById(R.id.progress_counter_text);
        ImageView hintButton = findViewById(R.id.music_icon);
        txtHints = findViewById(R.id.hints_count_text);
        getIntent().getStringExtra("league");
        prefsFile = getSharedPreferences("gfrghtd", MODE_PRIVATE);
        // A missing key falls back to maxHints. The same read is repeated in onResume.
        hints = prefsFile.getInt("hints",maxHints);
        // Appending to an empty string turns the int into its decimal text, so 20 becomes "20".
        // Passing the int straight to setText would make Android treat it as a string resource id.
        txtHints.setText(new StringBuilder().append("").append(hints).toString());
        lastPlayTime = prefsFile.getLong("playFunFactsTime",0);


        // Kept in a field so onDestroy can release it and set it back to null.
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.click);


        // All three lists are filled in the same order, entry 1 through entry 20, which keeps
        // their indexes aligned.
        FActs = new ArrayList<>();
        IMAGES = new ArrayList<>();
        DETAILS = new ArrayList<>();

        FActs.add(getResources().getString(R.string.fact_1));
        FActs.add(getResources().getString(R.string.fact_2));
        FActs.add(getResources().getString(R.string.fact_3));
        FActs.add(getResources().getString(R.string.fact_4));
        FActs.add(getResources().getString(R.string.fact_5));
        FActs.add(getResources().getString(R.string.fact_6));
        FActs.add(getResources().getString(R.string.fact_7));
        FActs.add(getResources().getString(R.string.fact_8));
        FActs.add(getResources().getString(R.string.fact_9));
        FActs.add(getResources().getString(R.string.fact_10));
        FActs.add(getResources().getString(R.string.fact_11));
        FActs.add(getResources().getString(R.string.fact_12));
        FActs.add(getResources().getString(R.string.fact_13));
        FActs.add(getResources().getString(R.string.fact_14));
        FActs.add(getResources().getString(R.string.fact_15));
        FActs.add(getResources().getString(R.string.fact_16));
        FActs.add(getResources().getString(R.string.fact_17));
        FActs.add(getResources().getString(R.string.fact_18));
        FActs.add(getResources().getString(R.string.fact_19));
        FActs.add(getResources().getString(R.string.fact_20));

        DETAILS.add(getResources().getString(R.string.fact_detail_1));
        DETAILS.add(getResources().getString(R.string.fact_detail_2));
        DETAILS.add(getResources().getString(R.string.fact_detail_3));
        DETAILS.add(getResources().getString(R.string.fact_detail_4));
        DETAILS.add(getResources().getString(R.string.fact_detail_5));
        DETAILS.add(getResources().getString(R.string.fact_detail_6));
        DETAILS.add(getResources().getString(R.string.fact_detail_7));
        DETAILS.add(getResources().getString(R.string.fact_detail_8));
        DETAILS.add(getResources().getString(R.string.fact_detail_9));
        DETAILS.add(getResources().getString(R.string.fact_detail_10));
        DETAILS.add(getResources().getString(R.string.fact_detail_11));
        DETAILS.add(getResources().getString(R.string.fact_detail_12));
        DETAILS.add(getResources().getString(R.string.fact_detail_13));
        DETAILS.add(getResources().getString(R.string.fact_detail_14));
        DETAILS.add(getResources().getString(R.string.fact_detail_15));
        DETAILS.add(getResources().getString(R.string.fact_detail_16));
        DETAILS.add(getResources().getString(R.string.fact_detail_17));
        DETAILS.add(getResources().getString(R.string.fact_detail_18));
        DETAILS.add(getResources().getString(R.string.fact_detail_19));
        DETAILS.add(getResources().getString(R.string.fact_detail_20));


        IMAGES.add(R.mipmap.fun_fact_image_1);
        IMAGES.add(R.mipmap.fun_fact_image_2);
        IMAGES.add(R.mipmap.fun_fact_image_3);
        IMAGES.add(R.mipmap.fun_fact_image_4);
        IMAGES.add(R.mipmap.fun_fact_image_5);
        IMAGES.add(R.mipmap.fun_fact_image_6);
        IMAGES.add(R.mipmap.fun_fact_image_7);
        IMAGES.add(R.mipmap.fun_fact_image_8);
        IMAGES.add(R.mipmap.fun_fact_image_9);
        IMAGES.add(R.mipmap.fun_fact_image_10);
        IMAGES.add(R.mipmap.fun_fact_image_11);
        IMAGES.add(R.mipmap.fun_fact_image_12);
        IMAGES.add(R.mipmap.fun_fact_image_13);
        IMAGES.add(R.mipmap.fun_fact_image_14);
        IMAGES.add(R.mipmap.fun_fact_image_15);
        IMAGES.add(R.mipmap.fun_fact_image_16);
        IMAGES.add(R.mipmap.fun_fact_image_17);
        IMAGES.add(R.mipmap.fun_fact_image_18);
        IMAGES.add(R.mipmap.fun_fact_image_19);
        IMAGES.add(R.mipmap.fun_fact_image_20);

        // Java evaluates addition left to right, so currentFact + 1 is added as integers before
        // the text is appended. With currentFact 0 and 20 facts this shows "1 / 20", not "01 /
        // 20".
        txtPercentage.setText(currentFact + 1 + " / " + FActs.size());
        new Random();
        // Runs only after all three lists are filled; called earlier, it would index empty lists.
        updateFAct();

        // Each view gets its own FunFactsClickListener, holding this activity and a different
        // integer, so one listener class serves all four views.
        leftArrow.setOnClickListener(new FunFactsClickListener(this, 0));
        rightArrow.setOnClickListener(new FunFactsClickListener(this, 1));

        txtHints.setOnClickListener(new FunFactsClickListener(this, 2));
        hintButton.setOnClickListener(new FunFactsClickListener(this, 3));

        // showAds defaults to true, so these ads load unless false has been stored. In these files
        // RemoveAds.disableAds is the code that stores false.
        if (prefsFile.getBoolean("showAds",true)){
            mAdView = new MaxAdView("YOUR_BANNER_AD_UNIT_ID", this);
            FrameLayout frameLayout;
            frameLayout = findViewById(R.id.banner_frame);
            mAdView.setListener(new PlayFunFactsBannerListener(this, frameLayout));
            mAdView.startAutoRefresh();
            mAdView.loadAd();

            interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", PlayFunFacts.this);
            interstitialAd.setListener(new HintPurchaseCallback(this, 25));
            if (interstitialAd != null) {
                interstitialAd.loadAd();
            }

        }
        // Set up outside the showAds check, so the rewarded ad loads even when the banner and
        // interstitial are off.
        rewardedAd = MaxRewardedAd.getInstance( "YOUR_REWARDED_AD_UNIT_ID", PlayFunFacts.this );
        rewardedAd.setListener(new RewardedAdRetryListener(this, 14));
        if (rewardedAd != null) {
            rewardedAd.loadAd();
        }

        // A null receiver only returns the current sticky connectivity broadcast.
        registerReceiver((BroadcastReceiver) null, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // Epoch milliseconds taken at the end of onCreate, so all the setup above happens before
        // this start time.
        startTime = System.currentTimeMillis();
    }

    public long startTime = 0L;
    public int retryAttempt;
    /**
     * Each ad object is checked for null before destroy. The banner and interstitial stay null
     * when showAds was false. The rewarded ad and the player are also set to null after release.
     */
    @Override
    public final void onDestroy() {
        if (mAdView != null)
        {
            mAdView.destroy();
        }

        if (interstitialAd != null)
        {
            interstitialAd.destroy();
        }

        if ( rewardedAd != null )
        {
            rewardedAd.destroy();
            rewardedAd = null;
        }
        if ( mediaPlayer != null )
        {
            mediaPlayer.release();
            mediaPlayer = null;
        }

        // Any exception from unregistering is printed and swallowed, so super.onDestroy below
        // still runs.
        try {
            unregisterReceiver(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();

    }

    public MediaPlayer mediaPlayer;

    /**
     * Copies the entry at currentFact into the image, title, detail and counter views. Code that
     * changes currentFact must call this afterwards to update the screen.
     */
    public final void updateFAct() {
        imgCar.setImageResource(IMAGES.get(currentFact));
        txtFact.setText(FActs.get(currentFact));
        txtFactDetail.setText(DETAILS.get(currentFact));
        txtPercentage.setText(currentFact +1 + " / " + FActs.size());
    }

    /**
     * Back opens a confirmation dialog instead of closing the screen. Returning true consumes the
     * key, so the default back handling does not run.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

                AlertDialog.Builder b = new AlertDialog.Builder(this);
                b.setIcon(R.mipmap.ic_launcher);
                b.setTitle(R.string.quit_round_title);
                b.setMessage(getString(R.string.quit_round_message));

                // A null listener means Cancel only dismisses the dialog. OK hands control to
                // FunFactsDialogListener.
                b.setNegativeButton(R.string.dialog_cancel, null);

                b.setPositiveButton(R.string.dialog_ok, new FunFactsDialogListener(this, 0));
                b.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Read again because the stored hint count may have changed while this screen was paused.
        hints = prefsFile.getInt("hints",maxHints);
        txtHints.setText(new StringBuilder().append("").append(hints).toString());
    }

}
