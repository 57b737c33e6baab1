/*
 * Handles the buttons of the car-model quiz screen with one class, choosing the behaviour by the
 * action code given at construction. Codes 0 to 3 pass the same number to selectOption, and code 4
 * opens the free-hints dialog. Code 5 builds an options dialog from dialog_yes_no_video and gives
 * each of its five clickable views a ModelClickListener that holds this listener and its own code.
 * Any other code asks the system to open the default music app.
 */
package app.quiz.listeners;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.soldemex.car.brand.logo.quiz.PlayCarModel;
import com.soldemex.car.brand.logo.quiz.R;
import android.app.AlertDialog;

public final class PlayCarModelClickListener implements View.OnClickListener {
    /**
     * Fixed per instance, so each button gets its own listener built with its own code.
     */
    public final int action;
    public final PlayCarModel playCarModel;

    public PlayCarModelClickListener(PlayCarModel playCarModel, int i2) {
        this.action = i2;
        this.playCarModel = playCarModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View inflate;
        int i2 = this.action;
        PlayCarModel playCarModel = this.playCarModel;
        switch (i2) {
            case 0:
                playCarModel.selectOption(0);
                return;
            case 1:
                playCarModel.selectOption(1);
                return;
            case 2:
                playCarModel.selectOption(2);
                return;
            case 3:
                playCarModel.selectOption(3);
                return;
            case 4:
                PlayCarModel.showFreeHintsDialog(playCarModel);
                return;
            case 5:
                PlayCarModel playCarModel2 = this.playCarModel;
                // The dialog is built on the PlayCarModel activity, so it uses that activity's
                // window and theme.
                AlertDialog.Builder builder = new AlertDialog.Builder(playCarModel2);
                inflate = playCarModel2.getLayoutInflater().inflate(R.layout.dialog_yes_no_video, (ViewGroup) null);
                builder.setView(inflate);
                RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(R.id.optionA);
                RelativeLayout relativeLayout2 = (RelativeLayout) inflate.findViewById(R.id.optionB);
                LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.optionC);
                RelativeLayout relativeLayout3 = (RelativeLayout) inflate.findViewById(R.id.close);
                Button button = (Button) inflate.findViewById(R.id.btOptions);
                // Each child listener gets this listener and a distinct code from 0 to 4; the
                // close view takes code 0.
                relativeLayout3.setOnClickListener(new ModelClickListener(this, 0));
                relativeLayout.setOnClickListener(new ModelClickListener(this, 1));
                relativeLayout2.setOnClickListener(new ModelClickListener(this, 2));
                linearLayout.setOnClickListener(new ModelClickListener(this, 3));
                button.setOnClickListener(new ModelClickListener(this, 4));
                // Stored on the activity rather than in a local variable, so the dialog stays
                // reachable after this method returns.
                playCarModel2.optionsDialog = builder.create();
                Window window = playCarModel2.optionsDialog.getWindow();
                // A transparent window background lets the inflated layout's own shape show,
                // instead of the default dialog frame behind it.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                playCarModel2.optionsDialog.show();
                return;
            default:
                try {
                    // Builds a chooser-style intent for the main activity of an app in the music
                    // category, so the system picks the user's music player.
                    Intent makeMainSelectorActivity = Intent.makeMainSelectorActivity("android.intent.action.MAIN", "android.intent.category.APP_MUSIC");
                    // 268435456 equals Intent.FLAG_ACTIVITY_NEW_TASK, so the music app starts in
                    // its own task.
                    makeMainSelectorActivity.addFlags(268435456);
                    playCarModel.startActivity(makeMainSelectorActivity);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
