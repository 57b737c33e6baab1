/*
 * Runs a four-choice quiz: a driver's name is shown, and the player picks the matching
 * championship-years string from four buttons. onCreate loads settings and the hint count from
 * shared preferences, builds three parallel lists (names, year strings, reference URLs), shuffles
 * them together, shows the first question through nextQuestion, and wires the buttons and other
 * views to click listeners tagged with small integer codes. nextQuestion uses currentIndex to fill
 * the buttons and records in correctSlot where the right answer went. onAnswerSelected compares
 * the tapped slot against correctSlot, shows feedback and starts an AnswerTimer. The ads, the hint
 * dialogs and the back-key exit dialog pass their outcomes to listener objects that receive this
 * activity, onResume refreshes the hint label, and onDestroy releases the ads and the media
 * player.
 */
package com.soldemex.car.brand.logo.quiz;

import app.hints.HintPurchaseCallback;

import app.quiz.listeners.AnswerTimer;
import app.quiz.listeners.NoOpAdListener;
import app.quiz.listeners.PlayF1ChampionsYearsClickListener;
import app.quiz.listeners.PlayF1ChampionsYearsViewClickListener;
import app.quiz.listeners.RewardedAdRetryListener;

import app.quiz.util.ProgressFormatter;

import android.animation.ObjectAnimator;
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
import androidx.core.content.ContextCompat;

import app.quiz.util.HintTextFormatter;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdkUtils;

import android.app.AlertDialog;

import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;


/**
 * Keeps the quiz state in public fields, which can be reached by the listener, timer and ad
 * callback objects that are constructed with this activity.
 */
