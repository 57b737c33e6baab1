/*
 * Drives the answer and menu buttons of the 24 Hours champions quiz. The action code given at
 * construction chooses the behaviour: codes 0 to 3 pass that answer index to the activity's
 * checkAnswer, 4 opens the free hints dialog, 5 builds the hint options dialog, and anything else
 * tries to launch a music app. The options dialog is created here and stored in the activity, so
 * the Play24HoursDialogClickListener instances that receive this listener as their parent can
 * close it.
 */
package app.quiz.listeners;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.soldemex.car.brand.logo.quiz.R;
import com.soldemex.car.brand.logo.quiz.Play24HoursChampionsYears;
import android.app.AlertDialog;

public final class PlayMenuClickListener implements View.OnClickListener {
    public final Play24HoursChampionsYears activity;
    public final int action;

    public PlayMenuClickListener(Play24HoursChampionsYears play24HoursChampionsYears, int i) {
        this.action = i;
        this.activity = play24HoursChampionsYears;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            // Codes 0 to 3 map one to one onto checkAnswer's argument, so the button built with
            // code 2 checks answer 2.
            case 0:
                int i = Play24HoursChampionsYears.REQUEST_CODE;
                this.activity.checkAnswer(0);
                return;
            case 1:
                int i2 = Play24HoursChampionsYears.REQUEST_CODE;
                this.activity.checkAnswer(1);
                return;
            case 2:
                int i3 = Play24HoursChampionsYears.REQUEST_CODE;
                this.activity.checkAnswer(2);
                return;
            case 3:
                int i4 = Play24HoursChampionsYears.REQUEST_CODE;
                this.activity.checkAnswer(3);
                return;
            case 4:
                Play24HoursChampionsYears.showFreeHintsDialog(this.activity);
                return;
            case 5:
                // Hint options dialog
                Play24HoursChampionsYears play24HoursChampionsYears = this.activity;
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(play24HoursChampionsYears);
                View inflate = play24HoursChampionsYears.getLayoutInflater().inflate(R.layout.dialog_hint_options, null);
                alertDialogBuilder.setView(inflate);
                RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(R.id.option1);
                RelativeLayout relativeLayout2 = (RelativeLayout) inflate.findViewById(R.id.option2);
                LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.option4);
                RelativeLayout relativeLayout3 = (RelativeLayout) inflate.findViewById(R.id.option3);
                RelativeLayout relativeLayout4 = (RelativeLayout) inflate.findViewById(R.id.option);
                Button button = (Button) inflate.findViewById(R.id.close);
                // Each row gets its own code: option opens GetHints as 0, option1 and option2 are
                // the 2-hint and 5-hint choices, option3 is the Wikipedia choice, option4 is the
                // free hints row and close is 5.
                relativeLayout4.setOnClickListener(new Play24HoursDialogClickListener(this, 0));
                relativeLayout.setOnClickListener(new Play24HoursDialogClickListener(this, 1));
                relativeLayout2.setOnClickListener(new Play24HoursDialogClickListener(this, 2));
                relativeLayout3.setOnClickListener(new Play24HoursDialogClickListener(this, 3));
                linearLayout.setOnClickListener(new Play24HoursDialogClickListener(this, 4));
                button.setOnClickListener(new Play24HoursDialogClickListener(this, 5));
                // The dialog is stored in the activity because the row listeners dismiss it
                // through activity.dialogBuilder; each press of this button replaces the stored
                // reference with a new dialog.
                this.activity.dialogBuilder = alertDialogBuilder.create();
                // A transparent window background leaves only the inflated layout visible.
                this.activity.dialogBuilder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                this.activity.dialogBuilder.show();
                return;
            default:
                // Opens the default music app
                try {
                    // Asks the system for its main music app; if starting it throws, the exception
                    // is printed and the click does nothing else.
                    Intent makeMainSelectorActivity = Intent.makeMainSelectorActivity("android.intent.action.MAIN", "android.intent.category.APP_MUSIC");
                    makeMainSelectorActivity.addFlags(268435456);
                    this.activity.startActivity(makeMainSelectorActivity);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
