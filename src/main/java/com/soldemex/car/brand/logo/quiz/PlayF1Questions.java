/*
 * Runs one round of a four-choice F1 quiz. onCreate reads the hint, sound, vibration and timing
 * values from shared preferences, builds questionList with a parallel list of answer arrays,
 * shuffles both with the same swaps and shows the first question. loadQuestion puts the answers of
 * questionIndex on random buttons and records their slots in correctIndex, firstSlot and
 * secondSlot, and checkAnswer scores taps against correctIndex. checkAnswer accepts one tap per
 * question through canAnswer, marks the buttons and hands control to an AnswerTimer. Taps on the
 * seven views go to PlayF1ClickHandler with codes 0 to 6, and the back key and the two static
 * dialogs send their choices to PlayF1QuestionsDialogListener codes 0, 1 and 2.
 */
package com.soldemex.car.brand.logo.quiz;

import app.hints.HintPurchaseCallback;
import app.quiz.listeners.AnswerTimer;
import app.quiz.listeners.PlayF1BannerAdListener;
import app.quiz.listeners.PlayF1ClickHandler;
import app.quiz.listeners.PlayF1QuestionsDialogListener;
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
 * Quiz screen: Formula 1 questions with four answers, one of them right. questionList and answers
 * are parallel: answers.get(i)[0] is the right answer to question i and [1..3] the wrong ones.
 */
public class PlayF1Questions extends AppCompatActivity {
    public static final int staticState = 0;

