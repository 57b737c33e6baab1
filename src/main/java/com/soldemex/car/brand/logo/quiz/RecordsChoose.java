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

/**
 * Shows the stored best time and record answer count for each mode, read from the "gfrghtd"
 * preferences.
 */
public class RecordsChoose extends AppCompatActivity {

    public MaxAdView mAdView;
    public MaxInterstitialAd interstitialAd;

    public int spareCount;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_records_choose);
        Chronometer carImageTime = findViewById(2131361799);
        Chronometer countryBrandTime = findViewById(2131361803);
        Chronometer questionsTime = findViewById(2131361817);
        Chronometer carModelTime = findViewById(2131361801);
        Chronometer f1QuestionTime = findViewById(2131361811);
        Chronometer f1CircuitTime = findViewById(2131361809);
        Chronometer f1ChampionsNumbersTime = findViewById(2131361805);
        Chronometer f1ChampionsYearsTime = findViewById(2131361807);
        Chronometer leMansTime = findViewById(2131361797);
        Chronometer trueFalseTime = findViewById(2131361821);
        Chronometer playTimeTime = findViewById(2131361819);
        Chronometer noMistakesTime = findViewById(2131361816);
        Chronometer freePlayTime = findViewById(2131361813);
        TextView carImageTxt = findViewById(2131361800);
        TextView countryBrandTxt = findViewById(2131361804);
        TextView trueFalseTxt = findViewById(2131361822);
        TextView questionsTxt = findViewById(2131361818);
        TextView carModelTxt = findViewById(2131361802);
        TextView f1QuestionTxt = findViewById(2131361812);
        TextView f1ChampionsTxt = findViewById(2131361806);
        TextView f1ChampionsYearTxt = findViewById(2131361808);
        TextView f1CircuitTxt = findViewById(2131361810);
        TextView leMansTxt = findViewById(2131361798);
        TextView playTimeTxt = findViewById(2131361820);
        TextView noMistakesTxt = findViewById(2131361815);
        TextView freePlayTxt = findViewById(2131361814);
        TextView unlimitedTxt = findViewById(2131361823);

        ImageView backButton = findViewById(2131362310);
        backButton.setOnClickListener(new BackButtonClickListener(this, 1));
        SharedPreferences prefsFile = getSharedPreferences("gfrghtd", MODE_PRIVATE);
        // The banner and interstitial are created only when "showAds" is true, which is the
        // default when the key is absent.
        if (prefsFile.getBoolean("showAds",true)){
            mAdView = new MaxAdView("YOUR_BANNER_AD_UNIT_ID", this);
            FrameLayout frameLayout;
            frameLayout = findViewById(2131362002);
            mAdView.setListener(new RecordsChooseBannerListener(this, frameLayout));
            mAdView.startAutoRefresh();
            mAdView.loadAd();

            interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", RecordsChoose.this);
            interstitialAd.setListener(new ActivityHolder2(this, 5));
            if (interstitialAd != null) {
                interstitialAd.loadAd();
            }
        }
        // A mode that was never played reads 0 for its best time.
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

        // These preference keys are case-sensitive. "CarImageRecordAnswer" starts with a capital
        // C, unlike "carImageBestTime" above, and must match the spelling used wherever the record
        // is saved. "unlimitedRecordAnswer" has a count but no best time.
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

        // interstitialAd is null when "showAds" is false. Every branch reaches finish(), and the
        // key is always consumed, so Back never falls through to the default handling.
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
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
}
