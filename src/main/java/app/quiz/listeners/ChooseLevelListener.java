/*
 * Gates the level picker: one listener per button holds an action code, and onClick either closes
 * ChooseLevel, starts PlayLevels with the level name under the "Levels" extra, or shows the
 * level_locked toast. The unlock check reads the activity's dareMode field at click time, so a
 * change to dareMode while the screen is open applies to the next click without rebuilding any
 * listener.
 */
package app.quiz.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.soldemex.car.brand.logo.quiz.ChooseLevel;
import com.soldemex.car.brand.logo.quiz.PlayLevels;
import com.soldemex.car.brand.logo.quiz.R;

/**
 * Opens PlayLevels with a "LevelN" extra, or shows the locked toast. Every level follows one rule:
 * LevelN needs a dareMode of at least N-1. With 3 solved levels, Level1 to Level4 open.
 */
public final class ChooseLevelListener implements View.OnClickListener {
    /**
     * Button code fixed at construction; it does not follow level order, so the switch decides
     * which code opens which level.
     */
    public final int action;
    /**
     * Hosting activity that supplies dareMode, the Context for intents and toasts, and finish().
     */
    public final ChooseLevel level;

    public ChooseLevelListener(ChooseLevel level, int action) {
        this.action = action;
        this.level = level;
    }

    @Override
    public final void onClick(View view) {
        // Codes map out of order: 0 is Level9, 1 is Level10, 2 closes the screen, 3 is Level1, 4
        // to 9 are Level2 to Level7, and any other code is Level8. For codes 4 to 9 the level
        // number is the code minus 2, so code 6 gives Level4 and needs a dareMode of at least 3.
        switch (action) {
            case 0: {
                if (level.dareMode >= 8) {
                    Intent intent = new Intent(level, PlayLevels.class);
                    intent.putExtra("Levels", "Level9");
                    level.startActivity(intent);
                } else {
                    // On a locked level only the toast is shown; the activity stays open and
                    // dareMode is left as it is.
                    Toast.makeText(level, level.getResources().getString(R.string.level_locked), 1).show();
                }
                break;
            }
            case 1: {
                if (level.dareMode >= 9) {
                    Intent intent = new Intent(level, PlayLevels.class);
                    intent.putExtra("Levels", "Level10");
                    level.startActivity(intent);
                } else {
                    Toast.makeText(level, level.getResources().getString(R.string.level_locked), 1).show();
                }
                break;
            }
            case 2: {
                // Code 2 closes the level picker instead of opening a level.
                level.finish();
                break;
            }
            case 3: {
                // Level1 is the one entry with no dareMode check, so it opens whatever dareMode
                // holds.
                Intent intent = new Intent(level, PlayLevels.class);
                intent.putExtra("Levels", "Level1");
                level.startActivity(intent);
                break;
            }
            case 4: {
                if (level.dareMode >= 1) {
                    Intent intent = new Intent(level, PlayLevels.class);
                    intent.putExtra("Levels", "Level2");
                    level.startActivity(intent);
                } else {
                    Toast.makeText(level, level.getResources().getString(R.string.level_locked), 1).show();
                }
                break;
            }
            case 5: {
                if (level.dareMode >= 2) {
                    Intent intent = new Intent(level, PlayLevels.class);
                    intent.putExtra("Levels", "Level3");
                    level.startActivity(intent);
                } else {
                    Toast.makeText(level, level.getResources().getString(R.string.level_locked), 1).show();
                }
                break;
            }
            case 6: {
                if (level.dareMode >= 3) {
                    Intent intent = new Intent(level, PlayLevels.class);
                    intent.putExtra("Levels", "Level4");
                    level.startActivity(intent);
                } else {
                    Toast.makeText(level, level.getResources().getString(R.string.level_locked), 1).show();
                }
                break;
            }
            case 7: {
                if (level.dareMode >= 4) {
                    Intent intent = new Intent(level, PlayLevels.class);
                    intent.putExtra("Levels", "Level5");
                    level.startActivity(intent);
                } else {
                    Toast.makeText(level, level.getResources().getString(R.string.level_locked), 1).show();
                }
                break;
            }
            case 8: {
                if (level.dareMode >= 5) {
                    Intent intent = new Intent(level, PlayLevels.class);
                    intent.putExtra("Levels", "Level6");
                    level.startActivity(intent);
                } else {
                    Toast.makeText(level, level.getResources().getString(R.string.level_locked), 1).show();
                }
                break;
            }
            case 9: {
                if (level.dareMode >= 6) {
                    Intent intent = new Intent(level, PlayLevels.class);
                    intent.putExtra("Levels", "Level7");
                    level.startActivity(intent);
                } else {
                    Toast.makeText(level, level.getResources().getString(R.string.level_locked), 1).show();
                }
                break;
            }
            default: {
                // Default also catches any code above 9 or below 0, and each of these opens Level8
                // once dareMode reaches 7. With dareMode 7 this branch opens Level8, while code 0
                // (Level9) still shows the toast.
                if (level.dareMode >= 7) {
                    Intent intent = new Intent(level, PlayLevels.class);
                    intent.putExtra("Levels", "Level8");
                    level.startActivity(intent);
                } else {
                    Toast.makeText(level, level.getResources().getString(R.string.level_locked), 1).show();
                }
                break;
            }
        }
    }
}
