/*
 * Handles the buttons of hint dialogs shared by many quiz screens, choosing its behaviour from the
 * action code fixed at construction. Most codes come in pairs for one screen. The lower code
 * spends 2 hints and, on a per-screen press counter, hides one answer button on the first and
 * second presses and submits the screen's correct index from the third press on. The higher code
 * spends 5 hints and submits the correct index at once. Every spending path lowers the screen's
 * hints, raises hintsUsed, refreshes the label through HintTextFormatter and stores the new
 * balance under the "hints" key before it touches the buttons. Code 2 instead plays a rewarded
 * video.
 */
package app.quiz.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import app.quiz.util.HintTextFormatter;
import com.soldemex.car.brand.logo.quiz.R;
import com.soldemex.car.brand.logo.quiz.GetHints;

/**
 * One class serves every screen, so the meaning of a press comes only from the pair (owner,
 * action). The owner's runtime type must match the cast used in the branch that action selects.
 */
public final class ActionClickListener implements DialogInterface.OnClickListener {
	/**
	 * Selects the switch branch in onClick. Codes 0 to 28 each have a case, and any other value
	 * falls to the default branch. Being final, it cannot change after construction, so one
	 * listener instance always performs the same operation.
	 */
	public final int action;
	/**
	 * The object the chosen branch casts and reaches through to find the screen's state. Its
	 * expected type differs per action: for example FreePlayWrapper for 0 and 1, GetHints for 2,
	 * and QuestionsWrapper for any code without its own case.
	 */
	public final Object owner;

	/**
	 * Nothing is checked here. A mismatch between owner and action shows up only when the button
	 * is pressed, as a ClassCastException thrown by the branch's cast.
	 */
	public ActionClickListener(Object owner, int action) {
		this.action = action;
		this.owner = owner;
	}

