/*
 * Runs an endless four-choice logo round. onCreate reads settings and the hint balance from shared
 * preferences, fills four parallel brand lists and calls loadQuestion, which draws a random brand
 * and spreads its name and three distinct other names over the four buttons. Taps reach
 * selectAnswer through UnlimitedClickListener slots 0..3. selectAnswer closes the canAnswer gate,
 * scores the tap or marks the miss, and starts an AnswerTimer. The hint dialogs and the video
 * offer are static helpers that take the activity. Back only opens a confirmation, and onDestroy
 * releases the ads and the media player.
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;

import app.quiz.listeners.ActivityHolder2;
import app.quiz.listeners.AnswerTimer;
import app.quiz.listeners.UnlimitedBannerListener2;
import app.quiz.listeners.UnlimitedClickListener;
import app.quiz.listeners.UnlimitedDialogListener;
import app.quiz.listeners.RewardedAdRetryListener;
import android.app.AlertDialog;

import java.util.ArrayList;
import java.util.Random;

/**
 * Unlimited: random brand logos with four brand names each, for as long as the player likes. Only
 * Back ends the run (UnlimitedDialogListener 0), storing the record and play time.
 */
public class Unlimited extends AppCompatActivity {
    /**
     * Hint count used when none has been stored yet.
     */
    public final int defaultHints = 20;
    /**
     * Opened in onCreate; onCreate and onResume read "hints" from it, and the ad setup reads
     * "showAds".
     */
    public SharedPreferences prefs;
    /**
     * Current hint balance, loaded in onCreate and reloaded in onResume, so a value stored
     * elsewhere replaces whatever this field held.
     */
    public int hints;
    /**
     * Read from "hintsUsed", 0 when nothing is stored.
     */
    public int hintsUsed;
    /**
     * Both flags default to true when no setting is stored; selectAnswer checks soundOn before
     * playing and vibrationOn before vibrating on a miss.
     */
    public boolean soundOn;
    public boolean vibrationOn;
    /**
     * Taken unchanged from the launching intent's "league" extra; null when that extra is absent.
     */
    public String league;

    public Button answer1;
    public Button answer2;
    public Button answer3;
    public Button answer4;
    public ImageView logoImage;
    /**
     * Shows correctAnswers, rewritten on each loadQuestion.
     */
    public TextView scoreText;
    /**
     * Shows the hint balance; tapping it is listener slot 4.
     */
    public TextView hintsText;

    // Entry i of questions (the brand name), logoIds, links and titles describes the same brand.
    public ArrayList<String> questions;
    /**
     * Drawable ids, in the same order as questions.
     */
    public ArrayList<Integer> logoIds;
    /**
     * Link for each brand, in the same order as questions.
     */
    public ArrayList<String> links;
    /**
     * Page title matching each link.
     */
    public ArrayList<String> titles;
    /**
     * The brand on screen; loadQuestion draws it at random.
     */
    public int currentIndex;
    /**
     * Button slots 0..3 of the right answer and of the wrong answers the 2-hint help hides first
     * and second.
     */
    public int correctAnswer;
    public int firstWrongAnswer;
    public int secondWrongAnswer;
    /**
     * Reset to 0 in selectAnswer, so help counted on one brand does not carry over to the next.
     */
    public int removeHintCount = 0;
    /**
     * Right answers this run; shown by loadQuestion and raised only in selectAnswer.
     */
    public int correctAnswers = 0;
    /**
     * Tap gate: selectAnswer acts only while this is true and clears it at once, so a second tap
     * on the same brand does nothing.
     */
    public boolean canAnswer = true;
    /**
     * One generator, made once in onCreate, serves both the brand draws and the slot draws.
     */
    public Random random;

    /**
     * Created from the answer sound; it can be null if creation fails, hence the null checks
     * before start and release.
     */
    public MediaPlayer mediaPlayer;
    public Vibrator vibrator;
    /**
     * Set as the last step of onCreate, so list filling and ad setup are not counted as play time.
     */
    public long startTime = 0;
    /**
     * Play time stored earlier under "playUnlimited", 0 on first play.
     */
    public long lastPlayTime;
    public Intent resultIntent;
    public Dialog menuDialog;

