package app.quiz.listeners;

import android.content.Intent;
import android.view.View;

import com.soldemex.car.brand.logo.quiz.Choose24HoursChampions;
import com.soldemex.car.brand.logo.quiz.Play24HoursChampionsNumbers;
import com.soldemex.car.brand.logo.quiz.Play24HoursChampionsYears;

/**
 * Click handler for the 24 hours champions menu. Action 0 closes the screen, 1 opens the numbers
 * quiz, and any other value opens the years quiz.
 */
public final class Choose24HoursChampionsClickListener implements View.OnClickListener {
    public final Choose24HoursChampions champions;
    public final int action;

    public Choose24HoursChampionsClickListener(Choose24HoursChampions champions, int action) {
        this.action = action;
        this.champions = champions;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                champions.finish();
                break;
            }
            case 1: {
                Intent numbers = new Intent(champions, Play24HoursChampionsNumbers.class);
                numbers.putExtra("league", "Champions");
                champions.startActivity(numbers);
                break;
            }
            default: {
                // Both quiz screens pass the same "league" value on to Result.
                Intent years = new Intent(champions, Play24HoursChampionsYears.class);
                years.putExtra("league", "Champions");
                champions.startActivity(years);
                break;
            }
        }
    }
}
