/*
 * Runs the delayed step of many quiz and billing screens. After the countdown, onFinish casts
 * owner to the type that mode names and acts on it. The countdown is one second for the activity
 * constructor and three seconds for the Runnable one. In the quiz modes that step resets the
 * answer buttons and loads the next question; past the last question it grants hints, saves
 * records and play time to SharedPreferences, fills a Result intent, and then either shows an
 * interstitial ad or opens Result and finishes. Modes 1 and 19 restore remove-ads labels, mode 3
 * stores showAds, and any other number reloads an Unlimited question.
 */
package app.quiz.listeners;

import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import app.quiz.util.HintTextFormatter;
import app.quiz.util.ProgressFormatter;

import com.soldemex.car.brand.logo.quiz.FreePlay;
import com.soldemex.car.brand.logo.quiz.GuessTheBrandCountry;
import com.soldemex.car.brand.logo.quiz.MainActivity;
import com.soldemex.car.brand.logo.quiz.PLayF1Circuits;
import com.soldemex.car.brand.logo.quiz.Play24HoursChampionsNumbers;
import com.soldemex.car.brand.logo.quiz.Play24HoursChampionsYears;
import com.soldemex.car.brand.logo.quiz.Play24HoursManufacturer;
import com.soldemex.car.brand.logo.quiz.Play24HoursNationality;
import com.soldemex.car.brand.logo.quiz.PlayCarImage;
import com.soldemex.car.brand.logo.quiz.PlayCarModel;
import com.soldemex.car.brand.logo.quiz.PlayF1ChampionsNumbers;
import com.soldemex.car.brand.logo.quiz.PlayF1ChampionsYears;
import com.soldemex.car.brand.logo.quiz.PlayF1Questions;
import com.soldemex.car.brand.logo.quiz.PlayLevels;
import com.soldemex.car.brand.logo.quiz.PlayNoMistakes;
import com.soldemex.car.brand.logo.quiz.PlayQuestions;
import com.soldemex.car.brand.logo.quiz.PlayTeamDrivers;
import com.soldemex.car.brand.logo.quiz.PlayTrueFalse;
import com.soldemex.car.brand.logo.quiz.R;
import com.soldemex.car.brand.logo.quiz.Result;
import com.soldemex.car.brand.logo.quiz.Unlimited;

/* Countdown shared by the quiz screens; mode selects which screen's timeout handling runs in onFinish. */
public final class AnswerTimer extends CountDownTimer {
    /**
     * The object that onFinish casts and changes. It is typed Object, so either constructor
     * accepts anything. Only the cast chosen by mode checks the type, when the timer fires. The
     * timer holds this reference for as long as the timer itself is reachable.
     */
    public final Object owner;
    /**
     * Picks the switch branch in onFinish and never changes after construction. The values 0 to 19
     * have their own branches. Every other int, negative ones included, falls through to the
     * Unlimited default branch.
     */
    public final int mode;

    /**
     * Builds a one-second countdown for a screen. Nothing runs until the caller calls start(), and
     * a cancel() before the second is up means onFinish never runs. For example, after an answer
     * is tapped and start() is called at time t, the buttons are reset and the next question
     * appears at t + 1000 ms. CountDownTimer posts its callbacks through a Handler on the thread
     * that built it, and the branches touch views, so the timer belongs on the UI thread.
     */
    public AnswerTimer(AppCompatActivity appCompatActivity, int i) {
        // The total length and the tick interval are both 1000 ms. The whole interval is one wait,
        // so onTick does no pacing work and the timer exists for its single onFinish.
        super(1000L, 1000L);
        this.mode = i;
        this.owner = appCompatActivity;
    }

    /**
     * Same as the activity constructor, but the wait is three seconds. Which mode goes with this
     * constructor is up to the caller. Nothing here checks that the Runnable is the type the
     * mode's cast expects.
     */
    public AnswerTimer(Runnable runnable, int i) {
        // Both the length and the interval are 3000 ms, so onFinish arrives three seconds after
        // start().
        super(3000L, 3000L);
        this.mode = i;
        this.owner = runnable;
    }

    /**
     * Timeout step for mode 17. The question count is teamNames.size(), the sound player field is
     * soundPlayer, and the reward is one hint per four correct answers. Unlike most quiz branches,
     * it writes no record count and no best-time key, only the accumulated play time under
     * playF1TeamDriversTime.
     */
    private void finishTeamDrivers() {
        // Throws ClassCastException if the timer was built for mode 17 with any other owner.
        PlayTeamDrivers playTeamDriversActivity = (PlayTeamDrivers) this.owner;
        // The four buttons get a fresh button_shape drawable each, so whatever colour marked the
        // last answer is gone before the next question is drawn.
        playTeamDriversActivity.firstButton.setBackground(ResourcesCompat.getDrawable(playTeamDriversActivity.getResources(), R.drawable.button_shape, null));
        playTeamDriversActivity.secondButton.setBackground(ResourcesCompat.getDrawable(playTeamDriversActivity.getResources(), R.drawable.button_shape, null));
        playTeamDriversActivity.thirdButton.setBackground(ResourcesCompat.getDrawable(playTeamDriversActivity.getResources(), R.drawable.button_shape, null));
        playTeamDriversActivity.fourthButton.setBackground(ResourcesCompat.getDrawable(playTeamDriversActivity.getResources(), R.drawable.button_shape, null));
        // The index is raised before the bounds test, so the test asks whether a next question
        // exists. With 20 teams, an index of 19 becomes 20, fails the test and ends the round.
        playTeamDriversActivity.currentIndex++;
        // Size is read each time, so a list that shrank during play ends the round earlier. An
        // empty list ends it at once.
        if (playTeamDriversActivity.currentIndex < playTeamDriversActivity.teamNames.size()) {
            playTeamDriversActivity.showNextQuestion();
            // A new builder on each question keeps the earlier progress text out of the new label.
            // ProgressFormatter fills it with the new index, and HintTextFormatter then takes the
            // list, the builder and counterView.
            StringBuilder builder = new StringBuilder();
            ProgressFormatter.appendPosition(playTeamDriversActivity.currentIndex, 1, " / ", builder);
            HintTextFormatter.format(playTeamDriversActivity.teamNames, builder, playTeamDriversActivity.counterView);
        } else {
            // The reward is integer division: 11 correct gives 2 hints and 3 correct gives none.
            // It is added to the in-memory total first, so the value saved next is the old total
            // plus the reward.
            playTeamDriversActivity.hints += playTeamDriversActivity.correctCount / 4;
            // Each edit().apply() is its own batch. apply() updates the in-memory preferences at
            // once and writes to disk in the background, so later reads in this run already see
            // the value.
            playTeamDriversActivity.prefs.edit().putInt("hints", playTeamDriversActivity.hints).apply();
            // hintsUsed is saved as the screen holds it. This branch does not change it.
            playTeamDriversActivity.prefs.edit().putInt("hintsUsed", playTeamDriversActivity.hintsUsed).apply();
            // The player is released before the screen leaves and then set to null, so a second
            // pass through this branch skips the release.
            if (playTeamDriversActivity.soundPlayer != null) {
                playTeamDriversActivity.soundPlayer.release();
                playTeamDriversActivity.soundPlayer = null;
            }
            // Stored total = this session's elapsed time + playTime from the field. It replaces
            // the key's value rather than adding to it. For example, a 45000 ms session with
            // playTime 300000 stores 345000.
            playTeamDriversActivity.prefs.edit().putLong("playF1TeamDriversTime", (System.currentTimeMillis() - playTeamDriversActivity.startTime) + playTeamDriversActivity.playTime).apply();
            // The intent lives in an activity field rather than a local, so it stays reachable
            // after showAd() returns. In the ad branch this method neither starts it nor finishes
            // the screen.
            playTeamDriversActivity.intent = new Intent(playTeamDriversActivity, Result.class);
            // The extra keys are literal strings, spelled exactly as written. Whatever reads the
            // intent must use the same spelling.
            playTeamDriversActivity.intent.putExtra("corect answers", playTeamDriversActivity.correctCount);
            playTeamDriversActivity.intent.putExtra("total answers", playTeamDriversActivity.teamNames.size());
            playTeamDriversActivity.intent.putExtra("league", playTeamDriversActivity.levelName);
            // Elapsed time is read again from the clock here, so this value can exceed the one
            // stored under playF1TeamDriversTime by a few milliseconds.
            playTeamDriversActivity.intent.putExtra("time", System.currentTimeMillis() - playTeamDriversActivity.startTime);
            // Same division as the reward above, so the extra always equals the hints just added.
            playTeamDriversActivity.intent.putExtra("hints", playTeamDriversActivity.correctCount / 4);
            // Three outcomes. If an ad exists and is ready, only showAd() runs. If an ad exists
            // but is not ready, or there is no ad object at all, Result starts and the screen
            // finishes.
            if (playTeamDriversActivity.interstitialAd != null) {
                if (playTeamDriversActivity.interstitialAd.isReady()) {
                    playTeamDriversActivity.interstitialAd.showAd();
                } else {
                    playTeamDriversActivity.startActivity(playTeamDriversActivity.intent);
                    playTeamDriversActivity.finish();
                }
            } else {
                playTeamDriversActivity.startActivity(playTeamDriversActivity.intent);
                playTeamDriversActivity.finish();
            }
        }
        // Runs on both paths, even after finish(), so answer input is turned back on whether a
        // next question was shown or the round ended.
        playTeamDriversActivity.canAnswer = true;
    }

