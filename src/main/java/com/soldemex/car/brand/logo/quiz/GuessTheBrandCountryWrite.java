/*
 * Runs one round of a typed quiz as an Android activity: each of 50 shuffled brands is shown by
 * logo and name, and the player spells its country by tapping letter buttons. Each tapped letter
 * fills the first empty answer slot. onCreate loads hints, switches and times from shared
 * preferences and builds three parallel lists. It shuffles them together, then prepares the first
 * brand with loadQuestion, updateQuestionView and updateAnswerViews; all three read currentIndex.
 * Letter taps go through onActionClick, slot taps through onLetterClick return a letter, and
 * checkAnswer grades once every slot is full, then starts a GuessBrandCountDownTimer. The answered
 * flag and slotLetters tie these steps together, and finishGame saves the round's totals and opens
 * Result.
 */
package com.soldemex.car.brand.logo.quiz;

import app.hints.HintPurchaseCallback;
import app.quiz.listeners.GuessBrandBannerAdListener;
import app.quiz.listeners.GuessBrandCountDownTimer;
import app.quiz.listeners.GuessBrandDialogListener;
import app.quiz.listeners.RewardedAdRetryListener;
import app.quiz.listeners.WriteAnswerClickListener;

import android.animation.ObjectAnimator;
import android.content.Context;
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
 * "Guess The Brand Country", written answers: a brand (logo and name) is shown and the country it
 * comes from is typed with the 21 letter buttons. questions (brand names), logos and countries
 * (the answers, in capitals) are parallel lists, shuffled together.
 */
public class GuessTheBrandCountryWrite extends AppCompatActivity {

    /**
     * Hint balance used when the preferences hold none.
     */
    public final int defaultHints = 20;

    /**
     * Private-mode preferences with hints, switches, times, records and the ads flag.
     */
    public SharedPreferences preferences;
    public Intent resultIntent;
    public String league;
    /**
     * Entry i of questions, logos and countries describes one brand. Countries are in capitals and
     * may contain spaces, which answerLetters drops.
     */
    public ArrayList<String> questions;
    public ArrayList<Integer> logos;
    public ArrayList<String> countries;
    /**
     * Index of the brand on screen; loadQuestion, updateQuestionView, updateAnswerViews and
     * answerLetters all read it.
     */
    public int currentIndex = 0;
    /**
     * Raised only in checkAnswer; finishGame turns it into the record, the earned hints and the
     * result.
     */
    public int correctAnswers = 0;
    public int hints;
    public int hintsUsed;
    public boolean isSoundOn;
    public boolean isVibrationOn;
    /**
     * Wall-clock milliseconds taken as the last step of onCreate; finishGame subtracts it to get
     * the round time.
     */
    public long startTime = 0;
    /**
     * Play time stored before this round, 0 when absent; finishGame adds this round's time to it.
     */
    public long previousPlayTime;
    /**
     * Fastest stored round in ms. When nothing is stored, the default 1000000000 is larger than
     * any normal round, so the first finished round replaces it.
     */
    public long bestTime;
    public MediaPlayer mediaPlayer;
    public Vibrator vibrator;
    /**
     * Shared by the list shuffle, the filler letters and the order of the letter buttons.
     */
    public Random random;

    public TextView progressText;
    public TextView hintsTextView;
    public TextView questionText;
    public ImageView logoImage;
    public ImageView indicatorImage;
    /**
     * Thirty answer slots; slot(n) maps n from 1 to 30 to them, and only as many as the answer has
     * letters are visible.
     */
    public TextView answerSlot1, answerSlot2, answerSlot3, answerSlot4, answerSlot5;
    public TextView answerSlot6, answerSlot7, answerSlot8, answerSlot9, answerSlot10;
    public TextView answerSlot11, answerSlot12, answerSlot13, answerSlot14, answerSlot15;
    public TextView answerSlot16, answerSlot17, answerSlot18, answerSlot19, answerSlot20;
    public TextView answerSlot21, answerSlot22, answerSlot23, answerSlot24, answerSlot25;
    public TextView answerSlot26, answerSlot27, answerSlot28, answerSlot29, answerSlot30;
    /**
     * Twenty-one letter buttons, reached through letter(n) with n from 1 to 21. A used button is
     * made INVISIBLE until its slot is cleared or the next question starts.
     */
    public Button letterButton1, letterButton2, letterButton3, letterButton4, letterButton5, letterButton6;
    public Button letterButton7, letterButton8, letterButton9, letterButton10, letterButton11, letterButton12;
    public Button letterButton13, letterButton14, letterButton15, letterButton16, letterButton17, letterButton18;
    public Button letterButton19, letterButton20, letterButton21;

