/*
 * Runs a four-choice quiz where each question shows a team name and the player picks the matching
 * driver line-up from four buttons. onCreate fills two parallel lists for the level named in the
 * "Levels" intent extra and shuffles them with shared swaps, so index i still pairs a team with
 * its drivers. It then calls showNextQuestion, which puts the right line-up and three distinct
 * wrong ones on random buttons and records their slots. checkAnswer takes a slot number 0 to 3,
 * marks the chosen and correct buttons, counts right answers and starts a timer. Hints, sound,
 * vibration and play time come from a shared preferences store, and the ad objects are created in
 * onCreate and destroyed in onDestroy.
 */
package com.soldemex.car.brand.logo.quiz;

import androidx.core.content.res.ResourcesCompat;

import app.quiz.listeners.AnswerTimer;
import app.quiz.listeners.ActivityHolder2;
import app.quiz.listeners.PlayTeamDriversAdListener;
import app.quiz.listeners.PlayTeamDriversMenuListener;
import app.quiz.listeners.PlayTeamDriversResultListener;
import app.quiz.listeners.RewardedAdRetryListener;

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

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;

import android.app.AlertDialog;

import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Holds all quiz state in public fields, so helper objects built with a reference to this activity
 * can read and change it directly.
 */
public class PlayTeamDrivers extends AppCompatActivity {

    /**
     * Current hint count shown in hintView. It is loaded from the "hints" key with defaultHints as
     * fallback, and onResume loads it again so the label follows the stored value.
     */
    public int hints;
    /**
     * Fallback used when the store has no "hints" entry yet, so a first run starts with 20 hints.
     */
    public final int defaultHints = 20;
    /**
     * Loaded from the "hintsUsed" key, falling back to DEFAULT_ZERO when the key is absent.
     */
    public int hintsUsed;
    public TextView hintView;
    /**
     * Loaded from the "playF1TeamDriversTime" key with 0 as fallback.
     */
    public long playTime;
    public boolean soundOn, vibrationOn;
    public Vibrator vibrator;
    public MediaPlayer soundPlayer;
    public Intent intent;
    public String levelName;
    public Button firstButton, secondButton, thirdButton, fourthButton;
    public TextView questionView;
    public ImageView settingsImage, helpImage;
    /**
     * Position of the question on screen, used as the same index into both teamNames and
     * driverPairs. It starts at 0 and appears one-based in counterView.
     */
    public int currentIndex = 0;
    /**
     * Counts answers whose first tap hit correctIndex; wrong taps leave it unchanged.
     */
    public int correctCount = 0;
    public AlertDialog dialogBuilder;
    public TextView counterView;
    /**
     * Parallel raw lists of strings: entry i of teamNames is the question and entry i of
     * driverPairs is its answer. Every read casts to String, and both lists must stay the same
     * length for shuffleQuestions and showNextQuestion to work.
     */
    public ArrayList teamNames, driverPairs;
    /**
     * Button slot (0 to 3) that holds the right answer for the current question. showNextQuestion
     * writes it and checkAnswer compares the tapped slot against it.
     */
    public int correctIndex;
    /**
     * Slots given to the first and second wrong answers; the third wrong answer takes whichever
     * slot is left.
     */
    public int partnerSlot, thirdSlot;
    public int spareCountA;
    public int retryAttempt;
    /**
     * Indices into driverPairs of the three wrong answers. Each one's text differs, ignoring case,
     * from the right answer and from the others.
     */
    public int otherIndexB, otherIndexA, otherIndexC;
    public Random random;
    /**
     * Gate that lets only one tap per question through checkAnswer; it is a boxed Boolean, so it
     * is unboxed on each check.
     */
    public Boolean canAnswer = true;
    /**
     * Set back to 0 each time an answer is taken.
     */
    public int removeHintCount;
    public static final int DEFAULT_ZERO = 0;
    public MaxAdView bannerAd;
    public MaxInterstitialAd interstitialAd;
    public MaxRewardedAd rewardedAd;
    /**
     * Wall-clock milliseconds taken at the end of onCreate, after all setup has run.
     */
    public long startTime = 0;
    public SharedPreferences prefs;


