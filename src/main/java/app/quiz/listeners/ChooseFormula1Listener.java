/*
 * Routes clicks from the Formula 1 menu. Each button holds a listener with a fixed action code,
 * and onClick either closes ChooseFormula1 or starts the matching screen, using the menu activity
 * as the Context for the intent.
 */
package app.quiz.listeners;

import android.content.Intent;
import android.view.View;

import com.soldemex.car.brand.logo.quiz.ChooseChampions;
import com.soldemex.car.brand.logo.quiz.ChooseFormula1;
import com.soldemex.car.brand.logo.quiz.ChooseTeamDrivers;
import com.soldemex.car.brand.logo.quiz.PLayF1Circuits;
import com.soldemex.car.brand.logo.quiz.PlayF1Questions;

public final class ChooseFormula1Listener implements View.OnClickListener {
    public final int action;
    public final ChooseFormula1 formula;

    public ChooseFormula1Listener(ChooseFormula1 formula, int action) {
        this.action = action;
        this.formula = formula;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 closes the menu, 1 opens team drivers, 2 the questions quiz and 3 the champions
        // menu; any other value opens the circuits quiz.
        switch (action) {
            case 0: {
                formula.finish();
                break;
            }
            case 1: {
                // Only this target starts without a "league" extra; the other three each pass
                // their own league string.
                formula.startActivity(new Intent(formula, ChooseTeamDrivers.class));
                break;
            }
            case 2: {
                Intent intent = new Intent(formula, PlayF1Questions.class);
                intent.putExtra("league", "F1 Questions");
                formula.startActivity(intent);
                break;
            }
            case 3: {
                Intent intent = new Intent(formula, ChooseChampions.class);
                intent.putExtra("league", "F1 Champions");
                formula.startActivity(intent);
                break;
            }
            default: {
                Intent intent = new Intent(formula, PLayF1Circuits.class);
                intent.putExtra("league", "F1 Circuit");
                formula.startActivity(intent);
                break;
            }
        }
    }
}
