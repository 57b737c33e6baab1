/*
 * Handles taps on the answer and menu buttons of PlayQuestions. Actions 0 to 3 forward the chosen
 * option index to onOptionChosen, and 4 opens the free-hints offer. Action 5 builds the "more"
 * dialog with a QuestionsWrapper per button. Any other value opens the device's music app.
 */
package app.quiz.listeners;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.soldemex.car.brand.logo.quiz.PlayQuestions;
import com.soldemex.car.brand.logo.quiz.R;
import android.app.AlertDialog;

/**
 * One instance per button, distinguished only by its action code.
 */
public final class PlayQuestionsOptionsListener implements View.OnClickListener {
    /**
     * Codes 0 to 3 double as answer option indices, 4 and 5 are menu actions, and anything else
     * opens music.
     */
    public final int action;
    public final PlayQuestions activity;

    /**
     * Takes the activity first and the action second.
     */
    public PlayQuestionsOptionsListener(PlayQuestions playQuestions, int i) {
        this.action = i;
        this.activity = playQuestions;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                int i = PlayQuestions.DEFAULT_VALUE;
                // The option index passed equals the action code, so answer buttons must be
                // created with codes 0 to 3 in option order.
                this.activity.onOptionChosen(0);
                return;
            case 1:
                int i2 = PlayQuestions.DEFAULT_VALUE;
                this.activity.onOptionChosen(1);
                return;
            case 2:
                int i3 = PlayQuestions.DEFAULT_VALUE;
                this.activity.onOptionChosen(2);
                return;
            case 3:
                int i4 = PlayQuestions.DEFAULT_VALUE;
                this.activity.onOptionChosen(3);
                return;
            case 4:
                // Same static entry point that the dialog listener's default branch uses.
                PlayQuestions.showFreeHintsDialog(this.activity);
                return;
            case 5:
                // Build and show the "more" dialog with rate, share, tell-a-friend, review and back buttons.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.activity);
                // A null root is used because the AlertDialog attaches the view to its own parent.
                View inflate = this.activity.getLayoutInflater().inflate(R.layout.more_dialog_layout, null);
                alertDialogBuilder.setView(inflate);
                RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(R.id.rate_button);
                RelativeLayout relativeLayout2 = (RelativeLayout) inflate.findViewById(R.id.share_button);
                LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.tell_a_friend);
                RelativeLayout relativeLayout3 = (RelativeLayout) inflate.findViewById(R.id.review_button);
                Button button = (Button) inflate.findViewById(R.id.back_button);
                // Indices are review 0, rate 1, share 2, tell-a-friend 3 and back 4. These must
                // match QuestionsWrapper's cases, not the view lookup order.
                relativeLayout3.setOnClickListener(new QuestionsWrapper(this, 0));
                relativeLayout.setOnClickListener(new QuestionsWrapper(this, 1));
                relativeLayout2.setOnClickListener(new QuestionsWrapper(this, 2));
                linearLayout.setOnClickListener(new QuestionsWrapper(this, 3));
                button.setOnClickListener(new QuestionsWrapper(this, 4));
                // The dialog is kept in activity.hintsDialog before show(), so QuestionsWrapper can
                // dismiss it after this method returns.
                (this.activity.hintsDialog = alertDialogBuilder.create()).getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                this.activity.hintsDialog.show();
                return;
            default:
                try {
                    // A selector intent asks the system for its default APP_MUSIC app.
                    Intent makeMainSelectorActivity = Intent.makeMainSelectorActivity("android.intent.action.MAIN", "android.intent.category.APP_MUSIC");
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, so the music app launches in its
                    // own task.
                    makeMainSelectorActivity.addFlags(268435456);
                    this.activity.startActivity(makeMainSelectorActivity);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
