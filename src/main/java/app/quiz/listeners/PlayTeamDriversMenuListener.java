package app.quiz.listeners;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.soldemex.car.brand.logo.quiz.R;
import com.soldemex.car.brand.logo.quiz.PlayTeamDrivers;

import android.app.AlertDialog;

/**
 * One listener type serves every button of the PlayTeamDrivers screen. Actions 0 to 3 answer with
 * that option, 4 opens PlayTeamDrivers.showHintDialog, 5 opens the hint options dialog, and any
 * other value opens a music app.
 */
public final class PlayTeamDriversMenuListener implements View.OnClickListener {
    public final PlayTeamDrivers activity;
    public final int action;

    public PlayTeamDriversMenuListener(PlayTeamDrivers activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.checkAnswer(0);
                return;
            case 1:
                this.activity.checkAnswer(1);
                return;
            case 2:
                this.activity.checkAnswer(2);
                return;
            case 3:
                this.activity.checkAnswer(3);
                return;
            case 4:
                PlayTeamDrivers.showHintDialog(this.activity);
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
                // Codes 0 to 5 must match the cases of PlayTeamDriversPopupListener.
                getHintsRow.setOnClickListener(new PlayTeamDriversPopupListener(this, 0));
                twoHintsRow.setOnClickListener(new PlayTeamDriversPopupListener(this, 1));
                fiveHintsRow.setOnClickListener(new PlayTeamDriversPopupListener(this, 2));
                wikipediaRow.setOnClickListener(new PlayTeamDriversPopupListener(this, 3));
                videoRow.setOnClickListener(new PlayTeamDriversPopupListener(this, 4));
                closeButton.setOnClickListener(new PlayTeamDriversPopupListener(this, 5));
                // Kept on the activity so the row listeners can dismiss it.
                this.activity.dialogBuilder = builder.create();
                this.activity.dialogBuilder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                this.activity.dialogBuilder.show();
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
