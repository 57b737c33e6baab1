/*
 * Shows statistics read from the Write-suffixed keys of the "gfrghtd" preferences: one
 * solved-level count, five mode times plus playTimeWrite, and their sum on a separate chronometer.
 * hints and hintsUsed use the same unsuffixed keys as StatisticsChoose, so both screens read the
 * same hint counts. Ads follow the same showAds flag. The back key shows a ready interstitial and
 * then finishes, and onDestroy releases the banner.
 */
package com.soldemex.car.brand.logo.quiz;

import app.quiz.listeners.BackButtonClickListener;
import app.quiz.listeners.ActivityHolder2;
import app.quiz.listeners.StatisticsWriteBannerListener;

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

public class StatisticsWrite extends AppCompatActivity {
	/**
	 * Null unless showAds is true, and onDestroy skips destroy() in that case.
	 */
	public MaxAdView adView;
	public MaxInterstitialAd interstitialAd;
	public int count;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_statistics_write);

		TextView hintsView = (TextView) findViewById(R.id.hintsView);
		TextView hintsUsedView = (TextView) findViewById(R.id.hintsUsedView);

		TextView solved1 = (TextView) findViewById(R.id.solved1);

		Chronometer playCountryBrandTime = (Chronometer) findViewById(R.id.playCountryBrandTime);
		Chronometer playLevelsTime = (Chronometer) findViewById(R.id.playLevelsTime);
		Chronometer playNoMistakes = (Chronometer) findViewById(R.id.playNoMistakes);
		Chronometer playFreePlay = (Chronometer) findViewById(R.id.playFreePlay);
		Chronometer playUnlimited = (Chronometer) findViewById(R.id.playUnlimited);


		Chronometer timeOfPlay = (Chronometer) findViewById(R.id.timeOfPlay);
		Chronometer totalPlayTimeView = (Chronometer) findViewById(R.id.numberOfTimes);
		ImageView backButton = (ImageView) findViewById(R.id.back_button);
		// Constructed with 4, where StatisticsChoose passes 3.
		backButton.setOnClickListener(new BackButtonClickListener(this,4));

		SharedPreferences sharedPreferences = getSharedPreferences("gfrghtd",MODE_PRIVATE);

		boolean ads = sharedPreferences.getBoolean("showAds",true);
		if (ads) {
			adView = new MaxAdView("YOUR_BANNER_AD_UNIT_ID",this);
			FrameLayout bannerContainer = (FrameLayout) findViewById(R.id.bannerStatistics);
			adView.setListener(new StatisticsWriteBannerListener(this,bannerContainer));
			adView.startAutoRefresh();
			adView.loadAd();
			interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID",this);
			// ActivityHolder2 gets 11 here and 10 in StatisticsChoose.
			interstitialAd.setListener(new ActivityHolder2(this,11));
			if(interstitialAd !=null)
			{
				interstitialAd.loadAd();
			}
		}


		// Retrieve statistics
		int hints = sharedPreferences.getInt("hints", 20);
		String s1 = "";
		HintTextFormatter.setNumberText(hints,s1,hintsView);
		int hintsUsed = sharedPreferences.getInt("hintsUsed", 0);
		HintTextFormatter.setNumberText(hintsUsed,s1,hintsUsedView);
		// Displayed as the stored count plus 1, so 0 solved levels shows "1".
		int numberOfSolvedLevels = sharedPreferences.getInt("numberOfSolvedLevelsWrite", 0);
		solved1.setText(numberOfSolvedLevels+1+s1);

		// Each time is used as milliseconds, since it becomes a chronometer base offset; a missing
		// key gives 0.
		long playCountryBrandT = sharedPreferences.getLong("playCountryBrandTimeWrite", 0);
		HintTextFormatter.setElapsedBase(playCountryBrandT,playCountryBrandTime);
		long playLevelsT = sharedPreferences.getLong("playLevelsTimeWrite", 0);
		HintTextFormatter.setElapsedBase(playLevelsT,playLevelsTime);
		long playNoMistakesT = sharedPreferences.getLong("playNoMistakesWrite", 0);
		HintTextFormatter.setElapsedBase(playNoMistakesT,playNoMistakes);
		long playFreePlayT = sharedPreferences.getLong("playFreePlayWrite", 0);
		HintTextFormatter.setElapsedBase(playFreePlayT,playFreePlay);
		long playUnlimitedT = sharedPreferences.getLong("playUnlimitedWrite", 0);
		HintTextFormatter.setElapsedBase(playUnlimitedT,playUnlimited);
		long playTime = sharedPreferences.getLong("playTimeWrite", 0);
		// A base of now minus playTimeWrite makes this unstarted chronometer display that
		// duration. For example, 90000 shows 01:30.
		timeOfPlay.setBase(SystemClock.elapsedRealtime() - playTime);
		// Only these six times are summed. For example, playTime 60000 plus playLevelsT 45000
		// gives 105000, which totalPlayTimeView shows as 01:45.
		long total = playTime+playFreePlayT+playNoMistakesT+playCountryBrandT+playLevelsT+playUnlimitedT;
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