    /**
     * Timeout step for mode 18. Only two answer buttons are reset, the count is
     * questionList.size(), and the reward is one hint per sixteen correct. The round's record,
     * total time and best time go under the trueFalse keys.
     */
    private void finishTrueFalse() {
        // Throws ClassCastException unless owner is a PlayTrueFalse.
        PlayTrueFalse playTrueFalseActivity = (PlayTrueFalse) this.owner;
        playTrueFalseActivity.answerButton1.setBackground(ResourcesCompat.getDrawable(playTrueFalseActivity.getResources(), R.drawable.button_shape, null));
        playTrueFalseActivity.answerButton2.setBackground(ResourcesCompat.getDrawable(playTrueFalseActivity.getResources(), R.drawable.button_shape, null));
        // Advance, then test. When this index reaches questionList.size(), the end-of-round branch
        // below runs instead of loadQuestion().
        playTrueFalseActivity.questionIndex++;
        if (playTrueFalseActivity.questionIndex < playTrueFalseActivity.questionList.size()) {
            playTrueFalseActivity.loadQuestion();
            // A fresh builder per question, filled by ProgressFormatter and handed to
            // HintTextFormatter together with progressText.
            StringBuilder builder = new StringBuilder();
            ProgressFormatter.appendPosition(playTrueFalseActivity.questionIndex, 1, " / ", builder);
            HintTextFormatter.format(playTrueFalseActivity.questionList, builder, playTrueFalseActivity.progressText);
        } else {
            // Integer division: 47 correct gives 2 hints and 15 gives none.
            playTrueFalseActivity.hints += playTrueFalseActivity.correctAnswers / 16;
            playTrueFalseActivity.prefs.edit().putInt("hints", playTrueFalseActivity.hints).apply();
            playTrueFalseActivity.prefs.edit().putInt("hintsUsed", playTrueFalseActivity.hintsUsed).apply();
            // Released and nulled before leaving, so a repeat call skips the release.
            if (playTrueFalseActivity.mediaPlayer != null) {
                playTrueFalseActivity.mediaPlayer.release();
                playTrueFalseActivity.mediaPlayer = null;
            }
            // The stored record is read with a default of 0 and replaced only when this run is
            // strictly higher. A stored 12 against a run of 12 stays; a run of 13 writes 13. The
            // first run with at least one correct answer always writes.
            if (playTrueFalseActivity.prefs.getInt("trueFalseRecordAnswer", 0) < playTrueFalseActivity.correctAnswers) {
                playTrueFalseActivity.prefs.edit().putInt("trueFalseRecordAnswer", playTrueFalseActivity.correctAnswers).apply();
            }
            // The total is the session's elapsed time plus totalPlayTime from the field, written
            // over the old value.
            playTrueFalseActivity.prefs.edit().putLong("playTrueFalseTime", (System.currentTimeMillis() - playTrueFalseActivity.startTime) + playTrueFalseActivity.totalPlayTime).apply();
            // The comparison uses the bestTime field, not a fresh read of the preference. Only a
            // strictly shorter run is saved: bestTime 90000 against a run of 84000 writes 84000.
            // If bestTime is 0 or less, no run can pass and the key is never written here.
            if (playTrueFalseActivity.bestTime > System.currentTimeMillis() - playTrueFalseActivity.startTime) {
                playTrueFalseActivity.prefs.edit().putLong("trueFalseBestTime", System.currentTimeMillis() - playTrueFalseActivity.startTime).apply();
            }
            // Kept in resultIntent so it is still available after the ad path returns without
            // starting it.
            playTrueFalseActivity.resultIntent = new Intent(playTrueFalseActivity, Result.class);
            playTrueFalseActivity.resultIntent.putExtra("corect answers", playTrueFalseActivity.correctAnswers);
            playTrueFalseActivity.resultIntent.putExtra("total answers", playTrueFalseActivity.questionList.size());
            playTrueFalseActivity.resultIntent.putExtra("league", playTrueFalseActivity.league);
            // A new clock read, so this can differ by a few milliseconds from the elapsed values
            // saved above.
            playTrueFalseActivity.resultIntent.putExtra("time", System.currentTimeMillis() - playTrueFalseActivity.startTime);
            playTrueFalseActivity.resultIntent.putExtra("hints", playTrueFalseActivity.correctAnswers / 16);
            // If an ad is ready it is shown and nothing else happens here. Otherwise Result opens
            // and the screen finishes.
            if (playTrueFalseActivity.interstitialAd != null) {
                if (playTrueFalseActivity.interstitialAd.isReady()) {
                    playTrueFalseActivity.interstitialAd.showAd();
                } else {
                    playTrueFalseActivity.startActivity(playTrueFalseActivity.resultIntent);
                    playTrueFalseActivity.finish();
                }
            } else {
                playTrueFalseActivity.startActivity(playTrueFalseActivity.resultIntent);
                playTrueFalseActivity.finish();
            }
        }
        // Restores input on both paths.
        playTrueFalseActivity.canAnswer = true;
    }

    /**
     * Timeout step for mode 16. It works like mode 18 but resets four option buttons and saves
     * under questionsRecordAnswer, playQuestionsTime and questionsBestTime.
     */
    private void finishQuestions() {
        // Throws ClassCastException unless owner is a PlayQuestions.
        PlayQuestions playQuestions = (PlayQuestions) owner;

        // All four options go back to the plain button_shape before the index moves.
        playQuestions.option0Button.setBackground(ResourcesCompat.getDrawable(playQuestions.getResources(), R.drawable.button_shape, null));
        playQuestions.option1Button.setBackground(ResourcesCompat.getDrawable(playQuestions.getResources(), R.drawable.button_shape, null));
        playQuestions.option2Button.setBackground(ResourcesCompat.getDrawable(playQuestions.getResources(), R.drawable.button_shape, null));
        playQuestions.option3Button.setBackground(ResourcesCompat.getDrawable(playQuestions.getResources(), R.drawable.button_shape, null));
        // After this increment, questionIndex == questionList.size() means the last question has
        // been answered.
        playQuestions.questionIndex++;

        if (playQuestions.questionIndex < playQuestions.questionList.size()) {
            playQuestions.loadQuestion();
            // Fresh builder, so the old label text is not carried over.
            StringBuilder builder = new StringBuilder();
            ProgressFormatter.appendPosition(playQuestions.questionIndex, 1, " / ", builder);
            HintTextFormatter.format(playQuestions.questionList, builder, playQuestions.progressText);
        } else {
            // Quiz finished
            playQuestions.hints += playQuestions.correctAnswers / 16;
            // The hint total already includes this round's reward when saved.
            playQuestions.prefs.edit().putInt("hints", playQuestions.hints).apply();
            playQuestions.prefs.edit().putInt("hintsUsed", playQuestions.hintsUsed).apply();

            // Null check and null assignment keep the player from being released twice.
            if (playQuestions.mediaPlayer != null) {
                playQuestions.mediaPlayer.release();
                playQuestions.mediaPlayer = null;
            }

            // Written only on a strictly higher count. Equal counts leave the stored record alone.
            if (playQuestions.prefs.getInt("questionsRecordAnswer", 0) < playQuestions.correctAnswers) {
                playQuestions.prefs.edit().putInt("questionsRecordAnswer", playQuestions.correctAnswers).apply();
            }

            // Replaces playQuestionsTime with this session plus totalPlayTime.
            playQuestions.prefs.edit().putLong("playQuestionsTime", (System.currentTimeMillis() - playQuestions.startTime) + playQuestions.totalPlayTime).apply();

            // bestTime 0 or below blocks every write. Otherwise any run strictly shorter than
            // bestTime is stored.
            if (playQuestions.bestTime > (System.currentTimeMillis() - playQuestions.startTime)) {
                playQuestions.prefs.edit().putLong("questionsBestTime", System.currentTimeMillis() - playQuestions.startTime).apply();
            }

            playQuestions.resultIntent = new Intent(playQuestions, Result.class);
            playQuestions.resultIntent.putExtra("corect answers", playQuestions.correctAnswers);
            playQuestions.resultIntent.putExtra("total answers", playQuestions.questionList.size());
            playQuestions.resultIntent.putExtra("league", playQuestions.league);
            playQuestions.resultIntent.putExtra("time", System.currentTimeMillis() - playQuestions.startTime);
            // Matches the reward from correctAnswers / 16 exactly.
            playQuestions.resultIntent.putExtra("hints", playQuestions.correctAnswers / 16);

            // A ready ad is shown instead of opening Result. Both other cases open Result and
            // finish.
            if (playQuestions.interstitialAd != null) {
                if (playQuestions.interstitialAd.isReady()) {
                    playQuestions.interstitialAd.showAd();
                } else {
                    playQuestions.startActivity(playQuestions.resultIntent);
                    playQuestions.finish();
                }
            } else {
                playQuestions.startActivity(playQuestions.resultIntent);
                playQuestions.finish();
            }
        }

        // Set after either path.
        playQuestions.canAnswer = true;
    }

    /**
     * Mode 19. Logs under the tag "test", then reaches the removeAds object through the owner's
     * billingListener and may restore its secondary label.
     */
    private void refreshRemoveAdsLabel() {
        Log.e("test", "onFinish");
        // Throws ClassCastException unless owner is a RemoveAdsPurchaseRunnable.
        RemoveAdsPurchaseRunnable removeAdsActivityAdPurchaseListener = (RemoveAdsPurchaseRunnable) this.owner;

        // True when pendingProductId is empty or equals the removeads string, ignoring case.
        // pendingProductId must not be null, or equals() throws NullPointerException. Any other id
        // leaves the label and purchaseDone untouched.
        if (removeAdsActivityAdPurchaseListener.billingListener.removeAds.pendingProductId.equals("") ||
                removeAdsActivityAdPurchaseListener.billingListener.removeAds.pendingProductId.equalsIgnoreCase(removeAdsActivityAdPurchaseListener.billingListener.removeAds.getResources().getString(R.string.removeads))) {
            Log.e("test", "onFinish if");

            // Puts the removeads string back on secondaryText and clears purchaseDone together, so
            // the label and the flag stay in step.
            removeAdsActivityAdPurchaseListener.billingListener.removeAds.secondaryText.setText(removeAdsActivityAdPurchaseListener.billingListener.removeAds.getResources().getString(R.string.removeads));
            removeAdsActivityAdPurchaseListener.billingListener.removeAds.purchaseDone = false;
        }
    }

