/*
 * Handles the remaining controls of PlayNoMistakesWrite. Most codes call the same onOptionChosen
 * and onGroupChosen callbacks as PlayNoMistakesWriteListener, filling in options 3 to 9 and groups
 * 8 to 21. Three codes instead open the free hints dialog, the hints panel or a music app. The
 * hints panel wires its views to HintButtonListener and passes this listener to each one.
 */
package app.quiz.listeners;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.soldemex.car.brand.logo.quiz.PlayNoMistakesWrite;
import com.soldemex.car.brand.logo.quiz.R;
import android.app.AlertDialog;

public final class PlayNoMistakesWriteMenuListener implements View.OnClickListener {
    public final int action;
    /**
     * The quiz activity; every branch acts on it, and code 17 leaves the panel dialog in its
     * hintsDialog field.
     */
    public final PlayNoMistakesWrite write;
    public PlayNoMistakesWriteMenuListener(PlayNoMistakesWrite holder, int action) {
        this.action = action;
        write = holder;
    }
    @Override
    public final void onClick(View v) {
        // Group codes: 0 and 1 give groups 8 and 9, codes 3 to 12 give groups 10 to 19 (code plus
        // 7, so code 7 is group 14), and 14 and 15 give groups 20 and 21. Option codes: 2 gives
        // option 3, 13 gives option 4, and 19 to 22 give options 5 to 8 (code minus 14, so code 20
        // is option 6).
        switch (action) {
            case 0: {
                PlayNoMistakesWrite.onGroupChosen(write, 8);
                break;
            }
            case 1: {
                PlayNoMistakesWrite.onGroupChosen(write, 9);
                break;
            }
            case 2: {
                PlayNoMistakesWrite.onOptionChosen(write, 3);
                break;
            }
            case 3: {
                PlayNoMistakesWrite.onGroupChosen(write, 10);
                break;
            }
            case 4: {
                PlayNoMistakesWrite.onGroupChosen(write, 11);
                break;
            }
            case 5: {
                PlayNoMistakesWrite.onGroupChosen(write, 12);
                break;
            }
            case 6: {
                PlayNoMistakesWrite.onGroupChosen(write, 13);
                break;
            }
            case 7: {
                PlayNoMistakesWrite.onGroupChosen(write, 14);
                break;
            }
            case 8: {
                PlayNoMistakesWrite.onGroupChosen(write, 15);
                break;
            }
            case 9: {
                PlayNoMistakesWrite.onGroupChosen(write, 16);
                break;
            }
            case 10: {
                PlayNoMistakesWrite.onGroupChosen(write, 17);
                break;
            }
            case 11: {
                PlayNoMistakesWrite.onGroupChosen(write, 18);
                break;
            }
            case 12: {
                PlayNoMistakesWrite.onGroupChosen(write, 19);
                break;
            }
            case 13: {
                PlayNoMistakesWrite.onOptionChosen(write, 4);
                break;
            }
            case 14: {
                PlayNoMistakesWrite.onGroupChosen(write, 20);
                break;
            }
            case 15: {
                PlayNoMistakesWrite.onGroupChosen(write, 21);
                break;
            }
            case 16: {
                // Code 16 shows the free hints dialog without opening the hints panel.
                PlayNoMistakesWrite.showFreeHintsDialog(write);
                break;
            }
            case 17: {
                final AlertDialog.Builder builder = new AlertDialog.Builder(write);
                View view = write.getLayoutInflater().inflate(R.layout.hints_panel, null);
                builder.setView(view);
                // The inflated layout must contain all eight ids, since findViewById returns null
                // for a missing one and the setOnClickListener call on it would then throw.
                final RelativeLayout wiki = view.findViewById(R.id.wiki);
                final RelativeLayout google = view.findViewById(R.id.google);
                final RelativeLayout facebook = view.findViewById(R.id.facebook);
                final RelativeLayout twitter = view.findViewById(R.id.twitter);
                final RelativeLayout youtube = view.findViewById(R.id.youtube);
                final LinearLayout amazon = view.findViewById(R.id.amazon);
                final RelativeLayout filldash = view.findViewById(R.id.filldash);
                final Button close = view.findViewById(R.id.close);
                // Each view gets a HintButtonListener holding this listener and its own code:
                // filldash 0, close 1, wiki 2, google 3, facebook 4, twitter 5, youtube 6, amazon
                // 7.
                filldash.setOnClickListener(new HintButtonListener(this, 0));
                close.setOnClickListener(new HintButtonListener(this, 1));
                wiki.setOnClickListener(new HintButtonListener(this, 2));
                google.setOnClickListener(new HintButtonListener(this, 3));
                facebook.setOnClickListener(new HintButtonListener(this, 4));
                twitter.setOnClickListener(new HintButtonListener(this, 5));
                youtube.setOnClickListener(new HintButtonListener(this, 6));
                amazon.setOnClickListener(new HintButtonListener(this, 7));
                // The dialog is kept in write.hintsDialog rather than a local, so it can still be
                // reached after this click returns.
                write.hintsDialog = builder.create();
                // Clearing the window background leaves only the inflated layout visible, without
                // the default dialog frame.
                write.hintsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                write.hintsDialog.show();
                break;
            }
            case 18: {
                // Opens the default music player. With none installed, startActivity throws and
                // the catch only logs the stack trace, so the quiz keeps running.
                try {
                    Intent intent = Intent.makeMainSelectorActivity("android.intent.action.MAIN",
                            "android.intent.category.APP_MUSIC");
                    intent.addFlags(268435456);
                    write.startActivity(intent);
                } catch (Exception exc1) {
                    exc1.printStackTrace();
                }
                break;
            }
            case 19: {
                PlayNoMistakesWrite.onOptionChosen(write, 5);
                break;
            }
            case 20: {
                PlayNoMistakesWrite.onOptionChosen(write, 6);
                break;
            }
            case 21: {
                PlayNoMistakesWrite.onOptionChosen(write, 7);
                break;
            }
            case 22: {
                PlayNoMistakesWrite.onOptionChosen(write, 8);
                break;
            }
            default: {
                // Default takes code 23 and also any unknown code, and each of them chooses option
                // 9.
                PlayNoMistakesWrite.onOptionChosen(write, 9);
                break;
            }
        }
    }
}
