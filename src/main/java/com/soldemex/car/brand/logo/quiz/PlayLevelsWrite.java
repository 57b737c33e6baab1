/*
 * Runs one written-answer level of the logo quiz from start to result. onCreate builds the full
 * brand table, cuts out the level's ten brands, shuffles them and shows the first. Taps reach the
 * listener classes, which call back into the static helpers (onLetterClick, onKeyClick,
 * revealLetter, hideLetterButton) and into moveToNextSlot and resetAnswer. Those helpers share
 * slotLetters, answerButtonIndexes, currentPosition and the answered flag, and each filled slot
 * leads to checkAnswer. checkAnswer locks input, scores the answer and schedules nextQuestion one
 * second later on the main-thread handler. After the last logo, endGame writes hints and play time
 * to the preferences and hands the score to Result.
 */
package com.soldemex.car.brand.logo.quiz;

import app.hints.HintPurchaseCallback;
import app.quiz.listeners.NoOpAdListener;
import app.quiz.listeners.PlayLevelsWriteClickListener;
import app.quiz.listeners.PlayLevelsWriteDialogListener;
import app.quiz.listeners.PlayLevelsWriteMenuClickListener;
import app.quiz.listeners.RewardedAdRetryListener;
import app.quiz.util.HintTextFormatter;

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
import androidx.core.content.ContextCompat;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdkUtils;

import android.app.AlertDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Level game, written answers: the ten brands of the level picked on ChooseLevelWrite (extra
 * "Levels", Level1Write..Level10Write), each shown as a logo whose brand name is typed with the 21
 * letter buttons. Level N holds brands 5(N-1)+1 to 5(N-1)+10 of the list, the last level wrapping
 * round to the first brands, as in PlayLevels. The level name goes to Result as the league, so a
 * perfect run marks the level solved. logos, answers (brand names, in capitals) and links are
 * parallel lists, shuffled together.
 */
public class PlayLevelsWrite extends AppCompatActivity {

    /**
     * Hint count used when the preferences hold no "hints" entry yet, both at creation and on
     * every resume.
     */
    public final int defaultHints = 20;

    /**
     * One preferences file holds the hint count, hints used, the sound and vibration switches, the
     * "showAds" flag and the total play time of this mode.
     */
    public SharedPreferences prefs;
    /**
     * Built by endGame. It is kept in a field because endGame does not start Result itself when an
     * interstitial is shown.
     */
    public Intent nextIntent;
    public String league;
    public ArrayList<Integer> logos;
    public ArrayList<String> answers;
    public ArrayList<String> links;
    /**
     * Index shared by logos, answers and links. It runs 0..9 while playing, and reaching
     * answers.size() ends the level.
     */
    public int currentIndex = 0;
    /**
     * Raised by checkAnswer once per fully and correctly filled answer. endGame turns it into
     * earned hints and the score sent to Result.
     */
    public int correctAnswers = 0;
    /**
     * Shown in hintsText. It is reloaded from the preferences on every resume, and endGame adds
     * the earned hints and saves it.
     */
    public int hints;
    public int hintsUsed;
    public boolean isSoundOn;
    public boolean isVibrationOn;
    /**
     * Set at the end of onCreate, so setting up views, data and ads is not counted in the level
     * time.
     */
    public long startTime = 0;
    /**
     * Play time of earlier runs in this mode, read once at creation. endGame adds this run's time
     * to it and saves the sum.
     */
    public long lastPlayTime;
    public MediaPlayer mediaPlayer;
    public Vibrator vibrator;
    /**
     * One generator drives both the brand shuffle in onCreate and the button and filler letters in
     * showQuestion.
     */
    public Random random;
    /**
     * Bound to the main looper, so the delayed nextQuestion runs on the UI thread where the views
     * may be touched.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public TextView progressText;
    public TextView hintsText;
    public ImageView logoImage;
    public ImageView statusImage;
    public ImageView hintButton;
    public ImageView musicIcon;
    /**
     * Thirty slots in all, of which showQuestion makes only the first answerLetters().length()
     * visible. Slot n is reached through slot(n).
     */
    public TextView answerSlot1, answerSlot2, answerSlot3, answerSlot4, answerSlot5;
    public TextView answerSlot6, answerSlot7, answerSlot8, answerSlot9, answerSlot10;
    public TextView answerSlot11, answerSlot12, answerSlot13, answerSlot14, answerSlot15;
    public TextView answerSlot16, answerSlot17, answerSlot18, answerSlot19, answerSlot20;
    public TextView answerSlot21, answerSlot22, answerSlot23, answerSlot24, answerSlot25;
    public TextView answerSlot26, answerSlot27, answerSlot28, answerSlot29, answerSlot30;
    /**
     * Twenty-one buttons, reached through letter(n) with n from 1 to 21. A button is hidden
     * (INVISIBLE) while its letter sits in a slot.
     */
    public Button letterButton1, letterButton2, letterButton3, letterButton4, letterButton5, letterButton6;
    public Button letterButton7, letterButton8, letterButton9, letterButton10, letterButton11, letterButton12;
    public Button letterButton13, letterButton14, letterButton15, letterButton16, letterButton17, letterButton18;
    public Button letterButton19, letterButton20, letterButton21;

