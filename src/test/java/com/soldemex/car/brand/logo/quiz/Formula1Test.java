package com.soldemex.car.brand.logo.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;
import java.util.function.IntSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVibrator;

/** The Formula 1 quizzes reached from ChooseMode → ChooseFormula1, each played to Result. */
@RunWith(RobolectricTestRunner.class)
public class Formula1Test {
    static final int[] TEAM = {R.id.buttonA, R.id.buttonB, R.id.buttonC, R.id.buttonD};
    static final int[] QUESTIONS = {R.id.f1_questions_option1, R.id.f1_questions_option2, R.id.f1_questions_option3, R.id.f1_questions_option4};
    static final int[] YEARS = {R.id.optionButtonA, R.id.optionButtonB, R.id.optionButtonC, R.id.optionButtonD};
    static final int[] NUMBERS = {R.id.f1_numbers_option1, R.id.f1_numbers_option2, R.id.f1_numbers_option3, R.id.f1_numbers_option4};
    static final int[] CIRCUITS = {R.id.option0, R.id.option1, R.id.option2, R.id.option3};

    @Before
    public void setUp() {
        TestSupport.sounds();
    }

    /** MainActivity → game1 → ChooseMode → a row of it → the screen that row opens. */
    static <T extends Activity> T open(int mode, Class<? extends Activity> chooser, int row, Class<T> screen) {
        Activity main = TestSupport.start(MainActivity.class);
        TestSupport.tap(main, R.id.game1);
        ChooseMode modes = TestSupport.follow(main, ChooseMode.class);
        TestSupport.tap(modes, mode);
        Activity c = TestSupport.follow(modes, chooser);
        TestSupport.tap(c, row);
        return TestSupport.follow(c, screen);
    }

    static <T extends Activity> T f1(int row, Class<T> screen) {
        return open(R.id.modeFormula1, ChooseFormula1.class, row, screen);
    }

    static int background(Activity a, int id) {
        return Shadows.shadowOf(a.findViewById(id).getBackground()).getCreatedFromResId();
    }

    /**
     * The hint menu's 2-hint row, confirmed, hides one wrong answer for 2 hints; the video offered
     * by the hint count pays 10.
     */
    static void hints(Activity a, int menu, int twoHintRow, int count, int[] answers) {
        TestSupport.tap(a, menu);
        ShadowDialog.getLatestDialog().findViewById(twoHintRow).performClick();
        TestSupport.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(18, TestSupport.prefs().getInt("hints", 0));
        int hidden = 0;
        for (int id : answers) {
            hidden += a.findViewById(id).getVisibility() == View.INVISIBLE ? 1 : 0;
        }
        assertEquals(1, hidden);
        TestSupport.tap(a, count);
        TestSupport.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(28, TestSupport.prefs().getInt("hints", 0));
    }

