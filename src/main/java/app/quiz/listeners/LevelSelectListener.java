/*
 * Routes taps on the level-selection screen to the quiz activity. Each instance is bound to one
 * button by an action code fixed at construction. onClick maps that code to a level name, passes
 * it as the "Levels" extra to PlayTeamDrivers, and first checks the completed-level count held on
 * the ChooseTeamDrivers activity. Level N opens only when completedLevels is at least N minus 1,
 * so Level 1 is never gated. Action 7 closes the screen instead of opening a level.
 */
package app.quiz.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.soldemex.car.brand.logo.quiz.ChooseTeamDrivers;
import com.soldemex.car.brand.logo.quiz.PlayTeamDrivers;
import com.soldemex.car.brand.logo.quiz.R;

/**
 * Holds no state beyond its two final fields. The gate is read at click time, so progress made
 * after the listener was built still counts.
 */
public final class LevelSelectListener implements View.OnClickListener {
    /**
     * Action code chosen by the caller. Codes 0 to 6 open Levels 9 to 15, code 7 closes the
     * screen, codes 8 to 14 open Levels 1 to 7, and any other value opens Level 8.
     */
    public final int action;
    /**
     * Supplies completedLevels, launches the next screen and serves as the toast context.
     */
    public final ChooseTeamDrivers activity;

    /**
     * The action is not range-checked here; an out-of-range code goes to the default branch when
     * clicked.
     */
    public LevelSelectListener(ChooseTeamDrivers chooseTeamDrivers, int i) {
        this.action = i;
        this.activity = chooseTeamDrivers;
    }

