/*
 * Drives a multiple-choice quiz screen in which each question shows a country name and four
 * buttons: one holds the number paired with that country in a parallel list, and three hold other
 * numbers that differ from it and from each other. onCreate reads settings and the hint count from
 * shared preferences, builds and shuffles both lists in step, sets the progress text and the
 * shared Random, loads the first question, wires views to NationalityClickListener by index, and
 * starts ad loading. Taps reach onAnswerSelected, which scores and colours the buttons and then
 * hands control to AnswerTimer. loadQuestion fills the buttons for the current questionIndex.
 */
package com.soldemex.car.brand.logo.quiz;

import app.hints.HintPurchaseCallback;

import app.quiz.listeners.AnswerTimer;
import app.quiz.listeners.NationalityClickListener;
import app.quiz.listeners.Play24HoursAdListener2;
import app.quiz.listeners.Play24HoursDialogListener2;
import app.quiz.listeners.RewardedAdRetryListener;

import app.quiz.util.HintTextFormatter;

import app.quiz.util.ProgressFormatter;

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

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;

import android.app.AlertDialog;

import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Holds the quiz state in public fields so the listener classes built in onCreate can reach it
 * through the activity reference they are given.
 */
public class Play24HoursNationality extends AppCompatActivity {

    public static final int DEFAULT_ZERO = 0;
    public Intent intent;
    public AlertDialog dialogBuilder;
    public TextView hintsView, scoreView;
    public String league;
    /**
     * Gate against double answers: onAnswerSelected sets it to FALSE and never sets it back
     * itself.
     */
    public Boolean canAnswer = Boolean.TRUE;
    public Button answerButton1, answerButton2, answerButton3, answerButton4;
    public TextView countryView;
    public ImageView backIcon, infoIcon;
    /**
     * countryNames and popularityWeights are parallel: entry i of one belongs with entry i of the
     * other, and onCreate swaps both lists at the same positions so pairs stay aligned.
     */
    public ArrayList countryNames;
    public ArrayList popularityWeights;
    /**
     * correctIndex, wrongSlotA and wrongSlotB are button slots from 0 to 3, while wrongIndexA to
     * wrongIndexC are positions in popularityWeights.
     */
    public int correctIndex, wrongIndexA, wrongIndexB, wrongIndexC, questionIndex, spareCount1, retryAttempt, wrongSlotA, wrongSlotB;
    public SharedPreferences preferences;
    /**
     * Hint count used when the preferences hold no "hints" value yet.
     */
    public final int initialHints = 20;
    public MaxInterstitialAd interstitialAd;
    public MaxRewardedAd rewardedAd;
    public int correctCount = 0;
    public Random random;
    public Vibrator vibrator;
    public boolean isVibrationOn;
    public boolean isSoundOn;
    public int hints;
    /**
     * Wall-clock milliseconds taken as the last step of onCreate.
     */
    public long startTime = 0;
    public MediaPlayer mediaPlayer;
    /**
     * Loaded in onCreate; defaults to 1000000000 when no best time is stored.
     */
    public long bestTime;
    public long play24HoursTime;
    public int hintsUsed;
    public MaxAdView bannerAdView;
    public int clickCount = 0;

    /**
     * Static so listeners can open it with only the activity at hand; Yes passes mode 1 to
     * Play24HoursDialogListener2, and No, with a null listener, just dismisses the dialog.
     */
    public static void showFreeHintsDialog(Play24HoursNationality play24HoursNationality) {
        AlertDialog.Builder builder = new AlertDialog.Builder(play24HoursNationality);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle(R.string.free_hint_title);
        builder.setMessage(play24HoursNationality.getString(R.string.free_hint_message));
        builder.setNegativeButton(R.string.dialog_no, null);
        builder.setPositiveButton(R.string.dialog_yes, new Play24HoursDialogListener2(play24HoursNationality, 1));
        builder.show();
    }

    /**
     * Only an OK button, routed to Play24HoursDialogListener2 with mode 2.
     */
    public static void showNotEnoughHints(Play24HoursNationality play24HoursNationality) {
        AlertDialog.Builder builder = new AlertDialog.Builder(play24HoursNationality);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle(R.string.hints_title);
        builder.setMessage(play24HoursNationality.getString(R.string.not_enough_hints_message));
        builder.setPositiveButton(R.string.dialog_ok, new Play24HoursDialogListener2(play24HoursNationality, 2));
        builder.show();
    }

