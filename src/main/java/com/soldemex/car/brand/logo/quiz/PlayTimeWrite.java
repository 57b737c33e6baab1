/*
 * Runs a timed round where the player spells car-brand names from letter buttons. onCreate reads
 * settings from shared preferences, builds and shuffles the parallel name and logo lists, shows
 * the first logo through resetRound, loadQuestion and showQuestion, and starts the countdown.
 * typeLetter moves a button's letter into the first empty slot and calls checkAnswer; takeBack
 * empties a slot and shows its button again. slotLetters ties each filled slot to its source
 * button. The answered flag blocks both paths from the moment checkAnswer judges a full answer
 * until resetRound clears it. After each judged answer, checkAnswer starts a PlayTimeCountDown
 * pause.
 */
package com.soldemex.car.brand.logo.quiz;

import app.quiz.listeners.ActivityHolder2;
import app.quiz.listeners.PlayTimeCountDown;
import app.quiz.listeners.PlayTimeWriteClickListener;
import app.quiz.listeners.PlayTimeWriteClickListener2;
import app.quiz.listeners.RewardedAdRetryListener;
import app.quiz.listeners.TimeWriteBannerAdListener;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;

import android.app.AlertDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Random;

/**
 * "Play Time", written answers: as many brand names as possible are typed in 30 minutes. The round
 * ends when the clock runs out (PlayTimeCountDown mode 0), when every logo has been answered
 * (finishGame) or on Back. questions (brand names, in capitals) and logos are parallel lists.
 * questionIndex is the index of the question shown (PlayTimeCountDown advances it); score counts
 * the right answers.
 */
public class PlayTimeWrite extends AppCompatActivity {

    /**
     * Fallback hint count, used when the "hints" preference has never been saved; both onCreate
     * and onResume read it.
     */
    public final int defaultHints = 20;

    public SharedPreferences prefs;
    public Intent launchIntent;
    public String leagueName;
    public ArrayList<String> questions;
    public ArrayList<Integer> logos;
    /**
     * Indexes questions and logos together; answerLetters, loadQuestion, showQuestion and
     * checkAnswer all read it, so it must stay below questions.size().
     */
    public int questionIndex = 0;
    /**
     * Raised only in checkAnswer, and only when the typed letters match the answer exactly.
     */
    public int score = 0;
    /**
     * Read again on every onResume, so a hint count saved while this screen was hidden shows up
     * when it returns.
     */
    public int hints;
    public int hintsUsed;
    public boolean isSoundOn;
    public boolean isVibrationOn;
    /**
     * Wall-clock time taken at the end of onCreate; finishGame subtracts it to get the time the
     * round took.
     */
    public long startTimeMillis = 0;
    public long savedPlayTime;
    /**
     * Stored best time in milliseconds. When none is saved it defaults to 1000000000, far above
     * the 1800000 ms a round can last, so the first finished round always beats it.
     */
    public long bestTime;
    public MediaPlayer mediaPlayer;
    public Vibrator vibrator;
    /**
     * Shared by the list shuffle in onCreate and the decoy letters in loadQuestion.
     */
    public Random random;

    /** Time left on the 30-minute clock, shown by the chronometer. */
    public long remainingMillis = 1800000;
    /**
     * The base is set in onCreate so that the elapsed time shown equals remainingMillis.
     */
    public Chronometer chronometer;
    /** The 30-minute clock (PlayTimeCountDown mode 0). */
    public CountDownTimer countDownTimer;
    /** The pause after an answer (PlayTimeCountDown mode 1 or 2). */
    public CountDownTimer answerTimer;

