package app.quiz.listeners;

import android.content.Intent;
import android.view.View;

import com.soldemex.car.brand.logo.quiz.ChooseAnswer;
import com.soldemex.car.brand.logo.quiz.ChooseLevel;
import com.soldemex.car.brand.logo.quiz.FreePlay;
import com.soldemex.car.brand.logo.quiz.GuessTheBrandCountry;
import com.soldemex.car.brand.logo.quiz.PlayNoMistakes;
import com.soldemex.car.brand.logo.quiz.PlayTime;
import com.soldemex.car.brand.logo.quiz.Unlimited;

/**
 * Menu handler for the "choose the answer" games. Action 0 closes the menu, action 1 opens level
 * choice with no extras, and the other actions start a game mode tagged with a "league" string.
 */
public final class ChooseAnswerMenuListener implements View.OnClickListener {
    public final int action;
    public final ChooseAnswer activity;

    public ChooseAnswerMenuListener(ChooseAnswer chooseAnswer, int i) {
        this.action = i;
        this.activity = chooseAnswer;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.finish();
                return;
            case 1:
                this.activity.startActivity(new Intent(this.activity, ChooseLevel.class));
                return;
            case 2:
                Intent intent = new Intent(this.activity, GuessTheBrandCountry.class);
                // Result compares these "league" strings, so they must stay exactly as written.
                intent.putExtra("league", "Guess The Brand Country");
                this.activity.startActivity(intent);
                return;
            case 3:
                Intent intent2 = new Intent(this.activity, PlayTime.class);
                intent2.putExtra("league", "Play Time");
                this.activity.startActivity(intent2);
                return;
            case 4:
                Intent intent3 = new Intent(this.activity, PlayNoMistakes.class);
                intent3.putExtra("league", "Play No Mistakes");
                this.activity.startActivity(intent3);
                return;
            case 5:
                Intent intent4 = new Intent(this.activity, FreePlay.class);
                intent4.putExtra("league", "Free Play");
                this.activity.startActivity(intent4);
                return;
            // Action 6 and any other value start Unlimited.
            default:
                Intent intent5 = new Intent(this.activity, Unlimited.class);
                intent5.putExtra("league", "Unlimited");
                this.activity.startActivity(intent5);
                return;
        }
    }
}