    /**
     * Mode 11. It uses the keys f1ChampionsNumbersRecordAnswer, playF1ChampionsNumbersTime and
     * f1ChampionsNumbersBestTime, the keys RecordsChoose and the Settings reset use.
     */
    private void finishF1ChampionsNumbers() {
        // Throws ClassCastException unless owner is a PlayF1ChampionsNumbers.
        PlayF1ChampionsNumbers activity = (PlayF1ChampionsNumbers) this.owner;
        // Buttons are reset before the index moves, so loadQuestion() draws on neutral buttons.
        activity.option0Button.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.button_shape, null));
        activity.option1Button.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.button_shape, null));
        activity.option2Button.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.button_shape, null));
        activity.option3Button.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.button_shape, null));
        // When the index equals questionList.size() after this increment, the round is over.
        activity.questionIndex++;
        if (activity.questionIndex < activity.questionList.size()) {
            activity.loadQuestion();
            // Fresh builder for the progress label on each question.
            StringBuilder builder = new StringBuilder();
            ProgressFormatter.appendPosition(activity.questionIndex, 1, " / ", builder);
            HintTextFormatter.format(activity.questionList, builder, activity.progressText);
        } else {
            // One hint per sixteen correct: 32 gives 2 and 31 gives 1.
            activity.hints += activity.correctAnswers / 16;
            activity.prefs.edit().putInt("hints", activity.hints).apply();
            activity.prefs.edit().putInt("hintsUsed", activity.hintsUsed).apply();
            // Release, then null, so a later pass skips it.
            if (activity.mediaPlayer != null) {
                activity.mediaPlayer.release();
                activity.mediaPlayer = null;
            }
            // Strictly greater counts replace the stored value, which defaults to 0.
            if (activity.prefs.getInt("f1ChampionsNumbersRecordAnswer", 0) < activity.correctAnswers) {
                activity.prefs.edit().putInt("f1ChampionsNumbersRecordAnswer", activity.correctAnswers).apply();
            }
            // This session's time plus totalPlayTime replaces the stored total.
            activity.prefs.edit().putLong("playF1ChampionsNumbersTime", (System.currentTimeMillis() - activity.startTime) + activity.totalPlayTime).apply();
            // Only a run strictly shorter than the bestTime field is saved. A bestTime of 0 or
            // less blocks the write.
            if (activity.bestTime > System.currentTimeMillis() - activity.startTime) {
                activity.prefs.edit().putLong("f1ChampionsNumbersBestTime", System.currentTimeMillis() - activity.startTime).apply();
            }
            // Held in resultIntent so it stays reachable when the ad branch returns without
            // starting it.
            activity.resultIntent = new Intent(activity, Result.class);
            activity.resultIntent.putExtra("corect answers", activity.correctAnswers);
            activity.resultIntent.putExtra("total answers", activity.questionList.size());
            activity.resultIntent.putExtra("league", activity.league);
            activity.resultIntent.putExtra("time", System.currentTimeMillis() - activity.startTime);
            activity.resultIntent.putExtra("hints", activity.correctAnswers / 16);
            // A ready ad is shown. Otherwise Result opens and the activity finishes.
            if (activity.interstitialAd != null) {
                if (activity.interstitialAd.isReady()) {
                    activity.interstitialAd.showAd();
                } else {
                    activity.startActivity(activity.resultIntent);
                    activity.finish();
                }
            } else {
                activity.startActivity(activity.resultIntent);
                activity.finish();
            }
        }
        // Input is re-enabled on both the next-question and end-of-round paths.
        activity.canAnswer = true;
    }

    /**
     * Timeout step for mode 12. The count comes from yearsList, progress goes to scoreView, and
     * the time fields are startTimeMillis and playTime. It saves under
     * f1ChampionsYearsRecordAnswer, playF1ChampionsYearsTime and f1ChampionsYearsBestTime, one
     * hint per sixteen correct.
     */
    private void finishF1ChampionsYears() {
        // Throws ClassCastException unless owner is a PlayF1ChampionsYears.
        PlayF1ChampionsYears activity = (PlayF1ChampionsYears) this.owner;
        activity.optionButtonA.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.button_shape, null));
        activity.optionButtonB.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.button_shape, null));
        activity.optionButtonC.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.button_shape, null));
        activity.optionButtonD.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.button_shape, null));
        // Advance first. currentIndex == yearsList.size() then marks the end.
        activity.currentIndex++;
        if (activity.currentIndex < activity.yearsList.size()) {
            // nextQuestion() is this screen's loader. It runs before the progress label is
            // rebuilt.
            activity.nextQuestion();
            // A new builder each time, passed with yearsList and scoreView to HintTextFormatter.
            StringBuilder builder = new StringBuilder();
            ProgressFormatter.appendPosition(activity.currentIndex, 1, " / ", builder);
            HintTextFormatter.format(activity.yearsList, builder, activity.scoreView);
        } else {
            // Integer reward: 20 correct gives 1 hint.
            activity.hints += activity.correctCount / 16;
            activity.prefs.edit().putInt("hints", activity.hints).apply();
            activity.prefs.edit().putInt("hintsUsed", activity.hintsUsed).apply();
            // Released and cleared so a repeat call does nothing to it.
            if (activity.mediaPlayer != null) {
                activity.mediaPlayer.release();
                activity.mediaPlayer = null;
            }
            // Replaced only if correctCount beats the stored value, which defaults to 0.
            if (activity.prefs.getInt("f1ChampionsYearsRecordAnswer", 0) < activity.correctCount) {
                activity.prefs.edit().putInt("f1ChampionsYearsRecordAnswer", activity.correctCount).apply();
            }
            // The total uses startTimeMillis and the playTime field, replacing the stored value.
            activity.prefs.edit().putLong("playF1ChampionsYearsTime", (System.currentTimeMillis() - activity.startTimeMillis) + activity.playTime).apply();
            // Strictly shorter runs only. A bestTime of 0 or less means nothing is written.
            if (activity.bestTime > System.currentTimeMillis() - activity.startTimeMillis) {
                activity.prefs.edit().putLong("f1ChampionsYearsBestTime", System.currentTimeMillis() - activity.startTimeMillis).apply();
            }
            // The intent sits in launchIntent, kept after showAd() returns.
            activity.launchIntent = new Intent(activity, Result.class);
            activity.launchIntent.putExtra("corect answers", activity.correctCount);
            activity.launchIntent.putExtra("total answers", activity.yearsList.size());
            activity.launchIntent.putExtra("league", activity.leagueName);
            activity.launchIntent.putExtra("time", System.currentTimeMillis() - activity.startTimeMillis);
            activity.launchIntent.putExtra("hints", activity.correctCount / 16);
            // A ready ad is shown. Otherwise Result starts and the screen finishes.
            if (activity.interstitialAd != null) {
                if (activity.interstitialAd.isReady()) {
                    activity.interstitialAd.showAd();
                } else {
                    activity.startActivity(activity.launchIntent);
                    activity.finish();
                }
            } else {
                activity.startActivity(activity.launchIntent);
                activity.finish();
            }
        }
        // Runs on both paths.
        activity.canAnswer = true;
    }

    /**
     * Timeout step for mode 13. It uses the same question fields as mode 11 and saves under
     * f1QuestionsRecordAnswer, playF1QuestionTime and f1QuestionBestTime.
     */
    private void finishF1Questions() {
        // Throws ClassCastException unless owner is a PlayF1Questions.
        PlayF1Questions activity = (PlayF1Questions) this.owner;
        activity.option0Button.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.button_shape, null));
        activity.option1Button.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.button_shape, null));
        activity.option2Button.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.button_shape, null));
        activity.option3Button.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.button_shape, null));
        // The round ends once this index reaches questionList.size().
        activity.questionIndex++;
        if (activity.questionIndex < activity.questionList.size()) {
            activity.loadQuestion();
            // Fresh builder per question.
            StringBuilder builder = new StringBuilder();
            ProgressFormatter.appendPosition(activity.questionIndex, 1, " / ", builder);
            HintTextFormatter.format(activity.questionList, builder, activity.progressText);
        } else {
            // One hint per sixteen correct answers, rounded down.
            activity.hints += activity.correctAnswers / 16;
            activity.prefs.edit().putInt("hints", activity.hints).apply();
            activity.prefs.edit().putInt("hintsUsed", activity.hintsUsed).apply();
            // Release, then null.
            if (activity.mediaPlayer != null) {
                activity.mediaPlayer.release();
                activity.mediaPlayer = null;
            }
            // A stored record of 0 is beaten by any positive count. Ties never overwrite.
            if (activity.prefs.getInt("f1QuestionsRecordAnswer", 0) < activity.correctAnswers) {
                activity.prefs.edit().putInt("f1QuestionsRecordAnswer", activity.correctAnswers).apply();
            }
            // Session time plus totalPlayTime, written over the old total.
            activity.prefs.edit().putLong("playF1QuestionTime", (System.currentTimeMillis() - activity.startTime) + activity.totalPlayTime).apply();
            // Writes only when elapsed time is strictly below bestTime. With bestTime at 0 or less
            // it never writes.
            if (activity.bestTime > System.currentTimeMillis() - activity.startTime) {
                activity.prefs.edit().putLong("f1QuestionBestTime", System.currentTimeMillis() - activity.startTime).apply();
            }
            // Kept in a field for the ad path.
            activity.resultIntent = new Intent(activity, Result.class);
            activity.resultIntent.putExtra("corect answers", activity.correctAnswers);
            activity.resultIntent.putExtra("total answers", activity.questionList.size());
            activity.resultIntent.putExtra("league", activity.league);
            activity.resultIntent.putExtra("time", System.currentTimeMillis() - activity.startTime);
            activity.resultIntent.putExtra("hints", activity.correctAnswers / 16);
            // A ready ad takes the place of starting Result here. Every other case starts Result
            // and finishes.
            if (activity.interstitialAd != null) {
                if (activity.interstitialAd.isReady()) {
                    activity.interstitialAd.showAd();
                } else {
                    activity.startActivity(activity.resultIntent);
                    activity.finish();
                }
            } else {
                activity.startActivity(activity.resultIntent);
                activity.finish();
            }
        }
        // Re-enabled on both paths.
        activity.canAnswer = true;
    }

    /**
     * Timeout step for mode 14. It pays one hint per four correct answers and saves only the
     * accumulated time under playLevelsTime. No record or best-time key is written here.
     */
    private void finishLevels() {
        // Throws ClassCastException unless owner is a PlayLevels.
        PlayLevels activity = (PlayLevels) this.owner;
        activity.option0Button.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.button_shape, null));
        activity.option1Button.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.button_shape, null));
        activity.option2Button.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.button_shape, null));
        activity.option3Button.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.button_shape, null));
        // After the increment, equality with questionList.size() ends the round.
        activity.questionIndex++;
        if (activity.questionIndex < activity.questionList.size()) {
            activity.loadQuestion();
            // Fresh builder so earlier text is not kept.
            StringBuilder builder = new StringBuilder();
            ProgressFormatter.appendPosition(activity.questionIndex, 1, " / ", builder);
            HintTextFormatter.format(activity.questionList, builder, activity.progressText);
        } else {
            // Divides by 4: 10 correct gives 2 hints and 3 gives none.
            activity.hints += activity.correctAnswers / 4;
            activity.prefs.edit().putInt("hints", activity.hints).apply();
            activity.prefs.edit().putInt("hintsUsed", activity.hintsUsed).apply();
            // Release, then null, so a later pass skips it.
            if (activity.mediaPlayer != null) {
                activity.mediaPlayer.release();
                activity.mediaPlayer = null;
            }
            // This session's time plus totalPlayTime replaces playLevelsTime.
            activity.prefs.edit().putLong("playLevelsTime", (System.currentTimeMillis() - activity.startTime) + activity.totalPlayTime).apply();
            activity.resultIntent = new Intent(activity, Result.class);
            activity.resultIntent.putExtra("corect answers", activity.correctAnswers);
            activity.resultIntent.putExtra("total answers", activity.questionList.size());
            activity.resultIntent.putExtra("league", activity.league);
            activity.resultIntent.putExtra("time", System.currentTimeMillis() - activity.startTime);
            // Same divisor as the reward, so the extra matches the hints added.
            activity.resultIntent.putExtra("hints", activity.correctAnswers / 4);
            // A ready ad is shown instead of opening Result. Otherwise Result opens and the screen
            // finishes.
            if (activity.interstitialAd != null) {
                if (activity.interstitialAd.isReady()) {
                    activity.interstitialAd.showAd();
                } else {
                    activity.startActivity(activity.resultIntent);
                    activity.finish();
                }
            } else {
                activity.startActivity(activity.resultIntent);
                activity.finish();
            }
        }
        // Restores input after either path.
        activity.canAnswer = true;
    }

    /**
     * Timeout step for mode 15, with two ways to end. With keepPlaying false, the round ends at
     * once. The buttons are not reset, the index does not move and no best time is saved. With
     * keepPlaying true, it works like the other four-button quizzes. Both endings save the record
     * and playNoMistakes.
     */
    private void finishNoMistakes() {
        // Throws ClassCastException unless owner is a PlayNoMistakes.
        PlayNoMistakes activity = (PlayNoMistakes) this.owner;
        // keepPlaying is read here, when the timer fires, not when the timer was created.
        if (!activity.keepPlaying) {
            // Early ending: one hint per sixteen correct, so 18 correct gives 1.
            activity.hints += activity.correctAnswers / 16;
            activity.prefs.edit().putInt("hints", activity.hints).apply();
            activity.prefs.edit().putInt("hintsUsed", activity.hintsUsed).apply();
            // Released and cleared before leaving.
            if (activity.mediaPlayer != null) {
                activity.mediaPlayer.release();
                activity.mediaPlayer = null;
            }
            // A strictly higher count replaces the stored record, even though the round ended
            // early.
            if (activity.prefs.getInt("noMistakesRecordAnswer", 0) < activity.correctAnswers) {
                activity.prefs.edit().putInt("noMistakesRecordAnswer", activity.correctAnswers).apply();
            }
            // The early ending saves total time but never touches noMistakesBestTime.
            activity.prefs.edit().putLong("playNoMistakes", (System.currentTimeMillis() - activity.startTime) + activity.totalPlayTime).apply();
            // Kept in resultIntent for the ad path.
            activity.resultIntent = new Intent(activity, Result.class);
            activity.resultIntent.putExtra("corect answers", activity.correctAnswers);
            activity.resultIntent.putExtra("total answers", activity.questionList.size());
            activity.resultIntent.putExtra("league", activity.league);
            activity.resultIntent.putExtra("time", System.currentTimeMillis() - activity.startTime);
            activity.resultIntent.putExtra("hints", activity.correctAnswers / 16);
            // A ready ad is shown. Otherwise Result opens and the screen finishes.
            if (activity.interstitialAd != null) {
                if (activity.interstitialAd.isReady()) {
                    activity.interstitialAd.showAd();
                } else {
                    activity.startActivity(activity.resultIntent);
                    activity.finish();
                }
            } else {
                activity.startActivity(activity.resultIntent);
                activity.finish();
            }
        } else {
            // Normal path: reset the buttons before moving on.
            activity.option0Button.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.button_shape, null));
            activity.option1Button.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.button_shape, null));
            activity.option2Button.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.button_shape, null));
            activity.option3Button.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.button_shape, null));
            // Once the index equals questionList.size(), the full list has been answered.
            activity.questionIndex++;
            if (activity.questionIndex < activity.questionList.size()) {
                activity.loadQuestion();
                // Fresh builder for the label.
                StringBuilder builder = new StringBuilder();
                ProgressFormatter.appendPosition(activity.questionIndex, 1, " / ", builder);
                HintTextFormatter.format(activity.questionList, builder, activity.progressText);
            } else {
                // Reward for finishing the whole list, same divisor as the early ending.
                activity.hints += activity.correctAnswers / 16;
                activity.prefs.edit().putInt("hints", activity.hints).apply();
                activity.prefs.edit().putInt("hintsUsed", activity.hintsUsed).apply();
                // Release, then null.
                if (activity.mediaPlayer != null) {
                    activity.mediaPlayer.release();
                    activity.mediaPlayer = null;
                }
                // Same record rule as the early ending.
                if (activity.prefs.getInt("noMistakesRecordAnswer", 0) < activity.correctAnswers) {
                    activity.prefs.edit().putInt("noMistakesRecordAnswer", activity.correctAnswers).apply();
                }
                // The total time is saved the same way on both endings.
                activity.prefs.edit().putLong("playNoMistakes", (System.currentTimeMillis() - activity.startTime) + activity.totalPlayTime).apply();
                // Only this full-list ending can save a best time. It needs elapsed time strictly
                // below bestTime, and bestTime at 0 or less blocks it.
                if (activity.bestTime > System.currentTimeMillis() - activity.startTime) {
                    activity.prefs.edit().putLong("noMistakesBestTime", System.currentTimeMillis() - activity.startTime).apply();
                }
                // Kept in a field for the ad path.
                activity.resultIntent = new Intent(activity, Result.class);
                activity.resultIntent.putExtra("corect answers", activity.correctAnswers);
                activity.resultIntent.putExtra("total answers", activity.questionList.size());
                activity.resultIntent.putExtra("league", activity.league);
                activity.resultIntent.putExtra("time", System.currentTimeMillis() - activity.startTime);
                activity.resultIntent.putExtra("hints", activity.correctAnswers / 16);
                // A ready ad is shown. Otherwise Result starts and the screen finishes.
                if (activity.interstitialAd != null) {
                    if (activity.interstitialAd.isReady()) {
                        activity.interstitialAd.showAd();
                    } else {
                        activity.startActivity(activity.resultIntent);
                        activity.finish();
                    }
                } else {
                    activity.startActivity(activity.resultIntent);
                    activity.finish();
                }
            }
        }
        // Reached from both branches, including the early ending.
        activity.canAnswer = true;
    }

    /**
     * Reads mode into a local and returns, so ticks change nothing. All effects come from
     * onFinish.
     */
    @Override
    public void onTick(long j) {
        int i = this.mode;
    }

    /**
     * Runs once, when the countdown ends after start(). A cancel() before then means it never
     * runs. Each case returns at its own end, so no branch falls into the next one.
     */
    @Override
    public void onFinish() {
        // Cast again in each branch at every use, rather than once, so one owner can be read as
        // whichever type that branch needs.
        Object obj = this.owner;
        // Each mode expects one owner type: 0 FreePlay, 1 PurchaseHolder, 2 GuessTheBrandCountry,
        // 3 ActivityHolder, 4 PLayF1Circuits, 5 to 8 the 24-hours screens, 9 PlayCarImage, 10
        // PlayCarModel, 11 to 18 the helper methods above, 19 RemoveAdsPurchaseRunnable, and
        // anything else Unlimited. Nothing checks the pairing before the cast, so a mismatch
        // throws ClassCastException here.
        switch (this.mode) {
            // Mode 0: a four-button quiz over questionList. It pays one hint per sixteen correct
            // and saves under freePlayRecordAnswer, playFreePlay and freePlayBestTime.
            case 0:
                ((FreePlay) obj).option0Button.setBackground(ResourcesCompat.getDrawable(((FreePlay) obj).getResources(), R.drawable.button_shape, null));
                ((FreePlay) obj).option1Button.setBackground(ResourcesCompat.getDrawable(((FreePlay) obj).getResources(), R.drawable.button_shape, null));
                ((FreePlay) obj).option2Button.setBackground(ResourcesCompat.getDrawable(((FreePlay) obj).getResources(), R.drawable.button_shape, null));
                ((FreePlay) obj).option3Button.setBackground(ResourcesCompat.getDrawable(((FreePlay) obj).getResources(), R.drawable.button_shape, null));
                ((FreePlay) obj).questionIndex++;
                // Reached after the increment. questionIndex == questionList.size() means the
                // round has ended.
                if (((FreePlay) obj).questionIndex < ((FreePlay) obj).questionList.size()) {
                    ((FreePlay) obj).loadQuestion();
                    // Fresh builder for the progress label.
                    StringBuilder builder = new StringBuilder();
                    ProgressFormatter.appendPosition(((FreePlay) obj).questionIndex, 1, " / ", builder);
                    HintTextFormatter.format(((FreePlay) obj).questionList, builder, ((FreePlay) obj).progressText);
                } else {
                    ((FreePlay) obj).hints += ((FreePlay) obj).correctAnswers / 16;
                    ((FreePlay) obj).prefs.edit().putInt("hints", ((FreePlay) obj).hints).apply();
                    ((FreePlay) obj).prefs.edit().putInt("hintsUsed", ((FreePlay) obj).hintsUsed).apply();
                    // Released and set to null so a later pass skips it.
                    if (((FreePlay) obj).mediaPlayer != null) {
                        ((FreePlay) obj).mediaPlayer.release();
                        ((FreePlay) obj).mediaPlayer = null;
                    }

                    // A strictly higher count replaces the stored record, which defaults to 0.
                    if (((FreePlay) obj).prefs.getInt("freePlayRecordAnswer", 0) < ((FreePlay) obj).correctAnswers) {
                        ((FreePlay) obj).prefs.edit().putInt("freePlayRecordAnswer", ((FreePlay) obj).correctAnswers).apply();
                    }

                    ((FreePlay) obj).prefs.edit().putLong("playFreePlay", (System.currentTimeMillis() - ((FreePlay) obj).startTime) + ((FreePlay) obj).totalPlayTime).apply();
                    // Compares the bestTime field with this run. For example, 60000 against 52000
                    // stores 52000, and a bestTime of 0 or less stores nothing.
                    if (((FreePlay) obj).bestTime > System.currentTimeMillis() - ((FreePlay) obj).startTime) {
                        ((FreePlay) obj).prefs.edit().putLong("freePlayBestTime", System.currentTimeMillis() - ((FreePlay) obj).startTime).apply();
                    }

                    ((FreePlay) obj).resultIntent = new Intent(((FreePlay) obj), Result.class);
                    ((FreePlay) obj).resultIntent.putExtra("corect answers", ((FreePlay) obj).correctAnswers);
                    ((FreePlay) obj).resultIntent.putExtra("total answers", ((FreePlay) obj).questionList.size());
                    ((FreePlay) obj).resultIntent.putExtra("league", ((FreePlay) obj).league);
                    ((FreePlay) obj).resultIntent.putExtra("time", System.currentTimeMillis() - ((FreePlay) obj).startTime);
                    ((FreePlay) obj).resultIntent.putExtra("hints", ((FreePlay) obj).correctAnswers / 16);
                    // A ready ad is shown. An ad that is not ready, or no ad object at all, opens
                    // Result and finishes the screen.
                    if (((FreePlay) obj).interstitialAd != null) {
                        if (((FreePlay) obj).interstitialAd.isReady()) {
                            ((FreePlay) obj).interstitialAd.showAd();
                        } else {
                            ((FreePlay) obj).startActivity(((FreePlay) obj).resultIntent);
                            ((FreePlay) obj).finish();
                        }
                    } else {
                        ((FreePlay) obj).startActivity(((FreePlay) obj).resultIntent);
                        ((FreePlay) obj).finish();
                    }
                }

                ((FreePlay) obj).canAnswer = true;
                // Input was re-enabled just above on both paths.
                return;

            // Mode 1: checks four pending texts on the billing listener's activity. Each check
            // runs on its own, so any mix of the four can be reset. If pendingText2 alone is
            // empty, only hintOneText is set and only flagTwo is cleared. A pendingText that is
            // null throws NullPointerException at equals().
            case 1:
                // Every log line in this branch uses the tag "test" at error level.
                Log.e("test", "onFinish");
                // First pair: pendingText1 controls hintCountText and flagOne. It counts as a
                // match when empty or equal to the removeads string, ignoring case.
                if (((PurchaseHolder) obj).billingListener.activity.pendingText1.equals("") || ((PurchaseHolder) obj).billingListener.activity.pendingText1.equalsIgnoreCase(((PurchaseHolder) obj).billingListener.activity.getResources().getString(R.string.removeads))) {
                    Log.e("test", "onFinish if 50");
                    // HintTextFormatter gets the activity, the removeads resource id and the view
                    // it should update.
                    HintTextFormatter.setHintText(((PurchaseHolder) obj).billingListener.activity, R.string.removeads, ((PurchaseHolder) obj).billingListener.activity.hintCountText);
                    ((PurchaseHolder) obj).billingListener.activity.flagOne = false;
                }

                // Second pair: pendingText2 controls hintOneText and flagTwo.
                if (((PurchaseHolder) obj).billingListener.activity.pendingText2.equals("") || ((PurchaseHolder) obj).billingListener.activity.pendingText2.equalsIgnoreCase(((PurchaseHolder) obj).billingListener.activity.getResources().getString(R.string.removeads))) {
                    Log.e("test", "onFinish if 120");
                    HintTextFormatter.setHintText(((PurchaseHolder) obj).billingListener.activity, R.string.removeads, ((PurchaseHolder) obj).billingListener.activity.hintOneText);
                    ((PurchaseHolder) obj).billingListener.activity.flagTwo = false;
                }

                // Third pair: pendingText3 controls hintTwoText and flagThree.
                if (((PurchaseHolder) obj).billingListener.activity.pendingText3.equals("") || ((PurchaseHolder) obj).billingListener.activity.pendingText3.equalsIgnoreCase(((PurchaseHolder) obj).billingListener.activity.getResources().getString(R.string.removeads))) {
                    Log.e("test", "onFinish if 300");
                    HintTextFormatter.setHintText(((PurchaseHolder) obj).billingListener.activity, R.string.removeads, ((PurchaseHolder) obj).billingListener.activity.hintTwoText);
                    ((PurchaseHolder) obj).billingListener.activity.flagThree = false;
                }

                // The fourth check is written the other way round. It returns when pendingText4 is
                // neither empty nor a match, and otherwise falls through to the reset below. The
                // effect is the same as the three if-blocks above.
                if (!((PurchaseHolder) obj).billingListener.activity.pendingText4.equals("") && !((PurchaseHolder) obj).billingListener.activity.pendingText4.equalsIgnoreCase(((PurchaseHolder) obj).billingListener.activity.getResources().getString(R.string.removeads)))
                    return;

                // Fourth pair: pendingText4 controls hintThreeText and flagFour.
                Log.e("test", "onFinish if 800");
                HintTextFormatter.setHintText(((PurchaseHolder) obj).billingListener.activity, R.string.removeads, ((PurchaseHolder) obj).billingListener.activity.hintThreeText);
                ((PurchaseHolder) obj).billingListener.activity.flagFour = false;
                // Ends mode 1 after the fourth reset.
                return;

            // Mode 2: a four-button quiz. It pays one hint per four correct and saves under
            // countryBrandRecordAnswer, playCountryBrandTime and countryBrandBestTime.
            case 2:
                ((GuessTheBrandCountry) obj).option0Button.setBackground(ResourcesCompat.getDrawable(((GuessTheBrandCountry) obj).getResources(), R.drawable.button_shape, null));
                ((GuessTheBrandCountry) obj).option1Button.setBackground(ResourcesCompat.getDrawable(((GuessTheBrandCountry) obj).getResources(), R.drawable.button_shape, null));
                ((GuessTheBrandCountry) obj).option2Button.setBackground(ResourcesCompat.getDrawable(((GuessTheBrandCountry) obj).getResources(), R.drawable.button_shape, null));
                ((GuessTheBrandCountry) obj).option3Button.setBackground(ResourcesCompat.getDrawable(((GuessTheBrandCountry) obj).getResources(), R.drawable.button_shape, null));
                ((GuessTheBrandCountry) obj).questionIndex++;
                // After the increment, equality with questionList.size() ends the round.
                if (((GuessTheBrandCountry) obj).questionIndex < ((GuessTheBrandCountry) obj).questionList.size()) {
                    ((GuessTheBrandCountry) obj).loadQuestion();
                    // Fresh builder per question.
                    StringBuilder builder = new StringBuilder();
                    ProgressFormatter.appendPosition(((GuessTheBrandCountry) obj).questionIndex, 1, " / ", builder);
                    HintTextFormatter.format(((GuessTheBrandCountry) obj).questionList, builder, ((GuessTheBrandCountry) obj).progressText);
                } else {
                    ((GuessTheBrandCountry) obj).hints += ((GuessTheBrandCountry) obj).correctAnswers / 4;
                    ((GuessTheBrandCountry) obj).prefs.edit().putInt("hints", ((GuessTheBrandCountry) obj).hints).apply();
                    ((GuessTheBrandCountry) obj).prefs.edit().putInt("hintsUsed", ((GuessTheBrandCountry) obj).hintsUsed).apply();
                    // Release, then null.
                    if (((GuessTheBrandCountry) obj).mediaPlayer != null) {
                        ((GuessTheBrandCountry) obj).mediaPlayer.release();
                        ((GuessTheBrandCountry) obj).mediaPlayer = null;
                    }
                    // Replaced only on a strictly higher count. Note that this branch divides by 4
                    // for hints, so 9 correct gives 2.
                    if (((GuessTheBrandCountry) obj).prefs.getInt("countryBrandRecordAnswer", 0) < ((GuessTheBrandCountry) obj).correctAnswers) {
                        ((GuessTheBrandCountry) obj).prefs.edit().putInt("countryBrandRecordAnswer", ((GuessTheBrandCountry) obj).correctAnswers).apply();
                    }

                    ((GuessTheBrandCountry) obj).prefs.edit().putLong("playCountryBrandTime", (System.currentTimeMillis() - ((GuessTheBrandCountry) obj).startTime) + ((GuessTheBrandCountry) obj).totalPlayTime).apply();
                    // Strictly shorter runs only, and a bestTime of 0 or less blocks the write.
                    if (((GuessTheBrandCountry) obj).bestTime > System.currentTimeMillis() - ((GuessTheBrandCountry) obj).startTime) {
                        ((GuessTheBrandCountry) obj).prefs.edit().putLong("countryBrandBestTime", System.currentTimeMillis() - ((GuessTheBrandCountry) obj).startTime).apply();
                    }

                    ((GuessTheBrandCountry) obj).resultIntent = new Intent(((GuessTheBrandCountry) obj), Result.class);
                    ((GuessTheBrandCountry) obj).resultIntent.putExtra("corect answers", ((GuessTheBrandCountry) obj).correctAnswers);
                    ((GuessTheBrandCountry) obj).resultIntent.putExtra("total answers", ((GuessTheBrandCountry) obj).questionList.size());
                    ((GuessTheBrandCountry) obj).resultIntent.putExtra("league", ((GuessTheBrandCountry) obj).league);
                    ((GuessTheBrandCountry) obj).resultIntent.putExtra("time", System.currentTimeMillis() - ((GuessTheBrandCountry) obj).startTime);
                    ((GuessTheBrandCountry) obj).resultIntent.putExtra("hints", ((GuessTheBrandCountry) obj).correctAnswers / 4);
                    // A ready ad is shown. Otherwise Result opens and the screen finishes.
                    if (((GuessTheBrandCountry) obj).interstitialAd != null) {
                        if (((GuessTheBrandCountry) obj).interstitialAd.isReady()) {
                            ((GuessTheBrandCountry) obj).interstitialAd.showAd();
                        } else {
                            ((GuessTheBrandCountry) obj).startActivity(((GuessTheBrandCountry) obj).resultIntent);
                            ((GuessTheBrandCountry) obj).finish();
                        }
                    } else {
                        ((GuessTheBrandCountry) obj).startActivity(((GuessTheBrandCountry) obj).resultIntent);
                        ((GuessTheBrandCountry) obj).finish();
                    }
                }

                ((GuessTheBrandCountry) obj).canAnswer = true;
                // Input was re-enabled above on both paths.
                return;

            case 3:
                // Mode 3 only records the ad setting: showAds is stored as false when
                // MainActivity.rateDialogShown is true, and as true otherwise. The static flag is
                // read when the timer finishes, not when it was created. owner must be an
                // ActivityHolder whose target is another ActivityHolder whose target is a
                // MainInterstitialListener; any other shape fails on the casts.
                if (MainActivity.rateDialogShown) {
                    ((MainInterstitialListener) ((ActivityHolder) ((ActivityHolder) obj).target).target).activity.prefs.edit().putBoolean("showAds", false).apply();
                } else {
                    ((MainInterstitialListener) ((ActivityHolder) ((ActivityHolder) obj).target).target).activity.prefs.edit().putBoolean("showAds", true).apply();
                }
                // Mode 3 changes nothing else: no views, no flags and no screen change.
                return;

            // Mode 4: the count is gpNames.size(), the player is soundPlayer and past time comes
            // from savedPlayTime. It saves under f1CircuitRecordAnswer, playF1CircuitsTime and
            // f1CircuitBestTime.
            case 4:
                ((PLayF1Circuits) obj).option0Button.setBackground(ResourcesCompat.getDrawable(((PLayF1Circuits) obj).getResources(), R.drawable.button_shape, null));
                ((PLayF1Circuits) obj).option1Button.setBackground(ResourcesCompat.getDrawable(((PLayF1Circuits) obj).getResources(), R.drawable.button_shape, null));
                ((PLayF1Circuits) obj).option2Button.setBackground(ResourcesCompat.getDrawable(((PLayF1Circuits) obj).getResources(), R.drawable.button_shape, null));
                ((PLayF1Circuits) obj).option3Button.setBackground(ResourcesCompat.getDrawable(((PLayF1Circuits) obj).getResources(), R.drawable.button_shape, null));

                ((PLayF1Circuits) obj).currentIndex++;

                // currentIndex has already been raised, so reaching gpNames.size() ends the round.
                if (((PLayF1Circuits) obj).currentIndex < ((PLayF1Circuits) obj).gpNames.size()) {
                    ((PLayF1Circuits) obj).loadQuestion();
                    // Fresh builder, passed with gpNames and progressText.
                    StringBuilder builder = new StringBuilder();
                    ProgressFormatter.appendPosition(((PLayF1Circuits) obj).currentIndex, 1, " / ", builder);
                    HintTextFormatter.format(((PLayF1Circuits) obj).gpNames, builder, ((PLayF1Circuits) obj).progressText);
                } else {
                    ((PLayF1Circuits) obj).hints += ((PLayF1Circuits) obj).correctAnswers / 16;
                    ((PLayF1Circuits) obj).prefs.edit().putInt("hints", ((PLayF1Circuits) obj).hints).apply();
                    ((PLayF1Circuits) obj).prefs.edit().putInt("hintsUsed", ((PLayF1Circuits) obj).hintsUsed).apply();
                    // Released and cleared before leaving.
                    if (((PLayF1Circuits) obj).soundPlayer != null) {
                        ((PLayF1Circuits) obj).soundPlayer.release();
                        ((PLayF1Circuits) obj).soundPlayer = null;
                    }

                    // A strictly higher count replaces the stored record, which defaults to 0.
                    if (((PLayF1Circuits) obj).prefs.getInt("f1CircuitRecordAnswer", 0) < ((PLayF1Circuits) obj).correctAnswers) {
                        ((PLayF1Circuits) obj).prefs.edit().putInt("f1CircuitRecordAnswer", ((PLayF1Circuits) obj).correctAnswers).apply();
                    }

                    ((PLayF1Circuits) obj).prefs.edit().putLong("playF1CircuitsTime", (System.currentTimeMillis() - ((PLayF1Circuits) obj).startTime) + ((PLayF1Circuits) obj).savedPlayTime).apply();
                    // Elapsed time must be strictly below bestTime. A bestTime of 0 or less stops
                    // the write.
                    if (((PLayF1Circuits) obj).bestTime > System.currentTimeMillis() - ((PLayF1Circuits) obj).startTime) {
                        ((PLayF1Circuits) obj).prefs.edit().putLong("f1CircuitBestTime", System.currentTimeMillis() - ((PLayF1Circuits) obj).startTime).apply();
                    }

                    ((PLayF1Circuits) obj).intent = new Intent(((PLayF1Circuits) obj), Result.class);
                    ((PLayF1Circuits) obj).intent.putExtra("corect answers", ((PLayF1Circuits) obj).correctAnswers);
                    ((PLayF1Circuits) obj).intent.putExtra("total answers", ((PLayF1Circuits) obj).gpNames.size());
                    ((PLayF1Circuits) obj).intent.putExtra("league", ((PLayF1Circuits) obj).league);
                    ((PLayF1Circuits) obj).intent.putExtra("time", System.currentTimeMillis() - ((PLayF1Circuits) obj).startTime);
                    ((PLayF1Circuits) obj).intent.putExtra("hints", ((PLayF1Circuits) obj).correctAnswers / 16);

                    // A ready ad is shown and the intent stays in the intent field. Otherwise
                    // Result starts and the screen finishes.
                    if (((PLayF1Circuits) obj).interstitialAd != null) {
                        if (((PLayF1Circuits) obj).interstitialAd.isReady()) {
                            ((PLayF1Circuits) obj).interstitialAd.showAd();
                        } else {
                            ((PLayF1Circuits) obj).startActivity(((PLayF1Circuits) obj).intent);
                            ((PLayF1Circuits) obj).finish();
                        }
                    } else {
                        ((PLayF1Circuits) obj).startActivity(((PLayF1Circuits) obj).intent);
                        ((PLayF1Circuits) obj).finish();
                    }
                }

                ((PLayF1Circuits) obj).canAnswer = true;
                // Input was re-enabled above.
                return;

            // Mode 5. Its four answer buttons are answer1 to answer4, and its record and time keys
            // are shared with modes 6 to 8.
            case 5:
                ((Play24HoursChampionsNumbers) obj).answer1.setBackground(ResourcesCompat.getDrawable(((Play24HoursChampionsNumbers) obj).getResources(), R.drawable.button_shape, null));
                ((Play24HoursChampionsNumbers) obj).answer2.setBackground(ResourcesCompat.getDrawable(((Play24HoursChampionsNumbers) obj).getResources(), R.drawable.button_shape, null));
                ((Play24HoursChampionsNumbers) obj).answer3.setBackground(ResourcesCompat.getDrawable(((Play24HoursChampionsNumbers) obj).getResources(), R.drawable.button_shape, null));
                ((Play24HoursChampionsNumbers) obj).answer4.setBackground(ResourcesCompat.getDrawable(((Play24HoursChampionsNumbers) obj).getResources(), R.drawable.button_shape, null));
                ((Play24HoursChampionsNumbers) obj).currentIndex++;
                // Mode 5 compares against counts and adds the session to totalPlayTime.
                if (((Play24HoursChampionsNumbers) obj).currentIndex < ((Play24HoursChampionsNumbers) obj).counts.size()) {
                    ((Play24HoursChampionsNumbers) obj).nextQuestion();
                    // Fresh builder, passed with counts and progressView.
                    StringBuilder builder = new StringBuilder();
                    ProgressFormatter.appendPosition(((Play24HoursChampionsNumbers) obj).currentIndex, 1, " / ", builder);
                    HintTextFormatter.format(((Play24HoursChampionsNumbers) obj).counts, builder, ((Play24HoursChampionsNumbers) obj).progressView);
                } else {
                    ((Play24HoursChampionsNumbers) obj).hints += ((Play24HoursChampionsNumbers) obj).correctAnswers / 16;
                    ((Play24HoursChampionsNumbers) obj).prefs.edit().putInt("hints", ((Play24HoursChampionsNumbers) obj).hints).apply();
                    ((Play24HoursChampionsNumbers) obj).prefs.edit().putInt("hintsUsed", ((Play24HoursChampionsNumbers) obj).hintsUsed).apply();
                    // Release, then null.
                    if (((Play24HoursChampionsNumbers) obj).mediaPlayer != null) {
                        ((Play24HoursChampionsNumbers) obj).mediaPlayer.release();
                        ((Play24HoursChampionsNumbers) obj).mediaPlayer = null;
                    }

                    // Because modes 5 to 8 all use leMansRecordAnswer, the stored value is the
                    // highest count from any of them.
                    if (((Play24HoursChampionsNumbers) obj).prefs.getInt("leMansRecordAnswer", 0) < ((Play24HoursChampionsNumbers) obj).correctAnswers) {
                        ((Play24HoursChampionsNumbers) obj).prefs.edit().putInt("leMansRecordAnswer", ((Play24HoursChampionsNumbers) obj).correctAnswers).apply();
                    }

                    ((Play24HoursChampionsNumbers) obj).prefs.edit().putLong("play24HoursTime", (System.currentTimeMillis() - ((Play24HoursChampionsNumbers) obj).startTime) + ((Play24HoursChampionsNumbers) obj).totalPlayTime).apply();
                    // The best time is compared with this screen's leMansBestTime field, but the key it
                    // writes is shared by modes 5 to 8.
                    if (((Play24HoursChampionsNumbers) obj).leMansBestTime > System.currentTimeMillis() - ((Play24HoursChampionsNumbers) obj).startTime) {
                        ((Play24HoursChampionsNumbers) obj).prefs.edit().putLong("leMansBestTime", System.currentTimeMillis() - ((Play24HoursChampionsNumbers) obj).startTime).apply();
                    }

                    ((Play24HoursChampionsNumbers) obj).resultIntent = new Intent(((Play24HoursChampionsNumbers) obj), Result.class);
                    ((Play24HoursChampionsNumbers) obj).resultIntent.putExtra("corect answers", ((Play24HoursChampionsNumbers) obj).correctAnswers);
                    ((Play24HoursChampionsNumbers) obj).resultIntent.putExtra("total answers", ((Play24HoursChampionsNumbers) obj).counts.size());
                    ((Play24HoursChampionsNumbers) obj).resultIntent.putExtra("league", ((Play24HoursChampionsNumbers) obj).league);
                    ((Play24HoursChampionsNumbers) obj).resultIntent.putExtra("time", System.currentTimeMillis() - ((Play24HoursChampionsNumbers) obj).startTime);
                    ((Play24HoursChampionsNumbers) obj).resultIntent.putExtra("hints", ((Play24HoursChampionsNumbers) obj).correctAnswers / 16);
                    // A ready ad is shown. Otherwise Result opens and the screen finishes.
                    if (((Play24HoursChampionsNumbers) obj).interstitialAd != null) {
                        if (((Play24HoursChampionsNumbers) obj).interstitialAd.isReady()) {
                            ((Play24HoursChampionsNumbers) obj).interstitialAd.showAd();
                        } else {
                            ((Play24HoursChampionsNumbers) obj).startActivity(((Play24HoursChampionsNumbers) obj).resultIntent);
                            ((Play24HoursChampionsNumbers) obj).finish();
                        }
                    } else {
                        ((Play24HoursChampionsNumbers) obj).startActivity(((Play24HoursChampionsNumbers) obj).resultIntent);
                        ((Play24HoursChampionsNumbers) obj).finish();
                    }
                }

                ((Play24HoursChampionsNumbers) obj).canAnswer = true;
                // Input was re-enabled above.
                return;

            // Mode 6: the choices are firstChoice to fourthChoice, the count is yearStrings.size()
            // and the reward is correctCount / 16. It writes the same leMans keys and
            // play24HoursTime as modes 5, 7 and 8.
            case 6:
                ((Play24HoursChampionsYears) obj).firstChoice.setBackground(ResourcesCompat.getDrawable(((Play24HoursChampionsYears) obj).getResources(), R.drawable.button_shape, null));
                ((Play24HoursChampionsYears) obj).secondChoice.setBackground(ResourcesCompat.getDrawable(((Play24HoursChampionsYears) obj).getResources(), R.drawable.button_shape, null));
                ((Play24HoursChampionsYears) obj).thirdChoice.setBackground(ResourcesCompat.getDrawable(((Play24HoursChampionsYears) obj).getResources(), R.drawable.button_shape, null));
                ((Play24HoursChampionsYears) obj).fourthChoice.setBackground(ResourcesCompat.getDrawable(((Play24HoursChampionsYears) obj).getResources(), R.drawable.button_shape, null));
                ((Play24HoursChampionsYears) obj).questionIndex++;

                // After the increment, equality with yearStrings.size() ends the round.
                if (((Play24HoursChampionsYears) obj).questionIndex < ((Play24HoursChampionsYears) obj).yearStrings.size()) {
                    ((Play24HoursChampionsYears) obj).nextQuestion();
                    // Fresh builder, passed with yearStrings and infoView.
                    StringBuilder builder = new StringBuilder();
                    ProgressFormatter.appendPosition(((Play24HoursChampionsYears) obj).questionIndex, 1, " / ", builder);
                    HintTextFormatter.format(((Play24HoursChampionsYears) obj).yearStrings, builder, ((Play24HoursChampionsYears) obj).infoView);
                } else {
                    ((Play24HoursChampionsYears) obj).hints += ((Play24HoursChampionsYears) obj).correctCount / 16;
                    ((Play24HoursChampionsYears) obj).prefs.edit().putInt("hints", ((Play24HoursChampionsYears) obj).hints).apply();
                    ((Play24HoursChampionsYears) obj).prefs.edit().putInt("hintsUsed", ((Play24HoursChampionsYears) obj).hintsUsed).apply();
                    // This screen's player is soundPlayer. It is released and nulled.
                    if (((Play24HoursChampionsYears) obj).soundPlayer != null) {
                        ((Play24HoursChampionsYears) obj).soundPlayer.release();
                        ((Play24HoursChampionsYears) obj).soundPlayer = null;
                    }

                    // Shared key: only a count higher than any stored by modes 5 to 8 replaces it.
                    if (((Play24HoursChampionsYears) obj).prefs.getInt("leMansRecordAnswer", 0) < ((Play24HoursChampionsYears) obj).correctCount) {
                        ((Play24HoursChampionsYears) obj).prefs.edit().putInt("leMansRecordAnswer", ((Play24HoursChampionsYears) obj).correctCount).apply();
                    }

                    ((Play24HoursChampionsYears) obj).prefs.edit().putLong("play24HoursTime", (System.currentTimeMillis() - ((Play24HoursChampionsYears) obj).startTime) + ((Play24HoursChampionsYears) obj).play24HoursTime).apply();
                    // Compares against this screen's bestTime field. It writes the shared
                    // leMansBestTime key only for a strictly shorter run.
                    if (((Play24HoursChampionsYears) obj).bestTime > System.currentTimeMillis() - ((Play24HoursChampionsYears) obj).startTime) {
                        ((Play24HoursChampionsYears) obj).prefs.edit().putLong("leMansBestTime", System.currentTimeMillis() - ((Play24HoursChampionsYears) obj).startTime).apply();
                    }

                    ((Play24HoursChampionsYears) obj).intent = new Intent(((Play24HoursChampionsYears) obj), Result.class);
                    ((Play24HoursChampionsYears) obj).intent.putExtra("corect answers", ((Play24HoursChampionsYears) obj).correctCount);
                    ((Play24HoursChampionsYears) obj).intent.putExtra("total answers", ((Play24HoursChampionsYears) obj).yearStrings.size());
                    ((Play24HoursChampionsYears) obj).intent.putExtra("league", ((Play24HoursChampionsYears) obj).league);
                    ((Play24HoursChampionsYears) obj).intent.putExtra("time", System.currentTimeMillis() - ((Play24HoursChampionsYears) obj).startTime);
                    ((Play24HoursChampionsYears) obj).intent.putExtra("hints", ((Play24HoursChampionsYears) obj).correctCount / 16);
                    // A ready ad is shown. Otherwise Result opens and the screen finishes.
                    if (((Play24HoursChampionsYears) obj).interstitialAd != null) {
                        if (((Play24HoursChampionsYears) obj).interstitialAd.isReady()) {
                            ((Play24HoursChampionsYears) obj).interstitialAd.showAd();
                        } else {
                            ((Play24HoursChampionsYears) obj).startActivity(((Play24HoursChampionsYears) obj).intent);
                            ((Play24HoursChampionsYears) obj).finish();
                        }
                    } else {
                        ((Play24HoursChampionsYears) obj).startActivity(((Play24HoursChampionsYears) obj).intent);
                        ((Play24HoursChampionsYears) obj).finish();
                    }
                }

                ((Play24HoursChampionsYears) obj).canAnswer = true;
                // Input was re-enabled above.
                return;

            // Mode 7: the buttons are option1Button to option4Button, the count is weights.size()
            // and the loader is showQuestion(). It writes the shared leMans keys.
            case 7:
                ((Play24HoursManufacturer) obj).option1Button.setBackground(ResourcesCompat.getDrawable(((Play24HoursManufacturer) obj).getResources(), R.drawable.button_shape, null));
                ((Play24HoursManufacturer) obj).option2Button.setBackground(ResourcesCompat.getDrawable(((Play24HoursManufacturer) obj).getResources(), R.drawable.button_shape, null));
                ((Play24HoursManufacturer) obj).option3Button.setBackground(ResourcesCompat.getDrawable(((Play24HoursManufacturer) obj).getResources(), R.drawable.button_shape, null));
                ((Play24HoursManufacturer) obj).option4Button.setBackground(ResourcesCompat.getDrawable(((Play24HoursManufacturer) obj).getResources(), R.drawable.button_shape, null));
                ((Play24HoursManufacturer) obj).currentIndex++;
                // After the increment, equality with weights.size() ends the round.
                if (((Play24HoursManufacturer) obj).currentIndex < ((Play24HoursManufacturer) obj).weights.size()) {
                    ((Play24HoursManufacturer) obj).showQuestion();
                    // Fresh builder, passed with weights and scoreView.
                    StringBuilder builder = new StringBuilder();
                    ProgressFormatter.appendPosition(((Play24HoursManufacturer) obj).currentIndex, 1, " / ", builder);
                    HintTextFormatter.format(((Play24HoursManufacturer) obj).weights, builder, ((Play24HoursManufacturer) obj).scoreView);
                } else {
                    ((Play24HoursManufacturer) obj).hints += ((Play24HoursManufacturer) obj).correctCount / 16;
                    ((Play24HoursManufacturer) obj).prefs.edit().putInt("hints", ((Play24HoursManufacturer) obj).hints).apply();
                    ((Play24HoursManufacturer) obj).prefs.edit().putInt("hintsUsed", ((Play24HoursManufacturer) obj).hintsUsed).apply();
                    // Release, then null.
                    if (((Play24HoursManufacturer) obj).mediaPlayer != null) {
                        ((Play24HoursManufacturer) obj).mediaPlayer.release();
                        ((Play24HoursManufacturer) obj).mediaPlayer = null;
                    }
                    // A strictly higher correctCount replaces the shared record.
                    if (((Play24HoursManufacturer) obj).prefs.getInt("leMansRecordAnswer", 0) < ((Play24HoursManufacturer) obj).correctCount) {
                        ((Play24HoursManufacturer) obj).prefs.edit().putInt("leMansRecordAnswer", ((Play24HoursManufacturer) obj).correctCount).apply();
                    }
                    ((Play24HoursManufacturer) obj).prefs.edit().putLong("play24HoursTime", (System.currentTimeMillis() - ((Play24HoursManufacturer) obj).startTime) + ((Play24HoursManufacturer) obj).play24HoursTime).apply();
                    // Compares against this screen's leMansBestTime field. A bestTime of 0 or less
                    // blocks the write.
                    if (((Play24HoursManufacturer) obj).leMansBestTime > System.currentTimeMillis() - ((Play24HoursManufacturer) obj).startTime) {
                        ((Play24HoursManufacturer) obj).prefs.edit().putLong("leMansBestTime", System.currentTimeMillis() - ((Play24HoursManufacturer) obj).startTime).apply();
                    }
                    ((Play24HoursManufacturer) obj).launchIntent = new Intent(((Play24HoursManufacturer) obj), Result.class);
                    ((Play24HoursManufacturer) obj).launchIntent.putExtra("corect answers", ((Play24HoursManufacturer) obj).correctCount);
                    ((Play24HoursManufacturer) obj).launchIntent.putExtra("total answers", ((Play24HoursManufacturer) obj).weights.size());
                    ((Play24HoursManufacturer) obj).launchIntent.putExtra("league", ((Play24HoursManufacturer) obj).league);
                    ((Play24HoursManufacturer) obj).launchIntent.putExtra("time", System.currentTimeMillis() - ((Play24HoursManufacturer) obj).startTime);
                    ((Play24HoursManufacturer) obj).launchIntent.putExtra("hints", ((Play24HoursManufacturer) obj).correctCount / 16);
                    // A ready ad is shown. Otherwise Result opens via launchIntent and the screen
                    // finishes.
                    if (((Play24HoursManufacturer) obj).interstitialAd != null) {
                        if (((Play24HoursManufacturer) obj).interstitialAd.isReady()) {
                            ((Play24HoursManufacturer) obj).interstitialAd.showAd();
                        } else {
                            ((Play24HoursManufacturer) obj).startActivity(((Play24HoursManufacturer) obj).launchIntent);
                            ((Play24HoursManufacturer) obj).finish();
                        }
                    } else {
                        ((Play24HoursManufacturer) obj).startActivity(((Play24HoursManufacturer) obj).launchIntent);
                        ((Play24HoursManufacturer) obj).finish();
                    }
                }
                ((Play24HoursManufacturer) obj).canAnswer = true;
                // Input was re-enabled above.
                return;

            // Mode 8: the count is popularityWeights.size(), and preferences go through the
            // preferences field. It writes the same leMans keys as modes 5 to 7.
            case 8:
                ((Play24HoursNationality) obj).answerButton1.setBackground(ResourcesCompat.getDrawable(((Play24HoursNationality) obj).getResources(), R.drawable.button_shape, null));
                ((Play24HoursNationality) obj).answerButton2.setBackground(ResourcesCompat.getDrawable(((Play24HoursNationality) obj).getResources(), R.drawable.button_shape, null));
                ((Play24HoursNationality) obj).answerButton3.setBackground(ResourcesCompat.getDrawable(((Play24HoursNationality) obj).getResources(), R.drawable.button_shape, null));
                ((Play24HoursNationality) obj).answerButton4.setBackground(ResourcesCompat.getDrawable(((Play24HoursNationality) obj).getResources(), R.drawable.button_shape, null));
                ((Play24HoursNationality) obj).questionIndex++;
                // Equality with popularityWeights.size() after the increment ends the round.
                if (((Play24HoursNationality) obj).questionIndex < ((Play24HoursNationality) obj).popularityWeights.size()) {
                    ((Play24HoursNationality) obj).loadQuestion();
                    // Fresh builder, passed with popularityWeights and scoreView.
                    StringBuilder builder = new StringBuilder();
                    ProgressFormatter.appendPosition(((Play24HoursNationality) obj).questionIndex, 1, " / ", builder);
                    HintTextFormatter.format(((Play24HoursNationality) obj).popularityWeights, builder, ((Play24HoursNationality) obj).scoreView);
                } else {
                    ((Play24HoursNationality) obj).hints += ((Play24HoursNationality) obj).correctCount / 16;
                    ((Play24HoursNationality) obj).preferences.edit().putInt("hints", ((Play24HoursNationality) obj).hints).apply();
                    ((Play24HoursNationality) obj).preferences.edit().putInt("hintsUsed", ((Play24HoursNationality) obj).hintsUsed).apply();
                    // Released and cleared.
                    if (((Play24HoursNationality) obj).mediaPlayer != null) {
                        ((Play24HoursNationality) obj).mediaPlayer.release();
                        ((Play24HoursNationality) obj).mediaPlayer = null;
                    }
                    // A strictly higher count replaces the shared record.
                    if (((Play24HoursNationality) obj).preferences.getInt("leMansRecordAnswer", 0) < ((Play24HoursNationality) obj).correctCount) {
                        ((Play24HoursNationality) obj).preferences.edit().putInt("leMansRecordAnswer", ((Play24HoursNationality) obj).correctCount).apply();
                    }
                    ((Play24HoursNationality) obj).preferences.edit().putLong("play24HoursTime", (System.currentTimeMillis() - ((Play24HoursNationality) obj).startTime) + ((Play24HoursNationality) obj).play24HoursTime).apply();
                    // Only a strictly shorter run writes the shared best time.
                    if (((Play24HoursNationality) obj).bestTime > System.currentTimeMillis() - ((Play24HoursNationality) obj).startTime) {
                        ((Play24HoursNationality) obj).preferences.edit().putLong("leMansBestTime", System.currentTimeMillis() - ((Play24HoursNationality) obj).startTime).apply();
                    }
                    ((Play24HoursNationality) obj).intent = new Intent(((Play24HoursNationality) obj), Result.class);
                    ((Play24HoursNationality) obj).intent.putExtra("corect answers", ((Play24HoursNationality) obj).correctCount);
                    ((Play24HoursNationality) obj).intent.putExtra("total answers", ((Play24HoursNationality) obj).popularityWeights.size());
                    ((Play24HoursNationality) obj).intent.putExtra("league", ((Play24HoursNationality) obj).league);
                    ((Play24HoursNationality) obj).intent.putExtra("time", System.currentTimeMillis() - ((Play24HoursNationality) obj).startTime);
                    ((Play24HoursNationality) obj).intent.putExtra("hints", ((Play24HoursNationality) obj).correctCount / 16);
                    // A ready ad is shown. Otherwise Result opens and the screen finishes.
                    if (((Play24HoursNationality) obj).interstitialAd != null) {
                        if (((Play24HoursNationality) obj).interstitialAd.isReady()) {
                            ((Play24HoursNationality) obj).interstitialAd.showAd();
                        } else {
                            ((Play24HoursNationality) obj).startActivity(((Play24HoursNationality) obj).intent);
                            ((Play24HoursNationality) obj).finish();
                        }
                    } else {
                        ((Play24HoursNationality) obj).startActivity(((Play24HoursNationality) obj).intent);
                        ((Play24HoursNationality) obj).finish();
                    }
                }
                ((Play24HoursNationality) obj).canAnswer = true;
                // Input was re-enabled above.
                return;

            // Mode 9: the buttons are optionButton1 to optionButton4, the count is
            // carNames.size(), and input comes back through canClick rather than canAnswer. It
            // saves under CarImageRecordAnswer, playCarImageTime and carImageBestTime.
            case 9:
                ((PlayCarImage) obj).optionButton1.setBackground(ResourcesCompat.getDrawable(((PlayCarImage) obj).getResources(), R.drawable.button_shape, null));
                ((PlayCarImage) obj).optionButton2.setBackground(ResourcesCompat.getDrawable(((PlayCarImage) obj).getResources(), R.drawable.button_shape, null));
                ((PlayCarImage) obj).optionButton3.setBackground(ResourcesCompat.getDrawable(((PlayCarImage) obj).getResources(), R.drawable.button_shape, null));
                ((PlayCarImage) obj).optionButton4.setBackground(ResourcesCompat.getDrawable(((PlayCarImage) obj).getResources(), R.drawable.button_shape, null));
                ((PlayCarImage) obj).currentIndex++;
                // Reaching carNames.size() after the increment ends the round.
                if (((PlayCarImage) obj).currentIndex < ((PlayCarImage) obj).carNames.size()) {
                    ((PlayCarImage) obj).loadQuestion();
                    // Fresh builder, passed with carNames and progressText.
                    StringBuilder builder = new StringBuilder();
                    ProgressFormatter.appendPosition(((PlayCarImage) obj).currentIndex, 1, " / ", builder);
                    HintTextFormatter.format(((PlayCarImage) obj).carNames, builder, ((PlayCarImage) obj).progressText);
                } else {
                    ((PlayCarImage) obj).hints += ((PlayCarImage) obj).correctCount / 16;
                    ((PlayCarImage) obj).preferences.edit().putInt("hints", ((PlayCarImage) obj).hints).apply();
                    ((PlayCarImage) obj).preferences.edit().putInt("hintsUsed", ((PlayCarImage) obj).hintsUsed).apply();
                    // Release, then null.
                    if (((PlayCarImage) obj).mediaPlayer != null) {
                        ((PlayCarImage) obj).mediaPlayer.release();
                        ((PlayCarImage) obj).mediaPlayer = null;
                    }
                    // The key starts with a capital C. It must be matched exactly wherever else it
                    // is read.
                    if (((PlayCarImage) obj).preferences.getInt("CarImageRecordAnswer", 0) < ((PlayCarImage) obj).correctCount) {
                        ((PlayCarImage) obj).preferences.edit().putInt("CarImageRecordAnswer", ((PlayCarImage) obj).correctCount).apply();
                    }
                    ((PlayCarImage) obj).preferences.edit().putLong("playCarImageTime", (System.currentTimeMillis() - ((PlayCarImage) obj).startTime) + ((PlayCarImage) obj).playTime).apply();
                    // A bestTime of 0 or less blocks the write. Otherwise only a strictly shorter
                    // run is stored.
                    if (((PlayCarImage) obj).bestTime > System.currentTimeMillis() - ((PlayCarImage) obj).startTime) {
                        ((PlayCarImage) obj).preferences.edit().putLong("carImageBestTime", System.currentTimeMillis() - ((PlayCarImage) obj).startTime).apply();
                    }
                    ((PlayCarImage) obj).intent = new Intent(((PlayCarImage) obj), Result.class);
                    ((PlayCarImage) obj).intent.putExtra("corect answers", ((PlayCarImage) obj).correctCount);
                    ((PlayCarImage) obj).intent.putExtra("total answers", ((PlayCarImage) obj).carNames.size());
                    ((PlayCarImage) obj).intent.putExtra("league", ((PlayCarImage) obj).leagueName);
                    ((PlayCarImage) obj).intent.putExtra("time", System.currentTimeMillis() - ((PlayCarImage) obj).startTime);
                    ((PlayCarImage) obj).intent.putExtra("hints", ((PlayCarImage) obj).correctCount / 16);
                    // A ready ad is shown. Otherwise Result opens and the screen finishes.
                    if (((PlayCarImage) obj).interstitialAd != null) {
                        if (((PlayCarImage) obj).interstitialAd.isReady()) {
                            ((PlayCarImage) obj).interstitialAd.showAd();
                        } else {
                            ((PlayCarImage) obj).startActivity(((PlayCarImage) obj).intent);
                            ((PlayCarImage) obj).finish();
                        }
                    } else {
                        ((PlayCarImage) obj).startActivity(((PlayCarImage) obj).intent);
                        ((PlayCarImage) obj).finish();
                    }
                }
                ((PlayCarImage) obj).canClick = true;
                // canClick was set true above on both paths.
                return;

            // Mode 10: the buttons are optionA to optionD, and preferences go through
            // sharedPreferences. It saves under carModelRecordAnswer, playCarModelTime and
            // carModelBestTime.
            case 10:
                ((PlayCarModel) obj).optionA.setBackground(ResourcesCompat.getDrawable(((PlayCarModel) obj).getResources(), R.drawable.button_shape, null));
                ((PlayCarModel) obj).optionB.setBackground(ResourcesCompat.getDrawable(((PlayCarModel) obj).getResources(), R.drawable.button_shape, null));
                ((PlayCarModel) obj).optionC.setBackground(ResourcesCompat.getDrawable(((PlayCarModel) obj).getResources(), R.drawable.button_shape, null));
                ((PlayCarModel) obj).optionD.setBackground(ResourcesCompat.getDrawable(((PlayCarModel) obj).getResources(), R.drawable.button_shape, null));
                ((PlayCarModel) obj).currentIndex++;
                // Mode 10 compares against modelNames and pays a hint per 16 correct; 33 correct
                // adds 2.
                if (((PlayCarModel) obj).currentIndex < ((PlayCarModel) obj).modelNames.size()) {
                    ((PlayCarModel) obj).nextQuestion();
                    // Fresh builder, passed with modelNames and progressView.
                    StringBuilder builder = new StringBuilder();
                    ProgressFormatter.appendPosition(((PlayCarModel) obj).currentIndex, 1, " / ", builder);
                    HintTextFormatter.format(((PlayCarModel) obj).modelNames, builder, ((PlayCarModel) obj).progressView);
                } else {
                    ((PlayCarModel) obj).hints += ((PlayCarModel) obj).correctAnswers / 16;
                    ((PlayCarModel) obj).sharedPreferences.edit().putInt("hints", ((PlayCarModel) obj).hints).apply();
                    ((PlayCarModel) obj).sharedPreferences.edit().putInt("hintsUsed", ((PlayCarModel) obj).hintsUsed).apply();
                    // Released and cleared.
                    if (((PlayCarModel) obj).mediaPlayer != null) {
                        ((PlayCarModel) obj).mediaPlayer.release();
                        ((PlayCarModel) obj).mediaPlayer = null;
                    }

                    // Replaced only when correctAnswers is strictly higher than the stored value.
                    if (((PlayCarModel) obj).sharedPreferences.getInt("carModelRecordAnswer", 0) < ((PlayCarModel) obj).correctAnswers) {
                        ((PlayCarModel) obj).sharedPreferences.edit().putInt("carModelRecordAnswer", ((PlayCarModel) obj).correctAnswers).apply();
                    }

                    ((PlayCarModel) obj).sharedPreferences.edit().putLong("playCarModelTime", (System.currentTimeMillis() - ((PlayCarModel) obj).startTime) + ((PlayCarModel) obj).playTime).apply();

                    // Only a strictly shorter run than the bestTime field is stored.
                    if (((PlayCarModel) obj).bestTime > System.currentTimeMillis() - ((PlayCarModel) obj).startTime) {
                        ((PlayCarModel) obj).sharedPreferences.edit().putLong("carModelBestTime", System.currentTimeMillis() - ((PlayCarModel) obj).startTime).apply();
                    }

                    ((PlayCarModel) obj).resultIntent = new Intent(((PlayCarModel) obj), Result.class);
                    ((PlayCarModel) obj).resultIntent.putExtra("corect answers", ((PlayCarModel) obj).correctAnswers);
                    ((PlayCarModel) obj).resultIntent.putExtra("total answers", ((PlayCarModel) obj).modelNames.size());
                    ((PlayCarModel) obj).resultIntent.putExtra("league", ((PlayCarModel) obj).league);
                    ((PlayCarModel) obj).resultIntent.putExtra("time", System.currentTimeMillis() - ((PlayCarModel) obj).startTime);
                    ((PlayCarModel) obj).resultIntent.putExtra("hints", ((PlayCarModel) obj).correctAnswers / 16);

                    // A ready ad is shown. Otherwise Result opens and the screen finishes.
                    if (((PlayCarModel) obj).interstitialAd != null) {
                        if (((PlayCarModel) obj).interstitialAd.isReady()) {
                            ((PlayCarModel) obj).interstitialAd.showAd();
                        } else {
                            ((PlayCarModel) obj).startActivity(((PlayCarModel) obj).resultIntent);
                            ((PlayCarModel) obj).finish();
                        }
                    } else {
                        ((PlayCarModel) obj).startActivity(((PlayCarModel) obj).resultIntent);
                        ((PlayCarModel) obj).finish();
                    }
                }

                ((PlayCarModel) obj).canAnswer = true;
                // Input was re-enabled above.
                return;

            // Modes 11 to 18 hand off to the private methods above. Each one casts owner to its
            // own screen type.
            case 11:
                finishF1ChampionsNumbers();
                return;

            // Mode 12: the yearsList-based round.
            case 12:
                finishF1ChampionsYears();
                return;

            // Mode 13: the F1 questions round.
            case 13:
                finishF1Questions();
                return;

            // Mode 14: the levels round, paying one hint per four correct answers.
            case 14:
                finishLevels();
                return;

            // Mode 15: may end at once when keepPlaying is false.
            case 15:
                finishNoMistakes();
                return;

            // Mode 16: the general questions round.
            case 16:
                finishQuestions();
                return;

            // Mode 17: the team drivers round, with no record or best-time keys.
            case 17:
                finishTeamDrivers();
                return;

            // Mode 18: the two-button round.
            case 18:
                finishTrueFalse();
                return;

            // Mode 19: the removeAds label reset.
            case 19:
                refreshRemoveAdsLabel();
                return;

            // Any mode outside 0 to 19 lands here and needs an Unlimited owner. There is no index,
            // no end of round, no preference write and no Result screen. It resets the four
            // buttons, loads another question and re-enables input, so the round continues with no
            // set end.
            default:
                ((Unlimited) obj).answer1.setBackground(ResourcesCompat.getDrawable(((Unlimited) obj).getResources(), R.drawable.button_shape, null));
                ((Unlimited) obj).answer2.setBackground(ResourcesCompat.getDrawable(((Unlimited) obj).getResources(), R.drawable.button_shape, null));
                ((Unlimited) obj).answer3.setBackground(ResourcesCompat.getDrawable(((Unlimited) obj).getResources(), R.drawable.button_shape, null));
                ((Unlimited) obj).answer4.setBackground(ResourcesCompat.getDrawable(((Unlimited) obj).getResources(), R.drawable.button_shape, null));

                ((Unlimited) obj).loadQuestion();
                ((Unlimited) obj).canAnswer = true;
                // The last branch, so this return only makes the exit explicit.
                return;
        }
    }

}