    public TextView scoreView;
    public TextView hintsTextView;
    public ImageView logoImage;
    public ImageView statusImage;
    /**
     * Reached by number through slot(n); a brand name can fill at most 30 of them.
     */
    public TextView answerSlot1, answerSlot2, answerSlot3, answerSlot4, answerSlot5;
    public TextView answerSlot6, answerSlot7, answerSlot8, answerSlot9, answerSlot10;
    public TextView answerSlot11, answerSlot12, answerSlot13, answerSlot14, answerSlot15;
    public TextView answerSlot16, answerSlot17, answerSlot18, answerSlot19, answerSlot20;
    public TextView answerSlot21, answerSlot22, answerSlot23, answerSlot24, answerSlot25;
    public TextView answerSlot26, answerSlot27, answerSlot28, answerSlot29, answerSlot30;
    /**
     * Reached by number through letter(n); slotLetters stores these numbers, 1..21.
     */
    public Button letterButton1, letterButton2, letterButton3, letterButton4, letterButton5, letterButton6;
    public Button letterButton7, letterButton8, letterButton9, letterButton10, letterButton11, letterButton12;
    public Button letterButton13, letterButton14, letterButton15, letterButton16, letterButton17, letterButton18;
    public Button letterButton19, letterButton20, letterButton21;

    /** The answer typed, filled in when the last slot is filled. */
    public String lastAnswer = "";
    /** slotLetters[n]: the letter button (1..21) whose letter fills slot n, 0 when empty. */
    private final int[] slotLetters = new int[31];
    /** Set while a full answer is being shown as right or wrong. */
    private boolean answered = false;

    public MaxAdView bannerAd;
    public MaxInterstitialAd interstitialAd;
    public MaxRewardedAd rewardedAd;
    public int retryAttempt = 0;

