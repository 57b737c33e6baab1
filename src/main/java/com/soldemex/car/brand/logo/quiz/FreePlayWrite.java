/*
 * Runs a written-answer logo round: every logo in the lists appears once, in shuffled order, and
 * the player fills one slot per letter by tapping letter buttons. onCreate loads counters and
 * settings from preferences, builds and shuffles the three parallel lists, shows the first
 * question and gives each slot, letter button and icon a GameHolder with a numeric code that
 * routes the tap back into the public and static methods here. selectSlot and revealLetter change
 * the slots, and markAnswer judges a full answer and schedules nextQuestion one second later.
 * nextQuestion shows the next logo or calls endGame, which saves counters and opens Result. The
 * answered flag shuts out input from a judgement until the next question is drawn.
 */
package com.soldemex.car.brand.logo.quiz;

import app.hints.HintPurchaseCallback;
import app.quiz.listeners.BannerAdListener3;
import app.quiz.listeners.FreePlayWriteDialogListener;
import app.quiz.listeners.GameHolder;
import app.quiz.listeners.RewardedAdRetryListener;

import android.animation.ObjectAnimator;
import android.app.Dialog;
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
import android.widget.Toast;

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
 * "Free Play", written answers: every logo once, in random order, with no clock; wrong answers
 * only count against the score. logos, names (brand names, in capitals) and links are parallel
 * lists, shuffled together. GameHolder routes the screen's taps and owns the hint panel.
 */
public class FreePlayWrite extends AppCompatActivity {

    /**
     * Hint count used when the preferences hold no "hints" value, both in onCreate and in
     * onResume.
     */
    public final int defaultHints = 20;

    public SharedPreferences preferences;
    public Intent nextIntent;
    public String league;
    public ArrayList<Integer> logos;
    public ArrayList<String> names;
    public ArrayList<String> links;
    /**
     * Index into the shuffled lists; it stays below names.size() while a question is shown and
     * reaches names.size() only in nextQuestion, which then ends the round.
     */
    public int currentIndex = 0;
    /**
     * Raised only in markAnswer for a right answer; endGame turns it into earned hints, the stored
     * record and the Result extras.
     */
    public int correctAnswers = 0;
    public int hints;
    /**
     * Loaded in onCreate and written back unchanged by endGame; nothing in this class changes it,
     * but it is public for other code holding the activity.
     */
    public int hintsUsed;
    public boolean isSoundOn;
    public boolean isVibrationOn;
    /**
     * Set as the last step of onCreate; endGame measures the round's elapsed milliseconds from it.
     */
    public long startTime = 0;
    /**
     * Total play time stored before this round; endGame stores this plus the round's elapsed time.
     */
    public long lastPlayTime;
    /**
     * Fastest finished round in milliseconds; its default of 1000000000 makes any first finished
     * round a new best.
     */
    public long bestTime;
    public MediaPlayer mediaPlayer;
    public Vibrator vibrator;
    /**
     * One generator for both the list shuffle in onCreate and the button and letter draws in
     * showQuestion.
     */
    public Random random;
    /**
     * Runs the delayed nextQuestion on the main thread; endGame and onDestroy drop its pending
     * callbacks so no question is drawn after the round ends.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public TextView progressText;
    public TextView hintsText;
    public ImageView logoImage;
    public ImageView statusImage;
    public ImageView hintButton;
    public ImageView musicIcon;
    public TextView answerSlot1, answerSlot2, answerSlot3, answerSlot4, answerSlot5;
    public TextView answerSlot6, answerSlot7, answerSlot8, answerSlot9, answerSlot10;
    public TextView answerSlot11, answerSlot12, answerSlot13, answerSlot14, answerSlot15;
    public TextView answerSlot16, answerSlot17, answerSlot18, answerSlot19, answerSlot20;
    public TextView answerSlot21, answerSlot22, answerSlot23, answerSlot24, answerSlot25;
    public TextView answerSlot26, answerSlot27, answerSlot28, answerSlot29, answerSlot30;
    public Button letterButton1, letterButton2, letterButton3, letterButton4, letterButton5, letterButton6;
    public Button letterButton7, letterButton8, letterButton9, letterButton10, letterButton11, letterButton12;
    public Button letterButton13, letterButton14, letterButton15, letterButton16, letterButton17, letterButton18;
    public Button letterButton19, letterButton20, letterButton21;

    /** Slot of the answer's first letter, and the slot cursor the hints move. */
    public int firstSlot = 1;
    /**
     * revealLetter does not read this cursor: it fills the first empty slot and then sets the
     * cursor just past it.
     */
    public int currentSlot = 1;
    /** Letter buttons (0-based) holding the answer's letters, in the answer's order. */
    public ArrayList<Integer> answerLetterIndexes = new ArrayList<>();
    /** Letter buttons 1..21; the "remove letters" hint takes the answer's buttons out of it. */
    public ArrayList<Integer> letterIndexes = new ArrayList<>();
    /** slotLetters[n]: the letter button (1..21) whose letter fills slot n, 0 when empty. */
    private final int[] slotLetters = new int[31];
    /** Set while a full answer is being shown as right or wrong. */
    private boolean answered = false;

