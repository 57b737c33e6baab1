/*
 * Handles presses in many of the quiz's dialogs from one class. The action code given to the
 * constructor chooses the branch and fixes what the target object must be; a target of the wrong
 * type fails with ClassCastException at the cast. The hint branches charge the player's hint
 * balance, refresh the hint label, save the new balance, then either change a wrong option's
 * button or submit the correct answer on the owning activity. One branch resets stored settings,
 * scores, times and records. The rest store the pressed index, run a callback or open a fixed web
 * page.
 */
package app.quiz.listeners;

import android.content.DialogInterface;
import android.net.Uri;
import android.widget.Toast;

import com.soldemex.car.brand.logo.quiz.R;
import com.soldemex.car.brand.logo.quiz.Settings;

import java.util.concurrent.atomic.AtomicInteger;

import actions.Callback;
import actions.ContextHolder;
import actions.Launcher;
import app.quiz.util.HintTextFormatter;
import services.ServiceHolder;
import app.quiz.util.ProgressFormatter;

/**
 * Holds no state beyond its two final fields, so one instance can handle repeated presses of the
 * same button.
 */
public final class QuizDialogListener implements DialogInterface.OnClickListener {

    /**
     * Branch selector. The constructor stores it unchecked, so any value outside 0 to 9 falls into
     * the web-page branch.
     */
    public final int action;
    /**
     * The object each branch casts to its own type. Its fields are read again on every press, so
     * changes made elsewhere between presses are seen.
     */
    public final Object target;

    /**
     * Required target type per action: 0 QuestionsWrapper, 1-2 PlayTeamDriversPopupListener,
     * 3-4 PlayTimeOptionListener, 5 SettingsClickListener, 6-7 UnlimitedDialogClickListener, 8
     * AtomicInteger, 9 Callback, any other value ContextHolder.
     */
    public QuizDialogListener(Object target, int i) {
        this.action = i;
        this.target = target;
    }