    /**
     * Builds one question from currentIndex. It picks three wrong answers by random retries,
     * places the right answer on a random slot, then fills the other slots in turn. The retry
     * loops only end when driverPairs has at least four texts that differ ignoring case, and
     * currentIndex must be a valid index, else get throws. random must already exist, which is why
     * onCreate creates it before the first call.
     */
    public final void showNextQuestion() {
        questionView.setText((String) teamNames.get(currentIndex));
        // Draws indices until the text differs from the right answer. Text, not index, is
        // compared, so another entry with the same line-up is rejected too.
        do {
            otherIndexA = random.nextInt(driverPairs.size());
        } while (((String) driverPairs.get(otherIndexA)).equalsIgnoreCase((String) driverPairs.get(currentIndex)));
        // The second wrong answer must differ from both the right answer and the first wrong one.
        do {
            otherIndexB = random.nextInt(driverPairs.size());
        } while (((String) driverPairs.get(otherIndexB)).equalsIgnoreCase((String) driverPairs.get(currentIndex)) || ((String) driverPairs.get(otherIndexB)).equalsIgnoreCase((String) driverPairs.get(otherIndexA)));
        // The third wrong answer must differ from all three texts already chosen, so the four
        // buttons never show two equal line-ups.
        do {
            otherIndexC = random.nextInt(driverPairs.size());
        } while (((String) driverPairs.get(otherIndexC)).equalsIgnoreCase((String) driverPairs.get(currentIndex)) || ((String) driverPairs.get(otherIndexC)).equalsIgnoreCase((String) driverPairs.get(otherIndexB)) || ((String) driverPairs.get(otherIndexC)).equalsIgnoreCase((String) driverPairs.get(otherIndexA)));

        // nextInt(4) yields 0 to 3, so exactly one of the four branches below puts the right text
        // on its button.
        correctIndex = random.nextInt(4);
        if (correctIndex == 0) {
            firstButton.setText((String) driverPairs.get(currentIndex));
            correctIndex = 0;
        } else if (correctIndex == 1) {
            secondButton.setText((String) driverPairs.get(currentIndex));
            correctIndex = 1;

        } else if (correctIndex == 2) {
            thirdButton.setText((String) driverPairs.get(currentIndex));
            correctIndex = 2;

        } else {
            fourthButton.setText((String) driverPairs.get(currentIndex));
            correctIndex = 3;

        }

        int secondPick;
        // Re-draws until the slot differs from the right answer's slot; with one of four slots
        // taken this needs 4/3 draws on average.
        do {
            secondPick = random.nextInt(4);
        } while (secondPick == correctIndex);
        if (secondPick == 0) {
            firstButton.setText((String) driverPairs.get(otherIndexA));
            // Records which slot got the first wrong answer.
            partnerSlot = 0;
        } else if (secondPick == 1) {
            secondButton.setText((String) driverPairs.get(otherIndexA));
            partnerSlot = 1;

        } else if (secondPick == 2) {
            thirdButton.setText((String) driverPairs.get(otherIndexA));
            partnerSlot = 2;

        } else {
            fourthButton.setText((String) driverPairs.get(otherIndexA));
            partnerSlot = 3;

        }

        int thirdPick;
        // Re-draws until the slot avoids both slots already filled, so two of the four values are
        // accepted.
        do {
            thirdPick = random.nextInt(4);
        } while (thirdPick == secondPick || thirdPick == correctIndex);
        if (thirdPick == 0) {
            firstButton.setText((String) driverPairs.get(otherIndexB));
            thirdSlot = 0;
        } else if (thirdPick == 1) {
            secondButton.setText((String) driverPairs.get(otherIndexB));
            thirdSlot = 1;

        } else if (thirdPick == 2) {
            thirdButton.setText((String) driverPairs.get(otherIndexB));
            thirdSlot = 2;

        } else if (thirdPick == 3) {
            fourthButton.setText((String) driverPairs.get(otherIndexB));
            thirdSlot = 3;

        }

        // The slots 0..3 add up to 6, so this is the one still free
        int r = 6 - correctIndex - secondPick - thirdPick;

        // Example: correct slot 2, first wrong slot 0 and second wrong slot 3 give r = 6 - 2 - 0 -
        // 3 = 1, so the second button gets the third wrong answer.
        if (r == 0) {
            firstButton.setText((String) driverPairs.get(otherIndexC));
        } else if (r == 1) {
            secondButton.setText((String) driverPairs.get(otherIndexC));

        } else if (r == 2) {
            thirdButton.setText((String) driverPairs.get(otherIndexC));

        } else if (r == 3) {
            fourthButton.setText((String) driverPairs.get(otherIndexC));
        }

    }

