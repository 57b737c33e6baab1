/*
 * Runs a quiz screen where the player names the circuit shown in an image by picking one of four
 * answer buttons. onCreate reads settings from SharedPreferences and builds three parallel lists
 * of names, image ids and article URLs. It shuffles them together, sets up `random`, and then
 * calls loadQuestion for the entry at currentIndex. It also hands this activity, with a numeric
 * code, to listener objects for the buttons, dialogs and ads. onAnswerChosen scores a tap, colours
 * the buttons and starts an AnswerTimer, with canAnswer allowing one answer per question.
 * onDestroy releases the ads and the sound player that onCreate created.
 */
package com.soldemex.car.brand.logo.quiz;

import app.hints.HintPurchaseCallback;

import app.quiz.listeners.PlayF1CircuitsMenuListener;
import app.quiz.listeners.AnswerTimer;
import listeners.DialogClickListener;
import app.quiz.listeners.PlayF1CircuitsBannerAdListener;
import app.quiz.listeners.RewardedAdRetryListener;

import app.quiz.util.ProgressFormatter;

import android.app.AlertDialog;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.IntentFilter;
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

import app.quiz.util.HintTextFormatter;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;

import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public class PLayF1Circuits extends AppCompatActivity {
    /**
     * Button position, from 0 to 3, that holds the right name for the current question;
     * loadQuestion sets it and onAnswerChosen compares the tapped position against it.
     */
    public int correctOptionIndex;
    public int correctAnswers;
    public String league;
    public boolean soundOn;
    public boolean vibrationOn;
    /**
     * Button positions of the first two wrong names; the third wrong name's position is only
     * computed locally in loadQuestion.
     */
    public int optionIndexOfCandidate1;
    public int optionIndexOfCandidate2;
    public SharedPreferences prefs;
    public int hints;
    /**
     * Hint count used when "hints" has never been saved, read both in onCreate and onResume.
     */
    public final int initialHints = 20;
    public int hintsUsed;
    public Button option0Button;
    public Button option1Button;
    public Button option2Button;
    public Button option3Button;
    public ImageView logoImage;
    public ImageView skipImage;
    public TextView progressText;
    /**
     * Indices into the three parallel lists for the wrong names; loadQuestion keeps them distinct
     * from each other and from currentIndex.
     */
    public int candidateIndex1;
    public int candidateIndex2;
    public ImageView helpImage;
    public TextView hintsLabel;
    /**
     * Position in the shuffled lists of the circuit now on screen; the same index selects its
     * name, image id and URL.
     */
    public int currentIndex = 0;
    public int candidateIndex3;
    /**
     * Parallel lists: entry i of each list describes the same circuit, and the shuffle in onCreate
     * keeps that pairing.
     */
    public ArrayList gpNames;
    public ArrayList logoIds;
    public ArrayList wikiUrls;
    public Random random;
    /**
     * Boxed Boolean starting true, so the first question accepts a tap.
     */
    public Boolean canAnswer = true;
    public MediaPlayer soundPlayer;
    public Vibrator vibrator;
    /**
     * Evaluates to 0 and is used both as the first listener code and as the reset value of
     * tapCount.
     */
    public static final int ZERO = 1 - 1;
    public Intent intent;
    public AlertDialog alertDialog;
    public MaxAdView bannerAd;
    public MaxInterstitialAd interstitialAd;
    public int pendingOne;
    public int retryAttempt;

    public MaxRewardedAd rewardedAd;
    public long startTime = 0;
    public long savedPlayTime, bestTime;

    /**
     * Handles a tap on answer position optionIndex (0 to 3): counts a right answer, or plays
     * feedback and marks the wrong pick. In both cases it marks the right button and starts a
     * 4-unit AnswerTimer.
     */
    public final void onAnswerChosen(int optionIndex) {
        // Taps are ignored until canAnswer is true again, so a quick second tap cannot score twice
        // or repaint the buttons.
        if (canAnswer) {
            canAnswer = false;
            // All four buttons are made visible again before the colours are applied, so every
            // option is shown with its result.
            option0Button.setVisibility(View.VISIBLE);
            option1Button.setVisibility(View.VISIBLE);
            option2Button.setVisibility(View.VISIBLE);
            option3Button.setVisibility(View.VISIBLE);
            // tapCount goes back to zero with each answered question.
            tapCount = ZERO;
            if (optionIndex == correctOptionIndex) {
                if (soundOn && (soundPlayer != null)) {
                    // The same clip, R.raw.correct_answer, plays for right and wrong answers;
                    // soundPlayer is null after onDestroy, hence the check.
                    soundPlayer.start();
                }
                correctAnswers += 1;

            } else {
                if (soundOn && (soundPlayer != null)) {
                    soundPlayer.start();
                }
                if (vibrationOn) {
                    // A single 300 ms buzz at the device's default strength, only on a wrong
                    // answer.
                    vibrator.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE));
                }
                // Only the tapped button gets the wrong background; any index other than 0, 1 or 2
                // falls through to option3Button.
                if (optionIndex == 0) {
                    option0Button.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.answer_button_wrong, null));

                } else if (optionIndex == 1) {
                    option1Button.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.answer_button_wrong, null));

                } else if (optionIndex == 2) {
                    option2Button.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.answer_button_wrong, null));

                } else {
                    option3Button.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.answer_button_wrong, null));

                }
                try {
                    // Shakes the image sideways: it jumps 20 px left and bounces back to 0 over
                    // 650 ms, playing once.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(logoImage, "translationX", new float[]{-20f, 0.0f});
                    animator.setDuration(650);
                    animator.setInterpolator(new BounceInterpolator());
                    animator.setRepeatCount(0);
                    animator.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Runs for both outcomes, so after a wrong tap the player sees both the chosen wrong
            // button and the right one.
            if (correctOptionIndex == 0) {
                option0Button.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.answer_button_correct, null));

            } else if (correctOptionIndex == 1) {
                option1Button.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.answer_button_correct, null));

            } else if (correctOptionIndex == 2) {
                option2Button.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.answer_button_correct, null));

            } else {
                option3Button.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.answer_button_correct, null));

            }

            new AnswerTimer(this, 4).start();
        }
    }

    /**
     * Fills the screen for the entry at currentIndex: it shows its image, picks three other
     * distinct list entries as wrong names, and places all four names on random distinct buttons.
     * `random` must already be set, and the lists need at least four entries or the rejection
     * loops below never end; there are 23 here.
     */
    public final void loadQuestion() {

        logoImage.setImageResource((int) logoIds.get(currentIndex));

        // Rejection sampling: draw until the index differs from currentIndex. Each later loop also
        // rejects the indices already drawn, so all four names are different list entries.
        while (true) {
            candidateIndex1 = random.nextInt(gpNames.size());
            if (candidateIndex1 != currentIndex) break;
        }
        while (true) {
            candidateIndex2 = random.nextInt(gpNames.size());
            if (candidateIndex2 != currentIndex && candidateIndex2 != candidateIndex1) break;
        }
        while (true) {

            candidateIndex3 = random.nextInt(gpNames.size());
            if (candidateIndex3 != currentIndex && candidateIndex3 != candidateIndex2 && candidateIndex3 != candidateIndex1)
                break;
        }

        // Right answer position, 0 to 3; it is written into correctOptionIndex for onAnswerChosen.
        int correctIndex = random.nextInt(4);
        if (correctIndex == 0) {
            option0Button.setText((String) gpNames.get(currentIndex));
            correctOptionIndex = 0;

        } else if (correctIndex == 1) {
            option1Button.setText((String) gpNames.get(currentIndex));
            correctOptionIndex = 1;

        } else if (correctIndex == 2) {
            option2Button.setText((String) gpNames.get(currentIndex));
            correctOptionIndex = 2;
        } else {
            option3Button.setText((String) gpNames.get(currentIndex));
            correctOptionIndex = 3;
        }

        int candidate1Index;
        // Redraws until the first wrong name lands on a position other than the right answer's.
        do {
            candidate1Index = random.nextInt(4);
        } while (candidate1Index == correctIndex);

        if (candidate1Index == 0) {
            option0Button.setText((String) gpNames.get(candidateIndex1));
            optionIndexOfCandidate1 = 0;

        } else if (candidate1Index == 1) {
            option1Button.setText((String) gpNames.get(candidateIndex1));
            optionIndexOfCandidate1 = 1;

        } else if (candidate1Index == 2) {
            option2Button.setText((String) gpNames.get(candidateIndex1));
            optionIndexOfCandidate1 = 2;
        } else {
            option3Button.setText((String) gpNames.get(candidateIndex1));
            optionIndexOfCandidate1 = 3;
        }

        int candidate2Index;
        // Redraws until the second wrong name avoids both occupied positions, leaving exactly one
        // free.
        do {
            candidate2Index = random.nextInt(4);
        } while (candidate2Index == candidate1Index || candidate2Index == correctIndex);

        if (candidate2Index == 0) {
            option0Button.setText((String) gpNames.get(candidateIndex2));
            optionIndexOfCandidate2 = 0;

        } else if (candidate2Index == 1) {
            option1Button.setText((String) gpNames.get(candidateIndex2));
            optionIndexOfCandidate2 = 1;

        } else if (candidate2Index == 2) {
            option2Button.setText((String) gpNames.get(candidateIndex2));
            optionIndexOfCandidate2 = 2;
        } else if (candidate2Index == 3) {
            option3Button.setText((String) gpNames.get(candidateIndex2));
            optionIndexOfCandidate2 = 3;
        }

        // The last candidate takes the one option position still free.
        int index = ProgressFormatter.subtractAll(6, correctIndex, candidate1Index, candidate2Index);
        if (index == 0) {
            option0Button.setText((String) gpNames.get(candidateIndex3));

        } else if (index == 1) {
            option1Button.setText((String) gpNames.get(candidateIndex3));

        } else if (index == 2) {
            option2Button.setText((String) gpNames.get(candidateIndex3));
        } else if (index == 3) {
            option3Button.setText((String) gpNames.get(candidateIndex3));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Builds the screen state in order. Views and preferences come first, then the lists and
        // the shuffle, then the first question. Listeners, ads and the start time follow.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_dynamic);

        option0Button = findViewById(R.id.option0);
        option1Button = findViewById(R.id.option1);
        option2Button = findViewById(R.id.option2);
        option3Button = findViewById(R.id.option3);
        logoImage = findViewById(R.id.logoImage);
        progressText = findViewById(R.id.progressText);
        skipImage = findViewById(R.id.skipImage);
        helpImage = findViewById(R.id.video);
        hintsLabel = findViewById(R.id.helper_text);
        league = getIntent().getStringExtra("league");
        // Private preferences file shared with the rest of the app under this name; every key read
        // below comes from it.
        prefs = getSharedPreferences("gfrghtd", MODE_PRIVATE);
        hints = prefs.getInt("hints", initialHints);
        // Appending to an empty string turns the int count into the label text.
        hintsLabel.setText((new StringBuilder().append("")).append(hints).toString());
        hintsUsed = prefs.getInt("hintsUsed", 0);
        soundOn = prefs.getBoolean("isSoundOn", true);
        vibrationOn = prefs.getBoolean("isVibrationOn", true);
        // Play time saved earlier for this quiz, starting at 0 ms when absent.
        savedPlayTime = prefs.getLong("playF1CircuitsTime", 0);
        // When no best time is saved the default is 1,000,000,000 ms, about 11.6 days.
        bestTime = prefs.getLong("f1CircuitBestTime", 1000000000);
        // One player is created for the activity's lifetime and reused by onAnswerChosen.
        soundPlayer = MediaPlayer.create(getApplicationContext(), R.raw.correct_answer);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);


        // The three lists are filled in the same order, so the k-th add in each list belongs to
        // the same circuit; adding to one list without the others breaks that pairing.
        gpNames = new ArrayList();
        logoIds = new ArrayList();
        wikiUrls = new ArrayList();
        gpNames.add("BAHRAIN GP");
        gpNames.add("SAUDI ARABIAN GP");
        gpNames.add("AUSTRALIAN GP");
        gpNames.add("EMILIA ROMAGNA GP");
        gpNames.add("SPANISH GP");
        gpNames.add("MONACO GP");
        gpNames.add("AZERBAIJAN GP");
        gpNames.add("CANADIAN GP");
        gpNames.add("BRITISH GP");
        gpNames.add("AUSTRIAN GP");
        gpNames.add("FRENCH GP");
        gpNames.add("HUNGARIAN GP");
        gpNames.add("BELGIAN GP");
        gpNames.add("DUTCH GP");
        gpNames.add("ITALIAN GP");
        gpNames.add("RUSSIAN GP");
        gpNames.add("SINGAPORE GP");
        gpNames.add("JAPANESE GP");
        gpNames.add("UNITED STATES GP");
        gpNames.add("MEXICAN GP");
        gpNames.add("BRAZILIAN GP");
        gpNames.add("ABU DHABI GP");
        gpNames.add("MIAMI GP");
        logoIds.add(R.mipmap.bahrain);
        logoIds.add(R.mipmap.jeddha);
        logoIds.add(R.mipmap.australia1);
        logoIds.add(R.mipmap.imola1);
        logoIds.add(R.mipmap.spain1);
        logoIds.add(R.mipmap.monaco1);
        logoIds.add(R.mipmap.baku1);
        logoIds.add(R.mipmap.canada1);
        logoIds.add(R.mipmap.silverstone1);
        logoIds.add(R.mipmap.starteria1);
        logoIds.add(R.mipmap.paul_circuit1);
        logoIds.add(R.mipmap.hungary1);
        logoIds.add(R.mipmap.spa1);
        logoIds.add(R.mipmap.zandvoort1);
        logoIds.add(R.mipmap.monza1);
        logoIds.add(R.mipmap.sochi1);
        logoIds.add(R.mipmap.marina_bay1);
        logoIds.add(R.mipmap.suzuka1);
        logoIds.add(R.mipmap.cota1);
        logoIds.add(R.mipmap.autodromo_hermanos_rodriguez1);
        logoIds.add(R.mipmap.interlagos1);
        logoIds.add(R.mipmap.yas_marina1);
        logoIds.add(R.mipmap.september_2021_circuit_image1);
        wikiUrls.add("https://en.wikipedia.org/wiki/Bahrain_Grand_Prix");
        wikiUrls.add("https://en.wikipedia.org/wiki/Saudi_Arabian_Grand_Prix");
        wikiUrls.add("https://en.wikipedia.org/wiki/Australian_Grand_Prix");
        wikiUrls.add("https://en.wikipedia.org/wiki/Emilia_Romagna_Grand_Prix");
        wikiUrls.add("https://en.wikipedia.org/wiki/Spanish_Grand_Prix");
        wikiUrls.add("https://en.wikipedia.org/wiki/Monaco_Grand_Prix");
        wikiUrls.add("https://en.wikipedia.org/wiki/Azerbaijan_Grand_Prix");
        wikiUrls.add("https://en.wikipedia.org/wiki/Canadian_Grand_Prix");
        wikiUrls.add("https://en.wikipedia.org/wiki/British_Grand_Prix");
        wikiUrls.add("https://en.wikipedia.org/wiki/Austrian_Grand_Prix");
        wikiUrls.add("https://en.wikipedia.org/wiki/French_Grand_Prix");
        wikiUrls.add("https://en.wikipedia.org/wiki/Hungarian_Grand_Prix");
        wikiUrls.add("https://en.wikipedia.org/wiki/Belgian_Grand_Prix");
        wikiUrls.add("https://en.wikipedia.org/wiki/Dutch_Grand_Prix");
        wikiUrls.add("https://en.wikipedia.org/wiki/Italian_Grand_Prix");
        wikiUrls.add("https://en.wikipedia.org/wiki/Russian_Grand_Prix");
        wikiUrls.add("https://en.wikipedia.org/wiki/Singapore_Grand_Prix");
        wikiUrls.add("https://en.wikipedia.org/wiki/Japanese_Grand_Prix");
        wikiUrls.add("https://en.wikipedia.org/wiki/United_States_Grand_Prix");
        wikiUrls.add("https://en.wikipedia.org/wiki/Mexican_Grand_Prix");
        wikiUrls.add("https://en.wikipedia.org/wiki/Brazilian_Grand_Prix");
        wikiUrls.add("https://en.wikipedia.org/wiki/Abu_Dhabi_Grand_Prix");
        wikiUrls.add("https://en.wikipedia.org/wiki/Miami_Grand_Prix");

        // Shuffle the three lists with the same swaps so they stay aligned.
        Random random2 = ThreadLocalRandom.current();
        // Fisher–Yates shuffle: for i from 22 down to 1 it picks a slot from 0 to i and swaps slot
        // i with it. For example, i = 22 and index = 5 swaps entries 5 and 22 in all three lists
        // at once.
        for (int i = logoIds.size() - 1; i > 0; i--) {
            int index = random2.nextInt(i + 1);
            Integer logoId = (Integer) logoIds.get(index);
            logoIds.set(index, (Integer) logoIds.get(i));
            logoIds.set(i, logoId);
            String name = (String) gpNames.get(index);
            gpNames.set(index, (String) gpNames.get(i));
            gpNames.set(i, name);
            String url = (String) wikiUrls.get(index);
            wikiUrls.set(index, (String) wikiUrls.get(i));
            wikiUrls.set(i, url);

        }
        // The progress text is built from currentIndex before the first question.
        // HintTextFormatter.showCount also supplies the Random that loadQuestion needs, so it must
        // run before loadQuestion.
        StringBuilder builder = new StringBuilder();
        ProgressFormatter.appendIndex(currentIndex, 1, " / ", builder);
        random = HintTextFormatter.showCount(gpNames, builder, progressText);
        loadQuestion();

        // Each listener gets this activity and its own code, 0 to 3 for the answer buttons, 4 for
        // the hints label, 5 for the help image and 6 for skip.
        option0Button.setOnClickListener(new PlayF1CircuitsMenuListener(this, ZERO));
        option1Button.setOnClickListener(new PlayF1CircuitsMenuListener(this, 1));
        option2Button.setOnClickListener(new PlayF1CircuitsMenuListener(this, 2));
        option3Button.setOnClickListener(new PlayF1CircuitsMenuListener(this, 3));
        hintsLabel.setOnClickListener(new PlayF1CircuitsMenuListener(this, 4));
        helpImage.setOnClickListener(new PlayF1CircuitsMenuListener(this, 5));
        skipImage.setOnClickListener(new PlayF1CircuitsMenuListener(this, 6));
        // Banner and interstitial ads are created only when showAds is true (the default);
        // otherwise those fields stay null, and onDestroy checks for that.
        boolean showAds = prefs.getBoolean("showAds", true);
        if (showAds) {
            bannerAd = new com.applovin.mediation.ads.MaxAdView("YOUR_BANNER_AD_UNIT_ID",this);

            FrameLayout line = findViewById(R.id.adView_container);
            bannerAd.setListener(new PlayF1CircuitsBannerAdListener(this, line));
            // The banner refreshes on its own after the first load; its listener also receives the
            // container layout.
            bannerAd.startAutoRefresh();
            bannerAd.loadAd();
            interstitialAd = new com.applovin.mediation.ads.MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID",this);
            interstitialAd.setListener(new HintPurchaseCallback(this, 15));

            if (interstitialAd != null) {
                interstitialAd.loadAd();
            }
        }
        // The rewarded ad is set up whether or not showAds is on.
        rewardedAd = com.applovin.mediation.ads.MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID",this);
        rewardedAd.setListener(new RewardedAdRetryListener(this,4));
        if (rewardedAd != null) {
            rewardedAd.loadAd();
        }
        registerReceiver(null, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        // The start time is taken last, so the setup time spent above is not counted in it.
        startTime = System.currentTimeMillis();

    }


    @Override
    public final void onDestroy() {


        // Each ad is destroyed only if it was created. The rewarded ad and the sound player are
        // also set to null so later checks skip them.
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

        // Unregistering is wrapped because a failure here is printed instead of stopping onDestroy
        // before super.onDestroy().
        try {
            unregisterReceiver(null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back asks for confirmation instead of leaving. Returning true consumes the key, so the
        // default back action does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setIcon(R.mipmap.ic_launcher);
            dialogBuilder.setTitle(R.string.exit);
            dialogBuilder.setMessage(getString(R.string.exit_warning));
            // A null listener means this button only closes the dialog.
            dialogBuilder.setNegativeButton(R.string.prompt,null);
            // Confirming passes code 0 to DialogClickListener, which decides what happens on exit.
            dialogBuilder.setPositiveButton(R.string.ok,new DialogClickListener(this, 0));
            dialogBuilder.show();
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
        // The hint count is re-read on every resume, so the label shows any value written to
        // preferences while the activity was paused.
        hints = prefs.getInt("hints", initialHints);
        hintsLabel.setText((new StringBuilder().append("")).append(hints).toString());
    }

    /**
     * Static dialog for running out of hints; "get" passes code 1 to DialogClickListener and "no"
     * just closes it.
     */
    public static void showHintsDialog(PLayF1Circuits activity) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        dialogBuilder.setIcon(R.mipmap.ic_launcher);
        dialogBuilder.setTitle(R.string.out_of_hints);
        dialogBuilder.setMessage(activity.getString(R.string.get_some_more));
        dialogBuilder.setNegativeButton(R.string.no,null);
        dialogBuilder.setPositiveButton(R.string.get,new DialogClickListener(activity, 1));

        dialogBuilder.show();
    }

    /**
     * Static dialog with a single OK button that passes code 2 to DialogClickListener.
     */
    public static void showNotEnoughHints(PLayF1Circuits activity) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        dialogBuilder.setIcon(R.mipmap.ic_launcher);
        dialogBuilder.setTitle(R.string.hints);
        dialogBuilder.setMessage(activity.getString(R.string.skip_information));
        dialogBuilder.setPositiveButton(R.string.ok,new DialogClickListener(activity, 2));

        dialogBuilder.show();
    }

    /**
     * Counts taps on the current question and is reset to zero by onAnswerChosen.
     */
    public int tapCount = 0;
}
