/*
 * Maps taps on the PlayF1ChampionsYears screen to an action selected by the mode given at
 * construction. Answer taps and the free-hints case go straight to the activity. The options case
 * builds a dialog from dialog_hint_options and gives each of its six views an
 * F1ChampionsClickListener holding this listener and an index from 0 to 5. Any remaining mode
 * tries to open a music app.
 */
package app.quiz.listeners;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import android.app.AlertDialog;
import com.soldemex.car.brand.logo.quiz.PlayF1ChampionsYears;
import com.soldemex.car.brand.logo.quiz.R;

/**
 * Handles a view click. Modes 0 to 3 answer with that option index, mode 4 opens the free-hints
 * dialog, mode 5 opens the options dialog, and any other mode opens a music app.
 */
public final class PlayF1ChampionsYearsViewClickListener implements View.OnClickListener {
    /**
     * Set once; values 0 to 3 double as the answer index passed to onAnswerSelected.
     */
    public final int mode;
    public final PlayF1ChampionsYears years;

    public PlayF1ChampionsYearsViewClickListener(PlayF1ChampionsYears years, int mode) {
        this.mode = mode;
        this.years = years;
    }

    @Override
    public final void onClick(View view) {
        PlayF1ChampionsYears g = years;
        switch (mode) {
            case 0:
                g.onAnswerSelected(0);
                break;
            case 1:
                g.onAnswerSelected(1);
                break;
            case 2:
                g.onAnswerSelected(2);
                break;
            case 3:
                g.onAnswerSelected(3);
                break;
            case 4:
                PlayF1ChampionsYears.showFreeHintsDialog(years);
                break;
            case 5:
                // A fresh dialog is built and inflated on every tap of this mode.
                AlertDialog.Builder builder = new AlertDialog.Builder(g);
                View inflate = g.getLayoutInflater().inflate(R.layout.dialog_hint_options, null);
                builder.setView(inflate);
                RelativeLayout option1 = (RelativeLayout) inflate.findViewById(R.id.option1);
                RelativeLayout option2 = (RelativeLayout) inflate.findViewById(R.id.option2);
                LinearLayout option4 = (LinearLayout) inflate.findViewById(R.id.option4);
                RelativeLayout option3 = (RelativeLayout) inflate.findViewById(R.id.option3);
                // These casts must match the view types in dialog_hint_options: option4 is a
                // LinearLayout and the rest are RelativeLayouts. The view with id option gets
                // index 0.
                RelativeLayout option0 = (RelativeLayout) inflate.findViewById(R.id.option);
                Button option5 = (Button) inflate.findViewById(R.id.close);
                option0.setOnClickListener(new F1ChampionsClickListener(this, 0));
                option1.setOnClickListener(new F1ChampionsClickListener(this, 1));
                option2.setOnClickListener(new F1ChampionsClickListener(this, 2));
                option3.setOnClickListener(new F1ChampionsClickListener(this, 3));
                option4.setOnClickListener(new F1ChampionsClickListener(this, 4));
                option5.setOnClickListener(new F1ChampionsClickListener(this, 5));
                // The dialog is stored on the activity as hintsDialog, replacing any earlier
                // reference.
                g.hintsDialog = builder.create();
                // A transparent window background lets only the inflated layout show.
                g.hintsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                g.hintsDialog.show();
                break;
            default:
                try {
                    // opens the device's default music app
                    Intent intent = Intent.makeMainSelectorActivity("android.intent.action.MAIN", "android.intent.category.APP_MUSIC");
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, so the music app opens in its
                    // own task.
                    intent.addFlags(268435456);
                    g.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