    /**
     * Handles a tap on slot selectedIndex. Only the first tap counts: canAnswer is set to false at
     * once, so later taps do nothing until it is set back.
     */
    public final void checkAnswer(int selectedIndex) {
        // A tap while canAnswer is false falls through and does nothing. Nothing in this method
        // sets it back to true or advances currentIndex.
        if (canAnswer) {
            canAnswer = false;
            // Makes all four buttons visible whatever their earlier state, so the marked wrong
            // slot and the correct slot can both be seen.
            firstButton.setVisibility(View.VISIBLE);
            secondButton.setVisibility(View.VISIBLE);
            thirdButton.setVisibility(View.VISIBLE);
            fourthButton.setVisibility(View.VISIBLE);
            // Clears the counter for the next question.
            removeHintCount = 0;

            if (selectedIndex == correctIndex) {
                if (soundOn == true) {
                    if (soundPlayer != null) {
                        // soundPlayer can be null when MediaPlayer.create failed in onCreate, or
                        // after onDestroy released it, so it is checked before start.
                        soundPlayer.start();

                    }
                }
                // Only correct first taps raise the score.
                correctCount++;
            } else if (selectedIndex != correctIndex) {
                if (soundOn == true) {
                    if (soundPlayer != null) {
                        soundPlayer.start();
                    }
                }
                if (vibrationOn) {
                    // One 300 ms pulse at the device's default strength; this runs only while
                    // vibration is on.
                    vibrator.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE));
                }
                // Paints the tapped slot with the wrong-answer background. Slot 3 is the else
                // branch, so any value other than 0, 1 or 2 paints the fourth button.
                if (selectedIndex == 0) {
                    firstButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.incw_but, null));

                } else if (selectedIndex == 1) {
                    secondButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.incw_but, null));

                } else if (selectedIndex == 2) {
                    thirdButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.incw_but, null));

                } else {
                    fourthButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.incw_but, null));

                }

                // Slides the question 20 pixels left and lets it bounce back over 650 ms. Any
                // exception is printed and ignored, so the rest of the answer handling still runs.
                try {
                    ObjectAnimator animator = ObjectAnimator.ofFloat(questionView, "translationX", new float[]{-20.0F, 0.0F});
                    animator.setDuration(650);
                    animator.setInterpolator(new BounceInterpolator());
                    animator.setRepeatCount(0);
                    animator.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            // The correct slot is painted after both right and wrong taps, so after a miss the
            // player sees the wrong choice and the right one together.
            if (correctIndex == 0) {
                firstButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ac_but, null));

            } else if (correctIndex == 1) {
                secondButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ac_but, null));

            } else if (correctIndex == 2) {
                thirdButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ac_but, null));

            } else {
                fourthButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ac_but, null));

            }


            // Starts an AnswerTimer with this activity and 17 once the answer has been shown.
            new AnswerTimer(PlayTeamDrivers.this, 17).start();

        }
    }

    /**
     * Shuffles both lists in place with the Fisher-Yates method, applying each swap to both lists
     * so every team keeps its own drivers. Lists of size 0 or 1 skip the loop. Example with 10
     * entries: at i = 9 a draw of 3 swaps entries 3 and 9 in both lists, then i = 8 draws from 0
     * to 8, and so on down to 1.
     */
    public final void shuffleQuestions() {

        // Uses the per-thread generator here, independent of the random field that
        // showNextQuestion uses later.
        Random rand = ThreadLocalRandom.current();
        for (int i = teamNames.size() - 1; i > 0; i--) {
            // The bound i + 1 lets an entry swap with itself, which is what gives every order an
            // equal chance.
            int swapIndex = rand.nextInt(i + 1);

            String question = (String) teamNames.get(swapIndex);
            teamNames.set(swapIndex, teamNames.get(i));
            teamNames.set(i, question);

            // Applies the same swap to the answers; driverPairs must be at least as long as
            // teamNames, or set and get throw.
            String correctAnswer = (String) driverPairs.get(swapIndex);
            driverPairs.set(swapIndex, driverPairs.get(i));
            driverPairs.set(i, correctAnswer);

        }
    }


    /**
     * Setup order matters: views are bound first, then settings are read, then the level's lists
     * are filled and shuffled, then random is created, and only then is the first question shown.
     * Moving showNextQuestion above the creation of random would hit a null reference.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_team_drivers);
        firstButton = findViewById(R.id.buttonA);
        secondButton = findViewById(R.id.buttonB);
        thirdButton = findViewById(R.id.buttonC);
        fourthButton = findViewById(R.id.buttonD);
        questionView = findViewById(R.id.questionView);
        counterView = findViewById(R.id.counterView);
        settingsImage = findViewById(R.id.settingsImage);
        helpImage = findViewById(R.id.helpImage);
        hintView = findViewById(R.id.hintsView);
        // The "Levels" extra must be present, since a null levelName throws at the first
        // equalsIgnoreCase below.
        levelName = getIntent().getStringExtra("Levels");
        // All settings read below and in onResume come from this private store.
        prefs = getSharedPreferences("gfrghtd", MODE_PRIVATE);
        hints = prefs.getInt("hints", defaultHints);
        // The number is turned into text first, because setText with a bare int is taken as a
        // string resource id.
        hintView.setText("" + hints);
        hintsUsed = prefs.getInt("hintsUsed", DEFAULT_ZERO);
        soundOn = prefs.getBoolean("isSoundOn", true);
        vibrationOn = prefs.getBoolean("isVibrationOn", true);
        playTime = prefs.getLong("playF1TeamDriversTime", 0);
        // Loads a single sound resource for both answer outcomes. MediaPlayer.create returns null
        // when it cannot create a player, so every later use is guarded.
        soundPlayer = MediaPlayer.create(getApplicationContext(), R.raw.incorrect_answer);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        teamNames = new ArrayList<>();
        driverPairs = new ArrayList<>();


        // Each level block adds teams and line-ups in matching order, and each block's two lists
        // have the same length (10, 11 or 12 entries). A name matching no block leaves both lists
        // empty, and the first get in showNextQuestion then throws.
        if (levelName.equalsIgnoreCase("Level1_F1")) {
            teamNames.add("Mercedes");
            teamNames.add("Red Bull");
            teamNames.add("Ferrari");
            teamNames.add("McLaren");
            teamNames.add("Alpine");
            teamNames.add("Alpha Tauri");
            teamNames.add("Aston Martin");
            teamNames.add("Williams");
            teamNames.add("Alfa Romeo");
            teamNames.add("Haas");
            driverPairs.add("Lewis Hamilton and George Russell");
            driverPairs.add("Max Verstappen and Sergio Pérez");
            driverPairs.add("Charles Leclerc and Carlos Sainz");
            driverPairs.add("Daniel Ricciardo and Lando Norris");
            driverPairs.add("Fernando Alonso and Esteban Ocon");
            driverPairs.add("Pierre Gasly and Yuki Tsunoda");
            driverPairs.add("Sebastian Vettel and Lance Stroll");
            driverPairs.add("Alexander Albon and Nicholas Latifi");
            driverPairs.add("Valtteri Bottas and Zhou Guanyu");
            driverPairs.add("Kevin Magnussen and Mick Schumacher");
            // Shuffling runs after both lists are complete, so the pairing by index holds in the
            // new order.
            shuffleQuestions();

        } else if (levelName.equalsIgnoreCase("Level2_F1")) {
            teamNames.add("Mercedes");
            teamNames.add("Ferrari");
            teamNames.add("Red Bull");
            teamNames.add("Alpine");
            teamNames.add("Haas");
            teamNames.add("McLaren");
            teamNames.add("Aston Martin");
            teamNames.add("Alfa Romeo");
            teamNames.add("Alpha Tauri");
            teamNames.add("Williams");
            driverPairs.add("Lewis Hamilton and Valtteri Bottas");
            driverPairs.add("Charles Leclerc and Carlos Sainz");
            driverPairs.add("Max Verstappen and Sergio Pérez");
            driverPairs.add("Fernando Alonso and Esteban Ocon");
            driverPairs.add("Mick Schumacher and Nikita Mazepin");
            driverPairs.add("Daniel Ricciardo and Lando Norris");
            driverPairs.add("Sebastian Vettel and Lance Stroll");
            driverPairs.add("Kimi Räikkönen and Antonio Giovinazzi");
            driverPairs.add("Pierre Gasly and Yuki Tsunoda");
            driverPairs.add("George Russell and Nicholas Latifi");
            shuffleQuestions();

        } else if (levelName.equalsIgnoreCase("Level3_F1")) {
            teamNames.add("Mercedes");
            teamNames.add("Ferrari");
            teamNames.add("Red Bull");
            teamNames.add("Renault");
            teamNames.add("Haas");
            teamNames.add("McLaren");
            teamNames.add("Racing Point");
            teamNames.add("Alfa Romeo");
            teamNames.add("Alpha Tauri");
            teamNames.add("Williams");
            driverPairs.add("Lewis Hamilton and Valtteri Bottas");
            driverPairs.add("Sebastian Vettel and Charles Leclerc");
            driverPairs.add("Max Verstappen and Alexander Albon");
            driverPairs.add("Daniel Ricciardo and Esteban Ocon");
            driverPairs.add("Romain Grosjean and Kevin Magnussen");
            driverPairs.add("Carlos Sainz and Lando Norris");
            driverPairs.add("Sergio Pérez and Lance Stroll");
            driverPairs.add("Kimi Räikkönen and Antonio Giovinazzi");
            driverPairs.add("Daniil Kvyat and Pierre Gasly");
            driverPairs.add("George Russell and Nicholas Latifi");
            shuffleQuestions();


        } else if (levelName.equalsIgnoreCase("Level4_F1")) {
            teamNames.add("Mercedes");
            teamNames.add("Ferrari");
            teamNames.add("Red Bull");
            teamNames.add("Renault");
            teamNames.add("Haas");
            teamNames.add("McLaren");
            teamNames.add("Racing Point");
            teamNames.add("Alfa Romeo");
            teamNames.add("Toro Rosso");
            teamNames.add("Williams");
            driverPairs.add("Lewis Hamilton and Valtteri Bottas");
            driverPairs.add("Sebastian Vettel and Charles Leclerc");
            driverPairs.add("Max Verstappen and Alexander Albon");
            driverPairs.add("Daniel Ricciardo and Nico Hülkenberg");
            driverPairs.add("Romain Grosjean and Kevin Magnussen");
            driverPairs.add("Carlos Sainz and Lando Norris");
            driverPairs.add("Sergio Pérez and Lance Stroll");
            driverPairs.add("Kimi Räikkönen and Antonio Giovinazzi");
            driverPairs.add("Daniil Kvyat and Pierre Gasly");
            driverPairs.add("Robert Kubica and George Russell");
            shuffleQuestions();

        } else if (levelName.equalsIgnoreCase("Level5_F1")) {
            teamNames.add("Mercedes");
            teamNames.add("Ferrari");
            teamNames.add("Red Bull");
            teamNames.add("Force India");
            teamNames.add("Williams");
            teamNames.add("Renault");
            teamNames.add("Toro Rosso");
            teamNames.add("Haas");
            teamNames.add("McLaren");
            teamNames.add("Sauber");
            driverPairs.add("Lewis Hamilton and Valtteri Bottas");
            driverPairs.add("Sebastian Vettel and Kimi Räikkönen");
            driverPairs.add("Daniel Ricciardo and Max Verstappen");
            driverPairs.add("Sergio Pérez and Esteban Ocon");
            driverPairs.add("Sergey Sirotkin and Lance Stroll");
            driverPairs.add("Nico Hülkenberg and Carlos Sainz");
            driverPairs.add("Pierre Gasly and Brendon Hartley");
            driverPairs.add("Romain Grosjean and Kevin Magnussen");
            driverPairs.add("Fernando Alonso and Stoffel Vandoorne");
            driverPairs.add("Marcus Ericsson and Charles Leclerc");
            shuffleQuestions();

        } else if (levelName.equalsIgnoreCase("Level6_F1")) {
            teamNames.add("Mercedes");
            teamNames.add("Ferrari");
            teamNames.add("Williams");
            teamNames.add("Red Bull");
            teamNames.add("Force India");
            teamNames.add("Toro Rosso");
            teamNames.add("Renault");
            teamNames.add("Sauber");
            teamNames.add("McLaren");
            teamNames.add("Haas");
            driverPairs.add("Lewis Hamilton and Valtteri Bottas");
            driverPairs.add("Sebastian Vettel and Kimi Räikkönen");
            driverPairs.add("Felipe Massa and Lance Stroll");
            driverPairs.add("Daniel Ricciardo and Max Verstappen");
            driverPairs.add("Sergio Pérez and Esteban Ocon");
            driverPairs.add("Daniil Kvyat and Brendon Hartley");
            driverPairs.add("Nico Hülkenberg and Carlos Sainz");
            driverPairs.add("Marcus Ericsson and Pascal Wehrlein");
            driverPairs.add("Fernando Alonso and Stoffel Vandoorne");
            driverPairs.add("Romain Grosjean and Kevin Magnussen");
            shuffleQuestions();

        } else if (levelName.equalsIgnoreCase("Level7_F1")) {
            teamNames.add("Mercedes");
            teamNames.add("Ferrari");
            teamNames.add("Williams");
            teamNames.add("Red Bull");
            teamNames.add("Force India");
            teamNames.add("Toro Rosso");
            teamNames.add("Renault");
            teamNames.add("Sauber");
            teamNames.add("McLaren");
            teamNames.add("Manor");
            teamNames.add("Haas");
            driverPairs.add("Lewis Hamilton and Nico Rosberg");
            driverPairs.add("Sebastian Vettel and Kimi Räikkönen");
            driverPairs.add("Felipe Massa and Valtteri Bottas");
            driverPairs.add("Daniel Ricciardo and Max Verstappen");
            driverPairs.add("Nico Hülkenberg and Sergio Pérez");
            driverPairs.add("Daniil Kvyat and Carlos Sainz");
            driverPairs.add("Kevin Magnussen and Jolyon Palmer");
            driverPairs.add("Marcus Ericsson and Felipe Nasr");
            driverPairs.add("Fernando Alonso and Jenson Button");
            driverPairs.add("Pascal Wehrlein and Esteban Ocon");
            driverPairs.add("Romain Grosjean and Esteban Gutierrez");
            shuffleQuestions();


        } else if (levelName.equalsIgnoreCase("Level8_F1")) {
            teamNames.add("Mercedes");
            teamNames.add("Red Bull");
            teamNames.add("Williams");
            teamNames.add("Ferrari");
            teamNames.add("McLaren");
            teamNames.add("Force India");
            teamNames.add("Toro Rosso");
            teamNames.add("Lotus F1");
            teamNames.add("Sauber");
            teamNames.add("Manor");
            driverPairs.add("Lewis Hamilton and Nico Rosberg");
            driverPairs.add("Daniel Ricciardo and Daniil Kvyat");
            driverPairs.add("Felipe Massa and Valtteri Bottas");
            driverPairs.add("Sebastian Vettel and Kimi Räikkönen");
            driverPairs.add("Fernando Alonso and Jenson Button");
            driverPairs.add("Nico Hülkenberg and Sergio Pérez");
            driverPairs.add("Max Verstappen and Carlos Sainz");
            driverPairs.add("Romain Grosjean and Pastor Maldonado");
            driverPairs.add("Marcus Ericsson and Felipe Nasr");
            driverPairs.add("Will Stevens and Roberto Merhi");
            shuffleQuestions();


        } else if (levelName.equalsIgnoreCase("Level9_F1")) {
            teamNames.add("Red Bull");
            teamNames.add("Ferrari");
            teamNames.add("Mercedes");
            teamNames.add("McLaren");
            teamNames.add("Lotus F1");
            teamNames.add("Sauber");
            teamNames.add("Force India");
            teamNames.add("Williams");
            teamNames.add("Toro Rosso");
            teamNames.add("Caterham");
            teamNames.add("Manor");
            driverPairs.add("Sebastian Vettel and Daniel Ricciardo");
            driverPairs.add("Fernando Alonso and Kimi Räikkönen");
            driverPairs.add("Lewis Hamilton and Nico Rosberg");
            driverPairs.add("Jenson Button and Kevin Magnussen");
            driverPairs.add("Romain Grosjean and Pastor Maldonado");
            driverPairs.add("Adrian Sutil and Esteban Gutierrez");
            driverPairs.add("Nico Hülkenberg and Sergio Pérez");
            driverPairs.add("Felipe Massa and Valtteri Bottas");
            driverPairs.add("Jean-Eric Vergne and Daniil Kvyat");
            driverPairs.add("Kamui Kobayashi and Marcus Ericsson");
            driverPairs.add("Jules Bianchi and Max Chilton");
            shuffleQuestions();


        } else if (levelName.equalsIgnoreCase("Level10_F1")) {
            teamNames.add("Red Bull");
            teamNames.add("Ferrari");
            teamNames.add("McLaren");
            teamNames.add("Team Lotus");
            teamNames.add("Mercedes");
            teamNames.add("Sauber");
            teamNames.add("Force India");
            teamNames.add("Williams");
            teamNames.add("Toro Rosso");
            teamNames.add("Caterham");
            teamNames.add("Manor");
            driverPairs.add("Sebastian Vettel and Mark Webber");
            driverPairs.add("Fernando Alonso and Felipe Massa");
            driverPairs.add("Jenson Button and Sergio Pérez");
            driverPairs.add("Kimi Räikkönen and Romain Grosjean");
            driverPairs.add("Nico Rosberg and Lewis Hamilton");
            driverPairs.add("Nico Hülkenberg and Esteban Gutierrez");
            driverPairs.add("Paul di Resta and Adrian Sutil");
            driverPairs.add("Pastor Maldonado and Valtteri Bottas");
            driverPairs.add("Jean-Eric Vergne and Daniel Ricciardo");
            driverPairs.add("Charles Pic and Giedo van der Garde");
            driverPairs.add("Jules Bianchi and Max Chilton");
            shuffleQuestions();


        } else if (levelName.equalsIgnoreCase("Level11_F1")) {
            teamNames.add("Red Bull");
            teamNames.add("Ferrari");
            teamNames.add("McLaren");
            teamNames.add("Team Lotus");
            teamNames.add("Mercedes");
            teamNames.add("Sauber");
            teamNames.add("Force India");
            teamNames.add("Williams");
            teamNames.add("Toro Rosso");
            teamNames.add("Caterham");
            teamNames.add("Manor");
            teamNames.add("HRT");
            driverPairs.add("Sebastian Vettel and Mark Webber");
            driverPairs.add("Fernando Alonso and Felipe Massa");
            driverPairs.add("Jenson Button and Lewis Hamilton");
            driverPairs.add("Kimi Räikkönen and Romain Grosjean");
            driverPairs.add("Michael Schumacher and Nico Rosberg");
            driverPairs.add("Kamui Kobayashi and Sergio Pérez");
            driverPairs.add("Paul di Resta and Nico Hülkenberg");
            driverPairs.add("Pastor Maldonado and Bruno Senna");
            driverPairs.add("Jean-Eric Vergne and Daniel Ricciardo");
            driverPairs.add("Heikki Kovalainen and Vitaly Petrov");
            driverPairs.add("Timo Glock and Charles Pic");
            driverPairs.add("Pedro de la Rosa and Narain Karthikeyan");
            shuffleQuestions();


        } else if (levelName.equalsIgnoreCase("Level12_F1")) {
            teamNames.add("Red Bull");
            teamNames.add("Ferrari");
            teamNames.add("McLaren");
            teamNames.add("Renault");
            teamNames.add("Mercedes");
            teamNames.add("Sauber");
            teamNames.add("Force India");
            teamNames.add("Williams");
            teamNames.add("Toro Rosso");
            teamNames.add("Caterham");
            teamNames.add("Virgin Racing");
            teamNames.add("HRT");
            driverPairs.add("Sebastian Vettel and Mark Webber");
            driverPairs.add("Fernando Alonso and Felipe Massa");
            driverPairs.add("Jenson Button and Lewis Hamilton");
            driverPairs.add("Bruno Senna and Vitaly Petrov");
            driverPairs.add("Michael Schumacher and Nico Rosberg");
            driverPairs.add("Kamui Kobayashi and Sergio Pérez");
            driverPairs.add("Adrian Sutil and Paul di Resta");
            driverPairs.add("Rubens Barrichello and Pastor Maldonado");
            driverPairs.add("Sébastien Buemi and Jaime Alguersuari");
            // A line-up may name more than two drivers; to the quiz it is just one answer string.
            driverPairs.add("Heikki Kovalainen, Karun Chandhok and Jarno Trulli");
            driverPairs.add("Timo Glock and Jérôme d'Ambrosio");
            driverPairs.add("Daniel Ricciardo and Vitantonio Liuzzi");
            shuffleQuestions();


        } else if (levelName.equalsIgnoreCase("Level13_F1")) {
            teamNames.add("Red Bull");
            teamNames.add("Ferrari");
            teamNames.add("McLaren");
            teamNames.add("Renault");
            teamNames.add("Mercedes");
            teamNames.add("BMW Sauber");
            teamNames.add("Force India");
            teamNames.add("Williams");
            teamNames.add("Toro Rosso");
            teamNames.add("Caterham");
            teamNames.add("Virgin Racing");
            teamNames.add("HRT");
            driverPairs.add("Sebastian Vettel and Mark Webber");
            driverPairs.add("Fernando Alonso and Felipe Massa");
            driverPairs.add("Jenson Button and Lewis Hamilton");
            driverPairs.add("Robert Kubica and Vitaly Petrov");
            driverPairs.add("Michael Schumacher and Nico Rosberg");
            driverPairs.add("Kamui Kobayashi and Pedro de la Rosa");
            driverPairs.add("Adrian Sutil and Vitantonio Liuzzi");
            driverPairs.add("Rubens Barrichello and Nico Hülkenberg");
            driverPairs.add("Sébastien Buemi and Jaime Alguersuari");
            driverPairs.add("Heikki Kovalainen and Jarno Trulli");
            driverPairs.add("Timo Glock and Lucas di Grassi");
            driverPairs.add("Karun Chandhok and Bruno Senna");
            shuffleQuestions();


        } else if (levelName.equalsIgnoreCase("Level14_F1")) {
            teamNames.add("Ferrari");
            teamNames.add("McLaren");
            teamNames.add("Renault");
            teamNames.add("BMW Sauber");
            teamNames.add("Toyota");
            teamNames.add("Force India");
            teamNames.add("Williams");
            teamNames.add("Toro Rosso");
            teamNames.add("Red Bull");
            teamNames.add("Brawn");
            driverPairs.add("Fernando Alonso, Felipe Massa, Luca Badoer and Giancarlo Fisichella");
            driverPairs.add("Lewis Hamilton and Heikki Kovalainen");
            driverPairs.add("Fernando Alonso, Nelson Piquet Jr. and Romain Grosjean");
            driverPairs.add("Robert Kubica and Nick Heidfeld");
            driverPairs.add("Jarno Trulli, Timo Glock and Kamui Kobayashi");
            driverPairs.add("Adrian Sutil and Vitantonio Liuzzi");
            driverPairs.add("Nico Rosberg and Kazuki Nakajima");
            driverPairs.add("Jaime Alguersuari, Sébastien Bourdais and Sébastien Buemi");
            driverPairs.add("Sebastian Vettel and Mark Webber");
            driverPairs.add("Jenson Button and Rubens Barrichello");
            shuffleQuestions();


        } else if (levelName.equalsIgnoreCase("Level15_F1")) {
            teamNames.add("Ferrari");
            teamNames.add("McLaren");
            teamNames.add("Renault");
            teamNames.add("BMW Sauber");
            teamNames.add("Toyota");
            teamNames.add("Honda");
            teamNames.add("Williams");
            teamNames.add("Toro Rosso");
            teamNames.add("Red Bull");
            teamNames.add("Super Aguri");
            teamNames.add("Force India");
            driverPairs.add("Fernando Alonso and Felipe Massa");
            driverPairs.add("Lewis Hamilton and Heikki Kovalainen");
            driverPairs.add("Fernando Alonso and Nelson Piquet Jr.");
            driverPairs.add("Robert Kubica and Nick Heidfeld");
            driverPairs.add("Jarno Trulli and Timo Glock");
            driverPairs.add("Jenson Button and Rubens Barrichello");
            driverPairs.add("Nico Rosberg and Kazuki Nakajima");
            driverPairs.add("Sébastien Bourdais and Sebastian Vettel");
            driverPairs.add("David Coulthard and Mark Webber");
            driverPairs.add("Takuma Sato and Anthony Davidson");
            driverPairs.add("Adrian Sutil and Giancarlo Fisichella");
            shuffleQuestions();
        }


        // Shows a one-based progress label; for a ten-entry level at currentIndex 0 it reads "1 /
        // 10".
        counterView.setText((currentIndex + 1) + " " + "/" + " " + teamNames.size());
        // Created here because showNextQuestion, called on the next line, draws from it.
        random = new Random();
        showNextQuestion();
        // Slot numbers 0 to 3 passed to the button listeners match the values of correctIndex. The
        // hint label, help and settings images use 4, 5 and 6 on the same listener class.
        firstButton.setOnClickListener(new PlayTeamDriversMenuListener(this, 0));
        secondButton.setOnClickListener(new PlayTeamDriversMenuListener(this, 1));
        thirdButton.setOnClickListener(new PlayTeamDriversMenuListener(this, 2));
        fourthButton.setOnClickListener(new PlayTeamDriversMenuListener(this, 3));
        hintView.setOnClickListener(new PlayTeamDriversMenuListener(this, 4));
        helpImage.setOnClickListener(new PlayTeamDriversMenuListener(this, 5));
        settingsImage.setOnClickListener(new PlayTeamDriversMenuListener(this, 6));

        //ADS
        boolean showAds = prefs.getBoolean("showAds", true);
        // When the stored showAds flag is false, the banner and interstitial are never created and
        // stay null, which the null checks in onDestroy allow for.
        if (showAds) {
            bannerAd = new MaxAdView("YOUR_BANNER_AD_UNIT_ID", this);
            FrameLayout adContainer = findViewById(R.id.bannerAdContainer);
            // The banner listener gets the container the banner is meant to appear in.
            bannerAd.setListener(new PlayTeamDriversAdListener(this, adContainer));
            bannerAd.startAutoRefresh();
            bannerAd.loadAd();
            interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", this);
            interstitialAd.setListener(new ActivityHolder2(PlayTeamDrivers.this, 1));
            if (interstitialAd != null) {
                interstitialAd.loadAd();
            }
        }
        // The rewarded ad is set up whether or not showAds is on, so it is loaded on every start.
        rewardedAd = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", this);
        rewardedAd.setListener(new RewardedAdRetryListener(this, 20));
        if (rewardedAd != null) {
            rewardedAd.loadAd();
        }
        registerReceiver(null, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // Taken last, so setup time is not included.
        startTime = System.currentTimeMillis();
    }


    /**
     * Frees what onCreate acquired: the ad objects, the media player and the receiver
     * registration. The player reference is cleared after release so the null checks in
     * checkAnswer skip it. super.onDestroy runs last, after these resources are gone.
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
        if (soundPlayer != null) {
            soundPlayer.release();
            soundPlayer = null;
        }
        try {
            // unregisterReceiver throws when nothing matching is registered; the exception is
            // printed so destruction still reaches super.onDestroy.
            unregisterReceiver(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }


    /**
     * Turns the back key into a confirmation dialog instead of leaving at once. Returning true
     * consumes the key so the default back handling does not run. All other keys go to the default
     * handling.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setIcon(R.mipmap.ic_launcher);
            dialogBuilder.setTitle(R.string.on_back_title);
            dialogBuilder.setMessage(getString(R.string.on_back_message));
            // A null listener on the negative button only dismisses the dialog and keeps the quiz
            // running.
            dialogBuilder.setNegativeButton(R.string.close_message, null);
            // Confirming hands control to the result listener with code 0.
            dialogBuilder.setPositiveButton(R.string.on_back_message_yes, new PlayTeamDriversResultListener(PlayTeamDrivers.this, 0));
            dialogBuilder.show();
            return true;
        } else {

            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * Adds nothing to the default pause handling.
     */
    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * Runs after onCreate on first start and on every return to the screen. It reads the hint
     * count again, so a value changed in the store while the activity was paused shows up here.
     */
    @Override
    public final void onResume() {
        super.onResume();
        hints = prefs.getInt("hints", defaultHints);
        // Again turned into text so setText does not treat the number as a resource id.
        hintView.setText("" + hints);
    }

    /**
     * Static helper that shows the out-of-hints dialog for the given activity. It has only a
     * positive button, which passes control to the result listener with code 2.
     */
    public static void showNoHintsDialog(PlayTeamDrivers playTeamDrivers) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(playTeamDrivers);
        dialogBuilder.setIcon(R.mipmap.ic_launcher);
        dialogBuilder.setTitle(R.string.all_hints_are_used);
        dialogBuilder.setMessage(playTeamDrivers.getString(R.string.watch_ad_to_get_free_hint));
        dialogBuilder.setPositiveButton(R.string.on_back_message_yes, new PlayTeamDriversResultListener(playTeamDrivers, 2));
        dialogBuilder.show();
    }

    /**
     * Static helper that shows how to get more hints. The negative button only dismisses, and the
     * positive button passes control to the result listener with code 1.
     */
    public static void showHintDialog(PlayTeamDrivers playTeamDrivers) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(playTeamDrivers);
        dialogBuilder.setIcon(R.mipmap.ic_launcher);
        dialogBuilder.setTitle(R.string.how_to_get_more_hints);
        dialogBuilder.setMessage(playTeamDrivers.getString(R.string.try_uninstalling_and_reinstalling_the_app));
        dialogBuilder.setNegativeButton(R.string.no_thanks_reply, null);
        dialogBuilder.setPositiveButton(R.string.ok_dialog, new PlayTeamDriversResultListener(playTeamDrivers, 1));
        dialogBuilder.show();
    }

}