    public Dialog hintDialog;
    public MaxAdView bannerAdView;
    public MaxInterstitialAd interstitialAd;
    public MaxRewardedAd rewardedAd;
    public int retryAttempt = 0;

    /**
     * Views are looked up first because showQuestion writes to them, the lists are built and
     * shuffled before showQuestion reads index 0, and listeners are attached after the first
     * question is on screen.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_play_write);

        progressText = findViewById(R.id.progressText);
        hintsText = findViewById(R.id.hintsText);
        logoImage = findViewById(R.id.logoImage);
        statusImage = findViewById(R.id.answerStatus);
        hintButton = findViewById(R.id.hintButton);
        musicIcon = findViewById(R.id.musicIcon);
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
        // Defaults when a key is missing: 20 hints, no hints used, sound and vibration on, no
        // earlier play time.
        preferences = getSharedPreferences("gfrghtd", MODE_PRIVATE);
        hints = preferences.getInt("hints", defaultHints);
        hintsText.setText("" + hints);
        hintsUsed = preferences.getInt("hintsUsed", 0);
        isSoundOn = preferences.getBoolean("isSoundOn", true);
        isVibrationOn = preferences.getBoolean("isVibrationOn", true);
        lastPlayTime = preferences.getLong("playFreePlayWrite", 0);
        bestTime = preferences.getLong("freePlayBestTimeWrite", 1000000000);
        // MediaPlayer.create returns null when the sound can't be prepared, which is why
        // markAnswer, endGame and onDestroy test mediaPlayer for null.
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.correct);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        logos = new ArrayList<>();
        names = new ArrayList<>();
        links = new ArrayList<>();
        logos.add(R.drawable.logo_abarth);
        names.add("ABARTH");
        links.add("https://en.wikipedia.org/wiki/Abarth");
        logos.add(R.drawable.logo_alfaromeo);
        names.add("ALFA ROMEO");
        links.add("https://en.wikipedia.org/wiki/Alfa_Romeo");
        logos.add(R.drawable.logo_astonmartin);
        names.add("ASTON MARTIN");
        links.add("https://en.wikipedia.org/wiki/Aston_Martin");
        logos.add(R.drawable.logo_audi);
        names.add("AUDI");
        links.add("https://en.wikipedia.org/wiki/Audi");
        logos.add(R.drawable.logo_bentley);
        names.add("BENTLEY");
        links.add("https://en.wikipedia.org/wiki/Bentley");
        logos.add(R.drawable.logo_bmw);
        names.add("BMW");
        links.add("https://en.wikipedia.org/wiki/BMW");
        logos.add(R.drawable.logo_bugatti);
        names.add("BUGATTI");
        links.add("https://en.wikipedia.org/wiki/Bugatti_Automobiles");
        logos.add(R.drawable.logo_cadillac);
        names.add("CADILLAC");
        links.add("https://en.wikipedia.org/wiki/Cadillac");
        logos.add(R.drawable.logo_chevrolet);
        names.add("CHEVROLET");
        links.add("https://en.wikipedia.org/wiki/Chevrolet");
        logos.add(R.drawable.logo_citroen);
        names.add("CITROEN");
        links.add("https://en.wikipedia.org/wiki/Citroën");
        logos.add(R.drawable.logo_dacia);
        names.add("DACIA");
        links.add("https://en.wikipedia.org/wiki/Automobile_Dacia");
        logos.add(R.drawable.logo_dodge);
        names.add("DODGE");
        links.add("https://en.wikipedia.org/wiki/Dodge");
        logos.add(R.drawable.logo_ferrari);
        names.add("FERRARI");
        links.add("https://en.wikipedia.org/wiki/Ferrari");
        logos.add(R.drawable.logo_fiat);
        names.add("FIAT");
        links.add("https://en.wikipedia.org/wiki/Fiat_Automobiles");
        logos.add(R.drawable.logo_gmc);
        names.add("GMC");
        links.add("https://en.wikipedia.org/wiki/GMC_(automobile)");
        logos.add(R.drawable.logo_honda);
        names.add("HONDA");
        links.add("https://en.wikipedia.org/wiki/Honda");
        logos.add(R.drawable.logo_hyundai);
        names.add("HYUNDAI");
        links.add("https://en.wikipedia.org/wiki/Hyundai_Motor_Company");
        logos.add(R.drawable.logo_jaguar);
        names.add("JAGUAR");
        links.add("https://en.wikipedia.org/wiki/Jaguar_Cars");
        logos.add(R.drawable.logo_jeep);
        names.add("JEEP");
        links.add("https://en.wikipedia.org/wiki/Jeep");
        logos.add(R.drawable.logo_kia);
        names.add("KIA");
        links.add("https://en.wikipedia.org/wiki/Kia");
        logos.add(R.drawable.logo_lamborghini);
        names.add("LAMBORGHINI");
        links.add("https://en.wikipedia.org/wiki/Lamborghini");
        logos.add(R.drawable.logo_landrover);
        names.add("LAND ROVER");
        links.add("https://en.wikipedia.org/wiki/Land_Rover");
        logos.add(R.drawable.logo_lexus);
        names.add("LEXUS");
        links.add("https://en.wikipedia.org/wiki/Lexus");
        logos.add(R.drawable.logo_maserati);
        names.add("MASERATI");
        links.add("https://en.wikipedia.org/wiki/Maserati");
        logos.add(R.drawable.logo_mazda);
        names.add("MAZDA");
        links.add("https://en.wikipedia.org/wiki/Mazda");
        logos.add(R.drawable.logo_mclaren);
        names.add("MCLAREN");
        links.add("https://en.wikipedia.org/wiki/McLaren_Automotive");
        logos.add(R.drawable.logo_mercedes);
        names.add("MERCEDES");
        links.add("https://en.wikipedia.org/wiki/Mercedes-Benz");
        logos.add(R.drawable.logo_mini);
        names.add("MINI");
        links.add("https://en.wikipedia.org/wiki/Mini_(marque)");
        logos.add(R.drawable.logo_mitsubishi);
        names.add("MITSUBISHI");
        links.add("https://en.wikipedia.org/wiki/Mitsubishi_Motors");
        logos.add(R.drawable.logo_nissan);
        names.add("NISSAN");
        links.add("https://en.wikipedia.org/wiki/Nissan");
        logos.add(R.drawable.logo_opel);
        names.add("OPEL");
        links.add("https://en.wikipedia.org/wiki/Opel");
        logos.add(R.drawable.logo_peugeot);
        names.add("PEUGEOT");
        links.add("https://en.wikipedia.org/wiki/Peugeot");
        logos.add(R.drawable.logo_porsche);
        names.add("PORSCHE");
        links.add("https://en.wikipedia.org/wiki/Porsche");
        logos.add(R.drawable.logo_renault);
        names.add("RENAULT");
        links.add("https://en.wikipedia.org/wiki/Renault");
        logos.add(R.drawable.logo_rollsroyce);
        names.add("ROLLS ROYCE");
        links.add("https://en.wikipedia.org/wiki/Rolls-Royce_Motor_Cars");
        logos.add(R.drawable.logo_ford);
        names.add("FORD");
        links.add("https://en.wikipedia.org/wiki/Ford_Motor_Company");
        logos.add(R.drawable.logo_seat);
        names.add("SEAT");
        links.add("https://en.wikipedia.org/wiki/SEAT");
        logos.add(R.drawable.logo_skoda);
        names.add("SKODA");
        links.add("https://en.wikipedia.org/wiki/Škoda_Auto");
        logos.add(R.drawable.logo_subaru);
        names.add("SUBARU");
        links.add("https://en.wikipedia.org/wiki/Subaru");
        logos.add(R.drawable.logo_suzuki);
        names.add("SUZUKI");
        links.add("https://en.wikipedia.org/wiki/Suzuki");
        logos.add(R.drawable.logo_tesla);
        names.add("TESLA");
        links.add("https://en.wikipedia.org/wiki/Tesla,_Inc.");
        logos.add(R.drawable.logo_toyota);
        names.add("TOYOTA");
        links.add("https://en.wikipedia.org/wiki/Toyota");
        logos.add(R.drawable.logo_volkswagen);
        names.add("VOLKSWAGEN");
        links.add("https://en.wikipedia.org/wiki/Volkswagen");
        logos.add(R.drawable.logo_volvo);
        names.add("VOLVO");
        links.add("https://en.wikipedia.org/wiki/Volvo_Cars");
        logos.add(R.drawable.logo_lancia);
        names.add("LANCIA");
        links.add("https://en.wikipedia.org/wiki/Lancia");
        logos.add(R.drawable.logo_saab);
        names.add("SAAB");
        links.add("https://en.wikipedia.org/wiki/Saab_Automobile");
        logos.add(R.drawable.logo_koenigsegg);
        names.add("KOENIGSEGG");
        links.add("https://en.wikipedia.org/wiki/Koenigsegg");
        logos.add(R.drawable.logo_infiniti);
        names.add("INFINITI");
        links.add("https://en.wikipedia.org/wiki/Infiniti");
        logos.add(R.drawable.logo_lotus);
        names.add("LOTUS");
        links.add("https://en.wikipedia.org/wiki/Lotus_Cars");
        logos.add(R.drawable.logo_chrysler);
        names.add("CHRYSLER");
        links.add("https://en.wikipedia.org/wiki/Chrysler");

        // Shuffle the three lists together so each logo keeps its name and link
        random = new Random();
        // Walks from the last index down to 1 and swaps index i with a random j in 0..i, using the
        // same j in all three lists; with 50 entries, i runs 49..1. Three separate
        // Collections.shuffle calls would break the logo, name and link pairing.
        for (int i = names.size() - 1; i > 0; i--) {
            int j = random.nextInt(i + 1);
            Collections.swap(logos, i, j);
            Collections.swap(names, i, j);
            Collections.swap(links, i, j);
        }

        // Later questions get the neutral indicator back in nextQuestion, since showQuestion does
        // not reset it.
        statusImage.setImageResource(R.drawable.answer_indicator_neutral);
        showQuestion();

        // GameHolder codes: 0..29 slots 1..30, 30..50 letters 1..21, 51 the hints count (video
        // offer), 52 the hint icon (hint panel), 53 the music icon.
        for (int n = 1; n <= 30; n++) {
            slot(n).setOnClickListener(new GameHolder(this, n - 1));
        }
        for (int n = 1; n <= 21; n++) {
            // Letter button n gets code n + 29, so button 1 sends 30 and button 21 sends 50.
            letter(n).setOnClickListener(new GameHolder(this, n + 29));
        }
        hintsText.setOnClickListener(new GameHolder(this, 51));
        hintButton.setOnClickListener(new GameHolder(this, 52));
        musicIcon.setOnClickListener(new GameHolder(this, 53));

        // Banner and interstitial only while "showAds" is true; the rewarded ad always.
        if (preferences.getBoolean("showAds", true)) {
            bannerAdView = new MaxAdView("YOUR_BANNER_AD_UNIT_ID", this);
            FrameLayout bannerFrame = findViewById(R.id.bannerFrame);
            bannerAdView.setListener(new BannerAdListener3(this, bannerFrame));
            bannerAdView.startAutoRefresh();
            bannerAdView.loadAd();

            interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", this);
            interstitialAd.setListener(new HintPurchaseCallback(this, 3));
            interstitialAd.loadAd();
        }

        // The rewarded ad is set up whatever "showAds" holds, so the video offer and the hint
        // panel's video row can work without banners.
        rewardedAd = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", this);
        rewardedAd.setListener(new RewardedAdRetryListener(this, 1));
        rewardedAd.loadAd();

        // Taken after setup, so the round's time starts with the first question already shown.
        startTime = System.currentTimeMillis();
    }

    /** The current answer without its spaces: one letter per slot. */
    private String answerLetters() {
        // Locale.ROOT keeps the upper-casing independent of the device language. A two-word name
        // of 10 characters with one space becomes 9 letters, so 9 slots; showQuestion,
        // revealLetter, clearAnswer and markAnswer all rely on this same string.
        return names.get(currentIndex).toUpperCase(Locale.ROOT).replace(" ", "");
    }

