/*
 * Shows the stored best time and best answer count for each game mode. Each value is read from
 * shared preferences and passed to HintTextFormatter together with its view. Everything is read
 * once in onCreate, so the screen shows the stored values as they were when it opened and does not
 * update while open. A banner and an interstitial ad are created only while showAds is true, and
 * the back key shows the interstitial when one is ready before the screen finishes.
 */
package com.soldemex.car.brand.logo.quiz;

import listeners.RecordsChooseBannerListener;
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

public class RecordsChoose extends AppCompatActivity {

    public MaxAdView mAdView;
    /**
     * Stays null when showAds is false; onKeyDown checks for that before using it.
     */
    public MaxInterstitialAd interstitialAd;

    public int spareCount;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_records_choose);
        // These Chronometers only display stored durations; this activity never starts one.
        Chronometer carImageTime = findViewById(R.id.rec_car_image_time);
        Chronometer countryBrandTime = findViewById(R.id.rec_country_brand_time);
        Chronometer questionsTime = findViewById(R.id.rec_questions_time);
        Chronometer carModelTime = findViewById(R.id.rec_car_model_time);
        Chronometer f1QuestionTime = findViewById(R.id.rec_f1_question_time);
        Chronometer f1CircuitTime = findViewById(R.id.rec_f1_circuit_time);
        Chronometer f1ChampionsNumbersTime = findViewById(R.id.rec_f1_numbers_time);
        Chronometer f1ChampionsYearsTime = findViewById(R.id.rec_f1_years_time);
        Chronometer leMansTime = findViewById(R.id.rec_le_mans_time);
        Chronometer trueFalseTime = findViewById(R.id.rec_true_false_time);
        Chronometer playTimeTime = findViewById(R.id.rec_play_time_time);
        Chronometer noMistakesTime = findViewById(R.id.rec_no_mistakes_time);
        Chronometer freePlayTime = findViewById(R.id.rec_free_play_time);
        TextView carImageTxt = findViewById(R.id.rec_car_image_count);
        TextView countryBrandTxt = findViewById(R.id.rec_country_brand_count);
        TextView trueFalseTxt = findViewById(R.id.rec_true_false_count);
        TextView questionsTxt = findViewById(R.id.rec_questions_count);
        TextView carModelTxt = findViewById(R.id.rec_car_model_count);
        TextView f1QuestionTxt = findViewById(R.id.rec_f1_question_count);
        TextView f1ChampionsTxt = findViewById(R.id.rec_f1_numbers_count);
        TextView f1ChampionsYearTxt = findViewById(R.id.rec_f1_years_count);
        TextView f1CircuitTxt = findViewById(R.id.rec_f1_circuit_count);
        TextView leMansTxt = findViewById(R.id.rec_le_mans_count);
        TextView playTimeTxt = findViewById(R.id.rec_play_time_count);
        TextView noMistakesTxt = findViewById(R.id.rec_no_mistakes_count);
        TextView freePlayTxt = findViewById(R.id.rec_free_play_count);
        // The unlimited mode has a count view but no time view, so below it gets only a number.
        TextView unlimitedTxt = findViewById(R.id.rec_unlimited_count);

        ImageView backButton = findViewById(R.id.back_image);
        // Passes the integer 1 to BackButtonClickListener; RecordsWrite passes 2 to the same
        // class.
        backButton.setOnClickListener(new BackButtonClickListener(this, 1));
        // Every key read below must match, case included, the key the value was saved under in
        // this file.
        SharedPreferences prefsFile = getSharedPreferences("gfrghtd", MODE_PRIVATE);
        if (prefsFile.getBoolean("showAds",true)){
            mAdView = new MaxAdView("YOUR_BANNER_AD_UNIT_ID", this);
            FrameLayout frameLayout;
            frameLayout = findViewById(R.id.banner_frame);
            mAdView.setListener(new RecordsChooseBannerListener(this, frameLayout));
            mAdView.startAutoRefresh();
            mAdView.loadAd();

            interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", RecordsChoose.this);
            interstitialAd.setListener(new ActivityHolder2(this, 5));
            if (interstitialAd != null) {
                interstitialAd.loadAd();
            }
        }
        // Best times are read as longs and default to 0 when a key is missing, so a mode with no
        // stored time still gets a value passed.
        HintTextFormatter.setElapsedTime(prefsFile.getLong("carImageBestTime", 0), carImageTime);
        HintTextFormatter.setElapsedTime(prefsFile.getLong("f1QuestionBestTime", 0), f1QuestionTime);
        HintTextFormatter.setElapsedTime(prefsFile.getLong("f1ChampionsNumbersBestTime", 0), f1ChampionsNumbersTime);
        HintTextFormatter.setElapsedTime(prefsFile.getLong("f1ChampionsYearsBestTime", 0), f1ChampionsYearsTime);
        HintTextFormatter.setElapsedTime(prefsFile.getLong("f1CircuitBestTime", 0), f1CircuitTime);
        HintTextFormatter.setElapsedTime(prefsFile.getLong("leMansBestTime", 0), leMansTime);
        HintTextFormatter.setElapsedTime(prefsFile.getLong("countryBrandBestTime", 0), countryBrandTime);
        HintTextFormatter.setElapsedTime(prefsFile.getLong("questionsBestTime", 0), questionsTime);
        HintTextFormatter.setElapsedTime(prefsFile.getLong("carModelBestTime", 0), carModelTime);
        HintTextFormatter.setElapsedTime(prefsFile.getLong("trueFalseBestTime", 0), trueFalseTime);
        HintTextFormatter.setElapsedTime(prefsFile.getLong("playTimeBestTime", 0), playTimeTime);
        HintTextFormatter.setElapsedTime(prefsFile.getLong("noMistakesBestTime", 0), noMistakesTime);
        HintTextFormatter.setElapsedTime(prefsFile.getLong("freePlayBestTime", 0), freePlayTime);

        // Answer counts are ints that default to 0, each passed with an empty string as the second
        // argument. Preference keys are case-sensitive, and the car-image count key starts with an
        // upper-case C, unlike its time key.
        HintTextFormatter.setNumberText(prefsFile.getInt("CarImageRecordAnswer", 0), "", carImageTxt);
        HintTextFormatter.setNumberText(prefsFile.getInt("f1QuestionsRecordAnswer", 0), "", f1QuestionTxt);
        HintTextFormatter.setNumberText(prefsFile.getInt("f1ChampionsNumbersRecordAnswer", 0), "", f1ChampionsTxt);
        HintTextFormatter.setNumberText(prefsFile.getInt("f1ChampionsYearsRecordAnswer", 0), "", f1ChampionsYearTxt);
        HintTextFormatter.setNumberText(prefsFile.getInt("f1CircuitRecordAnswer", 0), "", f1CircuitTxt);
        HintTextFormatter.setNumberText(prefsFile.getInt("leMansRecordAnswer", 0), "", leMansTxt);
        HintTextFormatter.setNumberText(prefsFile.getInt("countryBrandRecordAnswer", 0), "", countryBrandTxt);
        HintTextFormatter.setNumberText(prefsFile.getInt("questionsRecordAnswer", 0), "", questionsTxt);
        HintTextFormatter.setNumberText(prefsFile.getInt("carModelRecordAnswer", 0), "", carModelTxt);
        HintTextFormatter.setNumberText(prefsFile.getInt("trueFalseRecordAnswer", 0), "", trueFalseTxt);
        HintTextFormatter.setNumberText(prefsFile.getInt("playTimeRecordAnswer", 0), "", playTimeTxt);
        HintTextFormatter.setNumberText(prefsFile.getInt("noMistakesRecordAnswer", 0), "", noMistakesTxt);
        HintTextFormatter.setNumberText(prefsFile.getInt("freePlayRecordAnswer", 0), "", freePlayTxt);
        HintTextFormatter.setNumberText(prefsFile.getInt("unlimitedRecordAnswer", 0), "", unlimitedTxt);

    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {

        // An interstitial that exists and is ready is shown. finish() then runs in every case,
        // including when showAds was false and no interstitial exists, and returning true skips
        // the default back handling.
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
        // The banner exists only when showAds was true, hence the null check.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
}
