/*
 * Runs a true/false quiz of statements about car brands. onCreate reads settings, fills the four
 * parallel lists through addStatement, shuffles them with one shared set of swaps, shows the first
 * statement and sets up the listeners and ads. checkAnswer scores only the first tap per
 * statement, colours the chosen and the right buttons, and starts an AnswerTimer. canAnswer,
 * cleared by that first tap, blocks further taps while it stays false. questionIndex indexes all
 * four lists, so they must keep the same length and order.
 */
package com.soldemex.car.brand.logo.quiz;

import app.quiz.listeners.ActivityHolder2;
import app.quiz.listeners.AnswerTimer;
import app.quiz.listeners.NoOpAdListener;
import app.quiz.listeners.PlayTrueFalseClickListener;
import app.quiz.listeners.RewardedAdRetryListener;
import app.quiz.listeners.TrueFalseClickListener;
import app.quiz.util.HintTextFormatter;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.animation.BounceInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.content.ContextCompat;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdkUtils;

import android.app.AlertDialog;

import java.util.ArrayList;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Quiz screen: each question is a statement about a car brand, answered True or False. The lists
 * questionList, answers (1 true, 0 false), links and titles are parallel; links/titles name the
 * Wikipedia article the 4-hint help opens for the current statement.
 */
public class PlayTrueFalse extends AppCompatActivity {
    /**
     * Fallback hint count, used when the "hints" preference has never been saved.
     */
    public final int defaultHints = 20;
    /** answerButton1 answers "true" (1), answerButton2 "false" (0). */
    public Button answerButton1, answerButton2;
    public TextView statementView, progressText, hintsTextView;
    public SharedPreferences prefs;
    public int hints, hintsUsed;
    public boolean soundOn, vibrationOn;
    /**
     * Read from the same preference file as the hints; bestTime defaults to 1000000000 when unset.
     */
    public long totalPlayTime, bestTime;
    public long startTime = 0;
    public String league;
    public MediaPlayer mediaPlayer;
    public Vibrator vibrator;
    public ArrayList<String> questionList;
    /**
     * 1 when the statement at the same index is true, 0 when it is false; checkAnswer compares a
     * tap's value with this.
     */
    public ArrayList<Integer> answers;
    public ArrayList<String> links;
    public ArrayList<String> titles;
    /**
     * One index for questionList, answers, links and titles.
     */
    public int questionIndex = 0;
    /**
     * Raised only on a matching answer in checkAnswer.
     */
    public int correctAnswers = 0;
    /**
     * Starts true, and the first tap on a statement sets it to false.
     */
    public boolean canAnswer = true;
    public Dialog hintsDialog;
    public MaxAdView bannerAd;
    public MaxInterstitialAd interstitialAd;
    public MaxRewardedAd rewardedAd;
    public int retryAttempt;
    public Intent resultIntent;