    /** The answer typed, filled in when the last slot is filled. */
    public String currentAnswer = "";
    /** slotLetters[n]: the letter button (1..21) whose letter fills slot n, 0 when empty. */
    private final int[] slotLetters = new int[31];
    /** Set while a full answer is being shown as right or wrong. */
    private boolean answered = false;

    /**
     * bannerAd and interstitialAd are created only when ads are on; rewardedAd always is.
     */
    public MaxAdView bannerAd;
    public MaxInterstitialAd interstitialAd;
    public MaxRewardedAd rewardedAd;
    public int retryAttempt = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_guess_the_brand_country_write);

        progressText = findViewById(R.id.progressText);
        hintsTextView = findViewById(R.id.hintsText);
        questionText = findViewById(R.id.questionText);
        logoImage = findViewById(R.id.logoImage);
        indicatorImage = findViewById(R.id.answerStatus);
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

        league = getIntent().getStringExtra("league");
        preferences = getSharedPreferences("gfrghtd", MODE_PRIVATE);
        hints = preferences.getInt("hints", defaultHints);
        // The int is turned into text first, because setText with a bare int would treat it as a
        // string resource id.
        hintsTextView.setText("" + hints);
        hintsUsed = preferences.getInt("hintsUsed", 0);
        isSoundOn = preferences.getBoolean("isSoundOn", true);
        isVibrationOn = preferences.getBoolean("isVibrationOn", true);
        previousPlayTime = preferences.getLong("playCountryBrandTimeWrite", 0);
        bestTime = preferences.getLong("countryBrandBestTimeWrite", 1000000000);
        // MediaPlayer.create returns null when the sound can't be prepared, so later uses check
        // for null.
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.correct);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        // Each brand adds one entry to all three lists in turn, so entry i stays aligned. Adding a
        // brand means adding all three lines together.
        questions = new ArrayList<>();
        logos = new ArrayList<>();
        countries = new ArrayList<>();
        questions.add("Abarth");
        logos.add(R.drawable.logo_abarth);
        countries.add("ITALY");
        questions.add("Alfa Romeo");
        logos.add(R.drawable.logo_alfaromeo);
        countries.add("ITALY");
        questions.add("Aston Martin");
        logos.add(R.drawable.logo_astonmartin);
        // After answerLetters drops the space, this country needs 13 slots and 13 of the 21 letter
        // buttons.
        countries.add("UNITED KINGDOM");
        questions.add("Audi");
        logos.add(R.drawable.logo_audi);
        countries.add("GERMANY");
        questions.add("Bentley");
        logos.add(R.drawable.logo_bentley);
        countries.add("UNITED KINGDOM");
        questions.add("BMW");
        logos.add(R.drawable.logo_bmw);
        countries.add("GERMANY");
        questions.add("Bugatti");
        logos.add(R.drawable.logo_bugatti);
        countries.add("FRANCE");
        questions.add("Cadillac");
        logos.add(R.drawable.logo_cadillac);
        countries.add("UNITED STATES");
        questions.add("Chevrolet");
        logos.add(R.drawable.logo_chevrolet);
        countries.add("UNITED STATES");
        questions.add("Citroen");
        logos.add(R.drawable.logo_citroen);
        countries.add("FRANCE");
        questions.add("Dacia");
        logos.add(R.drawable.logo_dacia);
        countries.add("ROMANIA");
        questions.add("Dodge");
        logos.add(R.drawable.logo_dodge);
        countries.add("UNITED STATES");
        questions.add("Ferrari");
        logos.add(R.drawable.logo_ferrari);
        countries.add("ITALY");
        questions.add("Fiat");
        logos.add(R.drawable.logo_fiat);
        countries.add("ITALY");
        questions.add("GMC");
        logos.add(R.drawable.logo_gmc);
        countries.add("UNITED STATES");
        questions.add("Honda");
        logos.add(R.drawable.logo_honda);
        countries.add("JAPAN");
        questions.add("Hyundai");
        logos.add(R.drawable.logo_hyundai);
        countries.add("SOUTH KOREA");
        questions.add("Jaguar");
        logos.add(R.drawable.logo_jaguar);
        countries.add("UNITED KINGDOM");
        questions.add("Jeep");
        logos.add(R.drawable.logo_jeep);
        countries.add("UNITED STATES");
        questions.add("Kia");
        logos.add(R.drawable.logo_kia);
        countries.add("SOUTH KOREA");
        questions.add("Lamborghini");
        logos.add(R.drawable.logo_lamborghini);
        countries.add("ITALY");
        questions.add("Land Rover");
        logos.add(R.drawable.logo_landrover);
        countries.add("UNITED KINGDOM");
        questions.add("Lexus");
        logos.add(R.drawable.logo_lexus);
        countries.add("JAPAN");
        questions.add("Maserati");
        logos.add(R.drawable.logo_maserati);
        countries.add("ITALY");
        questions.add("Mazda");
        logos.add(R.drawable.logo_mazda);
        countries.add("JAPAN");
        questions.add("McLaren");
        logos.add(R.drawable.logo_mclaren);
        countries.add("UNITED KINGDOM");
        questions.add("Mercedes");
        logos.add(R.drawable.logo_mercedes);
        countries.add("GERMANY");
        questions.add("Mini");
        logos.add(R.drawable.logo_mini);
        countries.add("UNITED KINGDOM");
        questions.add("Mitsubishi");
        logos.add(R.drawable.logo_mitsubishi);
        countries.add("JAPAN");
        questions.add("Nissan");
        logos.add(R.drawable.logo_nissan);
        countries.add("JAPAN");
        questions.add("Opel");
        logos.add(R.drawable.logo_opel);
        countries.add("GERMANY");
        questions.add("Peugeot");
        logos.add(R.drawable.logo_peugeot);
        countries.add("FRANCE");
        questions.add("Porsche");
        logos.add(R.drawable.logo_porsche);
        countries.add("GERMANY");
        questions.add("Renault");
        logos.add(R.drawable.logo_renault);
        countries.add("FRANCE");
        questions.add("Rolls Royce");
        logos.add(R.drawable.logo_rollsroyce);
        countries.add("UNITED KINGDOM");
        questions.add("Ford");
        logos.add(R.drawable.logo_ford);
        countries.add("UNITED STATES");
        questions.add("Seat");
        logos.add(R.drawable.logo_seat);
        countries.add("SPAIN");
        questions.add("Skoda");
        logos.add(R.drawable.logo_skoda);
        countries.add("CZECH REPUBLIC");
        questions.add("Subaru");
        logos.add(R.drawable.logo_subaru);
        countries.add("JAPAN");
        questions.add("Suzuki");
        logos.add(R.drawable.logo_suzuki);
        countries.add("JAPAN");
        questions.add("Tesla");
        logos.add(R.drawable.logo_tesla);
        countries.add("UNITED STATES");
        questions.add("Toyota");
        logos.add(R.drawable.logo_toyota);
        countries.add("JAPAN");
        questions.add("Volkswagen");
        logos.add(R.drawable.logo_volkswagen);
        countries.add("GERMANY");
        questions.add("Volvo");
        logos.add(R.drawable.logo_volvo);
        countries.add("SWEDEN");
        questions.add("Lancia");
        logos.add(R.drawable.logo_lancia);
        countries.add("ITALY");
        questions.add("Saab");
        logos.add(R.drawable.logo_saab);
        countries.add("SWEDEN");
        questions.add("Koenigsegg");
        logos.add(R.drawable.logo_koenigsegg);
        countries.add("SWEDEN");
        questions.add("Infiniti");
        logos.add(R.drawable.logo_infiniti);
        countries.add("JAPAN");
        questions.add("Lotus");
        logos.add(R.drawable.logo_lotus);
        countries.add("UNITED KINGDOM");
        questions.add("Chrysler");
        logos.add(R.drawable.logo_chrysler);
        countries.add("UNITED STATES");

        // Shuffle the three lists together so each brand keeps its logo and country
        random = new Random();
        for (int i = questions.size() - 1; i > 0; i--) {
            // j falls in 0..i, and the same pair is swapped in all three lists. With i = 49 and j
            // = 12, brand, logo and country at 12 and 49 trade places together.
            int j = random.nextInt(i + 1);
            Collections.swap(questions, i, j);
            Collections.swap(logos, i, j);
            Collections.swap(countries, i, j);
        }

        // Shows "1 / 50" for the first brand.
        progressText.setText((currentIndex + 1) + " / " + questions.size());
        // No right or wrong mark is shown before the first answer.
        setIndicatorImage(R.drawable.answer_indicator_neutral);
        // Buttons, brand and slots all read currentIndex, so all three calls are made for each new
        // brand.
        loadQuestion(this);
        updateQuestionView();
        updateAnswerViews();

        // Each view gets its own code for WriteAnswerClickListener. The codes follow the order of
        // registration, not the slot or button numbers: answerSlot10 gets 0 and answerSlot1 gets
        // 10.
        answerSlot10.setOnClickListener(new WriteAnswerClickListener(this, 0));
        answerSlot11.setOnClickListener(new WriteAnswerClickListener(this, 1));
        answerSlot12.setOnClickListener(new WriteAnswerClickListener(this, 2));
        answerSlot13.setOnClickListener(new WriteAnswerClickListener(this, 3));
        answerSlot14.setOnClickListener(new WriteAnswerClickListener(this, 4));
        answerSlot15.setOnClickListener(new WriteAnswerClickListener(this, 5));
        answerSlot16.setOnClickListener(new WriteAnswerClickListener(this, 6));
        answerSlot17.setOnClickListener(new WriteAnswerClickListener(this, 7));
        answerSlot18.setOnClickListener(new WriteAnswerClickListener(this, 8));
        answerSlot19.setOnClickListener(new WriteAnswerClickListener(this, 9));
        answerSlot1.setOnClickListener(new WriteAnswerClickListener(this, 10));
        answerSlot20.setOnClickListener(new WriteAnswerClickListener(this, 11));
        answerSlot21.setOnClickListener(new WriteAnswerClickListener(this, 12));
        answerSlot22.setOnClickListener(new WriteAnswerClickListener(this, 13));
        answerSlot23.setOnClickListener(new WriteAnswerClickListener(this, 14));
        answerSlot24.setOnClickListener(new WriteAnswerClickListener(this, 15));
        answerSlot25.setOnClickListener(new WriteAnswerClickListener(this, 16));
        answerSlot26.setOnClickListener(new WriteAnswerClickListener(this, 17));
        answerSlot27.setOnClickListener(new WriteAnswerClickListener(this, 18));
        answerSlot28.setOnClickListener(new WriteAnswerClickListener(this, 19));
        answerSlot29.setOnClickListener(new WriteAnswerClickListener(this, 20));
        answerSlot2.setOnClickListener(new WriteAnswerClickListener(this, 21));
        answerSlot30.setOnClickListener(new WriteAnswerClickListener(this, 22));
        letterButton1.setOnClickListener(new WriteAnswerClickListener(this, 23));
        letterButton2.setOnClickListener(new WriteAnswerClickListener(this, 24));
        letterButton3.setOnClickListener(new WriteAnswerClickListener(this, 25));
        letterButton4.setOnClickListener(new WriteAnswerClickListener(this, 26));
        letterButton5.setOnClickListener(new WriteAnswerClickListener(this, 27));
        letterButton6.setOnClickListener(new WriteAnswerClickListener(this, 28));
        letterButton7.setOnClickListener(new WriteAnswerClickListener(this, 29));
        letterButton8.setOnClickListener(new WriteAnswerClickListener(this, 30));
        letterButton9.setOnClickListener(new WriteAnswerClickListener(this, 31));
        answerSlot3.setOnClickListener(new WriteAnswerClickListener(this, 32));
        letterButton10.setOnClickListener(new WriteAnswerClickListener(this, 33));
        letterButton11.setOnClickListener(new WriteAnswerClickListener(this, 34));
        letterButton12.setOnClickListener(new WriteAnswerClickListener(this, 35));
        letterButton13.setOnClickListener(new WriteAnswerClickListener(this, 36));
        letterButton14.setOnClickListener(new WriteAnswerClickListener(this, 37));
        letterButton15.setOnClickListener(new WriteAnswerClickListener(this, 38));
        letterButton16.setOnClickListener(new WriteAnswerClickListener(this, 39));
        letterButton17.setOnClickListener(new WriteAnswerClickListener(this, 40));
        letterButton18.setOnClickListener(new WriteAnswerClickListener(this, 41));
        letterButton19.setOnClickListener(new WriteAnswerClickListener(this, 42));
        answerSlot4.setOnClickListener(new WriteAnswerClickListener(this, 43));
        letterButton20.setOnClickListener(new WriteAnswerClickListener(this, 44));
        letterButton21.setOnClickListener(new WriteAnswerClickListener(this, 45));
        answerSlot5.setOnClickListener(new WriteAnswerClickListener(this, 46));
        answerSlot6.setOnClickListener(new WriteAnswerClickListener(this, 47));
        answerSlot7.setOnClickListener(new WriteAnswerClickListener(this, 48));
        answerSlot8.setOnClickListener(new WriteAnswerClickListener(this, 49));
        answerSlot9.setOnClickListener(new WriteAnswerClickListener(this, 50));
        // Tapping the hint count uses the last code, 51.
        hintsTextView.setOnClickListener(new WriteAnswerClickListener(this, 51));

        // Banner and interstitial only while "showAds" is true; the rewarded ad always.
        if (preferences.getBoolean("showAds", true)) {
            // The banner goes into bannerFrame through GuessBrandBannerAdListener, with auto
            // refresh on before the first load.
            bannerAd = new MaxAdView("YOUR_BANNER_AD_UNIT_ID", this);
            FrameLayout bannerFrame = findViewById(R.id.bannerFrame);
            bannerAd.setListener(new GuessBrandBannerAdListener(this, bannerFrame));
            bannerAd.startAutoRefresh();
            bannerAd.loadAd();

            interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", this);
            // The interstitial is loaded early so finishGame can show it if it is ready; its
            // events go to HintPurchaseCallback with code 14.
            interstitialAd.setListener(new HintPurchaseCallback(this, 14));
            interstitialAd.loadAd();
        }

        // Obtained with getInstance rather than constructed; its events go to
        // RewardedAdRetryListener with code 3.
        rewardedAd = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", this);
        rewardedAd.setListener(new RewardedAdRetryListener(this, 3));
        rewardedAd.loadAd();

        // Taken last, so setup time is left out of the round time.
        startTime = System.currentTimeMillis();
    }

    /** The current answer without its spaces: one letter per slot. */
    private String answerLetters() {
        // "CZECH REPUBLIC" becomes "CZECHREPUBLIC", 13 letters. Locale.ROOT keeps the upper-casing
        // the same whatever the device language.
        return countries.get(currentIndex).toUpperCase(Locale.ROOT).replace(" ", "");
    }

    /**
     * Puts the current country's letters on random letter buttons and random letters on the rest,
     * and shows all 21 buttons.
     */
    public static void loadQuestion(GuessTheBrandCountryWrite activity) {
        String letters = activity.answerLetters();
        ArrayList<Integer> buttons = new ArrayList<>();
        // Each button first gets a random capital: 'A' plus 0..25 gives 'A' to 'Z'.
        for (int b = 1; b <= 21; b++) {
            buttons.add(b);
            activity.letter(b).setText(String.valueOf((char) ('A' + activity.random.nextInt(26))));
            // This makes visible again the buttons hidden while the previous answer was being
            // typed.
            activity.letter(b).setVisibility(View.VISIBLE);
        }
        // Shuffling the button numbers decides which buttons receive the answer letters.
        Collections.shuffle(buttons, activity.random);
        // The first letters.length() shuffled buttons get the answer's letters in order. For
        // "SPAIN", if the list starts 14, 3, 19, 8, 1, those buttons read S, P, A, I, N, and the
        // other 16 keep random letters, which may repeat answer letters. An answer of more than 21
        // letters would run past the list and throw.
        for (int k = 0; k < letters.length(); k++) {
            activity.letter(buttons.get(k)).setText(letters.substring(k, k + 1));
        }
    }

    /** Shows the current brand: its logo and name. */
    public void updateQuestionView() {
        // The logo and name at currentIndex, so this is called again after currentIndex changes.
        logoImage.setImageResource(logos.get(currentIndex));
        questionText.setText(questions.get(currentIndex));
    }

    /** One empty slot per letter of the country; the other slots are gone. */
    public void updateAnswerViews() {
        int length = answerLetters().length();
        // All 30 slots are reset, so letters and colors left by a longer previous answer don't
        // remain.
        for (int n = 1; n <= 30; n++) {
            slot(n).setText("");
            slot(n).setBackgroundResource(R.drawable.write_slot);
            // For "SPAIN", slots 1 to 5 are shown empty and 6 to 30 are GONE, taking no space.
            slot(n).setVisibility(n <= length ? View.VISIBLE : View.GONE);
            // Every slot starts empty, so onLetterClick has no button to restore.
            slotLetters[n] = 0;
        }
        // Typing is allowed again only once the slots are fresh.
        answered = false;
    }

    /** Answer slot 1..30 tapped: its letter goes back to its button. */
    public static void onLetterClick(GuessTheBrandCountryWrite activity, int slot) {
        // Taps are ignored while a full answer is being shown as right or wrong.
        if (activity.answered) {
            return;
        }
        // A button is restored only when the slot held a letter; tapping an empty slot just clears
        // it again.
        if (activity.slotLetters[slot] != 0) {
            activity.letter(activity.slotLetters[slot]).setVisibility(View.VISIBLE);
        }
        // Clearing leaves a gap rather than shifting later letters. With "SPA" in slots 1 to 3,
        // clearing slot 2 gives "S_A", and the next letter tapped goes into slot 2, because
        // onActionClick searches from slot 1.
        activity.slot(slot).setText("");
        activity.slotLetters[slot] = 0;
    }

    /** Letter button 1..21 tapped: its letter goes into the first empty slot. */
    public static void onActionClick(GuessTheBrandCountryWrite activity, int button) {
        int length = activity.answerLetters().length();
        // An INVISIBLE button's letter is already in a slot, so the tap is ignored.
        if (activity.answered || activity.letter(button).getVisibility() != View.VISIBLE) {
            return;
        }
        // Only slots 1..length are searched, so a letter never goes into a hidden slot.
        for (int n = 1; n <= length; n++) {
            if (activity.slot(n).getText().length() == 0) {
                activity.slot(n).setText(activity.letter(button).getText());
                // The button is recorded so that clearing this slot can bring it back.
                activity.slotLetters[n] = button;
                // INVISIBLE keeps the button's space, so the other buttons don't move as letters
                // are used.
                activity.letter(button).setVisibility(View.INVISIBLE);
                // checkAnswer runs after every placed letter but grades only when no slot is left
                // empty.
                activity.checkAnswer();
                return;
            }
        }
    }

    /**
     * Once every slot holds a letter, marks the answer right or wrong and starts the pause before
     * the next brand: half a second after a right answer, a second after a wrong one.
     */
    private void checkAnswer() {
        // This stops a second grading of the same answer.
        if (answered) {
            return;
        }
        String letters = answerLetters();
        StringBuilder typed = new StringBuilder();
        // Returns at the first empty slot, so an incomplete answer is never graded.
        for (int n = 1; n <= letters.length(); n++) {
            if (slot(n).getText().length() == 0) {
                return;
            }
            typed.append(slot(n).getText());
        }
        // Set before any feedback, so taps during the pause before the next brand are ignored.
        answered = true;
        currentAnswer = typed.toString();
        // Only the text is compared, so any button showing the right letter counts, including a
        // random filler. For "SPAIN", typing "SPIAN" is wrong.
        boolean right = currentAnswer.equals(letters);
        for (int n = 1; n <= letters.length(); n++) {
            // Every used slot gets the same color, right or wrong; no single letter is marked.
            slot(n).setBackgroundResource(right ? R.drawable.write_slot_correct : R.drawable.write_slot_wrong);
        }
        setIndicatorImage(right ? R.drawable.write_answer_correct : R.drawable.write_answer_wrong);
        // The same sound plays for both outcomes; mediaPlayer is null if create failed or the
        // player was already released.
        if (isSoundOn && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (right) {
            correctAnswers++;
            // The timer gets 1 after a right answer and 0 after a wrong one.
            new GuessBrandCountDownTimer(this, 1).start();
        } else {
            if (isVibrationOn) {
                // A 300 ms buzz at default strength, only after a wrong answer.
                vibrator.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE));
            }
            // The logo jumps 20 px left and bounces back to 0 over 650 ms.
            ObjectAnimator shake = ObjectAnimator.ofFloat(logoImage, "translationX", -20, 0);
            shake.setDuration(650);
            shake.setInterpolator(new BounceInterpolator());
            shake.start();
            new GuessBrandCountDownTimer(this, 0).start();
        }
    }

    /** Right, wrong or (between questions) neutral mark next to the slots. */
    public void setIndicatorImage(int drawableRes) {
        indicatorImage.setImageResource(drawableRes);
    }

    /**
     * After the last brand: saves hints, record, play time and best time, and opens Result (after
     * the interstitial when one is ready).
     */
    public static void finishGame(GuessTheBrandCountryWrite activity) {
        // Round time in ms, from the end of onCreate to now.
        long elapsed = System.currentTimeMillis() - activity.startTime;
        // One hint per 4 right answers, as in the four-answer mode.
        int earnedHints = activity.correctAnswers / 4;
        // 37 right answers earn 37 / 4 = 9 hints, and 3 right earn 0, because integer division
        // drops the remainder.
        activity.hints += earnedHints;
        activity.preferences.edit().putInt("hints", activity.hints).apply();
        activity.preferences.edit().putInt("hintsUsed", activity.hintsUsed).apply();
        // Nulled after release, so onDestroy's null check skips a second release.
        if (activity.mediaPlayer != null) {
            activity.mediaPlayer.release();
            activity.mediaPlayer = null;
        }
        // The record is replaced only by a higher score; with none stored, the default 0 lets any
        // positive score in.
        if (activity.preferences.getInt("countryBrandRecordAnswerWrite", 0) < activity.correctAnswers) {
            activity.preferences.edit().putInt("countryBrandRecordAnswerWrite", activity.correctAnswers).apply();
        }
        // The running total adds this round's time to the total read in onCreate.
        activity.preferences.edit().putLong("playCountryBrandTimeWrite", activity.previousPlayTime + elapsed).apply();
        // The best time is saved only when this round was faster; the large default in onCreate
        // makes the first round always count.
        if (activity.bestTime > elapsed) {
            activity.preferences.edit().putLong("countryBrandBestTimeWrite", elapsed).apply();
        }
        // Kept in a field rather than a local, so it outlives this call when the interstitial is
        // shown first.
        activity.resultIntent = new Intent(activity, Result.class);
        // The extra names are exactly as written, and whatever reads them must use the same
        // strings. The total is the list size, 50.
        activity.resultIntent.putExtra("corect answers", activity.correctAnswers);
        activity.resultIntent.putExtra("total answers", activity.questions.size());
        activity.resultIntent.putExtra("league", activity.league);
        activity.resultIntent.putExtra("time", elapsed);
        activity.resultIntent.putExtra("hints", earnedHints);
        // interstitialAd is null when ads are off, so then Result opens at once and this activity
        // finishes.
        if (activity.interstitialAd != null && activity.interstitialAd.isReady()) {
            activity.interstitialAd.showAd();
        } else {
            activity.startActivity(activity.resultIntent);
            activity.finish();
        }
    }

    /** The hints count (and dialog action 2): offers a video for free hints. */
    public static void showFreeHintsDialog(GuessTheBrandCountryWrite activity) {
        // "No" only dismisses; "yes" goes to GuessBrandDialogListener with code 1.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle(R.string.free_hint_title);
        builder.setMessage(activity.getString(R.string.free_hint_message));
        builder.setNegativeButton(R.string.dialog_no, null);
        builder.setPositiveButton(R.string.dialog_yes, new GuessBrandDialogListener(activity, 1));
        builder.show();
    }

    /** Answer slot n (1..30). */
    private TextView slot(int n) {
        // Numbers outside 1..30 return null, so callers must keep to that range.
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
        // Numbers outside 1..21 return null, so callers must keep to that range.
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

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back only asks; OK ends the round and shows the result (dialog action 0).
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes back, so the round ends only through the dialog's OK.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setTitle(R.string.quit_round_title);
            builder.setMessage(getString(R.string.quit_round_message));
            builder.setNegativeButton(R.string.dialog_cancel, null);
            builder.setPositiveButton(R.string.dialog_ok, new GuessBrandDialogListener(this, 0));
            builder.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reread on every resume, so a balance changed while away is shown on return.
        hints = preferences.getInt("hints", defaultHints);
        hintsTextView.setText("" + hints);
    }

    @Override
    public final void onDestroy() {
        // bannerAd and interstitialAd are null when ads were off, hence the checks.
        if (bannerAd != null) bannerAd.destroy();
        if (interstitialAd != null) interstitialAd.destroy();
        if (rewardedAd != null) {
            rewardedAd.destroy();
            rewardedAd = null;
        }
        // finishGame may already have released and nulled the player, and this check skips it
        // then.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
