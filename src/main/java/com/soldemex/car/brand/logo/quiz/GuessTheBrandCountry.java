/*
 * Runs one round of a four-choice quiz as an Android activity: each of 50 brands appears once, in
 * random order, with its logo and name, and the player picks its country from four buttons.
 * onCreate reads hints, sound and vibration switches and play times from shared preferences, then
 * builds five parallel lists in one brand order. It shuffles them together and calls loadQuestion,
 * which fills the buttons from the entry at questionIndex. A tap goes to onAnswerSelected, which
 * scores it, marks the buttons and starts an AnswerTimer. State lives in public fields, and the
 * activity itself is handed to each click listener, dialog listener, ad listener and timer.
 */
package com.soldemex.car.brand.logo.quiz;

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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;

import app.hints.HintPurchaseCallback;
import app.quiz.listeners.AnswerTimer;
import app.quiz.listeners.BannerAdListener;
import app.quiz.listeners.GuessTheBrandCountryClickListener;
import app.quiz.listeners.GuessTheBrandCountryViewClickListener;
import app.quiz.listeners.RewardedAdRetryListener;
import android.app.AlertDialog;

import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Brand country game: every brand once, in random order, shown by name and logo with four
 * countries, one of them the brand's country of origin.
 */
public class GuessTheBrandCountry extends AppCompatActivity {
    /**
     * Hint count used when none has been stored yet.
     */
    public final int defaultHints = 20;
    /**
     * Private-mode preferences that hold the hint balance, the switches, the play times and the
     * ads flag; read in onCreate and again in onResume.
     */
    public SharedPreferences prefs;
    /**
     * Hint balance shown in hintsLabel: the stored value, or defaultHints when none is stored,
     * reread on every resume.
     */
    public int hints;
    /**
     * Stored count of spent hints, 0 when absent; not changed anywhere in this class.
     */
    public int hintsUsed;
    /**
     * Both switches default to on when nothing is stored; they gate the sound and the buzz in
     * onAnswerSelected.
     */
    public boolean soundOn;
    public boolean vibrationOn;
    /**
     * Taken as is from the starting intent's "league" extra; getStringExtra gives null when the
     * intent has no such extra.
     */
    public String league;

    /**
     * The four answer buttons; optionButton maps slot numbers 0..3 to them in this order.
     */
    public Button option0Button;
    public Button option1Button;
    public Button option2Button;
    public Button option3Button;
    public ImageView logoImage;
    public TextView progressText;
    public TextView hintsLabel;

    public TextView brandName;

    // Entry i of questionList (the brand name), countries, logoIds, links and titles describes the
    // same brand.
    public ArrayList<String> questionList;
    public ArrayList<String> countries;
    public ArrayList<Integer> logoIds;
    public ArrayList<String> links;
    public ArrayList<String> titles;
    /**
     * Index into the five shuffled lists of the brand on screen; loadQuestion and the progress
     * text both read it.
     */
    public int questionIndex = 0;
    /**
     * Button slots 0..3 of the right answer and of the wrong answers the 2-hint help hides first
     * and second.
     */
    public int correctIndex;
    public int firstSlot;
    public int secondSlot;
    public int tapCount = 0;
    /**
     * Right answers so far this round; only onAnswerSelected raises it.
     */
    public int correctAnswers = 0;
    /**
     * True while the current question still takes a tap. onAnswerSelected clears it on the first
     * tap, and nothing in this class sets it back.
     */
    public boolean canAnswer = true;
    /**
     * Draws the wrong answers and the button slots in loadQuestion. It must exist before the first
     * loadQuestion call, or that call fails on a null field.
     */
    public Random random;

    public MediaPlayer mediaPlayer;
    public Vibrator vibrator;
    /**
     * Wall-clock milliseconds taken as the last step of onCreate; 0 until then.
     */
    public long startTime = 0;
    /**
     * Total play time in ms for this mode, read from preferences with 0 when absent.
     */
    public long totalPlayTime;
    public long bestTime;
    public Intent resultIntent;
    public Dialog hintsDialog;

