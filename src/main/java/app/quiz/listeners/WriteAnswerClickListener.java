/*
 * Forwards a tap on one of the GuessTheBrandCountryWrite buttons to that screen. The fixed caseId
 * is turned into onLetterClick with a letter number, onActionClick with an action number, or the
 * free-hints dialog. Each letter number from 1 to 30 appears in exactly one branch, and so does
 * each action number from 1 to 21, with action 7 belonging to the default branch. The mapping is
 * not the identity, so a caseId must be matched to the number its branch sends, not to its own
 * value.
 */
package app.quiz.listeners;

import android.view.View;

import com.soldemex.car.brand.logo.quiz.GuessTheBrandCountryWrite;

// Button handler of GuessTheBrandCountryWrite; caseId picks the button.
public final class WriteAnswerClickListener implements View.OnClickListener {

    /**
     * Every call passes this reference to the screen's static methods, so it must be the screen
     * whose buttons carry this listener.
     */
    public final GuessTheBrandCountryWrite owner;
    public final int caseId;

    public WriteAnswerClickListener(GuessTheBrandCountryWrite outer, int id) {
        this.owner = outer;
        this.caseId = id;
    }

    @Override
    public void onClick(View v) {
        // Cases 0 to 9 send letters 10 to 19 (caseId plus 10), case 10 sends 1, and cases 11 to 20
        // send 20 to 29 (caseId plus 9). Case 21 sends 2 and case 22 sends 30.
        switch (caseId) {
            case 0:  GuessTheBrandCountryWrite.onLetterClick(owner, 10); break;
            case 1:  GuessTheBrandCountryWrite.onLetterClick(owner, 11); break;
            case 2:  GuessTheBrandCountryWrite.onLetterClick(owner, 12); break;
            case 3:  GuessTheBrandCountryWrite.onLetterClick(owner, 13); break;
            case 4:  GuessTheBrandCountryWrite.onLetterClick(owner, 14); break;
            case 5:  GuessTheBrandCountryWrite.onLetterClick(owner, 15); break;
            case 6:  GuessTheBrandCountryWrite.onLetterClick(owner, 16); break;
            case 7:  GuessTheBrandCountryWrite.onLetterClick(owner, 17); break;
            case 8:  GuessTheBrandCountryWrite.onLetterClick(owner, 18); break;
            case 9:  GuessTheBrandCountryWrite.onLetterClick(owner, 19); break;
            case 10: GuessTheBrandCountryWrite.onLetterClick(owner, 1); break;
            case 11: GuessTheBrandCountryWrite.onLetterClick(owner, 20); break;
            case 12: GuessTheBrandCountryWrite.onLetterClick(owner, 21); break;
            case 13: GuessTheBrandCountryWrite.onLetterClick(owner, 22); break;
            case 14: GuessTheBrandCountryWrite.onLetterClick(owner, 23); break;
            case 15: GuessTheBrandCountryWrite.onLetterClick(owner, 24); break;
            case 16: GuessTheBrandCountryWrite.onLetterClick(owner, 25); break;
            case 17: GuessTheBrandCountryWrite.onLetterClick(owner, 26); break;
            case 18: GuessTheBrandCountryWrite.onLetterClick(owner, 27); break;
            case 19: GuessTheBrandCountryWrite.onLetterClick(owner, 28); break;
            case 20: GuessTheBrandCountryWrite.onLetterClick(owner, 29); break;
            case 21: GuessTheBrandCountryWrite.onLetterClick(owner, 2); break;
            case 22: GuessTheBrandCountryWrite.onLetterClick(owner, 30); break;

            // Cases 23 to 28 send actions 1 to 6, each caseId minus 22; for example, case 25 sends
            // 3.
            case 23: GuessTheBrandCountryWrite.onActionClick(owner, 1); break;
            case 24: GuessTheBrandCountryWrite.onActionClick(owner, 2); break;
            case 25: GuessTheBrandCountryWrite.onActionClick(owner, 3); break;
            case 26: GuessTheBrandCountryWrite.onActionClick(owner, 4); break;
            case 27: GuessTheBrandCountryWrite.onActionClick(owner, 5); break;
            case 28: GuessTheBrandCountryWrite.onActionClick(owner, 6); break;

            // Cases 30 to 50 send the other letters and slots, in the order the screen wires them;
            // case 51 is the hints count.
            case 30: GuessTheBrandCountryWrite.onActionClick(owner, 8); break;
            case 31: GuessTheBrandCountryWrite.onActionClick(owner, 9); break;
            // Letter 3 sits between action cases, so neither the letter numbers nor the action
            // numbers follow caseId order.
            case 32: GuessTheBrandCountryWrite.onLetterClick(owner, 3); break;
            // Cases 33 to 42 send actions 10 to 19 (caseId minus 23), and cases 44 and 45 then
            // send 20 and 21.
            case 33: GuessTheBrandCountryWrite.onActionClick(owner, 10); break;
            case 34: GuessTheBrandCountryWrite.onActionClick(owner, 11); break;
            case 35: GuessTheBrandCountryWrite.onActionClick(owner, 12); break;
            case 36: GuessTheBrandCountryWrite.onActionClick(owner, 13); break;
            case 37: GuessTheBrandCountryWrite.onActionClick(owner, 14); break;
            case 38: GuessTheBrandCountryWrite.onActionClick(owner, 15); break;
            case 39: GuessTheBrandCountryWrite.onActionClick(owner, 16); break;
            case 40: GuessTheBrandCountryWrite.onActionClick(owner, 17); break;
            case 41: GuessTheBrandCountryWrite.onActionClick(owner, 18); break;
            case 42: GuessTheBrandCountryWrite.onActionClick(owner, 19); break;
            case 43: GuessTheBrandCountryWrite.onLetterClick(owner, 4); break;
            case 44: GuessTheBrandCountryWrite.onActionClick(owner, 20); break;
            case 45: GuessTheBrandCountryWrite.onActionClick(owner, 21); break;
            // Cases 46 to 50 send letters 5 to 9, each caseId minus 41; for example, case 48 sends
            // 7.
            case 46: GuessTheBrandCountryWrite.onLetterClick(owner, 5); break;
            case 47: GuessTheBrandCountryWrite.onLetterClick(owner, 6); break;
            case 48: GuessTheBrandCountryWrite.onLetterClick(owner, 7); break;
            case 49: GuessTheBrandCountryWrite.onLetterClick(owner, 8); break;
            case 50: GuessTheBrandCountryWrite.onLetterClick(owner, 9); break;
            // The only branch that opens a dialog instead of sending a number to the screen.
            case 51: GuessTheBrandCountryWrite.showFreeHintsDialog(owner); break;
            // Any other caseId, including 29, negatives and values above 51, sends action 7.
            default: GuessTheBrandCountryWrite.onActionClick(owner, 7); break;
        }
    }
}
