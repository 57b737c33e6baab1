/*
 * Runs a timed four-choice quiz round in which each question shows one entry of the brands list
 * and the player must pick the value paired with it in the weights list. onCreate reads settings
 * and counters from shared preferences, builds the two parallel lists, shuffles them in step,
 * shows the first question, wires the click listeners and loads ads. showQuestion fills the four
 * buttons from currentIndex and records the correct slot in correctIndex, and onOptionChosen
 * compares a tapped slot with that field. The canAnswer flag is the shared gate between these two:
 * only one tap is scored per question until it is set back to true.
 */
package com.soldemex.car.brand.logo.quiz;

import androidx.core.content.res.ResourcesCompat;

import app.hints.HintPurchaseCallback;

import app.quiz.listeners.AnswerTimer;
import app.quiz.listeners.BannerAdListener2;
import app.quiz.listeners.Play24HoursDialogListener;
import app.quiz.listeners.Play24HoursOptionsListener;
import app.quiz.listeners.RewardedAdRetryListener;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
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
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public class Play24HoursManufacturer extends AppCompatActivity {

    public Button option1Button;
    public Button option2Button;
    public Button option3Button;
    public Button option4Button;
    public TextView questionView;
    public TextView scoreView;
    public ImageView backImage;
    public ImageView infoImage;
    public TextView hintView;
    public String league;
    public SharedPreferences prefs;
    public static final int DEFAULT_VALUE = 0;
    /**
     * correctIndex, optionPIndex and optionQIndex hold button slots 0..3 written by showQuestion:
     * the correct answer, the first wrong answer and the second wrong answer.
     */
    public int hints, optionQIndex, optionPIndex, correctIndex, retryAttempt, sessionCount, hintsUsed;
    /**
     * Used as the hint count when the preferences hold no "hints" entry yet, both in onCreate and
     * in onResume.
     */
    public final int maxHints = 20;
    public boolean soundOn, vibrationOn;
    public Random random;
    public MediaPlayer mediaPlayer;
    /**
     * brands and weights are parallel lists: the entry at index i of one belongs with the entry at
     * index i of the other, so any reordering must be applied to both.
     */
    public ArrayList brands;
    public ArrayList weights;
    /**
     * currentIndex is the shared position in both lists for the question on screen;
     * wrongOption1..3 are indices into weights, not slot numbers.
     */
    public int currentIndex = 0, correctCount = 0, wrongOption1, wrongOption2, wrongOption3;
    public Vibrator vibrator;
    /**
     * A boxed Boolean, so unboxing in onOptionChosen relies on it never being set to null.
     */
    public Boolean canAnswer = true;
    /**
     * startTime is the wall-clock time in milliseconds taken at the very end of onCreate.
     */
    public long startTime = 0, leMansBestTime, play24HoursTime;
    public int attempts = 0;
    public MaxAdView bannerAdView;
    public MaxInterstitialAd interstitialAd;
    public MaxRewardedAd rewardedAd;
    public AlertDialog dialogBuilder;
    public Intent launchIntent;

    /**
     * Setup order matters: views must be found before preferences are shown in them, both lists
     * must be filled and shuffled before showQuestion, and random must exist before that call.
     */
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_play_24h_manufacturer);
        this.option1Button = (Button)this.findViewById(R.id.answer_option_1);
        this.option2Button = (Button)this.findViewById(R.id.answer_option_2);
        this.option3Button = (Button)this.findViewById(R.id.answer_option_3);
        this.option4Button = (Button)this.findViewById(R.id.answer_option_4);
        this.questionView = (TextView)this.findViewById(R.id.question_text);
        this.scoreView = (TextView)this.findViewById(R.id.progress_counter_text);
        this.backImage = (ImageView)this.findViewById(R.id.music_icon);
        this.infoImage = (ImageView)this.findViewById(R.id.hint_menu_icon);
        this.hintView = (TextView)this.findViewById(R.id.hints_count_text);
        this.league = this.getIntent().getStringExtra("league");

        // Mode 0 is Context.MODE_PRIVATE; every preference key read below comes from this one
        // file.
        this.prefs = this.getSharedPreferences("gfrghtd",0);

        // Defaults to maxHints (20) on first run, and the count is shown as plain text in
        // hintView.
        this.hints = this.prefs.getInt("hints", this.maxHints);
        this.hintView.setText(""+this.hints);

        this.hintsUsed = this.prefs.getInt("hintsUsed", DEFAULT_VALUE);
        this.soundOn = this.prefs.getBoolean("isSoundOn", true);
        this.vibrationOn = this.prefs.getBoolean("isVibrationOn", true);
        this.play24HoursTime = this.prefs.getLong("play24HoursTime", 0);
        this.leMansBestTime = this.prefs.getLong("leMansBestTime", 1000000000);

        // MediaPlayer.create returns null when the player cannot be created, which is why each use
        // of mediaPlayer later checks for null.
        this.mediaPlayer = MediaPlayer.create(this.getApplicationContext(), R.raw.click);

        // "vibrator" is the value of Context.VIBRATOR_SERVICE.
        this.vibrator = (Vibrator)this.getSystemService("vibrator");

        this.weights = new ArrayList();

        this.brands = new ArrayList();

        this.brands.add("Porsche");
        this.brands.add("Audi");
        this.brands.add("Ferrari");
        this.brands.add("Jaguar");
        this.brands.add("Bentley");
        this.brands.add("Toyota");
        this.brands.add("Alfa Romeo");
        this.brands.add("Ford");
        this.brands.add("Matra-Simca");
        this.brands.add("Peugeot");
        this.brands.add("Lorraine-Dietrich");
        this.brands.add("Bugatti");
        this.brands.add("Aston Martin");
        this.brands.add("BMW");
        this.brands.add("Chenard & Walcker");
        this.brands.add("Delahaye");
        this.brands.add("Lagonda");
        this.brands.add("Mazda");
        this.brands.add("McLaren");
        this.brands.add("Mercedes-Benz");
        this.brands.add("Mirage");
        this.brands.add("Renault-Alpine");
        this.brands.add("Rondeau");
        this.brands.add("Sauber-Mercedes");
        this.brands.add("Talbot-Lago");

        // Added in the same order as the brands above, so the 25 values line up with the 25 brands
        // before shuffling.
        this.weights.add("19");
        this.weights.add("13");
        this.weights.add("10");
        this.weights.add("7");
        this.weights.add("6");
        this.weights.add("5");
        this.weights.add("4");
        this.weights.add("4");
        this.weights.add("3");
        this.weights.add("3");
        this.weights.add("2");
        this.weights.add("2");
        this.weights.add("1");
        this.weights.add("1");
        this.weights.add("1");
        this.weights.add("1");
        this.weights.add("1");
        this.weights.add("1");
        this.weights.add("1");
        this.weights.add("1");
        this.weights.add("1");
        this.weights.add("1");
        this.weights.add("1");
        this.weights.add("1");
        this.weights.add("1");

        // Shuffle brands and their values together so the pairs stay aligned
        Random rnd = ThreadLocalRandom.current();
        // A Fisher-Yates shuffle: i walks from 24 down to 1 and index is drawn from 0..i, so, for
        // example, i = 24 with index = 3 swaps entries 3 and 24 in brands and then the same two
        // entries in weights.
        for (int i = this.brands.size() - 1; i > 0; --i) {
            int index = rnd.nextInt(i + 1);

            String brandTemp = (String)this.brands.get(index);
            this.brands.set(index, (String)this.brands.get(i));
            this.brands.set(i, brandTemp);
            String weightTemp = (String)this.weights.get(index);
            this.weights.set(index, (String)this.weights.get(i));
            this.weights.set(i, weightTemp);
        }
        // With currentIndex 0 and 25 entries this shows "1 / 25".
        this.scoreView.setText(String.valueOf(this.currentIndex + 1) + " / " + this.weights.size());

        // Must be created before showQuestion, which draws every option and slot from it.
        this.random = new Random();
        this.showQuestion();
        // Codes 0..3 match the slot numbers that onOptionChosen compares with correctIndex; codes
        // 4, 5 and 6 go to the hint count, the hint menu icon and the music icon.
        this.option1Button.setOnClickListener(new Play24HoursOptionsListener(this, 0));
        this.option2Button.setOnClickListener(new Play24HoursOptionsListener(this, 1));
        this.option3Button.setOnClickListener(new Play24HoursOptionsListener(this, 2));
        this.option4Button.setOnClickListener(new Play24HoursOptionsListener(this, 3));
        this.hintView.setOnClickListener(new Play24HoursOptionsListener(this, 4));
        this.infoImage.setOnClickListener(new Play24HoursOptionsListener(this, 5));
        this.backImage.setOnClickListener(new Play24HoursOptionsListener(this, 6));
        // Banner and interstitial ads exist only when "showAds" is true (the default); otherwise
        // both fields stay null, which onDestroy allows for.
        if (this.prefs.getBoolean("showAds", true)) {
            this.bannerAdView = new MaxAdView("YOUR_BANNER_AD_UNIT_ID", this);
            FrameLayout bannerContainer = (FrameLayout)this.findViewById(R.id.banner_frame);
            this.bannerAdView.setListener(new BannerAdListener2(this, bannerContainer));
            this.bannerAdView.startAutoRefresh();
            this.bannerAdView.loadAd();
            this.interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", this);
            this.interstitialAd.setListener(new HintPurchaseCallback(this, 18));
            if (this.interstitialAd != null) {
                this.interstitialAd.loadAd();
            }
        }

        // The rewarded ad is set up whatever "showAds" holds, unlike the banner and interstitial.
        this.rewardedAd = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", this);
        this.rewardedAd.setListener(new RewardedAdRetryListener(this, 7));
        if (this.rewardedAd != null) {
            this.rewardedAd.loadAd();
        }
        this.registerReceiver((BroadcastReceiver)null, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        // Taken last, so the time spent on setup and ad loading is not counted.
        this.startTime = System.currentTimeMillis();
    }

    /**
     * Each resource is released only when it was created, because the ad fields and mediaPlayer
     * can be null depending on preferences and MediaPlayer.create.
     */
    public final void onDestroy() {
        if (this.bannerAdView != null) {
            this.bannerAdView.destroy();
        }

        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
        }

        if (this.rewardedAd != null) {
            this.rewardedAd.destroy();
            this.rewardedAd = null;
        }
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }

        // Any exception from unregistering is printed so that super.onDestroy still runs.
        try {
            this.unregisterReceiver((BroadcastReceiver)null);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        super.onDestroy();
    }

    public final void onPause() {
        super.onPause();
    }

    /**
     * Re-reads the hint count so that a value written to preferences while the activity was in the
     * background appears on screen.
     */
    public final void onResume() {
        super.onResume();
        this.hints = this.prefs.getInt("hints", this.maxHints);
        this.hintView.setText(""+this.hints);
    }

    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // 4 is KeyEvent.KEYCODE_BACK; the press is consumed by returning true, and the round ends
        // only if the player confirms.
        if (keyCode == 4) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setTitle(R.string.quit_round_title);
            builder.setMessage(this.getString(R.string.quit_round_message));
            // Cancel has no listener, so it just closes the dialog and play goes on.
            builder.setNegativeButton(R.string.dialog_cancel, null);
            builder.setPositiveButton(R.string.dialog_ok, new Play24HoursDialogListener(this, 0));
            builder.show();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Handles a tap on option slot 0..3. Only the first tap per question is handled, because
     * canAnswer is cleared here and must be set back to true before another answer counts.
     */
    public final void onOptionChosen(int selectedButtonId) {
        if (this.canAnswer) {
            this.canAnswer = false;
            // All four buttons are made visible again so the highlighted answer can be seen even
            // if a slot had been hidden.
            this.option1Button.setVisibility(View.VISIBLE);
            this.option2Button.setVisibility(View.VISIBLE);
            this.option3Button.setVisibility(View.VISIBLE);
            this.option4Button.setVisibility(View.VISIBLE);
            this.attempts = 0;
            // A right answer only plays the click and increments correctCount; a wrong one also
            // vibrates, marks the tapped button and shakes the question.
            if (selectedButtonId == this.correctIndex) {
                if (this.soundOn && this.mediaPlayer != null) {
                    this.mediaPlayer.start();
                }
                ++this.correctCount;
            } else {
                if (this.soundOn && this.mediaPlayer != null) {
                    this.mediaPlayer.start();
                }

                if (this.vibrationOn) {
                    // A single 300 ms pulse; -1 is VibrationEffect.DEFAULT_AMPLITUDE.
                    this.vibrator.vibrate(VibrationEffect.createOneShot(300L, -1));
                }

                // The slot tapped (0..3) selects which button gets the wrong background; any value
                // other than 0, 1 or 2 falls to the fourth button.
                if (selectedButtonId == 0) {
                    this.option1Button.setBackground(ResourcesCompat.getDrawable(this.getResources(), R.drawable.option_bg_wrong, null));
                } else if (selectedButtonId == 1) {
                    this.option2Button.setBackground(ResourcesCompat.getDrawable(this.getResources(), R.drawable.option_bg_wrong, (Resources.Theme)null));
                } else if (selectedButtonId == 2) {
                    this.option3Button.setBackground(ResourcesCompat.getDrawable(this.getResources(), R.drawable.option_bg_wrong, null));
                } else {
                    this.option4Button.setBackground(ResourcesCompat.getDrawable(this.getResources(), R.drawable.option_bg_wrong, (Resources.Theme)null));
                }

                try {
                    // Moves the question 20 pixels left and bounces it back to 0 over 650 ms; the
                    // try block keeps a failed animation from stopping the answer flow.
                    ObjectAnimator animation = ObjectAnimator.ofFloat(questionView, "translationX", new float[]{-20.0F, 0.0F});
                    animation.setDuration(650L);
                    animation.setInterpolator(new BounceInterpolator());
                    animation.setRepeatCount(0);
                    animation.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The correct slot is highlighted after every answer, right or wrong, so the player
            // always sees the answer.
            if (this.correctIndex == 0) {
                this.option1Button.setBackground(ResourcesCompat.getDrawable(this.getResources(), R.drawable.option_bg_correct, (Resources.Theme)null));
            } else if (this.correctIndex == 1) {
                this.option2Button.setBackground(ResourcesCompat.getDrawable(this.getResources(), R.drawable.option_bg_correct, (Resources.Theme)null));
            } else if (this.correctIndex == 2) {
                this.option3Button.setBackground(ResourcesCompat.getDrawable(this.getResources(), R.drawable.option_bg_correct, (Resources.Theme)null));
            } else {
                this.option4Button.setBackground(ResourcesCompat.getDrawable(this.getResources(), R.drawable.option_bg_correct, (Resources.Theme)null));
            }
            // Started for both outcomes; canAnswer stays false while it runs, so extra taps are
            // ignored.
            AnswerTimer timer = new AnswerTimer(this, 7);
            timer.start();
        }

    }

    public final void showQuestion() {
        // Only the question text comes from brands; every option label comes from weights.
        this.questionView.setText((CharSequence)this.brands.get(this.currentIndex));
        // Wrong options are drawn by rejection and compared by text, not by index, so no wrong
        // option shows the same value as the answer or as another wrong option. The list holds ten
        // distinct values, enough for three. When the answer is "1", which 13 of the 25 entries
        // hold, about half of the draws are rejected.
        do {
            this.wrongOption1 = this.random.nextInt(this.weights.size());
        } while(((String)this.weights.get(this.wrongOption1)).equalsIgnoreCase((String)this.weights.get(this.currentIndex)));

        do {
            this.wrongOption2 = this.random.nextInt(this.weights.size());
        } while(((String)this.weights.get(this.wrongOption2)).equalsIgnoreCase((String)this.weights.get(this.currentIndex)) || ((String)this.weights.get(this.wrongOption2)).equalsIgnoreCase((String)this.weights.get(this.wrongOption1)));

        do {
            this.wrongOption3 = this.random.nextInt(this.weights.size());
        } while(((String)this.weights.get(this.wrongOption3)).equalsIgnoreCase((String)this.weights.get(this.currentIndex)) || ((String)this.weights.get(this.wrongOption3)).equalsIgnoreCase((String)this.weights.get(this.wrongOption2)) || ((String)this.weights.get(this.wrongOption3)).equalsIgnoreCase((String)this.weights.get(this.wrongOption1)));

        // The correct value goes to a random slot 0..3, and correctIndex records that slot for
        // onOptionChosen.
        int correctSlot = this.random.nextInt(4);
        if (correctSlot == 0) {
            this.option1Button.setText((CharSequence)this.weights.get(this.currentIndex));
            this.correctIndex = 0;
        } else if (correctSlot == 1) {
            this.option2Button.setText((CharSequence)this.weights.get(this.currentIndex));
            this.correctIndex = 1;
        } else if (correctSlot == 2) {
            this.option3Button.setText((CharSequence)this.weights.get(this.currentIndex));
            this.correctIndex = 2;
        } else {
            this.option4Button.setText((CharSequence)this.weights.get(this.currentIndex));
            this.correctIndex = 3;
        }

        // Redrawn until it differs from the correct slot, so each wrong value lands on a free
        // button.
        int firstWrongSlot;
        do {
            firstWrongSlot = this.random.nextInt(4);
        } while(firstWrongSlot == correctSlot);

        if (firstWrongSlot == 0) {
            this.option1Button.setText((CharSequence)this.weights.get(this.wrongOption1));
            this.optionPIndex = 0;
        } else if (firstWrongSlot == 1) {
            this.option2Button.setText((CharSequence)this.weights.get(this.wrongOption1));
            this.optionPIndex = 1;
        } else if (firstWrongSlot == 2) {
            this.option3Button.setText((CharSequence)this.weights.get(this.wrongOption1));
            this.optionPIndex = 2;
        } else {
            this.option4Button.setText((CharSequence)this.weights.get(this.wrongOption1));
            this.optionPIndex = 3;
        }

        // Must avoid both slots already used; on average it takes two draws, since two of the four
        // slots are taken.
        int secondWrongSlot;
        do {
            secondWrongSlot = this.random.nextInt(4);
        } while(secondWrongSlot == firstWrongSlot || secondWrongSlot == correctSlot);

        if (secondWrongSlot == 0) {
            this.option1Button.setText((CharSequence)this.weights.get(this.wrongOption2));
            this.optionQIndex = 0;
        } else if (secondWrongSlot == 1) {
            this.option2Button.setText((CharSequence)this.weights.get(this.wrongOption2));
            this.optionQIndex = 1;
        } else if (secondWrongSlot == 2) {
            this.option3Button.setText((CharSequence)this.weights.get(this.wrongOption2));
            this.optionQIndex = 2;
        } else if (secondWrongSlot == 3) {
            this.option4Button.setText((CharSequence)this.weights.get(this.wrongOption2));
            this.optionQIndex = 3;
        }

        // Slots 0..3 sum to 6, so the remaining free slot is 6 minus the used ones
        int lastSlot = 6 - correctSlot - firstWrongSlot - secondWrongSlot;
        if (lastSlot == 0) {
            this.option1Button.setText((CharSequence)this.weights.get(this.wrongOption3));
        } else if (lastSlot == 1) {
            this.option2Button.setText((CharSequence)this.weights.get(this.wrongOption3));
        } else if (lastSlot == 2) {
            this.option3Button.setText((CharSequence)this.weights.get(this.wrongOption3));
        } else if (lastSlot == 3) {
            this.option4Button.setText((CharSequence)this.weights.get(this.wrongOption3));
        }

    }

    /**
     * Shows a dialog with only an OK button, whose listener gets code 2, so the player must
     * acknowledge it to continue.
     */
    public static void showNotEnoughHints(Play24HoursManufacturer activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle(R.string.hints_title);
        builder.setMessage(activity.getString(R.string.not_enough_hints_message));
        builder.setPositiveButton(R.string.dialog_ok, new Play24HoursDialogListener(activity, 2));
        builder.show();
    }

    /**
     * Yes passes code 1 to the dialog listener, and No has no listener, so it only dismisses the
     * dialog.
     */
    public static void showFreeHintsDialog(Play24HoursManufacturer activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle(R.string.free_hint_title);
        builder.setMessage(activity.getString(R.string.free_hint_message));
        builder.setNegativeButton(R.string.dialog_no, null);
        builder.setPositiveButton(R.string.dialog_yes, new Play24HoursDialogListener(activity, 1));
        builder.show();
    }

}
