/*
 * Robolectric tests open each Formula 1 quiz from the mode chooser, play it to its end, and check
 * the Result screen and the stored preferences. The static helpers must run in order on one
 * screen. First, hints spends 2 of the 20 starting hints and earns 10 by video. Then play answers
 * one question wrong and the rest right. Last, result checks totals that assume the 28 hints that
 * hints left behind. LeMansTest reuses these helpers, so their assertions also hold for the Le
 * Mans screens.
 */
package com.soldemex.car.brand.logo.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import java.util.concurrent.TimeUnit;
import java.util.function.IntSupplier;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The Formula 1 quizzes reached from ChooseMode → ChooseFormula1, each played to Result. */
@RunWith(RobolectricTestRunner.class)
public class Formula1Test {
    /**
     * Each array holds one screen's four answer buttons in slot order, so a screen's correct index
     * 0 to 3 picks its button directly.
     */
    static final int[] TEAM = {R.id.buttonA, R.id.buttonB, R.id.buttonC, R.id.buttonD};
    static final int[] QUESTIONS = {R.id.f1_questions_option1, R.id.f1_questions_option2, R.id.f1_questions_option3, R.id.f1_questions_option4};
    static final int[] YEARS = {R.id.optionButtonA, R.id.optionButtonB, R.id.optionButtonC, R.id.optionButtonD};
    static final int[] NUMBERS = {R.id.f1_numbers_option1, R.id.f1_numbers_option2, R.id.f1_numbers_option3, R.id.f1_numbers_option4};
    static final int[] CIRCUITS = {R.id.option0, R.id.option1, R.id.option2, R.id.option3};

    @Rule
    public final TestRule support = TestSupport.rule();

    /** MainActivity → game1 → ChooseMode → ChooseFormula1 → the row's screen. */
    static <T extends Activity> T f1(int row, Class<T> screen) {
        // Two hops: the Formula 1 mode button leads to ChooseFormula1, and the given row then
        // leads to the screen asked for.
        return TestSupport.open(TestSupport.open(R.id.modeFormula1, ChooseFormula1.class), row, screen);
    }

    /**
     * The hint menu's 2-hint row, confirmed, hides one wrong answer for 2 hints; the video offered
     * by the hint count pays 10.
     */
    static void hints(Activity a, int menu, int twoHintRow, int count, int[] answers) {
        TestSupport.hint(a, menu, twoHintRow, true);
        // 20 hints at start minus the 2 this hint costs leaves 18.
        assertEquals(18, TestSupport.prefs().getInt("hints", 0));
        // Exactly one of the four answers must end up hidden; zero or two fails the assertion
        // below.
        int hidden = 0;
        for (int id : answers) {
            hidden += a.findViewById(id).getVisibility() == View.INVISIBLE ? 1 : 0;
        }
        assertEquals(1, hidden);
        // Tapping the hint count offers the video, and accepting it raises 18 to 28.
        TestSupport.tap(a, count);
        TestSupport.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(28, TestSupport.prefs().getInt("hints", 0));
    }

    /**
     * A wrong answer (marked with the right one, a 300 ms buzz), then right answers to the end;
     * returns the number of questions the progress showed.
     */
    static int play(Activity a, int[] answers, IntSupplier right, int wrongBg, int rightBg, int progress) {
        // Reads the total from the first question's progress, e.g. "1 / 20" gives 20; called on
        // any later question, the text left over is not a number and parseInt throws.
        int n = Integer.parseInt(TestSupport.text(a, progress).replace("1 / ", ""));
        int r = right.getAsInt();
        // Picks a wrong answer that is still visible: the slot after the right one, or the slot
        // after that if the hint hid it. With r = 3, slot 0 is tried, then slot 1; since only one
        // slot is hidden, it can never block both.
        int w = a.findViewById(answers[(r + 1) % 4]).getVisibility() == View.VISIBLE ? (r + 1) % 4 : (r + 2) % 4;
        TestSupport.wrong(a, answers[w], answers[r], wrongBg, rightBg);
        // Waits out the delay after the tap so the next question is on screen.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // A wrong answer still moves on, so the second question shows.
        assertEquals("2 / " + n, TestSupport.text(a, progress));
        // The new question resets the background of the button that was marked wrong.
        assertEquals(R.drawable.button_shape, TestSupport.background(a, answers[w]));
        // The supplier is read again for each question because the right slot changes; the loop
        // depends on the screen finishing after its last question.
        while (!a.isFinishing()) {
            TestSupport.answer(a, answers[right.getAsInt()]);
        }
        return n;
    }

