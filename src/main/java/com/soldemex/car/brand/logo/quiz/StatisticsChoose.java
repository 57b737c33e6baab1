/*
 * Shows saved quiz statistics, reading every value once in onCreate from the "gfrghtd"
 * SharedPreferences file and writing nothing back. Hint counts and solved-level counts go to text
 * views. Each stored per-mode time is treated as milliseconds and set on its own chronometer, and
 * the sum of all of them is shown on a separate chronometer. When the "showAds" flag is true or
 * absent, a banner and an interstitial are created and loaded. The back key then shows the
 * interstitial if it is ready before finishing, and onDestroy releases the banner.
 */
package com.soldemex.car.brand.logo.quiz;

import app.quiz.listeners.BackButtonClickListener;
import app.quiz.listeners.ActivityHolder2;
import app.quiz.listeners.StatisticsChooseBannerListener;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.quiz.util.HintTextFormatter;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;

public class StatisticsChoose extends AppCompatActivity {
	/**
	 * Assigned only inside the showAds branch of onCreate, so it stays null when ads are off;
	 * onDestroy checks for that before destroying it.
	 */
	public MaxAdView adView;
	/**
	 * Same lifetime as adView: it is non-null only when ads are on, so onKeyDown goes straight to
	 * finish() when it is null.
	 */
	public MaxInterstitialAd interstitialAd;
	public int count;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_statistics_choose);

		TextView hintsView = (TextView) findViewById(R.id.hintsView);
		TextView hintsUsedView = (TextView) findViewById(R.id.hintsUsedView);

		TextView solved1 = (TextView) findViewById(R.id.solved1);
		TextView solved2 = (TextView) findViewById(R.id.solved2);

		Chronometer playCountryBrandTime = (Chronometer) findViewById(R.id.playCountryBrandTime);
		Chronometer playLevelsTime = (Chronometer) findViewById(R.id.playLevelsTime);
		Chronometer playQuestionsTime = (Chronometer) findViewById(R.id.playQuestionsTime);
		Chronometer playCarImageTime = (Chronometer) findViewById(R.id.playCarImageTime);
		Chronometer playF1TeamDriversTime = (Chronometer) findViewById(R.id.playF1TeamDriversTime);
		Chronometer playF1QuestionTime = (Chronometer) findViewById(R.id.playF1QuestionTime);
		Chronometer playF1ChampionsNumbersTime = (Chronometer) findViewById(R.id.playF1ChampionsNumbersTime);
		Chronometer playF1ChampionsYearsTime = (Chronometer) findViewById(R.id.playF1ChampionsYearsTime);
		Chronometer playF1CircuitsTime = (Chronometer) findViewById(R.id.playF1CircuitsTime);
		Chronometer play24HoursTime = (Chronometer) findViewById(R.id.play24HoursTime);
		Chronometer playCarModelTime = (Chronometer) findViewById(R.id.playCarModelTime);
		Chronometer playTrueFalseTime = (Chronometer) findViewById(R.id.playTrueFalseTime);
		Chronometer playNoMistakes = (Chronometer) findViewById(R.id.playNoMistakes);
		Chronometer playFreePlay = (Chronometer) findViewById(R.id.playFreePlay);
		Chronometer playUnlimited = (Chronometer) findViewById(R.id.playUnlimited);


		Chronometer timeOfPlay = (Chronometer) findViewById(R.id.timeOfPlay);
		Chronometer totalPlayTimeView = (Chronometer) findViewById(R.id.numberOfTimes);
		ImageView backButton = (ImageView) findViewById(R.id.back_button);
		backButton.setOnClickListener(new BackButtonClickListener(this,3));

		// Every statistic and the ad flag come from this one private file. Keys missing from it
		// fall back to the defaults in each get call, so a fresh install reads 20 hints, 0 hints
		// used, 0 solved levels and zero for every time.
		SharedPreferences sharedPreferences = getSharedPreferences("gfrghtd",MODE_PRIVATE);


		// A missing key counts as true, so ads stay on until false is stored under showAds.
		boolean ads = sharedPreferences.getBoolean("showAds",true);
		if (ads) {
			adView = new MaxAdView("YOUR_BANNER_AD_UNIT_ID",this);
			FrameLayout bannerContainer = (FrameLayout) findViewById(R.id.bannerStatistics);
			// adView is never added to bannerContainer in this method; the container is only
			// handed to the listener.
			adView.setListener(new StatisticsChooseBannerListener(this,bannerContainer));
			adView.startAutoRefresh();
			adView.loadAd();
			// Loaded in onCreate because onKeyDown shows it only if isReady() is already true when
			// back is pressed.
			interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID",this);
			interstitialAd.setListener(new ActivityHolder2(this,10));
			if(interstitialAd !=null)
			{
				interstitialAd.loadAd();
			}
		}



		// Retrieve statistics
		int hints = sharedPreferences.getInt("hints", 20);
		// The empty suffix turns an int sum into a String when it is appended, which setText
		// needs.
		String s1 = "";
		HintTextFormatter.setNumberText(hints,s1,hintsView);
		int hintsUsed = sharedPreferences.getInt("hintsUsed", 0);
		HintTextFormatter.setNumberText(hintsUsed,s1,hintsUsedView);
		int numberOfSolvedLevels = sharedPreferences.getInt("numberOfSolvedLevels", 0);
		// This is evaluated left to right as (count + 1) + "", so a stored 4 is displayed as "5"
		// and a missing key as "1".
		solved1.setText(numberOfSolvedLevels+1+s1);
		int numberOfF1SolvedLevels = sharedPreferences.getInt("numberOfSolvedLevels_F1", 0);
		// Uses the same +1 display rule, but reads the separate numberOfSolvedLevels_F1 counter.
		solved2.setText(numberOfF1SolvedLevels+1+s1);
		// Each mode time is read as a long defaulting to 0 and passed with its chronometer to
		// HintTextFormatter.setElapsedBase. The raw value is also kept for the total below.
		long playCountryBrandT = sharedPreferences.getLong("playCountryBrandTime", 0);
		HintTextFormatter.setElapsedBase(playCountryBrandT,playCountryBrandTime);
		long playLevelsT = sharedPreferences.getLong("playLevelsTime", 0);
		HintTextFormatter.setElapsedBase(playLevelsT,playLevelsTime);
		long playCarImageT = sharedPreferences.getLong("playCarImageTime", 0);
		HintTextFormatter.setElapsedBase(playCarImageT,playCarImageTime);
		long playF1TeamDriversT = sharedPreferences.getLong("playF1TeamDriversTime", 0);
		HintTextFormatter.setElapsedBase(playF1TeamDriversT,playF1TeamDriversTime);
		long playF1QuestionT = sharedPreferences.getLong("playF1QuestionTime", 0);
		HintTextFormatter.setElapsedBase(playF1QuestionT,playF1QuestionTime);
		long playF1ChampionsNumbersT = sharedPreferences.getLong("playF1ChampionsNumbersTime", 0);
		HintTextFormatter.setElapsedBase(playF1ChampionsNumbersT,playF1ChampionsNumbersTime);
		long playF1ChampionsYearsT = sharedPreferences.getLong("playF1ChampionsYearsTime", 0);
		HintTextFormatter.setElapsedBase(playF1ChampionsYearsT,playF1ChampionsYearsTime);
		long playF1CircuitsT = sharedPreferences.getLong("playF1CircuitsTime", 0);
		HintTextFormatter.setElapsedBase(playF1CircuitsT,playF1CircuitsTime);
		// For play24HoursTime
		long play24HoursT = sharedPreferences.getLong("play24HoursTime", 0);
		HintTextFormatter.setElapsedBase(play24HoursT,play24HoursTime);
		long playQuestionsT = sharedPreferences.getLong("playQuestionsTime", 0);
		HintTextFormatter.setElapsedBase(playQuestionsT,playQuestionsTime);
		long playCarModelT = sharedPreferences.getLong("playCarModelTime", 0);
		HintTextFormatter.setElapsedBase(playCarModelT,playCarModelTime);
		long playTrueFalseT = sharedPreferences.getLong("playTrueFalseTime", 0);
		HintTextFormatter.setElapsedBase(playTrueFalseT,playTrueFalseTime);
		long playNoMistakesT = sharedPreferences.getLong("playNoMistakes", 0);
		HintTextFormatter.setElapsedBase(playNoMistakesT,playNoMistakes);
		long playFreePlayT = sharedPreferences.getLong("playFreePlay", 0);
		HintTextFormatter.setElapsedBase(playFreePlayT,playFreePlay);
		long playUnlimitedT = sharedPreferences.getLong("playUnlimited", 0);
		HintTextFormatter.setElapsedBase(playUnlimitedT,playUnlimited);
		long playTime = sharedPreferences.getLong("playTime", 0);
		// A Chronometer shows the current time minus its base, so a base of now minus playTime
		// makes it display playTime. For example, 125000 reads 02:05. The chronometer is never
		// started here, so the figure does not tick.
		timeOfPlay.setBase(SystemClock.elapsedRealtime() - playTime);
		// Sum of every per-mode time plus playTime. With playTime 60000, playLevelsT 30000 and the
		// rest 0, totalPlayTimeView shows 01:30. A new mode timer counts in this total only if it is
		// added here.
		long total = play24HoursT+playF1CircuitsT+playF1ChampionsNumbersT+playF1ChampionsYearsT+
				playF1QuestionT+playF1TeamDriversT+playTime+playCarImageT+playFreePlayT+
				playNoMistakesT+playCountryBrandT+playLevelsT+playQuestionsT+playCarModelT+
				playUnlimitedT+playTrueFalseT;
		totalPlayTimeView.setBase(SystemClock.elapsedRealtime()-total);

	}
	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(interstitialAd!=null) {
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
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

}
