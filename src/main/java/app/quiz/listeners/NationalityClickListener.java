/*
 * Routes taps on the Play24HoursNationality screen to that activity. The action code chosen at
 * construction decides the branch, and the tapped view is ignored. Answer taps pass their slot
 * index straight to onAnswerSelected. The hint branch builds a custom dialog, gives each of its
 * five clickable views a Play24HoursHintListener wrapping this listener with its own code, and
 * stores the shown dialog on the activity. The last branch asks the system for a music app.
 */
package app.quiz.listeners;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.soldemex.car.brand.logo.quiz.Play24HoursNationality;
import com.soldemex.car.brand.logo.quiz.R;

import android.app.AlertDialog;

/**
 * Click handler for the Play24HoursNationality screen. Actions 0-3 submit that answer slot, 4
 * offers free hints, 5 opens the hint dialog, and any other value opens a music app.
 */
public final class NationalityClickListener implements View.OnClickListener {

    public final int action;
    public final Play24HoursNationality nationality;

    public NationalityClickListener(Play24HoursNationality nationality, int i) {
        this.action = i;
        this.nationality = nationality;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            // Each answer case passes its own slot number, so a listener built with 2 submits the
            // third option.
            case 0:
                int i = Play24HoursNationality.DEFAULT_ZERO;
                this.nationality.onAnswerSelected(0);
                return;
            case 1:
                int i2 = Play24HoursNationality.DEFAULT_ZERO;
                this.nationality.onAnswerSelected(1);
                return;
            case 2:
                int i3 = Play24HoursNationality.DEFAULT_ZERO;
                this.nationality.onAnswerSelected(2);
                return;
            case 3:
                int i4 = Play24HoursNationality.DEFAULT_ZERO;
                this.nationality.onAnswerSelected(3);
                return;
            case 4:
                Play24HoursNationality.showFreeHintsDialog(this.nationality);
                return;
            case 5:
                // The dialog is rebuilt on every tap, with the layout inflated afresh and no
                // parent view.
                AlertDialog.Builder builder = new AlertDialog.Builder(this.nationality);
                View inflate = this.nationality.getLayoutInflater().inflate(R.layout.custom_play_24_hours_dialog, null);
                builder.setView(inflate);
                RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(R.id.flashCards);
                RelativeLayout relativeLayout2 = (RelativeLayout) inflate.findViewById(R.id.showRemainingAnswers);
                LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.removePopularity);
                RelativeLayout relativeLayout3 = (RelativeLayout) inflate.findViewById(R.id.adFlashCards);
                Button button = (Button) inflate.findViewById(R.id.okButton);
                // Codes 0 to 4 go to the ad flash-cards area, the flash cards, the remaining
                // answers, the remove row and the OK button, in that order.
                // Play24HoursHintListener receives this listener, not the activity.
                relativeLayout3.setOnClickListener(new Play24HoursHintListener(this, 0));
                relativeLayout.setOnClickListener(new Play24HoursHintListener(this, 1));
                relativeLayout2.setOnClickListener(new Play24HoursHintListener(this, 2));
                linearLayout.setOnClickListener(new Play24HoursHintListener(this, 3));
                button.setOnClickListener(new Play24HoursHintListener(this, 4));
                // The created dialog is kept in the activity's dialogBuilder field, so code
                // holding the activity can reach it after this returns.
                this.nationality.dialogBuilder = builder.create();
                // A transparent window background leaves only the inflated layout visible, instead
                // of the default dialog frame.
                this.nationality.dialogBuilder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                this.nationality.dialogBuilder.show();
                return;
            default:
                try {
                    // A selector intent for the main action in the music category lets the system
                    // pick the device's music app.
                    Intent makeMainSelectorActivity = Intent.makeMainSelectorActivity("android.intent.action.MAIN", "android.intent.category.APP_MUSIC");
                    makeMainSelectorActivity.addFlags(268435456);
                    this.nationality.startActivity(makeMainSelectorActivity);
                    return;
                } catch (Exception e) {
                    // When no app can handle the intent, startActivity throws; the exception is
                    // printed and the tap does nothing else.
                    e.printStackTrace();
                    return;
                }
        }
    }
}
