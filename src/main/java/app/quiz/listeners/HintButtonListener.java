/*
 * Handles the buttons of a hint dialog in a write-the-answer game, with each listener built for
 * one fixed action code. Action 0 opens the GetHints screen. Action 1 closes the dialog. Actions 2
 * to 6 are paid hints that reveal letters, hide letter buttons or open an OpenWikipedia page. Any
 * other code asks for a rewarded ad. All state lives on holder.write: the hint balance, the cursor
 * position, the answer and button index lists and the slot and button views. Every paid action
 * first checks the balance, then deducts it, adds to hintsUsed, refreshes hintsText and saves the
 * new balance under the "hints" preference before it changes the board.
 */
package app.quiz.listeners;

import app.quiz.util.HintTextFormatter;

import com.soldemex.car.brand.logo.quiz.GetHints;
import com.soldemex.car.brand.logo.quiz.OpenWikipedia;
import com.soldemex.car.brand.logo.quiz.PlayNoMistakesWrite;

/**
 * One instance is made per dialog button, and the fixed action code decides what a tap does.
 */
public final class HintButtonListener implements android.view.View.OnClickListener {

    /**
     * Codes 0 to 6 pick a branch, and any other value falls into the rewarded-ad default. The
     * prices are 1, 3, 4, 5 and 4 hints for codes 2 to 6.
     */
    public final int action;
    /**
     * Only holder.write is read here. Every field and view this listener touches hangs off that
     * object.
     */
    public final PlayNoMistakesWriteMenuListener holder;

