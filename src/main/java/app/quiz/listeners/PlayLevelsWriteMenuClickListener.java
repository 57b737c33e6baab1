/*
 * Handles a second set of taps on the PlayLevelsWrite screen. Most action indices forward a key or
 * letter code to PlayLevelsWrite.onKeyClick or onLetterClick. Action 16 opens the free-hints
 * dialog, action 17 builds and shows the hint-options dialog, and action 18 tries to launch the
 * device's music app. The hint-options dialog wires eight of its views to
 * PlayLevelsWriteMenuClickListener2 instances that receive this listener. It is then stored in the
 * activity's menuDialog field and shown.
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
import com.soldemex.car.brand.logo.quiz.PlayLevelsWrite;
import android.app.AlertDialog;

public final class PlayLevelsWriteMenuClickListener implements View.OnClickListener {

    /**
     * Indices 2, 13, 19-22 and the default go to onKeyClick with codes 3-9. Indices 0, 1, 3-12, 14
     * and 15 go to onLetterClick with codes 8-21.
     */
    public final int action;
    public final PlayLevelsWrite owner;

    public PlayLevelsWriteMenuClickListener(PlayLevelsWrite playLevelsWrite, int action) {
        this.action = action;
        this.owner = playLevelsWrite;
    }

    public final void onClick(View view) {
        PlayLevelsWrite playLevelsWrite;

        switch (this.action) {
            case 0:
                PlayLevelsWrite.onLetterClick(owner, 8);
                return;
            case 1:
                PlayLevelsWrite.onLetterClick(owner, 9);
                return;
            case 2:
                // This key code sits between letter codes 9 and 10 in action order.
                PlayLevelsWrite.onKeyClick(owner, 3);
                return;
            case 3:
                PlayLevelsWrite.onLetterClick(owner, 10);
                return;
            case 4:
                PlayLevelsWrite.onLetterClick(owner, 11);
                return;
            case 5:
                PlayLevelsWrite.onLetterClick(owner, 12);
                return;
            case 6:
                PlayLevelsWrite.onLetterClick(owner, 13);
                return;
            case 7:
                PlayLevelsWrite.onLetterClick(owner, 14);
                return;
            case 8:
                PlayLevelsWrite.onLetterClick(owner, 15);
                return;
            case 9:
                PlayLevelsWrite.onLetterClick(owner, 16);
                return;
            case 10:
                PlayLevelsWrite.onLetterClick(owner, 17);
                return;
            case 11:
                PlayLevelsWrite.onLetterClick(owner, 18);
                return;
            case 12:
                PlayLevelsWrite.onLetterClick(owner, 19);
                return;
            case 13:
                PlayLevelsWrite.onKeyClick(owner, 4);
                return;
            case 14:
                PlayLevelsWrite.onLetterClick(owner, 20);
                return;
            case 15:
                PlayLevelsWrite.onLetterClick(owner, 21);
                return;
            case 16:
                PlayLevelsWrite.showFreeHintsDialog(owner);
                return;
            case 17:
                playLevelsWrite = owner;
                AlertDialog.Builder builder = new AlertDialog.Builder(playLevelsWrite);
                // The view is inflated with a null parent, so the root's layout attributes from
                // the XML are not applied, and the builder hosts the view instead.
                View inflate = playLevelsWrite.getLayoutInflater().inflate(R.layout.dialog_hint_options_write, null);
                builder.setView(inflate);
                // The layout must contain every one of these ids with the matching view type. A
                // missing id yields null, and the setOnClickListener call below then throws.
                RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(R.id.hint_first_letter);
                RelativeLayout relativeLayout2 = (RelativeLayout) inflate.findViewById(R.id.hint_three_letters);
                RelativeLayout relativeLayout3 = (RelativeLayout) inflate.findViewById(R.id.hint_remove_letters);
                RelativeLayout relativeLayout4 = (RelativeLayout) inflate.findViewById(R.id.option2);
                RelativeLayout relativeLayout5 = (RelativeLayout) inflate.findViewById(R.id.option3);
                LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.option4);
                RelativeLayout relativeLayout6 = (RelativeLayout) inflate.findViewById(R.id.option);
                View view2 = (Button) inflate.findViewById(R.id.close);
                // The index tells PlayLevelsWriteMenuClickListener2 which view was tapped: option
                // gets 0, close gets 1, and the remaining six views get 2-7 in the order written.
                relativeLayout6.setOnClickListener(new PlayLevelsWriteMenuClickListener2(this, 0));
                view2.setOnClickListener(new PlayLevelsWriteMenuClickListener2(this, 1));
                relativeLayout.setOnClickListener(new PlayLevelsWriteMenuClickListener2(this, 2));
                relativeLayout2.setOnClickListener(new PlayLevelsWriteMenuClickListener2(this, 3));
                relativeLayout3.setOnClickListener(new PlayLevelsWriteMenuClickListener2(this, 4));
                relativeLayout4.setOnClickListener(new PlayLevelsWriteMenuClickListener2(this, 5));
                relativeLayout5.setOnClickListener(new PlayLevelsWriteMenuClickListener2(this, 6));
                linearLayout.setOnClickListener(new PlayLevelsWriteMenuClickListener2(this, 7));
                // The dialog is stored on the activity before show(). The transparent window
                // background then leaves only the inflated layout's own drawing visible.
                playLevelsWrite.menuDialog = builder.create();
                playLevelsWrite.menuDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                playLevelsWrite.menuDialog.show();
                return;
            case 18:
                try {
                    // This builds a selector for the MAIN action restricted to apps in the
                    // APP_MUSIC category, letting the system pick the default music player.
                    Intent intent = Intent.makeMainSelectorActivity("android.intent.action.MAIN", "android.intent.category.APP_MUSIC");
                    intent.addFlags(268435456);
                    owner.startActivity(intent);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 19:
                PlayLevelsWrite.onKeyClick(owner, 5);
                return;
            case 20:
                PlayLevelsWrite.onKeyClick(owner, 6);
                return;
            case 21:
                PlayLevelsWrite.onKeyClick(owner, 7);
                return;
            case 22:
                PlayLevelsWrite.onKeyClick(owner, 8);
                return;
            // Index 23 and above, or a negative index, sends key code 9.
            default:
                PlayLevelsWrite.onKeyClick(owner, 9);
                return;
        }
    }
}
