/*
 * Runs a round of multiple-choice questions asking how many Formula 1 world titles a driver won.
 * onCreate fills four lists with 34 champions, shuffles them together, and reads hints, sound,
 * vibration and timing from preferences. It then draws the first question and hooks seven views to
 * PlayF1NumbersListener with codes 0 to 6. loadQuestion puts the counts for questionIndex on the
 * buttons and records the right slot; onAnswerChosen scores the first tap, colours the buttons and
 * starts an AnswerTimer. The back key and the hint dialogs pass their choices to
 * PlayF1NumbersDialogListener, and onDestroy frees the ads and the click sound.
 */
package com.soldemex.car.brand.logo.quiz;

import app.hints.HintPurchaseCallback;
import app.quiz.listeners.AnswerTimer;
import app.quiz.listeners.NumbersBannerAdListener;
import app.quiz.listeners.PlayF1NumbersDialogListener;
import app.quiz.listeners.PlayF1NumbersListener;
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
 * Quiz screen: "how many World Championships did this driver win?", with four different counts
 * to choose from. questionList (driver), counts, links and titles (the driver's Wikipedia
 * article) are parallel; the champions and counts are those of PlayF1ChampionsYears' list.
 */
public class PlayF1ChampionsNumbers extends AppCompatActivity {
    /**
     * Hint count used when preferences hold none; both onCreate and onResume fall back to it.
     */
    public final int defaultHints = 20;
    public Button option0Button, option1Button, option2Button, option3Button;
    public TextView questionView, progressText, hintsLabel;
    public SharedPreferences prefs;
    public int hints, hintsUsed;
    public boolean soundOn, vibrationOn;
    public long totalPlayTime, bestTime;
    /**
     * Set at the end of onCreate, so the time spent building the lists, shuffling and starting ad
     * loads is not counted.
     */
    public long startTime = 0;
    public String league;
    public MediaPlayer mediaPlayer;
    public Vibrator vibrator;
    public Random random;
    public ArrayList<String> questionList;
    public ArrayList<String> counts;
    public ArrayList<String> links;
    public ArrayList<String> titles;
    public int questionIndex = 0;
    /**
     * Raised only in onAnswerChosen, and only when the first tap of a question hits correctIndex.
     */
    public int correctAnswers = 0;
    /** Slot 0..3 of the right count, and the slots of the first two wrong ones (hint ladder). */
    public int correctIndex, firstSlot, secondSlot;
    public int tapCount = 0;
    /**
     * Cleared by the first tap of a question, so later taps are ignored until something sets it
     * back to true.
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
        setContentView(R.layout.activity_play_f1_champions_numbers);

        option0Button = findViewById(R.id.f1_numbers_option1);
        option1Button = findViewById(R.id.f1_numbers_option2);
        option2Button = findViewById(R.id.f1_numbers_option3);
        option3Button = findViewById(R.id.f1_numbers_option4);
        questionView = findViewById(R.id.f1_numbers_question);
        progressText = findViewById(R.id.f1_numbers_progress);
        hintsLabel = findViewById(R.id.f1_numbers_hints);
        TextView hintMenuView = findViewById(R.id.f1_numbers_hint_menu);
        TextView musicView = findViewById(R.id.f1_numbers_music);

        // getStringExtra gives null when the starting intent carries no "league" extra.
        league = getIntent().getStringExtra("league");

        prefs = getSharedPreferences("gfrghtd", MODE_PRIVATE);
        // With nothing stored, the player starts with defaultHints, which is 20.
        hints = prefs.getInt("hints", defaultHints);
        HintTextFormatter.appendAndSetText(new StringBuilder(), hints, hintsLabel);
        hintsUsed = prefs.getInt("hintsUsed", 0);
        soundOn = prefs.getBoolean("isSoundOn", true);
        vibrationOn = prefs.getBoolean("isVibrationOn", true);
        totalPlayTime = prefs.getLong("playF1ChampionsNumbersTime", 0);
        // With no stored best time, this defaults to a very large value rather than zero.
        bestTime = prefs.getLong("f1ChampionsNumbersBestTime", 1000000000);

        // MediaPlayer.create returns null if the sound cannot be prepared, which is why
        // onAnswerChosen checks for null before playing it.
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.buttonclick);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        questionList = new ArrayList<>();
        counts = new ArrayList<>();
        links = new ArrayList<>();
        titles = new ArrayList<>();

        addChampion("Nino Farina", "1", "Giuseppe_Farina");
        addChampion("Juan Manuel Fangio", "5", "Juan_Manuel_Fangio");
        addChampion("Alberto Ascari", "2", "Alberto_Ascari");
        addChampion("Mike Hawthorn", "1", "Mike_Hawthorn");
        addChampion("Jack Brabham", "3", "Jack_Brabham");
        addChampion("Phil Hill", "1", "Phil_Hill");
        addChampion("Graham Hill", "2", "Graham_Hill");
        addChampion("Jim Clark", "2", "Jim_Clark");
        addChampion("John Surtees", "1", "John_Surtees");
        addChampion("Denny Hulme", "1", "Denny_Hulme");
        addChampion("Jackie Stewart", "3", "Jackie_Stewart");
        addChampion("Jochen Rindt", "1", "Jochen_Rindt");
        addChampion("Emerson Fittipaldi", "2", "Emerson_Fittipaldi");
        addChampion("Niki Lauda", "3", "Niki_Lauda");
        addChampion("James Hunt", "1", "James_Hunt");
        addChampion("Mario Andretti", "1", "Mario_Andretti");
        addChampion("Jody Scheckter", "1", "Jody_Scheckter");
        addChampion("Alan Jones", "1", "Alan_Jones_(racing_driver)");
        addChampion("Nelson Piquet", "3", "Nelson_Piquet");
        addChampion("Keke Rosberg", "1", "Keke_Rosberg");
        addChampion("Alain Prost", "4", "Alain_Prost");
        addChampion("Ayrton Senna", "3", "Ayrton_Senna");
        addChampion("Nigel Mansell", "1", "Nigel_Mansell");
        addChampion("Michael Schumacher", "7", "Michael_Schumacher");
        addChampion("Damon Hill", "1", "Damon_Hill");
        addChampion("Jacques Villeneuve", "1", "Jacques_Villeneuve");
        addChampion("Mika Häkkinen", "2", "Mika_Häkkinen");
        addChampion("Fernando Alonso", "2", "Fernando_Alonso");
        addChampion("Kimi Räikkönen", "1", "Kimi_Räikkönen");
        addChampion("Lewis Hamilton", "7", "Lewis_Hamilton");
        addChampion("Jenson Button", "1", "Jenson_Button");
        addChampion("Sebastian Vettel", "4", "Sebastian_Vettel");
        addChampion("Nico Rosberg", "1", "Nico_Rosberg");
        addChampion("Max Verstappen", "1", "Max_Verstappen");

        // Fisher-Yates shuffle, the same swap on all four lists so they stay aligned.
        ThreadLocalRandom rand = ThreadLocalRandom.current();
        // Each pass swaps position i with a random index from 0 to i; with 34 entries, the first
        // pass picks from 0 to 33 and the last pass picks from 0 to 1.
        for (int i = questionList.size() - 1; i > 0; i--) {
            int index = rand.nextInt(i + 1);
            String name = questionList.get(index);
            questionList.set(index, questionList.get(i));
            questionList.set(i, name);
            String count = counts.get(index);
            counts.set(index, counts.get(i));
            counts.set(i, count);
            String link = links.get(index);
            links.set(index, links.get(i));
            links.set(i, link);
            String title = titles.get(index);
            titles.set(index, titles.get(i));
            titles.set(i, title);
        }

        // questionIndex starts at 0, so the first screen reads "1 / 34".
        progressText.setText((questionIndex + 1) + " / " + questionList.size());
        // This Random is created only after the lists exist, and loadQuestion uses it for both the
        // wrong counts and the slot positions.
        random = new Random();
        loadQuestion();

        // Each listener gets the activity and a code; codes 0 to 3 match the slots returned by
        // optionButton.
        option0Button.setOnClickListener(new PlayF1NumbersListener(this, 0));
        option1Button.setOnClickListener(new PlayF1NumbersListener(this, 1));
        option2Button.setOnClickListener(new PlayF1NumbersListener(this, 2));
        option3Button.setOnClickListener(new PlayF1NumbersListener(this, 3));
        hintsLabel.setOnClickListener(new PlayF1NumbersListener(this, 4));
        hintMenuView.setOnClickListener(new PlayF1NumbersListener(this, 5));
        musicView.setOnClickListener(new PlayF1NumbersListener(this, 6));

        // Banner and interstitial only while "showAds" is true; the rewarded ad always.
        if (prefs.getBoolean("showAds", true)) {
            bannerAd = new MaxAdView("YOUR_BANNER_AD_UNIT_ID", this);
            FrameLayout bannerFrame = findViewById(R.id.f1_numbers_banner);
            bannerAd.setListener(new NumbersBannerAdListener(this, bannerFrame));
            bannerAd.startAutoRefresh();
            bannerAd.loadAd();

            interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", this);
            interstitialAd.setListener(new HintPurchaseCallback(this, 22));
            interstitialAd.loadAd();
        }

        // getInstance is used instead of new, because the SDK keeps one rewarded ad object per ad
        // unit id.
        rewardedAd = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", this);
        // The listener receives the activity and the code 11.
        rewardedAd.setListener(new RewardedAdRetryListener(this, 11));
        rewardedAd.loadAd();

        startTime = System.currentTimeMillis();
    }

    /** Adds one champion, his number of titles and his Wikipedia article (title with underscores). */
    private void addChampion(String name, String titleCount, String article) {
        // All four lists receive exactly one entry per call, so any index refers to the same
        // driver in each list.
        questionList.add(name);
        counts.add(titleCount);
        // The article title is appended as it stands, underscores and accented letters included.
        links.add("https://en.wikipedia.org/wiki/" + article);
        // The title stored here is the display name, not the article title.
        titles.add(name);
    }

