/*
 * Handles taps on the answer and menu buttons of Play24HoursManufacturer. Actions 0 to 3 pass the
 * chosen option index to the activity, and 4 opens the free-hints offer. Action 5 builds a "more"
 * dialog whose buttons each get a ManufacturerWrapper with its own index, and stores the dialog in
 * the activity's dialogBuilder field. Any other value opens the device's music app.
 */
package app.quiz.listeners;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.soldemex.car.brand.logo.quiz.Play24HoursManufacturer;
import com.soldemex.car.brand.logo.quiz.R;
import android.app.AlertDialog;

public final class Play24HoursOptionsListener implements View.OnClickListener {
    /**
     * Button code set at wiring time; codes 0 to 3 equal the answer option index passed on.
     */
    public final int action;
    public final Play24HoursManufacturer activity;

    /**
     * Takes the activity first and the action second.
     */
    public Play24HoursOptionsListener(Play24HoursManufacturer play24HoursManufacturer, int i) {
        this.action = i;
        this.activity = play24HoursManufacturer;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                int i = Play24HoursManufacturer.DEFAULT_VALUE;
                Play24HoursManufacturer play24HoursManufacturer = this.activity;
                // The option index equals the action code, so answer buttons must be wired with
                // codes 0 to 3 in option order.
                play24HoursManufacturer.onOptionChosen(0);
                return;
            case 1:
                int i2 = Play24HoursManufacturer.DEFAULT_VALUE;
                Play24HoursManufacturer play24HoursManufacturer2 = this.activity;
                play24HoursManufacturer2.onOptionChosen(1);
                return;
            case 2:
                int i3 = Play24HoursManufacturer.DEFAULT_VALUE;
                Play24HoursManufacturer play24HoursManufacturer3 = this.activity;
                play24HoursManufacturer3.onOptionChosen(2);
                return;
            case 3:
                int i4 = Play24HoursManufacturer.DEFAULT_VALUE;
                Play24HoursManufacturer play24HoursManufacturer4 = this.activity;
                play24HoursManufacturer4.onOptionChosen(3);
                return;
            case 4:
                // The static helper receives the activity explicitly, as it does from the dialog
                // listener.
                Play24HoursManufacturer.showFreeHintsDialog(this.activity);
                return;
            case 5:
                // Build and show the "more" dialog with rate, share, tell-a-friend, review and back buttons.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.activity);
                // Inflated with a null root because the AlertDialog supplies the parent once
                // setView is applied.
                View inflate = this.activity.getLayoutInflater().inflate(R.layout.more_dialog_layout, null);
                alertDialogBuilder.setView(inflate);
                RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(R.id.rate_button);
                RelativeLayout relativeLayout2 = (RelativeLayout) inflate.findViewById(R.id.share_button);
                LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.tell_a_friend);
                RelativeLayout relativeLayout3 = (RelativeLayout) inflate.findViewById(R.id.review_button);
                Button button = (Button) inflate.findViewById(R.id.back_button);
                // Indices are review 0, rate 1, share 2, tell-a-friend 3 and back 4. This order
                // differs from the lookup order above and must match ManufacturerWrapper's cases.
                relativeLayout3.setOnClickListener(new ManufacturerWrapper(this, 0));
                relativeLayout.setOnClickListener(new ManufacturerWrapper(this, 1));
                relativeLayout2.setOnClickListener(new ManufacturerWrapper(this, 2));
                linearLayout.setOnClickListener(new ManufacturerWrapper(this, 3));
                button.setOnClickListener(new ManufacturerWrapper(this, 4));
                (this.activity.dialogBuilder = alertDialogBuilder.create()).getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                this.activity.dialogBuilder.show();
                return;
            default:
                try {
                    // Asks the system for its default music app through a selector intent for the
                    // APP_MUSIC category.
                    Intent makeMainSelectorActivity = Intent.makeMainSelectorActivity("android.intent.action.MAIN", "android.intent.category.APP_MUSIC");
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, so the music app starts in its
                    // own task.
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
