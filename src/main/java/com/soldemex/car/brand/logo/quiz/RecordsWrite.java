/*
 * Shows stored best times and best answer counts for four modes plus an unlimited count. It
 * follows the same pattern as RecordsChoose, but every key ends in "Write". Values are read once
 * in onCreate from the shared preferences file and passed to HintTextFormatter with their views.
 * Ads load only while showAds is true, and the back key shows the interstitial when ready before
 * finishing.
 */
package com.soldemex.car.brand.logo.quiz;

import app.quiz.listeners.RecordsBannerAdListener;
import app.quiz.listeners.BackButtonClickListener;
import app.quiz.listeners.ActivityHolder2;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.quiz.util.HintTextFormatter;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;

public class RecordsWrite extends AppCompatActivity {

    public MaxAdView mAdView;
    public MaxInterstitialAd interstitialAd;

    public int spareCount;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_records_write);

        Chronometer countryBrandTime = findViewById(R.id.rec_country_brand_time);
        Chronometer playTimeTime = findViewById(R.id.rec_play_time_time);
        Chronometer noMistakesTime = findViewById(R.id.rec_no_mistakes_time);
        Chronometer freePlayTime = findViewById(R.id.rec_free_play_time);
        TextView countryBrandTxt = findViewById(R.id.rec_country_brand_count);
        TextView playTimeTxt = findViewById(R.id.rec_play_time_count);
        TextView noMistakesTxt = findViewById(R.id.rec_no_mistakes_count);
        TextView freePlayTxt = findViewById(R.id.rec_free_play_count);
        TextView unlimitedTxt = findViewById(R.id.rec_unlimited_count);

        ImageView backButton = findViewById(R.id.back_image);
        // Passes the integer 2 to BackButtonClickListener; RecordsChoose passes 1 to the same
        // class.
        backButton.setOnClickListener(new BackButtonClickListener(this, 2));

        SharedPreferences prefsFile = getSharedPreferences("gfrghtd", MODE_PRIVATE);
        if (prefsFile.getBoolean("showAds",true)){
            mAdView = new MaxAdView("YOUR_BANNER_AD_UNIT_ID", this);
            FrameLayout frameLayout;
            frameLayout = findViewById(R.id.banner_frame);
            mAdView.setListener(new RecordsBannerAdListener(this, frameLayout));
            mAdView.startAutoRefresh();
            mAdView.loadAd();
            // Created only inside the showAds branch, so it stays null otherwise, and back then
            // simply finishes.
            interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", RecordsWrite.this);
            interstitialAd.setListener(new ActivityHolder2(this, 6));
            if (interstitialAd != null) {
                interstitialAd.loadAd();
            }
            }

        // Each time defaults to 0 when its key is missing. Keys are case-sensitive and must match
        // the stored ones exactly.
        HintTextFormatter.setElapsedTime(prefsFile.getLong("countryBrandBestTimeWrite", 0), countryBrandTime);
        HintTextFormatter.setElapsedTime(prefsFile.getLong("playTimeBestTimeWrite", 0), playTimeTime);
        HintTextFormatter.setElapsedTime(prefsFile.getLong("noMistakesBestTimeWrite", 0), noMistakesTime);
        HintTextFormatter.setElapsedTime(prefsFile.getLong("freePlayBestTimeWrite", 0), freePlayTime);

        // Counts also default to 0. unlimitedTxt gets only a count; it has no matching time view.
        HintTextFormatter.setNumberText(prefsFile.getInt("countryBrandRecordAnswerWrite", 0), "", countryBrandTxt);
        HintTextFormatter.setNumberText(prefsFile.getInt("playTimeRecordAnswerWrite", 0), "", playTimeTxt);
        HintTextFormatter.setNumberText(prefsFile.getInt("noMistakesRecordAnswerWrite", 0), "", noMistakesTxt);
        HintTextFormatter.setNumberText(prefsFile.getInt("freePlayRecordAnswerWrite", 0), "", freePlayTxt);
        HintTextFormatter.setNumberText(prefsFile.getInt("unlimitedRecordAnswerWrite", 0), "", unlimitedTxt);

    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {

        // Shows the interstitial only if it exists and is ready. finish() runs after either way,
        // and true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (interstitialAd != null) {
                if (interstitialAd.isReady()) {
                    interstitialAd.showAd();
                } else {
                    finish();
                }
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onDestroy() {
        // The banner is null when showAds was false, hence the check.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
}