    /**
     * The Result the game end started after the interstitial (n - 1 of n right, a hint per 16),
     * the hints stored (28 before the end) and the keys Records reads.
     */
    static void result(Activity a, int n, String league, String record, String best) {
        // Integer division gives the bonus, e.g. n = 20 gives 19 right and 19 / 16 = 1 hint.
        TestSupport.result(a, n - 1, n, league, (n - 1) / 16);
        assertEquals(28 + (n - 1) / 16, TestSupport.prefs().getInt("hints", 0));
        // Only the single 2-hint use made in hints counts as used.
        assertEquals(2, TestSupport.prefs().getInt("hintsUsed", 0));
        // The record holds the right answers, one short of the total.
        assertEquals(n - 1, TestSupport.prefs().getInt(record, 0));
        assertTrue(TestSupport.prefs().getLong(best, 0) > 0);
    }

    /** Four right answers, then back and OK: Result is told the one hint (a hint per 4) the stop added. */
    static void quitAfterFour(Activity a, int[] answers, IntSupplier right, String league) {
        for (int i = 0; i < 4; i++) {
            TestSupport.answer(a, answers[right.getAsInt()]);
        }
        // Reads the count just before the stop, with a default of 20, so the difference below is
        // what the stop alone added.
        int before = TestSupport.prefs().getInt("hints", 20);
        // Pressing back then OK ends the game early; the one-second idle runs the pending work
        // before the checks.
        TestSupport.quit(a);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(a.isFinishing());
        Intent r = TestSupport.started(a);
        // The extra keys are read exactly as they stand; four right answers at a hint per 4 give
        // the 1 hint checked below.
        assertEquals(4, r.getIntExtra("corect answers", -1));
        assertEquals(league, r.getStringExtra("league"));
        assertEquals(1, r.getIntExtra("hints", -1));
        // The stored count must have risen by exactly the number of hints reported to Result.
        assertEquals(TestSupport.prefs().getInt("hints", 0) - before, r.getIntExtra("hints", -1));
    }

    @Test
    public void teamDriversLevelPlaysToResult() {
        PlayTeamDrivers a = TestSupport.open(f1(R.id.layout01, ChooseTeamDrivers.class), R.id.level1, PlayTeamDrivers.class);
        hints(a, R.id.helpImage, R.id.option1, R.id.hintsView, TEAM);
        int n = play(a, TEAM, () -> a.correctIndex, R.drawable.incw_but, R.drawable.ac_but, R.id.counterView);
        // Team Drivers gives a hint per 4 right and has its own record keys, so the shared result
        // helper is not used; 9 / 4 gives 2 hints, so 30 are stored.
        TestSupport.result(a, n - 1, n, "Level1_F1", 9 / 4);
        assertEquals(28 + 9 / 4, TestSupport.prefs().getInt("hints", 0));
        assertTrue(TestSupport.prefs().getLong("playF1TeamDriversTime", 0) > 0);
    }

    @Test
    public void aPerfectTeamDriversLevelOpensTheNext() {
        ChooseTeamDrivers c = f1(R.id.layout01, ChooseTeamDrivers.class);
        // Level 2 starts locked, so tapping it starts nothing.
        TestSupport.tap(c, R.id.level2);
        assertEquals(null, TestSupport.started(c));
        PlayTeamDrivers a = TestSupport.open(c, R.id.level1, PlayTeamDrivers.class);
        // Answers every question right so the level counts as solved.
        while (!a.isFinishing()) {
            TestSupport.answer(a, TEAM[a.correctIndex]);
        }
        TestSupport.follow(a, Result.class);
        assertEquals(1, TestSupport.prefs().getInt("numberOfSolvedLevels_F1", 0));
        c = f1(R.id.layout01, ChooseTeamDrivers.class);
        // The reopened chooser shows one of 15 levels solved, and level 2 now opens with its own
        // level name.
        assertEquals("1 / 15", TestSupport.text(c, R.id.textView33));
        assertEquals("Level2_F1", TestSupport.open(c, R.id.level2, PlayTeamDrivers.class).levelName);
    }

