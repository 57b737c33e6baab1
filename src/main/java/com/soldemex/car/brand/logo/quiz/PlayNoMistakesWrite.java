/*
 * Runs a timed quiz in which each logo from a shuffled list must be spelled out by tapping letter
 * buttons into answer slots. onCreate reads hints, settings and stored times from the preferences,
 * builds the logo, name and link lists, shuffles them together and prepares the first question
 * with layoutAnswerSlots, clearAnswerSlots and redrawLetters. Letter and slot taps are handled by
 * onGroupChosen and onOptionChosen, which fill slots through typeLetter and empty them through
 * takeBack, recording in slotState1..30 which button each letter came from. checkAnswer judges a
 * full board, locks it with answered and starts PlayNoMistakesWriteTimer; the static helpers
 * revealLetter, hideLetterButton, moveToNextSlot and resetAnswer change the same slot and button
 * state for hints.
 */
package com.soldemex.car.brand.logo.quiz;

import app.hints.HintPurchaseCallback;
import app.quiz.listeners.PlayNoMistakesWriteDialogClickListener;
import app.quiz.listeners.PlayNoMistakesWriteListener;
import app.quiz.listeners.PlayNoMistakesWriteMenuListener;
import app.quiz.listeners.PlayNoMistakesWriteTimer;
import app.quiz.listeners.RewardedAdRetryListener;
import app.quiz.listeners.WriteBannerAdListener;

import android.animation.ObjectAnimator;
import android.app.Dialog;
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;

import android.app.AlertDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * "Play No Mistakes", written answers: a logo is shown and its brand name is typed with the 21
 * letter buttons into the answer slots. One wrong answer ends the round. questions (logos),
 * answers (brand names, in capitals) and links are parallel lists, shuffled together.
 */
public class PlayNoMistakesWrite extends AppCompatActivity {

    /**
     * Hint count used when "hints" has never been stored.
     */
    public final int defaultHints = 20;

    /**
     * Preferences file opened under the same name as in PlayNoMistakes, so both screens read one
     * hint count.
     */
    public SharedPreferences prefs;
    public Intent resultIntent;
    public String league;
    public ArrayList<Integer> questions;
    public ArrayList<String> answers;
    public ArrayList<String> links;
    /**
     * Index, in questions, answers and links, of the logo on screen; the progress label shows it
     * plus one.
     */
    public int currentIndex = 0;
    /**
     * Right answers in this round, raised only by checkAnswer.
     */
    public int correctCount = 0;
    public int hints;
    public int hintsUsed;
    public boolean isSoundOn;
    public boolean isVibrationOn;
    /**
     * Wall-clock milliseconds when the round started, taken at the end of onCreate.
     */
    public long startTime = 0;
    /**
     * Stored total under "playNoMistakesWrite", read with 0 when absent.
     */
    public long previousPlayTime;
    public long bestTime;
    public MediaPlayer soundPlayer;
    public Vibrator vibrator;
    /**
     * One generator shared by the list shuffle and by redrawLetters.
     */
    public Random random;

    public TextView progressText;
    public TextView hintsText;
    public ImageView logoImage;
    /**
     * Holds the right, wrong or neutral mark set through showFeedback.
     */
    public ImageView feedbackImage;
    public ImageView hintButton;
    public ImageView musicIcon;
    public LinearLayout answerRow;
    /**
     * Answer slots 1..30, reached by number through slot(n); only the first
     * answerLetters().length() of them are visible.
     */
    public TextView answerSlot1, answerSlot2, answerSlot3, answerSlot4, answerSlot5;
    public TextView answerSlot6, answerSlot7, answerSlot8, answerSlot9, answerSlot10;
    public TextView answerSlot11, answerSlot12, answerSlot13, answerSlot14, answerSlot15;
    public TextView answerSlot16, answerSlot17, answerSlot18, answerSlot19, answerSlot20;
    public TextView answerSlot21, answerSlot22, answerSlot23, answerSlot24, answerSlot25;
    public TextView answerSlot26, answerSlot27, answerSlot28, answerSlot29, answerSlot30;
    /**
     * Letter buttons 1..21, reached by number through letter(n); a button is INVISIBLE while its
     * letter sits in a slot or after a hint has removed it.
     */
    public Button letterButton1, letterButton2, letterButton3, letterButton4, letterButton5, letterButton6;
    public Button letterButton7, letterButton8, letterButton9, letterButton10, letterButton11, letterButton12;
    public Button letterButton13, letterButton14, letterButton15, letterButton16, letterButton17, letterButton18;
    public Button letterButton19, letterButton20, letterButton21;
    /**
     * For slot n, the number of the letter button (1..21) whose letter the slot shows, or 0 when
     * it is empty; takeBack uses it to make that button visible again.
     */
    public int slotState1, slotState2, slotState3, slotState4, slotState5;
    public int slotState6, slotState7, slotState8, slotState9, slotState10;
    public int slotState11, slotState12, slotState13, slotState14, slotState15;
    public int slotState16, slotState17, slotState18, slotState19, slotState20;
    public int slotState21, slotState22, slotState23, slotState24, slotState25;
    public int slotState26, slotState27, slotState28, slotState29, slotState30;

