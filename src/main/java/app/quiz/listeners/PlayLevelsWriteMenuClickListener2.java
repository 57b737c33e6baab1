package app.quiz.listeners;

import app.quiz.util.HintTextFormatter;

import com.soldemex.car.brand.logo.quiz.GetHints;
import com.soldemex.car.brand.logo.quiz.OpenWikipedia;
import com.soldemex.car.brand.logo.quiz.PlayLevelsWrite;

/**
 * Click handler for the hint dialog of PlayLevelsWrite, reached as holder.owner. Each paid action
 * checks the balance first. It then deducts the cost, adds it to hintsUsed, refreshes the
 * on-screen count and saves the count before changing the board. Without enough hints, nothing is
 * deducted and showNotEnoughHints runs instead.
 */
public final class PlayLevelsWriteMenuClickListener2 implements android.view.View.OnClickListener {

    public final int action;
    public final PlayLevelsWriteMenuClickListener holder;

    public PlayLevelsWriteMenuClickListener2(final PlayLevelsWriteMenuClickListener holder, final int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(final android.view.View v) {
        final PlayLevelsWrite activity = this.holder.owner;
        // Action 0 opens GetHints and 1 only closes the dialog. Actions 2 to 6 are paid hints
        // costing 1, 3, 4, 5 and 4. Any other value offers a rewarded ad.
        switch (action) {
            case 0 -> {
                final android.content.Intent intent = new android.content.Intent(activity,
                        GetHints.class);
                activity.startActivity(intent);
                return;
            }
            case 1 -> {
                activity.menuDialog.dismiss();
                return;
            }
            case 2 -> {
                // The check uses >=, so spending the last hint is allowed, and hints never drops
                // below zero on this path.
                if (activity.hints >= 1) {
                    activity.hints -= 1;

                    activity.hintsUsed++;

                    HintTextFormatter.appendToTextView(new java.lang.StringBuilder(),
                            activity.hints, "", activity.hintsText);

                    // apply() writes in the background. The in-memory hints field is already
                    // updated, so the UI does not wait for the write.
                    activity.prefs.edit().putInt("hints", activity.hints).apply();

                    activity.menuDialog.dismiss();

                    // Revealing always starts from firstPosition, not from the player's current
                    // slot, so this hint gives the first letter of the answer.
                    activity.currentPosition = activity.firstPosition;

                    // revealLetter also hides the letter's button.
                    PlayLevelsWrite.revealLetter(activity, activity.currentPosition);
                } else {
                    PlayLevelsWrite.showNotEnoughHints(activity);
                }
                return;
            }
            case 3 -> {
                if (activity.hints >= 3) {
                    activity.hints -= 3;

                    activity.hintsUsed += 3;

                    HintTextFormatter.appendToTextView(new java.lang.StringBuilder(),
                            activity.hints, "", activity.hintsText);

                    activity.prefs.edit().putInt("hints", activity.hints).apply();

                    activity.menuDialog.dismiss();

                    // Reveals the first three letters from firstPosition: reveal, step, reveal,
                    // step, reveal.
                    activity.currentPosition = activity.firstPosition;
                    PlayLevelsWrite.revealLetter(activity, activity.currentPosition);
                    activity.moveToNextSlot(false);

                    PlayLevelsWrite.revealLetter(activity, activity.currentPosition);
                    activity.moveToNextSlot(false);

                    PlayLevelsWrite.revealLetter(activity, activity.currentPosition);

                    // Puts the cursor back at firstPosition after the three steps above.
                    activity.currentPosition = activity.firstPosition;
                } else {
                    PlayLevelsWrite.showNotEnoughHints(activity);
                }
                return;
            }
            case 4 -> {
                if (activity.hints >= 4) {
                    activity.hints -= 4;

                    activity.hintsUsed += 4;

                    HintTextFormatter.appendToTextView(new java.lang.StringBuilder(),
                            activity.hints, "", activity.hintsText);

                    activity.prefs.edit().putInt("hints", activity.hints).apply();

                    // Keep only the buttons that are not part of the answer, then hide them
                    for (int a = 0; a < activity.answerButtonIndexes.size(); a++) {
                        // The break removes only the first match for each answer index, so an
                        // index listed twice in answerButtonIndexes removes two entries. This
                        // edits letterButtonIndexes in place, and later readers of the list see
                        // the shortened version. answerButtonIndexes counts buttons from 0 and
                        // letterButtonIndexes from 1, hence the + 1.
                        for (int b = 0; b < activity.letterButtonIndexes.size(); b++) {
                            if (activity.answerButtonIndexes.get(a) + 1 == activity.letterButtonIndexes.get(b)) {
                                activity.letterButtonIndexes.remove(b);
                                break;
                            }
                        }
                    }

                    // letterButtonIndexes counts buttons from 1, hideLetterButton from 0.
                    for (int a = 0; a < activity.letterButtonIndexes.size(); a++) {
                        PlayLevelsWrite.hideLetterButton(activity, activity.letterButtonIndexes.get(a) - 1);
                    }

                    // Here the dialog closes after the buttons are hidden. Actions 2, 3 and 6
                    // close it before they change anything.
                    activity.menuDialog.dismiss();
                } else {
                    PlayLevelsWrite.showNotEnoughHints(activity);
                }
                return;
            }
            case 5 -> {
                if (activity.hints >= 5) {
                    activity.hints -= 5;

                    activity.hintsUsed += 5;

                    HintTextFormatter.appendToTextView(new java.lang.StringBuilder(),
                            activity.hints, "", activity.hintsText);

                    activity.prefs.edit().putInt("hints", activity.hints).apply();

                    // resetAnswer gives every typed letter back and returns the cursor to
                    // firstPosition; then each letter of the answer is revealed in turn, which
                    // hides its button and, after the last one, checks the answer.
                    activity.resetAnswer();
                    for (int a = 0; a < activity.answerButtonIndexes.size(); a++) {
                        PlayLevelsWrite.revealLetter(activity, activity.currentPosition);
                        activity.moveToNextSlot(false);
                    }

                    // Closes the dialog only after every letter has been written.
                    activity.menuDialog.dismiss();
                } else {
                    PlayLevelsWrite.showNotEnoughHints(activity);
                }
                return;
            }
            case 6 -> {
                // This hint costs 4, the same as action 4.
                if (activity.hints >= 4) {
                    activity.hints -= 4;

                    activity.hintsUsed += 4;

                    HintTextFormatter.appendToTextView(new java.lang.StringBuilder(),
                            activity.hints, "", activity.hintsText);

                    activity.prefs.edit().putInt("hints", activity.hints).apply();

                    activity.menuDialog.dismiss();

                    final android.content.Intent intent = new android.content.Intent(activity,
                            OpenWikipedia.class);
                    // links and answers are read at the same currentIndex, so the two lists must
                    // stay index-aligned.
                    intent.putExtra("link", activity.links.get(activity.currentIndex));
                    intent.putExtra("title", activity.answers.get(activity.currentIndex));
                    activity.startActivity(intent);
                } else {
                    PlayLevelsWrite.showNotEnoughHints(activity);
                }
                return;
            }
            default -> {
                // No hints are checked or deducted here. The ad is requested first, then the
                // dialog closes.
                PlayLevelsWrite.showRewardedAd(activity);

                activity.menuDialog.dismiss();
            }
        }
    }
}