    /**
     * Binds the views, loads settings and the list of logos, lays out the first logo, attaches the
     * tap listeners, creates the ads and starts the clock.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_time_write);

        scoreView = findViewById(R.id.progressText);
        hintsTextView = findViewById(R.id.hintsText);
        logoImage = findViewById(R.id.logoImage);
        statusImage = findViewById(R.id.answerStatus);
        chronometer = findViewById(R.id.chronometer);
        answerSlot1 = findViewById(R.id.answerSlot1);
        answerSlot2 = findViewById(R.id.answerSlot2);
        answerSlot3 = findViewById(R.id.answerSlot3);
        answerSlot4 = findViewById(R.id.answerSlot4);
        answerSlot5 = findViewById(R.id.answerSlot5);
        answerSlot6 = findViewById(R.id.answerSlot6);
        answerSlot7 = findViewById(R.id.answerSlot7);
        answerSlot8 = findViewById(R.id.answerSlot8);
        answerSlot9 = findViewById(R.id.answerSlot9);
        answerSlot10 = findViewById(R.id.answerSlot10);
        answerSlot11 = findViewById(R.id.answerSlot11);
        answerSlot12 = findViewById(R.id.answerSlot12);
        answerSlot13 = findViewById(R.id.answerSlot13);
        answerSlot14 = findViewById(R.id.answerSlot14);
        answerSlot15 = findViewById(R.id.answerSlot15);
        answerSlot16 = findViewById(R.id.answerSlot16);
        answerSlot17 = findViewById(R.id.answerSlot17);
        answerSlot18 = findViewById(R.id.answerSlot18);
        answerSlot19 = findViewById(R.id.answerSlot19);
        answerSlot20 = findViewById(R.id.answerSlot20);
        answerSlot21 = findViewById(R.id.answerSlot21);
        answerSlot22 = findViewById(R.id.answerSlot22);
        answerSlot23 = findViewById(R.id.answerSlot23);
        answerSlot24 = findViewById(R.id.answerSlot24);
        answerSlot25 = findViewById(R.id.answerSlot25);
        answerSlot26 = findViewById(R.id.answerSlot26);
        answerSlot27 = findViewById(R.id.answerSlot27);
        answerSlot28 = findViewById(R.id.answerSlot28);
        answerSlot29 = findViewById(R.id.answerSlot29);
        answerSlot30 = findViewById(R.id.answerSlot30);
        letterButton1 = findViewById(R.id.letterButton1);
        letterButton2 = findViewById(R.id.letterButton2);
        letterButton3 = findViewById(R.id.letterButton3);
        letterButton4 = findViewById(R.id.letterButton4);
        letterButton5 = findViewById(R.id.letterButton5);
        letterButton6 = findViewById(R.id.letterButton6);
        letterButton7 = findViewById(R.id.letterButton7);
        letterButton8 = findViewById(R.id.letterButton8);
        letterButton9 = findViewById(R.id.letterButton9);
        letterButton10 = findViewById(R.id.letterButton10);
        letterButton11 = findViewById(R.id.letterButton11);
        letterButton12 = findViewById(R.id.letterButton12);
        letterButton13 = findViewById(R.id.letterButton13);
        letterButton14 = findViewById(R.id.letterButton14);
        letterButton15 = findViewById(R.id.letterButton15);
        letterButton16 = findViewById(R.id.letterButton16);
        letterButton17 = findViewById(R.id.letterButton17);
        letterButton18 = findViewById(R.id.letterButton18);
        letterButton19 = findViewById(R.id.letterButton19);
        letterButton20 = findViewById(R.id.letterButton20);
        letterButton21 = findViewById(R.id.letterButton21);

        // Null when the starting intent has no "league" extra.
        leagueName = getIntent().getStringExtra("league");
        prefs = getSharedPreferences("gfrghtd", MODE_PRIVATE);
        // Hints, sound, vibration and the stored times all come from the same preference file.
        hints = prefs.getInt("hints", defaultHints);
        hintsTextView.setText("" + hints);
        hintsUsed = prefs.getInt("hintsUsed", 0);
        isSoundOn = prefs.getBoolean("isSoundOn", true);
        isVibrationOn = prefs.getBoolean("isVibrationOn", true);
        savedPlayTime = prefs.getLong("playTimeWrite", 0);
        // Without a stored best time, bestTime gets the large default, so any finished round
        // counts as a new best.
        bestTime = prefs.getLong("playTimeBestTimeWrite", 1000000000);
        // MediaPlayer.create returns null when the sound cannot be prepared, which is why
        // checkAnswer and onDestroy test mediaPlayer for null.
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.correct);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        questions = new ArrayList<>();
        logos = new ArrayList<>();
        // Each name is added together with its logo, so index i of both lists is the same brand.
        // Adding to only one list would shift every later logo away from its name.
        questions.add("ABARTH");
        logos.add(R.drawable.logo_abarth);
        questions.add("ALFA ROMEO");
        logos.add(R.drawable.logo_alfaromeo);
        questions.add("ASTON MARTIN");
        logos.add(R.drawable.logo_astonmartin);
        questions.add("AUDI");
        logos.add(R.drawable.logo_audi);
        questions.add("BENTLEY");
        logos.add(R.drawable.logo_bentley);
        questions.add("BMW");
        logos.add(R.drawable.logo_bmw);
        questions.add("BUGATTI");
        logos.add(R.drawable.logo_bugatti);
        questions.add("CADILLAC");
        logos.add(R.drawable.logo_cadillac);
        questions.add("CHEVROLET");
        logos.add(R.drawable.logo_chevrolet);
        questions.add("CITROEN");
        logos.add(R.drawable.logo_citroen);
        questions.add("DACIA");
        logos.add(R.drawable.logo_dacia);
        questions.add("DODGE");
        logos.add(R.drawable.logo_dodge);
        questions.add("FERRARI");
        logos.add(R.drawable.logo_ferrari);
        questions.add("FIAT");
        logos.add(R.drawable.logo_fiat);
        questions.add("GMC");
        logos.add(R.drawable.logo_gmc);
        questions.add("HONDA");
        logos.add(R.drawable.logo_honda);
        questions.add("HYUNDAI");
        logos.add(R.drawable.logo_hyundai);
        questions.add("JAGUAR");
        logos.add(R.drawable.logo_jaguar);
        questions.add("JEEP");
        logos.add(R.drawable.logo_jeep);
        questions.add("KIA");
        logos.add(R.drawable.logo_kia);
        questions.add("LAMBORGHINI");
        logos.add(R.drawable.logo_lamborghini);
        questions.add("LAND ROVER");
        logos.add(R.drawable.logo_landrover);
        questions.add("LEXUS");
        logos.add(R.drawable.logo_lexus);
        questions.add("MASERATI");
        logos.add(R.drawable.logo_maserati);
        questions.add("MAZDA");
        logos.add(R.drawable.logo_mazda);
        questions.add("MCLAREN");
        logos.add(R.drawable.logo_mclaren);
        questions.add("MERCEDES");
        logos.add(R.drawable.logo_mercedes);
        questions.add("MINI");
        logos.add(R.drawable.logo_mini);
        questions.add("MITSUBISHI");
        logos.add(R.drawable.logo_mitsubishi);
        questions.add("NISSAN");
        logos.add(R.drawable.logo_nissan);
        questions.add("OPEL");
        logos.add(R.drawable.logo_opel);
        questions.add("PEUGEOT");
        logos.add(R.drawable.logo_peugeot);
        questions.add("PORSCHE");
        logos.add(R.drawable.logo_porsche);
        questions.add("RENAULT");
        logos.add(R.drawable.logo_renault);
        questions.add("ROLLS ROYCE");
        logos.add(R.drawable.logo_rollsroyce);
        questions.add("FORD");
        logos.add(R.drawable.logo_ford);
        questions.add("SEAT");
        logos.add(R.drawable.logo_seat);
        questions.add("SKODA");
        logos.add(R.drawable.logo_skoda);
        questions.add("SUBARU");
        logos.add(R.drawable.logo_subaru);
        questions.add("SUZUKI");
        logos.add(R.drawable.logo_suzuki);
        questions.add("TESLA");
        logos.add(R.drawable.logo_tesla);
        questions.add("TOYOTA");
        logos.add(R.drawable.logo_toyota);
        questions.add("VOLKSWAGEN");
        logos.add(R.drawable.logo_volkswagen);
        questions.add("VOLVO");
        logos.add(R.drawable.logo_volvo);
        questions.add("LANCIA");
        logos.add(R.drawable.logo_lancia);
        questions.add("SAAB");
        logos.add(R.drawable.logo_saab);
        questions.add("KOENIGSEGG");
        logos.add(R.drawable.logo_koenigsegg);
        questions.add("INFINITI");
        logos.add(R.drawable.logo_infiniti);
        questions.add("LOTUS");
        logos.add(R.drawable.logo_lotus);
        questions.add("CHRYSLER");
        logos.add(R.drawable.logo_chrysler);

        // Shuffle both lists together so each logo keeps its name
        random = new Random();
        // Fisher-Yates shuffle: for each i from the last index down to 1, it picks j in 0..i and
        // swaps positions i and j in both lists. With 50 entries, the first step is i = 49; if j =
        // 3, name 3 and logo 3 trade places with name 49 and logo 49.
        for (int i = questions.size() - 1; i > 0; i--) {
            int j = random.nextInt(i + 1);
            Collections.swap(questions, i, j);
            Collections.swap(logos, i, j);
        }

        // With the 50 entries above and questionIndex 0, this reads "1 / 50".
        scoreView.setText((questionIndex + 1) + " / " + questions.size());
        setStatus(R.drawable.answer_indicator_neutral);
        // Clears the slots and the answered flag before the first letters and logo are laid out.
        resetRound(this);
        loadQuestion();
        showQuestion();

        // Slots give their letter back when tapped; letters go into the first empty slot.
        for (int n = 1; n <= 30; n++) {
            // Each listener gets one number: slots use 1..30, letter buttons 31..51 (button 5 gets
            // 35), and the hint count uses 0.
            slot(n).setOnClickListener(new PlayTimeWriteClickListener(this, n));
        }
        for (int n = 1; n <= 21; n++) {
            letter(n).setOnClickListener(new PlayTimeWriteClickListener(this, 30 + n));
        }
        hintsTextView.setOnClickListener(new PlayTimeWriteClickListener(this, 0));

        // Banner and interstitial only while "showAds" is true; the rewarded ad always.
        if (prefs.getBoolean("showAds", true)) {
            // The banner's listener gets the frame it will be shown in.
            bannerAd = new MaxAdView("YOUR_BANNER_AD_UNIT_ID", this);
            FrameLayout bannerFrame = findViewById(R.id.bannerFrame);
            bannerAd.setListener(new TimeWriteBannerAdListener(this, bannerFrame));
            bannerAd.startAutoRefresh();
            bannerAd.loadAd();

            interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", this);
            // Loaded now so it is ready when needed later.
            interstitialAd.setListener(new ActivityHolder2(this, 3));
            interstitialAd.loadAd();
        }

        // Created even when ads are turned off, since "showAds" does not guard this block.
        rewardedAd = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", this);
        rewardedAd.setListener(new RewardedAdRetryListener(this, 22));
        rewardedAd.loadAd();

        // The clock: the chronometer shows the time left, set back on every tick.
        chronometer.setBase(SystemClock.elapsedRealtime() - remainingMillis);
        countDownTimer = new PlayTimeCountDown(this, 0);
        countDownTimer.start();
        // Taken after the timer starts, so finishGame measures from the start of the countdown.
        startTimeMillis = System.currentTimeMillis();
    }

    /** The current answer without its spaces: one letter per slot. */
    private String answerLetters() {
        // A two-word name of 4 and 5 letters yields 9 letters, so the space takes no slot.
        // showQuestion, loadQuestion and checkAnswer all count slots from this string.
        return questions.get(questionIndex).toUpperCase(Locale.ROOT).replace(" ", "");
    }

