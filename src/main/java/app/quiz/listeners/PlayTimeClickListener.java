/*
 * Handles the buttons of the timed quiz screen with one class, choosing the behaviour by the
 * action code given at construction. Codes 0 to 3 pass the same number to selectOption, and code 4
 * skips the current question. Code 5 builds an options dialog from dialog_yes_no and gives each of
 * its six clickable views a PlayTimeOptionListener that holds this listener and its own code. Any
 * other code asks the system to open the default music app.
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

import com.soldemex.car.brand.logo.quiz.PlayTime;
import com.soldemex.car.brand.logo.quiz.R;
import android.app.AlertDialog;

public final class PlayTimeClickListener implements View.OnClickListener {
    /**
     * Fixed per instance, so each button needs its own listener built with its own code.
     */
    public final int action;
    public final PlayTime playTime;

    public PlayTimeClickListener(PlayTime playTime, int i2) {
        this.action = i2;
        this.playTime = playTime;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View inflate;
        int i2 = this.action;
        PlayTime playTime = this.playTime;
        switch (i2) {
            case 0:
                playTime.selectOption(0);
                return;
            case 1:
                playTime.selectOption(1);
                return;
            case 2:
                playTime.selectOption(2);
                return;
            case 3:
                playTime.selectOption(3);
                return;
            case 4:
                // Passes the activity as an argument to a static method instead of calling an
                // instance method on it.
                PlayTime.skipQuestion(playTime);
                return;
            case 5:
                PlayTime playTime2 = this.playTime;
                // The dialog is built on the PlayTime activity, so it uses that activity's window
                // and theme.
                AlertDialog.Builder builder = new AlertDialog.Builder(playTime2);
                inflate = playTime2.getLayoutInflater().inflate(R.layout.dialog_yes_no, (ViewGroup) null);
                builder.setView(inflate);
                RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(R.id.optionA);
                RelativeLayout relativeLayout2 = (RelativeLayout) inflate.findViewById(R.id.optionB);
                LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.optionC);
                RelativeLayout relativeLayout3 = (RelativeLayout) inflate.findViewById(R.id.optionD);
                RelativeLayout relativeLayout4 = (RelativeLayout) inflate.findViewById(R.id.close);
                Button button = (Button) inflate.findViewById(R.id.btOptions);
                // Each child listener gets this listener and a distinct code from 0 to 5; the
                // close view takes code 0, and optionD has its own code, which the car-model
                // dialog has no view for.
                relativeLayout4.setOnClickListener(new PlayTimeOptionListener(this, 0));
                relativeLayout.setOnClickListener(new PlayTimeOptionListener(this, 1));
                relativeLayout2.setOnClickListener(new PlayTimeOptionListener(this, 2));
                relativeLayout3.setOnClickListener(new PlayTimeOptionListener(this, 3));
                linearLayout.setOnClickListener(new PlayTimeOptionListener(this, 4));
                button.setOnClickListener(new PlayTimeOptionListener(this, 5));
                // Stored on the activity rather than in a local variable, so the dialog stays
                // reachable after this method returns.
                playTime2.optionsDialog = builder.create();
                Window window = playTime2.optionsDialog.getWindow();
                // The transparent background lets the inflated layout's own shape show, instead of
                // the default dialog frame behind it.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                playTime2.optionsDialog.show();
                return;
            default:
                try {
                    // Opens the main activity of an app in the music category, chosen by the
                    // system.
                    Intent makeMainSelectorActivity = Intent.makeMainSelectorActivity("android.intent.action.MAIN", "android.intent.category.APP_MUSIC");
                    // 268435456 equals Intent.FLAG_ACTIVITY_NEW_TASK, so the music app starts in
                    // its own task.
                    makeMainSelectorActivity.addFlags(268435456);
                    playTime.startActivity(makeMainSelectorActivity);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
