/*
 * Routes taps on the write-answer menu to game modes. Each instance carries an action code: 0
 * closes the menu, 1 opens level selection, and 2 to 5 plus the default branch each start one mode
 * activity. The mode activities receive a "league" extra naming the mode.
 */
package app.quiz.listeners;

import android.content.Intent;
import android.view.View;

import com.soldemex.car.brand.logo.quiz.ChooseLevelWrite;
import com.soldemex.car.brand.logo.quiz.ChooseWriteAnswer;
import com.soldemex.car.brand.logo.quiz.FreePlayWrite;
import com.soldemex.car.brand.logo.quiz.GuessTheBrandCountryWrite;
import com.soldemex.car.brand.logo.quiz.PlayNoMistakesWrite;
import com.soldemex.car.brand.logo.quiz.PlayTimeWrite;
import com.soldemex.car.brand.logo.quiz.UnlimitedWrite;

/**
 * Holds only its action and the menu activity.
 */
public final class WriteAnswerMenuListener implements View.OnClickListener {
    /**
     * Code set at wiring time; any value outside 0 to 5 falls through to the Unlimited mode.
     */
    public final int action;
    public final ChooseWriteAnswer activity;

    /**
     * Takes the activity first and the action second.
     */
    public WriteAnswerMenuListener(ChooseWriteAnswer chooseWriteAnswer, int i) {
        this.action = i;
        this.activity = chooseWriteAnswer;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            // Finishes the menu so the user returns to the previous screen.
            case 0:
                this.activity.finish();
                return;
            case 1:
                // Level selection gets no "league" extra, unlike the mode screens below.
                this.activity.startActivity(new Intent(this.activity, ChooseLevelWrite.class));
                return;
            case 2:
                Intent intent = new Intent(this.activity, GuessTheBrandCountryWrite.class);
                // The league string is a literal label and must match exactly whatever the mode
                // screen expects.
                intent.putExtra("league", "Guess The Brand Country");
                this.activity.startActivity(intent);
                return;
            case 3:
                Intent intent2 = new Intent(this.activity, PlayTimeWrite.class);
                intent2.putExtra("league", "Play Time");
                this.activity.startActivity(intent2);
                return;
            case 4:
                Intent intent3 = new Intent(this.activity, PlayNoMistakesWrite.class);
                intent3.putExtra("league", "Play No Mistakes");
                this.activity.startActivity(intent3);
                return;
            case 5:
                Intent intent4 = new Intent(this.activity, FreePlayWrite.class);
                intent4.putExtra("league", "Free Play");
                this.activity.startActivity(intent4);
                return;
            // Catches code 6 and every other unlisted value, all opening UnlimitedWrite.
            default:
                Intent intent5 = new Intent(this.activity, UnlimitedWrite.class);
                intent5.putExtra("league", "Unlimited");
                this.activity.startActivity(intent5);
                return;
        }
    }
}