    /** The answer typed so far, filled in when the last slot is filled. */
    public String typedAnswer = "";
    /** Slot of the answer's first letter, and the slot the hints work on. */
    public int firstPosition = 1;
    /**
     * Set to the slot after the last one typed, moved on by moveToNextSlot and put back to
     * firstPosition by clearAnswerSlots and resetAnswer; typeLetter does not read it and always
     * fills the first empty slot.
     */
    public int currentPosition = 1;
    /** Letter buttons (0-based) holding the answer's letters, in the answer's order. */
    public List<Integer> answerButtonIndexes = new ArrayList<>();
    /** Letter buttons 1..21; the "remove letters" hint takes the answer's buttons out of it. */
    public List<Integer> letterButtonIndexes = new ArrayList<>();
    /** Set while a full answer is being shown as right or wrong; typing waits for the next question. */
    private boolean answered = false;

    public Dialog hintsDialog;
    public MaxAdView bannerAd;
    public MaxInterstitialAd interstitialAd;
    public MaxRewardedAd rewardedAd;
    public int retryAttempt = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_no_mistakes_write);

        progressText = findViewById(R.id.progressText);
        hintsText = findViewById(R.id.hintsText);
        logoImage = findViewById(R.id.logoImage);
        feedbackImage = findViewById(R.id.answerStatus);
        hintButton = findViewById(R.id.hintButton);
        musicIcon = findViewById(R.id.musicIcon);
        answerRow = findViewById(R.id.answerRow);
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

        // Null when the starting Intent carries no "league" extra.
        league = getIntent().getStringExtra("league");
        prefs = getSharedPreferences("gfrghtd", MODE_PRIVATE);
        hints = prefs.getInt("hints", defaultHints);
        // Adding "" turns the count into text; setText with a bare int would look it up as a
        // string resource id.
        hintsText.setText("" + hints);
        hintsUsed = prefs.getInt("hintsUsed", 0);
        isSoundOn = prefs.getBoolean("isSoundOn", true);
        isVibrationOn = prefs.getBoolean("isVibrationOn", true);
        previousPlayTime = prefs.getLong("playNoMistakesWrite", 0);
        // With no best time stored, the default is 1000000000 ms, about 11.6 days, so any finished
        // round is faster.
        bestTime = prefs.getLong("noMistakesBestTimeWrite", 1000000000);
        // MediaPlayer.create returns null when the sound cannot be prepared; checkAnswer checks
        // for null before starting it.
        soundPlayer = MediaPlayer.create(getApplicationContext(), R.raw.correct);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        // Each brand adds one entry to all three lists in turn, so index i of each list belongs
        // together. An answer may have at most 21 letters, not counting spaces, so that its
        // letters fit on the buttons.
        questions = new ArrayList<>();
        answers = new ArrayList<>();
        links = new ArrayList<>();
        questions.add(R.drawable.logo_abarth);
        answers.add("ABARTH");
        links.add("https://en.wikipedia.org/wiki/Abarth");
        questions.add(R.drawable.logo_alfaromeo);
        answers.add("ALFA ROMEO");
        links.add("https://en.wikipedia.org/wiki/Alfa_Romeo");
        questions.add(R.drawable.logo_astonmartin);
        answers.add("ASTON MARTIN");
        links.add("https://en.wikipedia.org/wiki/Aston_Martin");
        questions.add(R.drawable.logo_audi);
        answers.add("AUDI");
        links.add("https://en.wikipedia.org/wiki/Audi");
        questions.add(R.drawable.logo_bentley);
        answers.add("BENTLEY");
        links.add("https://en.wikipedia.org/wiki/Bentley");
        questions.add(R.drawable.logo_bmw);
        answers.add("BMW");
        links.add("https://en.wikipedia.org/wiki/BMW");
        questions.add(R.drawable.logo_bugatti);
        answers.add("BUGATTI");
        links.add("https://en.wikipedia.org/wiki/Bugatti_Automobiles");
        questions.add(R.drawable.logo_cadillac);
        answers.add("CADILLAC");
        links.add("https://en.wikipedia.org/wiki/Cadillac");
        questions.add(R.drawable.logo_chevrolet);
        answers.add("CHEVROLET");
        links.add("https://en.wikipedia.org/wiki/Chevrolet");
        questions.add(R.drawable.logo_citroen);
        answers.add("CITROEN");
        links.add("https://en.wikipedia.org/wiki/Citroën");
        questions.add(R.drawable.logo_dacia);
        answers.add("DACIA");
        links.add("https://en.wikipedia.org/wiki/Automobile_Dacia");
        questions.add(R.drawable.logo_dodge);
        answers.add("DODGE");
        links.add("https://en.wikipedia.org/wiki/Dodge");
        questions.add(R.drawable.logo_ferrari);
        answers.add("FERRARI");
        links.add("https://en.wikipedia.org/wiki/Ferrari");
        questions.add(R.drawable.logo_fiat);
        answers.add("FIAT");
        links.add("https://en.wikipedia.org/wiki/Fiat_Automobiles");
        questions.add(R.drawable.logo_gmc);
        answers.add("GMC");
        links.add("https://en.wikipedia.org/wiki/GMC_(automobile)");
        questions.add(R.drawable.logo_honda);
        answers.add("HONDA");
        links.add("https://en.wikipedia.org/wiki/Honda");
        questions.add(R.drawable.logo_hyundai);
        answers.add("HYUNDAI");
        links.add("https://en.wikipedia.org/wiki/Hyundai_Motor_Company");
        questions.add(R.drawable.logo_jaguar);
        answers.add("JAGUAR");
        links.add("https://en.wikipedia.org/wiki/Jaguar_Cars");
        questions.add(R.drawable.logo_jeep);
        answers.add("JEEP");
        links.add("https://en.wikipedia.org/wiki/Jeep");
        questions.add(R.drawable.logo_kia);
        answers.add("KIA");
        links.add("https://en.wikipedia.org/wiki/Kia");
        questions.add(R.drawable.logo_lamborghini);
        answers.add("LAMBORGHINI");
        links.add("https://en.wikipedia.org/wiki/Lamborghini");
        questions.add(R.drawable.logo_landrover);
        answers.add("LAND ROVER");
        links.add("https://en.wikipedia.org/wiki/Land_Rover");
        questions.add(R.drawable.logo_lexus);
        answers.add("LEXUS");
        links.add("https://en.wikipedia.org/wiki/Lexus");
        questions.add(R.drawable.logo_maserati);
        answers.add("MASERATI");
        links.add("https://en.wikipedia.org/wiki/Maserati");
        questions.add(R.drawable.logo_mazda);
        answers.add("MAZDA");
        links.add("https://en.wikipedia.org/wiki/Mazda");
        questions.add(R.drawable.logo_mclaren);
        answers.add("MCLAREN");
        links.add("https://en.wikipedia.org/wiki/McLaren_Automotive");
        questions.add(R.drawable.logo_mercedes);
        answers.add("MERCEDES");
        links.add("https://en.wikipedia.org/wiki/Mercedes-Benz");
        questions.add(R.drawable.logo_mini);
        answers.add("MINI");
        links.add("https://en.wikipedia.org/wiki/Mini_(marque)");
        questions.add(R.drawable.logo_mitsubishi);
        answers.add("MITSUBISHI");
        links.add("https://en.wikipedia.org/wiki/Mitsubishi_Motors");
        questions.add(R.drawable.logo_nissan);
        answers.add("NISSAN");
        links.add("https://en.wikipedia.org/wiki/Nissan");
        questions.add(R.drawable.logo_opel);
        answers.add("OPEL");
        links.add("https://en.wikipedia.org/wiki/Opel");
        questions.add(R.drawable.logo_peugeot);
        answers.add("PEUGEOT");
        links.add("https://en.wikipedia.org/wiki/Peugeot");
        questions.add(R.drawable.logo_porsche);
        answers.add("PORSCHE");
        links.add("https://en.wikipedia.org/wiki/Porsche");
        questions.add(R.drawable.logo_renault);
        answers.add("RENAULT");
        links.add("https://en.wikipedia.org/wiki/Renault");
        questions.add(R.drawable.logo_rollsroyce);
        answers.add("ROLLS ROYCE");
        links.add("https://en.wikipedia.org/wiki/Rolls-Royce_Motor_Cars");
        questions.add(R.drawable.logo_ford);
        answers.add("FORD");
        links.add("https://en.wikipedia.org/wiki/Ford_Motor_Company");
        questions.add(R.drawable.logo_seat);
        answers.add("SEAT");
        links.add("https://en.wikipedia.org/wiki/SEAT");
        questions.add(R.drawable.logo_skoda);
        answers.add("SKODA");
        links.add("https://en.wikipedia.org/wiki/Škoda_Auto");
        questions.add(R.drawable.logo_subaru);
        answers.add("SUBARU");
        links.add("https://en.wikipedia.org/wiki/Subaru");
        questions.add(R.drawable.logo_suzuki);
        answers.add("SUZUKI");
        links.add("https://en.wikipedia.org/wiki/Suzuki");
        questions.add(R.drawable.logo_tesla);
        answers.add("TESLA");
        links.add("https://en.wikipedia.org/wiki/Tesla,_Inc.");
        questions.add(R.drawable.logo_toyota);
        answers.add("TOYOTA");
        links.add("https://en.wikipedia.org/wiki/Toyota");
        questions.add(R.drawable.logo_volkswagen);
        answers.add("VOLKSWAGEN");
        links.add("https://en.wikipedia.org/wiki/Volkswagen");
        questions.add(R.drawable.logo_volvo);
        answers.add("VOLVO");
        links.add("https://en.wikipedia.org/wiki/Volvo_Cars");
        questions.add(R.drawable.logo_lancia);
        answers.add("LANCIA");
        links.add("https://en.wikipedia.org/wiki/Lancia");
        questions.add(R.drawable.logo_saab);
        answers.add("SAAB");
        links.add("https://en.wikipedia.org/wiki/Saab_Automobile");
        questions.add(R.drawable.logo_koenigsegg);
        answers.add("KOENIGSEGG");
        links.add("https://en.wikipedia.org/wiki/Koenigsegg");
        questions.add(R.drawable.logo_infiniti);
        answers.add("INFINITI");
        links.add("https://en.wikipedia.org/wiki/Infiniti");
        questions.add(R.drawable.logo_lotus);
        answers.add("LOTUS");
        links.add("https://en.wikipedia.org/wiki/Lotus_Cars");
        questions.add(R.drawable.logo_chrysler);
        answers.add("CHRYSLER");
        links.add("https://en.wikipedia.org/wiki/Chrysler");

        // Shuffle the three lists together so each logo keeps its name and link
        random = new Random();
        // i runs from the last index down to 1 and j is drawn from 0..i, so every order of the 50
        // entries is equally likely.
        for (int i = questions.size() - 1; i > 0; i--) {
            int j = random.nextInt(i + 1);
            Collections.swap(questions, i, j);
            Collections.swap(answers, i, j);
            Collections.swap(links, i, j);
        }

        // Shows 1 / 50 for the first question.
        progressText.setText((currentIndex + 1) + " / " + questions.size());
        // The neutral mark stays until the first full answer is judged.
        showFeedback(R.drawable.answer_indicator_neutral);
        // These three calls prepare the question at currentIndex: they size the slots to its
        // answer, empty and unlock them, and refill the letter buttons.
        layoutAnswerSlots();
        clearAnswerSlots();
        redrawLetters();

        // PlayNoMistakesWriteListener takes slots 1, 2 and 10..30 and letters 1..7;
        // PlayNoMistakesWriteMenuListener the other slots and letters, the hints count (16, video
        // offer), the hint icon (17, hint panel) and the music icon (18).
        answerSlot10.setOnClickListener(new PlayNoMistakesWriteListener(this, 0));
        answerSlot11.setOnClickListener(new PlayNoMistakesWriteListener(this, 1));
        answerSlot12.setOnClickListener(new PlayNoMistakesWriteListener(this, 2));
        answerSlot13.setOnClickListener(new PlayNoMistakesWriteListener(this, 3));
        answerSlot14.setOnClickListener(new PlayNoMistakesWriteListener(this, 4));
        answerSlot15.setOnClickListener(new PlayNoMistakesWriteListener(this, 5));
        answerSlot16.setOnClickListener(new PlayNoMistakesWriteListener(this, 6));
        answerSlot17.setOnClickListener(new PlayNoMistakesWriteListener(this, 7));
        answerSlot18.setOnClickListener(new PlayNoMistakesWriteListener(this, 8));
        answerSlot19.setOnClickListener(new PlayNoMistakesWriteListener(this, 9));
        answerSlot1.setOnClickListener(new PlayNoMistakesWriteListener(this, 10));
        answerSlot20.setOnClickListener(new PlayNoMistakesWriteListener(this, 11));
        answerSlot21.setOnClickListener(new PlayNoMistakesWriteListener(this, 12));
        answerSlot22.setOnClickListener(new PlayNoMistakesWriteListener(this, 13));
        answerSlot23.setOnClickListener(new PlayNoMistakesWriteListener(this, 14));
        answerSlot24.setOnClickListener(new PlayNoMistakesWriteListener(this, 15));
        answerSlot25.setOnClickListener(new PlayNoMistakesWriteListener(this, 16));
        answerSlot26.setOnClickListener(new PlayNoMistakesWriteListener(this, 17));
        answerSlot27.setOnClickListener(new PlayNoMistakesWriteListener(this, 18));
        answerSlot28.setOnClickListener(new PlayNoMistakesWriteListener(this, 19));
        answerSlot29.setOnClickListener(new PlayNoMistakesWriteListener(this, 20));
        answerSlot2.setOnClickListener(new PlayNoMistakesWriteListener(this, 21));
        answerSlot30.setOnClickListener(new PlayNoMistakesWriteListener(this, 22));
        letterButton1.setOnClickListener(new PlayNoMistakesWriteListener(this, 23));
        letterButton2.setOnClickListener(new PlayNoMistakesWriteListener(this, 24));
        letterButton3.setOnClickListener(new PlayNoMistakesWriteListener(this, 25));
        letterButton4.setOnClickListener(new PlayNoMistakesWriteListener(this, 26));
        letterButton5.setOnClickListener(new PlayNoMistakesWriteListener(this, 27));
        letterButton6.setOnClickListener(new PlayNoMistakesWriteListener(this, 28));
        letterButton7.setOnClickListener(new PlayNoMistakesWriteListener(this, 29));
        // Menu listener codes: 0 and 1 are letters 8 and 9, 2 is slot 3, 3..12 are letters 10..19,
        // 13 is slot 4, 14 and 15 are letters 20 and 21, and 19..23 are slots 5..9.
        letterButton8.setOnClickListener(new PlayNoMistakesWriteMenuListener(this, 0));
        letterButton9.setOnClickListener(new PlayNoMistakesWriteMenuListener(this, 1));
        answerSlot3.setOnClickListener(new PlayNoMistakesWriteMenuListener(this, 2));
        letterButton10.setOnClickListener(new PlayNoMistakesWriteMenuListener(this, 3));
        letterButton11.setOnClickListener(new PlayNoMistakesWriteMenuListener(this, 4));
        letterButton12.setOnClickListener(new PlayNoMistakesWriteMenuListener(this, 5));
        letterButton13.setOnClickListener(new PlayNoMistakesWriteMenuListener(this, 6));
        letterButton14.setOnClickListener(new PlayNoMistakesWriteMenuListener(this, 7));
        letterButton15.setOnClickListener(new PlayNoMistakesWriteMenuListener(this, 8));
        letterButton16.setOnClickListener(new PlayNoMistakesWriteMenuListener(this, 9));
        letterButton17.setOnClickListener(new PlayNoMistakesWriteMenuListener(this, 10));
        letterButton18.setOnClickListener(new PlayNoMistakesWriteMenuListener(this, 11));
        letterButton19.setOnClickListener(new PlayNoMistakesWriteMenuListener(this, 12));
        answerSlot4.setOnClickListener(new PlayNoMistakesWriteMenuListener(this, 13));
        letterButton20.setOnClickListener(new PlayNoMistakesWriteMenuListener(this, 14));
        letterButton21.setOnClickListener(new PlayNoMistakesWriteMenuListener(this, 15));
        hintsText.setOnClickListener(new PlayNoMistakesWriteMenuListener(this, 16));
        hintButton.setOnClickListener(new PlayNoMistakesWriteMenuListener(this, 17));
        musicIcon.setOnClickListener(new PlayNoMistakesWriteMenuListener(this, 18));
        answerSlot5.setOnClickListener(new PlayNoMistakesWriteMenuListener(this, 19));
        answerSlot6.setOnClickListener(new PlayNoMistakesWriteMenuListener(this, 20));
        answerSlot7.setOnClickListener(new PlayNoMistakesWriteMenuListener(this, 21));
        answerSlot8.setOnClickListener(new PlayNoMistakesWriteMenuListener(this, 22));
        answerSlot9.setOnClickListener(new PlayNoMistakesWriteMenuListener(this, 23));

        // Banner and interstitial only while "showAds" is true; the rewarded ad always.
        if (prefs.getBoolean("showAds", true)) {
            bannerAd = new MaxAdView("YOUR_BANNER_AD_UNIT_ID", this);
            FrameLayout bannerFrame = findViewById(R.id.bannerFrame);
            bannerAd.setListener(new WriteBannerAdListener(this, bannerFrame));
            bannerAd.startAutoRefresh();
            bannerAd.loadAd();

            interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", this);
            interstitialAd.setListener(new HintPurchaseCallback(this, 29));
            interstitialAd.loadAd();
        }

        // The rewarded ad comes from getInstance, keyed by the ad unit id, while the banner and
        // the interstitial are built with constructors.
        rewardedAd = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", this);
        rewardedAd.setListener(new RewardedAdRetryListener(this, 18));
        rewardedAd.loadAd();

        // Taken after all set-up, so building the lists and loading the ads do not count toward
        // the round's time.
        startTime = System.currentTimeMillis();
    }

    /** The current answer without its spaces: one letter per slot. */
    private String answerLetters() {
        // Example: a 10-character answer with one space gives 9 letters, so 9 slots and 9 answer
        // buttons. Locale.ROOT keeps the upper-casing the same whatever the device language.
        return answers.get(currentIndex).toUpperCase(Locale.ROOT).replace(" ", "");
    }

    /** Shows the current logo and one slot per letter of its answer; the other slots are gone. */
    public void layoutAnswerSlots() {
        // Reads currentIndex, so it must run after currentIndex has moved to the next question.
        logoImage.setImageResource(questions.get(currentIndex));
        int length = answerLetters().length();
        for (int n = 1; n <= 30; n++) {
            // GONE slots take no room in the row; with 5 letters, slots 1..5 show and slots 6..30
            // disappear.
            slot(n).setVisibility(n <= length ? View.VISIBLE : View.GONE);
        }
    }

    /** Empties every slot and opens the board for typing. */
    public void clearAnswerSlots() {
        // All 30 slots are cleared, not only the visible ones, so no text or button number left
        // from a longer previous answer survives.
        for (int n = 1; n <= 30; n++) {
            slot(n).setText("");
            // Resetting the background removes the right or wrong colour that checkAnswer applied.
            slot(n).setBackgroundResource(R.drawable.write_slot);
            setSlotState(n, 0);
        }
        typedAnswer = "";
        currentPosition = firstPosition;
        // Clearing answered is what lets typeLetter, onOptionChosen and revealLetter act again.
        answered = false;
    }

    /**
     * Puts the answer's letters on random letter buttons and random letters on the rest, and shows
     * all 21 buttons.
     */
    public void redrawLetters() {
        String letters = answerLetters();
        // Indices 0..20 are shuffled, and the first letters.length() of them become the answer's
        // buttons; with 4 letters and a shuffle starting 7, 2, 15, 0, buttons 8, 3, 16 and 1 carry
        // letters one to four.
        ArrayList<Integer> buttons = new ArrayList<>();
        for (int i = 0; i < 21; i++) {
            buttons.add(i);
        }
        Collections.shuffle(buttons, random);
        answerButtonIndexes.clear();
        // The copy in answerButtonIndexes lets the hints find each letter's button from its
        // position in the answer; subList throws if the answer has more than 21 letters.
        answerButtonIndexes.addAll(buttons.subList(0, letters.length()));
        letterButtonIndexes.clear();
        for (int b = 1; b <= 21; b++) {
            letterButtonIndexes.add(b);
            // Every button first gets a random letter A..Z, which may repeat a letter of the
            // answer; checkAnswer compares text only, so typing such a copy also counts.
            letter(b).setText(String.valueOf((char) ('A' + random.nextInt(26))));
            // Making all 21 visible undoes any hiding from typing or hints on the previous
            // question.
            letter(b).setVisibility(View.VISIBLE);
        }
        // Runs after the random fill, so the answer's letters overwrite it on their buttons.
        for (int k = 0; k < letters.length(); k++) {
            letter(answerButtonIndexes.get(k) + 1).setText(letters.substring(k, k + 1));
        }
    }

    /** Letter button 1..21 tapped: its letter goes into the first empty slot. */
    public static void onGroupChosen(PlayNoMistakesWrite activity, int button) {
        activity.typeLetter(button);
    }

    /** Answer slot 1..30 tapped: its letter goes back to its button. */
    public static void onOptionChosen(PlayNoMistakesWrite activity, int slot) {
        // While a full answer is being shown, slot taps are ignored, so the judged letters stay in
        // place.
        if (!activity.answered) {
            activity.takeBack(slot);
        }
    }

    /**
     * Puts the tapped button's letter into the lowest empty slot among the answer's slots, so
     * after a middle letter is taken back, the next tap fills that gap first.
     */
    private void typeLetter(int button) {
        int length = answerLetters().length();
        // A button that is not visible is already in a slot or was removed by a hint, which stops
        // one button being typed twice; answered blocks typing while a full answer is shown.
        if (answered || letter(button).getVisibility() != View.VISIBLE) {
            return;
        }
        // When every slot is full, the loop finds no empty one and the tap does nothing.
        for (int n = 1; n <= length; n++) {
            if (slot(n).getText().length() == 0) {
                slot(n).setText(letter(button).getText());
                // The button number is kept so that takeBack can return the letter to the same
                // button.
                setSlotState(n, button);
                // INVISIBLE rather than GONE, so the other buttons keep their places.
                letter(button).setVisibility(View.INVISIBLE);
                currentPosition = n + 1;
                // Called after every letter; checkAnswer returns at once unless every slot is
                // filled.
                checkAnswer();
                return;
            }
        }
    }

    /**
     * Empties slot n and shows again the button its letter came from; on an empty slot the state
     * is 0, so only the text is cleared.
     */
    private void takeBack(int slot) {
        int button = slotState(slot);
        if (button != 0) {
            letter(button).setVisibility(View.VISIBLE);
        }
        slot(slot).setText("");
        setSlotState(slot, 0);
    }

    /** Hint: writes the answer's letter into the given slot, taking it from its letter button. */
    public static void revealLetter(PlayNoMistakesWrite activity, int position) {
        String letters = activity.answerLetters();
        // k is the letter's place in the answer; with firstPosition 1, slot 3 gives k = 2, the
        // third letter.
        int k = position - activity.firstPosition;
        // Slots outside the answer, or an answer already judged, leave the board unchanged.
        if (activity.answered || k < 0 || k >= letters.length()) {
            return;
        }
        // answerButtonIndexes is 0-based, so adding 1 gives the button number.
        int button = activity.answerButtonIndexes.get(k) + 1;
        // Whatever was typed in this slot first goes back to its button.
        activity.takeBack(position);
        // If the answer's button is already typed into another slot, that slot is emptied, so the
        // letter never shows twice and the button ends up hidden; for example, revealing slot 2
        // when its button 5 sits in slot 4 empties slot 4.
        for (int n = 1; n <= letters.length(); n++) {
            if (activity.slotState(n) == button) {
                activity.takeBack(n);
            }
        }
        activity.slot(position).setText(letters.substring(k, k + 1));
        activity.setSlotState(position, button);
        activity.letter(button).setVisibility(View.INVISIBLE);
        // A reveal can complete the board, so it is judged just like a typed letter.
        activity.checkAnswer();
    }

    /** Hides letter button index + 1 (index is 0-based, as in answerButtonIndexes). */
    public static void hideLetterButton(PlayNoMistakesWrite activity, int index) {
        // Only the visibility changes; a slot that already holds this button's letter keeps it.
        activity.letter(index + 1).setVisibility(View.INVISIBLE);
    }

    /** Steps the hint cursor on; with check, a full answer is checked. */
    public void moveToNextSlot(boolean check) {
        // No upper limit is applied here, so currentPosition may move past the last slot.
        currentPosition++;
        if (check) {
            checkAnswer();
        }
    }

    /** Gives every typed letter back to its button. */
    public void resetAnswer() {
        // Only the answer's slots are touched; unlike clearAnswerSlots, this leaves answered,
        // typedAnswer and the slot colours as they are.
        for (int n = 1; n <= answerLetters().length(); n++) {
            takeBack(n);
        }
        currentPosition = firstPosition;
    }

    /**
     * Once every slot holds a letter, marks the answer right or wrong. A right answer moves on
     * after a second; a wrong one ends the round.
     */
    private void checkAnswer() {
        if (answered) {
            return;
        }
        String letters = answerLetters();
        StringBuilder typed = new StringBuilder();
        for (int n = 1; n <= letters.length(); n++) {
            // Any empty slot within the answer ends the check, so only a full board is judged.
            if (slot(n).getText().length() == 0) {
                return;
            }
            typed.append(slot(n).getText());
        }
        // Set before anything else, so typing, slot taps and reveals stop while the result is
        // shown.
        answered = true;
        typedAnswer = typed.toString();
        // Compares letters only, without spaces, so two buttons carrying the same letter are
        // interchangeable.
        boolean right = typedAnswer.equals(letters);
        for (int n = 1; n <= letters.length(); n++) {
            slot(n).setBackgroundResource(right ? R.drawable.write_slot_correct : R.drawable.write_slot_wrong);
        }
        showFeedback(right ? R.drawable.write_answer_correct : R.drawable.write_answer_wrong);
        hintButton.setVisibility(View.INVISIBLE);
        // The same sound plays for right and wrong answers.
        if (isSoundOn && soundPlayer != null) {
            soundPlayer.start();
        }
        // Timer mode 0 follows a right answer and mode 1 a wrong one; PlayNoMistakesWriteTimer
        // decides what each mode does.
        if (right) {
            correctCount++;
            new PlayNoMistakesWriteTimer(this, 0).start();
        } else {
            if (isVibrationOn) {
                vibrator.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE));
            }
            // The logo jumps 20 px to the left and bounces back into place over 650 ms.
            ObjectAnimator shake = ObjectAnimator.ofFloat(logoImage, "translationX", -20, 0);
            shake.setDuration(650);
            shake.setInterpolator(new BounceInterpolator());
            shake.start();
            new PlayNoMistakesWriteTimer(this, 1).start();
        }
    }

    /** Right, wrong or (between questions) neutral mark next to the slots. */
    public void showFeedback(int drawableRes) {
        feedbackImage.setImageResource(drawableRes);
    }

    /** The hints count: offers a video for free hints. */
    public static void showFreeHintsDialog(PlayNoMistakesWrite activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle(R.string.free_hint_title);
        builder.setMessage(activity.getString(R.string.free_hint_message));
        // A null listener on No just closes the dialog.
        builder.setNegativeButton(R.string.dialog_no, null);
        builder.setPositiveButton(R.string.dialog_yes, new PlayNoMistakesWriteDialogClickListener(activity, 1));
        builder.show();
    }

    /**
     * Shown when the hint count is too low; Cancel only closes the dialog, and OK passes code 2 to
     * the dialog listener.
     */
    public static void showNotEnoughHints(PlayNoMistakesWrite activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle(R.string.hints_title);
        builder.setMessage(activity.getString(R.string.not_enough_hints_message));
        builder.setNegativeButton(R.string.dialog_cancel, null);
        builder.setPositiveButton(R.string.dialog_ok, new PlayNoMistakesWriteDialogClickListener(activity, 2));
        builder.show();
    }

    /**
     * Plays the rewarded video only once it has loaded; before that, or after onDestroy has
     * cleared it, a short toast appears instead.
     */
    public static void showRewardedAd(PlayNoMistakesWrite activity) {
        if (activity.rewardedAd != null && activity.rewardedAd.isReady()) {
            activity.rewardedAd.showAd();
        } else {
            Toast.makeText(activity, activity.getString(R.string.video_not_ready), Toast.LENGTH_SHORT).show();
        }
    }

    /** Answer slot n (1..30). */
    private TextView slot(int n) {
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
            // Callers must pass 1..30; any other n gives null, and the caller's next call on it
            // would throw.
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
            // Any n outside 1..21 gives null.
            default: return null;
        }
    }

    /** The letter button (1..21) whose letter fills slot n, 0 when the slot is empty. */
    private int slotState(int n) {
        switch (n) {
            case 1: return slotState1;
            case 2: return slotState2;
            case 3: return slotState3;
            case 4: return slotState4;
            case 5: return slotState5;
            case 6: return slotState6;
            case 7: return slotState7;
            case 8: return slotState8;
            case 9: return slotState9;
            case 10: return slotState10;
            case 11: return slotState11;
            case 12: return slotState12;
            case 13: return slotState13;
            case 14: return slotState14;
            case 15: return slotState15;
            case 16: return slotState16;
            case 17: return slotState17;
            case 18: return slotState18;
            case 19: return slotState19;
            case 20: return slotState20;
            case 21: return slotState21;
            case 22: return slotState22;
            case 23: return slotState23;
            case 24: return slotState24;
            case 25: return slotState25;
            case 26: return slotState26;
            case 27: return slotState27;
            case 28: return slotState28;
            case 29: return slotState29;
            case 30: return slotState30;
            // Any n outside 1..30 reads as an empty slot.
            default: return 0;
        }
    }

    /**
     * Records which button (1..21) fills slot n, or 0 to empty it; n outside 1..30 is ignored.
     */
    private void setSlotState(int n, int button) {
        switch (n) {
            case 1: slotState1 = button; break;
            case 2: slotState2 = button; break;
            case 3: slotState3 = button; break;
            case 4: slotState4 = button; break;
            case 5: slotState5 = button; break;
            case 6: slotState6 = button; break;
            case 7: slotState7 = button; break;
            case 8: slotState8 = button; break;
            case 9: slotState9 = button; break;
            case 10: slotState10 = button; break;
            case 11: slotState11 = button; break;
            case 12: slotState12 = button; break;
            case 13: slotState13 = button; break;
            case 14: slotState14 = button; break;
            case 15: slotState15 = button; break;
            case 16: slotState16 = button; break;
            case 17: slotState17 = button; break;
            case 18: slotState18 = button; break;
            case 19: slotState19 = button; break;
            case 20: slotState20 = button; break;
            case 21: slotState21 = button; break;
            case 22: slotState22 = button; break;
            case 23: slotState23 = button; break;
            case 24: slotState24 = button; break;
            case 25: slotState25 = button; break;
            case 26: slotState26 = button; break;
            case 27: slotState27 = button; break;
            case 28: slotState28 = button; break;
            case 29: slotState29 = button; break;
            case 30: slotState30 = button; break;
            default: break;
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back only asks; OK ends the round and shows the result (dialog action 0).
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setTitle(R.string.quit_round_title);
            builder.setMessage(getString(R.string.quit_round_message));
            builder.setNegativeButton(R.string.dialog_cancel, null);
            builder.setPositiveButton(R.string.dialog_ok, new PlayNoMistakesWriteDialogClickListener(this, 0));
            builder.show();
            // Returning true consumes Back, so the activity only closes through the dialog's OK.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * This also runs right after onCreate, so on first start the label is set twice.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // A hint count changed elsewhere (GetHints, a video) shows on return.
        hints = prefs.getInt("hints", defaultHints);
        hintsText.setText("" + hints);
    }

    @Override
    public final void onDestroy() {
        // The banner and interstitial exist only when "showAds" was on, hence the null checks.
        if (bannerAd != null) bannerAd.destroy();
        if (interstitialAd != null) interstitialAd.destroy();
        if (rewardedAd != null) {
            rewardedAd.destroy();
            // Setting the field to null makes showRewardedAd show its toast instead.
            rewardedAd = null;
        }
        if (soundPlayer != null) {
            soundPlayer.release();
            // A released player cannot be started again; the null makes checkAnswer skip it.
            soundPlayer = null;
        }
        super.onDestroy();
    }
}