    /**
     * Shows the logo at currentIndex with one empty slot per letter, its letters on random letter
     * buttons and random letters on the rest.
     */
    private void showQuestion() {
        // The first logo of a 50-logo list shows "1 / 50".
        progressText.setText((currentIndex + 1) + " / " + names.size());
        logoImage.setImageResource(logos.get(currentIndex));
        String letters = answerLetters();
        // Slots past the answer's length are GONE rather than INVISIBLE, so they take no room;
        // every stored button link is cleared so no letter from the last logo can be taken back.
        for (int n = 1; n <= 30; n++) {
            slot(n).setText("");
            slot(n).setBackgroundResource(R.drawable.write_slot);
            slot(n).setVisibility(n <= letters.length() ? View.VISIBLE : View.GONE);
            slotLetters[n] = 0;
        }
        // Drawing distinct buttons 0..20 without repeats puts each answer letter on its own
        // button, so the answer must have at most 21 letters or subList throws.
        ArrayList<Integer> buttons = new ArrayList<>();
        for (int i = 0; i < 21; i++) {
            buttons.add(i);
        }
        Collections.shuffle(buttons, random);
        answerLetterIndexes.clear();
        // Example: for a 4-letter answer and a shuffle starting 7, 2, 15, 0, the letters go on
        // buttons 8, 3, 16 and 1 in that order.
        answerLetterIndexes.addAll(buttons.subList(0, letters.length()));
        letterIndexes.clear();
        // All 21 buttons are shown again, undoing letters typed or removed for the last logo, and
        // letterIndexes starts from the full set 1..21 for the remove-letters hint.
        for (int b = 1; b <= 21; b++) {
            letterIndexes.add(b);
            // Filler letters are uniform over A..Z and may repeat answer letters, so a letter on
            // screen does not tell which button is "real".
            letter(b).setText(String.valueOf((char) ('A' + random.nextInt(26))));
            letter(b).setVisibility(View.VISIBLE);
        }
        // Written after the fillers so the answer's letters overwrite them; answer letter k sits
        // on button answerLetterIndexes.get(k) + 1.
        for (int k = 0; k < letters.length(); k++) {
            letter(answerLetterIndexes.get(k) + 1).setText(letters.substring(k, k + 1));
        }
        currentSlot = firstSlot;
        hintButton.setVisibility(View.VISIBLE);
        answered = false;
    }

