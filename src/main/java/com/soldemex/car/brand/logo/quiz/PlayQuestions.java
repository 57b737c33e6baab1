/*
 * Runs a twenty-question car-brand quiz screen. onCreate reads the hint balance, sound, vibration
 * and time values from SharedPreferences, builds the parallel questionList and answers lists,
 * shuffles them together, shows the first question and wires the click and ad listeners.
 * loadQuestion spreads one question's four answers over random button slots, and onOptionChosen
 * scores the first tap, colours the buttons and starts an AnswerTimer. State such as
 * questionIndex, correctAnswers, canAnswer and hints lives in public fields that the listener
 * classes reach through the activity passed to them. random and both lists must exist before
 * loadQuestion is called.
 */
package com.soldemex.car.brand.logo.quiz;

import app.quiz.listeners.ActivityHolder2;
import app.quiz.listeners.AnswerTimer;
import app.quiz.listeners.PlayQuestionsDialogListener;
import app.quiz.listeners.PlayQuestionsOptionsListener;
import app.quiz.listeners.QuestionsBannerAdListener;
import app.quiz.listeners.RewardedAdRetryListener;
import app.quiz.util.HintTextFormatter;
import app.quiz.util.ProgressFormatter;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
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
 * Quiz screen: each question is a fact about a car brand with four answers, one of them right.
 * questionList and answers are parallel: answers.get(i)[0] is the right answer to question i and
 * [1..3] are the three wrong ones.
 */