    /** Empties every slot and opens the board for the next answer. */
    public static void resetRound(PlayTimeWrite activity) {
        // Besides clearing the text, this restores the plain slot background after the right/wrong
        // colouring. It also zeroes slotLetters, so a tap on an emptied slot brings back no
        // button.
        for (int n = 1; n <= 30; n++) {
            activity.slot(n).setText("");
            activity.slot(n).setBackgroundResource(R.drawable.write_slot);
            activity.slotLetters[n] = 0;
        }
        // From here on, typeLetter and takeBack respond again.
        activity.answered = false;
    }

    /**
     * Puts the current answer's letters on random letter buttons and random letters on the rest,
     * and shows all 21 buttons.
     */
    public void loadQuestion() {
        // Precondition: the answer has at most 21 letters, because the loop below takes one
        // shuffled button per letter. The longest name here has 11.
        String letters = answerLetters();
        ArrayList<Integer> buttons = new ArrayList<>();
        for (int b = 1; b <= 21; b++) {
            buttons.add(b);
            // 'A' plus 0..25 gives a random capital A..Z. Setting every button visible also brings
            // back buttons hidden by typeLetter in the last round.
            letter(b).setText(String.valueOf((char) ('A' + random.nextInt(26))));
            letter(b).setVisibility(View.VISIBLE);
        }
        // After the shuffle, the first letters.length() numbers pick the buttons that carry the
        // answer. For a 5-letter answer and the order [7, 2, 19, ...], button 7 gets the first
        // letter, button 2 the second, and so on. The other 16 keep random letters, which may
        // repeat answer letters.
        Collections.shuffle(buttons, random);
        for (int k = 0; k < letters.length(); k++) {
            letter(buttons.get(k)).setText(letters.substring(k, k + 1));
        }
    }

