package app.quiz.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.soldemex.car.brand.logo.quiz.PlayTrueFalse;
import com.soldemex.car.brand.logo.quiz.R;

// Button handler of PlayTrueFalse; caseId picks the action.
public final class TrueFalseClickListener implements View.OnClickListener {

    public final PlayTrueFalse owner;
    public final int caseId;

    public TrueFalseClickListener(PlayTrueFalse outer, int id) {
        this.owner = outer;
        this.caseId = id;
    }

    @Override
    public void onClick(View v) {
        // Cases 0 and 1 pass that answer value to checkAnswer. Case 2 offers free hints, case 3
        // opens the hints dialog, and any other value opens the music app.
        switch (caseId) {
            case 0: PlayTrueFalse.checkAnswer(owner, 0); break;
            case 1: PlayTrueFalse.checkAnswer(owner, 1); break;
            case 2: PlayTrueFalse.showFreeHintsDialog(owner); break;

            case 3: {
                // Builds and shows the hints dialog
                PlayTrueFalse activity = owner;
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                View view = activity.getLayoutInflater().inflate(R.layout.dialog_hint_options_true_false, null);
                builder.setView(view);

                LinearLayout f1 = view.findViewById(R.id.allcars);
                RelativeLayout f2 = view.findViewById(R.id.categories);
                RelativeLayout f3 = view.findViewById(R.id.usa);
                Button f4 = view.findViewById(R.id.cancel);

                // The ids match TrueFalseDialogClickListener: 0 opens GetHints, 1 opens Wikipedia
                // for 4 hints, 2 offers free hints, and 3 only dismisses.
                f3.setOnClickListener(new TrueFalseDialogClickListener(this, 0));
                f2.setOnClickListener(new TrueFalseDialogClickListener(this, 1));
                f1.setOnClickListener(new TrueFalseDialogClickListener(this, 2));
                f4.setOnClickListener(new TrueFalseDialogClickListener(this, 3));

                // The dialog is kept on the activity so the option listeners can dismiss it later.
                activity.hintsDialog = builder.create();
                Window window = activity.hintsDialog.getWindow();

                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                activity.hintsDialog.show();
                break;
            }

            default: {
                // Opens the default music app
                try {
                    // The selector intent resolves to the app registered for the APP_MUSIC
                    // category, not a specific package.
                    Intent intent = Intent.makeMainSelectorActivity(
                            "android.intent.action.MAIN", "android.intent.category.APP_MUSIC");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // startActivity throws when no app matches; the catch only logs the exception.
                    owner.startActivity(intent);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            }
        }
    }
}
