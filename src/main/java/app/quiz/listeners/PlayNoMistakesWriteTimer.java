/*
 * Runs a one-second countdown for the no-mistakes write quiz and does its work when the countdown
 * finishes; onTick does nothing. With action 0 the finish advances to the next question, resetting
 * the letter buttons, answer slots, slot states and progress text, or closes the round once the
 * questions are used up. Any other action closes the round at once, whatever question is current.
 * Closing a round awards hints and saves hints, hints used, play time, record and best time to
 * SharedPreferences. It then releases the sound player and either opens Result directly or shows a
 * ready interstitial first.
 */
package app.quiz.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.soldemex.car.brand.logo.quiz.R;
import com.soldemex.car.brand.logo.quiz.PlayNoMistakesWrite;
import com.soldemex.car.brand.logo.quiz.Result;
import app.quiz.util.ProgressFormatter;
import app.quiz.util.HintTextFormatter;

public final class PlayNoMistakesWriteTimer extends CountDownTimer {
    /**
     * Selects the finish behaviour: 0 advances or ends the round, and any other value ends it.
     */
    public final int action;
    /**
     * The timer writes many fields of this activity directly, so it must be built with the
     * activity whose round it controls.
     */
    public final PlayNoMistakesWrite activity;

    public PlayNoMistakesWriteTimer(PlayNoMistakesWrite playNoMistakesWrite, int i) {
        // Both the total length and the tick interval are 1000 ms, so once started, onFinish comes
        // about one second later.
        super(1000L, 1000L);
        this.action = i;
        this.activity = playNoMistakesWrite;
    }

    private final void tickStepOne(long j) {
    }

    private final void tickStepTwo(long j) {
    }

    @Override
    public final void onTick(long j) {
        // Ticks are ignored for every action; only onFinish has work to do.
        switch (this.action) {
            case 0:
            default:
                return;
        }
    }

