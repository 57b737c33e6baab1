/*
 * Shared click listener for PlayLevels; each instance is bound to one view through its action code
 * and hands the game work to methods and fields of the activity. Answer actions pass their index
 * straight to selectAnswer, and the hint action calls the static showFreeHintsDialog. The options
 * action builds a dialog whose six items each get a PlayLevelsClickListener2 that points back at
 * this listener. The built dialog is kept in levels.menuDialog after this method returns.
 */
package app.quiz.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.soldemex.car.brand.logo.quiz.R;
import com.soldemex.car.brand.logo.quiz.PlayLevels;

/**
 * Click handler for the level screen: actions 0 to 3 select an answer by index, 4 offers free hints, 5 opens
 * the options dialog, and any other value opens a music app.
 */
public final class PlayLevelsClickListener implements View.OnClickListener {
    public final PlayLevels levels;
    public final int action;

    public PlayLevelsClickListener(PlayLevels levels, int action) {
        this.action = action;
        this.levels = levels;
    }

    @Override
    public final void onClick(View view) {
        PlayLevels levels = this.levels;
        switch (this.action) {
            default: {
                levels = this.levels;
                try {
                    // A selector intent opens the app registered for the music category; the flag
                    // constant is added before starting, and any failure, such as no matching app,
                    // is only printed.
                    Intent intent = Intent.makeMainSelectorActivity("android.intent.action.MAIN", "android.intent.category.APP_MUSIC");
                    int n = 268435456;
                    intent.addFlags(n);
                    levels.startActivity(intent);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            }
            case 5: {
                int n;
                AlertDialog.Builder builder = new AlertDialog.Builder(levels);
                LayoutInflater layoutInflater = levels.getLayoutInflater();
                n = R.layout.dialog_hint_options;
                // The layout is inflated with a null parent because the dialog builder, not a view
                // group, hosts it.
                View view2 = layoutInflater.inflate(n, null);
                builder.setView(view2);
                n = R.id.option1;
                View view3 = view2.findViewById(n);
                // Each cast must match the view type declared in the layout, or opening the
                // options throws ClassCastException; an id missing from the layout yields null and
                // fails at setOnClickListener.
                RelativeLayout relativeLayout = (RelativeLayout)view3;
                n = R.id.option2;
                View view4 = view2.findViewById(n);
                RelativeLayout relativeLayout2 = (RelativeLayout)view4;
                n = R.id.option4;
                View view5 = view2.findViewById(n);
                LinearLayout linearLayout = (LinearLayout)view5;
                n = R.id.option3;
                View view6 = view2.findViewById(n);
                RelativeLayout relativeLayout3 = (RelativeLayout)view6;
                n = R.id.option;
                View view7 = view2.findViewById(n);
                RelativeLayout relativeLayout4 = (RelativeLayout)view7;
                n = R.id.close;
                View view8 = view2.findViewById(n);
                Button button = (Button)view8;
                // Option indices don't follow lookup order: relativeLayout4 gets 0 and the button
                // gets 5. Each PlayLevelsClickListener2 acts on its own index.
                View.OnClickListener onClickListener = new PlayLevelsClickListener2(this, 0);
                relativeLayout4.setOnClickListener(onClickListener);
                onClickListener = new PlayLevelsClickListener2(this, 1);
                relativeLayout.setOnClickListener(onClickListener);
                onClickListener = new PlayLevelsClickListener2(this, 2);
                relativeLayout2.setOnClickListener(onClickListener);
                onClickListener = new PlayLevelsClickListener2(this, 3);
                relativeLayout3.setOnClickListener(onClickListener);
                onClickListener = new PlayLevelsClickListener2(this, 4);
                linearLayout.setOnClickListener(onClickListener);
                onClickListener = new PlayLevelsClickListener2(this, 5);
                button.setOnClickListener(onClickListener);
                // The dialog is stored on the activity, replacing any earlier one, so code outside
                // this method can reach it after it is shown.
                levels.menuDialog = builder.create();
                Window window = levels.menuDialog.getWindow();
                // A transparent window background lets the inflated layout define the visible
                // shape instead of the default dialog frame.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                levels.menuDialog.show();
                return;
            }
            case 4: {
                PlayLevels.showFreeHintsDialog(levels);
                return;
            }
            case 3: {
                levels = this.levels;
                int n = 3;
                levels.selectAnswer(n);
                return;
            }
            case 2: {
                levels = this.levels;
                int n = 2;
                levels.selectAnswer(n);
                return;
            }
            case 1: {
                levels = this.levels;
                int n = 1;
                levels.selectAnswer(n);
                return;
            }
            case 0:
        }
        // Action 0 falls out of its empty case to here and selects answer index 0.
        levels = this.levels;
        int n = 0;
        levels.selectAnswer(n);
    }
}
