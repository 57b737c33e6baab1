/*
 * Runs an endless typed-answer logo round. onCreate reads shared preferences, builds parallel
 * lists of upper-case brand names and logo ids, picks a random index and calls showQuestion, which
 * shows one slot per letter and hides the answer letters among 21 letter buttons. A letter tap
 * goes through typeLetter into the first empty slot, and slotLetters records which button each
 * letter came from so takeBack can restore it. Once every slot is filled, checkAnswer scores the
 * word, locks input with answered and posts nextQuestion on the main-thread handler. Back only
 * opens a confirmation, and endGame saves the results and opens Result.
 */
package com.soldemex.car.brand.logo.quiz;

import app.quiz.listeners.ActivityHolder2;
import app.quiz.listeners.NoOpAdListener;
import app.quiz.listeners.RewardedAdRetryListener;
import app.quiz.listeners.UnlimitedWriteClickListener;
import app.quiz.listeners.UnlimitedWriteDialogListener;
import app.quiz.util.HintTextFormatter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import androidx.core.content.ContextCompat;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdkUtils;

import android.app.AlertDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Random;

/**
 * "Unlimited", written answers: random logos, one after another, for as long as the player likes;
 * Back ends the run. questions (brand names, in capitals) and logos are parallel lists.
 */
public class UnlimitedWrite extends AppCompatActivity {

    /**
     * Starting hint count while "hints" is not stored; onResume uses it too.
     */
    public final int defaultHints = 20;

    /**
     * Same preferences file as Unlimited, so hint balance and settings are shared with it.
     */
    public SharedPreferences sharedPreferences;
    /**
     * Built by endGame with the run's score, time and earned hints as extras.
     */
    public Intent nextIntent;
    public String league;
    public ArrayList<String> questions;
    public ArrayList<Integer> logos;
    /**
     * Index into questions and logos of the logo on screen.
     */
    public int currentIndex = 0;
    /**
     * Right answers this run; the left number of the "right / answered" progress text.
     */
    public int correctAnswers = 0;
    /** Answers given so far, right or wrong. */
    public int answerCount = 0;
    public int hints;
    public int hintsUsed;
    /**
     * Both default to true; checkAnswer checks them before the sound and before the vibration on a
     * miss.
     */
    public boolean isSoundOn;
    public boolean isVibrationOn;
    /**
     * Set last in onCreate; endGame subtracts it from the current time to get this run's length.
     */
    public long startTime = 0;
    /**
     * Play time already stored under "playUnlimitedWrite"; endGame adds this run's length to it.
     */
    public long lastPlayTime;
    public MediaPlayer mediaPlayer;
    public Vibrator vibrator;
    public Random random;
    /**
     * Bound to the main looper, so the delayed nextQuestion runs on the UI thread; endGame and
     * onDestroy clear it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public TextView progressText;
    public TextView hintsTextView;
    public ImageView logoImage;
    public ImageView statusImage;
    /**
     * Thirty answer slots, filled in order from 1; showQuestion hides those past the answer
     * length.
     */
    public TextView answerSlot1, answerSlot2, answerSlot3, answerSlot4, answerSlot5;
    public TextView answerSlot6, answerSlot7, answerSlot8, answerSlot9, answerSlot10;
    public TextView answerSlot11, answerSlot12, answerSlot13, answerSlot14, answerSlot15;
    public TextView answerSlot16, answerSlot17, answerSlot18, answerSlot19, answerSlot20;
    public TextView answerSlot21, answerSlot22, answerSlot23, answerSlot24, answerSlot25;
    public TextView answerSlot26, answerSlot27, answerSlot28, answerSlot29, answerSlot30;
    /**
     * Every answer letter takes one of these 21 buttons, so an answer can have at most 21 letters.
     */
    public Button letterButton1, letterButton2, letterButton3, letterButton4, letterButton5, letterButton6;
    public Button letterButton7, letterButton8, letterButton9, letterButton10, letterButton11, letterButton12;
    public Button letterButton13, letterButton14, letterButton15, letterButton16, letterButton17, letterButton18;
    public Button letterButton19, letterButton20, letterButton21;

    /** slotLetters[n]: the letter button (1..21) whose letter fills slot n, 0 when empty. */
    private final int[] slotLetters = new int[31];
    /** Set while a full answer is being shown as right or wrong. */
    private boolean answered = false;

