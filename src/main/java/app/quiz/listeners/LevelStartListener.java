/*
 * Handles the level buttons on the written-answer level menu, with each listener built for one
 * fixed action code. Each level action sends "LevelNWrite" under the "Levels" extra to
 * PlayLevelsWrite. Level N opens only when screen.completedLevels is at least N minus 1, and
 * otherwise a long toast reports the level as locked. Level 1 has no check, and action 2 closes
 * the menu. The codes do not follow level order: 3 opens level 1, 4 to 9 open levels 2 to 7, the
 * default opens level 8, and 0 and 1 open levels 9 and 10.
 */
package app.quiz.listeners;

import com.soldemex.car.brand.logo.quiz.R;
import com.soldemex.car.brand.logo.quiz.ChooseLevelWrite;
import com.soldemex.car.brand.logo.quiz.PlayLevelsWrite;

public final class LevelStartListener implements android.view.View.OnClickListener {

    /**
     * Picks the level or the close action. Any value not listed in the switch opens level 8.
     */
    public final int action;
    /**
     * Serves as the Context for intents and toasts and supplies completedLevels, which this
     * listener reads but never changes.
     */
    public final ChooseLevelWrite screen;

    public LevelStartListener(final ChooseLevelWrite screen, final int action) {
        this.action = action;
        this.screen = screen;
    }

    @Override
    public final void onClick(final android.view.View v) {
        switch (action) {
            case 0 -> {
                // Level 9 needs eight levels completed. With completedLevels at 8, the level
                // starts. With 7, the locked toast is shown instead.
                if (this.screen.completedLevels >= 8) {
                    final android.content.Intent intent = new android.content.Intent(this.screen,
                            PlayLevelsWrite.class);
                    // The level string is passed under the key "Levels", and PlayLevelsWrite must
                    // use the same key to read it.
                    intent.putExtra("Levels", "Level9Write");
                    this.screen.startActivity(intent);
                } else {
                    // A duration of 1 equals Toast.LENGTH_LONG. The same locked message is used
                    // for every level.
                    android.widget.Toast.makeText(this.screen,
                            this.screen.getResources().getString(R.string.level_locked_write), 1).show();
                }
                return;
            }
            case 1 -> {
                // Level 10 needs nine levels completed.
                if (this.screen.completedLevels >= 9) {
                    final android.content.Intent intent = new android.content.Intent(this.screen,
                            PlayLevelsWrite.class);
                    intent.putExtra("Levels", "Level10Write");
                    this.screen.startActivity(intent);
                } else {
                    android.widget.Toast.makeText(this.screen,
                            this.screen.getResources().getString(R.string.level_locked_write), 1).show();
                }
                return;
            }
            case 2 -> {
                // Closes the level menu. This is the only branch that does not start an activity
                // or show a toast.
                this.screen.finish();
                return;
            }
            case 3 -> {
                // Level 1 is always open, with no completedLevels check.
                final android.content.Intent intent = new android.content.Intent(this.screen,
                        PlayLevelsWrite.class);
                intent.putExtra("Levels", "Level1Write");
                this.screen.startActivity(intent);
                return;
            }
            case 4 -> {
                // Level 2 needs at least one completed level.
                if (this.screen.completedLevels >= 1) {
                    final android.content.Intent intent = new android.content.Intent(this.screen,
                            PlayLevelsWrite.class);
                    intent.putExtra("Levels", "Level2Write");
                    this.screen.startActivity(intent);
                } else {
                    android.widget.Toast.makeText(this.screen,
                            this.screen.getResources().getString(R.string.level_locked_write), 1).show();
                }
                return;
            }
            case 5 -> {
                // From here on, the required count is one less than the level number. Level 3
                // needs 2, level 4 needs 3, and so on.
                if (this.screen.completedLevels >= 2) {
                    final android.content.Intent intent = new android.content.Intent(this.screen,
                            PlayLevelsWrite.class);
                    intent.putExtra("Levels", "Level3Write");
                    this.screen.startActivity(intent);
                } else {
                    android.widget.Toast.makeText(this.screen,
                            this.screen.getResources().getString(R.string.level_locked_write), 1).show();
                }
                return;
            }
            case 6 -> {
                if (this.screen.completedLevels >= 3) {
                    final android.content.Intent intent = new android.content.Intent(this.screen,
                            PlayLevelsWrite.class);
                    intent.putExtra("Levels", "Level4Write");
                    this.screen.startActivity(intent);
                } else {
                    android.widget.Toast.makeText(this.screen,
                            this.screen.getResources().getString(R.string.level_locked_write), 1).show();
                }
                return;
            }
            case 7 -> {
                if (this.screen.completedLevels >= 4) {
                    final android.content.Intent intent = new android.content.Intent(this.screen,
                            PlayLevelsWrite.class);
                    intent.putExtra("Levels", "Level5Write");
                    this.screen.startActivity(intent);
                } else {
                    android.widget.Toast.makeText(this.screen,
                            this.screen.getResources().getString(R.string.level_locked_write), 1).show();
                }
                return;
            }
            case 8 -> {
                if (this.screen.completedLevels >= 5) {
                    final android.content.Intent intent = new android.content.Intent(this.screen,
                            PlayLevelsWrite.class);
                    intent.putExtra("Levels", "Level6Write");
                    this.screen.startActivity(intent);
                } else {
                    android.widget.Toast.makeText(this.screen,
                            this.screen.getResources().getString(R.string.level_locked_write), 1).show();
                }
                return;
            }
            case 9 -> {
                if (this.screen.completedLevels >= 6) {
                    final android.content.Intent intent = new android.content.Intent(this.screen,
                            PlayLevelsWrite.class);
                    intent.putExtra("Levels", "Level7Write");
                    this.screen.startActivity(intent);
                } else {
                    android.widget.Toast.makeText(this.screen,
                            this.screen.getResources().getString(R.string.level_locked_write), 1).show();
                }
                return;
            }
            // Opens level 8 and needs seven levels completed. This branch also catches any action
            // code other than 0 to 9.
            default -> {
                if (this.screen.completedLevels >= 7) {
                    final android.content.Intent intent = new android.content.Intent(this.screen,
                            PlayLevelsWrite.class);
                    intent.putExtra("Levels", "Level8Write");
                    this.screen.startActivity(intent);
                } else {
                    android.widget.Toast.makeText(this.screen,
                            this.screen.getResources().getString(R.string.level_locked_write), 1).show();
                }
            }
        }
    }
}
