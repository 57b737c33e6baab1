/*
 * Handles the buttons of the main mode menu. Each listener's fixed action code picks one activity
 * to start from the ChooseMode screen, and action 1 closes the menu instead. Some modes get a
 * label string under the "league" extra, while the screens at codes 2, 3 and 6 are started with no
 * extras. The listener keeps no state of its own beyond its two final fields.
 */
package app.quiz.listeners;

import com.soldemex.car.brand.logo.quiz.Choose24HoursLeMans;
import com.soldemex.car.brand.logo.quiz.ChooseAnswer;
import com.soldemex.car.brand.logo.quiz.ChooseFormula1;
import com.soldemex.car.brand.logo.quiz.ChooseMode;
import com.soldemex.car.brand.logo.quiz.ChooseWriteAnswer;
import com.soldemex.car.brand.logo.quiz.PlayCarImage;
import com.soldemex.car.brand.logo.quiz.PlayCarModel;
import com.soldemex.car.brand.logo.quiz.PlayFunFacts;
import com.soldemex.car.brand.logo.quiz.PlayQuestions;
import com.soldemex.car.brand.logo.quiz.PlayTrueFalse;

public final class ModeSelectListener implements android.view.View.OnClickListener {

    /**
     * Codes 0 to 8 pick a mode. Any other value opens the car-model mode through the default
     * branch.
     */
    public final int action;
    /**
     * Used as the Context for each Intent and as the activity that is started from or finished.
     */
    public final ChooseMode menu;

    public ModeSelectListener(final ChooseMode menu, final int action) {
        this.action = action;
        this.menu = menu;
    }

    @Override
    public final void onClick(final android.view.View v) {
        switch (action) {
            case 0 -> {
                final android.content.Intent intent = new android.content.Intent(this.menu,
                        PlayTrueFalse.class);
                // The mode label goes under the key "league". The receiving screen must read that
                // exact key and text.
                intent.putExtra("league", "True / False");
                this.menu.startActivity(intent);
                return;
            }
            case 1 -> {
                // Closes the mode menu and starts nothing.
                this.menu.finish();
                return;
            }
            case 2 -> {
                // Opens a further chooser screen without a "league" extra. Codes 3 and 6 do the
                // same.
                final android.content.Intent intent = new android.content.Intent(this.menu,
                        ChooseAnswer.class);
                this.menu.startActivity(intent);
                return;
            }
            case 3 -> {
                final android.content.Intent intent = new android.content.Intent(this.menu,
                        ChooseWriteAnswer.class);
                this.menu.startActivity(intent);
                return;
            }
            case 4 -> {
                final android.content.Intent intent = new android.content.Intent(this.menu,
                        PlayCarImage.class);
                intent.putExtra("league", "Car Image");
                this.menu.startActivity(intent);
                return;
            }
            case 5 -> {
                final android.content.Intent intent = new android.content.Intent(this.menu,
                        ChooseFormula1.class);
                // This chooser screen is the only one sent a "league" label, with the value
                // "Formula1".
                intent.putExtra("league", "Formula1");
                this.menu.startActivity(intent);
                return;
            }
            case 6 -> {
                final android.content.Intent intent = new android.content.Intent(this.menu,
                        Choose24HoursLeMans.class);
                this.menu.startActivity(intent);
                return;
            }
            case 7 -> {
                final android.content.Intent intent = new android.content.Intent(this.menu,
                        PlayQuestions.class);
                intent.putExtra("league", "Questions");
                this.menu.startActivity(intent);
                return;
            }
            case 8 -> {
                final android.content.Intent intent = new android.content.Intent(this.menu,
                        PlayFunFacts.class);
                intent.putExtra("league", "Fun Facts");
                this.menu.startActivity(intent);
                return;
            }
            // Catches code 9 and any other value not listed above, and opens PlayCarModel with the
            // "Car Model" label.
            default -> {
                final android.content.Intent intent = new android.content.Intent(this.menu,
                        PlayCarModel.class);
                intent.putExtra("league", "Car Model");
                this.menu.startActivity(intent);
            }
        }
    }
}