    /** Answer slot 1..30 tapped (or chosen by a hint): its letter goes back, and it becomes the cursor. */
    public static void selectSlot(FreePlayWrite activity, int slot) {
        // Ignored while an answer is being shown as right or wrong, so the judged letters stay put
        // for that second.
        if (activity.answered) {
            return;
        }
        // Clearing the tapped slot makes it the first empty slot when the earlier ones are full;
        // with slots 1..4 of 5 filled, tapping slot 2 sends the next letter back into slot 2.
        activity.takeBack(slot);
        activity.currentSlot = slot;
    }

    private void takeBack(int slot) {
        // Slot numbers index slotLetters, button numbers are 1..21; an empty slot (0) has no
        // button to show again.
        if (slotLetters[slot] != 0) {
            letter(slotLetters[slot]).setVisibility(View.VISIBLE);
        }
        slot(slot).setText("");
        slotLetters[slot] = 0;
    }

    /**
     * Letter button index + 1 pressed (index is 0-based, as in answerLetterIndexes): its letter goes
     * into the first empty slot. A hint may press a button whose letter already sits in a slot; the
     * letter then moves.
     */
    public static void revealLetter(FreePlayWrite activity, int index) {
        // The incoming index is 0-based as in answerLetterIndexes; slotLetters and letter() use
        // button numbers 1..21, hence the + 1.
        int button = index + 1;
        int length = activity.answerLetters().length();
        if (activity.answered) {
            return;
        }
        // If this button's letter already sits in a slot, it goes back first, so a hint pressing
        // it moves the letter instead of copying it.
        for (int n = 1; n <= length; n++) {
            if (activity.slotLetters[n] == button) {
                activity.takeBack(n);
            }
        }
        // A button still hidden here was removed by other code (such as a hint), not typed, so its
        // letter is not placed.
        if (activity.letter(button).getVisibility() != View.VISIBLE) {
            return;
        }
        // Slots are filled strictly in order, first empty slot first, whatever currentSlot holds;
        // with every slot full, nothing happens.
        for (int n = 1; n <= length; n++) {
            if (activity.slot(n).getText().length() == 0) {
                activity.slot(n).setText(activity.letter(button).getText());
                activity.slotLetters[n] = button;
                activity.letter(button).setVisibility(View.INVISIBLE);
                activity.currentSlot = n + 1;
                // markAnswer judges only once this letter completes the answer; otherwise it
                // returns without effect.
                activity.markAnswer();
                return;
            }
        }
    }

