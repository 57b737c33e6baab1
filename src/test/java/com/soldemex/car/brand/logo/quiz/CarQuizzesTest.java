package com.soldemex.car.brand.logo.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVibrator;

/** The car quizzes reached from ChooseMode: each played with a wrong and right answers to Result. */
@RunWith(RobolectricTestRunner.class)
public class CarQuizzesTest {

    @Before
    public void setUp() {
        TestSupport.sounds();
    }

    private static <T extends Activity> T open(int row, Class<T> screen) {
        Activity main = TestSupport.start(MainActivity.class);
        TestSupport.tap(main, R.id.game1);
        ChooseMode modes = TestSupport.follow(main, ChooseMode.class);
        TestSupport.tap(modes, row);
        return TestSupport.follow(modes, screen);
    }

    /** Taps an answer and lets the one-second answer timer move on. */
    private static void answer(Activity a, int id) {
        TestSupport.tap(a, id);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static int background(Activity a, int id) {
        return Shadows.shadowOf(a.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private static long vibrated(Activity a) {
        return ((ShadowVibrator) Shadows.shadowOf(a.getSystemService(android.os.Vibrator.class))).getMilliseconds();
    }

    /** Result as the game end started it: the five extras, checked, then the screen itself. */
    private static void result(Activity game, int correct, int total, String league, int hints) {
        Intent r = TestSupport.started(game);
        assertEquals(Result.class.getName(), r.getComponent().getClassName());
        assertEquals(correct, r.getIntExtra("corect answers", -1));
        assertEquals(total, r.getIntExtra("total answers", -1));
        assertEquals(league, r.getStringExtra("league"));
        assertTrue(r.getLongExtra("time", -1) >= 0);
        assertEquals(hints, r.getIntExtra("hints", -1));
        assertEquals(20 + hints, TestSupport.prefs().getInt("hints", 0));
        assertTrue(game.isFinishing());
        Result shown = TestSupport.start(Result.class, r);
        assertEquals(correct + " / " + total, TestSupport.text(shown, R.id.tv_score));
    }

    private static final int[] CAR_IMAGE = {R.id.optionButton1, R.id.optionButton2, R.id.optionButton3, R.id.optionButton4};

    @Test
    public void carImageMarksScoresAndEndsInResult() {
        PlayCarImage a = open(R.id.modeCarImage, PlayCarImage.class);
        int n = a.carNames.size();
        assertEquals("1 / " + n, TestSupport.text(a, R.id.progressText));
        int right = a.correctVar;
        int wrong = (right + 1) % 4;
        TestSupport.tap(a, CAR_IMAGE[wrong]);
        assertEquals(R.drawable.backgroundwrong, background(a, CAR_IMAGE[wrong]));
        assertEquals(R.drawable.backgroundcorrect, background(a, CAR_IMAGE[right]));
        assertEquals(300, vibrated(a));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("2 / " + n, TestSupport.text(a, R.id.progressText));
        assertEquals(0, a.correctCount);
        while (!a.isFinishing()) {
            answer(a, CAR_IMAGE[a.correctVar]);
        }
        assertEquals(n - 1, TestSupport.prefs().getInt("CarImageRecordAnswer", 0));
        assertTrue(TestSupport.prefs().getLong("carImageBestTime", 0) < 1000000000);
        assertTrue(TestSupport.prefs().contains("playCarImageTime"));
        result(a, n - 1, n, "Car Image", (n - 1) / 16);
    }

    private static final int[] CAR_MODEL = {R.id.optionA, R.id.optionB, R.id.optionC, R.id.optionD};

    @Test
    public void carModelMarksScoresAndEndsInResult() {
        PlayCarModel a = open(R.id.modeCarModel, PlayCarModel.class);
        int n = a.modelNames.size();
        assertEquals("1 / " + n, TestSupport.text(a, R.id.progress));
        assertEquals(a.brandNames.get(0), TestSupport.text(a, R.id.question));
        assertEquals(a.modelNames.get(0), TestSupport.text(a, CAR_MODEL[a.correctChoice]));
        int right = a.correctChoice;
        int wrong = (right + 1) % 4;
        TestSupport.tap(a, CAR_MODEL[wrong]);
        assertEquals(R.drawable.correct_wrong, background(a, CAR_MODEL[wrong]));
        assertEquals(R.drawable.correct_right, background(a, CAR_MODEL[right]));
        assertEquals(300, vibrated(a));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("2 / " + n, TestSupport.text(a, R.id.progress));
        while (!a.isFinishing()) {
            answer(a, CAR_MODEL[a.correctChoice]);
        }
        assertEquals(n - 1, TestSupport.prefs().getInt("carModelRecordAnswer", 0));
        assertTrue(TestSupport.prefs().getLong("carModelBestTime", 0) < 1000000000);
        assertTrue(TestSupport.prefs().contains("playCarModelTime"));
        result(a, n - 1, n, "Car Model", (n - 1) / 16);
    }

    private static final int[] QUESTIONS = {R.id.questions_option1, R.id.questions_option2, R.id.questions_option3, R.id.questions_option4};

    @Test
    public void questionsMarkScoreAndEndInResult() {
        PlayQuestions a = open(R.id.modeQuestions, PlayQuestions.class);
        int n = a.questionList.size();
        assertEquals("1 / " + n, TestSupport.text(a, R.id.questions_progress));
        assertEquals(a.answers.get(0)[0], TestSupport.text(a, QUESTIONS[a.correctIndex]));
        int right = a.correctIndex;
        int wrong = (right + 1) % 4;
        TestSupport.tap(a, QUESTIONS[wrong]);
        assertEquals(R.drawable.bg_wrong, background(a, QUESTIONS[wrong]));
        assertEquals(R.drawable.bg_correct, background(a, QUESTIONS[right]));
        assertEquals(300, vibrated(a));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("2 / " + n, TestSupport.text(a, R.id.questions_progress));
        while (!a.isFinishing()) {
            answer(a, QUESTIONS[a.correctIndex]);
        }
        assertEquals(n - 1, TestSupport.prefs().getInt("questionsRecordAnswer", 0));
        assertTrue(TestSupport.prefs().getLong("questionsBestTime", 0) < 1000000000);
        assertTrue(TestSupport.prefs().contains("playQuestionsTime"));
        result(a, n - 1, n, "Questions", (n - 1) / 16);
    }

    /** The button that answers true (1) or false (0). */
    private static int trueFalse(int answer) {
        return answer == 1 ? R.id.true_false_true : R.id.true_false_false;
    }

    @Test
    public void trueFalseMarksScoresAndEndsInResult() {
        PlayTrueFalse a = open(R.id.modeTrueFalse, PlayTrueFalse.class);
        int n = a.questionList.size();
        assertEquals("1 / " + n, TestSupport.text(a, R.id.true_false_progress));
        assertEquals(a.questionList.get(0), TestSupport.text(a, R.id.true_false_statement));
        int right = a.answers.get(0);
        TestSupport.tap(a, trueFalse(1 - right));
        assertEquals(R.drawable.bg_wrong, background(a, trueFalse(1 - right)));
        assertEquals(R.drawable.bg_correct, background(a, trueFalse(right)));
        assertEquals(300, vibrated(a));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("2 / " + n, TestSupport.text(a, R.id.true_false_progress));
        while (!a.isFinishing()) {
            answer(a, trueFalse(a.answers.get(a.questionIndex)));
        }
        assertEquals(n - 1, TestSupport.prefs().getInt("trueFalseRecordAnswer", 0));
        assertTrue(TestSupport.prefs().getLong("trueFalseBestTime", 0) < 1000000000);
        assertTrue(TestSupport.prefs().contains("playTrueFalseTime"));
        result(a, n - 1, n, "True / False", (n - 1) / 16);
    }

    @Test
    public void funFactsPageAndBackStoresPlayTime() {
        PlayFunFacts a = open(R.id.modeFunFacts, PlayFunFacts.class);
        int n = a.FActs.size();
        assertEquals("1 / " + n, TestSupport.text(a, R.id.progress_counter_text));
        TestSupport.tap(a, R.id.fact_prev);
        assertEquals("1 / " + n, TestSupport.text(a, R.id.progress_counter_text));
        TestSupport.tap(a, R.id.fact_next);
        assertEquals("2 / " + n, TestSupport.text(a, R.id.progress_counter_text));
        assertEquals(a.FActs.get(1), TestSupport.text(a, R.id.fact_title_text));
        assertEquals(a.DETAILS.get(1), TestSupport.text(a, R.id.fact_detail_text));
        for (int i = 0; i < n; i++) {
            TestSupport.tap(a, R.id.fact_next);
        }
        assertEquals(n + " / " + n, TestSupport.text(a, R.id.progress_counter_text));
        a.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        TestSupport.press(android.content.DialogInterface.BUTTON_POSITIVE);
        assertTrue(TestSupport.prefs().contains("playFunFactsTime"));
        assertTrue(a.isFinishing());
    }
}