    public HintButtonListener(final PlayNoMistakesWriteMenuListener holder, final int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(final android.view.View v) {
        // Arrow cases do not fall through, so each tap runs exactly one branch. The explicit
        // returns only end the method early.
        switch (action) {
            case 0 -> {
                // Opens the hint-getting screen without dismissing the hint dialog.
                final android.content.Intent intent = new android.content.Intent(this.holder.write,
                        GetHints.class);
                this.holder.write.startActivity(intent);
                return;
            }
            case 1 -> {
                this.holder.write.hintsDialog.dismiss();
                return;
            }
            case 2 -> {
                // This check keeps the balance from going below zero on this path. With 3 hints,
                // the balance becomes 2 and hintsUsed rises by 1. With 0 hints, only the
                // not-enough-hints message is shown.
                if (this.holder.write.hints >= 1) {
                    this.holder.write.hints -= 1;

                    this.holder.write.hintsUsed++;

                    // Passes the new balance and the hintsText view to the formatter, so the
                    // counter on screen follows the deduction before anything else happens.
                    HintTextFormatter.appendToTextView(new java.lang.StringBuilder(),
                            this.holder.write.hints, "", this.holder.write.hintsText);

                    // Writes the balance to preferences so it survives a restart.
                    // SharedPreferences.apply() writes in the background and returns at once.
                    this.holder.write.prefs.edit().putInt("hints", this.holder.write.hints).apply();

                    this.holder.write.hintsDialog.dismiss();

                    // Moves the cursor back to the first slot, so the reveal always targets the
                    // first letter wherever the player left the cursor.
                    this.holder.write.currentPosition = this.holder.write.firstPosition;

                    PlayNoMistakesWrite.revealLetter(this.holder.write, this.holder.write.currentPosition);

                    // Hides the button for the first answer letter. List.get(0) throws if
                    // answerButtonIndexes is empty, so the list must be filled before this dialog
                    // can be used.
                    PlayNoMistakesWrite.hideLetterButton(this.holder.write, this.holder.write.answerButtonIndexes.get(0));
                } else {
                    PlayNoMistakesWrite.showNotEnoughHints(this.holder.write);
                }
                return;
            }
            case 3 -> {
                // Costs three hints. With 5 hints, the balance becomes 2 and hintsUsed rises by 3.
                // With 2 hints, nothing is charged.
                if (this.holder.write.hints >= 3) {
                    this.holder.write.hints -= 3;

                    this.holder.write.hintsUsed += 3;

                    HintTextFormatter.appendToTextView(new java.lang.StringBuilder(),
                            this.holder.write.hints, "", this.holder.write.hintsText);

                    this.holder.write.prefs.edit().putInt("hints", this.holder.write.hints).apply();

                    this.holder.write.hintsDialog.dismiss();

                    // Starts the three reveals from the first slot. Each later reveal uses
                    // whatever position moveToNextSlot(false) left in currentPosition.
                    this.holder.write.currentPosition = this.holder.write.firstPosition;
                    PlayNoMistakesWrite.revealLetter(this.holder.write, this.holder.write.currentPosition);
                    this.holder.write.moveToNextSlot(false);

                    PlayNoMistakesWrite.revealLetter(this.holder.write, this.holder.write.currentPosition);
                    this.holder.write.moveToNextSlot(false);

                    PlayNoMistakesWrite.revealLetter(this.holder.write, this.holder.write.currentPosition);

                    // Puts the cursor back on the first slot after the reveals, so moving the
                    // cursor for the reveals does not change where the player types next.
                    this.holder.write.currentPosition = this.holder.write.firstPosition;

                    // Hides the buttons for the first three answer letters. answerButtonIndexes
                    // must hold at least three entries, or List.get throws.
                    PlayNoMistakesWrite.hideLetterButton(this.holder.write, this.holder.write.answerButtonIndexes.get(0));
                    PlayNoMistakesWrite.hideLetterButton(this.holder.write, this.holder.write.answerButtonIndexes.get(1));
                    PlayNoMistakesWrite.hideLetterButton(this.holder.write, this.holder.write.answerButtonIndexes.get(2));
                } else {
                    PlayNoMistakesWrite.showNotEnoughHints(this.holder.write);
                }
                return;
            }
            case 4 -> {
                // Costs four hints. This branch hides every letter button that is not used by the
                // answer.
                if (this.holder.write.hints >= 4) {
                    this.holder.write.hints -= 4;

                    this.holder.write.hintsUsed += 4;

                    HintTextFormatter.appendToTextView(new java.lang.StringBuilder(),
                            this.holder.write.hints, "", this.holder.write.hintsText);

                    this.holder.write.prefs.edit().putInt("hints", this.holder.write.hints).apply();

                    // Keep only the buttons that are not part of the answer, then hide them
                    for (int a = 0; a < this.holder.write.answerButtonIndexes.size(); a++) {
                        // The break removes only the first match for each answer index, so an
                        // index listed twice in answerButtonIndexes removes two entries. This
                        // edits letterButtonIndexes in place, and later readers of the list see
                        // the shortened version. answerButtonIndexes counts buttons from 0 and
                        // letterButtonIndexes from 1, hence the + 1.
                        for (int b = 0; b < this.holder.write.letterButtonIndexes.size(); b++) {
                            // Example: if letterButtonIndexes holds 1 to 21 and
                            // answerButtonIndexes holds 0 and 4, then buttons 1 and 5 are removed
                            // and the other 19 are left in the list. Because b is a primitive int,
                            // remove(b) removes by position, not by value.
                            if (this.holder.write.answerButtonIndexes.get(a) + 1 == this.holder.write.letterButtonIndexes.get(b)) {
                                // Removing an entry shifts the later entries down by one, but the
                                // break leaves the inner loop right away, so no entry is skipped.
                                this.holder.write.letterButtonIndexes.remove(b);
                                break;
                            }
                        }
                    }

                    // Each index left in the list maps to the letter button with the same number
                    // from 1 to 21, and values outside that range change nothing. This is the
                    // 1-based numbering, unlike the 0-based answerButtonIndexes used elsewhere.
                    for (int a = 0; a < this.holder.write.letterButtonIndexes.size(); a++) {
                        if (this.holder.write.letterButtonIndexes.get(a) == 1) {
                            this.holder.write.letterButton1.setVisibility(android.view.View.INVISIBLE);
                        } else if (this.holder.write.letterButtonIndexes.get(a) == 2) {
                            this.holder.write.letterButton2.setVisibility(android.view.View.INVISIBLE);
                        } else if (this.holder.write.letterButtonIndexes.get(a) == 3) {
                            this.holder.write.letterButton3.setVisibility(android.view.View.INVISIBLE);
                        } else if (this.holder.write.letterButtonIndexes.get(a) == 4) {
                            this.holder.write.letterButton4.setVisibility(android.view.View.INVISIBLE);
                        } else if (this.holder.write.letterButtonIndexes.get(a) == 5) {
                            this.holder.write.letterButton5.setVisibility(android.view.View.INVISIBLE);
                        } else if (this.holder.write.letterButtonIndexes.get(a) == 6) {
                            this.holder.write.letterButton6.setVisibility(android.view.View.INVISIBLE);
                        } else if (this.holder.write.letterButtonIndexes.get(a) == 7) {
                            this.holder.write.letterButton7.setVisibility(android.view.View.INVISIBLE);
                        } else if (this.holder.write.letterButtonIndexes.get(a) == 8) {
                            this.holder.write.letterButton8.setVisibility(android.view.View.INVISIBLE);
                        } else if (this.holder.write.letterButtonIndexes.get(a) == 9) {
                            this.holder.write.letterButton9.setVisibility(android.view.View.INVISIBLE);
                        } else if (this.holder.write.letterButtonIndexes.get(a) == 10) {
                            this.holder.write.letterButton10.setVisibility(android.view.View.INVISIBLE);
                        } else if (this.holder.write.letterButtonIndexes.get(a) == 11) {
                            this.holder.write.letterButton11.setVisibility(android.view.View.INVISIBLE);
                        } else if (this.holder.write.letterButtonIndexes.get(a) == 12) {
                            this.holder.write.letterButton12.setVisibility(android.view.View.INVISIBLE);
                        } else if (this.holder.write.letterButtonIndexes.get(a) == 13) {
                            this.holder.write.letterButton13.setVisibility(android.view.View.INVISIBLE);
                        } else if (this.holder.write.letterButtonIndexes.get(a) == 14) {
                            this.holder.write.letterButton14.setVisibility(android.view.View.INVISIBLE);
                        } else if (this.holder.write.letterButtonIndexes.get(a) == 15) {
                            this.holder.write.letterButton15.setVisibility(android.view.View.INVISIBLE);
                        } else if (this.holder.write.letterButtonIndexes.get(a) == 16) {
                            this.holder.write.letterButton16.setVisibility(android.view.View.INVISIBLE);
                        } else if (this.holder.write.letterButtonIndexes.get(a) == 17) {
                            this.holder.write.letterButton17.setVisibility(android.view.View.INVISIBLE);
                        } else if (this.holder.write.letterButtonIndexes.get(a) == 18) {
                            this.holder.write.letterButton18.setVisibility(android.view.View.INVISIBLE);
                        } else if (this.holder.write.letterButtonIndexes.get(a) == 19) {
                            this.holder.write.letterButton19.setVisibility(android.view.View.INVISIBLE);
                        } else if (this.holder.write.letterButtonIndexes.get(a) == 20) {
                            this.holder.write.letterButton20.setVisibility(android.view.View.INVISIBLE);
                        } else if (this.holder.write.letterButtonIndexes.get(a) == 21) {
                            this.holder.write.letterButton21.setVisibility(android.view.View.INVISIBLE);
                        }
                    }

                    // The dialog is closed only after all the hiding is done.
                    this.holder.write.hintsDialog.dismiss();
                } else {
                    PlayNoMistakesWrite.showNotEnoughHints(this.holder.write);
                }
                return;
            }
            case 5 -> {
                // Costs five hints and writes the whole answer into the slots.
                if (this.holder.write.hints >= 5) {
                    this.holder.write.hints -= 5;

                    this.holder.write.hintsUsed += 5;

                    HintTextFormatter.appendToTextView(new java.lang.StringBuilder(),
                            this.holder.write.hints, "", this.holder.write.hintsText);

                    this.holder.write.prefs.edit().putInt("hints", this.holder.write.hints).apply();

                    // Clears any letters the player already typed before the full answer is
                    // written. The cursor is then reset to the first slot.
                    this.holder.write.resetAnswer();

                    this.holder.write.currentPosition = this.holder.write.firstPosition;

                    // Fill in every non-space letter of the answer
                    for (int a = 0; a < this.holder.write.answers.get(this.holder.write.currentIndex).length(); a++) {
                        final java.lang.String character = this.holder.write.answers.get(this.holder.write.currentIndex)
                                .substring(a, a + 1);

                        if (!character.equalsIgnoreCase(" ")) {

                            // Positions 1 to 30 map to answerSlot1 to answerSlot30. A character at
                            // any other position is not shown, but the cursor still moves on.
                            if (this.holder.write.currentPosition == 1) {
                                this.holder.write.answerSlot1.setText(character);
                            } else if (this.holder.write.currentPosition == 2) {
                                this.holder.write.answerSlot2.setText(character);
                            } else if (this.holder.write.currentPosition == 3) {
                                this.holder.write.answerSlot3.setText(character);
                            } else if (this.holder.write.currentPosition == 4) {
                                this.holder.write.answerSlot4.setText(character);
                            } else if (this.holder.write.currentPosition == 5) {
                                this.holder.write.answerSlot5.setText(character);
                            } else if (this.holder.write.currentPosition == 6) {
                                this.holder.write.answerSlot6.setText(character);
                            } else if (this.holder.write.currentPosition == 7) {
                                this.holder.write.answerSlot7.setText(character);
                            } else if (this.holder.write.currentPosition == 8) {
                                this.holder.write.answerSlot8.setText(character);
                            } else if (this.holder.write.currentPosition == 9) {
                                this.holder.write.answerSlot9.setText(character);
                            } else if (this.holder.write.currentPosition == 10) {
                                this.holder.write.answerSlot10.setText(character);
                            } else if (this.holder.write.currentPosition == 11) {
                                this.holder.write.answerSlot11.setText(character);
                            } else if (this.holder.write.currentPosition == 12) {
                                this.holder.write.answerSlot12.setText(character);
                            } else if (this.holder.write.currentPosition == 13) {
                                this.holder.write.answerSlot13.setText(character);
                            } else if (this.holder.write.currentPosition == 14) {
                                this.holder.write.answerSlot14.setText(character);
                            } else if (this.holder.write.currentPosition == 15) {
                                this.holder.write.answerSlot15.setText(character);
                            } else if (this.holder.write.currentPosition == 16) {
                                this.holder.write.answerSlot16.setText(character);
                            } else if (this.holder.write.currentPosition == 17) {
                                this.holder.write.answerSlot17.setText(character);
                            } else if (this.holder.write.currentPosition == 18) {
                                this.holder.write.answerSlot18.setText(character);
                            } else if (this.holder.write.currentPosition == 19) {
                                this.holder.write.answerSlot19.setText(character);
                            } else if (this.holder.write.currentPosition == 20) {
                                this.holder.write.answerSlot20.setText(character);
                            } else if (this.holder.write.currentPosition == 21) {
                                this.holder.write.answerSlot21.setText(character);
                            } else if (this.holder.write.currentPosition == 22) {
                                this.holder.write.answerSlot22.setText(character);
                            } else if (this.holder.write.currentPosition == 23) {
                                this.holder.write.answerSlot23.setText(character);
                            } else if (this.holder.write.currentPosition == 24) {
                                this.holder.write.answerSlot24.setText(character);
                            } else if (this.holder.write.currentPosition == 25) {
                                this.holder.write.answerSlot25.setText(character);
                            } else if (this.holder.write.currentPosition == 26) {
                                this.holder.write.answerSlot26.setText(character);
                            } else if (this.holder.write.currentPosition == 27) {
                                this.holder.write.answerSlot27.setText(character);
                            } else if (this.holder.write.currentPosition == 28) {
                                this.holder.write.answerSlot28.setText(character);
                            } else if (this.holder.write.currentPosition == 29) {
                                this.holder.write.answerSlot29.setText(character);
                            } else if (this.holder.write.currentPosition == 30) {
                                this.holder.write.answerSlot30.setText(character);
                            }

                            // Uses the 0-based answer indexes, so index 0 is letterButton1 and
                            // index 20 is letterButton21. Every listed button is hidden on each
                            // non-space character, so the same set is hidden again each time. This
                            // only matters when the list is empty.
                            for (int b = 0; b < this.holder.write.answerButtonIndexes.size(); b++) {
                                if (this.holder.write.answerButtonIndexes.get(b) == 0) {
                                    this.holder.write.letterButton1.setVisibility(android.view.View.INVISIBLE);
                                } else if (this.holder.write.answerButtonIndexes.get(b) == 1) {
                                    this.holder.write.letterButton2.setVisibility(android.view.View.INVISIBLE);
                                } else if (this.holder.write.answerButtonIndexes.get(b) == 2) {
                                    this.holder.write.letterButton3.setVisibility(android.view.View.INVISIBLE);
                                } else if (this.holder.write.answerButtonIndexes.get(b) == 3) {
                                    this.holder.write.letterButton4.setVisibility(android.view.View.INVISIBLE);
                                } else if (this.holder.write.answerButtonIndexes.get(b) == 4) {
                                    this.holder.write.letterButton5.setVisibility(android.view.View.INVISIBLE);
                                } else if (this.holder.write.answerButtonIndexes.get(b) == 5) {
                                    this.holder.write.letterButton6.setVisibility(android.view.View.INVISIBLE);
                                } else if (this.holder.write.answerButtonIndexes.get(b) == 6) {
                                    this.holder.write.letterButton7.setVisibility(android.view.View.INVISIBLE);
                                } else if (this.holder.write.answerButtonIndexes.get(b) == 7) {
                                    this.holder.write.letterButton8.setVisibility(android.view.View.INVISIBLE);
                                } else if (this.holder.write.answerButtonIndexes.get(b) == 8) {
                                    this.holder.write.letterButton9.setVisibility(android.view.View.INVISIBLE);
                                } else if (this.holder.write.answerButtonIndexes.get(b) == 9) {
                                    this.holder.write.letterButton10.setVisibility(android.view.View.INVISIBLE);
                                } else if (this.holder.write.answerButtonIndexes.get(b) == 10) {
                                    this.holder.write.letterButton11.setVisibility(android.view.View.INVISIBLE);
                                } else if (this.holder.write.answerButtonIndexes.get(b) == 11) {
                                    this.holder.write.letterButton12.setVisibility(android.view.View.INVISIBLE);
                                } else if (this.holder.write.answerButtonIndexes.get(b) == 12) {
                                    this.holder.write.letterButton13.setVisibility(android.view.View.INVISIBLE);
                                } else if (this.holder.write.answerButtonIndexes.get(b) == 13) {
                                    this.holder.write.letterButton14.setVisibility(android.view.View.INVISIBLE);
                                } else if (this.holder.write.answerButtonIndexes.get(b) == 14) {
                                    this.holder.write.letterButton15.setVisibility(android.view.View.INVISIBLE);
                                } else if (this.holder.write.answerButtonIndexes.get(b) == 15) {
                                    this.holder.write.letterButton16.setVisibility(android.view.View.INVISIBLE);
                                } else if (this.holder.write.answerButtonIndexes.get(b) == 16) {
                                    this.holder.write.letterButton17.setVisibility(android.view.View.INVISIBLE);
                                } else if (this.holder.write.answerButtonIndexes.get(b) == 17) {
                                    this.holder.write.letterButton18.setVisibility(android.view.View.INVISIBLE);
                                } else if (this.holder.write.answerButtonIndexes.get(b) == 18) {
                                    this.holder.write.letterButton19.setVisibility(android.view.View.INVISIBLE);
                                } else if (this.holder.write.answerButtonIndexes.get(b) == 19) {
                                    this.holder.write.letterButton20.setVisibility(android.view.View.INVISIBLE);
                                } else if (this.holder.write.answerButtonIndexes.get(b) == 20) {
                                    this.holder.write.letterButton21.setVisibility(android.view.View.INVISIBLE);
                                }
                            }

                            // Moves on to the next slot after each letter is written. The true
                            // argument differs from the false used by the three-letter hint.
                            this.holder.write.moveToNextSlot(true);
                        }
                    }

                    // The dialog is dismissed only after the whole answer has been placed.
                    this.holder.write.hintsDialog.dismiss();
                } else {
                    PlayNoMistakesWrite.showNotEnoughHints(this.holder.write);
                }
                return;
            }
            case 6 -> {
                // Costs four hints and opens an OpenWikipedia page for the current answer.
                if (this.holder.write.hints >= 4) {
                    this.holder.write.hints -= 4;

                    this.holder.write.hintsUsed += 4;

                    HintTextFormatter.appendToTextView(new java.lang.StringBuilder(),
                            this.holder.write.hints, "", this.holder.write.hintsText);

                    this.holder.write.prefs.edit().putInt("hints", this.holder.write.hints).apply();

                    // The dialog is closed before the new screen starts, so it is not left open
                    // when the player comes back.
                    this.holder.write.hintsDialog.dismiss();

                    final android.content.Intent intent = new android.content.Intent(this.holder.write,
                            OpenWikipedia.class);
                    // links and answers are read at the same currentIndex, so both lists must line
                    // up index by index for the link and title to match.
                    intent.putExtra("link", this.holder.write.links.get(this.holder.write.currentIndex));
                    intent.putExtra("title", this.holder.write.answers.get(this.holder.write.currentIndex));
                    this.holder.write.startActivity(intent);
                } else {
                    PlayNoMistakesWrite.showNotEnoughHints(this.holder.write);
                }
                return;
            }
            default -> {
                // This branch checks no balance and charges nothing. It hands off to the
                // rewarded-ad flow and closes the dialog.
                PlayNoMistakesWrite.showRewardedAd(this.holder.write);

                this.holder.write.hintsDialog.dismiss();
            }
        }
    }
}