    /** The answer button of slot 0..3. */
    public final Button optionButton(int slot) {
        // Any slot other than 0, 1 or 2 falls through to option3Button, including negative values
        // and values of 4 or more.
        if (slot == 0) return option0Button;
        if (slot == 1) return option1Button;
        if (slot == 2) return option2Button;
        return option3Button;
    }

    /**
     * Asks for the titles of the driver at questionIndex and puts the right count and three other
     * counts on four different random slots.
     */
    public final void loadQuestion() {
        // The right answer comes from the same shuffled position as the driver name shown in the
        // question.
        String rightCount = counts.get(questionIndex);
        questionView.setText(getString(R.string.f1_numbers_question, questionList.get(questionIndex)));
        // Wrong counts are drawn from the list until all four differ; it holds six different
        // counts (1, 2, 3, 4, 5 and 7), so the loops end.
        String wrong1, wrong2, wrong3;
        do {
            // Draws are weighted by how many drivers share a count: "1" makes up 18 of the 34
            // entries, so it is the most likely wrong count whenever it is not the right one.
            wrong1 = counts.get(random.nextInt(counts.size()));
        } while (wrong1.equals(rightCount));
        do {
            wrong2 = counts.get(random.nextInt(counts.size()));
        } while (wrong2.equals(rightCount) || wrong2.equals(wrong1));
        do {
            wrong3 = counts.get(random.nextInt(counts.size()));
        } while (wrong3.equals(rightCount) || wrong3.equals(wrong1) || wrong3.equals(wrong2));

        // The right count goes to a uniformly random slot, and the two wrong slots are then drawn
        // by rejection from the slots still free.
        correctIndex = random.nextInt(4);
        do {
            firstSlot = random.nextInt(4);
        } while (firstSlot == correctIndex);
        do {
            secondSlot = random.nextInt(4);
        } while (secondSlot == correctIndex || secondSlot == firstSlot);
        // Slots 0..3 add up to 6, so the last free slot is 6 minus the three used ones.
        int lastSlot = ProgressFormatter.remainingSlot(6, correctIndex, firstSlot, secondSlot);
        optionButton(correctIndex).setText(rightCount);
        optionButton(firstSlot).setText(wrong1);
        optionButton(secondSlot).setText(wrong2);
        optionButton(lastSlot).setText(wrong3);
    }

