/*
 * Waits once before moving the GuessTheBrandCountryWrite quiz to its next question. With action 1
 * the timer lasts 500 ms, otherwise 1000 ms, and the tick interval equals the duration. onFinish
 * advances the activity's currentIndex, clears currentAnswer and resets the answer indicator. It
 * then either loads and shows the next question with its progress text or, once the index reaches
 * the end of questions, calls finishGame. Both onFinish branches run the same steps, so the action
 * code changes only the delay.
 */
package app.quiz.listeners;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.soldemex.car.brand.logo.quiz.R;
import com.soldemex.car.brand.logo.quiz.GuessTheBrandCountryWrite;

import app.quiz.util.HintTextFormatter;
import app.quiz.util.ProgressFormatter;

public final class GuessBrandCountDownTimer extends CountDownTimer {
    /**
     * 1 selects the 500 ms delay; any other value gives 1000 ms.
     */
    public final int action;
    public final GuessTheBrandCountryWrite activity;

    public GuessBrandCountDownTimer(GuessTheBrandCountryWrite countryWrite, int action) {
        // super must be the first statement, so the duration is chosen inline from the raw
        // argument before the field is set; action 1 passes 500 for both the duration and the
        // interval.
        super(action == 1 ? 500L : 1000L, action == 1 ? 500L : 1000L);
        this.action = action;
        this.activity = countryWrite;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (action) {
            case 0:
                adjustTickA(millisUntilFinished);
                return;
            default:
                adjustTickB(millisUntilFinished);
                return;
        }
    }

    private void adjustTickA(long millisUntilFinished) {
    }

    private void adjustTickB(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        switch (action) {
            case 0:
                GuessTheBrandCountryWrite self = this.activity;
                // The increment comes before the bounds check, so after the last of four questions
                // the index becomes 4, which equals questions.size() and leads to finishGame.
                self.currentIndex++;
                self.currentAnswer = "";
                self.setIndicatorImage(R.drawable.answer_indicator_neutral);
                // If the current index is lower than the number of questions
                if (this.activity.currentIndex < this.activity.questions.size()) {
                    // loadQuestion is called before the two view updates, so the views are
                    // refreshed after the new currentIndex has been loaded.
                    GuessTheBrandCountryWrite.loadQuestion(this.activity);

                    this.activity.updateQuestionView();
                    this.activity.updateAnswerViews();

                    // Show the 1-based position, e.g. 1 / 4
                    TextView textView = this.activity.progressText;
                    StringBuilder append = new StringBuilder();
                    // currentIndex is zero-based and the 1 passed here offsets it to a display
                    // position; showProgress receives the question list to supply the total.
                    ProgressFormatter.appendPosition(this.activity.currentIndex, 1, " / ", append);
                    HintTextFormatter.showProgress(this.activity.questions, append, textView);
                } else {
                    // No questions left
                    GuessTheBrandCountryWrite.finishGame(this.activity);
                }
                return;
            default:
                // Same sequence as case 0; if one branch changes, change the other to match.
                GuessTheBrandCountryWrite self2 = this.activity;
                self2.currentIndex++;
                self2.currentAnswer = "";
                self2.setIndicatorImage(R.drawable.answer_indicator_neutral);
                // If the current index is lower than the number of questions
                if (this.activity.currentIndex < this.activity.questions.size()) {
                    GuessTheBrandCountryWrite.loadQuestion(this.activity);

                    this.activity.updateQuestionView();
                    this.activity.updateAnswerViews();

                    // Show the 1-based position, e.g. 1 / 4
                    TextView textView = this.activity.progressText;
                    StringBuilder append = new StringBuilder();
                    ProgressFormatter.appendPosition(this.activity.currentIndex, 1, " / ", append);
                    HintTextFormatter.showProgress(this.activity.questions, append, textView);
                } else {
                    // No questions left
                    GuessTheBrandCountryWrite.finishGame(this.activity);
                }
                return;
        }
    }
}