public class PlayF1ChampionsYears extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Parallel raw lists of strings that stay index-aligned: entry i of yearsList, driverNames and
     * wikiUrls belongs to the same champion. The shuffle in onCreate swaps all three lists
     * together to keep that alignment.
     */
    public ArrayList yearsList;
    public ArrayList driverNames;
    public ArrayList wikiUrls;
    public Random random;
    public TextView questionView, scoreView;
    public MaxAdView bannerAd;
    public MaxInterstitialAd interstitialAd;
    public MaxRewardedAd rewardedAd = null;

    /**
     * Hint count used when no "hints" value has been stored yet, which is also what onResume falls
     * back to.
     */
    public final int initialHints = 20;
    public int hints, hintsUsed;
    public TextView hintsLabel;
    public String leagueName;

    public ImageView carLogoView, logoView;

    public MediaPlayer mediaPlayer;
    public Vibrator vibrator;
    public Intent launchIntent;
    public boolean soundOn;
    public boolean vibrationOn;

    public SharedPreferences prefs;

    public Button optionButtonA, optionButtonB, optionButtonC, optionButtonD;
    /**
     * Indices into yearsList of the three wrong answers for the question on screen.
     */
    public int distractorA, distractorB, distractorC;
    /**
     * Button slots 0-3 (A-D) that hold the right answer, distractorA and distractorB, in that
     * order. distractorC goes in the one remaining slot, which is not stored.
     */
    public int correctSlot, secondSlot, thirdSlot;
    public long playTime;
    public long bestTime;
    /**
     * Position in the shuffled lists of the question on screen. The score label shows this value
     * plus one.
     */
    public int currentIndex = 0;
    public int unusedCount, retryAttempt;
    public int correctCount = 0;
    public int questionTries = 0;
    /**
     * Gate that lets onAnswerSelected act once per question. It is cleared on the first answer, so
     * later taps do nothing until it is set true again.
     */
    public Boolean canAnswer = true;
    public AlertDialog hintsDialog;
    /**
     * Wall-clock time in milliseconds, taken at the very end of onCreate, after the lists,
     * listeners and ads are set up.
     */
    public long startTimeMillis = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.f1_champions_years);

        optionButtonA = findViewById(R.id.optionButtonA);
        optionButtonB = findViewById(R.id.optionButtonB);
        optionButtonC = findViewById(R.id.optionButtonC);
        optionButtonD = findViewById(R.id.optionButtonD);
        questionView = findViewById(R.id.question);

        scoreView = findViewById(R.id.score);
        carLogoView = findViewById(R.id.carLogo);
        logoView = findViewById(R.id.play);
        hintsLabel = findViewById(R.id.hintsLabel);

        // Read from the launching intent; it is null if the caller supplied no such extra.
        leagueName = getIntent().getStringExtra("league");

        prefs = getSharedPreferences("gfrghtd", MODE_PRIVATE);
        // Missing keys fall back to defaults: 20 hints, zero hints used, sound and vibration on,
        // and zero play time.
        hints = prefs.getInt("hints", initialHints);
        hintsLabel.setText("" + hints);
        hintsUsed = prefs.getInt("hintsUsed", 0);
        soundOn = prefs.getBoolean("isSoundOn", true);
        vibrationOn = prefs.getBoolean("isVibrationOn", true);
        playTime = prefs.getLong("playF1ChampionsYearsTime", 0);
        bestTime = prefs.getLong("f1ChampionsYearsBestTime", 1000000000);

        // initiate media player and vibrator
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.popalert);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        yearsList = new ArrayList();
        driverNames = new ArrayList();
        wikiUrls = new ArrayList();

        // The entries are added in a fixed order, and yearsList and wikiUrls below follow the same
        // order, so before the shuffle index i in all three lists is the same driver.
        driverNames.add("Nino Farina");
        driverNames.add("Juan Manuel Fangio");
        driverNames.add("Alberto Ascari");
        driverNames.add("Mike Hawthorn");
        driverNames.add("Jack Brabham");
        driverNames.add("Phil Hill");
        driverNames.add("Graham Hill");
        driverNames.add("Jim Clark");
        driverNames.add("John Surtees");
        driverNames.add("Denny Hulme");
        driverNames.add("Jackie Stewart");
        driverNames.add("Jochen Rindt");
        driverNames.add("Emerson Fittipaldi");
        driverNames.add("Niki Lauda");
        driverNames.add("James Hunt");
        driverNames.add("Mario Andretti");
        driverNames.add("Jody Scheckter");
        driverNames.add("Alan Jones");
        driverNames.add("Nelson Piquet");
        driverNames.add("Keke Rosberg");
        driverNames.add("Alain Prost");
        driverNames.add("Ayrton Senna");
        driverNames.add("Nigel Mansell");
        driverNames.add("Michael Schumacher");
        driverNames.add("Damon Hill");
        driverNames.add("Jacques Villeneuve");
        driverNames.add("Mika Häkkinen");
        driverNames.add("Fernando Alonso");
        driverNames.add("Kimi Räikkönen");
        driverNames.add("Lewis Hamilton");
        driverNames.add("Jenson Button");
        driverNames.add("Sebastian Vettel");
        driverNames.add("Nico Rosberg");
        driverNames.add("Max Verstappen");

        // Each entry is the whole label shown on a button, which may be several years or a range
        // joined into one string. The answer is matched by its slot, not by parsing these years.
        yearsList.add("1950");
        yearsList.add("1951,1954-1957");
        yearsList.add("1952,1953");
        yearsList.add("1958");
        yearsList.add("1959,1960,1966");
        yearsList.add("1961");
        yearsList.add("1962,1968");
        yearsList.add("1963,1965");
        yearsList.add("1964");
        yearsList.add("1967");
        yearsList.add("1969,1971,1973");
        yearsList.add("1970");
        yearsList.add("1972,1974");
        yearsList.add("1975,1977,1984");
        yearsList.add("1976");
        yearsList.add("1978");
        yearsList.add("1979");
        yearsList.add("1980");
        yearsList.add("1981,1983,1987");
        yearsList.add("1982");
        yearsList.add("1985,1986,1989,1993");
        yearsList.add("1988,1990,1991");
        yearsList.add("1992");
        yearsList.add("1994,1995,2000-2004");
        yearsList.add("1996");
        yearsList.add("1997");
        yearsList.add("1998,1999");
        yearsList.add("2005,2006");
        yearsList.add("2007");
        yearsList.add("2008,2014,2015,2017-2020");
        yearsList.add("2009");
        yearsList.add("2010-2013");
        yearsList.add("2016");
        yearsList.add("2021");

        // Kept in the same order as driverNames so the shuffle can move each URL together with its
        // driver.
        wikiUrls.add("https://en.wikipedia.org/wiki/Giuseppe_Farina");
        wikiUrls.add("https://en.wikipedia.org/wiki/Juan_Manuel_Fangio");
        wikiUrls.add("https://en.wikipedia.org/wiki/Alberto_Ascari");
        wikiUrls.add("https://en.wikipedia.org/wiki/Mike_Hawthorn");
        wikiUrls.add("https://en.wikipedia.org/wiki/Jack_Brabham");
        wikiUrls.add("https://en.wikipedia.org/wiki/Phil_Hill");
        wikiUrls.add("https://en.wikipedia.org/wiki/Graham_Hill");
        wikiUrls.add("https://en.wikipedia.org/wiki/Jim_Clark");
        wikiUrls.add("https://en.wikipedia.org/wiki/John_Surtees");
        wikiUrls.add("https://en.wikipedia.org/wiki/Denny_Hulme");
        wikiUrls.add("https://en.wikipedia.org/wiki/Jackie_Stewart");
        wikiUrls.add("https://en.wikipedia.org/wiki/Jochen_Rindt");
        wikiUrls.add("https://en.wikipedia.org/wiki/Emerson_Fittipaldi");
        wikiUrls.add("https://en.wikipedia.org/wiki/Niki_Lauda");
        wikiUrls.add("https://en.wikipedia.org/wiki/James_Hunt");
        wikiUrls.add("https://en.wikipedia.org/wiki/Mario_Andretti");
        wikiUrls.add("https://en.wikipedia.org/wiki/Jody_Scheckter");
        wikiUrls.add("https://en.wikipedia.org/wiki/Alan_Jones_(racing_driver)");
        wikiUrls.add("https://en.wikipedia.org/wiki/Nelson_Piquet");
        wikiUrls.add("https://en.wikipedia.org/wiki/Keke_Rosberg");
        wikiUrls.add("https://en.wikipedia.org/wiki/Alain_Prost");
        wikiUrls.add("https://en.wikipedia.org/wiki/Ayrton_Senna");
        wikiUrls.add("https://en.wikipedia.org/wiki/Nigel_Mansell");
        wikiUrls.add("https://en.wikipedia.org/wiki/Michael_Schumacher");
        wikiUrls.add("https://en.wikipedia.org/wiki/Damon_Hill");
        wikiUrls.add("https://en.wikipedia.org/wiki/Jacques_Villeneuve");
        wikiUrls.add("https://en.wikipedia.org/wiki/Mika_Häkkinen");
        wikiUrls.add("https://en.wikipedia.org/wiki/Fernando_Alonso");
        wikiUrls.add("https://en.wikipedia.org/wiki/Kimi_Räikkönen");
        wikiUrls.add("https://en.wikipedia.org/wiki/Lewis_Hamilton");
        wikiUrls.add("https://en.wikipedia.org/wiki/Jenson_Button");
        wikiUrls.add("https://en.wikipedia.org/wiki/Sebastian_Vettel");
        wikiUrls.add("https://en.wikipedia.org/wiki/Nico_Rosberg");
        wikiUrls.add("https://en.wikipedia.org/wiki/Max_Verstappen");


        // shuffle the three lists in parallel so their entries stay aligned
        ThreadLocalRandom rand = ThreadLocalRandom.current();
        // Fisher-Yates shuffle: i walks down from 33 to 1, and at each step position i is swapped
        // with a random index in 0..i, using the same pair in all three lists. Example: if i is 33
        // and index comes out 5, entries 5 and 33 trade places in every list, so the name, years
        // and URL still line up.
        for (int i = driverNames.size() - 1; i > 0; i--) {
            int index = rand.nextInt(i + 1);
            String a = (String) driverNames.get(index);
            driverNames.set(index, driverNames.get(i));
            driverNames.set(i, a);

            String a2 = (String) yearsList.get(index);
            yearsList.set(index, yearsList.get(i));
            yearsList.set(i, a2);

            String a3 = (String) wikiUrls.get(index);
            wikiUrls.set(index, wikiUrls.get(i));
            wikiUrls.set(i, a3);
        }


        // With currentIndex 0 and 34 entries, the label starts as "1 / 34".
        scoreView.setText((currentIndex + 1) + " / " + yearsList.size());

        random = new Random();

        // Must run after the shuffle and after random is created, because it reads both the lists
        // and the Random.
        nextQuestion();

        // Set listeners for each button
        optionButtonA.setOnClickListener(new PlayF1ChampionsYearsViewClickListener(this, 0));
        // The codes 0-3 given to buttons A-D match the slot numbers nextQuestion stores in
        // correctSlot. Codes 4-6 go to the hint label and the two image views.
        optionButtonB.setOnClickListener(new PlayF1ChampionsYearsViewClickListener(this, 1));
        optionButtonC.setOnClickListener(new PlayF1ChampionsYearsViewClickListener(this, 2));
        optionButtonD.setOnClickListener(new PlayF1ChampionsYearsViewClickListener(this, 3));

        hintsLabel.setOnClickListener(new PlayF1ChampionsYearsViewClickListener(this, 4));
        logoView.setOnClickListener(new PlayF1ChampionsYearsViewClickListener(this, 5));
        carLogoView.setOnClickListener(new PlayF1ChampionsYearsViewClickListener(this, 6));

        // The banner and interstitial are created only when the stored showAds flag is true or
        // absent. Otherwise both fields stay null, which is why onDestroy null-checks them.
        if (prefs.getBoolean("showAds", true)) {
            bannerAd = new MaxAdView("YOUR_BANNER_AD_UNIT_ID", this);
            AppLovinSdkUtils.Size adSize = MaxAdFormat.BANNER.getAdaptiveSize(this);
            // Sets the banner to width -1 and to a height taken from the adaptive banner size,
            // converted from dp to pixels for this screen.
            HintTextFormatter.setLayoutSize(-1, AppLovinSdkUtils.dpToPx(this, adSize.getHeight()), bannerAd);
            bannerAd.setExtraParameter("adaptive_banner", "true");
            bannerAd.setBackgroundColor(ContextCompat.getColor(this, R.color.bannerBackground));

            FrameLayout frameLayout = findViewById(R.id.adFrame);
            frameLayout.addView(bannerAd);

            bannerAd.setListener(new NoOpAdListener());
            bannerAd.startAutoRefresh();
            bannerAd.loadAd();

            interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", this);
            interstitialAd.setListener(new HintPurchaseCallback(this, 23));
            interstitialAd.loadAd();
        }

        // The rewarded ad is obtained and loaded whether or not showAds is set, unlike the banner
        // and interstitial above.
        rewardedAd = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", this);
        rewardedAd.setListener(new RewardedAdRetryListener(this, 12));
        if (rewardedAd != null)
            rewardedAd.loadAd();
        registerReceiver(null, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        startTimeMillis = System.currentTimeMillis();
    }

    /**
     * Fills the question text and all four buttons for currentIndex. It needs at least four
     * distinct year strings (compared case-insensitively), or one of the redraw loops below never
     * ends. The 34 strings here are all different.
     */
    public final void nextQuestion() {

        questionView.setText((CharSequence) driverNames.get(currentIndex));

        do {
            // Redraws until the picked label differs from the right answer. Comparing text rather
            // than indices also rules out a different entry that carries the same label.
            distractorA = random.nextInt(yearsList.size());
        } while (((String) yearsList.get(distractorA)).equalsIgnoreCase((String) yearsList.get(currentIndex)));
        do {
            // Must differ from both the right answer and distractorA, so no label appears twice
            // among the options.
            distractorB = random.nextInt(yearsList.size());
        } while (((String) yearsList.get(distractorB)).equalsIgnoreCase((String) yearsList.get(currentIndex))
                || ((String) yearsList.get(distractorB)).equalsIgnoreCase((String) yearsList.get(distractorA)));
        do {
            // Must differ from all three labels already chosen, which leaves every button with a
            // distinct label.
            distractorC = random.nextInt(yearsList.size());
        } while (((String) yearsList.get(distractorC)).equalsIgnoreCase((String) yearsList.get(currentIndex))
                || ((String) yearsList.get(distractorC)).equalsIgnoreCase((String) yearsList.get(distractorB))
                || ((String) yearsList.get(distractorC)).equalsIgnoreCase((String) yearsList.get(distractorA)));

        // Slot 0-3 for the right answer; it is also saved in correctSlot so onAnswerSelected can
        // check taps against it.
        int correctPosition = random.nextInt(4);
        if (correctPosition == 0) {
            optionButtonA.setText((CharSequence) yearsList.get(currentIndex));
            correctSlot = 0;
        } else if (correctPosition == 1) {
            optionButtonB.setText((CharSequence) yearsList.get(currentIndex));
            correctSlot = 1;
        } else if (correctPosition == 2) {
            optionButtonC.setText((CharSequence) yearsList.get(currentIndex));
            correctSlot = 2;
        } else {
            optionButtonD.setText((CharSequence) yearsList.get(currentIndex));
            correctSlot = 3;
        }

        int randomButton;
        do {
            // Redraws until a slot other than the right answer's comes up, giving three equally
            // likely slots for distractorA.
            randomButton = random.nextInt(4);
        } while (randomButton == correctPosition);

        if (randomButton == 0) {
            optionButtonA.setText((CharSequence) yearsList.get(distractorA));
            secondSlot = 0;
        } else if (randomButton == 1) {
            optionButtonB.setText((CharSequence) yearsList.get(distractorA));
            secondSlot = 1;
        } else if (randomButton == 2) {
            optionButtonC.setText((CharSequence) yearsList.get(distractorA));
            secondSlot = 2;
        } else {
            optionButtonD.setText((CharSequence) yearsList.get(distractorA));
            secondSlot = 3;
        }

        do {
            // Excludes both taken slots, which leaves two possible choices. For example, with the
            // right answer in slot 2 and distractorA in slot 0, only 1 or 3 is accepted.
            randomButton = random.nextInt(4);
        } while (randomButton == secondSlot || randomButton == correctPosition);
        // randomButton is in 0-3 and is not a taken slot, so exactly one branch runs and thirdSlot
        // is always set.
        if (randomButton == 0) {
            optionButtonA.setText((CharSequence) yearsList.get(distractorB));
            thirdSlot = 0;
        } else if (randomButton == 1) {
            optionButtonB.setText((CharSequence) yearsList.get(distractorB));
            thirdSlot = 1;
        } else if (randomButton == 2) {
            optionButtonC.setText((CharSequence) yearsList.get(distractorB));
            thirdSlot = 2;
        } else if (randomButton == 3) {
            optionButtonD.setText((CharSequence) yearsList.get(distractorB));
            thirdSlot = 3;
        }

        // the last distractor goes into the one slot still left of the four
        randomButton = ProgressFormatter.remainingSlot(6, correctPosition, secondSlot, thirdSlot);
        // Continuing the example, with slots 2, 0 and 3 taken, slot 1 is left, so button B gets
        // distractorC.
        if (randomButton == 0) {
            optionButtonA.setText((CharSequence) yearsList.get(distractorC));
        } else if (randomButton == 1) {
            optionButtonB.setText((CharSequence) yearsList.get(distractorC));
        } else if (randomButton == 2) {
            optionButtonC.setText((CharSequence) yearsList.get(distractorC));
        } else if (randomButton == 3) {
            optionButtonD.setText((CharSequence) yearsList.get(distractorC));
        }

    }

    /**
     * Handles a tap on slot selectedButton, where 0-3 means A-D. It plays the sound; on a miss it
     * also vibrates, marks the chosen button wrong and shakes the question. In both cases it then
     * marks the right button and starts an AnswerTimer.
     */
    public final void onAnswerSelected(int selectedButton) {
        if (canAnswer) {
            // Cleared before any feedback, so a second tap on the same question returns straight
            // away.
            canAnswer = false;
            // Visibility of all four buttons is reset here, along with questionTries, so that
            // per-question state is cleared once an answer is given.
            optionButtonA.setVisibility(View.VISIBLE);
            optionButtonB.setVisibility(View.VISIBLE);
            optionButtonC.setVisibility(View.VISIBLE);
            optionButtonD.setVisibility(View.VISIBLE);
            questionTries = 0;
            // Both outcomes play the same sound clip. They differ only in correctCount, the
            // vibration and the wrong-answer highlight.
            if (selectedButton == correctSlot) {
                if (soundOn) {
                    if (mediaPlayer != null)
                        mediaPlayer.start();
                }
                // Counts right answers only; a miss leaves it unchanged.
                correctCount++;
            } else {
                if (soundOn) {
                    if (mediaPlayer != null)
                        mediaPlayer.start();
                }
                if (vibrationOn) {
                    // vibrate for 300 milliseconds
                    vibrator.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE));
                }
                // Any value other than 0, 1 or 2 falls to the last branch and marks button D.
                if (selectedButton == 0) {
                    optionButtonA.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_wrong, null));
                } else if (selectedButton == 1)
                    optionButtonB.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_wrong, null));
                else if (selectedButton == 2)
                    optionButtonC.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_wrong, null));
                else
                    optionButtonD.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_wrong, null));
                try {
                    // Moves the question 20 pixels left and bounces it back to 0 over 650 ms. An
                    // exception is printed and does not stop the right-answer highlight below.
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(questionView, "translationX", -20f,
                            0f);
                    objectAnimator.setDuration(650);
                    objectAnimator.setInterpolator(new BounceInterpolator());
                    objectAnimator.setRepeatCount(0);
                    objectAnimator.start();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            // The right slot is marked in both cases, so after a miss the player sees the wrong
            // choice and the right one side by side.
            if (correctSlot == 0)
                optionButtonA.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_correct, null));
            else if (correctSlot == 1)
                optionButtonB.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_correct, null));
            else if (correctSlot == 2)
                optionButtonC.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_correct, null));
            else
                optionButtonD.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_correct, null));
            // The timer receives this activity and code 12. This method does not change
            // currentIndex or call nextQuestion itself.
            AnswerTimer correctAnswerFunctionTimer = new AnswerTimer(this, 12);
            correctAnswerFunctionTimer.start();
        }
    }

    /**
     * Builds a dialog with a cancel button, which only dismisses, and a watch-video button whose
     * click goes to a listener with code 1.
     */
    public static void showFreeHintsDialog(PlayF1ChampionsYears activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setIcon(R.drawable.star_yellow);
        builder.setTitle(R.string.outofhints);
        builder.setMessage(activity.getString(R.string.areyousurenow));
        builder.setNegativeButton(R.string.cancel2, null);
        builder.setPositiveButton(R.string.watchvideoa, new PlayF1ChampionsYearsClickListener(activity, 1));
        builder.show();
    }

    /**
     * Builds a dialog with a single confirm button whose click goes to a listener with code 2.
     * With no negative button, it is closed by that button or by dismissing the dialog.
     */
    public static void showOutOfHintsDialog(PlayF1ChampionsYears activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setIcon(R.drawable.star_yellow);
        builder.setTitle(R.string.getonehint);
        builder.setMessage(activity.getString(R.string.quizhintmessage));
        builder.setPositiveButton(R.string.confirm, new PlayF1ChampionsYearsClickListener(activity, 2));
        builder.show();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true and replaced by a confirmation dialog, whose positive
        // button goes to a listener with code 0 and whose cancel only dismisses. All other keys
        // get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.drawable.star_yellow);
            builder.setTitle(R.string.confirmexit);
            builder.setMessage(getString(R.string.stopthequizbeforecompletion));
            builder.setNegativeButton(R.string.cancel, null);
            builder.setPositiveButton(R.string.confirm, new PlayF1ChampionsYearsClickListener(this, 0));
            builder.show();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Rereads the stored count, so a value written to prefs while the activity was in the
        // background shows up when it returns.
        hints = prefs.getInt("hints", initialHints);
        hintsLabel.setText("" + hints);
    }

    @Override
    public final void onDestroy() {
        // Destroy banner ad
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        // Destroy interstitial ad
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // The rewarded ad is nulled after destroy, as the media player is below, so the field no
        // longer refers to a destroyed object.
        if (rewardedAd != null) {
            rewardedAd.destroy();
            rewardedAd = null;
        }
        // Releases the player's native resources. The field is then nulled, which the null checks
        // in onAnswerSelected rely on to skip the sound.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Any exception from unregistering is caught and printed, so super.onDestroy still runs.
        try {
            unregisterReceiver(null);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        super.onDestroy();
    }
}
