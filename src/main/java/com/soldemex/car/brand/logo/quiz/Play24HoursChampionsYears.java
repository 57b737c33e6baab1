/*
 * Runs a multiple-choice quiz screen that shows a driver's name and asks the player to pick that
 * driver's list of winning years from four buttons. onCreate fills three parallel lists and
 * shuffles them together. It then shows the first question through nextQuestion, gives each button
 * and icon a PlayMenuClickListener with codes 0 to 6, and sets up ads and the start time.
 * checkAnswer takes a slot from 0 to 3, scores it, colors the buttons and starts AnswerTimer. The
 * hint count, sound and vibration switches and timing values come from one SharedPreferences file
 * held in prefs, and hints are reloaded on each resume.
 */
package com.soldemex.car.brand.logo.quiz;

import app.hints.HintPurchaseCallback;

import app.quiz.listeners.AnswerTimer;
import app.quiz.listeners.ResultDialogListener;
import app.quiz.listeners.PlayMenuClickListener;
import app.quiz.listeners.Play24HoursBannerAdListener;
import app.quiz.listeners.RewardedAdRetryListener;

import android.animation.ObjectAnimator;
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

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;

import android.app.AlertDialog;

import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Fields are public, and the listener objects receive this activity, so quiz state here may be
 * read or changed from outside the class.
 */
public class Play24HoursChampionsYears extends AppCompatActivity {

