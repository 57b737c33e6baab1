/*
 * Runs a four-choice quiz screen: a name from a shuffled list is shown, and the player picks its
 * matching count from four buttons. onCreate builds three parallel lists (names, counts, urls) and
 * shuffles them together. It reads hint, sound, vibration and timing settings from shared
 * preferences, calls nextQuestion to fill the buttons, and wires numbered click listeners. Each
 * tap reaches onNumberChosen through a listener, which scores the answer, colours the buttons and
 * starts an AnswerTimer. Ads and the click sound are created in onCreate and released in
 * onDestroy.
 */
package com.soldemex.car.brand.logo.quiz;

import app.hints.HintPurchaseCallback;

import app.quiz.listeners.Play24HoursChampionsNumbersDialogClickListener;
import app.quiz.listeners.Play24HoursNumbersListener;
import app.quiz.listeners.Play24HoursAdListener;
import app.quiz.listeners.RewardedAdRetryListener;
import app.quiz.listeners.AnswerTimer;

import app.quiz.util.ProgressFormatter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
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

import app.quiz.util.HintTextFormatter;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;

import android.app.AlertDialog;

import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public class Play24HoursChampionsNumbers extends AppCompatActivity {

    /**
     * Fallback hint count used when the "hints" key is not yet stored, both in onCreate and in
     * onResume.
     */
    public final int defaultHints = 20;
    public Button answer1;
    public Button answer2;
    public Button answer3;
    public Button answer4;
    /**
     * Button slot, 0 to 3, that holds the correct count. nextQuestion sets it and onNumberChosen
     * compares taps against it.
     */
    public int correctIndex;
    /**
     * secondIndex and thirdIndex are positions in counts of the second and third wrong answers,
     * not button slots.
     */
    public int secondIndex;
    public int thirdIndex;
    public int hints;
    public int hintsUsed;
    public TextView hintsLabel;
    public ImageView hintIcon;
    public ImageView closeIcon;
    public SharedPreferences prefs;
    public TextView questionView;
    /**
     * names, counts and urls are parallel lists: entry i of each belongs to the same person. The
     * shuffle in onCreate swaps all three at the same positions so they stay aligned.
     */
    public ArrayList counts;
    public ArrayList names;
    public ArrayList urls;
    /**
     * List position of the entry being asked. nextQuestion reads it but does not change it.
     */
    public int currentIndex = 0;
    public int correctAnswers = 0;
    /**
     * Set to false on the first accepted tap, so further taps on the answer buttons are ignored by
     * onNumberChosen.
     */
    public Boolean canAnswer = true;
    public boolean soundOn;
    public long startTime = 0;
    public Intent resultIntent;
    public boolean vibrationOn;
    public Vibrator vibrator;
    public int tapCount = 0;
    public MediaPlayer mediaPlayer;
    public AlertDialog dialog;
    public long totalPlayTime;
    public long leMansBestTime;
    public MaxAdView bannerAd;
    public MaxInterstitialAd interstitialAd;
    public int retryCount;
    public int retryAttempt;

    public MaxRewardedAd rewardedAd;
    public static final int staticState = 0;
    public TextView progressView;
    public String league;
    /**
     * Despite its name, this is the position in counts of the first wrong answer, chosen in
     * nextQuestion.
     */
    public int questionIndex;
    /**
     * Button slots, 0 to 3, that received the first and second wrong answers. nextQuestion uses
     * them to keep the remaining slots free.
     */
    public int secondAnswerIndex;
    public int thirdAnswerIndex;
    public Random random;

    /**
     * Builds a dialog using the exit title and quit text. "No" only dismisses it, while "OK" hands
     * code 1 to the dialog click listener together with this activity.
     */
    public static void showFreeHintsDialog(Play24HoursChampionsNumbers p24H) {
        AlertDialog.Builder b = new AlertDialog.Builder(p24H);
        b.setIcon(R.mipmap.ralio1);
        b.setTitle(R.string.exit);

        String message = p24H.getString(R.string.quit_info);
        b.setMessage(message);

        b.setNegativeButton(R.string.no, null);
        b.setPositiveButton(R.string.OK, new Play24HoursChampionsNumbersDialogClickListener(p24H, 1));

        b.show();

    }

    /**
     * Offers a single button, which passes code 2 to the dialog click listener.
     */
    public static void showOutOfHintsDialog(Play24HoursChampionsNumbers p24H) {
        AlertDialog.Builder b = new AlertDialog.Builder(p24H);
        b.setIcon(R.mipmap.ralio1);
        b.setTitle(R.string.finish);

        String message = p24H.getString(R.string.finish_info);
        b.setMessage(message);
        b.setPositiveButton(R.string.finish_button, new Play24HoursChampionsNumbersDialogClickListener(p24H, 2));
        b.show();
    }


    /**
     * Handles a tap on answer slot chosen, 0 to 3. It plays the click sound, adds one to
     * correctAnswers on a match, or vibrates, marks the tapped button and shakes the question on a
     * miss. It then always highlights the correct slot and starts an AnswerTimer. All four buttons
     * are made visible first, so a button hidden earlier is shown again while the result is
     * displayed.
     */
    public final void onNumberChosen(int chosen) {

        if (canAnswer) {

            canAnswer = false;
            answer1.setVisibility(View.VISIBLE);
            answer2.setVisibility(View.VISIBLE);
            answer3.setVisibility(View.VISIBLE);
            answer4.setVisibility(View.VISIBLE);

            // The hint press count is reset on every answer, correct or wrong.
            tapCount = 0;

            // A correct pick only plays the sound and counts the answer. Its button is coloured by
            // the shared highlight step below.
            if (chosen == correctIndex) {
                if (soundOn && mediaPlayer != null) {
                    mediaPlayer.start();
                }
                correctAnswers++;

            } else if (chosen != correctIndex) {

                if (soundOn && mediaPlayer != null) {
                    mediaPlayer.start();
                }

                // Vibration happens only on a wrong pick and lasts 300 ms at the default
                // amplitude.
                if (vibrationOn) {
                    vibrator.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE));
                }

                // Any chosen value other than 0, 1 or 2 falls through to the fourth button.
                if (chosen == 0) {
                    answer1.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.wrong_answer, null));
                } else if (chosen == 1) {
                    answer2.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.wrong_answer, null));
                } else if (chosen == 2) {
                    answer3.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.wrong_answer, null));
                } else {
                    answer4.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.wrong_answer, null));
                }

                try {
                    // Shakes the question text horizontally from -20 px back to 0 over 650 ms with
                    // a bounce. The try block keeps an animation failure from skipping the
                    // highlight and the timer below.
                    ObjectAnimator mover = ObjectAnimator.ofFloat(questionView, "translationX", -20, 0);
                    mover.setDuration(650); // duration in millisecond
                    mover.setInterpolator(new BounceInterpolator());
                    mover.setRepeatCount(0);
                    mover.start();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Runs for both outcomes, so after a wrong pick two buttons are coloured: the tapped
            // one as wrong and the correct one as correct.
            if (correctIndex == 0) {
                answer1.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.correct_answer, null));
            } else if (correctIndex == 1) {
                answer2.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.correct_answer, null));
            } else if (correctIndex == 2) {
                answer3.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.correct_answer, null));
            } else {
                answer4.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.correct_answer, null));
            }

            // The timer takes over once an answer is accepted, because this method itself does not
            // load the next question.
            new AnswerTimer(Play24HoursChampionsNumbers.this, 5).start();

        }
    }

    /**
     * Fills the question and four buttons for the entry at currentIndex. It first picks three list
     * positions whose counts differ from the correct count and from each other, ignoring case. It
     * then places the correct count and the three wrong counts on distinct button slots at random.
     */
    public final void nextQuestion() {

        int randomIndex;

        questionView.setText(names.get(currentIndex).toString());

        //Assign random wrong answers

        do {

            // Rejection sampling: a draw is retried until its count text differs from the correct
            // one. The list must hold at least four distinct count values, or one of these loops
            // never ends. With the built-in data there are five (9, 6, 5, 4, 3), so a question for
            // a "3" entry draws its wrong answers from 9, 6, 5 and 4.
            questionIndex = random.nextInt(counts.size());

        } while (counts.get(questionIndex).toString().equalsIgnoreCase(counts.get(currentIndex).toString()));

        // The second wrong answer must differ from both the correct count and the first wrong
        // count.
        do {

            secondIndex = random.nextInt(counts.size());

        } while (counts.get(secondIndex).toString().equalsIgnoreCase(counts.get(currentIndex).toString())
                || counts.get(secondIndex).toString().equalsIgnoreCase(counts.get(questionIndex).toString()));

        do {

            thirdIndex = random.nextInt(counts.size());

        } while (counts.get(thirdIndex).toString().equalsIgnoreCase(counts.get(currentIndex).toString())
                || counts.get(thirdIndex).toString().equalsIgnoreCase(counts.get(secondIndex).toString())
                || counts.get(thirdIndex).toString().equalsIgnoreCase(counts.get(questionIndex).toString()));

        //Assign answers to buttons

        randomIndex = random.nextInt(4);

        // randomIndex, a uniform value from 0 to 3, picks the slot for the correct count, and that
        // slot is stored in correctIndex.
        if (randomIndex == 0) {

            answer1.setText(counts.get(currentIndex).toString());
            correctIndex = 0;

        } else if (randomIndex == 1) {

            answer2.setText(counts.get(currentIndex).toString());
            correctIndex = 1;

        } else if (randomIndex == 2) {

            answer3.setText(counts.get(currentIndex).toString());
            correctIndex = 2;

        } else {

            answer4.setText(counts.get(currentIndex).toString());
            correctIndex = 3;

        }

        //Second answer
        do {

            // Redraws until the slot differs from the correct one. With three of four slots free,
            // each draw succeeds with probability 3/4.
            randomIndex = random.nextInt(4);


        } while (randomIndex == correctIndex); //Random index prevents assigning double answers

        if (randomIndex == 0) {

            answer1.setText(counts.get(questionIndex).toString());
            secondAnswerIndex = 0;

        } else if (randomIndex == 1) {

            answer2.setText(counts.get(questionIndex).toString());
            secondAnswerIndex = 1;

        } else if (randomIndex == 2) {

            answer3.setText(counts.get(questionIndex).toString());
            secondAnswerIndex = 2;

        } else {

            answer4.setText(counts.get(questionIndex).toString());
            secondAnswerIndex = 3;

        }

        //Third index

        do {

            // Redraws until the slot avoids both slots already used, so each draw succeeds with
            // probability 1/2.
            randomIndex = random.nextInt(4);


        } while (randomIndex == secondAnswerIndex || randomIndex == correctIndex); //Random index prevents assigning double answers

        if (randomIndex == 0) {

            answer1.setText(counts.get(secondIndex).toString());
            thirdAnswerIndex = 0;

        } else if (randomIndex == 1) {

            answer2.setText(counts.get(secondIndex).toString());
            thirdAnswerIndex = 1;

        } else if (randomIndex == 2) {

            answer3.setText(counts.get(secondIndex).toString());
            thirdAnswerIndex = 2;

        } else if (randomIndex == 3) {

            answer4.setText(counts.get(secondIndex).toString());
            thirdAnswerIndex = 3;

        }

        // The slot for the last wrong answer comes from the three slots already taken. If the
        // returned value is outside 0 to 3, no button is updated and one button keeps its text
        // from the previous question.
        randomIndex = ProgressFormatter.remainingIndex(6, correctIndex, secondAnswerIndex, thirdAnswerIndex);

        if (randomIndex == 0) {

            answer1.setText(counts.get(thirdIndex).toString());

        } else if (randomIndex == 1) {

            answer2.setText(counts.get(thirdIndex).toString());

        } else if (randomIndex == 2) {

            answer3.setText(counts.get(thirdIndex).toString());

        } else if (randomIndex == 3) {

            answer4.setText(counts.get(thirdIndex).toString());

        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The layout must be set before the findViewById calls below, or they find no views.
        setContentView(R.layout.activity_24_hours_champions_slide);

        answer1 = findViewById(R.id.answer1_num);
        answer2 = findViewById(R.id.answer2_num);
        answer3 = findViewById(R.id.answer3_num);
        answer4 = findViewById(R.id.answer4_num);
        questionView = findViewById(R.id.question_num);
        progressView = findViewById(R.id.progress_num);
        closeIcon = findViewById(R.id.close_num);
        hintIcon = findViewById(R.id.hint_icon_num);
        hintsLabel = findViewById(R.id.hints_num);

        league = getIntent().getStringExtra("league");

        prefs = getSharedPreferences("gfrghtd", Context.MODE_PRIVATE);

        // Reads the stored hint count, or 20 if none is stored, and writes it into the hint label.
        hints = prefs.getInt("hints", defaultHints);
        HintTextFormatter.setHintText(new StringBuilder(), hints, hintsLabel);

        hintsUsed = prefs.getInt("hintsUsed", 0);
        soundOn = prefs.getBoolean("isSoundOn", true);
        vibrationOn = prefs.getBoolean("isVibrationOn", true);
        totalPlayTime = prefs.getLong("play24HoursTime", 0);
        // Best time defaults to 1000000000 when nothing is stored yet.
        leMansBestTime = prefs.getLong("leMansBestTime", 1000000000);
        // One click sound is used for both right and wrong answers. MediaPlayer.create returns
        // null on failure, which is why onNumberChosen checks mediaPlayer before starting it.
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.buttonclick);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);


        // Raw lists of strings. Every read below goes through toString, and all three lists hold
        // the same number of entries in the same order.
        counts = new ArrayList();
        names = new ArrayList();
        urls = new ArrayList();

        names.add("Tom Kristensen");
        names.add("Jacky Ickx");
        names.add("Derek Bell");
        names.add("Frank Biela");
        names.add("Emanuele Pirro");
        names.add("Olivier Gendebien");
        names.add("Henri Pescarolo");
        names.add("Yannick Dalmas");
        names.add("Sébastien Buemi");
        names.add("Woolf Barnato");
        names.add("Luigi Chinetti");
        names.add("Phil Hill");
        names.add("Hurley Haywood");
        names.add("Klaus Ludwig");
        names.add("Al Holbert");
        names.add("Allan McNish");
        names.add("Rinaldo Capello");
        names.add("Marco Werner");
        names.add("Marcel Fässler");
        names.add("André Lotterer");
        names.add("Benoît Tréluyer");
        names.add("Brendon Hartley");
        names.add("Kazuki Nakajima");

        counts.add("9");
        counts.add("6");
        counts.add("5");
        counts.add("5");
        counts.add("5");
        counts.add("4");
        counts.add("4");
        counts.add("4");
        counts.add("4");
        counts.add("3");
        counts.add("3");
        counts.add("3");
        counts.add("3");
        counts.add("3");
        counts.add("3");
        counts.add("3");
        counts.add("3");
        counts.add("3");
        counts.add("3");
        counts.add("3");
        counts.add("3");
        counts.add("3");
        counts.add("3");

        urls.add("https://en.wikipedia.org/wiki/Tom_Kristensen");
        urls.add("https://en.wikipedia.org/wiki/Jacky_Ickx");
        urls.add("https://en.wikipedia.org/wiki/Derek_Bell_(racing_driver)");
        urls.add("https://en.wikipedia.org/wiki/Frank_Biela");
        urls.add("https://en.wikipedia.org/wiki/Emanuele_Pirro");
        urls.add("https://en.wikipedia.org/wiki/Olivier_Gendebien");
        urls.add("https://en.wikipedia.org/wiki/Henri_Pescarolo");
        urls.add("https://en.wikipedia.org/wiki/Yannick_Dalmas");
        urls.add("https://en.wikipedia.org/wiki/Sébastien_Buemi");
        urls.add("https://en.wikipedia.org/wiki/Woolf_Barnato");
        urls.add("https://en.wikipedia.org/wiki/Luigi_Chinetti");
        urls.add("https://en.wikipedia.org/wiki/Phil_Hill");
        urls.add("https://en.wikipedia.org/wiki/Hurley_Haywood");
        urls.add("https://en.wikipedia.org/wiki/Klaus_Ludwig");
        urls.add("https://en.wikipedia.org/wiki/Al_Holbert");
        urls.add("https://en.wikipedia.org/wiki/Allan_McNish");
        urls.add("https://en.wikipedia.org/wiki/Rinaldo_Capello");
        urls.add("https://en.wikipedia.org/wiki/Marco_Werner");
        urls.add("https://en.wikipedia.org/wiki/Marcel_Fässler_(racing_driver)");
        urls.add("https://en.wikipedia.org/wiki/André_Lotterer");
        urls.add("https://en.wikipedia.org/wiki/Benoît_Tréluyer");
        urls.add("https://en.wikipedia.org/wiki/Brendon_Hartley");
        urls.add("https://en.wikipedia.org/wiki/Kazuki_Nakajima");

        //Shuffle array

        ThreadLocalRandom threadLocalRandom = ThreadLocalRandom.current();

        // Fisher–Yates shuffle applied to all three lists with the same i and j, so each name
        // keeps its count and link. For 23 entries, the first pass swaps position 22 with a random
        // j from 0 to 22.
        for (int i = names.size() - 1; i > 0; i--) {

            // nextInt(i + 1) gives j from 0 to i inclusive, so an entry may stay in place, as the
            // shuffle needs for every order to be equally likely.
            int j = threadLocalRandom.nextInt(i + 1);
            //Name
            String tmp = names.get(j).toString();
            names.set(j, names.get(i).toString());
            names.set(i, tmp);
            //Count
            tmp = counts.get(j).toString();
            counts.set(j, counts.get(i).toString());
            counts.set(i, tmp);
            //Url
            tmp = urls.get(j).toString();
            urls.set(j, urls.get(i).toString());
            urls.set(i, tmp);
        }

        // Builds the progress text from currentIndex, here 0, with " / " as the separator, and
        // passes it on to the progress view setup.
        StringBuilder builder = new StringBuilder();
        ProgressFormatter.appendProgress(currentIndex, 1, " / ", builder);

        // random must be assigned before nextQuestion runs, because nextQuestion draws every index
        // from it.
        random = HintTextFormatter.setupRandom(counts, builder, progressView);

        nextQuestion();

        // Every view shares one listener class. Codes 0 to 3 are the answer slots passed on as
        // chosen, and 4 to 6 belong to the hint label, hint icon and close icon.
        answer1.setOnClickListener(new Play24HoursNumbersListener(Play24HoursChampionsNumbers.this, 0));
        answer2.setOnClickListener(new Play24HoursNumbersListener(Play24HoursChampionsNumbers.this, 1));
        answer3.setOnClickListener(new Play24HoursNumbersListener(Play24HoursChampionsNumbers.this, 2));
        answer4.setOnClickListener(new Play24HoursNumbersListener(Play24HoursChampionsNumbers.this, 3));
        hintsLabel.setOnClickListener(new Play24HoursNumbersListener(Play24HoursChampionsNumbers.this, 4));
        hintIcon.setOnClickListener(new Play24HoursNumbersListener(Play24HoursChampionsNumbers.this, 5));
        closeIcon.setOnClickListener(new Play24HoursNumbersListener(Play24HoursChampionsNumbers.this, 6));

        // Banner and interstitial ads are created only when the "showAds" preference is true or
        // not yet stored. Otherwise both fields stay null, which onDestroy allows for.
        if (prefs.getBoolean("showAds", true)) {

            bannerAd = new MaxAdView("YOUR_BANNER_AD_UNIT_ID", this);

            FrameLayout frameLayout = findViewById(R.id.banner_ad_num);
            bannerAd.setListener(new Play24HoursAdListener(Play24HoursChampionsNumbers.this, frameLayout));
            bannerAd.startAutoRefresh();
            bannerAd.loadAd();

            interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", this);
            interstitialAd.setListener(new HintPurchaseCallback(Play24HoursChampionsNumbers.this, 16));

            if (interstitialAd != null) {
                interstitialAd.loadAd();
            }

        }

        // The rewarded ad is set up whatever the "showAds" value is.
        rewardedAd = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", this);
        rewardedAd.setListener(new RewardedAdRetryListener(Play24HoursChampionsNumbers.this, 5));

        if (rewardedAd != null) {
            rewardedAd.loadAd();
        }

        registerReceiver(null, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // Recorded last, so the setup time is not counted in the play time measured from here.
        startTime = System.currentTimeMillis();
    }

    /**
     * Releases each ad and the media player if present. It nulls rewardedAd and mediaPlayer so
     * later code sees them as gone, then runs the superclass teardown.
     */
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
            rewardedAd = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

        // Any exception from unregistering is caught, so super.onDestroy is still reached.
        try {
            unregisterReceiver(null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    /**
     * Back presses open a confirmation dialog and return true, so the default back handling does
     * not close the screen. Only the dialog's finish button, code 0 on the listener, acts on
     * leaving. Every other key goes to the superclass.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder b = new AlertDialog.Builder(this);
            b.setIcon(R.mipmap.ralio1);
            b.setTitle(R.string.back);
            String message = getString(R.string.back_info);
            b.setMessage(message);
            b.setNegativeButton(R.string.cancel, null);
            b.setPositiveButton(R.string.finish_button, new Play24HoursChampionsNumbersDialogClickListener(Play24HoursChampionsNumbers.this, 0));
            b.show();
            return true;

        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * Reloads the hint count on each resume, so a count stored while this screen was in the
     * background, for example after a purchase or reward, shows up in the label.
     */
    @Override
    public final void onResume() {
        super.onResume();
        hints = prefs.getInt("hints", defaultHints);
        HintTextFormatter.setHintText(new StringBuilder(), hints, hintsLabel);
    }
}