    /** Steps the slot cursor on; with check, a full answer is checked. */
    public void checkAnswer(boolean check) {
        // Only moves the cursor; the check itself still needs every slot filled, so check = true
        // on a partial answer does nothing more.
        currentSlot++;
        if (check) {
            markAnswer();
        }
    }

    /** Gives every typed letter back to its button. */
    public void clearAnswer() {
        // Each slot of the current answer gives its letter back through takeBack, so the buttons
        // reappear; slots already empty are just cleared again.
        for (int n = 1; n <= answerLetters().length(); n++) {
            takeBack(n);
        }
        currentSlot = firstSlot;
    }

    /**
     * Once every slot holds a letter, marks the answer right or wrong, counts it and moves on after
     * a second: to the next logo, or after the last one to the result.
     */
    private void markAnswer() {
        // Guards against a second judgement of the same answer, for example from checkAnswer and
        // revealLetter in turn.
        if (answered) {
            return;
        }
        String letters = answerLetters();
        StringBuilder typed = new StringBuilder();
        for (int n = 1; n <= letters.length(); n++) {
            // Any empty slot means the answer is unfinished, and the method returns with nothing
            // marked.
            if (slot(n).getText().length() == 0) {
                return;
            }
            typed.append(slot(n).getText());
        }
        // Set before the feedback so input stays blocked until showQuestion draws the next logo.
        answered = true;
        // Both strings are upper case without spaces, so the comparison is exact letter for
        // letter.
        boolean right = typed.toString().equals(letters);
        for (int n = 1; n <= letters.length(); n++) {
            slot(n).setBackgroundResource(right ? R.drawable.write_slot_correct : R.drawable.write_slot_wrong);
        }
        statusImage.setImageResource(right ? R.drawable.write_answer_correct : R.drawable.write_answer_wrong);
        hintButton.setVisibility(View.INVISIBLE);
        // The sound plays for a right and for a wrong answer alike.
        if (isSoundOn && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (right) {
            correctAnswers++;
        } else {
            if (isVibrationOn) {
                vibrator.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE));
            }
            // The logo starts 20 pixels to the left and bounces back to its place over 650 ms,
            // next to a 300 ms vibration when vibration is on.
            ObjectAnimator shake = ObjectAnimator.ofFloat(logoImage, "translationX", -20, 0);
            shake.setDuration(650);
            shake.setInterpolator(new BounceInterpolator());
            shake.start();
        }
        // A one-second pause leaves the right or wrong colouring on screen before the next logo
        // replaces it.
        handler.postDelayed(this::nextQuestion, 1000);
    }

    private void nextQuestion() {
        // The index moves on first; after the last logo it equals names.size(), which selects
        // endGame(true) over showQuestion.
        currentIndex++;
        statusImage.setImageResource(R.drawable.answer_indicator_neutral);
        if (currentIndex < names.size()) {
            showQuestion();
        } else {
            endGame(true);
        }
    }

    /**
     * After the last logo (finished) or Back confirmed: saves hints, record, play time and (for a
     * finished run) best time, and opens Result (after the interstitial when one is ready).
     */
    public void endGame(boolean finished) {
        // Drops a pending nextQuestion, so a round ended through Back can't draw another logo
        // after Result is opened.
        handler.removeCallbacksAndMessages(null);
        long elapsed = System.currentTimeMillis() - startTime;
        // One hint per 16 right answers, as in the four-answer mode.
        int earnedHints = correctAnswers / 16;
        hints += earnedHints;
        preferences.edit().putInt("hints", hints).apply();
        preferences.edit().putInt("hintsUsed", hintsUsed).apply();
        // Released here and nulled, so onDestroy's null check skips a second release and no later
        // sound is played.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // The stored record only ever rises; an equal count leaves it as it is.
        if (preferences.getInt("freePlayRecordAnswerWrite", 0) < correctAnswers) {
            preferences.edit().putInt("freePlayRecordAnswerWrite", correctAnswers).apply();
        }
        preferences.edit().putLong("playFreePlayWrite", lastPlayTime + elapsed).apply();
        // Only a finished round can set the best time, so quitting early with a short time does
        // not count; for example 180000 ms replaces a stored 240000 ms.
        if (finished && bestTime > elapsed) {
            preferences.edit().putLong("freePlayBestTimeWrite", elapsed).apply();
        }
        nextIntent = new Intent(this, Result.class);
        // The key names are kept exactly as written, since Result reads these extras by the same
        // strings; "hints" carries only the hints earned this round, not the total.
        nextIntent.putExtra("corect answers", correctAnswers);
        nextIntent.putExtra("total answers", names.size());
        nextIntent.putExtra("league", league);
        nextIntent.putExtra("time", elapsed);
        nextIntent.putExtra("hints", earnedHints);
        // When the interstitial is shown, this method starts nothing and does not finish;
        // nextIntent is left in the field.
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.showAd();
        } else {
            startActivity(nextIntent);
            finish();
        }
    }

    /** The hints count: offers a video for free hints. */
    public static void showVideoOffer(FreePlayWrite activity) {
        // Tapping the hints count opens this dialog; "no" only closes it, "yes" goes to
        // FreePlayWriteDialogListener with code 1.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle(R.string.free_hint_title);
        builder.setMessage(activity.getString(R.string.free_hint_message));
        builder.setNegativeButton(R.string.dialog_no, null);
        builder.setPositiveButton(R.string.dialog_yes, new FreePlayWriteDialogListener(activity, 1));
        builder.show();
    }

    /** The hint panel's video row, and yes on the offer: the rewarded video. */
    public static void showRewardedVideo(FreePlayWrite activity) {
        // The video is shown only when it has finished loading; otherwise a short toast appears
        // and no hints are granted.
        if (activity.rewardedAd != null && activity.rewardedAd.isReady()) {
            activity.rewardedAd.showAd();
        } else {
            Toast.makeText(activity, activity.getString(R.string.video_not_ready), Toast.LENGTH_SHORT).show();
        }
    }

    /** Too few hints for the chosen one; OK leads to the video offer. */
    public static void showNotEnoughHints(FreePlayWrite activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle(R.string.hints_title);
        builder.setMessage(activity.getString(R.string.not_enough_hints_message));
        builder.setNegativeButton(R.string.dialog_cancel, null);
        // OK hands code 2 to FreePlayWriteDialogListener; Cancel only closes the dialog.
        builder.setPositiveButton(R.string.dialog_ok, new FreePlayWriteDialogListener(activity, 2));
        builder.show();
    }

    /** Answer slot n (1..30). */
    private TextView slot(int n) {
        // Returns null outside 1..30, so every caller keeps its slot number in that range.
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
        // Returns null outside 1..21; button numbers here are 1-based, one more than the indexes
        // in answerLetterIndexes.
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
        // Back only asks; OK ends the round and shows the result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setTitle(R.string.quit_round_title);
            builder.setMessage(getString(R.string.quit_round_message));
            builder.setNegativeButton(R.string.dialog_cancel, null);
            builder.setPositiveButton(R.string.dialog_ok, new FreePlayWriteDialogListener(this, 0));
            builder.show();
            // Returning true consumes Back, so the activity is not closed until OK goes through
            // FreePlayWriteDialogListener with code 0.
            return true;
        }
        // Every key other than Back keeps its default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Rereads the stored count whenever the screen comes back, so the field and the label
        // match what is saved, replacing any value held in the field.
        hints = preferences.getInt("hints", defaultHints);
        hintsText.setText("" + hints);
    }

    @Override
    public final void onDestroy() {
        // Clears a pending nextQuestion so it can't run against a destroyed activity, then frees
        // each ad object and the sound that still exists.
        handler.removeCallbacksAndMessages(null);
        if (bannerAdView != null) bannerAdView.destroy();
        if (interstitialAd != null) interstitialAd.destroy();
        if (rewardedAd != null) {
            rewardedAd.destroy();
            rewardedAd = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
