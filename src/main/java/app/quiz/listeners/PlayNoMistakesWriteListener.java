/*
 * Maps taps on the PlayNoMistakesWrite screen to one of two static callbacks on that activity,
 * passing the activity and a number chosen by the listener's action code. Together with
 * PlayNoMistakesWriteMenuListener it covers every option number from 1 to 30 and every group
 * number from 1 to 21, each exactly once, so the two switches have to be checked together when any
 * code changes.
 */
package app.quiz.listeners;

import android.view.View;

import com.soldemex.car.brand.logo.quiz.PlayNoMistakesWrite;

public final class PlayNoMistakesWriteListener implements View.OnClickListener {
    public final PlayNoMistakesWrite write;
    /**
     * Fixed per button: codes 0 to 22 choose an option and codes from 23 upward choose a group.
     */
    public final int action;
    public PlayNoMistakesWriteListener(PlayNoMistakesWrite holder, int action) {
        this.action = action;
        write = holder;
    }
    @Override
    public final void onClick(View v) {
        // Codes 0 to 9 add 10, so code 5 gives option 15, and codes 11 to 20 add 9, so code 15
        // gives option 24. Codes 10, 21 and 22 break the pattern with options 1, 2 and 30.
        switch (action) {
            case 0: {
                PlayNoMistakesWrite.onOptionChosen(write, 10);
                break;
            }
            case 1: {
                PlayNoMistakesWrite.onOptionChosen(write, 11);
                break;
            }
            case 2: {
                PlayNoMistakesWrite.onOptionChosen(write, 12);
                break;
            }
            case 3: {
                PlayNoMistakesWrite.onOptionChosen(write, 13);
                break;
            }
            case 4: {
                PlayNoMistakesWrite.onOptionChosen(write, 14);
                break;
            }
            case 5: {
                PlayNoMistakesWrite.onOptionChosen(write, 15);
                break;
            }
            case 6: {
                PlayNoMistakesWrite.onOptionChosen(write, 16);
                break;
            }
            case 7: {
                PlayNoMistakesWrite.onOptionChosen(write, 17);
                break;
            }
            case 8: {
                PlayNoMistakesWrite.onOptionChosen(write, 18);
                break;
            }
            case 9: {
                PlayNoMistakesWrite.onOptionChosen(write, 19);
                break;
            }
            case 10: {
                // Option 1 sits here between options 19 and 20; options 3 to 9 come from
                // PlayNoMistakesWriteMenuListener instead.
                PlayNoMistakesWrite.onOptionChosen(write, 1);
                break;
            }
            case 11: {
                PlayNoMistakesWrite.onOptionChosen(write, 20);
                break;
            }
            case 12: {
                PlayNoMistakesWrite.onOptionChosen(write, 21);
                break;
            }
            case 13: {
                PlayNoMistakesWrite.onOptionChosen(write, 22);
                break;
            }
            case 14: {
                PlayNoMistakesWrite.onOptionChosen(write, 23);
                break;
            }
            case 15: {
                PlayNoMistakesWrite.onOptionChosen(write, 24);
                break;
            }
            case 16: {
                PlayNoMistakesWrite.onOptionChosen(write, 25);
                break;
            }
            case 17: {
                PlayNoMistakesWrite.onOptionChosen(write, 26);
                break;
            }
            case 18: {
                PlayNoMistakesWrite.onOptionChosen(write, 27);
                break;
            }
            case 19: {
                PlayNoMistakesWrite.onOptionChosen(write, 28);
                break;
            }
            case 20: {
                PlayNoMistakesWrite.onOptionChosen(write, 29);
                break;
            }
            case 21: {
                PlayNoMistakesWrite.onOptionChosen(write, 2);
                break;
            }
            case 22: {
                PlayNoMistakesWrite.onOptionChosen(write, 30);
                break;
            }
            case 23: {
                // Group numbers are the code minus 22, so code 25 gives group 3.
                PlayNoMistakesWrite.onGroupChosen(write, 1);
                break;
            }
            case 24: {
                PlayNoMistakesWrite.onGroupChosen(write, 2);
                break;
            }
            case 25: {
                PlayNoMistakesWrite.onGroupChosen(write, 3);
                break;
            }
            case 26: {
                PlayNoMistakesWrite.onGroupChosen(write, 4);
                break;
            }
            case 27: {
                PlayNoMistakesWrite.onGroupChosen(write, 5);
                break;
            }
            case 28: {
                PlayNoMistakesWrite.onGroupChosen(write, 6);
                break;
            }
            default: {
                // Code 29, any higher code and any negative code land here and pick group 7.
                PlayNoMistakesWrite.onGroupChosen(write, 7);
                break;
            }
        }
    }
}