    /** Scores a tap on slot 0..3 (also the hints' answer); only the first tap per question counts. */
    public final void onAnswerChosen(int slot) {
        if (canAnswer) {
            canAnswer = false;
            // All four buttons are made visible again whatever was tapped, so any button hidden
            // earlier in the question comes back for the reveal.
            option0Button.setVisibility(View.VISIBLE);
            option1Button.setVisibility(View.VISIBLE);
            option2Button.setVisibility(View.VISIBLE);
            option3Button.setVisibility(View.VISIBLE);
            // tapCount goes back to 0 after each scored answer.
            tapCount = 0;
            if (soundOn && mediaPlayer != null) {
                mediaPlayer.start();
            }
            // A right tap only raises the score; the sound, the green reveal and the timer run in
            // both branches.
            if (slot == correctIndex) {
                correctAnswers++;
            } else {
                if (vibrationOn) {
                    vibrator.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE));
                }
                // Only a wrong tap turns its own button red; the right slot turns green just below
                // in either case.
                optionButton(slot).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.wrong_answer, null));
                try {
                    // The question text starts 20 pixels to the left and bounces back to its place
                    // over 650 ms.
                    ObjectAnimator shake = ObjectAnimator.ofFloat(questionView, "translationX", -20f, 0f);
                    shake.setDuration(650);
                    shake.setInterpolator(new BounceInterpolator());
                    shake.setRepeatCount(0);
                    shake.start();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            optionButton(correctIndex).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.correct_answer, null));
            // The timer gets the activity and the code 11 and is started only after the reveal
            // colours are set.
            new AnswerTimer(this, 11).start();
        }
    }

    /** Offers a rewarded video for free hints; Yes shows it (PlayF1NumbersDialogListener 1). */
    public static void showRewardedHint(PlayF1ChampionsNumbers activity) {
        // The dialog is built from the passed activity instead of this, because the method is
        // static.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle(R.string.free_hint_title);
        builder.setMessage(activity.getString(R.string.free_hint_message));
        // A null listener on No simply closes the dialog and does nothing else.
        builder.setNegativeButton(R.string.dialog_no, null);
        builder.setPositiveButton(R.string.dialog_yes, new PlayF1NumbersDialogListener(activity, 1));
        builder.show();
    }

    /** Too few hints for the chosen help; OK reopens the free-hints offer. */
    public static void showNotEnoughHints(PlayF1ChampionsNumbers activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle(R.string.hints_title);
        builder.setMessage(activity.getString(R.string.not_enough_hints_message));
        // This dialog has only an OK button, and OK passes code 2 to the dialog listener.
        builder.setPositiveButton(R.string.dialog_ok, new PlayF1NumbersDialogListener(activity, 2));
        builder.show();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back asks first; OK ends the round and opens the result (PlayF1NumbersDialogListener 0).
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setTitle(R.string.quit_round_title);
            builder.setMessage(getString(R.string.quit_round_message));
            builder.setNegativeButton(R.string.dialog_cancel, null);
            builder.setPositiveButton(R.string.dialog_ok, new PlayF1NumbersDialogListener(this, 0));
            builder.show();
            // Returning true consumes Back, so the activity stays open unless the dialog's OK is
            // chosen.
            return true;
        }
        // Keys other than Back keep their default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Hints are read again on every resume, so a count saved to preferences while this screen
        // was in the background shows up here.
        hints = prefs.getInt("hints", defaultHints);
        HintTextFormatter.appendAndSetText(new StringBuilder(), hints, hintsLabel);
    }

    @Override
    public final void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (rewardedAd != null) {
            rewardedAd.destroy();
            // rewardedAd and mediaPlayer are set to null after release, so the null checks in this
            // method and in onAnswerChosen skip them afterwards.
            rewardedAd = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // The superclass call runs last, after the ad objects and the media player have been
        // freed.
        super.onDestroy();
    }
}
