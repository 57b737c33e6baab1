/*
 * Runs a picture quiz in which a shuffled car image is shown with four name buttons, exactly one
 * of them right. onCreate reads settings and counters from shared preferences, builds two parallel
 * lists of names and drawable ids, shuffles them together and calls loadQuestion for the entry at
 * currentIndex. loadQuestion fills the buttons and records which slot is correct in correctVar,
 * which onOptionChosen then compares against the tapped slot to count the answer and colour the
 * buttons. Ads are created in onCreate and released with the media player in onDestroy, while
 * onResume refreshes the hint count and the back key asks before leaving.
 */
package com.soldemex.car.brand.logo.quiz;

import app.hints.HintPurchaseCallback;

import app.quiz.listeners.AnswerTimer;
import listeners.BannerAdListener;
import app.quiz.listeners.PlayCarImageMenuListener;
import app.quiz.listeners.PlayCarImageResultListener;
import app.quiz.listeners.RewardedAdRetryListener;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import android.app.AlertDialog;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;

import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public class PlayCarImage extends AppCompatActivity {

    /**
     * Fallback hint count used by both onCreate and onResume when preferences hold no "hints"
     * value.
     */
    public final int defaultHints = 20;

    public SharedPreferences preferences;
    public Intent intent;
    /**
     * Parallel lists: carNames.get(i) is the label for carImages.get(i), so any change must keep
     * both the same length and order.
     */
    public ArrayList<String> carNames;
    public ArrayList<Integer> carImages;
    /**
     * Index into the shuffled lists of the question on screen; loadQuestion reads it and the
     * progress text shows it plus one.
     */
    public int currentIndex = 0;

    public TextView progressText;
    public Button optionButton1;
    public Button optionButton2;
    public Button optionButton3;
    public Button optionButton4;
    public ImageView logoImageView;
    public ImageView carImageView;
    public ImageView secondImageView;
    /**
     * Slot numbers 0 to 3 of the buttons holding the first and second wrong names; the slot of the
     * third wrong name is not stored.
     */
    public int firstWrongButton;
    public int secondWrongButton;
    public boolean isSoundOn;
    public int hints;
    public boolean isVibrationOn;
    public TextView hintsTextView;
    public int hintsUsed;

    public Vibrator v;
    public String leagueName;
    /**
     * Gate for onOptionChosen: the first pick clears it so later taps on the same question are
     * ignored; nothing in this class sets it back to true.
     */
    public Boolean canClick = true;
    /**
     * correctVar is the button slot 0 to 3 with the right name, while firstVar, secondVar and
     * thirdVar are list indices of three distinct wrong names.
     */
    public int correctVar, firstVar, secondVar, thirdVar;
    public int correctCount = 0;
    public long startTime = 0;
    public long playTime;
    /**
     * Read with a very large default so a stored value exists to compare against even before any
     * best time is saved; this class only reads it.
     */
    public long bestTime;
    public MediaPlayer mediaPlayer;
    public Random random;
    public AlertDialog alertDialog;
    public static final int RESULT_NONE = 0;
    public MaxAdView maxAdView; // Applovin AdView
    public MaxInterstitialAd interstitialAd; // Applovin interstitial
    public MaxRewardedAd rewardedAd; // Applovin rewarded
    /**
     * Reset to 0 on every pick in onOptionChosen.
     */
    public int removeHintCount = 0;
    public int adRetryCount = 0;
    public int retryAttempt = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.play_activity_car_image);

        optionButton1 = findViewById(R.id.optionButton1);
        optionButton2 = findViewById(R.id.optionButton2);
        optionButton3 = findViewById(R.id.optionButton3);
        optionButton4 = findViewById(R.id.optionButton4);
        logoImageView = findViewById(R.id.logoImageView);
        secondImageView = findViewById(R.id.secondImageView);
        carImageView = findViewById(R.id.carImageView);
        progressText = findViewById(R.id.progressText);
        hintsTextView = findViewById(R.id.hintsTextView);

        leagueName = getIntent().getStringExtra("league");
        preferences = getSharedPreferences("gfrghtd", MODE_PRIVATE);
        // The hint count is shown at once and read again in onResume, so changes made while the
        // activity was paused are picked up.
        hints = preferences.getInt("hints", defaultHints);
        hintsTextView.setText(""+hints);
        hintsUsed = preferences.getInt("hintsUsed", 0);
        isSoundOn = preferences.getBoolean("isSoundOn", true);
        isVibrationOn = preferences.getBoolean("isVibrationOn", true);
        playTime = preferences.getLong("playCarImageTime", 0);
        bestTime = preferences.getLong("carImageBestTime", 1000000000);
        // One player is reused for every answer sound; MediaPlayer.create can return null, which
        // is why onOptionChosen and onDestroy check for null.
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.correctsound);
        v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        carNames = new ArrayList<>();
        carImages = new ArrayList<>();

        // Entry i here must describe the drawable added at position i in the next block; both
        // blocks add 50 entries.
        carNames.add("abarth");
        carNames.add("alfa romeo giulia");
        carNames.add("aston martin vanquish");
        carNames.add("audi rs6");
        carNames.add("bentley bentayga");
        carNames.add("bmw x5");
        carNames.add("bugatti chiron");
        carNames.add("cadillac escalade");
        carNames.add("chevrolet camaro");
        carNames.add("citroen c4");
        carNames.add("dacia duster");
        carNames.add("dodge challenger");
        carNames.add("ferrari 458");
        carNames.add("fiat 500");
        carNames.add("gmc yukon");
        carNames.add("honda civic");
        carNames.add("hyundai tucson");
        carNames.add("jaguar f-pace");
        carNames.add("jeep wrangler");
        carNames.add("kia stinger");
        carNames.add("lamborghini huracán");
        carNames.add("land rover defender");
        carNames.add("lexus rx350");
        carNames.add("maserati ghibli");
        carNames.add("mazda cx3");
        carNames.add("mclaren 720s");
        carNames.add("mercedes s class");
        carNames.add("mini cooper");
        carNames.add("mitsubishi outlander");
        carNames.add("nissan qashqai");
        carNames.add("opel corsa");
        carNames.add("peugeot 208");
        carNames.add("porsche 911");
        carNames.add("renault megane");
        carNames.add("rolls royce ghost");
        carNames.add("ford branco");
        carNames.add("seat leon");
        carNames.add("skoda octavia");
        carNames.add("subaru forester");
        carNames.add("suzuki swift");
        carNames.add("tesla model x");
        carNames.add("toyota yaris");
        carNames.add("volkswagen golf 8");
        carNames.add("volvo xc90");
        carNames.add("lamborghini urus");
        carNames.add("audi q8");
        carNames.add("audi a3");
        carNames.add("bmw m3");
        carNames.add("bmw x6");
        carNames.add("mercedes g class");

        carImages.add(R.drawable.abarth);
        carImages.add(R.drawable.alfaromeo);
        carImages.add(R.drawable.astonmartin);
        carImages.add(R.drawable.audi);
        carImages.add(R.drawable.bentley);
        carImages.add(R.drawable.bmw);
        carImages.add(R.drawable.bugatti);
        carImages.add(R.drawable.cadillac);
        carImages.add(R.drawable.chevrolet);
        carImages.add(R.drawable.citroen);
        carImages.add(R.drawable.dacia);
        carImages.add(R.drawable.dodge);
        carImages.add(R.drawable.ferrari);
        carImages.add(R.drawable.fiat);
        carImages.add(R.drawable.gmc);
        carImages.add(R.drawable.honda);
        carImages.add(R.drawable.hyundai);
        carImages.add(R.drawable.jaguar);
        carImages.add(R.drawable.jeep);
        carImages.add(R.drawable.kia);
        carImages.add(R.drawable.lamborghini);
        carImages.add(R.drawable.landrover);
        carImages.add(R.drawable.lexus);
        carImages.add(R.drawable.maserati);
        carImages.add(R.drawable.mazda);
        carImages.add(R.drawable.mclaren);
        carImages.add(R.drawable.mercedes);
        carImages.add(R.drawable.mini);
        carImages.add(R.drawable.mitsubishi);
        carImages.add(R.drawable.nissan);
        carImages.add(R.drawable.opel);
        carImages.add(R.drawable.peugeot);
        carImages.add(R.drawable.porsche);
        carImages.add(R.drawable.renault);
        carImages.add(R.drawable.rollsroyce);
        carImages.add(R.drawable.ford);
        carImages.add(R.drawable.seat);
        carImages.add(R.drawable.skoda);
        carImages.add(R.drawable.subaru);
        carImages.add(R.drawable.suzuki);
        carImages.add(R.drawable.tesla);
        carImages.add(R.drawable.toyota);
        carImages.add(R.drawable.volkswagen);
        carImages.add(R.drawable.volvo);
        carImages.add(R.drawable.lamborghinierror);
        carImages.add(R.drawable.audierror);
        carImages.add(R.drawable.seaterror);
        carImages.add(R.drawable.bmwm4error);
        carImages.add(R.drawable.bmwx6error);
        carImages.add(R.drawable.mercedesg);

        // Shuffle images and names together so they stay paired
        Random rand = ThreadLocalRandom.current();
        // Fisher–Yates shuffle: for each i from the last index down to 1, position i is swapped
        // with a random index in 0..i, and the same index is used for both lists so each name
        // stays with its image; with 50 entries the first step draws from 0..49.
        for (int i = carImages.size() - 1; i > 0; i--) {
            int index = rand.nextInt(i + 1);
            Integer a = carImages.get(index);
            assert a != null;
            carImages.set(index, carImages.get(i));
            carImages.set(i, a);

            String tmp = carNames.get(index);
            carNames.set(index, carNames.get(i));
            carNames.set(i, tmp);
        }

        // currentIndex starts at 0, so the first question shows "1 / 50".
        progressText.setText((currentIndex+1)+" / "+carNames.size());

        random = new Random();

        // Must come after the shuffle and after random is created, because it reads both lists at
        // currentIndex and draws from random.
        loadQuestion();

        // Codes 0 to 3 match the slot numbers loadQuestion stores in correctVar; codes 4 to 6 go
        // to the hint counter and the two image views.
        optionButton1.setOnClickListener(new PlayCarImageMenuListener(this, 0));
        optionButton2.setOnClickListener(new PlayCarImageMenuListener(this, 1));
        optionButton3.setOnClickListener(new PlayCarImageMenuListener(this, 2));
        optionButton4.setOnClickListener(new PlayCarImageMenuListener(this, 3));
        hintsTextView.setOnClickListener(new PlayCarImageMenuListener(this, 4));
        secondImageView.setOnClickListener(new PlayCarImageMenuListener(this, 5));
        logoImageView.setOnClickListener(new PlayCarImageMenuListener(this, 6));

        // Banner and interstitial are built only when showAds is true, so they can stay null,
        // which is why onDestroy checks them for null.
        boolean showAds = preferences.getBoolean("showAds", true);
        if (showAds) {
            // Init Applovin MAX
            maxAdView = new MaxAdView("YOUR_BANNER_AD_UNIT_ID", this);
            FrameLayout adContainer = findViewById(R.id.bannerAdContainer);
            maxAdView.setListener(new BannerAdListener(this, adContainer));
            maxAdView.startAutoRefresh();
            maxAdView.loadAd();

            interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", this);
            interstitialAd.setListener(new HintPurchaseCallback(this, 20));
            if (interstitialAd != null) interstitialAd.loadAd();
        }

        // The rewarded ad is set up whatever showAds says.
        rewardedAd = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", this);
        rewardedAd.setListener(new RewardedAdRetryListener(this, 9));
        if (rewardedAd != null) rewardedAd.loadAd();

        registerReceiver(null, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        // Taken last so that setup time is not counted as play time.
        startTime = System.currentTimeMillis();
    }


    /**
     * Fills the image and four buttons for currentIndex: three do-while loops draw distinct wrong
     * indices by rejection, which needs at least four names or a loop never ends, then the correct
     * name and the first two wrong names go into distinct random slots and the last slot is worked
     * out.
     */
    public final void loadQuestion() {
        carImageView.setImageResource(carImages.get(currentIndex));

        do { firstVar = random.nextInt(carNames.size()); } while (firstVar == currentIndex);

        do { secondVar = random.nextInt(carNames.size()); } while (secondVar == currentIndex || secondVar == firstVar);

        do { thirdVar = random.nextInt(carNames.size()); } while (thirdVar == currentIndex || thirdVar == secondVar || thirdVar == firstVar);

        // Slot for the correct name; correctVar keeps it so onOptionChosen can judge the pick.
        int firstOptionIndex = random.nextInt(4);
        if (firstOptionIndex == 0) {
            optionButton1.setText(carNames.get(currentIndex));
            correctVar = 0;
        } else if (firstOptionIndex == 1) {
            optionButton2.setText(carNames.get(currentIndex));
            correctVar = 1;
        } else if (firstOptionIndex == 2) {
            optionButton3.setText(carNames.get(currentIndex));
            correctVar = 2;
        } else {
            optionButton4.setText(carNames.get(currentIndex));
            correctVar = 3;
        }

        // Redrawn until it differs from the correct slot, so the wrong name never overwrites the
        // right one.
        int secondOptionIndex = random.nextInt(4);
        while (secondOptionIndex == firstOptionIndex) {
            secondOptionIndex = random.nextInt(4);
        }
        if (secondOptionIndex == 0) {
            optionButton1.setText(carNames.get(firstVar));
            firstWrongButton = 0;
        } else if (secondOptionIndex == 1) {
            optionButton2.setText(carNames.get(firstVar));
            firstWrongButton = 1;
        } else if (secondOptionIndex == 2) {
            optionButton3.setText(carNames.get(firstVar));
            firstWrongButton = 2;
        } else {
            optionButton4.setText(carNames.get(firstVar));
            firstWrongButton = 3;
        }

        int thirdOptionIndex = random.nextInt(4);
        // Redrawn until it differs from both slots already used, leaving exactly one free slot.
        while (thirdOptionIndex == secondOptionIndex || thirdOptionIndex == firstOptionIndex) {
            thirdOptionIndex = random.nextInt(4);
        }
        if (thirdOptionIndex == 0) {
            optionButton1.setText(carNames.get(secondVar));
            secondWrongButton = 0;
        } else if (thirdOptionIndex == 1) {
            optionButton2.setText(carNames.get(secondVar));
            secondWrongButton = 1;
        } else if (thirdOptionIndex == 2) {
            optionButton3.setText(carNames.get(secondVar));
            secondWrongButton = 2;
        } else if (thirdOptionIndex == 3) {
            optionButton4.setText(carNames.get(secondVar));
            secondWrongButton = 3;
        }

        // The four slot indices sum to 6, so the remaining slot is what is left over
        int fourthOptionIndex = 6 - (firstOptionIndex + secondOptionIndex + thirdOptionIndex);
        // Example: slots 2, 0 and 3 sum to 5, so the fourth slot is 6 - 5 = 1 and optionButton2
        // gets the third wrong name.
        if (fourthOptionIndex == 0) {
            optionButton1.setText(carNames.get(thirdVar));
        } else if (fourthOptionIndex == 1) {
            optionButton2.setText(carNames.get(thirdVar));
        } else if (fourthOptionIndex == 2) {
            optionButton3.setText(carNames.get(thirdVar));
        } else if (fourthOptionIndex == 3) {
            optionButton4.setText(carNames.get(thirdVar));
        }

    }

    /**
     * Handles a pick of slot 0 to 3; only the first call per question acts, because canClick is
     * cleared before anything else happens.
     */
    public final void onOptionChosen(int option) {

        if (canClick) {

            canClick = false;
            // Every button is made visible before the result is coloured, whatever visibility it
            // had before.
            optionButton1.setVisibility(View.VISIBLE);
            optionButton2.setVisibility(View.VISIBLE);
            optionButton3.setVisibility(View.VISIBLE);
            optionButton4.setVisibility(View.VISIBLE);

            removeHintCount = 0;
            if (option == correctVar) {
                if (isSoundOn && mediaPlayer != null) {
                    mediaPlayer.start();
                }
                // The only place correctCount grows, once per question because of the canClick
                // gate.
                ++correctCount;
            } else {
                if (isSoundOn && mediaPlayer != null) {
                    mediaPlayer.start();
                }

                if (isVibrationOn) {
                    v.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE));
                }

                // Any option other than 0, 1 or 2 falls to the last branch and marks
                // optionButton4.
                if (option == 0) {
                    optionButton1.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.backgroundwrong, null));
                } else if (option == 1) {
                    optionButton2.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.backgroundwrong, null));
                } else if (option == 2) {
                    optionButton3.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.backgroundwrong, null));
                } else {
                    optionButton4.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.backgroundwrong, null));
                }

                try {
                    // Shakes the car image from 20 pixels left back to rest over 650 ms with a
                    // bounce; failures are only printed so the answer handling still goes on.
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(carImageView, "translationX", -20, 0);
                    objectAnimator.setDuration(650);
                    objectAnimator.setInterpolator(new BounceInterpolator());
                    objectAnimator.setRepeatCount(0);
                    objectAnimator.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The correct button is marked whether the pick was right or wrong, so a wrong pick
            // shows both the wrong and the right button.
            if (correctVar == 0) {
                optionButton1.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.backgroundcorrect, null));
            } else if (correctVar == 1) {
                optionButton2.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.backgroundcorrect, null));
            } else if (correctVar == 2) {
                optionButton3.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.backgroundcorrect, null));
            } else {
                optionButton4.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.backgroundcorrect, null));
            }

            // Started after the buttons are coloured, with this activity and the value 9.
            new AnswerTimer(this,9).start();

        }

    }

    /**
     * Static, so callers pass the activity the dialog is built on; the negative button has no
     * listener and only closes the dialog, while the positive one gets PlayCarImageResultListener
     * with code 1.
     */
    public static void showHintDialog(PlayCarImage activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setIcon(R.drawable.alert_dialog);
        builder.setTitle(R.string.earn_hints);
        builder.setMessage(activity.getString(R.string.quiz_close_confirmation));
        builder.setNegativeButton(R.string.no, null);
        builder.setPositiveButton(R.string.ad, new PlayCarImageResultListener(activity, 1));
        builder.show();
    }

    /**
     * Offers only a positive button, wired to PlayCarImageResultListener with code 2.
     */
    public static void showNoHintsDialog(PlayCarImage activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setIcon(R.drawable.alert_dialog);
        builder.setTitle(R.string.no_hints);
        builder.setMessage(activity.getString(R.string.no_hints_question));
        builder.setPositiveButton(R.string.yes, new PlayCarImageResultListener(activity, 2));
        builder.show();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // The back key is consumed by returning true, so the activity is not closed here; leaving
        // happens only through the listener with code 0 on the Yes button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.drawable.alert_dialog);
            builder.setTitle(R.string.exit_quiz);
            builder.setMessage(getString(R.string.exit_quiz_question));
            builder.setNegativeButton(R.string.cancel, null);
            builder.setPositiveButton(R.string.yes, new PlayCarImageResultListener(this, 0));
            builder.show();
            handled = true;
        } else {
            // Every other key keeps the default handling.
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }


    @Override
    public final void onDestroy() {
        // Ads and the player are released before super.onDestroy so cleanup runs while the
        // activity is still valid.
        if (maxAdView != null) maxAdView.destroy();
        if (interstitialAd != null) interstitialAd.destroy();
        if (rewardedAd != null) { rewardedAd.destroy(); rewardedAd = null; }
        // Cleared after release so the null check in onOptionChosen skips the sound if it is
        // reached afterwards.
        if (mediaPlayer != null) { mediaPlayer.release(); mediaPlayer = null; }
        try { unregisterReceiver(null); } catch (Exception e) { e.printStackTrace(); }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Re-read on every return to the foreground so the hint count on screen follows the stored
        // value.
        hints = preferences.getInt("hints", defaultHints);
        hintsTextView.setText(""+hints);
    }

}