    /**
     * Binds the views, loads the settings and statements, shuffles them, shows the first
     * statement, attaches the listeners, creates the ads and records the start time.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_true_false);

        answerButton1 = findViewById(R.id.true_false_true);
        answerButton2 = findViewById(R.id.true_false_false);
        statementView = findViewById(R.id.true_false_statement);
        progressText = findViewById(R.id.true_false_progress);
        hintsTextView = findViewById(R.id.true_false_hints);
        // Local variables, because these two views are needed here only to attach their listeners.
        TextView hintMenuView = findViewById(R.id.true_false_hint_menu);
        TextView musicView = findViewById(R.id.true_false_music);

        league = getIntent().getStringExtra("league");

        prefs = getSharedPreferences("gfrghtd", MODE_PRIVATE);
        hints = prefs.getInt("hints", defaultHints);
        HintTextFormatter.appendAndSetText(new StringBuilder(), hints, hintsTextView);
        hintsUsed = prefs.getInt("hintsUsed", 0);
        soundOn = prefs.getBoolean("isSoundOn", true);
        vibrationOn = prefs.getBoolean("isVibrationOn", true);
        totalPlayTime = prefs.getLong("playTrueFalseTime", 0);
        // With no stored best time, bestTime is large enough that any real round time is below it.
        bestTime = prefs.getLong("trueFalseBestTime", 1000000000);

        // MediaPlayer.create can return null, which is why checkAnswer and onDestroy check
        // mediaPlayer first.
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.popalert);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        questionList = new ArrayList<>();
        answers = new ArrayList<>();
        links = new ArrayList<>();
        titles = new ArrayList<>();

        // The second argument is 1 for true and 0 for false. The third is the article title, from
        // which addStatement also builds the link.
        addStatement("Škoda is a Czech car manufacturer.", 1, "Škoda Auto");
        addStatement("Volvo Cars has its headquarters in Gothenburg, Sweden.", 1, "Volvo Cars");
        addStatement("Ferrari has its headquarters in Maranello, Italy.", 1, "Ferrari");
        addStatement("BMW has its headquarters in Stuttgart.", 0, "BMW");
        addStatement("Toyota is a South Korean car manufacturer.", 0, "Toyota");
        addStatement("The Audi logo shows four interlocking rings.", 1, "Audi");
        addStatement("The Lamborghini logo shows a horse.", 0, "Lamborghini");
        addStatement("The Peugeot logo shows a lion.", 1, "Peugeot");
        addStatement("Henry Ford founded the Ford Motor Company.", 1, "Ford Motor Company");
        addStatement("Porsche has its headquarters in Munich.", 0, "Porsche");
        addStatement("Hyundai is a Japanese car manufacturer.", 0, "Hyundai Motor Company");
        addStatement("The Mercedes-Benz logo is a three-pointed star.", 1, "Mercedes-Benz");
        addStatement("SEAT is a Spanish car manufacturer.", 1, "SEAT");
        addStatement("Renault is an Italian car manufacturer.", 0, "Renault");
        addStatement("The Maserati logo is a trident.", 1, "Maserati");
        addStatement("Volkswagen has its headquarters in Wolfsburg.", 1, "Volkswagen");
        addStatement("Lamborghini was founded by Enzo Ferrari.", 0, "Lamborghini");
        addStatement("Dacia is a Romanian car manufacturer.", 1, "Automobile Dacia");
        addStatement("Kia is a Chinese car manufacturer.", 0, "Kia");
        addStatement("Tesla, Inc. is an American company.", 1, "Tesla, Inc.");

        // Fisher-Yates shuffle, the same swap on all four lists so they stay aligned.
        ThreadLocalRandom rand = ThreadLocalRandom.current();
        // Fisher-Yates shuffle: each i from 19 down to 1 swaps position i with a random index in
        // 0..i. The same swap is applied to all four lists; for example, i = 19 and index 4
        // exchanges entry 4 and entry 19 in each list.
        for (int i = questionList.size() - 1; i > 0; i--) {
            int index = rand.nextInt(i + 1);
            String statement = questionList.get(index);
            questionList.set(index, questionList.get(i));
            questionList.set(i, statement);
            Integer answer = answers.get(index);
            answers.set(index, answers.get(i));
            answers.set(i, answer);
            String link = links.get(index);
            links.set(index, links.get(i));
            links.set(i, link);
            String title = titles.get(index);
            titles.set(index, titles.get(i));
            titles.set(i, title);
        }

        // With the 20 statements above, this starts at "1 / 20".
        progressText.setText((questionIndex + 1) + " / " + questionList.size());
        loadQuestion();

        // The numbers 1 and 0 equal the answer values stored in answers; the hint count, hint menu
        // and music views use 2, 3 and 4.
        answerButton1.setOnClickListener(new TrueFalseClickListener(this, 1));
        answerButton2.setOnClickListener(new TrueFalseClickListener(this, 0));
        hintsTextView.setOnClickListener(new TrueFalseClickListener(this, 2));
        hintMenuView.setOnClickListener(new TrueFalseClickListener(this, 3));
        musicView.setOnClickListener(new TrueFalseClickListener(this, 4));

        // Banner and interstitial only while "showAds" is true; the rewarded ad always.
        if (prefs.getBoolean("showAds", true)) {
            bannerAd = new MaxAdView("YOUR_BANNER_AD_UNIT_ID", this);
            // The banner height is the adaptive banner height, converted from dp to pixels for the
            // layout size.
            AppLovinSdkUtils.Size adSize = MaxAdFormat.BANNER.getAdaptiveSize(this);
            HintTextFormatter.setLayoutSize(-1, AppLovinSdkUtils.dpToPx(this, adSize.getHeight()), bannerAd);
            bannerAd.setExtraParameter("adaptive_banner", "true");
            bannerAd.setBackgroundColor(ContextCompat.getColor(this, R.color.bannerBackground));
            FrameLayout bannerFrame = findViewById(R.id.true_false_banner);
            // The banner is placed in its frame before it starts loading.
            bannerFrame.addView(bannerAd);
            bannerAd.setListener(new NoOpAdListener());
            bannerAd.startAutoRefresh();
            bannerAd.loadAd();

            interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", this);
            interstitialAd.setListener(new ActivityHolder2(this, 4));
            interstitialAd.loadAd();
        }

        // Created even when "showAds" is false.
        rewardedAd = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", this);
        rewardedAd.setListener(new RewardedAdRetryListener(this, 23));
        rewardedAd.loadAd();

        // The round time starts after all setup is done.
        startTime = System.currentTimeMillis();
    }

    /** Adds one statement, whether it is true (1) or false (0), and its Wikipedia article title. */
    private void addStatement(String statement, int answer, String title) {
        // All four lists grow by one entry on every call, which keeps their indexes aligned.
        questionList.add(statement);
        answers.add(answer);
        titles.add(title);
        // Spaces in the title become underscores, so the title "Foo Bar" gives the article path
        // "Foo_Bar".
        links.add("https://en.wikipedia.org/wiki/" + title.replace(' ', '_'));
    }

