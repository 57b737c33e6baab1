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

                    PlayLevelsWrite.revealLetter(activity, activity.currentPosition);

                    // answerButtonIndexes must hold at least one entry, or get(0) throws.
                    PlayLevelsWrite.hideLetterButton(activity, activity.answerButtonIndexes.get(0));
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

                    // answerButtonIndexes needs at least three entries here. The first three
                    // listed buttons are hidden, one for each revealed letter.
                    PlayLevelsWrite.hideLetterButton(activity, activity.answerButtonIndexes.get(0));
                    PlayLevelsWrite.hideLetterButton(activity, activity.answerButtonIndexes.get(1));
                    PlayLevelsWrite.hideLetterButton(activity, activity.answerButtonIndexes.get(2));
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

                    // Button numbers 1 to 21 map to letterButton1 to letterButton21. Any other
                    // value hides nothing.
                    for (int a = 0; a < activity.letterButtonIndexes.size(); a++) {
                        if (activity.letterButtonIndexes.get(a) == 1) {
                            activity.letterButton1.setVisibility(android.view.View.INVISIBLE);
                        } else if (activity.letterButtonIndexes.get(a) == 2) {
                            activity.letterButton2.setVisibility(android.view.View.INVISIBLE);
                        } else if (activity.letterButtonIndexes.get(a) == 3) {
                            activity.letterButton3.setVisibility(android.view.View.INVISIBLE);
                        } else if (activity.letterButtonIndexes.get(a) == 4) {
                            activity.letterButton4.setVisibility(android.view.View.INVISIBLE);
                        } else if (activity.letterButtonIndexes.get(a) == 5) {
                            activity.letterButton5.setVisibility(android.view.View.INVISIBLE);
                        } else if (activity.letterButtonIndexes.get(a) == 6) {
                            activity.letterButton6.setVisibility(android.view.View.INVISIBLE);
                        } else if (activity.letterButtonIndexes.get(a) == 7) {
                            activity.letterButton7.setVisibility(android.view.View.INVISIBLE);
                        } else if (activity.letterButtonIndexes.get(a) == 8) {
                            activity.letterButton8.setVisibility(android.view.View.INVISIBLE);
                        } else if (activity.letterButtonIndexes.get(a) == 9) {
                            activity.letterButton9.setVisibility(android.view.View.INVISIBLE);
                        } else if (activity.letterButtonIndexes.get(a) == 10) {
                            activity.letterButton10.setVisibility(android.view.View.INVISIBLE);
                        } else if (activity.letterButtonIndexes.get(a) == 11) {
                            activity.letterButton11.setVisibility(android.view.View.INVISIBLE);
                        } else if (activity.letterButtonIndexes.get(a) == 12) {
                            activity.letterButton12.setVisibility(android.view.View.INVISIBLE);
                        } else if (activity.letterButtonIndexes.get(a) == 13) {
                            activity.letterButton13.setVisibility(android.view.View.INVISIBLE);
                        } else if (activity.letterButtonIndexes.get(a) == 14) {
                            activity.letterButton14.setVisibility(android.view.View.INVISIBLE);
                        } else if (activity.letterButtonIndexes.get(a) == 15) {
                            activity.letterButton15.setVisibility(android.view.View.INVISIBLE);
                        } else if (activity.letterButtonIndexes.get(a) == 16) {
                            activity.letterButton16.setVisibility(android.view.View.INVISIBLE);
                        } else if (activity.letterButtonIndexes.get(a) == 17) {
                            activity.letterButton17.setVisibility(android.view.View.INVISIBLE);
                        } else if (activity.letterButtonIndexes.get(a) == 18) {
                            activity.letterButton18.setVisibility(android.view.View.INVISIBLE);
                        } else if (activity.letterButtonIndexes.get(a) == 19) {
                            activity.letterButton19.setVisibility(android.view.View.INVISIBLE);
                        } else if (activity.letterButtonIndexes.get(a) == 20) {
                            activity.letterButton20.setVisibility(android.view.View.INVISIBLE);
                        } else if (activity.letterButtonIndexes.get(a) == 21) {
                            activity.letterButton21.setVisibility(android.view.View.INVISIBLE);
                        }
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

                    // resetAnswer runs first. The cursor then returns to firstPosition, so the
                    // fill starts at the first slot.
                    activity.resetAnswer();

                    activity.currentPosition = activity.firstPosition;

                    // Fill in every non-space letter of the answer
                    for (int a = 0; a < activity.answers.get(activity.currentIndex).length(); a++) {
                        // Takes one char as a one-character String for setText.
                        final java.lang.String character = activity.answers.get(activity.currentIndex)
                                .substring(a, a + 1);

                        // Against a single space, equalsIgnoreCase acts like equals. Only the
                        // plain space character is skipped; tabs and other whitespace are written.
                        if (!character.equalsIgnoreCase(" ")) {

                            // Slots run from 1 to 30. A position outside that range writes
                            // nothing, but moveToNextSlot still runs below.
                            if (activity.currentPosition == 1) {
                                activity.answerSlot1.setText(character);
                            } else if (activity.currentPosition == 2) {
                                activity.answerSlot2.setText(character);
                            } else if (activity.currentPosition == 3) {
                                activity.answerSlot3.setText(character);
                            } else if (activity.currentPosition == 4) {
                                activity.answerSlot4.setText(character);
                            } else if (activity.currentPosition == 5) {
                                activity.answerSlot5.setText(character);
                            } else if (activity.currentPosition == 6) {
                                activity.answerSlot6.setText(character);
                            } else if (activity.currentPosition == 7) {
                                activity.answerSlot7.setText(character);
                            } else if (activity.currentPosition == 8) {
                                activity.answerSlot8.setText(character);
                            } else if (activity.currentPosition == 9) {
                                activity.answerSlot9.setText(character);
                            } else if (activity.currentPosition == 10) {
                                activity.answerSlot10.setText(character);
                            } else if (activity.currentPosition == 11) {
                                activity.answerSlot11.setText(character);
                            } else if (activity.currentPosition == 12) {
                                activity.answerSlot12.setText(character);
                            } else if (activity.currentPosition == 13) {
                                activity.answerSlot13.setText(character);
                            } else if (activity.currentPosition == 14) {
                                activity.answerSlot14.setText(character);
                            } else if (activity.currentPosition == 15) {
                                activity.answerSlot15.setText(character);
                            } else if (activity.currentPosition == 16) {
                                activity.answerSlot16.setText(character);
                            } else if (activity.currentPosition == 17) {
                                activity.answerSlot17.setText(character);
                            } else if (activity.currentPosition == 18) {
                                activity.answerSlot18.setText(character);
                            } else if (activity.currentPosition == 19) {
                                activity.answerSlot19.setText(character);
                            } else if (activity.currentPosition == 20) {
                                activity.answerSlot20.setText(character);
                            } else if (activity.currentPosition == 21) {
                                activity.answerSlot21.setText(character);
                            } else if (activity.currentPosition == 22) {
                                activity.answerSlot22.setText(character);
                            } else if (activity.currentPosition == 23) {
                                activity.answerSlot23.setText(character);
                            } else if (activity.currentPosition == 24) {
                                activity.answerSlot24.setText(character);
                            } else if (activity.currentPosition == 25) {
                                activity.answerSlot25.setText(character);
                            } else if (activity.currentPosition == 26) {
                                activity.answerSlot26.setText(character);
                            } else if (activity.currentPosition == 27) {
                                activity.answerSlot27.setText(character);
                            } else if (activity.currentPosition == 28) {
                                activity.answerSlot28.setText(character);
                            } else if (activity.currentPosition == 29) {
                                activity.answerSlot29.setText(character);
                            } else if (activity.currentPosition == 30) {
                                activity.answerSlot30.setText(character);
                            }

                            // Runs once for every letter written, and each pass goes over the
                            // whole of answerButtonIndexes.
                            for (int b = 0; b < activity.answerButtonIndexes.size(); b++) {
                                if (activity.answerButtonIndexes.get(b) == 0) {
                                    activity.letterButton1.setVisibility(android.view.View.INVISIBLE);
                                } else if (activity.answerButtonIndexes.get(b) == 1) {
                                    activity.letterButton2.setVisibility(android.view.View.INVISIBLE);
                                } else if (activity.answerButtonIndexes.get(b) == 2) {
                                    activity.letterButton3.setVisibility(android.view.View.INVISIBLE);
                                } else if (activity.answerButtonIndexes.get(b) == 3) {
                                    activity.letterButton4.setVisibility(android.view.View.INVISIBLE);
                                } else if (activity.answerButtonIndexes.get(b) == 4) {
                                    activity.letterButton5.setVisibility(android.view.View.INVISIBLE);
                                } else if (activity.answerButtonIndexes.get(b) == 5) {
                                    activity.letterButton6.setVisibility(android.view.View.INVISIBLE);
                                } else if (activity.answerButtonIndexes.get(b) == 6) {
                                    activity.letterButton7.setVisibility(android.view.View.INVISIBLE);
                                } else if (activity.answerButtonIndexes.get(b) == 7) {
                                    activity.letterButton8.setVisibility(android.view.View.INVISIBLE);
                                } else if (activity.answerButtonIndexes.get(b) == 8) {
                                    activity.letterButton9.setVisibility(android.view.View.INVISIBLE);
                                } else if (activity.answerButtonIndexes.get(b) == 9) {
                                    activity.letterButton10.setVisibility(android.view.View.INVISIBLE);
                                } else if (activity.answerButtonIndexes.get(b) == 10) {
                                    activity.letterButton11.setVisibility(android.view.View.INVISIBLE);
                                } else if (activity.answerButtonIndexes.get(b) == 11) {
                                    activity.letterButton12.setVisibility(android.view.View.INVISIBLE);
                                } else if (activity.answerButtonIndexes.get(b) == 12) {
                                    activity.letterButton13.setVisibility(android.view.View.INVISIBLE);
                                } else if (activity.answerButtonIndexes.get(b) == 13) {
                                    activity.letterButton14.setVisibility(android.view.View.INVISIBLE);
                                } else if (activity.answerButtonIndexes.get(b) == 14) {
                                    activity.letterButton15.setVisibility(android.view.View.INVISIBLE);
                                } else if (activity.answerButtonIndexes.get(b) == 15) {
                                    activity.letterButton16.setVisibility(android.view.View.INVISIBLE);
                                } else if (activity.answerButtonIndexes.get(b) == 16) {
                                    activity.letterButton17.setVisibility(android.view.View.INVISIBLE);
                                } else if (activity.answerButtonIndexes.get(b) == 17) {
                                    activity.letterButton18.setVisibility(android.view.View.INVISIBLE);
                                } else if (activity.answerButtonIndexes.get(b) == 18) {
                                    activity.letterButton19.setVisibility(android.view.View.INVISIBLE);
                                } else if (activity.answerButtonIndexes.get(b) == 19) {
                                    activity.letterButton20.setVisibility(android.view.View.INVISIBLE);
                                } else if (activity.answerButtonIndexes.get(b) == 20) {
                                    activity.letterButton21.setVisibility(android.view.View.INVISIBLE);
                                }
                            }

                            activity.moveToNextSlot(true);
                        }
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