    /**
     * Hint count used whenever no "hints" value is stored, both in onCreate and on every resume.
     */
    public final int defaultHints = 20;
    public Button option0Button, option1Button, option2Button, option3Button;
    public TextView questionView, progressText, hintsLabel;
    public SharedPreferences prefs;
    public int hints, hintsUsed;
    public boolean soundOn, vibrationOn;
    public long totalPlayTime, bestTime;
    /**
     * Wall-clock start of the round in milliseconds; it stays 0 until the last step of onCreate
     * sets it.
     */
    public long startTime = 0;
    public String league;
    public MediaPlayer mediaPlayer;
    public Vibrator vibrator;
    public Random random;
    public ArrayList<String> questionList;
    public ArrayList<String[]> answers;
    /**
     * Position in the shuffled lists of the question on screen; it starts at 0, so the first
     * question shown is whichever one the shuffle moved to index 0.
     */
    public int questionIndex = 0;
    /**
     * Right answers so far; only checkAnswer raises it, and at most once per question because of
     * canAnswer.
     */
    public int correctAnswers = 0;
    /** Slot 0..3 of the right answer, and the slots of the first two wrong ones (hint ladder). */
    public int correctIndex, firstSlot, secondSlot;
    public int tapCount = 0;
    /**
     * Gate for checkAnswer: while true, the next tap is scored, and checkAnswer clears it at once
     * so later taps on the same question are ignored; this class never sets it back to true.
     */
    public boolean canAnswer = true;
    public Dialog hintsDialog;
    public MaxAdView bannerAd;
    public MaxInterstitialAd interstitialAd;
    public MaxRewardedAd rewardedAd;
    public int retryAttempt;
    public Intent resultIntent;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_f1_questions);

        option0Button = findViewById(R.id.f1_questions_option1);
        option1Button = findViewById(R.id.f1_questions_option2);
        option2Button = findViewById(R.id.f1_questions_option3);
        option3Button = findViewById(R.id.f1_questions_option4);
        questionView = findViewById(R.id.f1_questions_question);
        progressText = findViewById(R.id.f1_questions_progress);
        hintsLabel = findViewById(R.id.f1_questions_hints);
        TextView hintMenuView = findViewById(R.id.f1_questions_hint_menu);
        TextView musicView = findViewById(R.id.f1_questions_music);

        league = getIntent().getStringExtra("league");

        // Settings and progress share one private preferences file. On first start the defaults
        // below apply: 20 hints, sound and vibration on, and no stored play time.
        prefs = getSharedPreferences("gfrghtd", MODE_PRIVATE);
        hints = prefs.getInt("hints", defaultHints);
        HintTextFormatter.appendAndSetText(new StringBuilder(), hints, hintsLabel);
        hintsUsed = prefs.getInt("hintsUsed", 0);
        soundOn = prefs.getBoolean("isSoundOn", true);
        vibrationOn = prefs.getBoolean("isVibrationOn", true);
        totalPlayTime = prefs.getLong("playF1QuestionTime", 0);
        bestTime = prefs.getLong("f1QuestionBestTime", 1000000000);

        // MediaPlayer.create returns null when the sound cannot be prepared, which is why
        // checkAnswer and onDestroy test the player for null before using it.
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.correct_answer);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // Each question and its answer array are added together so both lists keep the same
        // length; element 0 of every array is the right answer.
        questionList = new ArrayList<>();
        answers = new ArrayList<>();

        questionList.add("Who won the first Formula 1 World Championship, in 1950?");
        answers.add(new String[]{"Nino Farina", "Juan Manuel Fangio", "Alberto Ascari", "Luigi Fagioli"});
        questionList.add("Who was the first driver to win seven World Championships?");
        answers.add(new String[]{"Michael Schumacher", "Lewis Hamilton", "Ayrton Senna", "Alain Prost"});
        questionList.add("How many World Championships did Juan Manuel Fangio win?");
        answers.add(new String[]{"5", "3", "4", "7"});
        questionList.add("Which team has won the most Constructors' Championships?");
        answers.add(new String[]{"Ferrari", "McLaren", "Williams", "Lotus"});
        questionList.add("Which team won every Constructors' Championship from 2014 to 2021?");
        answers.add(new String[]{"Mercedes", "Red Bull", "Ferrari", "McLaren"});
        questionList.add("Which driver won four World Championships in a row from 2010 to 2013?");
        answers.add(new String[]{"Sebastian Vettel", "Fernando Alonso", "Lewis Hamilton", "Kimi Räikkönen"});
        questionList.add("Who won the 2009 World Championship with Brawn GP?");
        answers.add(new String[]{"Jenson Button", "Rubens Barrichello", "Sebastian Vettel", "Mark Webber"});
        questionList.add("Who won the 1976 World Championship?");
        answers.add(new String[]{"James Hunt", "Niki Lauda", "Clay Regazzoni", "Jody Scheckter"});
        questionList.add("Who won the 2016 World Championship?");
        answers.add(new String[]{"Nico Rosberg", "Lewis Hamilton", "Daniel Ricciardo", "Max Verstappen"});
        questionList.add("Who won the 2021 World Championship?");
        answers.add(new String[]{"Max Verstappen", "Lewis Hamilton", "Valtteri Bottas", "Sergio Pérez"});
        questionList.add("With which team did Ayrton Senna win all three of his titles?");
        answers.add(new String[]{"McLaren", "Lotus", "Williams", "Toleman"});
        questionList.add("Who is the only driver to be World Champion after his death?");
        answers.add(new String[]{"Jochen Rindt", "Ayrton Senna", "Gilles Villeneuve", "Jim Clark"});
        questionList.add("Who won the World Championship in a car bearing his own name?");
        answers.add(new String[]{"Jack Brabham", "Bruce McLaren", "Dan Gurney", "John Surtees"});
        questionList.add("Which country is Fernando Alonso from?");
        answers.add(new String[]{"Spain", "Italy", "Portugal", "Mexico"});
        questionList.add("Which Grand Prix is raced through the streets of Monte Carlo?");
        answers.add(new String[]{"Monaco Grand Prix", "French Grand Prix", "Italian Grand Prix", "Singapore Grand Prix"});
        questionList.add("Which circuit is known as the Temple of Speed?");
        answers.add(new String[]{"Monza", "Imola", "Mugello", "Silverstone"});
        questionList.add("In which country is the Spa-Francorchamps circuit?");
        answers.add(new String[]{"Belgium", "France", "Netherlands", "Germany"});
        questionList.add("In which country is the Suzuka circuit?");
        answers.add(new String[]{"Japan", "China", "South Korea", "Malaysia"});

        // Fisher-Yates shuffle, the same swap on both lists so each question keeps its answers.
        ThreadLocalRandom rand = ThreadLocalRandom.current();
        // Walks from the last index down to 1 and swaps i with a random index in 0..i. With 18
        // questions the first pass draws from 0..17; if it draws 5, question 5 and its answers
        // change places with question 17 and its answers.
        for (int i = questionList.size() - 1; i > 0; i--) {
            int index = rand.nextInt(i + 1);
            String question = questionList.get(index);
            questionList.set(index, questionList.get(i));
            questionList.set(i, question);
            String[] choices = answers.get(index);
            answers.set(index, answers.get(i));
            answers.set(i, choices);
        }

        // With 18 questions and questionIndex 0 this reads "1 / 18".
        progressText.setText((questionIndex + 1) + " / " + questionList.size());
        // Picks the button slots for each question; it must exist before loadQuestion runs on the
        // next line.
        random = new Random();
        loadQuestion();

        // The second argument tells the handler which view was tapped: 0 to 3 match the slots of
        // optionButton, and 4, 5 and 6 stand for the hint count, the hint menu and the music view.
        option0Button.setOnClickListener(new PlayF1ClickHandler(this, 0));
        option1Button.setOnClickListener(new PlayF1ClickHandler(this, 1));
        option2Button.setOnClickListener(new PlayF1ClickHandler(this, 2));
        option3Button.setOnClickListener(new PlayF1ClickHandler(this, 3));
        hintsLabel.setOnClickListener(new PlayF1ClickHandler(this, 4));
        hintMenuView.setOnClickListener(new PlayF1ClickHandler(this, 5));
        musicView.setOnClickListener(new PlayF1ClickHandler(this, 6));

        // Banner and interstitial only while "showAds" is true; the rewarded ad always.
        if (prefs.getBoolean("showAds", true)) {
            // The banner listener is given the frame the banner belongs in, and the banner
            // refreshes itself once loaded.
            bannerAd = new MaxAdView("YOUR_BANNER_AD_UNIT_ID", this);
            FrameLayout bannerFrame = findViewById(R.id.f1_questions_banner);
            bannerAd.setListener(new PlayF1BannerAdListener(this, bannerFrame));
            bannerAd.startAutoRefresh();
            bannerAd.loadAd();

            interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", this);
            interstitialAd.setListener(new HintPurchaseCallback(this, 24));
            interstitialAd.loadAd();
        }

        rewardedAd = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", this);
        rewardedAd.setListener(new RewardedAdRetryListener(this, 13));
        rewardedAd.loadAd();

        // Taken last, after the lists, the first question and the ad requests are set up.
        startTime = System.currentTimeMillis();
    }

    /** The answer button of slot 0..3. */
    public final Button optionButton(int slot) {
        // Any value other than 0, 1 or 2 falls through to the fourth button, so callers must pass
        // a slot in 0..3.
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
        // Element 0 of the array goes to correctIndex, elements 1 and 2 go to firstSlot and
        // secondSlot, and element 3 goes to the one slot left.
        String[] choices = answers.get(questionIndex);
        questionView.setText(questionList.get(questionIndex));
        correctIndex = random.nextInt(4);
        // Redraws until the slot differs from the right one; three of the four values are
        // accepted, so each draw ends the loop with a chance of 3 in 4.
        do {
            firstSlot = random.nextInt(4);
        } while (firstSlot == correctIndex);
        do {
            secondSlot = random.nextInt(4);
        } while (secondSlot == correctIndex || secondSlot == firstSlot);
        // Slots 0..3 add up to 6, so the last free slot is 6 minus the three used ones.
        int lastSlot = ProgressFormatter.remainingSlot(6, correctIndex, firstSlot, secondSlot);
        // Example: correctIndex 2, firstSlot 0 and secondSlot 3 leave slot 6 - 2 - 0 - 3 = 1 for
        // the last wrong answer.
        optionButton(correctIndex).setText(choices[0]);
        optionButton(firstSlot).setText(choices[1]);
        optionButton(secondSlot).setText(choices[2]);
        optionButton(lastSlot).setText(choices[3]);
    }

    /** Scores a tap on slot 0..3 (also the hints' answer); only the first tap per question counts. */
    public final void checkAnswer(int slot) {
        if (canAnswer) {
            canAnswer = false;
            // All four buttons are made visible again, so a button hidden before the tap is back
            // on screen for the marking.
            option0Button.setVisibility(View.VISIBLE);
            option1Button.setVisibility(View.VISIBLE);
            option2Button.setVisibility(View.VISIBLE);
            option3Button.setVisibility(View.VISIBLE);
            tapCount = 0;
            // The same sound plays on every scored tap, whether right or wrong.
            if (soundOn && mediaPlayer != null) {
                mediaPlayer.start();
            }
            // A right tap only raises the count. A wrong tap vibrates for 300 ms when vibration is
            // on, gives the tapped button the wrong-answer background and shakes the question 20
            // pixels to the left and back over 650 ms.
            if (slot == correctIndex) {
                correctAnswers++;
            } else {
                if (vibrationOn) {
                    vibrator.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE));
                }
                optionButton(slot).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.answer_button_wrong, null));
                // A failure in the shake animation is printed and swallowed, so the right-answer
                // marking and the timer below still run.
                try {
                    ObjectAnimator shake = ObjectAnimator.ofFloat(questionView, "translationX", -20f, 0f);
                    shake.setDuration(650);
                    shake.setInterpolator(new BounceInterpolator());
                    shake.setRepeatCount(0);
                    shake.start();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            // This runs for right and wrong taps alike, so after a mistake both the tapped button
            // and the right button are marked.
            optionButton(correctIndex).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.answer_button_correct, null));
            new AnswerTimer(this, 13).start();
        }
    }

    /** Offers a rewarded video for free hints; Yes shows it (PlayF1QuestionsDialogListener 1). */
    public static void showRewardedHint(PlayF1Questions activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle(R.string.free_hint_title);
        builder.setMessage(activity.getString(R.string.free_hint_message));
        // A null listener makes No only close the dialog.
        builder.setNegativeButton(R.string.dialog_no, null);
        builder.setPositiveButton(R.string.dialog_yes, new PlayF1QuestionsDialogListener(activity, 1));
        builder.show();
    }

    /** Too few hints for the chosen help; OK reopens the free-hints offer. */
    public static void showNotEnoughHints(PlayF1Questions activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle(R.string.hints_title);
        builder.setMessage(activity.getString(R.string.not_enough_hints_message));
        // There is no negative button, so OK is the only button on this dialog.
        builder.setPositiveButton(R.string.dialog_ok, new PlayF1QuestionsDialogListener(activity, 2));
        builder.show();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back asks first; OK ends the round and opens the result (PlayF1QuestionsDialogListener 0).
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setTitle(R.string.quit_round_title);
            builder.setMessage(getString(R.string.quit_round_message));
            builder.setNegativeButton(R.string.dialog_cancel, null);
            builder.setPositiveButton(R.string.dialog_ok, new PlayF1QuestionsDialogListener(this, 0));
            builder.show();
            // Returning true consumes the back key, so the activity stays open unless the dialog's
            // OK is chosen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The count is read again on every resume, so hints changed while this screen was in the
        // background show here.
        hints = prefs.getInt("hints", defaultHints);
        HintTextFormatter.appendAndSetText(new StringBuilder(), hints, hintsLabel);
    }

    @Override
    public final void onDestroy() {
        // The banner and the interstitial exist only if ads were on when onCreate ran, so each one
        // is checked for null.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (rewardedAd != null) {
            rewardedAd.destroy();
            // rewardedAd and mediaPlayer are set to null after they are released so nothing later
            // in this class touches them; checkAnswer already skips a null player.
            rewardedAd = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