    public MaxAdView bannerAdView;
    public MaxInterstitialAd interstitialAd;
    public MaxRewardedAd rewardedAd;
    public int retryAttempt = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unlimited);

        answer1 = findViewById(R.id.answerButton1);
        answer2 = findViewById(R.id.answerButton2);
        answer3 = findViewById(R.id.answerButton3);
        answer4 = findViewById(R.id.answerButton4);
        logoImage = findViewById(R.id.logoImage);
        scoreText = findViewById(R.id.progressText);
        hintsText = findViewById(R.id.hintsCount);
        TextView hintMenu = findViewById(R.id.hintMenu);
        TextView musicIcon = findViewById(R.id.musicIcon);

        league = getIntent().getStringExtra("league");
        // UnlimitedWrite opens the same preferences file, so hints and settings are shared between
        // the two modes.
        prefs = getSharedPreferences("gfrghtd", MODE_PRIVATE);
        // defaultHints (20) applies only while "hints" has never been stored.
        hints = prefs.getInt("hints", defaultHints);
        // Appending to "" turns the int into text; an int passed alone to setText would be read as
        // a string resource id.
        hintsText.setText("" + hints);
        hintsUsed = prefs.getInt("hintsUsed", 0);
        soundOn = prefs.getBoolean("isSoundOn", true);
        vibrationOn = prefs.getBoolean("isVibrationOn", true);
        lastPlayTime = prefs.getLong("playUnlimited", 0);
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.correct);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // Fifty entries go into each list below; any edit must keep all four lists the same length
        // and in the same order.
        questions = new ArrayList<>();
        logoIds = new ArrayList<>();
        links = new ArrayList<>();
        titles = new ArrayList<>();
        questions.add("Abarth");
        questions.add("Alfa Romeo");
        questions.add("Aston Martin");
        questions.add("Audi");
        questions.add("Bentley");
        questions.add("BMW");
        questions.add("Bugatti");
        questions.add("Cadillac");
        questions.add("Chevrolet");
        questions.add("Citroen");
        questions.add("Dacia");
        questions.add("Dodge");
        questions.add("Ferrari");
        questions.add("Fiat");
        questions.add("GMC");
        questions.add("Honda");
        questions.add("Hyundai");
        questions.add("Jaguar");
        questions.add("Jeep");
        questions.add("Kia");
        questions.add("Lamborghini");
        questions.add("Land Rover");
        questions.add("Lexus");
        questions.add("Maserati");
        questions.add("Mazda");
        questions.add("McLaren");
        questions.add("Mercedes");
        questions.add("Mini");
        questions.add("Mitsubishi");
        questions.add("Nissan");
        questions.add("Opel");
        questions.add("Peugeot");
        questions.add("Porsche");
        questions.add("Renault");
        questions.add("Rolls Royce");
        questions.add("Ford");
        questions.add("Seat");
        questions.add("Skoda");
        questions.add("Subaru");
        questions.add("Suzuki");
        questions.add("Tesla");
        questions.add("Toyota");
        questions.add("Volkswagen");
        questions.add("Volvo");
        questions.add("Lancia");
        questions.add("Saab");
        questions.add("Koenigsegg");
        questions.add("Infiniti");
        questions.add("Lotus");
        questions.add("Chrysler");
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

        // Created before loadQuestion, which needs it for every draw.
        random = new Random();
        // The first brand is on screen before any click listener is attached, so no tap can reach
        // selectAnswer with unset slots.
        loadQuestion();

        // The second argument is the slot: 0..3 match answerButton and selectAnswer; 4, 5 and 6
        // are the hint count, the hint menu and the music icon.
        answer1.setOnClickListener(new UnlimitedClickListener(this, 0));
        answer2.setOnClickListener(new UnlimitedClickListener(this, 1));
        answer3.setOnClickListener(new UnlimitedClickListener(this, 2));
        answer4.setOnClickListener(new UnlimitedClickListener(this, 3));
        hintsText.setOnClickListener(new UnlimitedClickListener(this, 4));
        hintMenu.setOnClickListener(new UnlimitedClickListener(this, 5));
        musicIcon.setOnClickListener(new UnlimitedClickListener(this, 6));

        // Banner and interstitial only when ads are on; the rewarded ad (hints for a video) always.
        if (prefs.getBoolean("showAds", true)) {
            bannerAdView = new MaxAdView("YOUR_BANNER_AD_UNIT_ID", this);
            FrameLayout bannerFrame = findViewById(R.id.bannerFrame);
            // The listener is handed the frame that will hold the banner.
            bannerAdView.setListener(new UnlimitedBannerListener2(this, bannerFrame));
            bannerAdView.startAutoRefresh();
            bannerAdView.loadAd();
            interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", this);
            // UnlimitedWrite passes 13 to this listener class and 25 to the rewarded one, where
            // this screen passes 12 and 24.
            interstitialAd.setListener(new ActivityHolder2(this, 12));
            interstitialAd.loadAd();
        }
        // Created whatever showAds says, so the free-hints video still works with ads turned off.
        rewardedAd = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", this);
        rewardedAd.setListener(new RewardedAdRetryListener(this, 24));
        rewardedAd.loadAd();
        startTime = System.currentTimeMillis();
    }

    /**
     * Draws a brand at random, shows its logo and puts its name and three other brand names on
     * the buttons in random slots. The score so far is shown with it.
     */
    public final void loadQuestion() {
        // Any brand may come up, including the one just shown; nothing here checks for a repeat.
        currentIndex = random.nextInt(questions.size());
        scoreText.setText("" + correctAnswers);
        logoImage.setImageResource(logoIds.get(currentIndex));
        int wrong1, wrong2, wrong3;
        do {
            // Each loop redraws until its pick differs from the earlier ones; the three loops need
            // at least four brands or the last one never ends.
            wrong1 = random.nextInt(questions.size());
        } while (wrong1 == currentIndex);
        do {
            wrong2 = random.nextInt(questions.size());
        } while (wrong2 == currentIndex || wrong2 == wrong1);
        do {
            wrong3 = random.nextInt(questions.size());
        } while (wrong3 == currentIndex || wrong3 == wrong1 || wrong3 == wrong2);
        correctAnswer = random.nextInt(4);
        do {
            // Rejecting correctAnswer here means the help that hides these slots can never hide
            // the right name.
            firstWrongAnswer = random.nextInt(4);
        } while (firstWrongAnswer == correctAnswer);
        do {
            secondWrongAnswer = random.nextInt(4);
        } while (secondWrongAnswer == correctAnswer || secondWrongAnswer == firstWrongAnswer);
        // Example: with correctAnswer 2, firstWrongAnswer 0 and secondWrongAnswer 3, the third
        // wrong name goes to slot 6 - 2 - 0 - 3 = 1.
        answerButton(correctAnswer).setText(questions.get(currentIndex));
        answerButton(firstWrongAnswer).setText(questions.get(wrong1));
        answerButton(secondWrongAnswer).setText(questions.get(wrong2));
        // The four slots add up to 0+1+2+3 = 6, so the one left is 6 minus the other three.
        answerButton(6 - correctAnswer - firstWrongAnswer - secondWrongAnswer).setText(questions.get(wrong3));
    }

    /**
     * Maps slots 0..3 to buttons; any other value, negative or above 3, falls through to answer4.
     */
    private Button answerButton(int slot) {
        if (slot == 0) {
            return answer1;
        } else if (slot == 1) {
            return answer2;
        } else if (slot == 2) {
            return answer3;
        }
        return answer4;
    }

    /**
     * A tap on answer slot 0..3: counts it, marks the tapped and the right button, and starts the
     * timer that shows the next brand.
     */
    public final void selectAnswer(int slot) {
        // A tap is ignored once an earlier tap has cleared canAnswer.
        if (canAnswer) {
            canAnswer = false;
            // Buttons hidden by the 2-hint help come back for the marking.
            answer1.setVisibility(View.VISIBLE);
            answer2.setVisibility(View.VISIBLE);
            answer3.setVisibility(View.VISIBLE);
            answer4.setVisibility(View.VISIBLE);
            // Hint use on this brand ends with the answer, so the count starts again at 0.
            removeHintCount = 0;
            // The same sound plays for right and wrong answers; a null player, after a failed
            // create or after onDestroy, is skipped.
            if (soundOn && mediaPlayer != null) {
                mediaPlayer.start();
            }
            // slot comes straight from the tapped button, so matching correctAnswer is the whole
            // test.
            if (slot == correctAnswer) {
                correctAnswers++;
            } else {
                if (vibrationOn) {
                    // A 300 ms one-shot vibration at the device's default strength, on a miss
                    // only.
                    vibrator.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE));
                }
                // Only a wrong tap gets the wrong background; the right button is marked below in
                // both cases.
                answerButton(slot).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_wrong, null));
                // The logo jumps 20 px to the left and bounces back to 0 over 650 ms.
                ObjectAnimator shake = ObjectAnimator.ofFloat(logoImage, "translationX", -20f, 0f);
                shake.setDuration(650);
                shake.setInterpolator(new BounceInterpolator());
                shake.start();
            }
            // This runs after the miss branch, so on a miss both the tapped button and the right
            // button are marked.
            answerButton(correctAnswer).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_correct, null));
            // Any mode outside AnswerTimer's numbered ones runs its Unlimited branch.
            new AnswerTimer(this, 20).start();
        }
    }

    /**
     * The answer the hint dialogs give (QuizDialogListener 6/7).
     */
    public final void onAnswerSelected(int slot) {
        // Goes through selectAnswer, so the canAnswer gate and the scoring are the same as for a
        // tap.
        selectAnswer(slot);
    }

    /**
     * With no ad, an ad not loaded yet, or one nulled by onDestroy, a short not-ready toast
     * appears instead.
     */
    public static void showRewardedAd(Unlimited activity) {
        if (activity.rewardedAd != null && activity.rewardedAd.isReady()) {
            activity.rewardedAd.showAd();
        } else {
            Toast.makeText(activity, activity.getString(R.string.video_not_ready), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Offers a video for free hints; yes shows the rewarded ad.
     */
    public static void showFreeHintsDialog(Unlimited activity) {
        // No has no listener, so it only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle(R.string.free_hint_title);
        builder.setMessage(activity.getString(R.string.free_hint_message));
        builder.setNegativeButton(R.string.dialog_no, null);
        builder.setPositiveButton(R.string.dialog_yes, new UnlimitedDialogListener(activity, 1));
        builder.show();
    }

    /**
     * Too few hints for the chosen help; OK leads on to the video offer.
     */
    public static void showNotEnoughHints(Unlimited activity) {
        // Cancel only closes the dialog; OK goes to UnlimitedDialogListener kind 2.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle(R.string.hints_title);
        builder.setMessage(activity.getString(R.string.not_enough_hints_message));
        builder.setNegativeButton(R.string.dialog_cancel, null);
        builder.setPositiveButton(R.string.dialog_ok, new UnlimitedDialogListener(activity, 2));
        builder.show();
    }

    /**
     * Returning true consumes Back, so the screen stays open until the dialog's OK; other keys get
     * the default handling.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back asks first; OK ends the run and shows the result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setTitle(R.string.quit_round_title);
            builder.setMessage(getString(R.string.quit_round_message));
            builder.setNegativeButton(R.string.dialog_cancel, null);
            builder.setPositiveButton(R.string.dialog_ok, new UnlimitedDialogListener(this, 0));
            builder.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        // Runs on every resume, including the one right after onCreate.
        super.onResume();
        // Hints bought or earned on another screen show on return.
        hints = prefs.getInt("hints", defaultHints);
        hintsText.setText("" + hints);
    }

    @Override
    public final void onDestroy() {
        // Banner and interstitial exist only if the showAds branch ran, so each release is
        // null-checked.
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (rewardedAd != null) {
            rewardedAd.destroy();
            // Nulling it makes a later showRewardedAd fall back to the toast.
            rewardedAd = null;
        }
        if (mediaPlayer != null) {
            // Released and nulled, so selectAnswer's null check skips the sound afterwards.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