	// Spends 2 hints: the first two uses hide a wrong option each, later uses pick the correct one.
	private final void deductTwoAndHide(DialogInterface dialog, int which) {
				// Used for codes 27 and 28, whose owner must be a
				// PlayNoMistakesOptionClickListener. All screen state is reached through its
				// parent.activity chain.
				PlayNoMistakesOptionClickListener outer = (PlayNoMistakesOptionClickListener) owner;
				// The cost is taken before the counter is read, so every press pays 2, including
				// the third and later presses that only submit the answer. This method does not
				// compare hints with the cost first.
				outer.parent.activity.hints -= 2;
				// hintsUsed is a running total that grows by exactly what was subtracted. After
				// any sequence of calls, hints plus hintsUsed keeps the same sum as it had before
				// the first call.
				outer.parent.activity.hintsUsed += 2;
				// Called after the subtraction, so the formatter receives the already reduced
				// count together with this screen's label view. The new StringBuilder is not kept
				// afterwards.
				HintTextFormatter.format(new StringBuilder(), outer.parent.activity.hints, "", outer.parent.activity.hintsLabel);
				// SharedPreferences.apply updates the in-memory preferences at once and writes to
				// disk in the background. A later read of "hints" therefore sees the new balance
				// even if the write has not finished.
				outer.parent.activity.prefs.edit().putInt("hints", outer.parent.activity.hints).apply();
				// The counter is raised before it is compared, so the branches test the press
				// number. If tapCount is 0 when the dialog opens, the first press makes it 1 and
				// hides the button indexed by firstSlot. The second makes it 2 and hides
				// secondSlot's button. A third makes it 3 and submits correctIndex.
				outer.parent.activity.tapCount++;
				if (outer.parent.activity.tapCount == 1) {
					// firstSlot is read as a button index in 0..3, mapping 0 to option0Button
					// through 3 to option3Button. A value outside that range hides nothing, but
					// the 2 hints are still spent.
					int disabledIndex = outer.parent.activity.firstSlot;
					if (disabledIndex == 0) outer.parent.activity.option0Button.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 1) outer.parent.activity.option1Button.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 2) outer.parent.activity.option2Button.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 3) outer.parent.activity.option3Button.setVisibility(android.view.View.INVISIBLE);
				} else if (outer.parent.activity.tapCount == 2) {
					// Same mapping, applied to secondSlot on the second press.
					int disabledIndex = outer.parent.activity.secondSlot;
					if (disabledIndex == 0) outer.parent.activity.option0Button.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 1) outer.parent.activity.option1Button.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 2) outer.parent.activity.option2Button.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 3) outer.parent.activity.option3Button.setVisibility(android.view.View.INVISIBLE);
				} else {
					// Reached whenever the counter is 3 or more. Each further press costs 2 more
					// hints and calls onAnswerChosen with correctIndex again.
					outer.parent.activity.onAnswerChosen(outer.parent.activity.correctIndex);
				}
	}

	// Spends 5 hints and picks the correct option right away.
	private final void deductFiveAndReveal(DialogInterface dialog, int which) {
				// Same owner type and access chain as the 2-hint helper above.
				PlayNoMistakesOptionClickListener outer = (PlayNoMistakesOptionClickListener) owner;
				// This path does not touch tapCount. If two buttons were already hidden by earlier
				// 2-hint presses, the counter keeps its value and the cost here is still 5.
				outer.parent.activity.hints -= 5;
				outer.parent.activity.hintsUsed += 5;
				HintTextFormatter.format(new StringBuilder(), outer.parent.activity.hints, "", outer.parent.activity.hintsLabel);
				outer.parent.activity.prefs.edit().putInt("hints", outer.parent.activity.hints).apply();
				// The answer is submitted only after the balance has been stored, so the saved
				// value already includes this spend whatever onAnswerChosen does next.
				outer.parent.activity.onAnswerChosen(outer.parent.activity.correctIndex);
	}


    /**
     * Neither dialog nor which influences the branch taken. Every button this listener is attached
     * to performs the same action, and this method never dismisses the dialog itself.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
		// Codes pair up per screen: 0/1, 3/4, 5/6, 7/8, up to 25/26 and 27/28, where the first
		// spends 2 and the second spends 5. Code 2 is the single video case, and the default
		// repeats the 2-hint pattern for QuestionsWrapper.
		switch (action) {
			// Free-play screen: owner must be a FreePlayWrapper, and all state lives on
			// holder.target.
			case 0: {
				FreePlayWrapper outer = (FreePlayWrapper) owner;
				// Every 2-hint branch below begins with the same four steps in the same order:
				// subtract, add to hintsUsed, refresh the label, persist under "hints".
				outer.holder.target.hints -= 2;
				outer.holder.target.hintsUsed += 2;
				HintTextFormatter.format(new StringBuilder(), outer.holder.target.hints,
						"", outer.holder.target.hintsLabel);
				outer.holder.target.prefs.edit().putInt("hints", outer.holder.target.hints).apply();
				// With tapCount at 0 beforehand, presses one and two hide the buttons indexed by
				// firstSlot and secondSlot. From the third press on, the code goes to the answer
				// branch.
				outer.holder.target.tapCount++;
				if (outer.holder.target.tapCount == 1) {
					int disabledIndex = outer.holder.target.firstSlot;
					if (disabledIndex == 0) outer.holder.target.option0Button.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 1) outer.holder.target.option1Button.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 2) outer.holder.target.option2Button.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 3) outer.holder.target.option3Button.setVisibility(android.view.View.INVISIBLE);
				} else if (outer.holder.target.tapCount == 2) {
					int disabledIndex = outer.holder.target.secondSlot;
					if (disabledIndex == 0) outer.holder.target.option0Button.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 1) outer.holder.target.option1Button.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 2) outer.holder.target.option2Button.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 3) outer.holder.target.option3Button.setVisibility(android.view.View.INVISIBLE);
				} else {
					// Press three or later on this screen submits holder.target.correctIndex
					// through onAnswerChosen.
					outer.holder.target.onAnswerChosen(outer.holder.target.correctIndex);
				}
				break;
			}
			// 5-hint counterpart of case 0. It submits correctIndex directly and leaves tapCount
			// as it is.
			case 1: {
				FreePlayWrapper outer = (FreePlayWrapper) owner;
				outer.holder.target.hints -= 5;
				outer.holder.target.hintsUsed += 5;
				HintTextFormatter.format(new StringBuilder(), outer.holder.target.hints,
						"", outer.holder.target.hintsLabel);
				outer.holder.target.prefs.edit().putInt("hints", outer.holder.target.hints).apply();
				outer.holder.target.onAnswerChosen(outer.holder.target.correctIndex);
				break;
			}
			// Spends nothing: owner must be the GetHints activity, and this branch only tries to
			// start its rewarded video.
			case 2: {
				// Both a missing ad object and an ad that is not ready produce the same short
				// toast, so the user sees one message for either case.
				if (((GetHints) owner).rewardedAd != null) {
					if (((GetHints) owner).rewardedAd.isReady()) {
						((GetHints) owner).rewardedAd.showAd();
					} else {
						// The GetHints activity serves as the Context for both the toast and the
						// string resource lookup.
						Toast.makeText(((GetHints) owner), ((GetHints) owner).getResources().getString(R.string.video_not_ready), Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(((GetHints) owner), ((GetHints) owner).getResources().getString(R.string.video_not_ready), Toast.LENGTH_SHORT).show();
				}
				break;
			}
			// Screen reached through GuessBrandClickListener.owner.country. The counter and slot
			// fields have the same names as on the free-play screen.
			case 3: {
				GuessBrandClickListener outer = (GuessBrandClickListener) owner;
				outer.owner.country.hints -= 2;
				outer.owner.country.hintsUsed += 2;
				HintTextFormatter.format(new StringBuilder(), outer.owner.country.hints, "", outer.owner.country.hintsLabel);
				outer.owner.country.prefs.edit().putInt("hints", outer.owner.country.hints).apply();
				// Same three-stage progression: the first press hides firstSlot, the second hides
				// secondSlot, and the third or later submits correctIndex.
				outer.owner.country.tapCount++;
				if (outer.owner.country.tapCount == 1) {
					int disabledIndex = outer.owner.country.firstSlot;
					if (disabledIndex == 0) outer.owner.country.option0Button.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 1) outer.owner.country.option1Button.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 2) outer.owner.country.option2Button.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 3) outer.owner.country.option3Button.setVisibility(android.view.View.INVISIBLE);
				} else if (outer.owner.country.tapCount == 2) {
					int disabledIndex = outer.owner.country.secondSlot;
					if (disabledIndex == 0) outer.owner.country.option0Button.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 1) outer.owner.country.option1Button.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 2) outer.owner.country.option2Button.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 3) outer.owner.country.option3Button.setVisibility(android.view.View.INVISIBLE);
				} else {
					outer.owner.country.onAnswerChosen(outer.owner.country.correctIndex);
				}
				break;
			}
			// 5-hint variant for the country screen. The counter is untouched.
			case 4: {
				GuessBrandClickListener outer = (GuessBrandClickListener) owner;
				outer.owner.country.hints -= 5;
				outer.owner.country.hintsUsed += 5;
				HintTextFormatter.format(new StringBuilder(), outer.owner.country.hints, "", outer.owner.country.hintsLabel);
				outer.owner.country.prefs.edit().putInt("hints", outer.owner.country.hints).apply();
				outer.owner.country.onAnswerChosen(outer.owner.country.correctIndex);
				break;
			}
			// Circuits screen: owner must be a PlayF1CircuitsClickListener, reached through
			// holder.activity.
			case 5: {
				PlayF1CircuitsClickListener outer = (PlayF1CircuitsClickListener) owner;
				outer.holder.activity.hints -= 2;
				outer.holder.activity.hintsUsed += 2;
				HintTextFormatter.format(new StringBuilder(), outer.holder.activity.hints, "", outer.holder.activity.hintsLabel);
				outer.holder.activity.prefs.edit().putInt("hints", outer.holder.activity.hints).apply();
				outer.holder.activity.tapCount++;
				if (outer.holder.activity.tapCount == 1) {
					// On this screen the indices hidden on presses one and two are
					// optionIndexOfCandidate1 and optionIndexOfCandidate2, using the same 0..3 to
					// option0Button..option3Button mapping.
					int disabledIndex = outer.holder.activity.optionIndexOfCandidate1;
					if (disabledIndex == 0) outer.holder.activity.option0Button.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 1) outer.holder.activity.option1Button.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 2) outer.holder.activity.option2Button.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 3) outer.holder.activity.option3Button.setVisibility(android.view.View.INVISIBLE);
				} else if (outer.holder.activity.tapCount == 2) {
					int disabledIndex = outer.holder.activity.optionIndexOfCandidate2;
					if (disabledIndex == 0) outer.holder.activity.option0Button.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 1) outer.holder.activity.option1Button.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 2) outer.holder.activity.option2Button.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 3) outer.holder.activity.option3Button.setVisibility(android.view.View.INVISIBLE);
				} else {
					// This screen keeps its answer in correctOptionIndex rather than correctIndex.
					outer.holder.activity.onAnswerChosen(outer.holder.activity.correctOptionIndex);
				}
				break;
			}
			// 5-hint variant for the circuits screen, submitting correctOptionIndex directly.
			case 6: {
				PlayF1CircuitsClickListener outer = (PlayF1CircuitsClickListener) owner;
				outer.holder.activity.hints -= 5;
				outer.holder.activity.hintsUsed += 5;
				HintTextFormatter.format(new StringBuilder(), outer.holder.activity.hints, "", outer.holder.activity.hintsLabel);
				outer.holder.activity.prefs.edit().putInt("hints", outer.holder.activity.hints).apply();
				outer.holder.activity.onAnswerChosen(outer.holder.activity.correctOptionIndex);
				break;
			}
			// Numbers screen reached through HintsDialogListener.parent.numbers. Its buttons are
			// answer1..answer4 and its answer method is onNumberChosen.
			case 7: {
				HintsDialogListener outer = (HintsDialogListener) owner;
				outer.parent.numbers.hints -= 2;
				outer.parent.numbers.hintsUsed += 2;
				HintTextFormatter.format(new StringBuilder(), outer.parent.numbers.hints, "", outer.parent.numbers.hintsLabel);
				outer.parent.numbers.prefs.edit().putInt("hints", outer.parent.numbers.hints).apply();
				outer.parent.numbers.tapCount++;
				if (outer.parent.numbers.tapCount == 1) {
					// This screen hides secondAnswerIndex on the first press and thirdAnswerIndex
					// on the second. Index 0 maps to answer1, so the button names are one higher
					// than the index.
					int disabledIndex = outer.parent.numbers.secondAnswerIndex;
					if (disabledIndex == 0) outer.parent.numbers.answer1.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 1) outer.parent.numbers.answer2.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 2) outer.parent.numbers.answer3.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 3) outer.parent.numbers.answer4.setVisibility(android.view.View.INVISIBLE);
				} else if (outer.parent.numbers.tapCount == 2) {
					int disabledIndex = outer.parent.numbers.thirdAnswerIndex;
					if (disabledIndex == 0) outer.parent.numbers.answer1.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 1) outer.parent.numbers.answer2.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 2) outer.parent.numbers.answer3.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 3) outer.parent.numbers.answer4.setVisibility(android.view.View.INVISIBLE);
				} else {
					// From the third press on, correctIndex is passed to onNumberChosen.
					outer.parent.numbers.onNumberChosen(outer.parent.numbers.correctIndex);
				}
				break;
			}
			// 5-hint variant for the numbers screen.
			case 8: {
				HintsDialogListener outer = (HintsDialogListener) owner;
				outer.parent.numbers.hints -= 5;
				outer.parent.numbers.hintsUsed += 5;
				HintTextFormatter.format(new StringBuilder(), outer.parent.numbers.hints, "", outer.parent.numbers.hintsLabel);
				outer.parent.numbers.prefs.edit().putInt("hints", outer.parent.numbers.hints).apply();
				outer.parent.numbers.onNumberChosen(outer.parent.numbers.correctIndex);
				break;
			}
			// 24-hour screen: owner must be a Play24HoursDialogClickListener. The label field here
			// is hintsView.
			case 9: {
				Play24HoursDialogClickListener outer = (Play24HoursDialogClickListener) owner;
				outer.parent.activity.hints -= 2;
				outer.parent.activity.hintsUsed += 2;
				HintTextFormatter.format(new StringBuilder(), outer.parent.activity.hints, "", outer.parent.activity.hintsView);
				outer.parent.activity.prefs.edit().putInt("hints", outer.parent.activity.hints).apply();
				// The press counter on this screen is roundAttempts. Presses one and two hide
				// firstDecoySlot and secondDecoySlot on firstChoice..fourthChoice, with 0 mapping
				// to firstChoice.
				outer.parent.activity.roundAttempts++;
				if (outer.parent.activity.roundAttempts == 1) {
					int disabledIndex = outer.parent.activity.firstDecoySlot;
					if (disabledIndex == 0) outer.parent.activity.firstChoice.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 1) outer.parent.activity.secondChoice.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 2) outer.parent.activity.thirdChoice.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 3) outer.parent.activity.fourthChoice.setVisibility(android.view.View.INVISIBLE);
				} else if (outer.parent.activity.roundAttempts == 2) {
					int disabledIndex = outer.parent.activity.secondDecoySlot;
					if (disabledIndex == 0) outer.parent.activity.firstChoice.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 1) outer.parent.activity.secondChoice.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 2) outer.parent.activity.thirdChoice.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 3) outer.parent.activity.fourthChoice.setVisibility(android.view.View.INVISIBLE);
				} else {
					// The answer is submitted through checkAnswer using answerIndex.
					outer.parent.activity.checkAnswer(outer.parent.activity.answerIndex);
				}
				break;
			}
			// 5-hint variant, calling checkAnswer(answerIndex) at once.
			case 10: {
				Play24HoursDialogClickListener outer = (Play24HoursDialogClickListener) owner;
				outer.parent.activity.hints -= 5;
				outer.parent.activity.hintsUsed += 5;
				HintTextFormatter.format(new StringBuilder(), outer.parent.activity.hints, "", outer.parent.activity.hintsView);
				outer.parent.activity.prefs.edit().putInt("hints", outer.parent.activity.hints).apply();
				outer.parent.activity.checkAnswer(outer.parent.activity.answerIndex);
				break;
			}
			// Manufacturer screen through ManufacturerWrapper.owner.activity. Its counter is
			// attempts and its label is hintView.
			case 11: {
				ManufacturerWrapper outer = (ManufacturerWrapper) owner;
				outer.owner.activity.hints -= 2;
				outer.owner.activity.hintsUsed += 2;
				HintTextFormatter.format(new StringBuilder(), outer.owner.activity.hints, "", outer.owner.activity.hintView);
				outer.owner.activity.prefs.edit().putInt("hints", outer.owner.activity.hints).apply();
				outer.owner.activity.attempts++;
				if (outer.owner.activity.attempts == 1) {
					int disabledIndex = outer.owner.activity.optionPIndex;
					// Index 0 hides option1Button and 3 hides option4Button: the button names run
					// one above the stored index. optionPIndex is used on press one and
					// optionQIndex on press two.
					if (disabledIndex == 0) outer.owner.activity.option1Button.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 1) outer.owner.activity.option2Button.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 2) outer.owner.activity.option3Button.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 3) outer.owner.activity.option4Button.setVisibility(android.view.View.INVISIBLE);
				} else if (outer.owner.activity.attempts == 2) {
					int disabledIndex = outer.owner.activity.optionQIndex;
					if (disabledIndex == 0) outer.owner.activity.option1Button.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 1) outer.owner.activity.option2Button.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 2) outer.owner.activity.option3Button.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 3) outer.owner.activity.option4Button.setVisibility(android.view.View.INVISIBLE);
				} else {
					// Third and later presses submit correctIndex through onOptionChosen.
					outer.owner.activity.onOptionChosen(outer.owner.activity.correctIndex);
				}
				break;
			}
			// 5-hint variant for the manufacturer screen.
			case 12: {
				ManufacturerWrapper outer = (ManufacturerWrapper) owner;
				outer.owner.activity.hints -= 5;
				outer.owner.activity.hintsUsed += 5;
				HintTextFormatter.format(new StringBuilder(), outer.owner.activity.hints, "", outer.owner.activity.hintView);
				outer.owner.activity.prefs.edit().putInt("hints", outer.owner.activity.hints).apply();
				outer.owner.activity.onOptionChosen(outer.owner.activity.correctIndex);
				break;
			}
			// Nationality screen through Play24HoursHintListener.holder.nationality. It counts
			// presses in clickCount and hides wrongSlotA, then wrongSlotB.
			case 13: {
				Play24HoursHintListener outer = (Play24HoursHintListener) owner;
				outer.holder.nationality.hints -= 2;
				outer.holder.nationality.hintsUsed += 2;
				HintTextFormatter.format(new StringBuilder(), outer.holder.nationality.hints, "", outer.holder.nationality.hintsView);
				// On this screen the preferences object is named preferences, but the key "hints"
				// is the same as on every other branch.
				outer.holder.nationality.preferences.edit().putInt("hints", outer.holder.nationality.hints).apply();
				outer.holder.nationality.clickCount++;
				if (outer.holder.nationality.clickCount == 1) {
					int disabledIndex = outer.holder.nationality.wrongSlotA;
					// Index 0..3 maps to answerButton1..answerButton4.
					if (disabledIndex == 0) outer.holder.nationality.answerButton1.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 1) outer.holder.nationality.answerButton2.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 2) outer.holder.nationality.answerButton3.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 3) outer.holder.nationality.answerButton4.setVisibility(android.view.View.INVISIBLE);
				} else if (outer.holder.nationality.clickCount == 2) {
					int disabledIndex = outer.holder.nationality.wrongSlotB;
					if (disabledIndex == 0) outer.holder.nationality.answerButton1.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 1) outer.holder.nationality.answerButton2.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 2) outer.holder.nationality.answerButton3.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 3) outer.holder.nationality.answerButton4.setVisibility(android.view.View.INVISIBLE);
				} else {
					// From the third press on, correctIndex goes to onAnswerSelected.
					outer.holder.nationality.onAnswerSelected(outer.holder.nationality.correctIndex);
				}
				break;
			}
			// 5-hint variant for the nationality screen.
			case 14: {
				Play24HoursHintListener outer = (Play24HoursHintListener) owner;
				outer.holder.nationality.hints -= 5;
				outer.holder.nationality.hintsUsed += 5;
				HintTextFormatter.format(new StringBuilder(), outer.holder.nationality.hints, "", outer.holder.nationality.hintsView);
				outer.holder.nationality.preferences.edit().putInt("hints", outer.holder.nationality.hints).apply();
				outer.holder.nationality.onAnswerSelected(outer.holder.nationality.correctIndex);
				break;
			}
			// The press counter on this screen is removeHintCount. The first press hides
			// firstWrongButton and the second hides secondWrongButton.
			case 15: {
				// Owner must be a PlayCarImagePopupListener. The label is hintsTextView and the
				// preferences field is preferences.
				PlayCarImagePopupListener outer = (PlayCarImagePopupListener) owner;
				outer.holder.activity.hints -= 2;
				outer.holder.activity.hintsUsed += 2;
				HintTextFormatter.format(new StringBuilder(), outer.holder.activity.hints, "", outer.holder.activity.hintsTextView);
				outer.holder.activity.preferences.edit().putInt("hints", outer.holder.activity.hints).apply();
				outer.holder.activity.removeHintCount++;
				if (outer.holder.activity.removeHintCount == 1) {
					int disabledIndex = outer.holder.activity.firstWrongButton;
					// Index 0..3 maps to optionButton1..optionButton4.
					if (disabledIndex == 0) outer.holder.activity.optionButton1.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 1) outer.holder.activity.optionButton2.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 2) outer.holder.activity.optionButton3.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 3) outer.holder.activity.optionButton4.setVisibility(android.view.View.INVISIBLE);
				} else if (outer.holder.activity.removeHintCount == 2) {
					int disabledIndex = outer.holder.activity.secondWrongButton;
					if (disabledIndex == 0) outer.holder.activity.optionButton1.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 1) outer.holder.activity.optionButton2.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 2) outer.holder.activity.optionButton3.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 3) outer.holder.activity.optionButton4.setVisibility(android.view.View.INVISIBLE);
				} else {
					// The value submitted on the third and later presses is correctVar, passed to
					// onOptionChosen.
					outer.holder.activity.onOptionChosen(outer.holder.activity.correctVar);
				}
				break;
			}
			// 5-hint variant for the car-image screen, submitting correctVar.
			case 16: {
				PlayCarImagePopupListener outer = (PlayCarImagePopupListener) owner;
				outer.holder.activity.hints -= 5;
				outer.holder.activity.hintsUsed += 5;
				HintTextFormatter.format(new StringBuilder(), outer.holder.activity.hints, "", outer.holder.activity.hintsTextView);
				outer.holder.activity.preferences.edit().putInt("hints", outer.holder.activity.hints).apply();
				outer.holder.activity.onOptionChosen(outer.holder.activity.correctVar);
				break;
			}
			// Car-model screen through ModelClickListener.owner.playCarModel. It stores the
			// balance through sharedPreferences and counts presses in removeHintCount.
			case 17: {
				ModelClickListener outer = (ModelClickListener) owner;
				outer.owner.playCarModel.hints -= 2;
				outer.owner.playCarModel.hintsUsed += 2;
				HintTextFormatter.format(new StringBuilder(), outer.owner.playCarModel.hints, "", outer.owner.playCarModel.hintsView);
				outer.owner.playCarModel.sharedPreferences.edit().putInt("hints", outer.owner.playCarModel.hints).apply();
				outer.owner.playCarModel.removeHintCount++;
				if (outer.owner.playCarModel.removeHintCount == 1) {
					// Presses one and two hide decoyChoice1 and decoyChoice2, with 0..3 mapping to
					// optionA..optionD.
					int disabledIndex = outer.owner.playCarModel.decoyChoice1;
					if (disabledIndex == 0) outer.owner.playCarModel.optionA.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 1) outer.owner.playCarModel.optionB.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 2) outer.owner.playCarModel.optionC.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 3) outer.owner.playCarModel.optionD.setVisibility(android.view.View.INVISIBLE);
				} else if (outer.owner.playCarModel.removeHintCount == 2) {
					int disabledIndex = outer.owner.playCarModel.decoyChoice2;
					if (disabledIndex == 0) outer.owner.playCarModel.optionA.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 1) outer.owner.playCarModel.optionB.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 2) outer.owner.playCarModel.optionC.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 3) outer.owner.playCarModel.optionD.setVisibility(android.view.View.INVISIBLE);
				} else {
					// The answer path here is selectOption(correctChoice).
					outer.owner.playCarModel.selectOption(outer.owner.playCarModel.correctChoice);
				}
				break;
			}
			// 5-hint variant for the car-model screen.
			case 18: {
				ModelClickListener outer = (ModelClickListener) owner;
				outer.owner.playCarModel.hints -= 5;
				outer.owner.playCarModel.hintsUsed += 5;
				HintTextFormatter.format(new StringBuilder(), outer.owner.playCarModel.hints, "", outer.owner.playCarModel.hintsView);
				outer.owner.playCarModel.sharedPreferences.edit().putInt("hints", outer.owner.playCarModel.hints).apply();
				outer.owner.playCarModel.selectOption(outer.owner.playCarModel.correctChoice);
				break;
			}
			// Owner must be an F1NumbersWrapper, with state on holder.numbers. The field names
			// match the free-play screen.
			case 19: {
				F1NumbersWrapper outer = (F1NumbersWrapper) owner;
				outer.holder.numbers.hints -= 2;
				outer.holder.numbers.hintsUsed += 2;
				HintTextFormatter.format(new StringBuilder(), outer.holder.numbers.hints, "", outer.holder.numbers.hintsLabel);
				outer.holder.numbers.prefs.edit().putInt("hints", outer.holder.numbers.hints).apply();
				outer.holder.numbers.tapCount++;
				if (outer.holder.numbers.tapCount == 1) {
					int disabledIndex = outer.holder.numbers.firstSlot;
					if (disabledIndex == 0) outer.holder.numbers.option0Button.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 1) outer.holder.numbers.option1Button.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 2) outer.holder.numbers.option2Button.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 3) outer.holder.numbers.option3Button.setVisibility(android.view.View.INVISIBLE);
				} else if (outer.holder.numbers.tapCount == 2) {
					int disabledIndex = outer.holder.numbers.secondSlot;
					if (disabledIndex == 0) outer.holder.numbers.option0Button.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 1) outer.holder.numbers.option1Button.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 2) outer.holder.numbers.option2Button.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 3) outer.holder.numbers.option3Button.setVisibility(android.view.View.INVISIBLE);
				} else {
					// Third and later presses call onAnswerChosen(correctIndex).
					outer.holder.numbers.onAnswerChosen(outer.holder.numbers.correctIndex);
				}
				break;
			}
			// 5-hint variant through F1NumbersWrapper.
			case 20: {
				F1NumbersWrapper outer = (F1NumbersWrapper) owner;
				outer.holder.numbers.hints -= 5;
				outer.holder.numbers.hintsUsed += 5;
				HintTextFormatter.format(new StringBuilder(), outer.holder.numbers.hints, "", outer.holder.numbers.hintsLabel);
				outer.holder.numbers.prefs.edit().putInt("hints", outer.holder.numbers.hints).apply();
				outer.holder.numbers.onAnswerChosen(outer.holder.numbers.correctIndex);
				break;
			}

			// Champions screen through F1ChampionsClickListener.owner.years. It counts in
			// questionTries, and its buttons are optionButtonA..optionButtonD.
			case 21: {
				F1ChampionsClickListener outer = (F1ChampionsClickListener) owner;
				outer.owner.years.hints -= 2;
				outer.owner.years.hintsUsed += 2;
				HintTextFormatter.format(new StringBuilder(), outer.owner.years.hints, "", outer.owner.years.hintsLabel);
				outer.owner.years.prefs.edit().putInt("hints", outer.owner.years.hints).apply();
				outer.owner.years.questionTries++;
				if (outer.owner.years.questionTries == 1) {
					// This screen hides secondSlot on the first press and thirdSlot on the second,
					// not firstSlot and secondSlot.
					int disabledIndex = outer.owner.years.secondSlot;
					if (disabledIndex == 0) outer.owner.years.optionButtonA.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 1) outer.owner.years.optionButtonB.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 2) outer.owner.years.optionButtonC.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 3) outer.owner.years.optionButtonD.setVisibility(android.view.View.INVISIBLE);
				} else if (outer.owner.years.questionTries == 2) {
					int disabledIndex = outer.owner.years.thirdSlot;
					if (disabledIndex == 0) outer.owner.years.optionButtonA.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 1) outer.owner.years.optionButtonB.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 2) outer.owner.years.optionButtonC.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 3) outer.owner.years.optionButtonD.setVisibility(android.view.View.INVISIBLE);
				} else {
					// The answer index here is correctSlot, passed to onAnswerSelected.
					outer.owner.years.onAnswerSelected(outer.owner.years.correctSlot);
				}
				break;
			}
			// 5-hint variant for the champions screen.
			case 22: {
				F1ChampionsClickListener outer = (F1ChampionsClickListener) owner;
				outer.owner.years.hints -= 5;
				outer.owner.years.hintsUsed += 5;
				HintTextFormatter.format(new StringBuilder(), outer.owner.years.hints, "", outer.owner.years.hintsLabel);
				outer.owner.years.prefs.edit().putInt("hints", outer.owner.years.hints).apply();
				outer.owner.years.onAnswerSelected(outer.owner.years.correctSlot);
				break;
			}
			// Owner must be a PlayF1DialogClickListener, with state on parentHandler.questions.
			case 23: {
				PlayF1DialogClickListener outer = (PlayF1DialogClickListener) owner;
				outer.parentHandler.questions.hints -= 2;
				outer.parentHandler.questions.hintsUsed += 2;
				HintTextFormatter.format(new StringBuilder(), outer.parentHandler.questions.hints, "", outer.parentHandler.questions.hintsLabel);
				outer.parentHandler.questions.prefs.edit().putInt("hints", outer.parentHandler.questions.hints).apply();
				outer.parentHandler.questions.tapCount++;
				if (outer.parentHandler.questions.tapCount == 1) {
					int disabledIndex = outer.parentHandler.questions.firstSlot;
					if (disabledIndex == 0) outer.parentHandler.questions.option0Button.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 1) outer.parentHandler.questions.option1Button.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 2) outer.parentHandler.questions.option2Button.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 3) outer.parentHandler.questions.option3Button.setVisibility(android.view.View.INVISIBLE);
				} else if (outer.parentHandler.questions.tapCount == 2) {
					int disabledIndex = outer.parentHandler.questions.secondSlot;
					if (disabledIndex == 0) outer.parentHandler.questions.option0Button.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 1) outer.parentHandler.questions.option1Button.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 2) outer.parentHandler.questions.option2Button.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 3) outer.parentHandler.questions.option3Button.setVisibility(android.view.View.INVISIBLE);
				} else {
					// This screen submits through checkAnswer(correctIndex) rather than
					// onAnswerChosen.
					outer.parentHandler.questions.checkAnswer(outer.parentHandler.questions.correctIndex);
				}
				break;
			}
			// 5-hint variant, calling checkAnswer directly.
			case 24: {
				PlayF1DialogClickListener outer = (PlayF1DialogClickListener) owner;
				outer.parentHandler.questions.hints -= 5;
				outer.parentHandler.questions.hintsUsed += 5;
				HintTextFormatter.format(new StringBuilder(), outer.parentHandler.questions.hints, "", outer.parentHandler.questions.hintsLabel);
				outer.parentHandler.questions.prefs.edit().putInt("hints", outer.parentHandler.questions.hints).apply();
				outer.parentHandler.questions.checkAnswer(outer.parentHandler.questions.correctIndex);
				break;
			}
			// Levels screen: owner must be a PlayLevelsClickListener2, with state on host.levels.
			case 25: {
				PlayLevelsClickListener2 outer = (PlayLevelsClickListener2) owner;
				outer.host.levels.hints -= 2;
				outer.host.levels.hintsUsed += 2;
				HintTextFormatter.format(new StringBuilder(), outer.host.levels.hints, "", outer.host.levels.hintsLabel);
				outer.host.levels.prefs.edit().putInt("hints", outer.host.levels.hints).apply();
				outer.host.levels.tapCount++;
				if (outer.host.levels.tapCount == 1) {
					int disabledIndex = outer.host.levels.firstSlot;
					if (disabledIndex == 0) outer.host.levels.option0Button.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 1) outer.host.levels.option1Button.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 2) outer.host.levels.option2Button.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 3) outer.host.levels.option3Button.setVisibility(android.view.View.INVISIBLE);
				} else if (outer.host.levels.tapCount == 2) {
					int disabledIndex = outer.host.levels.secondSlot;
					if (disabledIndex == 0) outer.host.levels.option0Button.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 1) outer.host.levels.option1Button.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 2) outer.host.levels.option2Button.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 3) outer.host.levels.option3Button.setVisibility(android.view.View.INVISIBLE);
				} else {
					// Third and later presses call onAnswerChosen(correctIndex).
					outer.host.levels.onAnswerChosen(outer.host.levels.correctIndex);
				}
				break;
			}
			// 5-hint variant for the levels screen.
			case 26: {
				PlayLevelsClickListener2 outer = (PlayLevelsClickListener2) owner;
				outer.host.levels.hints -= 5;
				outer.host.levels.hintsUsed += 5;
				HintTextFormatter.format(new StringBuilder(), outer.host.levels.hints, "", outer.host.levels.hintsLabel);
				outer.host.levels.prefs.edit().putInt("hints", outer.host.levels.hints).apply();
				outer.host.levels.onAnswerChosen(outer.host.levels.correctIndex);
				break;
			}
			case 27: {
				// The same steps as the other 2-hint branches, moved into a helper. The dialog and
				// which arguments are passed through, but the helper does not read them.
				deductTwoAndHide(dialog, which);
				break;
			}

			case 28: {
				// 5-hint counterpart of code 27, delegated the same way.
				deductFiveAndReveal(dialog, which);
				break;
			}
			// Every unlisted code lands here. owner must then be a QuestionsWrapper, or the
			// cast throws.
			default: {
				// State is reached through owner.activity. The label here is hintsTextView.
				QuestionsWrapper outer = (QuestionsWrapper) owner;
				outer.owner.activity.hints -= 2;
				outer.owner.activity.hintsUsed += 2;
				HintTextFormatter.format(new StringBuilder(), outer.owner.activity.hints, "", outer.owner.activity.hintsTextView);
				outer.owner.activity.prefs.edit().putInt("hints", outer.owner.activity.hints).apply();
				outer.owner.activity.tapCount++;
				// Same progression as the other screens: firstSlot on press one, secondSlot on
				// press two.
				if (outer.owner.activity.tapCount == 1) {
					int disabledIndex = outer.owner.activity.firstSlot;
					if (disabledIndex == 0) outer.owner.activity.option0Button.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 1) outer.owner.activity.option1Button.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 2) outer.owner.activity.option2Button.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 3) outer.owner.activity.option3Button.setVisibility(android.view.View.INVISIBLE);
				} else if (outer.owner.activity.tapCount == 2) {
					int disabledIndex = outer.owner.activity.secondSlot;
					if (disabledIndex == 0) outer.owner.activity.option0Button.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 1) outer.owner.activity.option1Button.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 2) outer.owner.activity.option2Button.setVisibility(android.view.View.INVISIBLE);
					else if (disabledIndex == 3) outer.owner.activity.option3Button.setVisibility(android.view.View.INVISIBLE);
				} else {
					// From the third press on, correctIndex is submitted through onOptionChosen.
					outer.owner.activity.onOptionChosen(outer.owner.activity.correctIndex);
				}
				break;
			}
		}
	}

	
}