    /**
     * answerIndex is the tapped button's slot (0 to 3, as passed by the answer listeners) and is
     * compared with correctIndex, not with button text.
     */
    public final void onAnswerSelected(int answerIndex) {
        if (canAnswer) {
            canAnswer = Boolean.FALSE;
            // All four buttons are made visible before colouring, so whichever slot gets the
            // correct background is on screen.
            answerButton1.setVisibility(View.VISIBLE);
            answerButton2.setVisibility(View.VISIBLE);
            answerButton3.setVisibility(View.VISIBLE);
            answerButton4.setVisibility(View.VISIBLE);
            clickCount = 0;
            // The same sound clip plays for right and wrong answers; only a right answer adds to
            // correctCount.
            if (answerIndex == correctIndex) {
                if (isSoundOn) {
                    MediaPlayer player = mediaPlayer;
                    if (player != null) {
                        player.start();
                    }
                }
                correctCount++;
            } else {
                if (isSoundOn) {
                    MediaPlayer player = mediaPlayer;
                    if (player != null) {
                        player.start();
                    }
                }
                if (isVibrationOn) {
                    vibrator.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE));
                }
                // Slot 3 and any other value fall through to the fourth button.
                if (answerIndex == 0) {
                    answerButton1.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.option_bg_wrong, null));
                } else if (answerIndex == 1) {
                    answerButton2.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.option_bg_wrong, null));
                } else if (answerIndex == 2) {
                    answerButton3.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.option_bg_wrong, null));
                } else {
                    answerButton4.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.option_bg_wrong, null));
                }

                // Shakes the country name 20 pixels left and back; the try keeps a failed
                // animation from skipping the correct-answer highlight below.
                try {
                    ObjectAnimator animator = ObjectAnimator.ofFloat(countryView, "translationX", -20f, 0f);
                    animator.setDuration(650).setInterpolator(new BounceInterpolator());
                    animator.setRepeatCount(0);
                    animator.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The correct slot is always painted, so after a wrong pick the player sees both the
            // red choice and the green answer.
            int correctSlot = correctIndex;
            if (correctSlot == 0) {
                answerButton1.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.option_bg_correct, null));
            } else if (correctSlot == 1) {
                answerButton2.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.option_bg_correct, null));
            } else if (correctSlot == 2) {
                answerButton3.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.option_bg_correct, null));
            } else {
                answerButton4.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.option_bg_correct, null));
            }
            // Follow-up for the answered question is left to AnswerTimer, started with mode 8.
            new AnswerTimer(this, 8).start();
        }
    }

    /**
     * Requires questionIndex to be a valid index and popularityWeights to hold at least four
     * values distinct ignoring case; otherwise one of the do-while loops below never ends. The
     * built-in list has 13 distinct values.
     */
    public final void loadQuestion() {
        countryView.setText((CharSequence) countryNames.get(questionIndex));
        // Distractors are rejected by value, not index: if the answer is "7", both countries
        // holding "7" are excluded, so no two buttons show the same number.
        do {
            wrongIndexA = random.nextInt(popularityWeights.size());
        } while (((String) popularityWeights.get(wrongIndexA)).equalsIgnoreCase((String) popularityWeights.get(questionIndex)));
        do {
            wrongIndexB = random.nextInt(popularityWeights.size());
        } while (((String) popularityWeights.get(wrongIndexB)).equalsIgnoreCase((String) popularityWeights.get(questionIndex)) || ((String) popularityWeights.get(wrongIndexB)).equalsIgnoreCase((String) popularityWeights.get(wrongIndexA)));
        do {
            wrongIndexC = random.nextInt(popularityWeights.size());
        } while (((String) popularityWeights.get(wrongIndexC)).equalsIgnoreCase((String) popularityWeights.get(questionIndex)) || ((String) popularityWeights.get(wrongIndexC)).equalsIgnoreCase((String) popularityWeights.get(wrongIndexB)) || ((String) popularityWeights.get(wrongIndexC)).equalsIgnoreCase((String) popularityWeights.get(wrongIndexA)));
        // The correct value goes to a random slot, recorded in correctIndex for onAnswerSelected.
        int random1 = random.nextInt(4);
        if (random1 == 0) {
            answerButton1.setText((CharSequence) popularityWeights.get(questionIndex));
            correctIndex = 0;
        } else if (random1 == 1) {
            answerButton2.setText((CharSequence) popularityWeights.get(questionIndex));
            correctIndex = 1;
        } else if (random1 == 2) {
            answerButton3.setText((CharSequence) popularityWeights.get(questionIndex));
            correctIndex = 2;
        } else {
            answerButton4.setText((CharSequence) popularityWeights.get(questionIndex));
            correctIndex = 3;
        }
        // Redraws until the slot differs from the correct one; each draw succeeds with probability
        // 3/4.
        int random2 = random1;
        while (random2 == random1) {
            random2 = random.nextInt(4);
        }
        if (random2 == 0) {
            answerButton1.setText((CharSequence) popularityWeights.get(wrongIndexA));
            wrongSlotA = 0;
        } else if (random2 == 1) {
            answerButton2.setText((CharSequence) popularityWeights.get(wrongIndexA));
            wrongSlotA = 1;
        } else if (random2 == 2) {
            answerButton3.setText((CharSequence) popularityWeights.get(wrongIndexA));
            wrongSlotA = 2;
        } else {
            answerButton4.setText((CharSequence) popularityWeights.get(wrongIndexA));
            wrongSlotA = 3;
        }
        // Redraws until the slot differs from both earlier ones; each draw succeeds with
        // probability 1/2.
        int random3 = random2;
        while (random3 == random2 || random3 == random1) {
            random3 = random.nextInt(4);
        }
        if (random3 == 0) {
            answerButton1.setText((CharSequence) popularityWeights.get(wrongIndexB));
            wrongSlotB = 0;
        } else if (random3 == 1) {
            answerButton2.setText((CharSequence) popularityWeights.get(wrongIndexB));
            wrongSlotB = 1;
        } else if (random3 == 2) {
            answerButton3.setText((CharSequence) popularityWeights.get(wrongIndexB));
            wrongSlotB = 2;
        } else if (random3 == 3) {
            answerButton4.setText((CharSequence) popularityWeights.get(wrongIndexB));
            wrongSlotB = 3;
        }
        // The last answer goes to the slot the other three left free
        int remainingSlot = ProgressFormatter.missingSlot(6, random1, random2, random3);
        if (remainingSlot == 0) {
            answerButton1.setText((CharSequence) popularityWeights.get(wrongIndexC));
        } else if (remainingSlot == 1) {
            answerButton2.setText((CharSequence) popularityWeights.get(wrongIndexC));
        } else if (remainingSlot == 2) {
            answerButton3.setText((CharSequence) popularityWeights.get(wrongIndexC));
        } else if (remainingSlot == 3) {
            answerButton4.setText((CharSequence) popularityWeights.get(wrongIndexC));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_play_24h_nationality);

        answerButton1 = (Button) findViewById(R.id.answer_button1);
        answerButton2 = (Button) findViewById(R.id.answer_button2);
        answerButton3 = (Button) findViewById(R.id.answer_button3);
        answerButton4 = (Button) findViewById(R.id.answer_button4);
        countryView = (TextView) findViewById(R.id.team_text);
        scoreView = (TextView) findViewById(R.id.score);
        backIcon = (ImageView) findViewById(R.id.back_icon);
        infoIcon = (ImageView) findViewById(R.id.info_icon);
        hintsView = (TextView) findViewById(R.id.hints_text);

        // Reads the "league" extra; it is null when the launching intent did not set it.
        Intent intent = getIntent();
        league = intent.getStringExtra("league");

        preferences = getSharedPreferences("gfrghtd", Context.MODE_PRIVATE);
        // The hint count is shown at once and shown again in onResume.
        hints = preferences.getInt("hints", initialHints);
        HintTextFormatter.setNumberText(new StringBuilder(""), hints, hintsView);
        hintsUsed = preferences.getInt("hintsUsed", 0);
        isSoundOn = preferences.getBoolean("isSoundOn", true);
        isVibrationOn = preferences.getBoolean("isVibrationOn", true);
        play24HoursTime = preferences.getLong("play24HoursTime", 0L);
        // Both times are longs in preferences; the best time is read under the "leMansBestTime"
        // key.
        bestTime = preferences.getLong("leMansBestTime", 1000000000);

        // One MediaPlayer serves every answer and is released in onDestroy.
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.answer_sound);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        popularityWeights = new ArrayList();

        countryNames = new ArrayList();

        countryNames.add("United Kingdom");

        countryNames.add("France");

        countryNames.add("Germany");

        countryNames.add("Italy");

        countryNames.add("United States");

        countryNames.add("Belgium");

        countryNames.add("Denmark");

        countryNames.add("Switzerland");

        countryNames.add("Japan");

        countryNames.add("New Zealand");

        countryNames.add("Australia");

        countryNames.add("Austria");

        countryNames.add("Netherlands");

        countryNames.add("Spain");

        countryNames.add("Argentina");

        countryNames.add("Sweden");

        countryNames.add("Finland");

        countryNames.add("Canada");

        countryNames.add("Mexico");

        countryNames.add("Monaco");

        // Twenty values in the same order as the twenty countries above, so position i pairs with
        // country i before the shuffle.
        popularityWeights.add("45");
        popularityWeights.add("42");
        popularityWeights.add("31");
        popularityWeights.add("20");
        popularityWeights.add("19");
        popularityWeights.add("13");
        popularityWeights.add("10");
        popularityWeights.add("8");
        popularityWeights.add("7");
        popularityWeights.add("7");
        popularityWeights.add("4");
        popularityWeights.add("4");
        popularityWeights.add("3");
        popularityWeights.add("3");
        popularityWeights.add("2");
        popularityWeights.add("2");
        popularityWeights.add("2");
        popularityWeights.add("1");
        popularityWeights.add("1");
        popularityWeights.add("1");

        // Fisher-Yates shuffle over both lists at once: for index 19 down to 1 it picks a position
        // from 0 to index and swaps that pair in each list, so a country keeps its own value
        // wherever it ends up.
        Random random = ThreadLocalRandom.current();
        for (int index = countryNames.size() - 1; index > 0; index--) {
            int nextInt = random.nextInt(index + 1);
            String tmpCountry = (String) countryNames.get(nextInt);
            countryNames.set(nextInt, (String) countryNames.get(index));
            countryNames.set(index, tmpCountry);
            String tmpCount = (String) popularityWeights.get(nextInt);
            popularityWeights.set(nextInt, (String) popularityWeights.get(index));
            popularityWeights.set(index, tmpCount);
        }

        // Order matters here: the call on the next line sets this.random, which loadQuestion
        // reads, so it must run before loadQuestion.
        TextView textView = scoreView;
        StringBuilder sb = new StringBuilder();
        // questionIndex is still 0 here, and 1 is passed with it to build the progress text.
        ProgressFormatter.appendProgress(questionIndex, 1, " / ", sb);
        this.random = HintTextFormatter.appendSizeAndSetText(popularityWeights, sb, textView);
        loadQuestion();

        // Listener indices 0 to 3 are answer slots and match onAnswerSelected's answerIndex; 4 is
        // the hints text, 5 the info icon and 6 the back icon.
        answerButton1.setOnClickListener(new NationalityClickListener(this, 0));
        answerButton2.setOnClickListener(new NationalityClickListener(this, 1));
        answerButton3.setOnClickListener(new NationalityClickListener(this, 2));
        answerButton4.setOnClickListener(new NationalityClickListener(this, 3));

        hintsView.setOnClickListener(new NationalityClickListener(this, 4));
        infoIcon.setOnClickListener(new NationalityClickListener(this, 5));

        backIcon.setOnClickListener(new NationalityClickListener(this, 6));

        SharedPreferences sharedPreferences = preferences;
        // Banner and interstitial are created only while "showAds" is true, which is its default;
        // the rewarded ad below is loaded either way.
        if (sharedPreferences.getBoolean("showAds", true)) {
            bannerAdView = new MaxAdView("YOUR_BANNER_AD_UNIT_ID", this);
            FrameLayout frameLayout = (FrameLayout) findViewById(R.id.banner_container);
            bannerAdView.setListener(new Play24HoursAdListener2(this, frameLayout));

            bannerAdView.startAutoRefresh();
            bannerAdView.loadAd();
            this.interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", this);
            this.interstitialAd.setListener(new HintPurchaseCallback(this, 19));

            if (this.interstitialAd != null) {
                this.interstitialAd.loadAd();
            }
        }

        rewardedAd = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", this);
        rewardedAd.setListener(new RewardedAdRetryListener(this, 8));

        if (rewardedAd != null) {
            rewardedAd.loadAd();
        }

        registerReceiver(null, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        // Taken after setup and the first question, so the timer excludes layout, list building
        // and ad requests.
        startTime = System.currentTimeMillis();
    }

    /**
     * Releases each ad and the MediaPlayer only if it was created; rewardedAd and mediaPlayer are
     * also set to null so later checks see them as gone.
     */
    @Override
    public final void onDestroy() {
        MaxAdView adView = bannerAdView;
        if (adView != null) {
            adView.destroy();
        }
        MaxInterstitialAd interstitial = interstitialAd;
        if (interstitial != null) {
            interstitial.destroy();
        }
        MaxRewardedAd rewarded = rewardedAd;
        if (rewarded != null) {
            rewarded.destroy();
            rewardedAd = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        try {
            unregisterReceiver(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }


    /**
     * Key code 4 is the Back key: it opens a quit confirmation and returns true so the default
     * back action does not run; OK passes mode 0 to Play24HoursDialogListener2, Cancel just
     * closes.
     */
    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        if (i == 4) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setTitle(R.string.quit_round_title);
            builder.setMessage(getString(R.string.quit_round_message));
            builder.setNegativeButton(R.string.dialog_cancel, null);
            builder.setPositiveButton(R.string.dialog_ok, new Play24HoursDialogListener2(this, 0));
            builder.show();
            return true;
        }
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * Rereads the hint count on every return to the screen, so a value changed in preferences
     * while the activity was paused is shown.
     */
    @Override
    public final void onResume() {
        super.onResume();
        hints = preferences.getInt("hints", initialHints);
        HintTextFormatter.setNumberText(new StringBuilder(""), hints, hintsView);
    }
}
