/*
 * Runs one multiple-choice quiz screen: each question shows a brand name, and four buttons offer
 * model names, one of which is paired with that brand. Two parallel lists hold the pairs and are
 * shuffled together, after which nextQuestion fills the question view and the buttons for the
 * entry at currentIndex. Taps reach selectOption through listener objects that get this activity
 * and read its public fields; selectOption scores the answer, marks the buttons and starts an
 * AnswerTimer. Hint count, sound, vibration, time and ad settings come from one SharedPreferences
 * file, and the ad objects and the media player created in onCreate are released in onDestroy.
 */
package com.soldemex.car.brand.logo.quiz;

import app.hints.HintPurchaseCallback;

import app.quiz.listeners.AnswerTimer;
import app.quiz.listeners.PlayCarBannerAdListener;
import app.quiz.listeners.RewardedAdRetryListener;
import app.quiz.listeners.PlayCarModelDialogListener;
import app.quiz.listeners.PlayCarModelClickListener;

import app.quiz.util.ProgressFormatter;

import android.app.AlertDialog;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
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

import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public class PlayCarModel extends AppCompatActivity
{
    /**
     * Parallel to brandNames below: entry i of modelNames is the answer for the question
     * brandNames[i], so both lists must keep the same length and must always be reordered
     * together.
     */
    public ArrayList<String> modelNames;
    public ArrayList<String> brandNames;

    public Button optionA;
    public Button optionB;
    public Button optionC;
    public Button optionD;

    public ImageView backView;
    public ImageView logoView;

    public TextView questionView;
    public TextView progressView;
    public TextView hintsView;

    /**
     * Button slot (0 = A, 1 = B, 2 = C, 3 = D) showing the right answer for the current question;
     * selectOption compares the tapped slot against it. decoyChoice1 and decoyChoice2 record the
     * slots of the first two decoys in the same way.
     */
    public int correctChoice;
    public int decoyChoice1;
    public int decoyChoice2;

    /**
     * Index into both lists for the question on screen; it starts at 0, so the first question is
     * whatever pair the shuffle in onCreate left at the front.
     */
    public int currentIndex = 0;
    public int correctAnswers = 0;

    /**
     * Indexes into modelNames whose names fill the three wrong buttons; nextQuestion redraws them
     * for every question so that they differ from currentIndex and from each other.
     */
    public int decoyIndex1;
    public int decoyIndex2;
    public int decoyIndex3;

    /**
     * Used only by nextQuestion. It is assigned in onCreate after the shuffle, which uses a
     * separate local generator.
     */
    public Random random;

    public boolean soundOn;
    public boolean vibrationOn;



    public SharedPreferences sharedPreferences;

    /**
     * Gate that lets only the first tap on a question count; selectOption clears it at once, and
     * this class never sets it back.
     */
    public Boolean canAnswer = true;

    public MediaPlayer mediaPlayer;

    public String league;

    public int hints;
    public int hintsUsed;
    /**
     * Hint count used when the preferences hold no "hints" value yet, both on first launch in
     * onCreate and in onResume.
     */
    public final int defaultHints = 20;

    public Vibrator vibrator;

    /**
     * Wall-clock start of the round in milliseconds, set at the end of onCreate.
     */
    public long startTime = 0;
    public long playTime;
    public long bestTime;

    public Intent resultIntent;
    public AlertDialog optionsDialog;



    public MaxRewardedAd rewardedAd;
    public MaxInterstitialAd interstitialAd;
    public int interstitialRetryAttempt;
    public int retryAttempt;
    public MaxAdView mBannerAdView;


    /**
     * Reset to 0 on every answer in selectOption, at the same moment all four buttons are made
     * visible again.
     */
    public int removeHintCount = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play_car_model_view);

        // findViewById only runs after setContentView has inflated the layout, because before that
        // it would return null for every id.
        optionA = findViewById(R.id.optionA);
        optionB = findViewById(R.id.optionB);
        optionC = findViewById(R.id.optionC);
        optionD = findViewById(R.id.optionD);

        questionView = findViewById(R.id.question);
        progressView = findViewById(R.id.progress);

        backView = findViewById(R.id.back);
        logoView = findViewById(R.id.logo);

        hintsView = findViewById(R.id.hints);

        Intent intent = getIntent();

        League:
        {
            league = intent.getStringExtra("league");
        }

        Shared_Prefs:
        {
            // All saved settings are read once from this file here; only the hint count is read
            // again, in onResume.
            sharedPreferences = getSharedPreferences("gfrghtd", MODE_PRIVATE);

            hints = sharedPreferences.getInt("hints", defaultHints);
            HintTextFormatter.appendAndShow(new StringBuilder(""), hints, hintsView);

            hintsUsed = sharedPreferences.getInt("hintsUsed", 0);

            soundOn = sharedPreferences.getBoolean("isSoundOn", true);
            vibrationOn = sharedPreferences.getBoolean("isVibrationOn", true);

            playTime = sharedPreferences.getLong("playCarModelTime", 0);
            // When no best time has been stored, it starts at 1000000000 ms.
            bestTime = sharedPreferences.getLong("carModelBestTime", 1000000000);
        }

        Media_Player:
        {
            // A single player is created once and reused for every answer sound, and onDestroy
            // releases it; selectOption checks it for null before each start.
            mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.correct);
        }

        //Vibration
        {
            // Looked up once; selectOption uses it only when vibrationOn is true.
            vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
        }

        modelNames = new ArrayList<>();

        // The order of this list matters: the nth brand added here is paired with the nth model
        // added to modelNames below, and both lists get 136 entries.
        brandNames = new ArrayList<>();
        brandNames.add("BMW");
        brandNames.add("Ferrari");
        brandNames.add("Abarth");
        brandNames.add("Alfa Romeo");
        brandNames.add("Porsche");
        brandNames.add("Audi");
        brandNames.add("Cadillac");
        brandNames.add("Volkswagen");
        brandNames.add("Suzuki");
        brandNames.add("Dacia");
        brandNames.add("Fiat");
        brandNames.add("Citroen");
        brandNames.add("Honda");
        brandNames.add("Jeep");
        brandNames.add("Mercedes");
        brandNames.add("Dodge");
        brandNames.add("Chevrolet");
        brandNames.add("Hyundai");
        brandNames.add("Jaguar");
        brandNames.add("Bentley");
        brandNames.add("Bugatti");
        brandNames.add("Renault");
        brandNames.add("Rolls Royce");
        brandNames.add("GMC");
        brandNames.add("Corvette");
        brandNames.add("Opel");
        brandNames.add("Peugeot");
        brandNames.add("Lotus");
        brandNames.add("Maserati");
        brandNames.add("Buick");
        brandNames.add("DS");
        brandNames.add("Ford");
        brandNames.add("Lexus");
        brandNames.add("Lada");
        brandNames.add("Mazda");
        brandNames.add("Mclaren");
        brandNames.add("Mazzanti");
        brandNames.add("Land Rover");
        brandNames.add("Lancia");
        brandNames.add("Isuzu");
        brandNames.add("Mitsubishi");
        brandNames.add("Mini");
        brandNames.add("MG");
        brandNames.add("Nissan");
        brandNames.add("Pagani");
        brandNames.add("Saab");
        brandNames.add("Toyota");
        brandNames.add("Tesla");
        brandNames.add("Volvo");
        brandNames.add("Subaru");
        brandNames.add("Tata Motors");
        brandNames.add("Seat");
        brandNames.add("Skoda");
        brandNames.add("Rimac");
        brandNames.add("Geely");
        brandNames.add("Caterham");
        brandNames.add("Koenigsegg");
        brandNames.add("Kia");
        brandNames.add("Gumpert");
        brandNames.add("Infiniti");
        brandNames.add("Mercury");
        brandNames.add("Pegaso");
        brandNames.add("Perodua");
        brandNames.add("Proton");
        brandNames.add("Ac Cars");
        brandNames.add("Aston Martin");
        brandNames.add("Changan");
        brandNames.add("Fisker");
        brandNames.add("Great Wall");
        brandNames.add("Acura");
        brandNames.add("Aixam");
        brandNames.add("Alpine");
        brandNames.add("Amc");
        brandNames.add("Bac");
        brandNames.add("Baojun");
        brandNames.add("Borgward");
        brandNames.add("Caparo");
        brandNames.add("Force");
        brandNames.add("Daewoo");
        brandNames.add("Daihatsu");
        brandNames.add("Eagle");
        brandNames.add("Elva");
        brandNames.add("Arash");
        brandNames.add("Ariel");
        brandNames.add("Artega");
        brandNames.add("Ascari");
        brandNames.add("Faw");
        brandNames.add("Qardner Douglas");
        brandNames.add("Ginetta");
        brandNames.add("Gonow");
        brandNames.add("Hafei");
        brandNames.add("Haima");
        brandNames.add("Hawtai");
        brandNames.add("Hindustan Motors");
        brandNames.add("Holden");
        brandNames.add("Horch");
        brandNames.add("Isdera");
        brandNames.add("Jac");
        brandNames.add("Jba");
        brandNames.add("Jmc");
        brandNames.add("Landwind");
        brandNames.add("Laraki");
        brandNames.add("Lifan");
        brandNames.add("Lister");
        brandNames.add("Luxgen");
        brandNames.add("Mastretta");
        brandNames.add("Maxus");
        brandNames.add("Melkus");
        brandNames.add("Mosler");
        brandNames.add("Noble");
        brandNames.add("Panoz");
        brandNames.add("Plymouth");
        brandNames.add("Pontiac");
        brandNames.add("Radical");
        brandNames.add("Rambler");
        brandNames.add("Rezvani");
        brandNames.add("Roewe");
        brandNames.add("Rover");
        brandNames.add("Saipa");
        brandNames.add("Saleen");
        brandNames.add("Saturn");
        brandNames.add("Scion");
        brandNames.add("Smart");
        brandNames.add("Spyker");
        brandNames.add("Ssangyong");
        brandNames.add("Ssc");
        brandNames.add("Tauro");
        brandNames.add("Trion");
        brandNames.add("Vauxhall");
        brandNames.add("Vector");
        brandNames.add("Vencer");
        brandNames.add("Venturi");
        brandNames.add("Venucia");
        brandNames.add("Zaz");
        brandNames.add("Zenos");
        brandNames.add("Zenvo");

        // Added in exactly the same order as brandNames, so a model's position is what links it to
        // its brand. Inserting or removing one entry here without the matching brand shifts every
        // later pair.
        modelNames.add("Z4 (G29)");
        modelNames.add("SF90 Spider");
        modelNames.add("124 Spider");
        modelNames.add("Giulia");
        modelNames.add("Cayenne");
        modelNames.add("RS 6");
        modelNames.add("ESCALADE");
        modelNames.add("Passat");
        modelNames.add("Vitara");
        modelNames.add("Sandero");
        modelNames.add("Panda");
        modelNames.add("C4 Cactus");
        modelNames.add("Civic");
        modelNames.add("Wrangler");
        modelNames.add("AMG GT");
        modelNames.add("Challenger");
        modelNames.add("Spark");
        modelNames.add("i20");
        modelNames.add("F-Type");
        modelNames.add("Continental GT");
        modelNames.add("Veyron");
        modelNames.add("Talisman");
        modelNames.add("Phantom");
        modelNames.add("Acadia");
        modelNames.add("C8");
        modelNames.add("Astra");
        modelNames.add("208");
        modelNames.add("Europa S");
        modelNames.add("GranTurismo");
        modelNames.add("Verano");
        modelNames.add("E-Tense");
        modelNames.add("Fiesta");
        modelNames.add("ES");
        modelNames.add("Vesta");
        modelNames.add("CX-3");
        modelNames.add("Senna");
        modelNames.add("Evantra");
        modelNames.add("Defender");
        modelNames.add("Musa");
        modelNames.add("D-Max");
        modelNames.add("Pajero");
        modelNames.add("Clubman");
        modelNames.add("Hector");
        modelNames.add("Skyline");
        modelNames.add("Zonda");
        modelNames.add("Convertible");
        modelNames.add("Corolla");
        modelNames.add("Model S");
        modelNames.add("XC60");
        modelNames.add("Impreza");
        modelNames.add("Safari");
        modelNames.add("León");
        modelNames.add("Octavia");
        modelNames.add("Nevera");
        modelNames.add("Emgrand EC8");
        modelNames.add("Seven 270");
        modelNames.add("Agera");
        modelNames.add("Ceed");
        modelNames.add("Apollo Arrow");
        modelNames.add("Q50");
        modelNames.add("Monterey");
        modelNames.add("Z-102");
        modelNames.add("Bezza");
        modelNames.add("Saga");
        modelNames.add("Greyhound");
        modelNames.add("Vulcan");
        modelNames.add("CS35");
        modelNames.add("Karma");
        modelNames.add("Pegasus");
        modelNames.add("ILX");
        modelNames.add("Crossline");
        modelNames.add("Berlinette");
        modelNames.add("AMX");
        modelNames.add("Mono");
        modelNames.add("510");
        modelNames.add("BX7 TS");
        modelNames.add("T1");
        modelNames.add("Gurkha");
        modelNames.add("Lacetti J200");
        modelNames.add("Cast");
        modelNames.add("Talon");
        modelNames.add("Mk I to III");
        modelNames.add("Farbio GTS");
        modelNames.add("Atom");
        modelNames.add("Scalo");
        modelNames.add("Ecosse");
        modelNames.add("Senia");
        modelNames.add("GD Mk3");
        modelNames.add("Mark G4");
        modelNames.add("GP150");
        modelNames.add("Lobo");
        modelNames.add("S5 Young");
        modelNames.add("Shendafei");
        modelNames.add("Ambassador");
        modelNames.add("Acadia");
        modelNames.add("670");
        modelNames.add("Imperator 108i");
        modelNames.add("J5");
        modelNames.add("Falcon");
        modelNames.add("Yusheng");
        modelNames.add("X8");
        modelNames.add("Fulgura");
        modelNames.add("520");
        modelNames.add("LFT-666");
        modelNames.add("URX");
        modelNames.add("MXT");
        modelNames.add("T60");
        modelNames.add("RS 2000");
        modelNames.add("GT600");
        modelNames.add("M15");
        modelNames.add("Esperante");
        modelNames.add("Laser");
        modelNames.add("Aztek");
        modelNames.add("RXC GT3");
        modelNames.add("Hornet");
        modelNames.add("Hercules");
        modelNames.add("Whale");
        modelNames.add("Streetwise");
        modelNames.add("Shahin");
        modelNames.add("S5S Raptor");
        modelNames.add("Vue");
        modelNames.add("FR-S");
        modelNames.add("Forfour");
        modelNames.add("C8 Aileron");
        modelNames.add("Rexton");
        modelNames.add("Ultimate Aero");
        modelNames.add("V8 Spider");
        modelNames.add("Nemesis RR");
        modelNames.add("Adam");
        modelNames.add("Avtech WX-3");
        modelNames.add("Sarthe");
        modelNames.add("400 GT");
        modelNames.add("D60");
        modelNames.add("Vida");
        modelNames.add("E10S");
        modelNames.add("ST1");

        int temp;
        // This local generator hides the random field. The shuffle below uses it, and the field is
        // assigned separately before the first question.
        Random random = ThreadLocalRandom.current();

        // Fisher–Yates shuffle run from the back: each position i swaps with a random position
        // 0..i. The same swap is applied to both lists, so pairs move together. For example, at i
        // = 5 with temp = 2, brand 5 and brand 2 trade places and so do model 5 and model 2. The
        // loop stops at i = 1, since position 0 has nothing left to swap with.
        for (int i = brandNames.size() -1; i > 0; i--)
        {
        // ----- Swap random element with current element
        temp = random.nextInt(i + 1);
        String a = brandNames.get(temp);
        brandNames.set(temp, brandNames.get(i));
        brandNames.set(i, a);

        String b = modelNames.get(temp);
        modelNames.set(temp, modelNames.get(i));
        modelNames.set(i, b);
        }


        // Progress text, then the random used for the questions
        StringBuilder progressText = new StringBuilder();
        ProgressFormatter.appendIndex(currentIndex, 1, " / ", progressText);
        // The random field is assigned here, and it must be set before nextQuestion on the next
        // line, which draws every decoy and slot from it.
        this.random = HintTextFormatter.showProgressAndCreateRandom(modelNames, progressText, progressView);

        nextQuestion();

        // Tags 0 to 3 are the same slot numbers that selectOption and correctChoice use for A to
        // D. Tags 4, 5 and 6 go to the hint text, the logo and the back image.
        optionA.setOnClickListener(new PlayCarModelClickListener(this,0));
        optionB.setOnClickListener(new PlayCarModelClickListener(this,1));
        optionC.setOnClickListener(new PlayCarModelClickListener(this,2));
        optionD.setOnClickListener(new PlayCarModelClickListener(this,3));
        hintsView.setOnClickListener(new PlayCarModelClickListener(this,4));
        logoView.setOnClickListener(new PlayCarModelClickListener(this,5));
        backView.setOnClickListener(new PlayCarModelClickListener(this,6));

        // Banner and interstitial ads load only while the "showAds" preference is true, which is
        // also its default when nothing is stored.
        if(sharedPreferences.getBoolean("showAds", true))
        {

            mBannerAdView = new MaxAdView("YOUR_BANNER_AD_UNIT_ID", this);
            final FrameLayout bannerAdContainer = (FrameLayout) findViewById(R.id.banner);

            mBannerAdView.setListener(new PlayCarBannerAdListener(this, bannerAdContainer));
            mBannerAdView.startAutoRefresh();
            mBannerAdView.loadAd();


            interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", this);
            interstitialAd.setListener(new HintPurchaseCallback(this, 21));
            if (interstitialAd != null)
                interstitialAd.loadAd();
        }


        // Unlike the banner and interstitial, the rewarded ad is created and loaded whatever the
        // "showAds" setting is.
        rewardedAd = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", this);
        rewardedAd.setListener(new RewardedAdRetryListener(this, 10));
        if (rewardedAd != null)
            rewardedAd.loadAd();

        final BroadcastReceiver internetReceiver = null;
        registerReceiver(internetReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // Taken after all setup and after the first question is shown, so loading lists and ads is
        // not counted as play time.
        startTime = System.currentTimeMillis();
    }

    /**
     * Shows the brand at currentIndex, then picks three decoy models and places the right model
     * plus the decoys on the four buttons in a random order. It reads currentIndex and the random
     * field, and it writes correctChoice, decoyChoice1, decoyChoice2 and the three decoy indexes,
     * which selectOption and the listeners rely on later.
     */
    public final void nextQuestion()
    {
        questionView.setText(brandNames.get(currentIndex));

        // Decoys
        {
            // Decoy1
            {
                // Rejection sampling: draw again until the index differs from the current answer,
                // and for the later decoys from the earlier ones too. The lists therefore need at
                // least four entries, or the third loop would never end.
                do
                {
                    decoyIndex1 = random.nextInt(modelNames.size());
                }
                while (decoyIndex1 == currentIndex);
            }

            // Decoy2
            {
                do
                {
                    decoyIndex2 = random.nextInt(modelNames.size());
                }
                while (decoyIndex2 == currentIndex || decoyIndex2 == decoyIndex1);
            }

            // Decoy3
            {
                do
                {
                    decoyIndex3 = random.nextInt(modelNames.size());
                }
                while (decoyIndex3 == currentIndex || decoyIndex3 == decoyIndex2 || decoyIndex3 == decoyIndex1);
            }
        }

        // Option Text
        {
            // 1. Position of the correct answer
            final int correct = random.nextInt(4);
            // The right answer goes into a random slot from 0 to 3, and correctChoice records that
            // slot for selectOption.
            if (correct == 0) {
                optionA.setText(modelNames.get(currentIndex));
                correctChoice = 0;
            } else if (correct == 1) {
                optionB.setText(modelNames.get(currentIndex));
                correctChoice = 1;
            } else if (correct == 2) {
                optionC.setText(modelNames.get(currentIndex));
                correctChoice = 2;
            } else {
                optionD.setText(modelNames.get(currentIndex));
                correctChoice = 3;
            }

            // 2. Position of the first decoy
            int correct1;
            // Redraw until the slot differs from the right answer's slot, so no button is written
            // twice.
            do {
                correct1 = random.nextInt(4);
            }
            while (correct1 == correct);
            {
                if (correct1 == 0) {
                    optionA.setText(modelNames.get(decoyIndex1));
                    decoyChoice1 = 0;
                } else if (correct1 == 1) {
                    optionB.setText(modelNames.get(decoyIndex1));
                    decoyChoice1 = 1;
                } else if (correct1 == 2) {
                    optionC.setText(modelNames.get(decoyIndex1));
                    decoyChoice1 = 2;
                } else {
                    optionD.setText(modelNames.get(decoyIndex1));
                    decoyChoice1 = 3;
                }
            }

            // 3. Position of the second decoy
            int correct2;
            // Must avoid both slots already used, so at most two slot values are left to draw
            // from.
            do {
                correct2 = random.nextInt(4);
            }
            while (correct2 == correct || correct2 == correct1);
            {
                if (correct2 == 0) {
                    optionA.setText(modelNames.get(decoyIndex2));
                    decoyChoice2 = 0;
                } else if (correct2 == 1) {
                    optionB.setText(modelNames.get(decoyIndex2));
                    decoyChoice2 = 1;
                } else if (correct2 == 2) {
                    optionC.setText(modelNames.get(decoyIndex2));
                    decoyChoice2 = 2;
                } else if (correct2 == 3) {
                    optionD.setText(modelNames.get(decoyIndex2));
                    decoyChoice2 = 3;
                }
            }

            // 4. The remaining position takes the third decoy
            final int correct3 = ProgressFormatter.remaining(6, correct, correct1, correct2);
            {
                // The slot numbers 0, 1, 2 and 3 add up to 6, so the slot left free is 6 minus the
                // three used ones. For example, correct = 2, correct1 = 0 and correct2 = 3 leave 6
                // − 5 = 1, and the third decoy goes on optionB.
                switch (correct3) {
                    case 0 -> optionA.setText(modelNames.get(decoyIndex3));
                    case 1 -> optionB.setText(modelNames.get(decoyIndex3));
                    case 2 -> optionC.setText(modelNames.get(decoyIndex3));
                    case 3 -> optionD.setText(modelNames.get(decoyIndex3));
                }
            }
        }
    }

    /**
     * Handles a tap on slot choice (0 to 3). Only the first call per question does anything. A
     * right answer plays the sound and raises correctAnswers. A wrong one also plays the sound,
     * may vibrate, marks the tapped button and shakes the question. In both cases the right button
     * is then highlighted and an AnswerTimer is started.
     */
    public final void selectOption(int choice)
    {
        if (canAnswer == true)
        {
            // Cleared before any feedback, so a second tap while the feedback is showing is
            // ignored.
            canAnswer = false;

            // Every button is shown again, which undoes any hiding, so the highlighted right
            // answer is always visible.
            optionA.setVisibility(View.VISIBLE);
            optionB.setVisibility(View.VISIBLE);
            optionC.setVisibility(View.VISIBLE);
            optionD.setVisibility(View.VISIBLE);
            removeHintCount = 0;

            if (choice == correctChoice)
            {
                // Sound
                if (soundOn == true)
                {
                    if (mediaPlayer != null)
                    {
                        mediaPlayer.start();
                    }
                }
                correctAnswers++;
            }
            else
            {
                if (soundOn == true)
                {
                    if (mediaPlayer != null)
                    {
                        mediaPlayer.start();
                    }
                }
                if (vibrationOn == true)
                {
                    // 300 ms pulse at the device's default strength; VibrationEffect needs API
                    // level 26 or higher.
                    vibrator.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE));
                }
                // Any choice other than 0, 1 or 2 falls through to optionD here, just as in the
                // correctChoice branch below.
                if (choice == 0)
                {
                    optionA.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.correct_wrong, null));
                }
                else if (choice == 1)
                {
                    optionB.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.correct_wrong, null));
                }
                else if (choice == 2)
                {
                    optionC.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.correct_wrong, null));
                }
                else
                {
                    optionD.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.correct_wrong, null));
                }
                try
                {
                    // Question

                    float[] shakes = {-20, 0};

                    // Animates the question's horizontal offset from −20 px back to 0 over 650 ms,
                    // and the bounce interpolator makes it settle with a shake. Errors are caught
                    // and printed, so a failed animation cannot stop the highlighting that
                    // follows.
                    ObjectAnimator shakeAnimator = ObjectAnimator.ofFloat(questionView, "translationX", shakes);
                    shakeAnimator.setDuration(650);
                    shakeAnimator.setInterpolator(new BounceInterpolator());
                    shakeAnimator.setRepeatCount(0);
                    shakeAnimator.start();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            // Runs for right and wrong answers alike, so after a wrong tap the chosen button
            // carries correct_wrong and the right one carries correct_right.
            if (correctChoice == 0)
            {
                optionA.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.correct_right, null));
            }
            else if (correctChoice == 1)
            {
                optionB.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.correct_right, null));
            }
            else if (correctChoice == 2)
            {
                optionC.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.correct_right, null));
            }
            else
            {
                optionD.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.correct_right, null));
            }

            // Advance
            final AnswerTimer timer = new AnswerTimer(this, 10);
            // Created only after the feedback is drawn; what follows the answer runs from this
            // timer and not from selectOption itself.
            timer.start();
        }
    }
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The back key opens a confirmation dialog instead of closing the screen. Cancel only
        // dismisses it, and the stop button is handled by the dialog listener in mode 0.
        if ((keyCode == KeyEvent.KEYCODE_BACK))
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setTitle(R.string.back);
            builder.setMessage(getString(R.string.back_summary));
            builder.setNegativeButton(R.string.cancel, null);
            builder.setPositiveButton(R.string.stop, new PlayCarModelDialogListener(this, 0));
            builder.show();

            // Returning true consumes the key, so the default back handling, which would finish
            // the activity, does not run.
            return(true);
        }
        return(super.onKeyDown(keyCode, event));
    }

    @Override
    public final void onDestroy()
    {
        // Each ad object is destroyed only if it was created; the banner and interstitial stay
        // null when "showAds" was false.
        if (mBannerAdView != null)
            mBannerAdView.destroy();

        if (interstitialAd != null)
            interstitialAd.destroy();

        if (rewardedAd != null)
        {
            rewardedAd.destroy();
            rewardedAd = null;
        }
        if (mediaPlayer != null)
        {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // The unregister call sits in a try block, so an exception there is printed and
        // super.onDestroy below still runs.
        try
        {
            final BroadcastReceiver internetReceiver = null;
            unregisterReceiver(internetReceiver);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        super.onDestroy();
    }
    @Override
    public final void onPause()
    {
        super.onPause();
    }

    @Override
    public final void onResume()
    {
        // The hint count is read again on every resume, so a value written to the preferences
        // while this screen was in the background is shown on return.
        super.onResume();
        hints = sharedPreferences.getInt("hints", defaultHints);
        HintTextFormatter.appendAndShow(new StringBuilder(""), hints, hintsView);
    }

    public static final int DEFAULT_SLOT = 0;

    /**
     * Builds on the given activity a dialog using the exit_confirm title and message. It has only
     * a stop button, handled by the dialog listener in mode 2, and no cancel button.
     */
    public static void showNotEnoughHints(PlayCarModel mainView)
    {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mainView);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle(R.string.exit_confirm_title);
        builder.setMessage(mainView.getString(R.string.exit_confirm_message));
        builder.setPositiveButton(R.string.stop, new PlayCarModelDialogListener(mainView, 2));
        builder.show();
    }

    /**
     * Builds on the given activity a dialog using the action_settings title and summary, with a
     * dismiss button that only closes it and a preference_title button handled by the dialog
     * listener in mode 1.
     */
    public static void showFreeHintsDialog(PlayCarModel mainView)
    {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mainView);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle(R.string.action_settings);
        builder.setMessage(mainView.getString(R.string.action_settings_summary));
        builder.setNegativeButton(R.string.dismiss, null);
        builder.setPositiveButton(R.string.preference_title, new PlayCarModelDialogListener(mainView, 1));
        builder.show();
    }
}