    /**
     * which is read only by action 8; every other branch relies on action and target alone.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String str = "";
        switch (this.action) {
            case 0:
                // Action 0 moves 5 hints from hints to hintsUsed, so their sum is unchanged: hints
                // 12 and used 3 become 7 and 8.
                QuestionsWrapper questionDialogListener = (QuestionsWrapper) this.target;
                questionDialogListener.owner.activity.hints -= 5;
                questionDialogListener.owner.activity.hintsUsed += 5;
                // The label is refreshed from the already reduced balance, so with the example
                // above it shows 7.
                HintTextFormatter.formatHints(
                        new StringBuilder(),
                        questionDialogListener.owner.activity.hints,
                        str,
                        questionDialogListener.owner.activity.hintsTextView
                );
                // Only the hints key is saved here; hintsUsed changes in memory only.
                questionDialogListener.owner.activity.prefs.edit().putInt("hints", questionDialogListener.owner.activity.hints).apply();
                // Selecting correctIndex submits the question as if the player had picked the
                // right option.
                questionDialogListener.owner.activity.onOptionChosen(questionDialogListener.owner.activity.correctIndex);
                return;
            // Action 1 costs 2 hints and removes one wrong option per press on the activity
            // reached through PlayTeamDriversPopupListener's holder. It tracks presses with
            // removeHintCount, which it increments first, so the first press sees 1.
            case 1:
                ((PlayTeamDriversPopupListener) this.target).holder.activity.hints -= 2;
                ((PlayTeamDriversPopupListener) this.target).holder.activity.hintsUsed += 2;
                HintTextFormatter.formatHints(
                        new StringBuilder(),
                        ((PlayTeamDriversPopupListener) this.target).holder.activity.hints,
                        str,
                        ((PlayTeamDriversPopupListener) this.target).holder.activity.hintView
                );
                ((PlayTeamDriversPopupListener) this.target).holder.activity.prefs.edit().putInt("hints", ((PlayTeamDriversPopupListener) this.target).holder.activity.hints).apply();
                ((PlayTeamDriversPopupListener) this.target).holder.activity.removeHintCount += 1;
                // Count 1 applies visibility 4 to the button at partnerSlot, count 2 to the one at
                // thirdSlot, and 3 or more submits correctIndex. With partnerSlot 2 and thirdSlot
                // 0, the first press changes thirdButton, the second changes firstButton, and the
                // third calls checkAnswer.
                if (((PlayTeamDriversPopupListener) this.target).holder.activity.removeHintCount != 1) {
                    // The second press reads thirdSlot instead of partnerSlot.
                    if (((PlayTeamDriversPopupListener) this.target).holder.activity.removeHintCount != 2) {
                        ((PlayTeamDriversPopupListener) this.target).holder.activity.checkAnswer(((PlayTeamDriversPopupListener) this.target).holder.activity.correctIndex);
                        // From the third press on, the correct answer is submitted, still at the
                        // cost of 2 hints.
                        return;
                    } else if (((PlayTeamDriversPopupListener) this.target).holder.activity.thirdSlot == 0) {
                        ((PlayTeamDriversPopupListener) this.target).holder.activity.firstButton.setVisibility(4);
                        return;
                    } else if (((PlayTeamDriversPopupListener) this.target).holder.activity.thirdSlot == 1) {
                        ((PlayTeamDriversPopupListener) this.target).holder.activity.secondButton.setVisibility(4);
                        return;
                    } else if (((PlayTeamDriversPopupListener) this.target).holder.activity.thirdSlot == 2) {
                        ((PlayTeamDriversPopupListener) this.target).holder.activity.thirdButton.setVisibility(4);
                        return;
                    } else if (((PlayTeamDriversPopupListener) this.target).holder.activity.thirdSlot != 3) {
                        // A thirdSlot outside 0 to 3 changes no button, though the 2 hints have
                        // already been taken.
                        return;
                    } else {
                        ((PlayTeamDriversPopupListener) this.target).holder.activity.fourthButton.setVisibility(4);
                        return;
                    }
                } else if (((PlayTeamDriversPopupListener) this.target).holder.activity.partnerSlot == 0) {
                    ((PlayTeamDriversPopupListener) this.target).holder.activity.firstButton.setVisibility(4);
                    return;
                } else if (((PlayTeamDriversPopupListener) this.target).holder.activity.partnerSlot == 1) {
                    ((PlayTeamDriversPopupListener) this.target).holder.activity.secondButton.setVisibility(4);
                    return;
                } else if (((PlayTeamDriversPopupListener) this.target).holder.activity.partnerSlot == 2) {
                    ((PlayTeamDriversPopupListener) this.target).holder.activity.thirdButton.setVisibility(4);
                    return;
                } else if (((PlayTeamDriversPopupListener) this.target).holder.activity.partnerSlot != 3) {
                    // Likewise, a partnerSlot outside 0 to 3 leaves every button as it is after
                    // the charge.
                    return;
                } else {
                    ((PlayTeamDriversPopupListener) this.target).holder.activity.fourthButton.setVisibility(4);
                    return;
                }
            // Action 2 costs 5 hints and submits correctIndex through checkAnswer at once, without
            // touching removeHintCount.
            case 2:
                ((PlayTeamDriversPopupListener) this.target).holder.activity.hints -= 5;
                ((PlayTeamDriversPopupListener) this.target).holder.activity.hintsUsed += 5;
                // The label shows the reduced balance before the answer is checked.
                HintTextFormatter.formatHints(
                        new StringBuilder(),
                        ((PlayTeamDriversPopupListener) this.target).holder.activity.hints,
                        str,
                        ((PlayTeamDriversPopupListener) this.target).holder.activity.hintView
                );
                ((PlayTeamDriversPopupListener) this.target).holder.activity.prefs.edit().putInt("hints", ((PlayTeamDriversPopupListener) this.target).holder.activity.hints).apply();
                ((PlayTeamDriversPopupListener) this.target).holder.activity.checkAnswer(((PlayTeamDriversPopupListener) this.target).holder.activity.correctIndex);
                return;
            // Action 3 repeats action 1's stepwise removal on the playTime activity reached
            // through PlayTimeOptionListener. It uses firstWrongAnswer on the first press,
            // secondWrongAnswer on the second, then onAnswerSelected(correctAnswer).
            case 3:
                ((PlayTimeOptionListener) this.target).clickListener.playTime.hints -= 2;
                ((PlayTimeOptionListener) this.target).clickListener.playTime.hintsUsed += 2;
                HintTextFormatter.formatHints(
                        new StringBuilder(),
                        ((PlayTimeOptionListener) this.target).clickListener.playTime.hints,
                        str,
                        ((PlayTimeOptionListener) this.target).clickListener.playTime.hintsText
                );
                ((PlayTimeOptionListener) this.target).clickListener.playTime.prefs.edit().putInt("hints", ((PlayTimeOptionListener) this.target).clickListener.playTime.hints).apply();
                ((PlayTimeOptionListener) this.target).clickListener.playTime.removeHintCount += 1;
                // removeHintCount was raised just above, so a count that started at 0 selects
                // firstWrongAnswer here. For example, firstWrongAnswer 3 and secondWrongAnswer 1
                // give answer4 on press one and answer2 on press two.
                if (((PlayTimeOptionListener) this.target).clickListener.playTime.removeHintCount != 1) {
                    if (((PlayTimeOptionListener) this.target).clickListener.playTime.removeHintCount != 2) {
                        ((PlayTimeOptionListener) this.target).clickListener.playTime.onAnswerSelected(((PlayTimeOptionListener) this.target).clickListener.playTime.correctAnswer);
                        return;
                    } else if (((PlayTimeOptionListener) this.target).clickListener.playTime.secondWrongAnswer == 0) {
                        ((PlayTimeOptionListener) this.target).clickListener.playTime.answer1.setVisibility(4);
                        return;
                    } else if (((PlayTimeOptionListener) this.target).clickListener.playTime.secondWrongAnswer == 1) {
                        ((PlayTimeOptionListener) this.target).clickListener.playTime.answer2.setVisibility(4);
                        return;
                    } else if (((PlayTimeOptionListener) this.target).clickListener.playTime.secondWrongAnswer == 2) {
                        ((PlayTimeOptionListener) this.target).clickListener.playTime.answer3.setVisibility(4);
                        return;
                    } else if (((PlayTimeOptionListener) this.target).clickListener.playTime.secondWrongAnswer != 3) {
                        // A secondWrongAnswer outside 0 to 3 changes nothing beyond the charge.
                        return;
                    } else {
                        ((PlayTimeOptionListener) this.target).clickListener.playTime.answer4.setVisibility(4);
                        return;
                    }
                } else if (((PlayTimeOptionListener) this.target).clickListener.playTime.firstWrongAnswer == 0) {
                    ((PlayTimeOptionListener) this.target).clickListener.playTime.answer1.setVisibility(4);
                    return;
                } else if (((PlayTimeOptionListener) this.target).clickListener.playTime.firstWrongAnswer == 1) {
                    ((PlayTimeOptionListener) this.target).clickListener.playTime.answer2.setVisibility(4);
                    return;
                } else if (((PlayTimeOptionListener) this.target).clickListener.playTime.firstWrongAnswer == 2) {
                    ((PlayTimeOptionListener) this.target).clickListener.playTime.answer3.setVisibility(4);
                    return;
                } else if (((PlayTimeOptionListener) this.target).clickListener.playTime.firstWrongAnswer != 3) {
                    return;
                } else {
                    ((PlayTimeOptionListener) this.target).clickListener.playTime.answer4.setVisibility(4);
                    return;
                }
            // Action 4 costs 5 hints and submits correctAnswer directly, leaving removeHintCount
            // as it was.
            case 4:
                ((PlayTimeOptionListener) this.target).clickListener.playTime.hints -= 5;
                ((PlayTimeOptionListener) this.target).clickListener.playTime.hintsUsed += 5;
                HintTextFormatter.formatHints(
                        new StringBuilder(),
                        ((PlayTimeOptionListener) this.target).clickListener.playTime.hints,
                        str,
                        ((PlayTimeOptionListener) this.target).clickListener.playTime.hintsText
                );
                ((PlayTimeOptionListener) this.target).clickListener.playTime.prefs.edit().putInt("hints", ((PlayTimeOptionListener) this.target).clickListener.playTime.hints).apply();
                ((PlayTimeOptionListener) this.target).clickListener.playTime.onAnswerSelected(((PlayTimeOptionListener) this.target).clickListener.playTime.correctAnswer);
                return;
            // Action 5 resets stored state from the Settings screen. It turns sound and vibration
            // on, zeroes counts, time totals and records, removes best times, and confirms with a
            // toast. The hint balance is zeroed too.
            case 5:
                SettingsClickListener settingsClickListener = (SettingsClickListener) this.target;
                Settings settings = settingsClickListener.settings;
                // Both flags share the single Boolean.TRUE instance. refreshToggles runs after both
                // are set, so the switches show the new state.
                Boolean bool = Boolean.TRUE;
                settings.vibrationOn = bool;
                settingsClickListener.settings.soundOn = bool;
                // refreshToggles runs before the preferences are written, so the switches update
                // even while those writes are still queued.
                settingsClickListener.settings.refreshToggles();
                // apply() writes asynchronously, but the in-memory preferences change at once, so
                // later reads in this process see the new values.
                settingsClickListener.settings.prefs.edit().putBoolean("isVibrationOn", true).apply();
                settingsClickListener.settings.prefs.edit().putBoolean("isSoundOn", true).apply();
                // Counts and records go through putIntPref and times through putLongPref. Keep
                // each key's type unchanged, because SharedPreferences throws ClassCastException
                // when getInt reads a key stored as a long, and the reverse. Best times are
                // removed: the games then read their default 1000000000, so the next run's time
                // is stored again, and Records reads 0.
                ProgressFormatter.putIntPref(settingsClickListener.settings.prefs, "numberOfSolvedLevels", 0);
                // The stored hint balance and hintsUsed both go to 0.
                ProgressFormatter.putIntPref(settingsClickListener.settings.prefs, "hints", 0);
                ProgressFormatter.putIntPref(settingsClickListener.settings.prefs, "hintsUsed", 0);
                // These time totals are set to 0L rather than removed, so reads after the reset
                // see 0.
                HintTextFormatter.putLongPref(settingsClickListener.settings.prefs, "playCountryBrandTime", 0L);
                HintTextFormatter.putLongPref(settingsClickListener.settings.prefs, "playLevelsTime", 0L);
                HintTextFormatter.putLongPref(settingsClickListener.settings.prefs, "playNoMistakes", 0L);
                // playFreePlay is the total that FreePlayDialogListener adds each session to, and
                // freePlayRecordAnswer below is its record, so both restart from 0.
                HintTextFormatter.putLongPref(settingsClickListener.settings.prefs, "playFreePlay", 0L);
                HintTextFormatter.putLongPref(settingsClickListener.settings.prefs, "playTime", 0L);
                HintTextFormatter.putLongPref(settingsClickListener.settings.prefs, "playUnlimited", 0L);
                settingsClickListener.settings.prefs.edit().remove("countryBrandBestTime").apply();
                settingsClickListener.settings.prefs.edit().remove("freePlayBestTime").apply();
                settingsClickListener.settings.prefs.edit().remove("playTimeBestTime").apply();
                settingsClickListener.settings.prefs.edit().remove("noMistakesBestTime").apply();
                // Records are set to 0, which any positive score beats in the strictly-greater
                // checks the end-of-game dialogs use.
                ProgressFormatter.putIntPref(settingsClickListener.settings.prefs, "countryBrandRecordAnswer", 0);
                ProgressFormatter.putIntPref(settingsClickListener.settings.prefs, "playTimeRecordAnswer", 0);
                ProgressFormatter.putIntPref(settingsClickListener.settings.prefs, "noMistakesRecordAnswer", 0);
                ProgressFormatter.putIntPref(settingsClickListener.settings.prefs, "freePlayRecordAnswer", 0);
                ProgressFormatter.putIntPref(settingsClickListener.settings.prefs, "unlimitedRecordAnswer", 0);
                // The true/false entries get the same three steps: total time zeroed, best time
                // removed, record zeroed.
                HintTextFormatter.putLongPref(settingsClickListener.settings.prefs, "playTrueFalseTime", 0L);
                settingsClickListener.settings.prefs.edit().remove("trueFalseBestTime").apply();
                ProgressFormatter.putIntPref(settingsClickListener.settings.prefs, "trueFalseRecordAnswer", 0);
                // A parallel set of keys ending in Write is reset by the same rules as the set
                // above: ints to 0, longs to 0L, best times removed.
                ProgressFormatter.putIntPref(settingsClickListener.settings.prefs, "numberOfSolvedLevelsWrite", 0);
                HintTextFormatter.putLongPref(settingsClickListener.settings.prefs, "playCountryBrandTimeWrite", 0L);
                HintTextFormatter.putLongPref(settingsClickListener.settings.prefs, "playLevelsTimeWrite", 0L);
                HintTextFormatter.putLongPref(settingsClickListener.settings.prefs, "playNoMistakesWrite", 0L);
                HintTextFormatter.putLongPref(settingsClickListener.settings.prefs, "playFreePlayWrite", 0L);
                HintTextFormatter.putLongPref(settingsClickListener.settings.prefs, "playTimeWrite", 0L);
                HintTextFormatter.putLongPref(settingsClickListener.settings.prefs, "playUnlimitedWrite", 0L);
                settingsClickListener.settings.prefs.edit().remove("countryBrandBestTimeWrite").apply();
                settingsClickListener.settings.prefs.edit().remove("freePlayBestTimeWrite").apply();
                settingsClickListener.settings.prefs.edit().remove("playTimeBestTimeWrite").apply();
                settingsClickListener.settings.prefs.edit().remove("noMistakesBestTimeWrite").apply();
                ProgressFormatter.putIntPref(settingsClickListener.settings.prefs, "countryBrandRecordAnswerWrite", 0);
                ProgressFormatter.putIntPref(settingsClickListener.settings.prefs, "playTimeRecordAnswerWrite", 0);
                ProgressFormatter.putIntPref(settingsClickListener.settings.prefs, "noMistakesRecordAnswerWrite", 0);
                ProgressFormatter.putIntPref(settingsClickListener.settings.prefs, "freePlayRecordAnswerWrite", 0);
                ProgressFormatter.putIntPref(settingsClickListener.settings.prefs, "unlimitedRecordAnswerWrite", 0);
                HintTextFormatter.putLongPref(settingsClickListener.settings.prefs, "playTrueFalseTimeWrite", 0L);
                settingsClickListener.settings.prefs.edit().remove("trueFalseBestTimeWrite").apply();
                ProgressFormatter.putIntPref(settingsClickListener.settings.prefs, "trueFalseRecordAnswerWrite", 0);
                // From here on, each further mode is reset as a time total, a best-time removal
                // and a record, in that order.
                HintTextFormatter.putLongPref(settingsClickListener.settings.prefs, "playQuestionsTime", 0L);
                settingsClickListener.settings.prefs.edit().remove("questionsBestTime").apply();
                ProgressFormatter.putIntPref(settingsClickListener.settings.prefs, "questionsRecordAnswer", 0);
                HintTextFormatter.putLongPref(settingsClickListener.settings.prefs, "playCarModelTime", 0L);
                settingsClickListener.settings.prefs.edit().remove("carModelBestTime").apply();
                ProgressFormatter.putIntPref(settingsClickListener.settings.prefs, "carModelRecordAnswer", 0);
                HintTextFormatter.putLongPref(settingsClickListener.settings.prefs, "playCarImageTime", 0L);
                settingsClickListener.settings.prefs.edit().remove("carImageBestTime").apply();
                // This record key starts with a capital C. Preference keys are case-sensitive, so
                // it must be read with exactly this spelling.
                ProgressFormatter.putIntPref(settingsClickListener.settings.prefs, "CarImageRecordAnswer", 0);
                HintTextFormatter.putLongPref(settingsClickListener.settings.prefs, "playF1QuestionTime", 0L);
                settingsClickListener.settings.prefs.edit().remove("f1QuestionBestTime").apply();
                ProgressFormatter.putIntPref(settingsClickListener.settings.prefs, "f1QuestionsRecordAnswer", 0);
                // The two champions modes are reset side by side: both totals, then both best
                // times, then both records.
                HintTextFormatter.putLongPref(settingsClickListener.settings.prefs, "playF1ChampionsNumbersTime", 0L);
                HintTextFormatter.putLongPref(settingsClickListener.settings.prefs, "playF1ChampionsYearsTime", 0L);
                settingsClickListener.settings.prefs.edit().remove("f1ChampionsNumbersBestTime").apply();
                settingsClickListener.settings.prefs.edit().remove("f1ChampionsYearsBestTime").apply();
                ProgressFormatter.putIntPref(settingsClickListener.settings.prefs, "f1ChampionsNumbersRecordAnswer", 0);
                ProgressFormatter.putIntPref(settingsClickListener.settings.prefs, "f1ChampionsYearsRecordAnswer", 0);
                HintTextFormatter.putLongPref(settingsClickListener.settings.prefs, "playF1CircuitsTime", 0L);
                settingsClickListener.settings.prefs.edit().remove("f1CircuitBestTime").apply();
                ProgressFormatter.putIntPref(settingsClickListener.settings.prefs, "f1CircuitRecordAnswer", 0);
                // The team-drivers entries here are a total time and a solved-levels count.
                HintTextFormatter.putLongPref(settingsClickListener.settings.prefs, "playF1TeamDriversTime", 0L);
                ProgressFormatter.putIntPref(settingsClickListener.settings.prefs, "numberOfSolvedLevels_F1", 0);
                // play24HoursTime and leMansRecordAnswer are the keys Play24HoursDialogListener2
                // writes, so this clears what that listener accumulates; leMansBestTime is removed
                // with them.
                HintTextFormatter.putLongPref(settingsClickListener.settings.prefs, "play24HoursTime", 0L);
                settingsClickListener.settings.prefs.edit().remove("leMansBestTime").apply();
                ProgressFormatter.putIntPref(settingsClickListener.settings.prefs, "leMansRecordAnswer", 0);
                Settings settings2 = settingsClickListener.settings;
                // The long toast is shown once every write has been queued; with apply() some may
                // still be reaching disk.
                Toast.makeText(settings2, settings2.getResources().getString(R.string.toastTextSettings), Toast.LENGTH_LONG).show();
                return;
            // Action 6 is the 2-hint removal again, on the activity reached through
            // UnlimitedDialogClickListener's host.owner. It uses firstWrongAnswer, then
            // secondWrongAnswer, then onAnswerSelected(correctAnswer).
            case 6:
                ((UnlimitedDialogClickListener) this.target).host.owner.hints -= 2;
                ((UnlimitedDialogClickListener) this.target).host.owner.hintsUsed += 2;
                HintTextFormatter.formatHints(
                        new StringBuilder(),
                        ((UnlimitedDialogClickListener) this.target).host.owner.hints,
                        str,
                        ((UnlimitedDialogClickListener) this.target).host.owner.hintsText
                );
                ((UnlimitedDialogClickListener) this.target).host.owner.prefs.edit().putInt("hints", ((UnlimitedDialogClickListener) this.target).host.owner.hints).apply();
                ((UnlimitedDialogClickListener) this.target).host.owner.removeHintCount += 1;
                // With removeHintCount starting at 0, press one gives 1 and uses firstWrongAnswer,
                // press two gives 2 and uses secondWrongAnswer, and press three gives 3 and
                // submits the answer.
                if (((UnlimitedDialogClickListener) this.target).host.owner.removeHintCount != 1) {
                    if (((UnlimitedDialogClickListener) this.target).host.owner.removeHintCount != 2) {
                        ((UnlimitedDialogClickListener) this.target).host.owner.onAnswerSelected(((UnlimitedDialogClickListener) this.target).host.owner.correctAnswer);
                        return;
                    } else if (((UnlimitedDialogClickListener) this.target).host.owner.secondWrongAnswer == 0) {
                        ((UnlimitedDialogClickListener) this.target).host.owner.answer1.setVisibility(4);
                        return;
                    } else if (((UnlimitedDialogClickListener) this.target).host.owner.secondWrongAnswer == 1) {
                        ((UnlimitedDialogClickListener) this.target).host.owner.answer2.setVisibility(4);
                        return;
                    } else if (((UnlimitedDialogClickListener) this.target).host.owner.secondWrongAnswer == 2) {
                        ((UnlimitedDialogClickListener) this.target).host.owner.answer3.setVisibility(4);
                        return;
                    } else if (((UnlimitedDialogClickListener) this.target).host.owner.secondWrongAnswer != 3) {
                        // An out-of-range slot leaves every option in place, after the 2 hints are
                        // spent.
                        return;
                    } else {
                        ((UnlimitedDialogClickListener) this.target).host.owner.answer4.setVisibility(4);
                        return;
                    }
                } else if (((UnlimitedDialogClickListener) this.target).host.owner.firstWrongAnswer == 0) {
                    ((UnlimitedDialogClickListener) this.target).host.owner.answer1.setVisibility(4);
                    return;
                } else if (((UnlimitedDialogClickListener) this.target).host.owner.firstWrongAnswer == 1) {
                    ((UnlimitedDialogClickListener) this.target).host.owner.answer2.setVisibility(4);
                    return;
                } else if (((UnlimitedDialogClickListener) this.target).host.owner.firstWrongAnswer == 2) {
                    ((UnlimitedDialogClickListener) this.target).host.owner.answer3.setVisibility(4);
                    return;
                } else if (((UnlimitedDialogClickListener) this.target).host.owner.firstWrongAnswer != 3) {
                    return;
                } else {
                    ((UnlimitedDialogClickListener) this.target).host.owner.answer4.setVisibility(4);
                    return;
                }
            // Action 7 spends 5 hints and submits the correct answer at once on the same activity.
            case 7:
                ((UnlimitedDialogClickListener) this.target).host.owner.hints -= 5;
                ((UnlimitedDialogClickListener) this.target).host.owner.hintsUsed += 5;
                HintTextFormatter.formatHints(
                        new StringBuilder(),
                        ((UnlimitedDialogClickListener) this.target).host.owner.hints,
                        str,
                        ((UnlimitedDialogClickListener) this.target).host.owner.hintsText
                );
                ((UnlimitedDialogClickListener) this.target).host.owner.prefs.edit().putInt("hints", ((UnlimitedDialogClickListener) this.target).host.owner.hints).apply();
                ((UnlimitedDialogClickListener) this.target).host.owner.onAnswerSelected(((UnlimitedDialogClickListener) this.target).host.owner.correctAnswer);
                return;
            // Action 8 stores the dialog's which value in the shared AtomicInteger, so code
            // holding the same instance can read the selection afterwards. For a list item, which
            // is the item's position; for a button, it is one of the negative button constants.
            case 8:
                ((AtomicInteger) this.target).set(which);
                return;
            // Action 9 only runs the callback.
            case 9:
                ((Callback) this.target).run();
                return;
            // Any other action opens a fixed web address through Launcher.openUrl, using the
            // context held by the ContextHolder target.
            default:
                Launcher launcher = ServiceHolder.appServices.launcher;
                Launcher.openUrl(
                        ((ContextHolder) this.target).context,
                        Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push")
                );
                return;
        }
    }
}
