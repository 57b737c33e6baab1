/*
 * Handles taps on the Unlimited quiz screen. Actions 0-3 pass the matching answer index to
 * selectAnswer, action 4 shows a rewarded ad, action 5 builds the hint-options dialog, and any
 * other action tries to open the device's music app. Six of the dialog's views each get an
 * UnlimitedDialogClickListener that receives this listener. The dialog is stored in
 * owner.menuDialog before it is shown.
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
import com.soldemex.car.brand.logo.quiz.Unlimited;
import android.app.AlertDialog;

public final class UnlimitedClickListener implements View.OnClickListener {
    /**
     * For 0-3 this is also the answer index, so each answer button's listener must carry that
     * button's own position.
     */
    public final int action;
    public final Unlimited owner;

    public UnlimitedClickListener(Unlimited unlimited, int action) {
        this.action = action;
        this.owner = unlimited;
    }

    public final void onClick(View view) {
        Unlimited unlimited;
        switch (this.action) {
            case 0:
                unlimited = owner;
                unlimited.selectAnswer(0);
                return;
            case 1:
                unlimited = owner;
                unlimited.selectAnswer(1);
                return;
            case 2:
                unlimited = owner;
                unlimited.selectAnswer(2);
                return;
            case 3:
                unlimited = owner;
                unlimited.selectAnswer(3);
                return;
            case 4:
                Unlimited.showRewardedAd(owner);
                return;
            case 5:
                AlertDialog.Builder builder = new AlertDialog.Builder(owner);
                // This uses dialog_hint_options rather than the write-mode layout, and wires six
                // views instead of eight.
                View inflate = owner.getLayoutInflater().inflate(R.layout.dialog_hint_options, null);
                builder.setView(inflate);
                RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(R.id.option1);
                RelativeLayout relativeLayout2 = (RelativeLayout) inflate.findViewById(R.id.option2);
                LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.option4);
                RelativeLayout relativeLayout3 = (RelativeLayout) inflate.findViewById(R.id.option3);
                RelativeLayout relativeLayout4 = (RelativeLayout) inflate.findViewById(R.id.option);
                View view2 = (Button) inflate.findViewById(R.id.close);
                // Indices: option 0, option1 1, option2 2, option3 3, option4 4, close 5.
                // UnlimitedDialogClickListener treats 0 as GetHints and anything past 4 as close.
                relativeLayout4.setOnClickListener(new UnlimitedDialogClickListener(this, 0));
                relativeLayout.setOnClickListener(new UnlimitedDialogClickListener(this,1));
                relativeLayout2.setOnClickListener(new UnlimitedDialogClickListener(this,2));
                relativeLayout3.setOnClickListener(new UnlimitedDialogClickListener(this,3));
                linearLayout.setOnClickListener(new UnlimitedDialogClickListener(this,4));
                view2.setOnClickListener(new UnlimitedDialogClickListener(this,5));
                owner.menuDialog = builder.create();
                // getWindow() is available once create() has run. The transparent background
                // leaves only the layout's own drawing visible.
                owner.menuDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                owner.menuDialog.show();
                return;
            // Any index other than 0-5 opens the music selector, and a failure to start it is only
            // logged.
            default:
                try {
                    Intent intent = Intent.makeMainSelectorActivity("android.intent.action.MAIN", "android.intent.category.APP_MUSIC");
                    intent.addFlags(268435456);
                    owner.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }
}