    @Test
    public void f1QuestionsPlayToResult() {
        // Questions sits directly on a ChooseFormula1 row, with no second chooser between.
        PlayF1Questions a = f1(R.id.layout07, PlayF1Questions.class);
        hints(a, R.id.f1_questions_hint_menu, R.id.customView, R.id.f1_questions_hints, QUESTIONS);
        int n = play(a, QUESTIONS, () -> a.correctIndex, R.drawable.answer_button_wrong, R.drawable.answer_button_correct, R.id.f1_questions_progress);
        result(a, n, "F1 Questions", "f1QuestionsRecordAnswer", "f1QuestionBestTime");
        assertTrue(TestSupport.prefs().getLong("playF1QuestionTime", 0) > 0);
    }

    @Test
    public void championsYearsPlayToResult() {
        // Champions Years goes through ChooseChampions and names its right answer correctSlot.
        PlayF1ChampionsYears a = TestSupport.open(f1(R.id.layout04, ChooseChampions.class), R.id.layout0b, PlayF1ChampionsYears.class);
        hints(a, R.id.play, R.id.option1, R.id.hintsLabel, YEARS);
        int n = play(a, YEARS, () -> a.correctSlot, R.drawable.bg_wrong, R.drawable.bg_correct, R.id.score);
        result(a, n, "F1 Champions", "f1ChampionsYearsRecordAnswer", "f1ChampionsYearsBestTime");
        assertTrue(TestSupport.prefs().getLong("playF1ChampionsYearsTime", 0) > 0);
    }

    @Test
    public void championsNumbersPlayToResult() {
        PlayF1ChampionsNumbers a = TestSupport.open(f1(R.id.layout04, ChooseChampions.class), R.id.layout08, PlayF1ChampionsNumbers.class);
        hints(a, R.id.f1_numbers_hint_menu, R.id.four, R.id.f1_numbers_hints, NUMBERS);
        int n = play(a, NUMBERS, () -> a.correctIndex, R.drawable.wrong_answer, R.drawable.correct_answer, R.id.f1_numbers_progress);
        result(a, n, "F1 Champions", "f1ChampionsNumbersRecordAnswer", "f1ChampionsNumbersBestTime");
        assertTrue(TestSupport.prefs().getLong("playF1ChampionsNumbersTime", 0) > 0);
    }

    @Test
    public void circuitsPlayToResult() {
        PLayF1Circuits a = f1(R.id.layout05, PLayF1Circuits.class);
        // Circuits opens straight from its row and reads its right answer from correctOptionIndex.
        hints(a, R.id.video, R.id.option1, R.id.helper_text, CIRCUITS);
        int n = play(a, CIRCUITS, () -> a.correctOptionIndex, R.drawable.answer_button_wrong, R.drawable.answer_button_correct, R.id.progressText);
        result(a, n, "F1 Circuit", "f1CircuitRecordAnswer", "f1CircuitBestTime");
        assertTrue(TestSupport.prefs().getLong("playF1CircuitsTime", 0) > 0);
    }

    /** Each screen's own stop dialog tells Result the hints it added. */
    @Test
    public void stoppingEarlyReportsTheHintsAdded() {
        // All five screens run in one test, so hints earned by one stop carry into the next;
        // quitAfterFour measures each stop from the count it finds.
        PlayF1ChampionsYears years = TestSupport.open(f1(R.id.layout04, ChooseChampions.class), R.id.layout0b, PlayF1ChampionsYears.class);
        quitAfterFour(years, YEARS, () -> years.correctSlot, "F1 Champions");
        PlayF1Questions questions = f1(R.id.layout07, PlayF1Questions.class);
        quitAfterFour(questions, QUESTIONS, () -> questions.correctIndex, "F1 Questions");
        PLayF1Circuits circuits = f1(R.id.layout05, PLayF1Circuits.class);
        quitAfterFour(circuits, CIRCUITS, () -> circuits.correctOptionIndex, "F1 Circuit");
        PlayF1ChampionsNumbers numbers = TestSupport.open(f1(R.id.layout04, ChooseChampions.class), R.id.layout08, PlayF1ChampionsNumbers.class);
        quitAfterFour(numbers, NUMBERS, () -> numbers.correctIndex, "F1 Champions");
        PlayTeamDrivers team = TestSupport.open(f1(R.id.layout01, ChooseTeamDrivers.class), R.id.level1, PlayTeamDrivers.class);
        // Team Drivers reports its level name as the league.
        quitAfterFour(team, TEAM, () -> team.correctIndex, "Level1_F1");
    }
}
