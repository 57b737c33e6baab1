package app.quiz.listeners;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.soldemex.car.brand.logo.quiz.R;
import com.soldemex.car.brand.logo.quiz.PLayF1Circuits;

import android.app.AlertDialog;

/**
 * One listener type serves every button of the PLayF1Circuits screen. Actions 0 to 3 answer with
 * that option, 4 opens PLayF1Circuits.showHintsDialog, 5 opens the hint options dialog, and any
 * other value opens a music app.
 */
public final class PlayF1CircuitsMenuListener implements View.OnClickListener {
    public final PLayF1Circuits activity;
    public final int action;

    public PlayF1CircuitsMenuListener(PLayF1Circuits activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.onAnswerChosen(0);
                return;
            case 1:
                this.activity.onAnswerChosen(1);
                return;
            case 2:
                this.activity.onAnswerChosen(2);
                return;
            case 3:
                this.activity.onAnswerChosen(3);
                return;
            case 4:
                PLayF1Circuits.showHintsDialog(this.activity);
                return;
            case 5:
                // Hint options dialog
                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                View inflate = this.activity.getLayoutInflater().inflate(R.layout.dialog_hint_options, null);
                builder.setView(inflate);
                RelativeLayout getHintsRow = (RelativeLayout) inflate.findViewById(R.id.option);
                RelativeLayout twoHintsRow = (RelativeLayout) inflate.findViewById(R.id.option1);
                RelativeLayout fiveHintsRow = (RelativeLayout) inflate.findViewById(R.id.option2);
                RelativeLayout wikipediaRow = (RelativeLayout) inflate.findViewById(R.id.option3);
                LinearLayout videoRow = (LinearLayout) inflate.findViewById(R.id.option4);
                Button closeButton = (Button) inflate.findViewById(R.id.close);
                // Each row listener holds this listener and reaches the activity through it.
                // Codes 0 to 5 must match the cases of PlayF1CircuitsClickListener.
                getHintsRow.setOnClickListener(new PlayF1CircuitsClickListener(this, 0));
                twoHintsRow.setOnClickListener(new PlayF1CircuitsClickListener(this, 1));
                fiveHintsRow.setOnClickListener(new PlayF1CircuitsClickListener(this, 2));
                wikipediaRow.setOnClickListener(new PlayF1CircuitsClickListener(this, 3));
                videoRow.setOnClickListener(new PlayF1CircuitsClickListener(this, 4));
                closeButton.setOnClickListener(new PlayF1CircuitsClickListener(this, 5));
                // Kept on the activity so the row listeners can dismiss it.
                this.activity.alertDialog = builder.create();
                this.activity.alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                this.activity.alertDialog.show();
                return;
            default:
                // Opens the default music app; a device without one only logs the failure.
                try {
                    Intent intent = Intent.makeMainSelectorActivity("android.intent.action.MAIN", "android.intent.category.APP_MUSIC");
                    intent.addFlags(268435456);
                    this.activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }
}