    /**
     * A wrong answer (marked with the right one, a 300 ms buzz), then right answers to the end;
     * returns the Result intent the game end started after the interstitial.
     */
    static Intent play(Activity a, int[] answers, IntSupplier right, int wrongBg, int rightBg, int progress) {
        int n = Integer.parseInt(TestSupport.text(a, progress).replace("1 / ", ""));
        int r = right.getAsInt();
        int w = a.findViewById(answers[(r + 1) % 4]).getVisibility() == View.VISIBLE ? (r + 1) % 4 : (r + 2) % 4;
        TestSupport.tap(a, answers[w]);
        assertEquals(wrongBg, background(a, answers[w]));
        assertEquals(rightBg, background(a, answers[r]));
        assertEquals(300, ((ShadowVibrator) Shadows.shadowOf(a.getSystemService(android.os.Vibrator.class))).getMilliseconds());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("2 / " + n, TestSupport.text(a, progress));
        assertEquals(R.drawable.button_shape, background(a, answers[w]));
        while (!a.isFinishing()) {
            TestSupport.tap(a, answers[right.getAsInt()]);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        Intent result = TestSupport.started(a);
        assertEquals(Result.class.getName(), result.getComponent().getClassName());
        assertEquals(n - 1, result.getIntExtra("corect answers", -1));
        assertEquals(n, result.getIntExtra("total answers", -1));
        return result;
    }

    /** The other three extras, the hints stored (28 before the end) and the keys Records reads. */
    static void result(Intent r, String league, int added, String record, String best) {
        assertEquals(league, r.getStringExtra("league"));
        assertTrue(r.getLongExtra("time", -1) >= 0);
        assertEquals(added, r.getIntExtra("hints", -1));
        assertEquals(28 + added, TestSupport.prefs().getInt("hints", 0));
        assertEquals(2, TestSupport.prefs().getInt("hintsUsed", 0));
        assertEquals(r.getIntExtra("corect answers", -1), TestSupport.prefs().getInt(record, 0));
        assertTrue(TestSupport.prefs().getLong(best, 0) > 0);
    }

    /** Back, OK on the stop dialog; returns the Result intent started after the interstitial. */
    static Intent quit(Activity a) {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        TestSupport.press(DialogInterface.BUTTON_POSITIVE);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(a.isFinishing());
        return TestSupport.started(a);
    }

    /** Four right answers, then back and OK: Result is told the hints the stop added. */
    static void quitAfterFour(Activity a, int[] answers, IntSupplier right, String league) {
        for (int i = 0; i < 4; i++) {
            TestSupport.tap(a, answers[right.getAsInt()]);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        int before = TestSupport.prefs().getInt("hints", 20);
        Intent r = quit(a);
        assertEquals(4, r.getIntExtra("corect answers", -1));
        assertEquals(league, r.getStringExtra("league"));
        assertEquals(TestSupport.prefs().getInt("hints", 0) - before, r.getIntExtra("hints", -1));
    }

    @Test
    public void teamDriversLevelPlaysToResult() {
        ChooseTeamDrivers c = f1(R.id.layout01, ChooseTeamDrivers.class);
        TestSupport.tap(c, R.id.level1);
        PlayTeamDrivers a = TestSupport.follow(c, PlayTeamDrivers.class);
        hints(a, R.id.helpImage, R.id.option1, R.id.hintsView, TEAM);
        Intent r = play(a, TEAM, () -> a.correctIndex, R.drawable.incw_but, R.drawable.ac_but, R.id.counterView);
        assertEquals("Level1_F1", r.getStringExtra("league"));
        assertEquals(9 / 4, r.getIntExtra("hints", -1));
        assertEquals(28 + 9 / 4, TestSupport.prefs().getInt("hints", 0));
        assertTrue(TestSupport.prefs().getLong("playF1TeamDriversTime", 0) > 0);
    }

    @Test
    public void aPerfectTeamDriversLevelOpensTheNext() {
        ChooseTeamDrivers c = f1(R.id.layout01, ChooseTeamDrivers.class);
        TestSupport.tap(c, R.id.level2);
        assertEquals(null, TestSupport.started(c));
        TestSupport.tap(c, R.id.level1);
        PlayTeamDrivers a = TestSupport.follow(c, PlayTeamDrivers.class);
        while (!a.isFinishing()) {
            TestSupport.tap(a, TEAM[a.correctIndex]);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        TestSupport.follow(a, Result.class);
        assertEquals(1, TestSupport.prefs().getInt("numberOfSolvedLevels_F1", 0));
        c = f1(R.id.layout01, ChooseTeamDrivers.class);
        assertEquals("1 / 15", TestSupport.text(c, R.id.textView33));
        TestSupport.tap(c, R.id.level2);
        assertEquals("Level2_F1", TestSupport.follow(c, PlayTeamDrivers.class).levelName);
    }

    @Test
    public void f1QuestionsPlayToResult() {
        PlayF1Questions a = f1(R.id.layout07, PlayF1Questions.class);
        hints(a, R.id.f1_questions_hint_menu, R.id.customView, R.id.f1_questions_hints, QUESTIONS);
        Intent r = play(a, QUESTIONS, () -> a.correctIndex, R.drawable.answer_button_wrong, R.drawable.answer_button_correct, R.id.f1_questions_progress);
        result(r, "F1 Questions", (a.questionList.size() - 1) / 16, "f1QuestionsRecordAnswer", "f1QuestionBestTime");
        assertTrue(TestSupport.prefs().getLong("playF1QuestionTime", 0) > 0);
    }

    @Test
    public void championsYearsPlayToResult() {
        ChooseChampions c = f1(R.id.layout04, ChooseChampions.class);
        TestSupport.tap(c, R.id.layout0b);
        PlayF1ChampionsYears a = TestSupport.follow(c, PlayF1ChampionsYears.class);
        hints(a, R.id.play, R.id.option1, R.id.hintsLabel, YEARS);
        Intent r = play(a, YEARS, () -> a.correctSlot, R.drawable.bg_wrong, R.drawable.bg_correct, R.id.score);
        result(r, "F1 Champions", (a.yearsList.size() - 1) / 16, "f1ChampionsYearsRecordAnswer", "f1ChampionsYearsBestTime");
        assertTrue(TestSupport.prefs().getLong("playF1ChampionsYearsTime", 0) > 0);
    }

    @Test
    public void championsNumbersPlayToResult() {
        ChooseChampions c = f1(R.id.layout04, ChooseChampions.class);
        TestSupport.tap(c, R.id.layout08);
        PlayF1ChampionsNumbers a = TestSupport.follow(c, PlayF1ChampionsNumbers.class);
        hints(a, R.id.f1_numbers_hint_menu, R.id.four, R.id.f1_numbers_hints, NUMBERS);
        Intent r = play(a, NUMBERS, () -> a.correctIndex, R.drawable.wrong_answer, R.drawable.correct_answer, R.id.f1_numbers_progress);
        result(r, "F1 Champions", (a.questionList.size() - 1) / 16, "f1ChampionsNumbersRecordAnswer", "f1ChampionsNumbersBestTime");
        assertTrue(TestSupport.prefs().getLong("playF1ChampionsNumbersTime", 0) > 0);
    }

    /** Every champion of the years quiz is asked, with as many titles as his years list holds. */
    @Test
    public void championsNumbersFollowTheYearsList() {
        PlayF1ChampionsYears years = TestSupport.start(PlayF1ChampionsYears.class);
        PlayF1ChampionsNumbers numbers = TestSupport.start(PlayF1ChampionsNumbers.class);
        assertEquals(new HashSet<>(years.driverNames), new HashSet<>(numbers.questionList));
        for (int i = 0; i < numbers.questionList.size(); i++) {
            int titles = 0;
            for (String part : ((String) years.yearsList.get(years.driverNames.indexOf(numbers.questionList.get(i)))).split(",")) {
                String[] range = part.split("-");
                titles += Integer.parseInt(range[range.length - 1]) - Integer.parseInt(range[0]) + 1;
            }
            assertEquals(numbers.questionList.get(i), String.valueOf(titles), numbers.counts.get(i));
        }
    }

    @Test
    public void circuitsPlayToResult() {
        PLayF1Circuits a = f1(R.id.layout05, PLayF1Circuits.class);
        hints(a, R.id.video, R.id.option1, R.id.helper_text, CIRCUITS);
        Intent r = play(a, CIRCUITS, () -> a.correctOptionIndex, R.drawable.answer_button_wrong, R.drawable.answer_button_correct, R.id.progressText);
        result(r, "F1 Circuit", (a.gpNames.size() - 1) / 16, "f1CircuitRecordAnswer", "f1CircuitBestTime");
        assertTrue(TestSupport.prefs().getLong("playF1CircuitsTime", 0) > 0);
    }

    /** Each screen's own stop dialog tells Result the hints it added. */
    @Test
    public void stoppingEarlyReportsTheHintsAdded() {
        ChooseChampions c = f1(R.id.layout04, ChooseChampions.class);
        TestSupport.tap(c, R.id.layout0b);
        PlayF1ChampionsYears years = TestSupport.follow(c, PlayF1ChampionsYears.class);
        quitAfterFour(years, YEARS, () -> years.correctSlot, "F1 Champions");
        PlayF1Questions questions = f1(R.id.layout07, PlayF1Questions.class);
        quitAfterFour(questions, QUESTIONS, () -> questions.correctIndex, "F1 Questions");
        PLayF1Circuits circuits = f1(R.id.layout05, PLayF1Circuits.class);
        quitAfterFour(circuits, CIRCUITS, () -> circuits.correctOptionIndex, "F1 Circuit");
        ChooseChampions c2 = f1(R.id.layout04, ChooseChampions.class);
        TestSupport.tap(c2, R.id.layout08);
        PlayF1ChampionsNumbers numbers = TestSupport.follow(c2, PlayF1ChampionsNumbers.class);
        quitAfterFour(numbers, NUMBERS, () -> numbers.correctIndex, "F1 Champions");
        ChooseTeamDrivers t = f1(R.id.layout01, ChooseTeamDrivers.class);
        TestSupport.tap(t, R.id.level1);
        PlayTeamDrivers team = TestSupport.follow(t, PlayTeamDrivers.class);
        quitAfterFour(team, TEAM, () -> team.correctIndex, "Level1_F1");
    }
}