    // Each level opens only after the previous one is completed; otherwise a hint toast is shown.
    @Override
    public final void onClick(View view) {
        // Every branch returns, so each click does exactly one of three things: launch, toast or
        // finish. Example: action 3 targets Level12_F1 and needs completedLevels of 11 or more;
        // with 10 it shows the R.string.finish toast instead.
        switch (this.action) {
            case 0:
                // The threshold is one less than the target level number, here 8 for Level 9.
                if (this.activity.completedLevels >= 8) {
                    Intent intent = new Intent(this.activity, PlayTeamDrivers.class);
                    // The extra is a level-name string, not a number, handed to the game activity
                    // under the key "Levels".
                    intent.putExtra("Levels", "Level9_F1");
                    this.activity.startActivity(intent);
                    return;
                }
                // Duration 1 is Toast.LENGTH_LONG. The text comes from string resources, so it can
                // be localised without touching this code.
                Toast.makeText(this.activity, this.activity.getResources().getString(R.string.finish), 1).show();
                return;
            case 1:
                if (this.activity.completedLevels >= 9) {
                    Intent intent2 = new Intent(this.activity, PlayTeamDrivers.class);
                    intent2.putExtra("Levels", "Level10_F1");
                    this.activity.startActivity(intent2);
                    return;
                }
                Toast.makeText(this.activity, this.activity.getResources().getString(R.string.finish), 1).show();
                return;
            case 2:
                if (this.activity.completedLevels >= 10) {
                    Intent intent3 = new Intent(this.activity, PlayTeamDrivers.class);
                    intent3.putExtra("Levels", "Level11_F1");
                    this.activity.startActivity(intent3);
                    return;
                }
                Toast.makeText(this.activity, this.activity.getResources().getString(R.string.finish), 1).show();
                return;
            case 3:
                if (this.activity.completedLevels >= 11) {
                    Intent intent4 = new Intent(this.activity, PlayTeamDrivers.class);
                    intent4.putExtra("Levels", "Level12_F1");
                    this.activity.startActivity(intent4);
                    return;
                }
                Toast.makeText(this.activity, this.activity.getResources().getString(R.string.finish), 1).show();
                return;
            case 4:
                if (this.activity.completedLevels >= 12) {
                    Intent intent5 = new Intent(this.activity, PlayTeamDrivers.class);
                    intent5.putExtra("Levels", "Level13_F1");
                    this.activity.startActivity(intent5);
                    return;
                }
                Toast.makeText(this.activity, this.activity.getResources().getString(R.string.finish), 1).show();
                return;
            case 5:
                if (this.activity.completedLevels >= 13) {
                    Intent intent6 = new Intent(this.activity, PlayTeamDrivers.class);
                    intent6.putExtra("Levels", "Level14_F1");
                    this.activity.startActivity(intent6);
                    return;
                }
                Toast.makeText(this.activity, this.activity.getResources().getString(R.string.finish), 1).show();
                return;
            case 6:
                // Applies the same gate as the other cases through a local alias, and behaves the
                // same as the this.activity form.
                ChooseTeamDrivers activity = this.activity;
                if (activity.completedLevels >= 14) {
                    Intent intent7 = new Intent(this.activity, PlayTeamDrivers.class);
                    intent7.putExtra("Levels", "Level15_F1");
                    this.activity.startActivity(intent7);
                    return;
                }
                Toast.makeText(activity, activity.getResources().getString(R.string.finish), 1).show();
                return;
            case 7:
                // Closes the selector and starts no intent, so the user returns to the activity
                // below it on the back stack.
                this.activity.finish();
                return;
            case 8:
                // Level 1 has no gate, so a player with completedLevels of 0 can start here.
                Intent intent8 = new Intent(this.activity, PlayTeamDrivers.class);
                intent8.putExtra("Levels", "Level1_F1");
                this.activity.startActivity(intent8);
                return;
            case 9:
                // Level 2 unlocks once one level is done; each later case raises the threshold by
                // one.
                if (this.activity.completedLevels >= 1) {
                    Intent intent9 = new Intent(this.activity, PlayTeamDrivers.class);
                    intent9.putExtra("Levels", "Level2_F1");
                    this.activity.startActivity(intent9);
                    return;
                }
                Toast.makeText(this.activity, this.activity.getResources().getString(R.string.finish), 1).show();
                return;
            case 10:
                if (this.activity.completedLevels >= 2) {
                    Intent intent10 = new Intent(this.activity, PlayTeamDrivers.class);
                    intent10.putExtra("Levels", "Level3_F1");
                    this.activity.startActivity(intent10);
                    return;
                }
                Toast.makeText(this.activity, this.activity.getResources().getString(R.string.finish), 1).show();
                return;
            case 11:
                if (this.activity.completedLevels >= 3) {
                    Intent intent11 = new Intent(this.activity, PlayTeamDrivers.class);
                    intent11.putExtra("Levels", "Level4_F1");
                    this.activity.startActivity(intent11);
                    return;
                }
                Toast.makeText(this.activity, this.activity.getResources().getString(R.string.finish), 1).show();
                return;
            case 12:
                if (this.activity.completedLevels >= 4) {
                    Intent intent12 = new Intent(this.activity, PlayTeamDrivers.class);
                    intent12.putExtra("Levels", "Level5_F1");
                    this.activity.startActivity(intent12);
                    return;
                }
                Toast.makeText(this.activity, this.activity.getResources().getString(R.string.finish), 1).show();
                return;
            case 13:
                if (this.activity.completedLevels >= 5) {
                    Intent intent13 = new Intent(this.activity, PlayTeamDrivers.class);
                    intent13.putExtra("Levels", "Level6_F1");
                    this.activity.startActivity(intent13);
                    return;
                }
                Toast.makeText(this.activity, this.activity.getResources().getString(R.string.finish), 1).show();
                return;
            case 14:
                if (this.activity.completedLevels >= 6) {
                    Intent intent14 = new Intent(this.activity, PlayTeamDrivers.class);
                    intent14.putExtra("Levels", "Level7_F1");
                    this.activity.startActivity(intent14);
                    return;
                }
                Toast.makeText(this.activity, this.activity.getResources().getString(R.string.finish), 1).show();
                return;
            // Handles action 15 and any unlisted code, including negatives. All of them open Level
            // 8, gated at 7 completed levels.
            default:
                if (this.activity.completedLevels >= 7) {
                    Intent intent15 = new Intent(this.activity, PlayTeamDrivers.class);
                    intent15.putExtra("Levels", "Level8_F1");
                    this.activity.startActivity(intent15);
                    return;
                }
                Toast.makeText(this.activity, this.activity.getResources().getString(R.string.finish), 1).show();
                return;
        }
    }
}