    /** Slot of the answer's first letter, and the slot the hints work on. */
    public int firstPosition = 1;
    /**
     * Set to n + 1 after a letter lands in slot n, stepped by moveToNextSlot, and reset to
     * firstPosition by showQuestion and resetAnswer.
     */
    public int currentPosition = 1;
    /** Letter buttons (0-based) holding the answer's letters, in the answer's order. */
    public List<Integer> answerButtonIndexes = new ArrayList<>();
    /** Letter buttons 1..21; the "remove letters" hint takes the answer's buttons out of it. */
    public List<Integer> letterButtonIndexes = new ArrayList<>();
    /** slotLetters[n]: the letter button (1..21) whose letter fills slot n, 0 when empty. */
    private final int[] slotLetters = new int[31];
    /** Set while a full answer is being shown as right or wrong. */
    private boolean answered = false;

    public Dialog menuDialog;
    public MaxAdView bannerAd;
    public MaxInterstitialAd interstitialAd;
    public MaxRewardedAd rewardedAd;
    public int retryAttempt = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_levels_write);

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

        // ChooseLevelWrite sends the level as "Levels"; Result reads it back as the league.
        league = getIntent().getStringExtra("Levels");
        prefs = getSharedPreferences("gfrghtd", MODE_PRIVATE);
        // Falls back to defaultHints (20) when no count has been saved yet.
        hints = prefs.getInt("hints", defaultHints);
        hintsText.setText("" + hints);
        hintsUsed = prefs.getInt("hintsUsed", 0);
        isSoundOn = prefs.getBoolean("isSoundOn", true);
        isVibrationOn = prefs.getBoolean("isVibrationOn", true);
        lastPlayTime = prefs.getLong("playLevelsTimeWrite", 0);
        // MediaPlayer.create returns null when the sound cannot be prepared, which is why every
        // use checks for null first.
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.correct);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        // Full brand table as three lists filled in step: index i of allLogos, allAnswers and
        // allLinks is the same brand. The table holds 50 brands, indices 0..49.
        ArrayList<Integer> allLogos = new ArrayList<>();
        ArrayList<String> allAnswers = new ArrayList<>();
        ArrayList<String> allLinks = new ArrayList<>();
        allLogos.add(R.drawable.logo_abarth);
        allAnswers.add("ABARTH");
        allLinks.add("https://en.wikipedia.org/wiki/Abarth");
        allLogos.add(R.drawable.logo_alfaromeo);
        allAnswers.add("ALFA ROMEO");
        allLinks.add("https://en.wikipedia.org/wiki/Alfa_Romeo");
        allLogos.add(R.drawable.logo_astonmartin);
        allAnswers.add("ASTON MARTIN");
        allLinks.add("https://en.wikipedia.org/wiki/Aston_Martin");
        allLogos.add(R.drawable.logo_audi);
        allAnswers.add("AUDI");
        allLinks.add("https://en.wikipedia.org/wiki/Audi");
        allLogos.add(R.drawable.logo_bentley);
        allAnswers.add("BENTLEY");
        allLinks.add("https://en.wikipedia.org/wiki/Bentley");
        allLogos.add(R.drawable.logo_bmw);
        allAnswers.add("BMW");
        allLinks.add("https://en.wikipedia.org/wiki/BMW");
        allLogos.add(R.drawable.logo_bugatti);
        allAnswers.add("BUGATTI");
        allLinks.add("https://en.wikipedia.org/wiki/Bugatti_Automobiles");
        allLogos.add(R.drawable.logo_cadillac);
        allAnswers.add("CADILLAC");
        allLinks.add("https://en.wikipedia.org/wiki/Cadillac");
        allLogos.add(R.drawable.logo_chevrolet);
        allAnswers.add("CHEVROLET");
        allLinks.add("https://en.wikipedia.org/wiki/Chevrolet");
        allLogos.add(R.drawable.logo_citroen);
        allAnswers.add("CITROEN");
        allLinks.add("https://en.wikipedia.org/wiki/Citroën");
        allLogos.add(R.drawable.logo_dacia);
        allAnswers.add("DACIA");
        allLinks.add("https://en.wikipedia.org/wiki/Automobile_Dacia");
        allLogos.add(R.drawable.logo_dodge);
        allAnswers.add("DODGE");
        allLinks.add("https://en.wikipedia.org/wiki/Dodge");
        allLogos.add(R.drawable.logo_ferrari);
        allAnswers.add("FERRARI");
        allLinks.add("https://en.wikipedia.org/wiki/Ferrari");
        allLogos.add(R.drawable.logo_fiat);
        allAnswers.add("FIAT");
        allLinks.add("https://en.wikipedia.org/wiki/Fiat_Automobiles");
        allLogos.add(R.drawable.logo_gmc);
        allAnswers.add("GMC");
        allLinks.add("https://en.wikipedia.org/wiki/GMC_(automobile)");
        allLogos.add(R.drawable.logo_honda);
        allAnswers.add("HONDA");
        allLinks.add("https://en.wikipedia.org/wiki/Honda");
        allLogos.add(R.drawable.logo_hyundai);
        allAnswers.add("HYUNDAI");
        allLinks.add("https://en.wikipedia.org/wiki/Hyundai_Motor_Company");
        allLogos.add(R.drawable.logo_jaguar);
        allAnswers.add("JAGUAR");
        allLinks.add("https://en.wikipedia.org/wiki/Jaguar_Cars");
        allLogos.add(R.drawable.logo_jeep);
        allAnswers.add("JEEP");
        allLinks.add("https://en.wikipedia.org/wiki/Jeep");
        allLogos.add(R.drawable.logo_kia);
        allAnswers.add("KIA");
        allLinks.add("https://en.wikipedia.org/wiki/Kia");
        allLogos.add(R.drawable.logo_lamborghini);
        allAnswers.add("LAMBORGHINI");
        allLinks.add("https://en.wikipedia.org/wiki/Lamborghini");
        allLogos.add(R.drawable.logo_landrover);
        allAnswers.add("LAND ROVER");
        allLinks.add("https://en.wikipedia.org/wiki/Land_Rover");
        allLogos.add(R.drawable.logo_lexus);
        allAnswers.add("LEXUS");
        allLinks.add("https://en.wikipedia.org/wiki/Lexus");
        allLogos.add(R.drawable.logo_maserati);
        allAnswers.add("MASERATI");
        allLinks.add("https://en.wikipedia.org/wiki/Maserati");
        allLogos.add(R.drawable.logo_mazda);
        allAnswers.add("MAZDA");
        allLinks.add("https://en.wikipedia.org/wiki/Mazda");
        allLogos.add(R.drawable.logo_mclaren);
        allAnswers.add("MCLAREN");
        allLinks.add("https://en.wikipedia.org/wiki/McLaren_Automotive");
        allLogos.add(R.drawable.logo_mercedes);
        allAnswers.add("MERCEDES");
        allLinks.add("https://en.wikipedia.org/wiki/Mercedes-Benz");
        allLogos.add(R.drawable.logo_mini);
        allAnswers.add("MINI");
        allLinks.add("https://en.wikipedia.org/wiki/Mini_(marque)");
        allLogos.add(R.drawable.logo_mitsubishi);
        allAnswers.add("MITSUBISHI");
        allLinks.add("https://en.wikipedia.org/wiki/Mitsubishi_Motors");
        allLogos.add(R.drawable.logo_nissan);
        allAnswers.add("NISSAN");
        allLinks.add("https://en.wikipedia.org/wiki/Nissan");
        allLogos.add(R.drawable.logo_opel);
        allAnswers.add("OPEL");
        allLinks.add("https://en.wikipedia.org/wiki/Opel");
        allLogos.add(R.drawable.logo_peugeot);
        allAnswers.add("PEUGEOT");
        allLinks.add("https://en.wikipedia.org/wiki/Peugeot");
        allLogos.add(R.drawable.logo_porsche);
        allAnswers.add("PORSCHE");
        allLinks.add("https://en.wikipedia.org/wiki/Porsche");
        allLogos.add(R.drawable.logo_renault);
        allAnswers.add("RENAULT");
        allLinks.add("https://en.wikipedia.org/wiki/Renault");
        allLogos.add(R.drawable.logo_rollsroyce);
        allAnswers.add("ROLLS ROYCE");
        allLinks.add("https://en.wikipedia.org/wiki/Rolls-Royce_Motor_Cars");
        allLogos.add(R.drawable.logo_ford);
        allAnswers.add("FORD");
        allLinks.add("https://en.wikipedia.org/wiki/Ford_Motor_Company");
        allLogos.add(R.drawable.logo_seat);
        allAnswers.add("SEAT");
        allLinks.add("https://en.wikipedia.org/wiki/SEAT");
        allLogos.add(R.drawable.logo_skoda);
        allAnswers.add("SKODA");
        allLinks.add("https://en.wikipedia.org/wiki/Škoda_Auto");
        allLogos.add(R.drawable.logo_subaru);
        allAnswers.add("SUBARU");
        allLinks.add("https://en.wikipedia.org/wiki/Subaru");
        allLogos.add(R.drawable.logo_suzuki);
        allAnswers.add("SUZUKI");
        allLinks.add("https://en.wikipedia.org/wiki/Suzuki");
        allLogos.add(R.drawable.logo_tesla);
        allAnswers.add("TESLA");
        allLinks.add("https://en.wikipedia.org/wiki/Tesla,_Inc.");
        allLogos.add(R.drawable.logo_toyota);
        allAnswers.add("TOYOTA");
        allLinks.add("https://en.wikipedia.org/wiki/Toyota");
        allLogos.add(R.drawable.logo_volkswagen);
        allAnswers.add("VOLKSWAGEN");
        allLinks.add("https://en.wikipedia.org/wiki/Volkswagen");
        allLogos.add(R.drawable.logo_volvo);
        allAnswers.add("VOLVO");
        allLinks.add("https://en.wikipedia.org/wiki/Volvo_Cars");
        allLogos.add(R.drawable.logo_lancia);
        allAnswers.add("LANCIA");
        allLinks.add("https://en.wikipedia.org/wiki/Lancia");
        allLogos.add(R.drawable.logo_saab);
        allAnswers.add("SAAB");
        allLinks.add("https://en.wikipedia.org/wiki/Saab_Automobile");
        allLogos.add(R.drawable.logo_koenigsegg);
        allAnswers.add("KOENIGSEGG");
        allLinks.add("https://en.wikipedia.org/wiki/Koenigsegg");
        allLogos.add(R.drawable.logo_infiniti);
        allAnswers.add("INFINITI");
        allLinks.add("https://en.wikipedia.org/wiki/Infiniti");
        allLogos.add(R.drawable.logo_lotus);
        allAnswers.add("LOTUS");
        allLinks.add("https://en.wikipedia.org/wiki/Lotus_Cars");
        allLogos.add(R.drawable.logo_chrysler);
        allAnswers.add("CHRYSLER");
        allLinks.add("https://en.wikipedia.org/wiki/Chrysler");

        // "Level7Write" is level 7: its ten brands start at index 30.
        int level = Integer.parseInt(league.replaceAll("\\D", ""));
        logos = new ArrayList<>();
        answers = new ArrayList<>();
        links = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            // Each level starts five brands after the one before it, so neighbouring levels share
            // five brands. Level 10 takes indices 45..49 and then, through % allAnswers.size(),
            // indices 0..4. The league string must contain digits, or parseInt throws
            // NumberFormatException.
            int brand = (5 * (level - 1) + i) % allAnswers.size();
            logos.add(allLogos.get(brand));
            answers.add(allAnswers.get(brand));
            links.add(allLinks.get(brand));
        }

        // Shuffle the three lists together so each logo keeps its name and link
        random = new Random();
        // Fisher–Yates shuffle with j drawn from 0..i. Applying the same swap to all three lists
        // keeps each logo with its name and link; shuffling each list on its own would mix them
        // up.
        for (int i = answers.size() - 1; i > 0; i--) {
            int j = random.nextInt(i + 1);
            Collections.swap(logos, i, j);
            Collections.swap(answers, i, j);
            Collections.swap(links, i, j);
        }

        // The neutral indicator is set here and again by nextQuestion, because checkAnswer
        // switches it to right or wrong.
        statusImage.setImageResource(R.drawable.answer_indicator_neutral);
        // Must run after the lists are built and shuffled, because it reads index 0 of logos and
        // answers.
        showQuestion();

        // PlayLevelsWriteClickListener takes slots 1, 2 and 10..30 and letters 1..7;
        // PlayLevelsWriteMenuClickListener the other slots and letters, the hints count (16, video
        // offer), the hint icon (17, hint panel) and the music icon (18).
        answerSlot10.setOnClickListener(new PlayLevelsWriteClickListener(this, 0));
        answerSlot11.setOnClickListener(new PlayLevelsWriteClickListener(this, 1));
        answerSlot12.setOnClickListener(new PlayLevelsWriteClickListener(this, 2));
        answerSlot13.setOnClickListener(new PlayLevelsWriteClickListener(this, 3));
        answerSlot14.setOnClickListener(new PlayLevelsWriteClickListener(this, 4));
        answerSlot15.setOnClickListener(new PlayLevelsWriteClickListener(this, 5));
        answerSlot16.setOnClickListener(new PlayLevelsWriteClickListener(this, 6));
        answerSlot17.setOnClickListener(new PlayLevelsWriteClickListener(this, 7));
        answerSlot18.setOnClickListener(new PlayLevelsWriteClickListener(this, 8));
        answerSlot19.setOnClickListener(new PlayLevelsWriteClickListener(this, 9));
        answerSlot1.setOnClickListener(new PlayLevelsWriteClickListener(this, 10));
        answerSlot20.setOnClickListener(new PlayLevelsWriteClickListener(this, 11));
        answerSlot21.setOnClickListener(new PlayLevelsWriteClickListener(this, 12));
        answerSlot22.setOnClickListener(new PlayLevelsWriteClickListener(this, 13));
        answerSlot23.setOnClickListener(new PlayLevelsWriteClickListener(this, 14));
        answerSlot24.setOnClickListener(new PlayLevelsWriteClickListener(this, 15));
        answerSlot25.setOnClickListener(new PlayLevelsWriteClickListener(this, 16));
        answerSlot26.setOnClickListener(new PlayLevelsWriteClickListener(this, 17));
        answerSlot27.setOnClickListener(new PlayLevelsWriteClickListener(this, 18));
        answerSlot28.setOnClickListener(new PlayLevelsWriteClickListener(this, 19));
        answerSlot29.setOnClickListener(new PlayLevelsWriteClickListener(this, 20));
        answerSlot2.setOnClickListener(new PlayLevelsWriteClickListener(this, 21));
        answerSlot30.setOnClickListener(new PlayLevelsWriteClickListener(this, 22));
        letterButton1.setOnClickListener(new PlayLevelsWriteClickListener(this, 23));
        letterButton2.setOnClickListener(new PlayLevelsWriteClickListener(this, 24));
        letterButton3.setOnClickListener(new PlayLevelsWriteClickListener(this, 25));
        letterButton4.setOnClickListener(new PlayLevelsWriteClickListener(this, 26));
        letterButton5.setOnClickListener(new PlayLevelsWriteClickListener(this, 27));
        letterButton6.setOnClickListener(new PlayLevelsWriteClickListener(this, 28));
        letterButton7.setOnClickListener(new PlayLevelsWriteClickListener(this, 29));
        letterButton8.setOnClickListener(new PlayLevelsWriteMenuClickListener(this, 0));
        letterButton9.setOnClickListener(new PlayLevelsWriteMenuClickListener(this, 1));
        answerSlot3.setOnClickListener(new PlayLevelsWriteMenuClickListener(this, 2));
        letterButton10.setOnClickListener(new PlayLevelsWriteMenuClickListener(this, 3));
        letterButton11.setOnClickListener(new PlayLevelsWriteMenuClickListener(this, 4));
        letterButton12.setOnClickListener(new PlayLevelsWriteMenuClickListener(this, 5));
        letterButton13.setOnClickListener(new PlayLevelsWriteMenuClickListener(this, 6));
        letterButton14.setOnClickListener(new PlayLevelsWriteMenuClickListener(this, 7));
        letterButton15.setOnClickListener(new PlayLevelsWriteMenuClickListener(this, 8));
        letterButton16.setOnClickListener(new PlayLevelsWriteMenuClickListener(this, 9));
        letterButton17.setOnClickListener(new PlayLevelsWriteMenuClickListener(this, 10));
        letterButton18.setOnClickListener(new PlayLevelsWriteMenuClickListener(this, 11));
        letterButton19.setOnClickListener(new PlayLevelsWriteMenuClickListener(this, 12));
        answerSlot4.setOnClickListener(new PlayLevelsWriteMenuClickListener(this, 13));
        letterButton20.setOnClickListener(new PlayLevelsWriteMenuClickListener(this, 14));
        letterButton21.setOnClickListener(new PlayLevelsWriteMenuClickListener(this, 15));
        hintsText.setOnClickListener(new PlayLevelsWriteMenuClickListener(this, 16));
        hintButton.setOnClickListener(new PlayLevelsWriteMenuClickListener(this, 17));
        musicIcon.setOnClickListener(new PlayLevelsWriteMenuClickListener(this, 18));
        answerSlot5.setOnClickListener(new PlayLevelsWriteMenuClickListener(this, 19));
        answerSlot6.setOnClickListener(new PlayLevelsWriteMenuClickListener(this, 20));
        answerSlot7.setOnClickListener(new PlayLevelsWriteMenuClickListener(this, 21));
        answerSlot8.setOnClickListener(new PlayLevelsWriteMenuClickListener(this, 22));
        answerSlot9.setOnClickListener(new PlayLevelsWriteMenuClickListener(this, 23));

        // Banner and interstitial only while "showAds" is true; the rewarded ad always.
        if (prefs.getBoolean("showAds", true)) {
            bannerAd = new MaxAdView("YOUR_BANNER_AD_UNIT_ID", this);
            // Height is the adaptive banner height for this device, converted from dp to pixels
            // before it is applied to the banner view.
            HintTextFormatter.setLayoutSize(-1, AppLovinSdkUtils.dpToPx(this, MaxAdFormat.BANNER.getAdaptiveSize(this).getHeight()), bannerAd);
            bannerAd.setExtraParameter("adaptive_banner", "true");
            bannerAd.setBackgroundColor(ContextCompat.getColor(this, R.color.bannerBackground));
            FrameLayout bannerFrame = findViewById(R.id.bannerFrame);
            // The banner goes into the layout's bannerFrame container, and auto-refresh keeps
            // reloading it while it is shown.
            bannerFrame.addView(bannerAd);
            bannerAd.setListener(new NoOpAdListener());
            bannerAd.startAutoRefresh();
            bannerAd.loadAd();

            // Loaded now so that endGame can show it at once if it is ready. When it is not ready,
            // endGame opens Result directly.
            interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", this);
            interstitialAd.setListener(new HintPurchaseCallback(this, 27));
            interstitialAd.loadAd();
        }

        // Loaded whether or not ads are switched off, because it is the source of free hints
        // offered through showRewardedAd.
        rewardedAd = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", this);
        rewardedAd.setListener(new RewardedAdRetryListener(this, 16));
        rewardedAd.loadAd();

        startTime = System.currentTimeMillis();
    }

    /** The current answer without its spaces: one letter per slot. */
    private String answerLetters() {
        // Locale.ROOT keeps the upper-casing the same on every device locale. Removing spaces
        // makes "ROLLS ROYCE" ten letters for ten slots, and every letter count in the class is
        // taken from this string.
        return answers.get(currentIndex).toUpperCase(Locale.ROOT).replace(" ", "");
    }

    /**
     * Shows the logo at currentIndex with one empty slot per letter, its letters on random letter
     * buttons and random letters on the rest.
     */
    private void showQuestion() {
        // Shows the 1-based position, for example "3 / 10" while currentIndex is 2.
        progressText.setText((currentIndex + 1) + " / " + answers.size());
        logoImage.setImageResource(logos.get(currentIndex));
        String letters = answerLetters();
        // Every slot is cleared, given the plain background again and emptied in slotLetters,
        // including those hidden for a shorter answer. This wipes the previous question's letters
        // and colours.
        for (int n = 1; n <= 30; n++) {
            slot(n).setText("");
            slot(n).setBackgroundResource(R.drawable.write_slot);
            // For "ALFA ROMEO" (nine letters) slots 1..9 are visible and slots 10..30 are GONE.
            slot(n).setVisibility(n <= letters.length() ? View.VISIBLE : View.GONE);
            slotLetters[n] = 0;
        }
        ArrayList<Integer> buttons = new ArrayList<>();
        for (int i = 0; i < 21; i++) {
            buttons.add(i);
        }
        // Shuffled button indices 0..20. Taking the first answer-length entries gives distinct
        // buttons, so no button holds two answer letters. This needs an answer of at most 21
        // letters, or subList throws.
        Collections.shuffle(buttons, random);
        answerButtonIndexes.clear();
        answerButtonIndexes.addAll(buttons.subList(0, letters.length()));
        letterButtonIndexes.clear();
        for (int b = 1; b <= 21; b++) {
            letterButtonIndexes.add(b);
            // Each button first gets a random letter A..Z, so the buttons that do not hold answer
            // letters show filler. The answer buttons are overwritten just below.
            letter(b).setText(String.valueOf((char) ('A' + random.nextInt(26))));
            letter(b).setVisibility(View.VISIBLE);
        }
        for (int k = 0; k < letters.length(); k++) {
            // Letter k of the answer goes on button answerButtonIndexes.get(k) + 1. The stored
            // index is 0-based and letter() is 1-based.
            letter(answerButtonIndexes.get(k) + 1).setText(letters.substring(k, k + 1));
        }
        // The cursor returns to the first slot, the hint button comes back (checkAnswer hid it),
        // and clearing answered opens input again.
        currentPosition = firstPosition;
        hintButton.setVisibility(View.VISIBLE);
        answered = false;
    }

    /** Letter button 1..21 tapped: its letter goes into the first empty slot. */
    public static void onLetterClick(PlayLevelsWrite activity, int button) {
        // Only slots 1..length are searched, so hidden slots past the answer are never filled.
        int length = activity.answerLetters().length();
        // Taps are ignored while a full answer is being shown, and on a button whose letter is
        // already in a slot or that a hint has hidden.
        if (activity.answered || activity.letter(button).getVisibility() != View.VISIBLE) {
            return;
        }
        // The first empty slot in order is filled. After a slot is taken back, the next letter
        // goes into that gap rather than at the end. If every slot is full, nothing changes.
        for (int n = 1; n <= length; n++) {
            if (activity.slot(n).getText().length() == 0) {
                activity.slot(n).setText(activity.letter(button).getText());
                // Records which button filled the slot, so that takeBack and revealLetter can
                // bring that exact button back.
                activity.slotLetters[n] = button;
                activity.letter(button).setVisibility(View.INVISIBLE);
                activity.currentPosition = n + 1;
                // Called after every placed letter. It only acts once the last empty slot has been
                // filled.
                activity.checkAnswer();
                return;
            }
        }
    }

    /** Answer slot 1..30 tapped: its letter goes back to its button. */
    public static void onKeyClick(PlayLevelsWrite activity, int slot) {
        if (!activity.answered) {
            activity.takeBack(slot);
        }
    }

    private void takeBack(int slot) {
        // An empty slot holds 0, and no button is shown again for it. The slot is still cleared.
        if (slotLetters[slot] != 0) {
            letter(slotLetters[slot]).setVisibility(View.VISIBLE);
        }
        slot(slot).setText("");
        slotLetters[slot] = 0;
    }

    /** Hint: writes the answer's letter into the given slot, taking it from its letter button. */
    public static void revealLetter(PlayLevelsWrite activity, int position) {
        String letters = activity.answerLetters();
        // Maps a slot to a letter of the answer. With firstPosition 1, slot 3 gives k = 2, the
        // third letter.
        int k = position - activity.firstPosition;
        // Out-of-range slots and the locked state change nothing.
        if (activity.answered || k < 0 || k >= letters.length()) {
            return;
        }
        // The button that showQuestion loaded with letter k, turned from its 0-based index into
        // letter()'s 1-based number.
        int button = activity.answerButtonIndexes.get(k) + 1;
        // Frees whatever letter the slot held, so its button shows again before the hint letter
        // takes the slot.
        activity.takeBack(position);
        // If that answer button's letter was typed into another slot, it is taken back from there
        // first. This keeps one button per slot and makes the button visible before it is hidden
        // below.
        for (int n = 1; n <= letters.length(); n++) {
            if (activity.slotLetters[n] == button) {
                activity.takeBack(n);
            }
        }
        // Writes the answer's own letter, and then marks the button used exactly as a tap would.
        activity.slot(position).setText(letters.substring(k, k + 1));
        activity.slotLetters[position] = button;
        activity.letter(button).setVisibility(View.INVISIBLE);
        // The revealed letter may be the last one missing, so the answer is checked as after any
        // tap.
        activity.checkAnswer();
    }

    /** Hides letter button index + 1 (index is 0-based, as in answerButtonIndexes). */
    public static void hideLetterButton(PlayLevelsWrite activity, int index) {
        // The index is 0-based, matching answerButtonIndexes and buttons 0..20 in showQuestion.
        // For example, index 0 hides letterButton1.
        activity.letter(index + 1).setVisibility(View.INVISIBLE);
    }

    /** Steps the hint cursor on; with check, a full answer is checked. */
    public void moveToNextSlot(boolean check) {
        // The cursor is not limited here. It may go past the last slot until showQuestion or
        // resetAnswer sets it back to firstPosition.
        currentPosition++;
        if (check) {
            checkAnswer();
        }
    }

    /** Gives every typed letter back to its button. */
    public void resetAnswer() {
        // Only slots 1..length are visited. Each filled slot gives its letter back to its button,
        // and empty slots stay empty.
        for (int n = 1; n <= answerLetters().length(); n++) {
            takeBack(n);
        }
        // The hint cursor goes back to the first letter together with the cleared slots.
        currentPosition = firstPosition;
    }

    /**
     * Once every slot holds a letter, marks the answer right or wrong, counts it and moves on
     * after a second: to the next logo, or after the last one to the result.
     */
    private void checkAnswer() {
        // Stops a second check during the one-second pause, for example from a hint or a tap that
        // reaches here before nextQuestion runs.
        if (answered) {
            return;
        }
        String letters = answerLetters();
        StringBuilder typed = new StringBuilder();
        // Returns as soon as one visible slot is empty, so nothing is scored until every slot
        // holds a letter.
        for (int n = 1; n <= letters.length(); n++) {
            if (slot(n).getText().length() == 0) {
                return;
            }
            typed.append(slot(n).getText());
        }
        // Locks letter taps, slot taps and hints until showQuestion clears the flag for the next
        // logo.
        answered = true;
        // Compares the text, not which buttons were used. A filler button that happens to show the
        // right letter counts the same as the answer's own button.
        boolean right = typed.toString().equals(letters);
        for (int n = 1; n <= letters.length(); n++) {
            // All visible slots take the right or wrong background. showQuestion restores the
            // plain one.
            slot(n).setBackgroundResource(right ? R.drawable.write_slot_correct : R.drawable.write_slot_wrong);
        }
        statusImage.setImageResource(right ? R.drawable.write_answer_correct : R.drawable.write_answer_wrong);
        // Hidden while the result is shown, so no hint can be bought for an answer that is already
        // scored.
        hintButton.setVisibility(View.INVISIBLE);
        // The same sound plays for right and wrong answers whenever sound is on and the player was
        // created.
        if (isSoundOn && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (right) {
            correctAnswers++;
        } else {
            if (isVibrationOn) {
                vibrator.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE));
            }
            // Moves the logo 20 px to the left and lets it bounce back to its place over 650 ms.
            ObjectAnimator shake = ObjectAnimator.ofFloat(logoImage, "translationX", -20, 0);
            shake.setDuration(650);
            shake.setInterpolator(new BounceInterpolator());
            shake.start();
        }
        // The one-second pause keeps the coloured slots on screen before the next logo. endGame
        // and onDestroy remove this pending call.
        handler.postDelayed(this::nextQuestion, 1000);
    }

    private void nextQuestion() {
        // Moves to the next brand in the shuffled lists. After the tenth answer currentIndex
        // equals answers.size() and the level ends.
        currentIndex++;
        statusImage.setImageResource(R.drawable.answer_indicator_neutral);
        if (currentIndex < answers.size()) {
            showQuestion();
        } else {
            endGame();
        }
    }

    /**
     * After the last logo, or Back confirmed: saves hints and play time, and opens Result (after
     * the interstitial when one is ready).
     */
    public void endGame() {
        // Drops a pending nextQuestion, for example when Back is confirmed during the one-second
        // pause, so no further question or second endGame follows.
        handler.removeCallbacksAndMessages(null);
        // One hint per 4 right answers, as in PlayLevels.
        int earnedHints = correctAnswers / 4;
        // For example, 10 right answers earn 2 hints, 7 earn 1 and 3 earn none. The sum is saved
        // at once, so the count on other screens includes them.
        hints += earnedHints;
        prefs.edit().putInt("hints", hints).apply();
        // hintsUsed is written back with its current value.
        prefs.edit().putInt("hintsUsed", hintsUsed).apply();
        // Released here and set to null, so the null check in onDestroy skips a second release.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Stores the running total: this run's milliseconds plus the total read at creation.
        prefs.edit().putLong("playLevelsTimeWrite", System.currentTimeMillis() - startTime + lastPlayTime).apply();
        nextIntent = new Intent(this, Result.class);
        // Result receives the right and total counts, the league (the level name), this run's time
        // alone and the hints earned in this run.
        nextIntent.putExtra("corect answers", correctAnswers);
        nextIntent.putExtra("total answers", answers.size());
        nextIntent.putExtra("league", league);
        nextIntent.putExtra("time", System.currentTimeMillis() - startTime);
        nextIntent.putExtra("hints", earnedHints);
        // When the interstitial is shown, this method neither starts Result nor finishes the
        // activity. nextIntent is left in its field for that step.
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.showAd();
        } else {
            startActivity(nextIntent);
            finish();
        }
    }

    /** The hints count: offers a video for free hints. */
    public static void showFreeHintsDialog(PlayLevelsWrite activity) {
        // Opened from the hints count. "No" only closes the dialog, and "Yes" passes case 1 to the
        // dialog listener.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle(R.string.free_hint_title);
        builder.setMessage(activity.getString(R.string.free_hint_message));
        builder.setNegativeButton(R.string.dialog_no, null);
        // Case 1 of PlayLevelsWriteDialogListener, as opposed to case 0 for quitting and case 2
        // for too few hints.
        builder.setPositiveButton(R.string.dialog_yes, new PlayLevelsWriteDialogListener(activity, 1));
        builder.show();
    }

    /** Too few hints for the chosen one; OK leads to the video offer. */
    public static void showNotEnoughHints(PlayLevelsWrite activity) {
        // Same layout as the free-hints dialog, but its OK is case 2 of the dialog listener and
        // Cancel only closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle(R.string.hints_title);
        builder.setMessage(activity.getString(R.string.not_enough_hints_message));
        builder.setNegativeButton(R.string.dialog_cancel, null);
        builder.setPositiveButton(R.string.dialog_ok, new PlayLevelsWriteDialogListener(activity, 2));
        builder.show();
    }

    public static void showRewardedAd(PlayLevelsWrite activity) {
        // onDestroy sets rewardedAd to null, so after that this shows the message instead of
        // touching a destroyed ad.
        if (activity.rewardedAd != null && activity.rewardedAd.isReady()) {
            activity.rewardedAd.showAd();
        } else {
            // Shown when the video has not finished loading.
            Toast.makeText(activity, activity.getString(R.string.video_not_ready), Toast.LENGTH_SHORT).show();
        }
    }

    /** Answer slot n (1..30). */
    private TextView slot(int n) {
        // Maps 1..30 to the slot fields, in the same numbering as slotLetters.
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
            // Any number outside 1..30 gives null. Callers keep to 1..answer length, which is at
            // most 21.
            default: return null;
        }
    }

    /** Letter button n (1..21). */
    private Button letter(int n) {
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
            // Any number outside 1..21 gives null. Callers pass values from slotLetters (never 0
            // here), from answerButtonIndexes + 1 or from the listeners.
            default: return null;
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back only asks; OK ends the level and shows the result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setTitle(R.string.quit_round_title);
            builder.setMessage(getString(R.string.quit_round_message));
            builder.setNegativeButton(R.string.dialog_cancel, null);
            builder.setPositiveButton(R.string.dialog_ok, new PlayLevelsWriteDialogListener(this, 0));
            builder.show();
            // Returning true consumes Back, so the activity stays open until the dialog's OK
            // handler acts.
            return true;
        }
        // Every other key keeps the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloads the count every time the activity comes back, so a count saved to the
        // preferences while it was in the background is shown. On first start this runs right
        // after onCreate.
        hints = prefs.getInt("hints", defaultHints);
        hintsText.setText("" + hints);
    }

    @Override
    public final void onDestroy() {
        // Removes a pending nextQuestion, so no question or endGame runs on views that are being
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        if (bannerAd != null) bannerAd.destroy();
        if (interstitialAd != null) interstitialAd.destroy();
        if (rewardedAd != null) {
            rewardedAd.destroy();
            // Set to null after destroy so that showRewardedAd's null check sees the ad as gone.
            rewardedAd = null;
        }
        // Released here only when endGame has not already done so, because endGame sets the field
        // to null.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
