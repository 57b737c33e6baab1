/*
 * Sets up click handling for the numbers quiz screen: one listener per control, each with an
 * action code fixed at construction. Answer taps go to numbers.onNumberChosen. The hints panel
 * built here hands its rows to HintsDialogListener, which reaches back through this listener to
 * the same activity and dismisses the dialog stored in numbers.dialog.
 */
package app.quiz.listeners;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.soldemex.car.brand.logo.quiz.Play24HoursChampionsNumbers;
import com.soldemex.car.brand.logo.quiz.R;
import android.app.AlertDialog;

/**
 * Routes clicks on the numbers quiz screen. Actions 0 to 3 pass the same index as the chosen
 * answer, 4 offers free hints, 5 opens the hints panel, and any other value tries to open a music
 * app.
 */
public final class Play24HoursNumbersListener implements View.OnClickListener {
    /**
     * Activity shared with every HintsDialogListener created here, which reach it as
     * parent.numbers.
     */
    public final Play24HoursChampionsNumbers numbers;
    public final int action;

    public Play24HoursNumbersListener(Play24HoursChampionsNumbers numbers, int action) {
        this.action = action;
        this.numbers = numbers;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                int i = Play24HoursChampionsNumbers.staticState;
                numbers.onNumberChosen(0);
                break;
            }
            case 1: {
                int i = Play24HoursChampionsNumbers.staticState;
                numbers.onNumberChosen(1);
                break;
            }
            case 2: {
                int i = Play24HoursChampionsNumbers.staticState;
                numbers.onNumberChosen(2);
                break;
            }
            case 3: {
                int i = Play24HoursChampionsNumbers.staticState;
                numbers.onNumberChosen(3);
                break;
            }
            case 4: {
                Play24HoursChampionsNumbers.showFreeHintsDialog(numbers);
                break;
            }
            case 5: {
                final AlertDialog.Builder builder = new AlertDialog.Builder(numbers);
                View view2 = numbers.getLayoutInflater().inflate(R.layout.buy_hints_panel, null);
                builder.setView(view2);
                final RelativeLayout twoHintsRow = view2.findViewById(R.id.four);
                final RelativeLayout fiveHintsRow = view2.findViewById(R.id.twitter);
                final LinearLayout videoRow = view2.findViewById(R.id.amazon);
                final RelativeLayout wikipediaRow = view2.findViewById(R.id.youtube);
                final RelativeLayout getHintsRow = view2.findViewById(R.id.filldash);
                final Button close = view2.findViewById(R.id.close);
                // Rows are wired by layout id and code: filldash to 0 (GetHints), four to 1
                // (2-hint confirm), twitter to 2 (5-hint confirm), youtube to 3 (Wikipedia for 4
                // hints), amazon to 4 (free hints) and close to 5 (dismiss).
                getHintsRow.setOnClickListener(new HintsDialogListener(this, 0));
                twoHintsRow.setOnClickListener(new HintsDialogListener(this, 1));
                fiveHintsRow.setOnClickListener(new HintsDialogListener(this, 2));
                wikipediaRow.setOnClickListener(new HintsDialogListener(this, 3));
                videoRow.setOnClickListener(new HintsDialogListener(this, 4));
                close.setOnClickListener(new HintsDialogListener(this, 5));
                // The dialog is stored in numbers.dialog before it is shown, because the row
                // listeners dismiss it through that field; opening the panel again replaces the
                // stored reference.
                numbers.dialog = builder.create();
                // A transparent window background means only the inflated layout's own background
                // is drawn.
                numbers.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                numbers.dialog.show();
                break;
            }
            default: {
                // Asks the system for the default music player; if none exists startActivity
                // throws, and the catch keeps the click from crashing the quiz.
                try {
                    Intent intent = Intent.makeMainSelectorActivity("android.intent.action.MAIN",
                            "android.intent.category.APP_MUSIC");
                    intent.addFlags(268435456);
                    numbers.startActivity(intent);
                } catch (Exception exc1) {
                    exc1.printStackTrace();
                }
                break;
            }
        }
    }
}
