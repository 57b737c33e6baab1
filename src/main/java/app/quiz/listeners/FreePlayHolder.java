/*
 * Handles clicks on the FreePlay screen's buttons, with one listener instance per button and its
 * action fixed by kind. Kind 5 inflates the hint-options layout into an AlertDialog and attaches
 * FreePlayWrapper listeners numbered 0 to 5, each referring back to this holder. It then keeps the
 * dialog in the screen's dialog field.
 */
package app.quiz.listeners;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.soldemex.car.brand.logo.quiz.FreePlay;
import com.soldemex.car.brand.logo.quiz.R;

import android.app.AlertDialog;

/**
 * Click listener for the FreePlay screen, with kind picking the action. Kinds 0–3 select the
 * option of the same number, 4 runs showFreeHintsDialog, 5 opens the dialog built below, and any other
 * kind opens the music app.
 */
public final class FreePlayHolder implements View.OnClickListener {

    public final FreePlay target;
    public final int kind;

    public FreePlayHolder(FreePlay target, int kind) {

        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        FreePlay freePlay = this.target;
        switch (kind) {
            case 0:
                int i = FreePlay.currentMode;
                freePlay.selectOption(0);
                break;
            case 1:
                i = FreePlay.currentMode;
                freePlay.selectOption(1);
                break;
            case 3:
                i = FreePlay.currentMode;
                freePlay.selectOption(3);
                break;
            case 2:
                i = FreePlay.currentMode;
                freePlay.selectOption(2);
                break;
            case 4:
                FreePlay.showFreeHintsDialog(freePlay);
                break;
            case 5:
                // The dialog is built from a freshly inflated view on each click, so the listeners
                // are attached anew to every copy.
                AlertDialog.Builder builder = new AlertDialog.Builder(freePlay);
                View dialogView = freePlay.getLayoutInflater().inflate(R.layout.dialog_hint_options_free_play, null);

                builder.setView(dialogView);
                RelativeLayout paris = (RelativeLayout) dialogView.findViewById(R.id.paris);
                RelativeLayout london = (RelativeLayout) dialogView.findViewById(R.id.london);
                LinearLayout newYork = (LinearLayout) dialogView.findViewById(R.id.newYork);
                RelativeLayout istanbul = (RelativeLayout) dialogView.findViewById(R.id.istanbul);

                RelativeLayout instaWeb = (RelativeLayout) dialogView.findViewById(R.id.instaweb);
                Button shareIt = (Button) dialogView.findViewById(R.id.shareIt);
                // The wrapper numbers follow this list, not the layout order: istanbul is 2, and
                // newYork, a LinearLayout, is 3.
                paris.setOnClickListener(new FreePlayWrapper(this, 0));
                london.setOnClickListener(new FreePlayWrapper(this, 1));
                istanbul.setOnClickListener(new FreePlayWrapper(this, 2));
                newYork.setOnClickListener(new FreePlayWrapper(this, 3));
                instaWeb.setOnClickListener(new FreePlayWrapper(this, 4));
                shareIt.setOnClickListener(new FreePlayWrapper(this, 5));
                // Stored on the screen before show, replacing any dialog kept there earlier.
                freePlay.dialog = builder.create();
                Window window = freePlay.dialog.getWindow();
                // A transparent window background leaves only the inflated layout's own drawing
                // visible.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                freePlay.dialog.show();
                break;
            default:
                // startActivity throws when no app handles the selector intent; the exception is
                // printed and the click does nothing else.
                try {
                    // Opens the device's default music app.
                    Intent intent = Intent.makeMainSelectorActivity("android.intent.action.MAIN", "android.intent.category.APP_MUSIC");
                    intent.addFlags(268435456);
                    freePlay.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

}