    public MaxAdView adView;
    public MaxInterstitialAd interstitialAd;
    public MaxRewardedAd rewardedAd;
    public int retryAttempt = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_guess_the_brand_country);

        option0Button = findViewById(R.id.answerButton1);
        option1Button = findViewById(R.id.answerButton2);
        option2Button = findViewById(R.id.answerButton3);
        option3Button = findViewById(R.id.answerButton4);
        logoImage = findViewById(R.id.logoImage);
        progressText = findViewById(R.id.progressText);
        hintsLabel = findViewById(R.id.hintsCount);
        brandName = findViewById(R.id.brandName);
        TextView hintMenu = findViewById(R.id.hintMenu);
        TextView musicIcon = findViewById(R.id.musicIcon);

        league = getIntent().getStringExtra("league");
        prefs = getSharedPreferences("gfrghtd", MODE_PRIVATE);
        hints = prefs.getInt("hints", defaultHints);
        // The int is turned into text first, because setText with a bare int would treat it as a
        // string resource id.
        hintsLabel.setText("" + hints);
        hintsUsed = prefs.getInt("hintsUsed", 0);
        soundOn = prefs.getBoolean("isSoundOn", true);
        vibrationOn = prefs.getBoolean("isVibrationOn", true);
        totalPlayTime = prefs.getLong("playCountryBrandTime", 0);
        // With no best time stored, any finished run is faster than this.
        bestTime = prefs.getLong("countryBrandBestTime", 1000000000);
        // MediaPlayer.create returns null when the sound can't be prepared, so every later use
        // checks for null.
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.correct);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // All five lists are filled in the same brand order. Entry i of each must describe the
        // same brand, so adding or removing a brand needs a matching line, in the same place, in
        // all five lists.
        questionList = new ArrayList<>();
        countries = new ArrayList<>();
        logoIds = new ArrayList<>();
        links = new ArrayList<>();
        titles = new ArrayList<>();
        questionList.add("Abarth");
        questionList.add("Alfa Romeo");
        questionList.add("Aston Martin");
        questionList.add("Audi");
        questionList.add("Bentley");
        questionList.add("BMW");
        questionList.add("Bugatti");
        questionList.add("Cadillac");
        questionList.add("Chevrolet");
        questionList.add("Citroen");
        questionList.add("Dacia");
        questionList.add("Dodge");
        questionList.add("Ferrari");
        questionList.add("Fiat");
        questionList.add("GMC");
        questionList.add("Honda");
        questionList.add("Hyundai");
        questionList.add("Jaguar");
        questionList.add("Jeep");
        questionList.add("Kia");
        questionList.add("Lamborghini");
        questionList.add("Land Rover");
        questionList.add("Lexus");
        questionList.add("Maserati");
        questionList.add("Mazda");
        questionList.add("McLaren");
        questionList.add("Mercedes");
        questionList.add("Mini");
        questionList.add("Mitsubishi");
        questionList.add("Nissan");
        questionList.add("Opel");
        questionList.add("Peugeot");
        questionList.add("Porsche");
        questionList.add("Renault");
        questionList.add("Rolls Royce");
        questionList.add("Ford");
        questionList.add("Seat");
        questionList.add("Skoda");
        questionList.add("Subaru");
        questionList.add("Suzuki");
        questionList.add("Tesla");
        questionList.add("Toyota");
        questionList.add("Volkswagen");
        questionList.add("Volvo");
        questionList.add("Lancia");
        questionList.add("Saab");
        questionList.add("Koenigsegg");
        questionList.add("Infiniti");
        questionList.add("Lotus");
        questionList.add("Chrysler");
        // Countries in brand order: entry 0 (Abarth) is Italy and entry 49 (Chrysler) is United
        // States. These strings are both the right answer and the pool that wrong answers are
        // drawn from.
        countries.add("Italy");
        countries.add("Italy");
        countries.add("United Kingdom");
        countries.add("Germany");
        countries.add("United Kingdom");
        countries.add("Germany");
        countries.add("France");
        countries.add("United States");
        countries.add("United States");
        countries.add("France");
        countries.add("Romania");
        countries.add("United States");
        countries.add("Italy");
        countries.add("Italy");
        countries.add("United States");
        countries.add("Japan");
        countries.add("South Korea");
        countries.add("United Kingdom");
        countries.add("United States");
        countries.add("South Korea");
        countries.add("Italy");
        countries.add("United Kingdom");
        countries.add("Japan");
        countries.add("Italy");
        countries.add("Japan");
        countries.add("United Kingdom");
        countries.add("Germany");
        countries.add("United Kingdom");
        countries.add("Japan");
        countries.add("Japan");
        countries.add("Germany");
        countries.add("France");
        countries.add("Germany");
        countries.add("France");
        countries.add("United Kingdom");
        countries.add("United States");
        countries.add("Spain");
        countries.add("Czech Republic");
        countries.add("Japan");
        countries.add("Japan");
        countries.add("United States");
        countries.add("Japan");
        countries.add("Germany");
        countries.add("Sweden");
        countries.add("Italy");
        countries.add("Sweden");
        countries.add("Sweden");
        countries.add("Japan");
        countries.add("United Kingdom");
        countries.add("United States");
        // Logo drawables in the same brand order; loadQuestion shows the one at questionIndex.
        logoIds.add(R.drawable.logo_abarth);
        logoIds.add(R.drawable.logo_alfaromeo);
        logoIds.add(R.drawable.logo_astonmartin);
        logoIds.add(R.drawable.logo_audi);
        logoIds.add(R.drawable.logo_bentley);
        logoIds.add(R.drawable.logo_bmw);
        logoIds.add(R.drawable.logo_bugatti);
        logoIds.add(R.drawable.logo_cadillac);
        logoIds.add(R.drawable.logo_chevrolet);
        logoIds.add(R.drawable.logo_citroen);
        logoIds.add(R.drawable.logo_dacia);
        logoIds.add(R.drawable.logo_dodge);
        logoIds.add(R.drawable.logo_ferrari);
        logoIds.add(R.drawable.logo_fiat);
        logoIds.add(R.drawable.logo_gmc);
        logoIds.add(R.drawable.logo_honda);
        logoIds.add(R.drawable.logo_hyundai);
        logoIds.add(R.drawable.logo_jaguar);
        logoIds.add(R.drawable.logo_jeep);
        logoIds.add(R.drawable.logo_kia);
        logoIds.add(R.drawable.logo_lamborghini);
        logoIds.add(R.drawable.logo_landrover);
        logoIds.add(R.drawable.logo_lexus);
        logoIds.add(R.drawable.logo_maserati);
        logoIds.add(R.drawable.logo_mazda);
        logoIds.add(R.drawable.logo_mclaren);
        logoIds.add(R.drawable.logo_mercedes);
        logoIds.add(R.drawable.logo_mini);
        logoIds.add(R.drawable.logo_mitsubishi);
        logoIds.add(R.drawable.logo_nissan);
        logoIds.add(R.drawable.logo_opel);
        logoIds.add(R.drawable.logo_peugeot);
        logoIds.add(R.drawable.logo_porsche);
        logoIds.add(R.drawable.logo_renault);
        logoIds.add(R.drawable.logo_rollsroyce);
        logoIds.add(R.drawable.logo_ford);
        logoIds.add(R.drawable.logo_seat);
        logoIds.add(R.drawable.logo_skoda);
        logoIds.add(R.drawable.logo_subaru);
        logoIds.add(R.drawable.logo_suzuki);
        logoIds.add(R.drawable.logo_tesla);
        logoIds.add(R.drawable.logo_toyota);
        logoIds.add(R.drawable.logo_volkswagen);
        logoIds.add(R.drawable.logo_volvo);
        logoIds.add(R.drawable.logo_lancia);
        logoIds.add(R.drawable.logo_saab);
        logoIds.add(R.drawable.logo_koenigsegg);
        logoIds.add(R.drawable.logo_infiniti);
        logoIds.add(R.drawable.logo_lotus);
        logoIds.add(R.drawable.logo_chrysler);
        // Article address for each brand, in the same order.
        links.add("https://en.wikipedia.org/wiki/Abarth");
        links.add("https://en.wikipedia.org/wiki/Alfa_Romeo");
        links.add("https://en.wikipedia.org/wiki/Aston_Martin");
        links.add("https://en.wikipedia.org/wiki/Audi");
        links.add("https://en.wikipedia.org/wiki/Bentley");
        links.add("https://en.wikipedia.org/wiki/BMW");
        links.add("https://en.wikipedia.org/wiki/Bugatti_Automobiles");
        links.add("https://en.wikipedia.org/wiki/Cadillac");
        links.add("https://en.wikipedia.org/wiki/Chevrolet");
        links.add("https://en.wikipedia.org/wiki/Citroën");
        links.add("https://en.wikipedia.org/wiki/Automobile_Dacia");
        links.add("https://en.wikipedia.org/wiki/Dodge");
        links.add("https://en.wikipedia.org/wiki/Ferrari");
        links.add("https://en.wikipedia.org/wiki/Fiat_Automobiles");
        links.add("https://en.wikipedia.org/wiki/GMC_(automobile)");
        links.add("https://en.wikipedia.org/wiki/Honda");
        links.add("https://en.wikipedia.org/wiki/Hyundai_Motor_Company");
        links.add("https://en.wikipedia.org/wiki/Jaguar_Cars");
        links.add("https://en.wikipedia.org/wiki/Jeep");
        links.add("https://en.wikipedia.org/wiki/Kia");
        links.add("https://en.wikipedia.org/wiki/Lamborghini");
        links.add("https://en.wikipedia.org/wiki/Land_Rover");
        links.add("https://en.wikipedia.org/wiki/Lexus");
        links.add("https://en.wikipedia.org/wiki/Maserati");
        links.add("https://en.wikipedia.org/wiki/Mazda");
        links.add("https://en.wikipedia.org/wiki/McLaren_Automotive");
        links.add("https://en.wikipedia.org/wiki/Mercedes-Benz");
        links.add("https://en.wikipedia.org/wiki/Mini_(marque)");
        links.add("https://en.wikipedia.org/wiki/Mitsubishi_Motors");
        links.add("https://en.wikipedia.org/wiki/Nissan");
        links.add("https://en.wikipedia.org/wiki/Opel");
        links.add("https://en.wikipedia.org/wiki/Peugeot");
        links.add("https://en.wikipedia.org/wiki/Porsche");
        links.add("https://en.wikipedia.org/wiki/Renault");
        links.add("https://en.wikipedia.org/wiki/Rolls-Royce_Motor_Cars");
        links.add("https://en.wikipedia.org/wiki/Ford_Motor_Company");
        links.add("https://en.wikipedia.org/wiki/SEAT");
        links.add("https://en.wikipedia.org/wiki/Škoda_Auto");
        links.add("https://en.wikipedia.org/wiki/Subaru");
        links.add("https://en.wikipedia.org/wiki/Suzuki");
        links.add("https://en.wikipedia.org/wiki/Tesla,_Inc.");
        links.add("https://en.wikipedia.org/wiki/Toyota");
        links.add("https://en.wikipedia.org/wiki/Volkswagen");
        links.add("https://en.wikipedia.org/wiki/Volvo_Cars");
        links.add("https://en.wikipedia.org/wiki/Lancia");
        links.add("https://en.wikipedia.org/wiki/Saab_Automobile");
        links.add("https://en.wikipedia.org/wiki/Koenigsegg");
        links.add("https://en.wikipedia.org/wiki/Infiniti");
        links.add("https://en.wikipedia.org/wiki/Lotus_Cars");
        links.add("https://en.wikipedia.org/wiki/Chrysler");
        // Display title for each brand, in the same order; it can differ from the short name in
        // questionList, for example Fiat against Fiat Automobiles.
        titles.add("Abarth");
        titles.add("Alfa Romeo");
        titles.add("Aston Martin");
        titles.add("Audi");
        titles.add("Bentley");
        titles.add("BMW");
        titles.add("Bugatti Automobiles");
        titles.add("Cadillac");
        titles.add("Chevrolet");
        titles.add("Citroën");
        titles.add("Automobile Dacia");
        titles.add("Dodge");
        titles.add("Ferrari");
        titles.add("Fiat Automobiles");
        titles.add("GMC (automobile)");
        titles.add("Honda");
        titles.add("Hyundai Motor Company");
        titles.add("Jaguar Cars");
        titles.add("Jeep");
        titles.add("Kia");
        titles.add("Lamborghini");
        titles.add("Land Rover");
        titles.add("Lexus");
        titles.add("Maserati");
        titles.add("Mazda");
        titles.add("McLaren Automotive");
        titles.add("Mercedes-Benz");
        titles.add("Mini (marque)");
        titles.add("Mitsubishi Motors");
        titles.add("Nissan");
        titles.add("Opel");
        titles.add("Peugeot");
        titles.add("Porsche");
        titles.add("Renault");
        titles.add("Rolls-Royce Motor Cars");
        titles.add("Ford Motor Company");
        titles.add("SEAT");
        titles.add("Škoda Auto");
        titles.add("Subaru");
        titles.add("Suzuki");
        titles.add("Tesla, Inc.");
        titles.add("Toyota");
        titles.add("Volkswagen");
        titles.add("Volvo Cars");
        titles.add("Lancia");
        titles.add("Saab Automobile");
        titles.add("Koenigsegg");
        titles.add("Infiniti");
        titles.add("Lotus Cars");
        titles.add("Chrysler");

        // Fisher-Yates shuffle with the same swaps on all five lists, so they stay aligned.
        Random shuffle = ThreadLocalRandom.current();
        for (int i = questionList.size() - 1; i > 0; i--) {
            // index falls in 0..i, so each position, from the end backwards, is filled from the
            // part of the list not yet fixed.
            int index = shuffle.nextInt(i + 1);
            // List.set returns the element it replaced, so each line swaps positions i and index
            // in one statement. With i = 49 and index = 7, entry 7 moves to 49 and the old entry
            // 49 moves to 7. When index equals i the list is left as it was.
            questionList.set(index, questionList.set(i, questionList.get(index)));
            countries.set(index, countries.set(i, countries.get(index)));
            logoIds.set(index, logoIds.set(i, logoIds.get(index)));
            links.set(index, links.set(i, links.get(index)));
            titles.set(index, titles.set(i, titles.get(index)));
        }
        // Created after the shuffle and before loadQuestion, which depends on it.
        random = new Random();
        // Shows "1 / 50" for the first brand, since questionIndex is still 0.
        progressText.setText((questionIndex + 1) + " / " + questionList.size());
        loadQuestion();

        // Each answer button's listener gets the same number that optionButton uses for that
        // button, 0 to 3.
        option0Button.setOnClickListener(new GuessTheBrandCountryViewClickListener(this, 0));
        option1Button.setOnClickListener(new GuessTheBrandCountryViewClickListener(this, 1));
        option2Button.setOnClickListener(new GuessTheBrandCountryViewClickListener(this, 2));
        option3Button.setOnClickListener(new GuessTheBrandCountryViewClickListener(this, 3));
        // The hint count, hint menu and sound icon use the same listener class with codes 4, 5 and
        // 6.
        hintsLabel.setOnClickListener(new GuessTheBrandCountryViewClickListener(this, 4));
        hintMenu.setOnClickListener(new GuessTheBrandCountryViewClickListener(this, 5));
        musicIcon.setOnClickListener(new GuessTheBrandCountryViewClickListener(this, 6));

        // Banner and interstitial only when ads are on; the rewarded ad (hints for a video) always.
        if (prefs.getBoolean("showAds", true)) {
            // The banner goes into bannerFrame through BannerAdListener. Auto refresh is switched
            // on before the first load.
            adView = new MaxAdView("YOUR_BANNER_AD_UNIT_ID", this);
            FrameLayout bannerFrame = findViewById(R.id.bannerFrame);
            adView.setListener(new BannerAdListener(this, bannerFrame));
            adView.startAutoRefresh();
            adView.loadAd();
            // The interstitial is created and loaded up front so it can be ready later; its events
            // go to HintPurchaseCallback with code 13.
            interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", this);
            interstitialAd.setListener(new HintPurchaseCallback(this, 13));
            interstitialAd.loadAd();
        }
        // The rewarded ad is set up whether or not ads are on. It is obtained with getInstance
        // rather than constructed, and its events go to RewardedAdRetryListener with code 2.
        rewardedAd = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", this);
        rewardedAd.setListener(new RewardedAdRetryListener(this, 2));
        rewardedAd.loadAd();
        // Taken last, so the time spent building lists and loading ads does not count toward the
        // round.
        startTime = System.currentTimeMillis();
    }

    /**
     * Shows the brand at questionIndex and puts its country and three other countries on the
     * buttons in random slots.
     */
    public final void loadQuestion() {
        brandName.setText(questionList.get(questionIndex));
        logoImage.setImageResource(logoIds.get(questionIndex));
        // Several brands share a country, so the wrong answers are compared by their text.
        String answer = countries.get(questionIndex);
        // Wrong answers are drawn as list indexes, so a country shared by many brands comes up
        // more often than one held by a single brand.
        int wrong1, wrong2, wrong3;
        // Each loop redraws until the text is new. The loops can end only because the list holds
        // at least four distinct countries; with fewer, the third loop would never finish.
        do {
            wrong1 = random.nextInt(countries.size());
        } while (countries.get(wrong1).equals(answer));
        do {
            wrong2 = random.nextInt(countries.size());
        } while (countries.get(wrong2).equals(answer) || countries.get(wrong2).equals(countries.get(wrong1)));
        do {
            wrong3 = random.nextInt(countries.size());
        } while (countries.get(wrong3).equals(answer) || countries.get(wrong3).equals(countries.get(wrong1))
                || countries.get(wrong3).equals(countries.get(wrong2)));
        // The right answer lands on a random slot from 0 to 3.
        correctIndex = random.nextInt(4);
        // firstSlot and secondSlot are drawn to be different from correctIndex and from each
        // other, which leaves exactly one slot free for wrong3.
        do {
            firstSlot = random.nextInt(4);
        } while (firstSlot == correctIndex);
        do {
            secondSlot = random.nextInt(4);
        } while (secondSlot == correctIndex || secondSlot == firstSlot);
        optionButton(correctIndex).setText(answer);
        optionButton(firstSlot).setText(countries.get(wrong1));
        optionButton(secondSlot).setText(countries.get(wrong2));
        // The four slots add up to 0+1+2+3 = 6, so the one left is 6 minus the other three.
        optionButton(6 - correctIndex - firstSlot - secondSlot).setText(countries.get(wrong3));
    }

    /**
     * Any slot other than 0, 1 or 2, including out-of-range values, maps to option3Button.
     */
    private Button optionButton(int slot) {
        if (slot == 0) {
            return option0Button;
        } else if (slot == 1) {
            return option1Button;
        } else if (slot == 2) {
            return option2Button;
        }
        return option3Button;
    }

    /**
     * A tap on answer slot 0..3: counts it, marks the tapped and the right button, and starts the
     * timer that shows the next question or ends the run.
     */
    public final void onAnswerSelected(int slot) {
        // Only the first tap on a question passes this check, so a quick second tap can't score
        // twice or restart the timer.
        if (canAnswer) {
            canAnswer = false;
            // Buttons hidden by the 2-hint help come back for the marking.
            option0Button.setVisibility(View.VISIBLE);
            option1Button.setVisibility(View.VISIBLE);
            option2Button.setVisibility(View.VISIBLE);
            option3Button.setVisibility(View.VISIBLE);
            // tapCount starts again from 0 once a question has been answered.
            tapCount = 0;
            // The same sound plays for right and wrong answers. mediaPlayer can be null if create
            // failed or onDestroy has released it.
            if (soundOn && mediaPlayer != null) {
                mediaPlayer.start();
            }
            // A point is scored only when the tapped slot is correctIndex.
            if (slot == correctIndex) {
                correctAnswers++;
            } else {
                if (vibrationOn) {
                    // A 300 ms buzz at the device's default strength, only after a wrong answer.
                    vibrator.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE));
                }
                // Only the wrongly tapped button turns red; the other buttons keep their look.
                optionButton(slot).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_wrong, null));
                // The logo jumps 20 px to the left and bounces back to 0 over 650 ms.
                ObjectAnimator shake = ObjectAnimator.ofFloat(logoImage, "translationX", -20f, 0f);
                shake.setDuration(650);
                shake.setInterpolator(new BounceInterpolator());
                shake.start();
            }
            // The right button is marked on both outcomes, so after a miss the player still sees
            // the answer.
            optionButton(correctIndex).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_correct, null));
            // The timer starts only after the marking, so the marks stay on screen for the pause.
            new AnswerTimer(this, 2).start();
        }
    }

    /**
     * The answer the hint dialogs give (ActionClickListener 3/4).
     */
    public final void onAnswerChosen(int slot) {
        // Goes through onAnswerSelected, so answers given from a hint dialog pass the same
        // canAnswer check and the same scoring.
        onAnswerSelected(slot);
    }

    /**
     * Offers a video for free hints; yes shows the rewarded ad.
     */
    public static void showFreeHintsDialog(GuessTheBrandCountry activity) {
        // "No" has a null listener, so it only dismisses the dialog; "yes" goes to
        // GuessTheBrandCountryClickListener with code 1.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle(R.string.free_hint_title);
        builder.setMessage(activity.getString(R.string.free_hint_message));
        builder.setNegativeButton(R.string.dialog_no, null);
        builder.setPositiveButton(R.string.dialog_yes, new GuessTheBrandCountryClickListener(activity, 1));
        builder.show();
    }

    /**
     * Too few hints for the chosen help; OK leads on to the video offer.
     */
    public static void showOutOfHintsDialog(GuessTheBrandCountry activity) {
        // Cancel only dismisses; OK goes to the same listener class with code 2.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle(R.string.hints_title);
        builder.setMessage(activity.getString(R.string.not_enough_hints_message));
        builder.setNegativeButton(R.string.dialog_cancel, null);
        builder.setPositiveButton(R.string.dialog_ok, new GuessTheBrandCountryClickListener(activity, 2));
        builder.show();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back asks first; OK ends the run and shows the result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back never leaves directly. Returning true consumes the key, so the activity stays
            // open unless the dialog's OK acts.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setTitle(R.string.quit_round_title);
            builder.setMessage(getString(R.string.quit_round_message));
            builder.setNegativeButton(R.string.dialog_cancel, null);
            builder.setPositiveButton(R.string.dialog_ok, new GuessTheBrandCountryClickListener(this, 0));
            builder.show();
            return true;
        }
        // Every other key keeps its default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Hints bought or earned on another screen show on return.
        hints = prefs.getInt("hints", defaultHints);
        hintsLabel.setText("" + hints);
    }

    @Override
    public final void onDestroy() {
        // adView and interstitialAd stay null when showAds was false, hence the checks.
        if (adView != null) {
            adView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (rewardedAd != null) {
            rewardedAd.destroy();
            // Cleared after destroy, so a second pass through this method skips it.
            rewardedAd = null;
        }
        // Released and nulled, so it is never released twice and later null checks skip it.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
