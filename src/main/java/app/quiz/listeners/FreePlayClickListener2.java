/*
 * Handles every button of the free-play hint dialog through one class, using the action code fixed
 * at construction. Codes 0 and 1 open the hints screen and close the dialog without charging
 * anything. Codes 2 to 6 each check the hints balance against a fixed cost (1, 3, 4, 5 and 4). If
 * the balance covers it, they subtract the cost, add it to hintsUsed, refresh the counter text and
 * save the new balance under "hints" before doing their work; otherwise they call
 * showNotEnoughHints. Any other code shows a rewarded video for free. All state read and written
 * lives on the FreePlayWrite activity reached through the GameHolder.
 */
package app.quiz.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.soldemex.car.brand.logo.quiz.FreePlayWrite;
import com.soldemex.car.brand.logo.quiz.GetHints;
import com.soldemex.car.brand.logo.quiz.OpenWikipedia;

import app.quiz.util.HintTextFormatter;

public final class FreePlayClickListener2 implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. It is fixed per instance, so each dialog button needs its own
     * listener built with its own code.
     */
    public final int action;
    /**
     * Only the holder's activity field is used; every balance, list, slot and view touched below
     * belongs to that activity.
     */
    public final GameHolder holder;

    public FreePlayClickListener2(GameHolder gameHolder, int i) {
        this.action = i;
        this.holder = gameHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        GameHolder gameHolder = this.holder;
        // The balance is compared with the cost before it is subtracted, so these branches never
        // push hints below zero. Example: with 3 hints, code 4 is refused and code 3 leaves 0.
        switch (i) {
            case 0:
                // The dialog stays open here, unlike the other branches, so it is still showing
                // when the user comes back from the hints screen.
                gameHolder.activity.startActivity(new Intent(gameHolder.activity, GetHints.class));
                return;
            case 1:
                // Closes without spending anything.
                gameHolder.activity.hintDialog.dismiss();
                return;
            case 2:
                FreePlayWrite freePlayWrite = gameHolder.activity;
                // Costs one hint and reveals one letter of the answer.
                if (freePlayWrite.hints >= 1) {
                    freePlayWrite.hints--;
                    freePlayWrite.hintsUsed++;
                    TextView textView = freePlayWrite.hintsText;
                    StringBuilder sb = new StringBuilder();
                    FreePlayWrite freePlayWrite2 = gameHolder.activity;
                    // Runs after the decrement, so the counter shows the new balance. Example: 7
                    // hints becomes 6, and 6 is what is shown.
                    HintTextFormatter.appendAndSetText(sb, freePlayWrite2.hints, "", textView);
                    // Saves the balance straight away with apply(), which writes asynchronously,
                    // so the spend survives even if the activity is closed right after.
                    gameHolder.activity.preferences.edit().putInt("hints", gameHolder.activity.hints).apply();
                    gameHolder.activity.hintDialog.dismiss();
                    // The assignment inside the argument resets currentSlot to firstSlot and
                    // passes that same value to selectSlot, so the reveal starts from the first
                    // answer slot, not from wherever the player was typing.
                    FreePlayWrite.selectSlot(freePlayWrite2, freePlayWrite2.currentSlot = freePlayWrite2.firstSlot);
                    // Takes the first entry of answerLetterIndexes, so this branch needs at least
                    // one entry there.
                    FreePlayWrite.revealLetter(freePlayWrite, (Integer) freePlayWrite.answerLetterIndexes.get(0));
                    return;
                }
                FreePlayWrite.showNotEnoughHints(freePlayWrite);
                return;
            case 3:
                FreePlayWrite freePlayWrite4 = gameHolder.activity;
                // Costs three hints and reveals three letters, taken from the first three entries
                // of answerLetterIndexes; the list needs at least three entries.
                if (freePlayWrite4.hints >= 3) {
                    freePlayWrite4.hints -= 3;
                    freePlayWrite4.hintsUsed += 3;
                    TextView textView2 = freePlayWrite4.hintsText;
                    StringBuilder sb2 = new StringBuilder();
                    FreePlayWrite freePlayWrite5 = gameHolder.activity;
                    HintTextFormatter.appendAndSetText(sb2, freePlayWrite5.hints, "", textView2);
                    gameHolder.activity.preferences.edit().putInt("hints", gameHolder.activity.hints).apply();
                    gameHolder.activity.hintDialog.dismiss();
                    FreePlayWrite freePlayWrite6 = gameHolder.activity;
                    // Reselects the first slot, then calls checkAnswer(false) and selectSlot
                    // twice, passing each time whatever currentSlot holds at that moment.
                    FreePlayWrite.selectSlot(freePlayWrite6, freePlayWrite6.currentSlot = freePlayWrite6.firstSlot);
                    freePlayWrite4.checkAnswer(false);
                    FreePlayWrite freePlayWrite7 = gameHolder.activity;
                    FreePlayWrite.selectSlot(freePlayWrite7, freePlayWrite7.currentSlot);
                    freePlayWrite4.checkAnswer(false);
                    FreePlayWrite freePlayWrite8 = gameHolder.activity;
                    FreePlayWrite.selectSlot(freePlayWrite8, freePlayWrite8.currentSlot);
                    // However the calls above moved currentSlot, it is put back to firstSlot here,
                    // so the three reveals below start from the first slot.
                    freePlayWrite4.currentSlot = freePlayWrite4.firstSlot;
                    FreePlayWrite.revealLetter(freePlayWrite4, (Integer) freePlayWrite4.answerLetterIndexes.get(0));
                    FreePlayWrite.revealLetter(freePlayWrite4, (Integer) freePlayWrite4.answerLetterIndexes.get(1));
                    FreePlayWrite.revealLetter(freePlayWrite4, (Integer) freePlayWrite4.answerLetterIndexes.get(2));
                    return;
                }
                FreePlayWrite.showNotEnoughHints(freePlayWrite4);
                return;
            case 4:
                FreePlayWrite freePlayWrite9 = gameHolder.activity;
                // Costs four hints. Instead of revealing letters, it hides every letter button the
                // answer does not use.
                if (freePlayWrite9.hints >= 4) {
                    freePlayWrite9.hints -= 4;
                    freePlayWrite9.hintsUsed += 4;
                    TextView textView3 = freePlayWrite9.hintsText;
                    StringBuilder sb3 = new StringBuilder();
                    FreePlayWrite freePlayWrite10 = gameHolder.activity;
                    HintTextFormatter.appendAndSetText(sb3, freePlayWrite10.hints, "", textView3);
                    // This branch saves the balance but closes the dialog only after the buttons
                    // are hidden, at the end.
                    gameHolder.activity.preferences.edit().putInt("hints", gameHolder.activity.hints).apply();
                    // Drop the answer's letters, then hide every remaining letter button
                    int i3 = 0;
                    // Each answer letter removes only the first matching entry, then breaks. A
                    // letter that appears twice in the answer therefore removes two entries.
                    // Breaking right after remove() also keeps the inner index from skipping an
                    // element. answerLetterIndexes counts buttons from 0 and letterIndexes from 1,
                    // hence the + 1.
                    for (int i4 = 0; i4 < freePlayWrite9.answerLetterIndexes.size(); i4++) {
                        for (int i5 = 0; i5 < freePlayWrite9.letterIndexes.size(); i5++) {
                            if (freePlayWrite9.answerLetterIndexes.get(i4) + 1 == freePlayWrite9.letterIndexes.get(i5)) {
                                freePlayWrite9.letterIndexes.remove(i5);
                                break;
                            }
                        }
                    }
                    // letterIndexes now holds only buttons the answer does not use; each is
                    // hidden. Example: if letterIndexes held 1 to 21 and answerLetterIndexes held
                    // 0, 4 and 7, then 1, 5 and 8 were removed and the other 18 buttons are
                    // hidden. Because letterIndexes is changed in place, the removal stays after
                    // this call.
                    while (i3 < freePlayWrite9.letterIndexes.size()) {
                        // 4 is View.INVISIBLE, so a hidden button keeps its place in the layout
                        // and the other buttons do not shift. Values outside 1 to 21 match no
                        // branch and hide nothing.
                        if (((Integer) freePlayWrite9.letterIndexes.get(i3)).intValue() == 1) {
                            freePlayWrite9.letterButton1.setVisibility(4);
                        } else if (((Integer) freePlayWrite9.letterIndexes.get(i3)).intValue() == 2) {
                            freePlayWrite9.letterButton2.setVisibility(4);
                        } else if (((Integer) freePlayWrite9.letterIndexes.get(i3)).intValue() == 3) {
                            freePlayWrite9.letterButton3.setVisibility(4);
                        } else if (((Integer) freePlayWrite9.letterIndexes.get(i3)).intValue() == 4) {
                            freePlayWrite9.letterButton4.setVisibility(4);
                        } else if (((Integer) freePlayWrite9.letterIndexes.get(i3)).intValue() == 5) {
                            freePlayWrite9.letterButton5.setVisibility(4);
                        } else if (((Integer) freePlayWrite9.letterIndexes.get(i3)).intValue() == 6) {
                            freePlayWrite9.letterButton6.setVisibility(4);
                        } else if (((Integer) freePlayWrite9.letterIndexes.get(i3)).intValue() == 7) {
                            freePlayWrite9.letterButton7.setVisibility(4);
                        } else if (((Integer) freePlayWrite9.letterIndexes.get(i3)).intValue() == 8) {
                            freePlayWrite9.letterButton8.setVisibility(4);
                        } else if (((Integer) freePlayWrite9.letterIndexes.get(i3)).intValue() == 9) {
                            freePlayWrite9.letterButton9.setVisibility(4);
                        } else if (((Integer) freePlayWrite9.letterIndexes.get(i3)).intValue() == 10) {
                            freePlayWrite9.letterButton10.setVisibility(4);
                        } else if (((Integer) freePlayWrite9.letterIndexes.get(i3)).intValue() == 11) {
                            freePlayWrite9.letterButton11.setVisibility(4);
                        } else if (((Integer) freePlayWrite9.letterIndexes.get(i3)).intValue() == 12) {
                            freePlayWrite9.letterButton12.setVisibility(4);
                        } else if (((Integer) freePlayWrite9.letterIndexes.get(i3)).intValue() == 13) {
                            freePlayWrite9.letterButton13.setVisibility(4);
                        } else if (((Integer) freePlayWrite9.letterIndexes.get(i3)).intValue() == 14) {
                            freePlayWrite9.letterButton14.setVisibility(4);
                        } else if (((Integer) freePlayWrite9.letterIndexes.get(i3)).intValue() == 15) {
                            freePlayWrite9.letterButton15.setVisibility(4);
                        } else if (((Integer) freePlayWrite9.letterIndexes.get(i3)).intValue() == 16) {
                            freePlayWrite9.letterButton16.setVisibility(4);
                        } else if (((Integer) freePlayWrite9.letterIndexes.get(i3)).intValue() == 17) {
                            freePlayWrite9.letterButton17.setVisibility(4);
                        } else if (((Integer) freePlayWrite9.letterIndexes.get(i3)).intValue() == 18) {
                            freePlayWrite9.letterButton18.setVisibility(4);
                        } else if (((Integer) freePlayWrite9.letterIndexes.get(i3)).intValue() == 19) {
                            freePlayWrite9.letterButton19.setVisibility(4);
                        } else if (((Integer) freePlayWrite9.letterIndexes.get(i3)).intValue() == 20) {
                            freePlayWrite9.letterButton20.setVisibility(4);
                        } else if (((Integer) freePlayWrite9.letterIndexes.get(i3)).intValue() == 21) {
                            freePlayWrite9.letterButton21.setVisibility(4);
                        }
                        i3++;
                    }
                    // Closes the dialog only once every hide has been applied.
                    gameHolder.activity.hintDialog.dismiss();
                    return;
                }
                FreePlayWrite.showNotEnoughHints(freePlayWrite9);
                return;
            case 5:
                FreePlayWrite freePlayWrite11 = gameHolder.activity;
                // Costs five hints and writes the whole answer into the slots, starting from a
                // cleared answer and the first slot.
                if (freePlayWrite11.hints >= 5) {
                    freePlayWrite11.hints -= 5;
                    freePlayWrite11.hintsUsed += 5;
                    TextView textView4 = freePlayWrite11.hintsText;
                    StringBuilder sb4 = new StringBuilder();
                    FreePlayWrite freePlayWrite12 = gameHolder.activity;
                    HintTextFormatter.appendAndSetText(sb4, freePlayWrite12.hints, "", textView4);
                    gameHolder.activity.preferences.edit().putInt("hints", gameHolder.activity.hints).apply();
                    // Clears the answer first, so letters the player typed earlier do not stay
                    // next to the ones written below.
                    freePlayWrite11.clearAnswer();
                    freePlayWrite11.currentSlot = freePlayWrite11.firstSlot;
                    // Fill in every non-space letter of the answer
                    String str = (String) freePlayWrite11.names.get(freePlayWrite11.currentIndex);
                    int i5 = 0;
                    // Walks the name one character at a time; substring(i5, i6) is always a single
                    // character. Example: "AB C" writes A, then B, skips the space, then writes C.
                    // That is three writes and three checkAnswer(true) calls.
                    while (i5 < str.length()) {
                        int i6 = i5 + 1;
                        String substring = str.substring(i5, i6);
                        if (!substring.equalsIgnoreCase(" ")) {
                            // Nothing in this loop moves currentSlot. Each letter goes into
                            // whichever slot currentSlot names after the previous
                            // checkAnswer(true) returns. A value outside 1 to 30 writes no text,
                            // but the hiding and the check below still run.
                            int i7 = freePlayWrite11.currentSlot;
                            if (i7 == 1) {
                                freePlayWrite11.answerSlot1.setText(substring);
                            } else if (i7 == 2) {
                                freePlayWrite11.answerSlot2.setText(substring);
                            } else if (i7 == 3) {
                                freePlayWrite11.answerSlot3.setText(substring);
                            } else if (i7 == 4) {
                                freePlayWrite11.answerSlot4.setText(substring);
                            } else if (i7 == 5) {
                                freePlayWrite11.answerSlot5.setText(substring);
                            } else if (i7 == 6) {
                                freePlayWrite11.answerSlot6.setText(substring);
                            } else if (i7 == 7) {
                                freePlayWrite11.answerSlot7.setText(substring);
                            } else if (i7 == 8) {
                                freePlayWrite11.answerSlot8.setText(substring);
                            } else if (i7 == 9) {
                                freePlayWrite11.answerSlot9.setText(substring);
                            } else if (i7 == 10) {
                                freePlayWrite11.answerSlot10.setText(substring);
                            } else if (i7 == 11) {
                                freePlayWrite11.answerSlot11.setText(substring);
                            } else if (i7 == 12) {
                                freePlayWrite11.answerSlot12.setText(substring);
                            } else if (i7 == 13) {
                                freePlayWrite11.answerSlot13.setText(substring);
                            } else if (i7 == 14) {
                                freePlayWrite11.answerSlot14.setText(substring);
                            } else if (i7 == 15) {
                                freePlayWrite11.answerSlot15.setText(substring);
                            } else if (i7 == 16) {
                                freePlayWrite11.answerSlot16.setText(substring);
                            } else if (i7 == 17) {
                                freePlayWrite11.answerSlot17.setText(substring);
                            } else if (i7 == 18) {
                                freePlayWrite11.answerSlot18.setText(substring);
                            } else if (i7 == 19) {
                                freePlayWrite11.answerSlot19.setText(substring);
                            } else if (i7 == 20) {
                                freePlayWrite11.answerSlot20.setText(substring);
                            } else if (i7 == 21) {
                                freePlayWrite11.answerSlot21.setText(substring);
                            } else if (i7 == 22) {
                                freePlayWrite11.answerSlot22.setText(substring);
                            } else if (i7 == 23) {
                                freePlayWrite11.answerSlot23.setText(substring);
                            } else if (i7 == 24) {
                                freePlayWrite11.answerSlot24.setText(substring);
                            } else if (i7 == 25) {
                                freePlayWrite11.answerSlot25.setText(substring);
                            } else if (i7 == 26) {
                                freePlayWrite11.answerSlot26.setText(substring);
                            } else if (i7 == 27) {
                                freePlayWrite11.answerSlot27.setText(substring);
                            } else if (i7 == 28) {
                                freePlayWrite11.answerSlot28.setText(substring);
                            } else if (i7 == 29) {
                                freePlayWrite11.answerSlot29.setText(substring);
                            } else if (i7 == 30) {
                                freePlayWrite11.answerSlot30.setText(substring);
                            }
                            int i8 = 0;
                            // answerLetterIndexes counts buttons from 0: index 0 hides
                            // letterButton1 and 20 hides letterButton21. It reruns for every
                            // letter of the name, and hiding an already hidden button changes
                            // nothing.
                            while (i8 < freePlayWrite11.answerLetterIndexes.size()) {
                                if (((Integer) freePlayWrite11.answerLetterIndexes.get(i8)).intValue() == 0) {
                                    freePlayWrite11.letterButton1.setVisibility(4);
                                } else if (((Integer) freePlayWrite11.answerLetterIndexes.get(i8)).intValue() == 1) {
                                    freePlayWrite11.letterButton2.setVisibility(4);
                                } else if (((Integer) freePlayWrite11.answerLetterIndexes.get(i8)).intValue() == 2) {
                                    freePlayWrite11.letterButton3.setVisibility(4);
                                } else if (((Integer) freePlayWrite11.answerLetterIndexes.get(i8)).intValue() == 3) {
                                    freePlayWrite11.letterButton4.setVisibility(4);
                                } else if (((Integer) freePlayWrite11.answerLetterIndexes.get(i8)).intValue() == 4) {
                                    freePlayWrite11.letterButton5.setVisibility(4);
                                } else if (((Integer) freePlayWrite11.answerLetterIndexes.get(i8)).intValue() == 5) {
                                    freePlayWrite11.letterButton6.setVisibility(4);
                                } else if (((Integer) freePlayWrite11.answerLetterIndexes.get(i8)).intValue() == 6) {
                                    freePlayWrite11.letterButton7.setVisibility(4);
                                } else if (((Integer) freePlayWrite11.answerLetterIndexes.get(i8)).intValue() == 7) {
                                    freePlayWrite11.letterButton8.setVisibility(4);
                                } else if (((Integer) freePlayWrite11.answerLetterIndexes.get(i8)).intValue() == 8) {
                                    freePlayWrite11.letterButton9.setVisibility(4);
                                } else if (((Integer) freePlayWrite11.answerLetterIndexes.get(i8)).intValue() == 9) {
                                    freePlayWrite11.letterButton10.setVisibility(4);
                                } else if (((Integer) freePlayWrite11.answerLetterIndexes.get(i8)).intValue() == 10) {
                                    freePlayWrite11.letterButton11.setVisibility(4);
                                } else if (((Integer) freePlayWrite11.answerLetterIndexes.get(i8)).intValue() == 11) {
                                    freePlayWrite11.letterButton12.setVisibility(4);
                                } else if (((Integer) freePlayWrite11.answerLetterIndexes.get(i8)).intValue() == 12) {
                                    freePlayWrite11.letterButton13.setVisibility(4);
                                } else if (((Integer) freePlayWrite11.answerLetterIndexes.get(i8)).intValue() == 13) {
                                    freePlayWrite11.letterButton14.setVisibility(4);
                                } else if (((Integer) freePlayWrite11.answerLetterIndexes.get(i8)).intValue() == 14) {
                                    freePlayWrite11.letterButton15.setVisibility(4);
                                } else if (((Integer) freePlayWrite11.answerLetterIndexes.get(i8)).intValue() == 15) {
                                    freePlayWrite11.letterButton16.setVisibility(4);
                                } else if (((Integer) freePlayWrite11.answerLetterIndexes.get(i8)).intValue() == 16) {
                                    freePlayWrite11.letterButton17.setVisibility(4);
                                } else if (((Integer) freePlayWrite11.answerLetterIndexes.get(i8)).intValue() == 17) {
                                    freePlayWrite11.letterButton18.setVisibility(4);
                                } else if (((Integer) freePlayWrite11.answerLetterIndexes.get(i8)).intValue() == 18) {
                                    freePlayWrite11.letterButton19.setVisibility(4);
                                } else if (((Integer) freePlayWrite11.answerLetterIndexes.get(i8)).intValue() == 19) {
                                    freePlayWrite11.letterButton20.setVisibility(4);
                                } else if (((Integer) freePlayWrite11.answerLetterIndexes.get(i8)).intValue() == 20) {
                                    freePlayWrite11.letterButton21.setVisibility(4);
                                }
                                i8++;
                            }
                            // Runs once for every non-space letter, right after that letter is
                            // written; spaces never reach it.
                            freePlayWrite11.checkAnswer(true);
                        }
                        // i6 was already i5 + 1, so the index moves forward by exactly one
                        // character each pass, spaces included.
                        i5 = i6;
                    }
                    // Closes the dialog only after the whole name has been processed.
                    gameHolder.activity.hintDialog.dismiss();
                    return;
                }
                FreePlayWrite.showNotEnoughHints(freePlayWrite11);
                return;
            case 6:
                FreePlayWrite freePlayWrite13 = gameHolder.activity;
                // Costs four hints and opens OpenWikipedia for the current item instead of
                // changing the answer.
                if (freePlayWrite13.hints >= 4) {
                    freePlayWrite13.hints -= 4;
                    freePlayWrite13.hintsUsed += 4;
                    TextView textView5 = freePlayWrite13.hintsText;
                    StringBuilder sb5 = new StringBuilder();
                    FreePlayWrite freePlayWrite14 = gameHolder.activity;
                    HintTextFormatter.appendAndSetText(sb5, freePlayWrite14.hints, "", textView5);
                    gameHolder.activity.preferences.edit().putInt("hints", gameHolder.activity.hints).apply();
                    // The dialog is closed before the new screen starts, so it is not still open
                    // when the player returns.
                    gameHolder.activity.hintDialog.dismiss();
                    Intent intent = new Intent(freePlayWrite13, OpenWikipedia.class);
                    // links and names are read with the same currentIndex, so both lists must line
                    // up entry by entry for the link and the title to describe the same item.
                    intent.putExtra("link", (String) freePlayWrite13.links.get(freePlayWrite13.currentIndex));
                    intent.putExtra("title", (String) freePlayWrite13.names.get(freePlayWrite13.currentIndex));
                    freePlayWrite13.startActivity(intent);
                    return;
                }
                FreePlayWrite.showNotEnoughHints(freePlayWrite13);
                return;
            // Any code outside 0 to 6 lands here. It shows a rewarded video and then closes the
            // dialog, without checking or changing the hints balance.
            default:
                FreePlayWrite.showRewardedVideo(gameHolder.activity);
                gameHolder.activity.hintDialog.dismiss();
                return;
        }
    }
}
