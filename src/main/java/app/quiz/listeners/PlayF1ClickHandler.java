/*
 * Dispatches clicks on the PlayF1Questions screen by the action code set at construction. Codes 0
 * to 3 pass the same number to checkAnswer, 4 asks for a rewarded hint, 5 opens a hint-options
 * dialog with a transparent window, and any other code opens the device's music app. The dialog
 * wires five of its views to PlayF1DialogClickListener with codes 0 to 4. It stores itself in the
 * activity's hintsDialog field, which those listeners dismiss.
 */
package app.quiz.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.soldemex.car.brand.logo.quiz.PlayF1Questions;
import com.soldemex.car.brand.logo.quiz.R;

public final class PlayF1ClickHandler implements View.OnClickListener {
    public final int action;
    /**
     * Activity that every action works on; PlayF1DialogClickListener reaches it through this
     * field.
     */
    public final PlayF1Questions questions;

    public PlayF1ClickHandler(PlayF1Questions questions, int action) {
        this.action = action;
        this.questions = questions;
    }

    @Override
    public final void onClick(View view) {
        PlayF1Questions self = this.questions;
        switch (action) {
            case 0:
                int i = PlayF1Questions.staticState;
                // The action code is passed straight through as the answer position, so a listener
                // built with 2 checks answer position 2.
                self.checkAnswer(0);
                return;
            case 1:
                int i2 = PlayF1Questions.staticState;
                self.checkAnswer(1);
                return;
            case 2:
                int i3 = PlayF1Questions.staticState;
                self.checkAnswer(2);
                return;
            case 3:
                int i4 = PlayF1Questions.staticState;
                self.checkAnswer(3);
                return;
            case 4:
                PlayF1Questions.showRewardedHint(self);
                return;
            case 5:
                AlertDialog.Builder builder = new AlertDialog.Builder(self);
                View inflate = self.getLayoutInflater().inflate(R.layout.dialog_hint_options_f1, null);
                builder.setView(inflate);
                RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(R.id.customView);
                RelativeLayout relativeLayout2 = (RelativeLayout) inflate.findViewById(R.id.customView2);
                LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.customView3);
                RelativeLayout relativeLayout3 = (RelativeLayout) inflate.findViewById(R.id.answer4);
                Button button = (Button) inflate.findViewById(R.id.customView10);
                // The codes map views to options: answer4 gets 0, customView 1, customView2 2,
                // customView3 3 and the customView10 button 4, and PlayF1DialogClickListener
                // branches on these numbers.
                relativeLayout3.setOnClickListener(new PlayF1DialogClickListener(this, 0));
                relativeLayout.setOnClickListener(new PlayF1DialogClickListener(this, 1));
                relativeLayout2.setOnClickListener(new PlayF1DialogClickListener(this, 2));
                linearLayout.setOnClickListener(new PlayF1DialogClickListener(this, 3));
                button.setOnClickListener(new PlayF1DialogClickListener(this, 4));
                (self.hintsDialog = builder.create()).getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                self.hintsDialog.show();
                return;
            default:
                // startActivity can throw when no app matches the music selector, so the exception
                // is caught and printed.
                try {
                    Intent intent = Intent.makeMainSelectorActivity("android.intent.action.MAIN", "android.intent.category.APP_MUSIC");
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK (0x10000000).
                    intent.addFlags(268435456);
                    self.startActivity(intent);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