    /** Shows the current logo and one slot per letter of its answer; the other slots are gone. */
    public void showQuestion() {
        // Slots past the answer length are GONE rather than hidden, so the board shows exactly one
        // slot per letter.
        logoImage.setImageResource(logos.get(questionIndex));
        int length = answerLetters().length();
        for (int n = 1; n <= 30; n++) {
            slot(n).setVisibility(n <= length ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Takes a button number, 1..21. A tap is ignored while an answer is being judged or when the
     * button is already hidden because its letter sits in a slot. The letter goes into the
     * lowest-numbered empty slot: if slot 2 was taken back while slot 3 is filled, the next letter
     * lands in slot 2.
     */
    public void typeLetter(int button) {
        int length = answerLetters().length();
        if (answered || letter(button).getVisibility() != View.VISIBLE) {
            return;
        }
        for (int n = 1; n <= length; n++) {
            if (slot(n).getText().length() == 0) {
                slot(n).setText(letter(button).getText());
                // Remembers the source button so that takeBack can show it again.
                slotLetters[n] = button;
                letter(button).setVisibility(View.INVISIBLE);
                // checkAnswer does nothing until every slot is filled.
                checkAnswer();
                return;
            }
        }
    }

    /**
     * Takes a slot number, 1..30. Tapping an empty slot only clears it again, because slotLetters
     * holds 0 there and no button is restored.
     */
    public void takeBack(int slot) {
        if (answered) {
            return;
        }
        if (slotLetters[slot] != 0) {
            letter(slotLetters[slot]).setVisibility(View.VISIBLE);
        }
        slot(slot).setText("");
        slotLetters[slot] = 0;
    }

    /**
     * Once every slot holds a letter, marks the answer right or wrong and starts the pause before
     * the next logo: half a second after a right answer, a second after a wrong one.
     */
    private void checkAnswer() {
        // Returns at the first empty slot among the first letters.length() slots. Otherwise it
        // joins the slot texts in order and compares them exactly with the answer letters.
        if (answered) {
            return;
        }
        String letters = answerLetters();
        StringBuilder typed = new StringBuilder();
        for (int n = 1; n <= letters.length(); n++) {
            if (slot(n).getText().length() == 0) {
                return;
            }
            typed.append(slot(n).getText());
        }
        // Set before the pause timer starts, so taps during the pause are ignored.
        answered = true;
        lastAnswer = typed.toString();
        boolean right = lastAnswer.equals(letters);
        for (int n = 1; n <= letters.length(); n++) {
            // Every used slot turns right or wrong together, and stays that way until resetRound.
            slot(n).setBackgroundResource(right ? R.drawable.write_slot_correct : R.drawable.write_slot_wrong);
        }
        setStatus(right ? R.drawable.write_answer_correct : R.drawable.write_answer_wrong);
        if (isSoundOn && mediaPlayer != null) {
            // The same sound plays for right and wrong answers.
            mediaPlayer.start();
        }
        if (right) {
            score++;
            // A right answer uses mode 2 and a wrong one mode 1; only the mode passed to
            // PlayTimeCountDown differs.
            answerTimer = new PlayTimeCountDown(this, 2);
        } else {
            if (isVibrationOn) {
                vibrator.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE));
            }
            // The logo shifts 20 px to the left and bounces back to its place over 650 ms.
            ObjectAnimator shake = ObjectAnimator.ofFloat(logoImage, "translationX", -20, 0);
            shake.setDuration(650);
            shake.setInterpolator(new BounceInterpolator());
            shake.start();
            answerTimer = new PlayTimeCountDown(this, 1);
        }
        answerTimer.start();
    }

    /** Right, wrong or (between questions) neutral mark next to the slots. */
    public void setStatus(int drawableRes) {
        statusImage.setImageResource(drawableRes);
    }

    /**
     * Every logo answered before the clock ran out: saves the best time, then ends the round as
     * the clock running out does (PlayTimeCountDown mode 0).
     */
    public static void finishGame(PlayTimeWrite activity) {
        // For example, a round finished 600000 ms (10 minutes) after the start is saved when the
        // stored best time is the default 1000000000. The bestTime field itself is left as it was.
        long elapsed = System.currentTimeMillis() - activity.startTimeMillis;
        if (activity.bestTime > elapsed) {
            activity.prefs.edit().putLong("playTimeBestTimeWrite", elapsed).apply();
        }
        // Runs the clock's end-of-round handler now instead of waiting for the countdown.
        activity.countDownTimer.onFinish();
    }

    /** The hints count (and dialog action 2): offers a video for free hints. */
    public static void showFreeHintsDialog(PlayTimeWrite activity) {
        // The negative button has no listener, so it only closes the dialog; the positive one
        // passes action 1 to PlayTimeWriteClickListener2.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle(R.string.free_hint_title);
        builder.setMessage(activity.getString(R.string.free_hint_message));
        builder.setNegativeButton(R.string.dialog_no, null);
        builder.setPositiveButton(R.string.dialog_yes, new PlayTimeWriteClickListener2(activity, 1));
        builder.show();
    }

    /** Answer slot n (1..30). */
    private TextView slot(int n) {
        // Returns null outside 1..30, so callers loop only over 1..30. Index 0 of slotLetters is
        // never used.
        switch (n) {
            case 1: return answerSlot1;
            case 2: return answerSlot2;
            case 3: return answerSlot3;
            case 4: return answerSlot4;
            case 5: return answerSlot5;
            case 6: return answerSlot6;
            case 7: return answerSlot7;
            case 8: return answerSlot8;
            case 9: return answerSlot9;
            case 10: return answerSlot10;
            case 11: return answerSlot11;
            case 12: return answerSlot12;
            case 13: return answerSlot13;
            case 14: return answerSlot14;
            case 15: return answerSlot15;
            case 16: return answerSlot16;
            case 17: return answerSlot17;
            case 18: return answerSlot18;
            case 19: return answerSlot19;
            case 20: return answerSlot20;
            case 21: return answerSlot21;
            case 22: return answerSlot22;
            case 23: return answerSlot23;
            case 24: return answerSlot24;
            case 25: return answerSlot25;
            case 26: return answerSlot26;
            case 27: return answerSlot27;
            case 28: return answerSlot28;
            case 29: return answerSlot29;
            case 30: return answerSlot30;
            default: return null;
        }
    }

    /** Letter button n (1..21). */
    private Button letter(int n) {
        // Returns null outside 1..21; takeBack checks for 0 first, so a cleared slot never reaches
        // this.
        switch (n) {
            case 1: return letterButton1;
            case 2: return letterButton2;
            case 3: return letterButton3;
            case 4: return letterButton4;
            case 5: return letterButton5;
            case 6: return letterButton6;
            case 7: return letterButton7;
            case 8: return letterButton8;
            case 9: return letterButton9;
            case 10: return letterButton10;
            case 11: return letterButton11;
            case 12: return letterButton12;
            case 13: return letterButton13;
            case 14: return letterButton14;
            case 15: return letterButton15;
            case 16: return letterButton16;
            case 17: return letterButton17;
            case 18: return letterButton18;
            case 19: return letterButton19;
            case 20: return letterButton20;
            case 21: return letterButton21;
            default: return null;
        }
    }

    /**
     * Returning true consumes the Back key, so the activity is not finished directly. Other keys
     * go to the default handling.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back only asks; OK ends the round and shows the result (dialog action 0).
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setTitle(R.string.quit_round_title);
            builder.setMessage(getString(R.string.quit_round_message));
            builder.setNegativeButton(R.string.dialog_cancel, null);
            builder.setPositiveButton(R.string.dialog_ok, new PlayTimeWriteClickListener2(this, 0));
            builder.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Keeps the on-screen count in step with the stored value after returning from another
        // screen.
        hints = prefs.getInt("hints", defaultHints);
        hintsTextView.setText("" + hints);
    }

    @Override
    public final void onDestroy() {
        // The clock must not run on (and open Result) after the screen is gone.
        if (countDownTimer != null) countDownTimer.cancel();
        if (answerTimer != null) answerTimer.cancel();
        // The banner and interstitial are null when "showAds" was false, hence the checks.
        if (bannerAd != null) bannerAd.destroy();
        if (interstitialAd != null) interstitialAd.destroy();
        if (rewardedAd != null) {
            rewardedAd.destroy();
            rewardedAd = null;
        }
        if (mediaPlayer != null) {
            // Releasing frees the player, and setting it to null stops later code from calling
            // start on it.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Called last, after the timers, ads and player are shut down.
        super.onDestroy();
    }
}