public class PlayQuestions extends AppCompatActivity {
    /**
     * Fallback for "hintsUsed" when that key has never been stored.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Starting hint balance when "hints" is absent from the preferences, used by both onCreate and
     * onResume.
     */
    public final int defaultHints = 20;
    public Button option0Button, option1Button, option2Button, option3Button;
    public TextView questionView, progressText, hintsTextView;
    public SharedPreferences prefs;
    /**
     * hints is the balance shown in hintsTextView and is reread from "hints" on every resume;
     * hintsUsed is loaded from "hintsUsed".
     */
    public int hints, hintsUsed;
    public boolean soundOn, vibrationOn;
    /**
     * totalPlayTime and bestTime are loaded from "playQuestionsTime" and "questionsBestTime";
     * startTime stays 0 until the end of onCreate.
     */
    public long totalPlayTime, bestTime;
    public long startTime = 0;
    public String league;
    public MediaPlayer mediaPlayer;
    public Vibrator vibrator;
    public Random random;
    public ArrayList<String> questionList;
    public ArrayList<String[]> answers;
    /**
     * Indexes both questionList and answers; it is 0-based while the progress label shows it
     * 1-based.
     */
    public int questionIndex = 0;
    public int correctAnswers = 0;
    /** Slot 0..3 of the right answer, and the slots of the first two wrong ones (hint ladder). */
    public int correctIndex, firstSlot, secondSlot;
    /**
     * Reset to 0 on each scored tap.
     */
    public int tapCount = 0;
    /**
     * Turned false by the first tap on a question so later taps are ignored until something sets
     * it true again.
     */
    public boolean canAnswer = true;
    public Dialog hintsDialog;
    /**
     * adView and interstitialAd stay null when "showAds" is false, which is why onDestroy checks
     * them for null.
     */
    public MaxAdView adView;
    public MaxInterstitialAd interstitialAd;
    public MaxRewardedAd rewardedAd;
    public int retryAttempt;
    public Intent resultIntent;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate has to run before setContentView and the findViewById calls below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_questions);

        // The field names are 0-based and the layout ids 1-based, so option0Button is
        // questions_option1 and slot n maps to questions_option(n+1).
        option0Button = findViewById(R.id.questions_option1);
        option1Button = findViewById(R.id.questions_option2);
        option2Button = findViewById(R.id.questions_option3);
        option3Button = findViewById(R.id.questions_option4);
        questionView = findViewById(R.id.questions_question);
        progressText = findViewById(R.id.questions_progress);
        hintsTextView = findViewById(R.id.questions_hints);
        TextView hintMenuView = findViewById(R.id.questions_hint_menu);
        TextView musicView = findViewById(R.id.questions_music);

        // getStringExtra gives null when the launching intent has no "league" extra.
        league = getIntent().getStringExtra("league");

        prefs = getSharedPreferences("gfrghtd", MODE_PRIVATE);
        hints = prefs.getInt("hints", defaultHints);
        HintTextFormatter.appendAndSetText(new StringBuilder(), hints, hintsTextView);
        hintsUsed = prefs.getInt("hintsUsed", DEFAULT_VALUE);
        soundOn = prefs.getBoolean("isSoundOn", true);
        vibrationOn = prefs.getBoolean("isVibrationOn", true);
        totalPlayTime = prefs.getLong("playQuestionsTime", 0);
        bestTime = prefs.getLong("questionsBestTime", 1000000000);

        // MediaPlayer.create returns null if the sound cannot be prepared, so onOptionChosen
        // checks for null before playing.
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.click);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // Each add to questionList is followed by its matching add to answers, so index i in both
        // lists refers to the same question.
        questionList = new ArrayList<>();
        answers = new ArrayList<>();

        questionList.add("Which country is Škoda from?");
        answers.add(new String[]{"Czech Republic", "Germany", "Poland", "Austria"});
        questionList.add("In which city does BMW have its headquarters?");
        answers.add(new String[]{"Munich", "Stuttgart", "Berlin", "Wolfsburg"});
        questionList.add("In which city does Volkswagen have its headquarters?");
        answers.add(new String[]{"Wolfsburg", "Munich", "Ingolstadt", "Stuttgart"});
        questionList.add("Which animal is on the Lamborghini logo?");
        answers.add(new String[]{"A bull", "A horse", "A lion", "A jaguar"});
        questionList.add("Which animal is on the Peugeot logo?");
        answers.add(new String[]{"A lion", "A bull", "A horse", "An eagle"});
        questionList.add("How many rings are on the Audi logo?");
        answers.add(new String[]{"4", "3", "5", "6"});
        questionList.add("Which brand has a three-pointed star as its logo?");
        answers.add(new String[]{"Mercedes-Benz", "BMW", "Audi", "Opel"});
        questionList.add("Which brand has a trident as its logo?");
        answers.add(new String[]{"Maserati", "Alfa Romeo", "Lancia", "Fiat"});
        questionList.add("Who founded the Ford Motor Company?");
        answers.add(new String[]{"Henry Ford", "Karl Benz", "Ferdinand Porsche", "Enzo Ferrari"});
        questionList.add("Who founded Ferrari?");
        answers.add(new String[]{"Enzo Ferrari", "Ferruccio Lamborghini", "Ettore Bugatti", "Henry Ford"});
        questionList.add("Who founded Lamborghini?");
        answers.add(new String[]{"Ferruccio Lamborghini", "Enzo Ferrari", "Ettore Bugatti", "Ferdinand Porsche"});
        questionList.add("Which brand makes the 911 sports car?");
        answers.add(new String[]{"Porsche", "Ferrari", "Audi", "Jaguar"});
        questionList.add("Which brand makes the Corvette?");
        answers.add(new String[]{"Chevrolet", "Ford", "Dodge", "Cadillac"});
        questionList.add("Which brand makes the Mustang?");
        answers.add(new String[]{"Ford", "Chevrolet", "Dodge", "Pontiac"});
        questionList.add("Which brand made the Beetle?");
        answers.add(new String[]{"Volkswagen", "Fiat", "Renault", "Citroën"});
        questionList.add("Which country is Volvo Cars from?");
        answers.add(new String[]{"Sweden", "Norway", "Finland", "Denmark"});
        questionList.add("Which country is Hyundai from?");
        answers.add(new String[]{"South Korea", "Japan", "China", "Taiwan"});
        questionList.add("Which country is Renault from?");
        answers.add(new String[]{"France", "Italy", "Belgium", "Spain"});
        questionList.add("Which country is SEAT from?");
        answers.add(new String[]{"Spain", "Italy", "Portugal", "Mexico"});
        questionList.add("Which country is Dacia from?");
        answers.add(new String[]{"Romania", "Bulgaria", "Hungary", "Czech Republic"});

        // Fisher-Yates shuffle, the same swap on both lists so each question keeps its answers.
        ThreadLocalRandom rand = ThreadLocalRandom.current();
        // Worked step: on the first pass i is 19 and index is drawn from 0..19; if it is 4,
        // entries 4 and 19 swap in both lists, and entry 19 is then fixed.
        for (int i = questionList.size() - 1; i > 0; i--) {
            int index = rand.nextInt(i + 1);
            String question = questionList.get(index);
            questionList.set(index, questionList.get(i));
            questionList.set(i, question);
            String[] choices = answers.get(index);
            answers.set(index, answers.get(i));
            answers.set(i, choices);
        }

        // With questionIndex 0 and twenty questions this shows "1 / 20".
        progressText.setText((questionIndex + 1) + " / " + questionList.size());
        // random has to be created before loadQuestion, which draws the answer slots from it.
        random = new Random();
        loadQuestion();

        // Listener codes 0..3 match the slot numbers used by optionButton and correctIndex; 4, 5
        // and 6 go to the hint counter, the hint menu and the music view.
        option0Button.setOnClickListener(new PlayQuestionsOptionsListener(this, 0));
        option1Button.setOnClickListener(new PlayQuestionsOptionsListener(this, 1));
        option2Button.setOnClickListener(new PlayQuestionsOptionsListener(this, 2));
        option3Button.setOnClickListener(new PlayQuestionsOptionsListener(this, 3));
        hintsTextView.setOnClickListener(new PlayQuestionsOptionsListener(this, 4));
        hintMenuView.setOnClickListener(new PlayQuestionsOptionsListener(this, 5));
        musicView.setOnClickListener(new PlayQuestionsOptionsListener(this, 6));

        // Banner and interstitial only while "showAds" is true; the rewarded ad always.
        if (prefs.getBoolean("showAds", true)) {
            // The banner is placed in the questions_banner frame through
            // QuestionsBannerAdListener.
            adView = new MaxAdView("YOUR_BANNER_AD_UNIT_ID", this);
            FrameLayout bannerFrame = findViewById(R.id.questions_banner);
            adView.setListener(new QuestionsBannerAdListener(this, bannerFrame));
            adView.startAutoRefresh();
            adView.loadAd();

            interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", this);
            interstitialAd.setListener(new ActivityHolder2(this, 0));
            interstitialAd.loadAd();
        }

        // The rewarded ad comes from getInstance and is loaded whatever "showAds" holds.
        rewardedAd = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", this);
        rewardedAd.setListener(new RewardedAdRetryListener(this, 19));
        rewardedAd.loadAd();

        // Set last, so elapsed time counts from when the first question and listeners are ready.
        startTime = System.currentTimeMillis();
    }

    /** The answer button of slot 0..3. */
    public final Button optionButton(int slot) {
        // Any slot other than 0, 1 or 2, including out-of-range values, gives option3Button.
        if (slot == 0) return option0Button;
        if (slot == 1) return option1Button;
        if (slot == 2) return option2Button;
        return option3Button;
    }

    /**
     * Shows the question at questionIndex and puts the right answer and the three wrong ones on
     * four different random slots.
     */
    public final void loadQuestion() {
        // choices[0] is the right answer and choices[1..3] are the wrong ones.
        String[] choices = answers.get(questionIndex);
        questionView.setText(questionList.get(questionIndex));
        // Each do-while draws again until it hits a slot not yet taken, so all the slots end up
        // different.
        correctIndex = random.nextInt(4);
        do {
            firstSlot = random.nextInt(4);
        } while (firstSlot == correctIndex);
        do {
            secondSlot = random.nextInt(4);
        } while (secondSlot == correctIndex || secondSlot == firstSlot);
        // Slots 0..3 add up to 6, so the last free slot is 6 minus the three used ones.
        int lastSlot = ProgressFormatter.remainingSlot(6, correctIndex, firstSlot, secondSlot);
        // firstSlot and secondSlot end up on the buttons holding choices[1] and choices[2], and
        // choices[3] goes on the slot left over.
        optionButton(correctIndex).setText(choices[0]);
        optionButton(firstSlot).setText(choices[1]);
        optionButton(secondSlot).setText(choices[2]);
        optionButton(lastSlot).setText(choices[3]);
    }

    /** Scores a tap on slot 0..3; only the first tap per question counts. */
    public final void onOptionChosen(int slot) {
        if (canAnswer) {
            canAnswer = false;
            // All four buttons are made visible again, so any button hidden before the tap shows
            // once the question is answered.
            option0Button.setVisibility(View.VISIBLE);
            option1Button.setVisibility(View.VISIBLE);
            option2Button.setVisibility(View.VISIBLE);
            option3Button.setVisibility(View.VISIBLE);
            tapCount = 0;
            // The click plays only when sound is on and the player was created.
            if (soundOn && mediaPlayer != null) {
                mediaPlayer.start();
            }
            if (slot == correctIndex) {
                correctAnswers++;
            } else {
                if (vibrationOn) {
                    // A 300 ms one-shot vibration at the default amplitude marks a wrong tap.
                    vibrator.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE));
                }
                // The tapped button gets bg_wrong; the right button is coloured afterwards, so
                // both colours show together.
                optionButton(slot).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_wrong, null));
                try {
                    // The question text jumps 20 px left and bounces back over 650 ms; any
                    // exception is only printed, so scoring and the timer still go ahead.
                    ObjectAnimator shake = ObjectAnimator.ofFloat(questionView, "translationX", -20f, 0f);
                    shake.setDuration(650);
                    shake.setInterpolator(new BounceInterpolator());
                    shake.setRepeatCount(0);
                    shake.start();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            // The right answer is marked after a right and after a wrong tap.
            optionButton(correctIndex).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_correct, null));
            // Started inside the canAnswer branch only, so each question starts at most one timer.
            new AnswerTimer(this, 16).start();
        }
    }

    /** Offers a rewarded video for free hints; Yes shows it (PlayQuestionsDialogListener 1). */
    public static void showFreeHintsDialog(PlayQuestions activity) {
        // Static, so listener classes can open it with an activity reference; No only closes the
        // dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle(R.string.free_hint_title);
        builder.setMessage(activity.getString(R.string.free_hint_message));
        builder.setNegativeButton(R.string.dialog_no, null);
        builder.setPositiveButton(R.string.dialog_yes, new PlayQuestionsDialogListener(activity, 1));
        builder.show();
    }

    /** Too few hints for the chosen help; OK reopens the free-hints offer. */
    public static void showNotEnoughHints(PlayQuestions activity) {
        // Has no negative button, so the only way out is OK, which goes on to
        // PlayQuestionsDialogListener code 2.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle(R.string.hints_title);
        builder.setMessage(activity.getString(R.string.not_enough_hints_message));
        builder.setPositiveButton(R.string.dialog_ok, new PlayQuestionsDialogListener(activity, 2));
        builder.show();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back asks first; OK ends the round and opens the result (PlayQuestionsDialogListener 0).
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setTitle(R.string.quit_round_title);
            builder.setMessage(getString(R.string.quit_round_message));
            builder.setNegativeButton(R.string.dialog_cancel, null);
            builder.setPositiveButton(R.string.dialog_ok, new PlayQuestionsDialogListener(this, 0));
            builder.show();
            // Returning true consumes Back, so the activity does not finish unless the dialog's OK
            // is chosen; other keys go to the default handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Hints bought or earned on another screen show on return.
        hints = prefs.getInt("hints", defaultHints);
        HintTextFormatter.appendAndSetText(new StringBuilder(), hints, hintsTextView);
    }

    @Override
    public final void onDestroy() {
        // The ad objects are destroyed only if they were created.
        if (adView != null) {
            adView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (rewardedAd != null) {
            // rewardedAd and mediaPlayer are set to null after release, so null checks elsewhere
            // skip them.
            rewardedAd.destroy();
            rewardedAd = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // super.onDestroy runs last, after the ad and media resources are released.
        super.onDestroy();
    }
}
