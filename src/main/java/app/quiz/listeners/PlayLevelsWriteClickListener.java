/*
 * Forwards taps on the PlayLevelsWrite answer keys to the activity. Each instance holds one action
 * index fixed at creation, and onClick turns it into a code for PlayLevelsWrite.onKeyClick or
 * onLetterClick. The mapping is not in order: actions 0-9 send key codes 10-19, action 10 sends 1,
 * actions 11-20 send 20-29, action 21 sends 2 and action 22 sends 30. Actions 23-28 send letter
 * codes 1-6, and every other action sends letter code 7. Key codes 3-9 and letter codes 8-21 come
 * from PlayLevelsWriteMenuClickListener, so the two classes together span key codes 1-30 and
 * letter codes 1-21.
 */
package app.quiz.listeners;

import android.view.View;

import com.soldemex.car.brand.logo.quiz.PlayLevelsWrite;

public final class PlayLevelsWriteClickListener implements View.OnClickListener {
    public final int action;
    public final PlayLevelsWrite owner;

    public PlayLevelsWriteClickListener(PlayLevelsWrite playLevelsWrite, int action) {
        this.action = action;
        this.owner = playLevelsWrite;
    }

    public final void onClick(View view) {
        // Example: action 9 sends key code 19, action 10 sends 1 and action 11 sends 20, so the
        // code cannot be computed from the index by a single offset.
        switch (this.action) {
            case 0:
                PlayLevelsWrite.onKeyClick(owner, 10);
                return;
            case 1:
                PlayLevelsWrite.onKeyClick(owner,11);
                return;
            case 2:
                PlayLevelsWrite.onKeyClick(owner,12);
                return;
            case 3:
                PlayLevelsWrite.onKeyClick(owner,13);
                return;
            case 4:
                PlayLevelsWrite.onKeyClick(owner,14);
                return;
            case 5:
                PlayLevelsWrite.onKeyClick(owner,15);
                return;
            case 6:
                PlayLevelsWrite.onKeyClick(owner,16);
                return;
            case 7:
                PlayLevelsWrite.onKeyClick(owner,17);
                return;
            case 8:
                PlayLevelsWrite.onKeyClick(owner,18);
                return;
            case 9:
                PlayLevelsWrite.onKeyClick(owner,19);
                return;
            // This breaks the action-plus-10 pattern of actions 0-9. Codes 20-29 resume at action
            // 11.
            case 10:
                PlayLevelsWrite.onKeyClick(owner,1);
                return;
            case 11:
                PlayLevelsWrite.onKeyClick(owner,20);
                return;
            case 12:
                PlayLevelsWrite.onKeyClick(owner,21);
                return;
            case 13:
                PlayLevelsWrite.onKeyClick(owner,22);
                return;
            case 14:
                PlayLevelsWrite.onKeyClick(owner,23);
                return;
            case 15:
                PlayLevelsWrite.onKeyClick(owner,24);
                return;
            case 16:
                PlayLevelsWrite.onKeyClick(owner,25);
                return;
            case 17:
                PlayLevelsWrite.onKeyClick(owner,26);
                return;
            case 18:
                PlayLevelsWrite.onKeyClick(owner,27);
                return;
            case 19:
                PlayLevelsWrite.onKeyClick(owner,28);
                return;
            case 20:
                PlayLevelsWrite.onKeyClick(owner,29);
                return;
            // Key code 2 falls between 29 and 30 in action order.
            case 21:
                PlayLevelsWrite.onKeyClick(owner,2);
                return;
            case 22:
                PlayLevelsWrite.onKeyClick(owner,30);
                return;
            // From here on the codes go to onLetterClick instead of onKeyClick, starting again at
            // 1.
            case 23:
                PlayLevelsWrite.onLetterClick(owner,1);
                return;
            case 24:
                PlayLevelsWrite.onLetterClick(owner,2);
                return;
            case 25:
                PlayLevelsWrite.onLetterClick(owner,3);
                return;
            case 26:
                PlayLevelsWrite.onLetterClick(owner,4);
                return;
            case 27:
                PlayLevelsWrite.onLetterClick(owner,5);
                return;
            case 28:
                PlayLevelsWrite.onLetterClick(owner,6);
                return;
            // This covers index 29 and above, and negatives, so an out-of-range index still
            // reaches onLetterClick as letter 7.
            default:
                PlayLevelsWrite.onLetterClick(owner,7);
                return;
        }
    }
}