    /** The button that gives answer 1 (true) or 0 (false). */
    public final Button answerButton(int answer) {
        // Any value other than 1 maps to answerButton2.
        return answer == 1 ? answerButton1 : answerButton2;
    }

    public final void loadQuestion() {
        // Requires questionIndex to be below questionList.size().
        statementView.setText(questionList.get(questionIndex));
    }

    /** Scores answer 1 (true) or 0 (false); only the first tap per statement counts. */
    public static void checkAnswer(PlayTrueFalse activity, int answer) {
        // canAnswer is cleared before anything else, so a second tap on either button is ignored.
        if (activity.canAnswer) {
            activity.canAnswer = false;
            int rightAnswer = activity.answers.get(activity.questionIndex);
            if (activity.soundOn && activity.mediaPlayer != null) {
                // The same sound plays for right and wrong answers.
                activity.mediaPlayer.start();
            }
            if (answer == rightAnswer) {
                activity.correctAnswers++;
            } else {
                if (activity.vibrationOn) {
                    activity.vibrator.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE));
                }
                // Only a wrong answer marks the tapped button red.
                activity.answerButton(answer).setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.bg_wrong, null));
                // An animation error is only printed, so scoring and the button colouring still
                // happen.
                try {
                    ObjectAnimator shake = ObjectAnimator.ofFloat(activity.statementView, "translationX", -20f, 0f);
                    shake.setDuration(650);
                    shake.setInterpolator(new BounceInterpolator());
                    shake.setRepeatCount(0);
                    shake.start();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            // The right button always turns green. After tapping 0 when the answer is 1, button 2
            // shows bg_wrong and button 1 shows bg_correct.
            activity.answerButton(rightAnswer).setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.bg_correct, null));
            // Started after both answers, right or wrong.
            new AnswerTimer(activity, 18).start();
        }
    }

    /** The "watch a video for hints" offer; its positive button shows the rewarded ad (mode 0). */
    public static void showFreeHintsDialog(PlayTrueFalse activity) {
        // The negative button has no listener, so it only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setIcon(R.drawable.star_yellow);
        builder.setTitle(R.string.outofhints);
        builder.setMessage(activity.getString(R.string.areyousurenow));
        builder.setNegativeButton(R.string.cancel2, null);
        builder.setPositiveButton(R.string.watchvideoa, new PlayTrueFalseClickListener(activity, 0));
        builder.show();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back asks first; confirming ends the round (PlayTrueFalseClickListener's finishing
        // mode, any mode other than 0 and 1).
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes Back, so the screen stays open until the dialog is
            // confirmed. Other keys go to the default handling.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.drawable.star_yellow);
            builder.setTitle(R.string.confirmexit);
            builder.setMessage(getString(R.string.stopthequizbeforecompletion));
            builder.setNegativeButton(R.string.cancel, null);
            builder.setPositiveButton(R.string.confirm, new PlayTrueFalseClickListener(this, 2));
            builder.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Shows a hint count that was changed and saved while this screen was hidden.
        hints = prefs.getInt("hints", defaultHints);
        HintTextFormatter.appendAndSetText(new StringBuilder(), hints, hintsTextView);
    }

    @Override
    public final void onDestroy() {
        // The banner and interstitial exist only when "showAds" was true, hence the null checks.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (rewardedAd != null) {
            // Destroyed and then set to null so that later code does not use it.
            rewardedAd.destroy();
            rewardedAd = null;
        }
        if (mediaPlayer != null) {
            // Releases the player and sets it to null, so the null check in checkAnswer skips
            // playback afterwards.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