    public MaxAdView bannerAd;
    public MaxInterstitialAd interstitialAd;
    public MaxRewardedAd rewardedAd;
    public int retryAttempt = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unlimited_write);

        progressText = findViewById(R.id.progressText);
        hintsTextView = findViewById(R.id.hintsText);
        logoImage = findViewById(R.id.logoImage);
        statusImage = findViewById(R.id.answerStatus);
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

        // Null when the launching intent has no "league" extra; it is only passed on to Result.
        league = getIntent().getStringExtra("league");
        sharedPreferences = getSharedPreferences("gfrghtd", MODE_PRIVATE);
        hints = sharedPreferences.getInt("hints", defaultHints);
        // Appending to "" makes text; an int passed alone would be read as a string resource id.
        hintsTextView.setText("" + hints);
        hintsUsed = sharedPreferences.getInt("hintsUsed", 0);
        isSoundOn = sharedPreferences.getBoolean("isSoundOn", true);
        isVibrationOn = sharedPreferences.getBoolean("isVibrationOn", true);
        lastPlayTime = sharedPreferences.getLong("playUnlimitedWrite", 0);
        // Can be null if the sound cannot be created; every use checks for null.
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.correct);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        questions = new ArrayList<>();
        logos = new ArrayList<>();
        // Each name is followed by its logo, which keeps index i of both lists on the same brand;
        // there are fifty pairs in all.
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

        random = new Random();
        // Only the first logo is drawn here; later ones come from nextQuestion, which avoids a
        // repeat.
        currentIndex = random.nextInt(questions.size());
        // Starts neutral; checkAnswer swaps it to the right or wrong image.
        statusImage.setImageResource(R.drawable.answer_indicator_neutral);
        // Views are filled before the listeners are attached, so no tap meets empty buttons.
        showQuestion();

        // Slots give their letter back when tapped; letters go into the first empty slot.
        for (int n = 1; n <= 30; n++) {
            // Listener ids run 0..29 for slots 1..30, 30..50 for letter buttons 1..21 and 51 for
            // the hint count; for example, letter button 5 gets 34.
            slot(n).setOnClickListener(new UnlimitedWriteClickListener(this, n - 1));
        }
        for (int n = 1; n <= 21; n++) {
            letter(n).setOnClickListener(new UnlimitedWriteClickListener(this, n + 29));
        }
        hintsTextView.setOnClickListener(new UnlimitedWriteClickListener(this, 51));

        // Banner and interstitial only while "showAds" is true; the rewarded ad always.
        if (sharedPreferences.getBoolean("showAds", true)) {
            bannerAd = new MaxAdView("YOUR_BANNER_AD_UNIT_ID", this);
            // The first value, -1, equals the platform's MATCH_PARENT; the second is the adaptive
            // banner height converted from dp to pixels.
            HintTextFormatter.setLayoutSize(-1, AppLovinSdkUtils.dpToPx(this, MaxAdFormat.BANNER.getAdaptiveSize(this).getHeight()), bannerAd);
            bannerAd.setExtraParameter("adaptive_banner", "true");
            bannerAd.setBackgroundColor(ContextCompat.getColor(this, R.color.bannerBackground));
            FrameLayout bannerFrame = findViewById(R.id.bannerFrame);
            // The banner joins the frame before it starts loading.
            bannerFrame.addView(bannerAd);
            bannerAd.setListener(new NoOpAdListener());
            bannerAd.startAutoRefresh();
            bannerAd.loadAd();

            // ActivityHolder2 kinds without a case of their own are UnlimitedWrite's.
            interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", this);
            interstitialAd.setListener(new ActivityHolder2(this, 13));
            interstitialAd.loadAd();
        }

        // Created even when ads are off, so the free-hints video stays available.
        rewardedAd = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", this);
        rewardedAd.setListener(new RewardedAdRetryListener(this, 25));
        rewardedAd.loadAd();

        startTime = System.currentTimeMillis();
    }

    /** The current answer without its spaces: one letter per slot. */
    private String answerLetters() {
        // Example: a name "AB CD" gives "ABCD", which needs four slots. Locale.ROOT keeps the
        // upper-casing the same whatever the device language.
        return questions.get(currentIndex).toUpperCase(Locale.ROOT).replace(" ", "");
    }

    /**
     * Shows the logo at currentIndex with one empty slot per letter, its letters on random letter
     * buttons and random letters on the rest.
     */
    private void showQuestion() {
        // Shows right answers over answers given, for example 3 / 5.
        progressText.setText(correctAnswers + " / " + answerCount);
        logoImage.setImageResource(logos.get(currentIndex));
        String letters = answerLetters();
        // All 30 slots are cleared, not only the ones in use, so nothing from a longer previous
        // answer stays behind.
        for (int n = 1; n <= 30; n++) {
            slot(n).setText("");
            slot(n).setBackgroundResource(R.drawable.write_slot);
            // GONE removes unused slots from the layout, so the row is only as long as the answer.
            slot(n).setVisibility(n <= letters.length() ? View.VISIBLE : View.GONE);
            // 0 marks the slot as holding no button's letter.
            slotLetters[n] = 0;
        }
        ArrayList<Integer> buttons = new ArrayList<>();
        for (int b = 1; b <= 21; b++) {
            buttons.add(b);
            // Every button first gets a random letter A..Z, which may repeat or match answer
            // letters.
            letter(b).setText(String.valueOf((char) ('A' + random.nextInt(26))));
            letter(b).setVisibility(View.VISIBLE);
        }
        // Shuffling the button numbers with the same generator spreads the answer over random
        // buttons.
        Collections.shuffle(buttons, random);
        // Example: for "ABCD" and a shuffled list starting 7, 2, 15, 9, buttons 7, 2, 15 and 9
        // show A, B, C and D, and the other 17 keep their random letters; an answer longer than 21
        // letters would run past the list.
        for (int k = 0; k < letters.length(); k++) {
            letter(buttons.get(k)).setText(letters.substring(k, k + 1));
        }
        // Cleared last, so input opens only once the new logo is fully set up.
        answered = false;
    }

    /** A new random logo, never the one just played. */
    private void nextQuestion() {
        // Needs at least two entries, or the loop never ends.
        int previous = currentIndex;
        do {
            currentIndex = random.nextInt(questions.size());
        } while (currentIndex == previous);
        // The status image goes back to neutral before the new logo appears.
        statusImage.setImageResource(R.drawable.answer_indicator_neutral);
        showQuestion();
    }

    /**
     * button is a letter button number, 1..21; its letter goes into the first empty slot within
     * the answer length.
     */
    public void typeLetter(int button) {
        int length = answerLetters().length();
        // Does nothing while an answer is being shown; a used button is INVISIBLE, so it cannot
        // fill a second slot.
        if (answered || letter(button).getVisibility() != View.VISIBLE) {
            return;
        }
        // The scan starts at slot 1, so after takeBack empties a middle slot the next letter fills
        // that gap first.
        for (int n = 1; n <= length; n++) {
            if (slot(n).getText().length() == 0) {
                slot(n).setText(letter(button).getText());
                slotLetters[n] = button;
                // INVISIBLE keeps the button's place in the layout, so the other buttons do not
                // shift.
                letter(button).setVisibility(View.INVISIBLE);
                // Called after every letter; it returns early until all slots are full.
                checkAnswer();
                return;
            }
        }
    }

    /**
     * slot is a slot number, 1..30, as slot(n) takes; nothing changes while an answer is being
     * shown.
     */
    public void takeBack(int slot) {
        if (answered) {
            return;
        }
        // An empty slot holds 0 here, so its text is cleared and no button comes back.
        if (slotLetters[slot] != 0) {
            letter(slotLetters[slot]).setVisibility(View.VISIBLE);
        }
        slot(slot).setText("");
        slotLetters[slot] = 0;
    }

    /**
     * Once every slot holds a letter, marks the answer right or wrong, counts it and shows the next
     * logo: half a second after a right answer, a second after a wrong one.
     */
    private void checkAnswer() {
        // Guard so each answer is scored only once.
        if (answered) {
            return;
        }
        String letters = answerLetters();
        StringBuilder typed = new StringBuilder();
        for (int n = 1; n <= letters.length(); n++) {
            // Returns at the first empty slot, so nothing is counted or marked until every slot is
            // full.
            if (slot(n).getText().length() == 0) {
                return;
            }
            typed.append(slot(n).getText());
        }
        // Set before any scoring; it blocks typeLetter and takeBack until showQuestion clears it.
        answered = true;
        answerCount++;
        // The letters are compared exactly and in order, so the right letters in the wrong order
        // count as wrong: "BACD" against "ABCD" fails.
        boolean right = typed.toString().equals(letters);
        for (int n = 1; n <= letters.length(); n++) {
            slot(n).setBackgroundResource(right ? R.drawable.write_slot_correct : R.drawable.write_slot_wrong);
        }
        statusImage.setImageResource(right ? R.drawable.write_answer_correct : R.drawable.write_answer_wrong);
        // The same sound plays for right and wrong answers.
        if (isSoundOn && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (right) {
            correctAnswers++;
        } else {
            if (isVibrationOn) {
                // A 300 ms vibration at default strength, on a miss only.
                vibrator.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE));
            }
            // Moves the logo 20 px to the left and bounces it back over 650 ms.
            ObjectAnimator shake = ObjectAnimator.ofFloat(logoImage, "translationX", -20, 0);
            shake.setDuration(650);
            shake.setInterpolator(new BounceInterpolator());
            shake.start();
        }
        progressText.setText(correctAnswers + " / " + answerCount);
        // Posted rather than called, so the marking stays visible for 500 ms after a right answer
        // and 1000 ms after a wrong one.
        handler.postDelayed(this::nextQuestion, right ? 500 : 1000);
    }

    /**
     * Back confirmed: saves hints, record and play time, and opens Result (after the interstitial
     * when one is ready).
     */
    public void endGame() {
        // Drops a pending nextQuestion so it cannot run after the result screen opens.
        handler.removeCallbacksAndMessages(null);
        // One hint per 16 right answers, as in the four-answer mode.
        int earnedHints = correctAnswers / 16;
        // Example: 35 right answers give 35 / 16 = 2 hints, and 15 give none.
        hints += earnedHints;
        sharedPreferences.edit().putInt("hints", hints).apply();
        sharedPreferences.edit().putInt("hintsUsed", hintsUsed).apply();
        // Released here, so the null check in onDestroy then skips it.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // The record only ever rises: a stored 40 stays after a run of 30.
        if (sharedPreferences.getInt("unlimitedRecordAnswerWrite", 0) < correctAnswers) {
            sharedPreferences.edit().putInt("unlimitedRecordAnswerWrite", correctAnswers).apply();
        }
        // The stored total grows by this run: 60000 ms stored plus a 30000 ms run saves 90000.
        sharedPreferences.edit().putLong("playUnlimitedWrite", System.currentTimeMillis() - startTime + lastPlayTime).apply();
        nextIntent = new Intent(this, Result.class);
        nextIntent.putExtra("corect answers", correctAnswers);
        nextIntent.putExtra("total answers", questions.size());
        nextIntent.putExtra("league", league);
        // This run's time only, unlike the stored total.
        nextIntent.putExtra("time", System.currentTimeMillis() - startTime);
        // Only the hints won this run, not the new balance.
        nextIntent.putExtra("hints", earnedHints);
        // Without a ready interstitial, Result opens at once and this screen closes.
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.showAd();
        } else {
            startActivity(nextIntent);
            finish();
        }
    }

    /** The hints count: offers a video for free hints. */
    public void showVideoOffer() {
        // No only closes the dialog; Yes goes to UnlimitedWriteDialogListener kind 1.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle(R.string.free_hint_title);
        builder.setMessage(getString(R.string.free_hint_message));
        builder.setNegativeButton(R.string.dialog_no, null);
        builder.setPositiveButton(R.string.dialog_yes, new UnlimitedWriteDialogListener(this, 1));
        builder.show();
    }

    /** Answer slot n (1..30). */
    private TextView slot(int n) {
        // Any number outside 1..30 returns null.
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
        // Any number outside 1..21 returns null.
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
     * Returning true consumes Back, so the screen stays open until OK; other keys keep the default
     * handling.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back only asks; OK ends the run and shows the result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setTitle(R.string.quit_round_title);
            builder.setMessage(getString(R.string.quit_round_message));
            builder.setNegativeButton(R.string.dialog_cancel, null);
            builder.setPositiveButton(R.string.dialog_ok, new UnlimitedWriteDialogListener(this, 0));
            builder.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        // Reread on every resume, so a balance changed on another screen shows here.
        super.onResume();
        hints = sharedPreferences.getInt("hints", defaultHints);
        hintsTextView.setText("" + hints);
    }

    @Override
    public final void onDestroy() {
        // Pending posts are removed first, so a delayed nextQuestion never touches the views of a
        // destroyed screen.
        handler.removeCallbacksAndMessages(null);
        if (bannerAd != null) bannerAd.destroy();
        if (interstitialAd != null) interstitialAd.destroy();
        if (rewardedAd != null) {
            rewardedAd.destroy();
            rewardedAd = null;
        }
        if (mediaPlayer != null) {
            // Already null if endGame released it.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
