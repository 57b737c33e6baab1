package app.quiz.listeners;

import android.content.Intent;
import android.view.View;

import com.soldemex.car.brand.logo.quiz.Choose24HoursChampions;
import com.soldemex.car.brand.logo.quiz.Choose24HoursLeMans;
import com.soldemex.car.brand.logo.quiz.Play24HoursManufacturer;
import com.soldemex.car.brand.logo.quiz.Play24HoursNationality;

/**
 * Click handler for the 24 hours of Le Mans menu. Action 0 closes the screen, 1 opens the
 * champions menu, 2 the manufacturer quiz, and any other value the nationality quiz.
 */
public final class Choose24HoursLeMansClickListener implements View.OnClickListener {
    public final Choose24HoursLeMans leMans;
    public final int action;

    public Choose24HoursLeMansClickListener(Choose24HoursLeMans leMans, int action) {
        this.action = action;
        this.leMans = leMans;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                leMans.finish();
                break;
            }
            case 1: {
                // The champions menu sets the "league" extra itself when it starts a quiz.
                leMans.startActivity(new Intent(leMans, Choose24HoursChampions.class));
                break;
            }
            case 2: {
                Intent intent = new Intent(leMans, Play24HoursManufacturer.class);
                intent.putExtra("league", "Manufacturer");
                leMans.startActivity(intent);
                break;
            }
            default: {
                Intent intent = new Intent(leMans, Play24HoursNationality.class);
                intent.putExtra("league", "Nationality");
                leMans.startActivity(intent);
                break;
            }
        }
    }
}