    @Override
    public final void onFinish() {
        switch (this.action) {
            case 0:
                // Move on to the next question, or end the round after the last one
                PlayNoMistakesWrite playNoMistakesWrite = this.activity;
                // The index is advanced before the bounds check, so with 10 questions, finishing
                // index 9 makes it 10 and the round ends.
                playNoMistakesWrite.currentIndex++;
                // The typed answer is emptied and the feedback indicator reset to neutral whether
                // the round continues or ends.
                playNoMistakesWrite.typedAnswer = "";
                playNoMistakesWrite.showFeedback(R.drawable.answer_indicator_neutral);
                // While the advanced index is below questions.size() the screen is reset for the
                // next question; otherwise control drops to the round end below.
                if (this.activity.currentIndex < this.activity.questions.size()) {
                    // All 21 letter buttons are made visible again, so none hidden during the
                    // previous question stays hidden.
                    this.activity.letterButton1.setVisibility(View.VISIBLE);
                    this.activity.letterButton2.setVisibility(View.VISIBLE);
                    this.activity.letterButton3.setVisibility(View.VISIBLE);
                    this.activity.letterButton4.setVisibility(View.VISIBLE);
                    this.activity.letterButton5.setVisibility(View.VISIBLE);
                    this.activity.letterButton6.setVisibility(View.VISIBLE);
                    this.activity.letterButton7.setVisibility(View.VISIBLE);
                    this.activity.letterButton8.setVisibility(View.VISIBLE);
                    this.activity.letterButton9.setVisibility(View.VISIBLE);
                    this.activity.letterButton10.setVisibility(View.VISIBLE);
                    this.activity.letterButton11.setVisibility(View.VISIBLE);
                    this.activity.letterButton12.setVisibility(View.VISIBLE);
                    this.activity.letterButton13.setVisibility(View.VISIBLE);
                    this.activity.letterButton14.setVisibility(View.VISIBLE);
                    this.activity.letterButton15.setVisibility(View.VISIBLE);
                    this.activity.letterButton16.setVisibility(View.VISIBLE);
                    this.activity.letterButton17.setVisibility(View.VISIBLE);
                    this.activity.letterButton18.setVisibility(View.VISIBLE);
                    this.activity.letterButton19.setVisibility(View.VISIBLE);
                    this.activity.letterButton20.setVisibility(View.VISIBLE);
                    this.activity.letterButton21.setVisibility(View.VISIBLE);
                    // Slot size 25 and margin 2 are converted to whole pixels through TypedValue
                    // using this device's display metrics.
                    int applyDimension = (int) TypedValue.applyDimension(1, 25.0f, this.activity.getResources().getDisplayMetrics());
                    int applyDimension2 = (int) TypedValue.applyDimension(1, 2.0f, this.activity.getResources().getDisplayMetrics());
                    // One square LayoutParams object with equal margins on all four sides is
                    // shared by all thirty answer slots, not one per slot.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(applyDimension, applyDimension);
                    layoutParams.setMargins(applyDimension2, applyDimension2, applyDimension2, applyDimension2);
                    this.activity.answerSlot1.setLayoutParams(layoutParams);
                    this.activity.answerSlot2.setLayoutParams(layoutParams);
                    this.activity.answerSlot3.setLayoutParams(layoutParams);
                    this.activity.answerSlot4.setLayoutParams(layoutParams);
                    this.activity.answerSlot5.setLayoutParams(layoutParams);
                    this.activity.answerSlot6.setLayoutParams(layoutParams);
                    this.activity.answerSlot7.setLayoutParams(layoutParams);
                    this.activity.answerSlot8.setLayoutParams(layoutParams);
                    this.activity.answerSlot9.setLayoutParams(layoutParams);
                    this.activity.answerSlot10.setLayoutParams(layoutParams);
                    this.activity.answerSlot11.setLayoutParams(layoutParams);
                    this.activity.answerSlot12.setLayoutParams(layoutParams);
                    this.activity.answerSlot13.setLayoutParams(layoutParams);
                    this.activity.answerSlot14.setLayoutParams(layoutParams);
                    this.activity.answerSlot15.setLayoutParams(layoutParams);
                    this.activity.answerSlot16.setLayoutParams(layoutParams);
                    this.activity.answerSlot17.setLayoutParams(layoutParams);
                    this.activity.answerSlot18.setLayoutParams(layoutParams);
                    this.activity.answerSlot19.setLayoutParams(layoutParams);
                    this.activity.answerSlot20.setLayoutParams(layoutParams);
                    this.activity.answerSlot21.setLayoutParams(layoutParams);
                    this.activity.answerSlot22.setLayoutParams(layoutParams);
                    this.activity.answerSlot23.setLayoutParams(layoutParams);
                    this.activity.answerSlot24.setLayoutParams(layoutParams);
                    this.activity.answerSlot25.setLayoutParams(layoutParams);
                    this.activity.answerSlot26.setLayoutParams(layoutParams);
                    this.activity.answerSlot27.setLayoutParams(layoutParams);
                    this.activity.answerSlot28.setLayoutParams(layoutParams);
                    this.activity.answerSlot29.setLayoutParams(layoutParams);
                    this.activity.answerSlot30.setLayoutParams(layoutParams);
                    // requestLayout is called once, after all thirty sizes are set, so the layout
                    // is measured again with them.
                    this.activity.answerSlot30.requestLayout();
                    this.activity.answerRow.setVisibility(View.VISIBLE);
                    // The answer row is shown and layoutAnswerSlots runs only after every slot has
                    // its reset size.
                    this.activity.layoutAnswerSlots();
                    this.activity.hintButton.setVisibility(View.VISIBLE);
                    // Each of the thirty slot states goes back to 0 before clearAnswerSlots and
                    // redrawLetters run, so those calls see every state at 0.
                    this.activity.slotState1 = 0;
                    this.activity.slotState2 = 0;
                    this.activity.slotState3 = 0;
                    this.activity.slotState4 = 0;
                    this.activity.slotState5 = 0;
                    this.activity.slotState6 = 0;
                    this.activity.slotState7 = 0;
                    this.activity.slotState8 = 0;
                    this.activity.slotState9 = 0;
                    this.activity.slotState10 = 0;
                    this.activity.slotState11 = 0;
                    this.activity.slotState12 = 0;
                    this.activity.slotState13 = 0;
                    this.activity.slotState14 = 0;
                    this.activity.slotState15 = 0;
                    this.activity.slotState16 = 0;
                    this.activity.slotState17 = 0;
                    this.activity.slotState18 = 0;
                    this.activity.slotState19 = 0;
                    this.activity.slotState20 = 0;
                    this.activity.slotState21 = 0;
                    this.activity.slotState22 = 0;
                    this.activity.slotState23 = 0;
                    this.activity.slotState24 = 0;
                    this.activity.slotState25 = 0;
                    this.activity.slotState26 = 0;
                    this.activity.slotState27 = 0;
                    this.activity.slotState28 = 0;
                    this.activity.slotState29 = 0;
                    this.activity.slotState30 = 0;
                    this.activity.clearAnswerSlots();
                    this.activity.redrawLetters();
                    PlayNoMistakesWrite playNoMistakesWrite2 = this.activity;
                    TextView progressText = playNoMistakesWrite2.progressText;
                    StringBuilder builder = new StringBuilder();
                    // The progress text is rebuilt in a fresh builder from the advanced index and
                    // the question list, so no text from the previous question remains.
                    ProgressFormatter.append(playNoMistakesWrite2.currentIndex, 1, " / ", builder);
                    HintTextFormatter.formatProgress(playNoMistakesWrite2.questions, builder, progressText);
                    return;
                }
                // Reached only when the advanced index is no longer below the question count.
                PlayNoMistakesWrite playNoMistakesWrite3 = this.activity;
                // Closing here awards one hint per sixteen correct answers, rounded down: 35
                // correct gives 2, 15 gives 0.
                int earnedHints = playNoMistakesWrite3.correctCount / 16;
                playNoMistakesWrite3.hints += earnedHints;
                playNoMistakesWrite3.prefs.edit().putInt("hints", this.activity.hints).apply();
                // The new hint total and the running hintsUsed count are both written before
                // anything else is saved.
                this.activity.prefs.edit().putInt("hintsUsed", this.activity.hintsUsed).apply();
                MediaPlayer mediaPlayer = this.activity.soundPlayer;
                if (mediaPlayer != null) {
                    // Releasing and then nulling the player frees it once and leaves no released
                    // player reachable from the activity.
                    mediaPlayer.release();
                    this.activity.soundPlayer = null;
                }
                // The stored record defaults to 0; a score replaces it only when strictly higher,
                // so an equal score keeps the old record.
                if (this.activity.prefs.getInt("noMistakesRecordAnswerWrite", 0) < this.activity.correctCount) {
                    this.activity.prefs.edit().putInt("noMistakesRecordAnswerWrite", this.activity.correctCount).apply();
                }
                SharedPreferences prefs = this.activity.prefs;
                long j = this.activity.previousPlayTime;
                // Play time adds this round's elapsed milliseconds to previousPlayTime: 60000 plus
                // 45000 saves 105000.
                prefs.edit().putLong("playNoMistakesWrite", System.currentTimeMillis() - this.activity.startTime + j).apply();
                // bestTime is the activity's field, not read again from preferences; with bestTime
                // 90000 and 70000 ms elapsed, 70000 is written as the new best.
                if (this.activity.bestTime > System.currentTimeMillis() - this.activity.startTime) {
                    this.activity.prefs.edit().putLong("noMistakesBestTimeWrite", System.currentTimeMillis() - this.activity.startTime).apply();
                }
                PlayNoMistakesWrite playNoMistakesWrite4 = this.activity;
                // The Result intent is stored on the activity; its time extra reads the clock
                // again, so it can differ by a few milliseconds from the values saved above.
                playNoMistakesWrite4.resultIntent = new Intent(playNoMistakesWrite4, Result.class);
                this.activity.resultIntent.putExtra("corect answers", this.activity.correctCount);
                this.activity.resultIntent.putExtra("total answers", this.activity.questions.size());
                this.activity.resultIntent.putExtra("league", this.activity.league);
                this.activity.resultIntent.putExtra("time", System.currentTimeMillis() - this.activity.startTime);
                // The hints extra is the number earned in this round, not the total.
                this.activity.resultIntent.putExtra("hints", earnedHints);
                MaxInterstitialAd maxInterstitialAd = this.activity.interstitialAd;
                if (maxInterstitialAd != null) {
                    // A ready interstitial is shown and the method returns without starting Result
                    // or finishing, leaving resultIntent prepared on the activity.
                    if (maxInterstitialAd.isReady()) {
                        this.activity.interstitialAd.showAd();
                        return;
                    } else {
                        // Without a ready ad, Result opens immediately and this activity finishes.
                        this.activity.startActivity(this.activity.resultIntent);
                        this.activity.finish();
                        return;
                    }
                } else {
                    this.activity.startActivity(this.activity.resultIntent);
                    this.activity.finish();
                    return;
                }
            // Ends the round with the same bookkeeping as finishing the last question, whatever
            // currentIndex is.
            default:
                PlayNoMistakesWrite playNoMistakesWrite5 = this.activity;
                // Hints are again one per sixteen correct answers, so 20 correct adds 1.
                int earnedHints2 = playNoMistakesWrite5.correctCount / 16;
                playNoMistakesWrite5.hints += earnedHints2;
                playNoMistakesWrite5.prefs.edit().putInt("hints", this.activity.hints).apply();
                this.activity.prefs.edit().putInt("hintsUsed", this.activity.hintsUsed).apply();
                MediaPlayer mediaPlayer2 = this.activity.soundPlayer;
                if (mediaPlayer2 != null) {
                    mediaPlayer2.release();
                    this.activity.soundPlayer = null;
                }
                // The record and best time checks match the action 0 end path, so a round cut
                // short by this action can still set a record.
                if (this.activity.prefs.getInt("noMistakesRecordAnswerWrite", 0) < this.activity.correctCount) {
                    this.activity.prefs.edit().putInt("noMistakesRecordAnswerWrite", this.activity.correctCount).apply();
                }
                SharedPreferences prefs2 = this.activity.prefs;
                long j2 = this.activity.previousPlayTime;
                // Total play time accumulates the same way as above, previousPlayTime plus the
                // milliseconds since startTime.
                prefs2.edit().putLong("playNoMistakesWrite", System.currentTimeMillis() - this.activity.startTime + j2).apply();
                if (this.activity.bestTime > System.currentTimeMillis() - this.activity.startTime) {
                    this.activity.prefs.edit().putLong("noMistakesBestTimeWrite", System.currentTimeMillis() - this.activity.startTime).apply();
                }
                PlayNoMistakesWrite playNoMistakesWrite6 = this.activity;
                playNoMistakesWrite6.resultIntent = new Intent(playNoMistakesWrite6, Result.class);
                this.activity.resultIntent.putExtra("corect answers", this.activity.correctCount);
                this.activity.resultIntent.putExtra("total answers", this.activity.questions.size());
                this.activity.resultIntent.putExtra("league", this.activity.league);
                this.activity.resultIntent.putExtra("time", System.currentTimeMillis() - this.activity.startTime);
                this.activity.resultIntent.putExtra("hints", earnedHints2);
                // The same choice as above: an existing, ready interstitial is shown; otherwise
                // Result starts and the activity finishes.
                MaxInterstitialAd maxInterstitialAd2 = this.activity.interstitialAd;
                if (maxInterstitialAd2 != null) {
                    if (maxInterstitialAd2.isReady()) {
                        this.activity.interstitialAd.showAd();
                        return;
                    } else {
                        this.activity.startActivity(this.activity.resultIntent);
                        this.activity.finish();
                        return;
                    }
                } else {
                    this.activity.startActivity(this.activity.resultIntent);
                    this.activity.finish();
                    return;
                }
        }
    }
}