    public Button firstChoice, secondChoice, thirdChoice, fourthChoice;
    public TextView questionView, infoView, hintsView;
    public ImageView menuIcon, wikiIcon;
    /**
     * firstDecoySlot and secondDecoySlot are button positions 0 to 3, while firstDecoy,
     * secondDecoy and thirdDecoy are indices into the shuffled lists; nextQuestion sets all five
     * each time it runs.
     */
    public int firstDecoySlot, secondDecoySlot, firstDecoy, secondDecoy, thirdDecoy;
    public Random random;
    public AlertDialog dialogBuilder;
    public ArrayList<String> yearStrings, driverNames, wikiUrls;
    /**
     * Button position 0 to 3 that holds the correct years, not a list index; checkAnswer compares
     * the chosen slot against it and colors that button as correct.
     */
    public int answerIndex;
    public final int defaultHints = 20;
    /**
     * Index of the current driver in the shuffled lists, shared by the name, the correct years and
     * the counter text; it starts at the first entry.
     */
    public int questionIndex = 0;
    public int correctCount = 0;
    /**
     * Guard against a second tap: checkAnswer turns it off on entry and does not turn it back on
     * itself.
     */
    public Boolean canAnswer = true;
    public static final int REQUEST_CODE = 0;
    public Vibrator vibrator;
    public String league;
    public SharedPreferences prefs;
    public int hints, hintsUsed, attemptCount, retryAttempt;
    public boolean soundOn, vibrationOn;
    /**
     * startTime is taken from the wall clock in milliseconds at the end of onCreate.
     */
    public long startTime = 0, play24HoursTime, bestTime;
    public MediaPlayer soundPlayer;
    public MaxAdView bannerAd;
    public MaxInterstitialAd interstitialAd;
    public MaxRewardedAd rewardedAd;
    public int roundAttempts = 0;
    public Intent intent;


    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_menu);

        firstChoice = findViewById(R.id.first_choice);
        secondChoice = findViewById(R.id.second_choice);
        thirdChoice = findViewById(R.id.third_choice);
        fourthChoice = findViewById(R.id.fourth_choice);

        questionView = findViewById(R.id.question);
        infoView = findViewById(R.id.info);
        menuIcon = findViewById(R.id.menu);
        wikiIcon = findViewById(R.id.wiki);
        hintsView = findViewById(R.id.hints);

        league = getIntent().getStringExtra("league");
        // All stored settings and counters come from this one private preferences file; a missing
        // key falls back to the default given in each call, such as 20 hints from defaultHints, or
        // sound and vibration switched on.
        prefs = getSharedPreferences("gfrghtd", MODE_PRIVATE);
        hints = prefs.getInt("hints", defaultHints);
        hintsView.setText("" + hints);
        hintsUsed = prefs.getInt("hintsUsed", 0);
        soundOn = prefs.getBoolean("isSoundOn", true);
        vibrationOn = prefs.getBoolean("isVibrationOn", true);
        play24HoursTime = prefs.getLong("play24HoursTime", 0);
        bestTime = prefs.getLong("leMansBestTime", 1000000000);
        // MediaPlayer.create can return null when the clip cannot be prepared, which is why
        // checkAnswer checks soundPlayer before starting it.
        soundPlayer = MediaPlayer.create(this.getApplicationContext(), R.raw.correct);
        vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);

        yearStrings = new ArrayList<String>();
        driverNames = new ArrayList<String>();
        wikiUrls = new ArrayList<String>();

        // The three lists are parallel: entry k of driverNames, yearStrings and wikiUrls belong
        // together, and each holds 23 entries, so any added driver needs matching entries at the
        // same position in all three.
        driverNames.add("Tom Kristensen");
        driverNames.add("Jacky Ickx");
        driverNames.add("Derek Bell");
        driverNames.add("Frank Biela");
        driverNames.add("Emanuele Pirro");
        driverNames.add("Olivier Gendebien");
        driverNames.add("Henri Pescarolo");
        driverNames.add("Yannick Dalmas");
        driverNames.add("Sébastien Buemi");
        driverNames.add("Woolf Barnato");
        driverNames.add("Luigi Chinetti");
        driverNames.add("Phil Hill");
        driverNames.add("Hurley Haywood");
        driverNames.add("Klaus Ludwig");
        driverNames.add("Al Holbert");
        driverNames.add("Allan McNish");
        driverNames.add("Rinaldo Capello");
        driverNames.add("Marco Werner");
        driverNames.add("Marcel Fässler");
        driverNames.add("André Lotterer");
        driverNames.add("Benoît Tréluyer");
        driverNames.add("Brendon Hartley");
        driverNames.add("Kazuki Nakajima");

        yearStrings.add("1997, 2000 - 2005, 2008, 2013");
        yearStrings.add("1969, 1975 - 1977, 1981, 1982");
        yearStrings.add("1975, 1981, 1982, 1986, 1987");
        // Some drivers share an identical year string, as with the pair here and the triple
        // further down; nextQuestion compares decoys by text, so such twins are never offered
        // alongside the answer.
        yearStrings.add("2000 - 2002, 2006, 2007");
        yearStrings.add("2000 - 2002, 2006, 2007");
        yearStrings.add("1958, 1960 - 1962");
        yearStrings.add("1972 - 1974, 1984");
        yearStrings.add("1992, 1994, 1995, 1999");
        yearStrings.add("2018 - 2020, 2022");
        yearStrings.add("1928, 1929, 1930");
        yearStrings.add("1932, 1934, 1949");
        yearStrings.add("1958, 1961, 1962");
        yearStrings.add("1977, 1983, 1994");
        yearStrings.add("1979, 1984, 1985");
        yearStrings.add("1983, 1986, 1987");
        yearStrings.add("1998, 2008, 2013");
        yearStrings.add("2003, 2004, 2008");
        yearStrings.add("2005, 2006, 2007");
        yearStrings.add("2011, 2012, 2014");
        yearStrings.add("2011, 2012, 2014");
        yearStrings.add("2011, 2012, 2014");
        yearStrings.add("2017, 2020, 2022");
        yearStrings.add("2018, 2019, 2020");

        wikiUrls.add("https://en.wikipedia.org/wiki/Tom_Kristensen");
        wikiUrls.add("https://en.wikipedia.org/wiki/Jacky_Ickx");
        wikiUrls.add("https://en.wikipedia.org/wiki/Derek_Bell_(racing_driver)");
        wikiUrls.add("https://en.wikipedia.org/wiki/Frank_Biela");
        wikiUrls.add("https://en.wikipedia.org/wiki/Emanuele_Pirro");
        wikiUrls.add("https://en.wikipedia.org/wiki/Olivier_Gendebien");
        wikiUrls.add("https://en.wikipedia.org/wiki/Henri_Pescarolo");
        wikiUrls.add("https://en.wikipedia.org/wiki/Yannick_Dalmas");
        wikiUrls.add("https://en.wikipedia.org/wiki/Sébastien_Buemi");
        wikiUrls.add("https://en.wikipedia.org/wiki/Woolf_Barnato");
        wikiUrls.add("https://en.wikipedia.org/wiki/Luigi_Chinetti");
        wikiUrls.add("https://en.wikipedia.org/wiki/Phil_Hill");
        wikiUrls.add("https://en.wikipedia.org/wiki/Hurley_Haywood");
        wikiUrls.add("https://en.wikipedia.org/wiki/Klaus_Ludwig");
        wikiUrls.add("https://en.wikipedia.org/wiki/Al_Holbert");
        wikiUrls.add("https://en.wikipedia.org/wiki/Allan_McNish");
        wikiUrls.add("https://en.wikipedia.org/wiki/Rinaldo_Capello");
        wikiUrls.add("https://en.wikipedia.org/wiki/Marco_Werner");
        wikiUrls.add("https://en.wikipedia.org/wiki/Marcel_Fässler_(racing_driver)");
        wikiUrls.add("https://en.wikipedia.org/wiki/André_Lotterer");
        wikiUrls.add("https://en.wikipedia.org/wiki/Benoît_Tréluyer");
        wikiUrls.add("https://en.wikipedia.org/wiki/Brendon_Hartley");
        wikiUrls.add("https://en.wikipedia.org/wiki/Kazuki_Nakajima");

        // Fisher-Yates shuffle that keeps the three lists aligned
        Random shuffleRandom = ThreadLocalRandom.current();
        // Walking i down from the last index to 1 and swapping with a random index in 0..i gives
        // each ordering equal chance; with 23 entries, i starts at 22 and the first index is drawn
        // from 0 to 22.
        for (int i = driverNames.size() - 1; i > 0; i--) {
            int index = shuffleRandom.nextInt(i + 1);
            String name = driverNames.get(index);
            driverNames.set(index, driverNames.get(i));
            driverNames.set(i, name);
            String years = yearStrings.get(index);
            yearStrings.set(index, yearStrings.get(i));
            yearStrings.set(i, years);
            String url = wikiUrls.get(index);
            wikiUrls.set(index, wikiUrls.get(i));
            wikiUrls.set(i, url);
        }

        // Shows the position one-based against the total, so the first question reads 1 / 23.
        infoView.setText((questionIndex + 1) + " / " + yearStrings.size());
        random = new Random();

        // random must be created before this call, since every draw in nextQuestion uses it.
        nextQuestion();

        // Codes 0 to 3 match the button slots that answerIndex and checkAnswer use; 4, 5 and 6 go
        // to the hints counter, the wiki icon and the menu icon.
        firstChoice.setOnClickListener(new PlayMenuClickListener(this, 0));
        secondChoice.setOnClickListener(new PlayMenuClickListener(this, 1));
        thirdChoice.setOnClickListener(new PlayMenuClickListener(this, 2));
        fourthChoice.setOnClickListener(new PlayMenuClickListener(this, 3));
        hintsView.setOnClickListener(new PlayMenuClickListener(this, 4));
        wikiIcon.setOnClickListener(new PlayMenuClickListener(this, 5));
        menuIcon.setOnClickListener(new PlayMenuClickListener(this, 6));

        // Banner and interstitial ads are built only while showAds is stored as true, the default;
        // otherwise both fields stay null and onDestroy skips them.
        if (prefs.getBoolean("showAds", true)) {
            bannerAd = new MaxAdView("YOUR_BANNER_AD_UNIT_ID", this);
            FrameLayout adLayout = findViewById(R.id.ad_layout);
            bannerAd.setListener(new Play24HoursBannerAdListener(this, adLayout));
            bannerAd.startAutoRefresh();
            bannerAd.loadAd();
            interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", this);
            interstitialAd.setListener(new HintPurchaseCallback(this, 17));
            if (interstitialAd != null)
                interstitialAd.loadAd();
        }
        // The rewarded ad is set up whether or not showAds is true, with listener code 6.
        rewardedAd = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", this);
        rewardedAd.setListener(new RewardedAdRetryListener(this, 6));
        if (rewardedAd != null)
            rewardedAd.loadAd();

        registerReceiver(null, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));

        // Recorded last, after views, data and ads are ready.
        startTime = System.currentTimeMillis();

    }

    /**
     * Puts the current driver's name in questionView and fills all four buttons: the correct years
     * in a random slot and three decoy year strings in the others. Each decoy is redrawn until its
     * text differs, ignoring case, from the answer and from the decoys already drawn. The lists
     * therefore need at least four distinct year strings, or one of the loops never ends.
     */
    public final void nextQuestion() {

        questionView.setText(driverNames.get(questionIndex));

        int candidate;
        do {
            candidate = random.nextInt(yearStrings.size());
            firstDecoy =  candidate;
        } while (yearStrings.get(candidate).equalsIgnoreCase(yearStrings.get(questionIndex)));

        // The second decoy must differ from both the answer and the first decoy. Comparing text
        // rather than indices also rejects a driver whose years match another's.
        do {
            candidate = random.nextInt(yearStrings.size());
            secondDecoy =  candidate;
        } while (yearStrings.get(candidate).equalsIgnoreCase(yearStrings.get(questionIndex)) || yearStrings.get(secondDecoy).equalsIgnoreCase(yearStrings.get(firstDecoy)));

        do {
            candidate = random.nextInt(yearStrings.size());
            thirdDecoy =  candidate;
        } while (yearStrings.get(candidate).equalsIgnoreCase(yearStrings.get(questionIndex)) || yearStrings.get(thirdDecoy).equalsIgnoreCase(yearStrings.get(secondDecoy)) || yearStrings.get(thirdDecoy).equalsIgnoreCase(yearStrings.get(firstDecoy)));

        // The correct text goes to a random slot first; decoy slots are then redrawn until they
        // avoid the slots already taken.
        int i = random.nextInt(4);

        //first choice
        if (i == 0) {
            firstChoice.setText(yearStrings.get(questionIndex));
            answerIndex = 0;
        } else if (i == 1) {
            secondChoice.setText(yearStrings.get(questionIndex));
            answerIndex = 1;
        } else if (i == 2) {
            thirdChoice.setText(yearStrings.get(questionIndex));
            answerIndex = 2;
        } else {
            fourthChoice.setText(yearStrings.get(questionIndex));
            answerIndex = 3;
        }
        //second choice
        do {
            // Redraws until the slot differs from answerIndex; with three free slots, each try
            // succeeds with chance 3 in 4.
            i = random.nextInt(4);
        } while (i == answerIndex);

        if (i == 0) {
            firstChoice.setText(yearStrings.get(firstDecoy));
            firstDecoySlot = 0;
        } else if (i == 1) {
            secondChoice.setText(yearStrings.get(firstDecoy));
            firstDecoySlot = 1;
        } else if (i == 2) {
            thirdChoice.setText(yearStrings.get(firstDecoy));
            firstDecoySlot = 2;
        } else {
            fourthChoice.setText(yearStrings.get(firstDecoy));
            firstDecoySlot = 3;
        }
        //third choice
        do {
            // Two slots are taken now, so each draw succeeds half the time.
            i = random.nextInt(4);
        } while (i == answerIndex || i == firstDecoySlot);

        if (i == 0) {
            firstChoice.setText(yearStrings.get(secondDecoy));
            secondDecoySlot = 0;
        } else if (i == 1) {
            secondChoice.setText(yearStrings.get(secondDecoy));
            secondDecoySlot = 1;
        } else if (i == 2) {
            thirdChoice.setText(yearStrings.get(secondDecoy));
            secondDecoySlot = 2;
        } else if (i ==3) {
            fourthChoice.setText(yearStrings.get(secondDecoy));
            secondDecoySlot = 3;
        }
        //fourth choice: the slots 0..3 add up to 6, so the remaining one is what is left
        i = 6 - answerIndex - firstDecoySlot - secondDecoySlot;

        if (i == 0) {
            firstChoice.setText(yearStrings.get(thirdDecoy));
        } else if (i == 1) {
            secondChoice.setText(yearStrings.get(thirdDecoy));
        } else if (i == 2) {
            thirdChoice.setText(yearStrings.get(thirdDecoy));
        } else if (i ==3) {
            fourthChoice.setText(yearStrings.get(thirdDecoy));
        }

    }

    /**
     * Scores a chosen slot from 0 to 3 against answerIndex once per round, marks a wrong pick,
     * always marks the right button, then starts AnswerTimer with code 6. When coloring a wrong
     * pick, any value other than 0, 1 or 2 is treated as the fourth button.
     */
    public final void checkAnswer(int chosenAnswer) {

        if (canAnswer) {

            canAnswer = false;

            // All four buttons are made visible again before coloring, so any that were hidden
            // still show the result.
            firstChoice.setVisibility(View.VISIBLE);
            secondChoice.setVisibility(View.VISIBLE);
            thirdChoice.setVisibility(View.VISIBLE);
            fourthChoice.setVisibility(View.VISIBLE);

            roundAttempts = 0;

            if (chosenAnswer == answerIndex) {
                if(soundOn) {
                    if (soundPlayer != null) {
                        soundPlayer.start();
                    }
                }
                // Only a correct pick raises correctCount; a wrong pick leaves it unchanged.
                correctCount++;
            } else {
                if(soundOn) {
                    if (soundPlayer != null) {
                        soundPlayer.start();
                    }
                }
                // A wrong pick vibrates once for 300 ms at the default strength when vibration is
                // on.
                if(vibrationOn)
                    vibrator.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE));
                if (chosenAnswer == 0) {
                    firstChoice.setBackground(ResourcesCompat.getDrawable(this.getResources(), R.drawable.card_bg_wrong, null));
                } else if (chosenAnswer == 1) {
                    secondChoice.setBackground(ResourcesCompat.getDrawable(this.getResources(), R.drawable.card_bg_wrong, null));
                } else if (chosenAnswer == 2) {
                    thirdChoice.setBackground(ResourcesCompat.getDrawable(this.getResources(), R.drawable.card_bg_wrong, null));
                } else {
                    fourthChoice.setBackground(ResourcesCompat.getDrawable(this.getResources(), R.drawable.card_bg_wrong, null));
                }
                // Shakes the question from 20 pixels left back into place over 650 ms with a
                // bounce. The repeat count passes REQUEST_CODE, which is 0, so the shake plays
                // once. Any failure is printed and does not stop the round.
                try {
                    final ObjectAnimator oa = ObjectAnimator.ofFloat(questionView, "translationX", -20f, 0f);
                    oa.setDuration(650);
                    oa.setInterpolator(new BounceInterpolator());
                    oa.setRepeatCount(REQUEST_CODE);
                    oa.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The correct button is colored whether the pick was right or wrong, so a miss shows
            // both the marked choice and the answer.
            if (answerIndex == 0) {
                firstChoice.setBackground(ResourcesCompat.getDrawable(this.getResources(), R.drawable.card_bg_correct, null));
            } else if (answerIndex == 1) {
                secondChoice.setBackground(ResourcesCompat.getDrawable(this.getResources(), R.drawable.card_bg_correct, null));
            } else if (answerIndex == 2) {
                thirdChoice.setBackground(ResourcesCompat.getDrawable(this.getResources(), R.drawable.card_bg_correct, null));
            } else {
                fourthChoice.setBackground(ResourcesCompat.getDrawable(this.getResources(), R.drawable.card_bg_correct, null));
            }

            // Started only inside the canAnswer branch, so a repeated tap starts no second timer.
            AnswerTimer timer = new AnswerTimer(this, 6);
            timer.start();
        }
    }

    /**
     * The not-enough-hints dialog uses listener code 2, keeping it apart from the leaderboard prompt (1) and
     * the exit prompt (0), which share the same listener class.
     */
    public static void showNotEnoughHints(Play24HoursChampionsYears activity) {

        // Offers only an OK button, wired to ResultDialogListener with code 2; there is no cancel
        // button.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        dialogBuilder.setIcon(R.mipmap.ic_launcher);
        dialogBuilder.setTitle(R.string.result);
        dialogBuilder.setMessage(activity.getString (R.string.result_24_hours_of_lemans));
        dialogBuilder.setPositiveButton(R.string.ok, new ResultDialogListener(activity, 2));
        dialogBuilder.show();

    }

    public static void showFreeHintsDialog(Play24HoursChampionsYears activity) {

        // Asks about submitting to the leaderboard. The negative button has no listener and only
        // closes the dialog, while yes goes to ResultDialogListener with code 1.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        dialogBuilder.setIcon(R.mipmap.ic_launcher);
        dialogBuilder.setTitle(R.string.leaderboard);
        dialogBuilder.setMessage(activity.getString (R.string.submit_score));
        dialogBuilder.setNegativeButton(R.string.leader_button, null);
        dialogBuilder.setPositiveButton(R.string.yes, new ResultDialogListener(activity, 1));
        dialogBuilder.show();
    }
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true, so the activity does not close at once; OK goes to
        // ResultDialogListener code 0 and Cancel only closes the dialog. Other keys take the
        // default path.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setIcon(R.mipmap.ic_launcher);
            dialogBuilder.setTitle(R.string.game_exit);
            dialogBuilder.setMessage(getString (R.string.exit_warning_24hours));
            dialogBuilder.setNegativeButton(R.string.cancel, null);
            dialogBuilder.setPositiveButton(R.string.ok, new ResultDialogListener(this, 0));
            dialogBuilder.show();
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
        // Hints are reread on each resume, so a count changed while the screen was paused shows up
        // in hintsView.
        hints = prefs.getInt("hints", defaultHints);
        hintsView.setText("" + hints);
    }

    @Override
    public final void onDestroy () {
        // The ad objects exist only if onCreate set them up, hence the null checks. rewardedAd and
        // soundPlayer are also set to null after release, so later null checks skip them.
        if (bannerAd != null) bannerAd.destroy();
        if (interstitialAd != null) interstitialAd.destroy();
        if (rewardedAd != null) { rewardedAd.destroy(); rewardedAd = null;}
        if (soundPlayer != null) { soundPlayer.release(); soundPlayer = null;}
        // A failure while unregistering is caught and printed, so super.onDestroy still runs.
        try { unregisterReceiver(null); }
        catch (Exception e) { e.printStackTrace(); }
        super.onDestroy();
    }

}
