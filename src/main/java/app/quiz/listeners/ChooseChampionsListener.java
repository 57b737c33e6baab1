/*
 * Sends clicks from the champions menu to the next screen. Each button gets its own listener built
 * with a fixed action code, and onClick either closes the ChooseChampions activity or starts one
 * of its two quizzes, each given "F1 Champions" under the "league" extra.
 */
package app.quiz.listeners;

import android.content.Intent;
import android.view.View;

import com.soldemex.car.brand.logo.quiz.ChooseChampions;
import com.soldemex.car.brand.logo.quiz.PlayF1ChampionsNumbers;
import com.soldemex.car.brand.logo.quiz.PlayF1ChampionsYears;

public final class ChooseChampionsListener implements View.OnClickListener {
    public final ChooseChampions champions;
    public final int action;

    public ChooseChampionsListener(ChooseChampions champions, int action) {
        this.action = action;
        this.champions = champions;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 closes the screen and 1 opens the numbers quiz; every other value falls to
        // default and opens the years quiz.
        switch (action) {
            case 0: {
                champions.finish();
                break;
            }
            case 1: {
                Intent numbers = new Intent(champions, PlayF1ChampionsNumbers.class);
                numbers.putExtra("league", "F1 Champions");
                champions.startActivity(numbers);
                break;
            }
            default: {
                Intent years = new Intent(champions, PlayF1ChampionsYears.class);
                years.putExtra("league", "F1 Champions");
                champions.startActivity(years);
                break;
            }
        }
    }
}
