/*
 * Handles clicks in the hint options of PlayQuestions, reaching the screen through the activity
 * field of a PlayQuestionsOptionsListener. Action 0 opens GetHints. Actions 1 and 2 check the hint
 * balance against 2 and 5, then show either a confirmation or the not-enough-hints message. Action
 * 3 shows the free-hints dialog, and any other value only closes. The two confirmations hand OK to
 * different handlers: ActionClickListener kind 29 for action 1 and QuizDialogListener kind 0 for
 * action 2. Every action but 0 dismisses hintsDialog afterwards.
 */
package app.quiz.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.soldemex.car.brand.logo.quiz.R;
import com.soldemex.car.brand.logo.quiz.GetHints;
import com.soldemex.car.brand.logo.quiz.PlayQuestions;

public final class QuestionsWrapper implements View.OnClickListener {
    public final int action;
    public final PlayQuestionsOptionsListener owner;
    public QuestionsWrapper(PlayQuestionsOptionsListener owner, int action){
        this.action = action;
        this.owner = owner;
    }
    @Override
    public final void onClick(View v){
        switch(action){
            // Opening GetHints is the only action that keeps hintsDialog open.
            case 0: {
                PlayQuestionsOptionsListener holder = owner;
                Intent intent = new Intent(holder.activity, GetHints.class);
                holder.activity.startActivity(intent);
                break;
            }
            case 1: {
                PlayQuestionsOptionsListener holder = owner;
                PlayQuestions activity = holder.activity;
                // Enough hints: ask for confirmation before spending them
                if(activity.hints >=2){
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setIcon(R.mipmap.ic_launcher);
                    builder.setTitle(R.string.hints_title);
                    builder.setMessage(activity.getString(R.string.use_hints_message));
                    builder.setNegativeButton(R.string.dialog_cancel, null);
                    builder.setPositiveButton(R.string.dialog_ok, new ActionClickListener(this, 29));
                    builder.show();
                }
                else{
                    PlayQuestions.showNotEnoughHints(activity);
                }
                // Dismissed after either branch has shown its dialog, so the options are gone
                // whether or not the player can pay.
                activity.hintsDialog.dismiss();
                break;
            }
            case 2: {
                PlayQuestionsOptionsListener holder = owner;
                PlayQuestions activity = holder.activity;
                // Needs 5 hints, for example 4 shows the not-enough message. OK here goes to
                // QuizDialogListener rather than ActionClickListener, unlike action 1.
                if(activity.hints >=5){
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setIcon(R.mipmap.ic_launcher);
                    builder.setTitle(R.string.hints_title);
                    builder.setMessage(activity.getString(R.string.use_hints_message));
                    builder.setNegativeButton(R.string.dialog_cancel, null);
                    builder.setPositiveButton(R.string.dialog_ok, new QuizDialogListener(this,0));
                    builder.show();
                }
                else{
                    PlayQuestions.showNotEnoughHints(activity);
                }
                activity.hintsDialog.dismiss();
                break;
            }
            case 3: {
                PlayQuestionsOptionsListener holder = owner;
                PlayQuestions.showFreeHintsDialog(holder.activity);
                holder.activity.hintsDialog.dismiss();
                break;
            }
            // Unknown actions fall here and only close hintsDialog.
            default:
                owner.activity.hintsDialog.dismiss();
                break;

        }
    }
}
