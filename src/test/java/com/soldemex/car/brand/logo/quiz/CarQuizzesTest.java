/*
 * Plays the car quizzes reached from ChooseMode end to end on Robolectric. Each run gives a wrong
 * first answer, tries two hint-menu options, then taps right answers read from the game's own
 * index fields until the screen finishes. After each run the test checks the preferences the game
 * wrote (record count, best time, play time, hint total). It also checks that the Intent handed to
 * Result opens a screen with the right score. The first answer is always wrong, so a full run of n
 * questions scores n - 1. The quit test clears preferences before each quiz, so every quiz starts
 * from the same hint total with sound and vibration off.
 */
package com.soldemex.car.brand.logo.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import java.util.concurrent.TimeUnit;
import java.util.function.IntSupplier;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The car quizzes of ChooseMode: each is played with a wrong answer, a hint and right answers to
 * Result (Fun Facts is paged and left), and each can be quit early.
 */
@RunWith(RobolectricTestRunner.class)
public class CarQuizzesTest {

    /**
     * Answer buttons of each quiz in option order, indexed by the game's correct-answer field. For
     * example, CAR_IMAGE[correctVar] is the right button and CAR_IMAGE[(correctVar + 1) % 4] is a
     * wrong one.
     */
    private static final int[] CAR_IMAGE = {R.id.optionButton1, R.id.optionButton2, R.id.optionButton3, R.id.optionButton4};
    private static final int[] CAR_MODEL = {R.id.optionA, R.id.optionB, R.id.optionC, R.id.optionD};
    private static final int[] QUESTIONS = {R.id.questions_option1, R.id.questions_option2, R.id.questions_option3, R.id.questions_option4};

    @Rule
    public final TestRule support = TestSupport.rule();

    /** Taps the wrong answer: it turns red, the right one green, the phone buzzes and the sound plays. */
    private static void wrong(Activity a, MediaPlayer sound, int wrong, int right, int red, int green) {
        // After the shared checks, the sound must still be playing at this point.
        TestSupport.wrong(a, wrong, right, red, green);
        assertTrue(sound.isPlaying());
        // One second of looper time lets the game move on to the next question before the caller
        // reads the progress text.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Settings with sound and vibration off: a silent wrong answer, four right ones, then Back. */
    private static void playQuietlyAndQuit(Activity a, MediaPlayer sound, IntSupplier wrong, IntSupplier right) {
        // The suppliers are read at tap time, so each tap targets the question showing then rather
        // than the first question.
        TestSupport.tap(a, wrong.getAsInt());
        // With both switches off, the wrong answer neither plays the sound nor vibrates.
        assertFalse(sound.isPlaying());
        assertEquals(0, TestSupport.vibrated(a));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        for (int i = 0; i < 4; i++) {
            TestSupport.answer(a, right.getAsInt());
        }
        TestSupport.quit(a);
    }

    private static void quietSettings() {
        // Clearing first drops the hints, records and times left by the previous quiz, so each
        // quiz starts as a first run.
        TestSupport.prefs().edit().clear().putBoolean("isSoundOn", false).putBoolean("isVibrationOn", false).commit();
    }

    /** Four right answers, then Back: the quit pays a hint per 4, added to the 20 a first run starts with. */
    private static int added() {
        // After four right answers and a quit, the total is 20 + 4 / 4 = 21. The returned 1 is the
        // count Result must be told was added.
        assertEquals(21, TestSupport.prefs().getInt("hints", 0));
        return 1;
    }

    /** Result as the game end started it (through the interstitial): the five extras, then the screen. */
    private static void result(Activity game, int correct, int total, String league, int added) {
        // The game's pending Intent is checked for its extras, then Result is started with it. The
        // score must then read "correct / total", for example "4 / 30".
        Intent r = TestSupport.result(game, correct, total, league, added);
        assertEquals(correct + " / " + total, TestSupport.text(TestSupport.start(Result.class, r), R.id.tv_score));
    }

    /** Stored for Records (best count and time) and Statistics (play time). */
    private static void stored(String record, int correct, String best, String time) {
        assertEquals(correct, TestSupport.prefs().getInt(record, 0));
        // A stored best time below the one-billion default shows that the run saved one. A missing
        // key returns the default and fails the check.
        assertTrue(TestSupport.prefs().getLong(best, 1000000000) < 1000000000);
        assertTrue(TestSupport.prefs().contains(time));
    }

    @Test
    public void carImageIsPlayedToResult() {
        PlayCarImage a = TestSupport.open(R.id.modeCarImage, PlayCarImage.class);
        int n = a.carNames.size();
        // Progress is one-based, so the first question shows "1 / n".
        assertEquals("1 / " + n, TestSupport.text(a, R.id.progressText));
        wrong(a, a.mediaPlayer, CAR_IMAGE[(a.correctVar + 1) % 4], CAR_IMAGE[a.correctVar], R.drawable.backgroundwrong, R.drawable.backgroundcorrect);
        assertEquals("2 / " + n, TestSupport.text(a, R.id.progressText));
        // Hint option 2 costs 5 (20 to 15) and counts as a right answer. That is why correctCount
        // becomes 1 even though the first answer was wrong.
        TestSupport.hint(a, R.id.secondImageView, R.id.option2, true);
        assertEquals("15", TestSupport.text(a, R.id.hintsTextView));
        assertEquals(1, a.correctCount);
        // Option 4 adds 10 hints, taking the total from 15 to 25.
        TestSupport.hint(a, R.id.secondImageView, R.id.option4, true);
        assertEquals("25", TestSupport.text(a, R.id.hintsTextView));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Each pass taps the right button of the question now showing, until the last answer
        // finishes the screen.
        while (!a.isFinishing()) {
            TestSupport.answer(a, CAR_IMAGE[a.correctVar]);
        }
        stored("CarImageRecordAnswer", n - 1, "carImageBestTime", "playCarImageTime");
        // The end of a run pays one hint per 16 right answers on top of the 25 left. With n = 50,
        // 49 / 16 = 3, so the total is 28, and Result is told 3 were added.
        assertEquals(25 + (n - 1) / 16, TestSupport.prefs().getInt("hints", 0));
        result(a, n - 1, n, "Car Image", (n - 1) / 16);
    }

    @Test
    public void carModelIsPlayedToResult() {
        PlayCarModel a = TestSupport.open(R.id.modeCarModel, PlayCarModel.class);
        int n = a.modelNames.size();
        assertEquals("1 / " + n, TestSupport.text(a, R.id.progress));
        assertEquals(a.brandNames.get(0), TestSupport.text(a, R.id.question));
        // The brand is the question, and its model must sit on the button at correctChoice.
        assertEquals(a.modelNames.get(0), TestSupport.text(a, CAR_MODEL[a.correctChoice]));
        wrong(a, a.mediaPlayer, CAR_MODEL[(a.correctChoice + 1) % 4], CAR_MODEL[a.correctChoice], R.drawable.correct_wrong, R.drawable.correct_right);
        assertEquals("2 / " + n, TestSupport.text(a, R.id.progress));
        TestSupport.hint(a, R.id.logo, R.id.optionB, true);
        assertEquals("15", TestSupport.text(a, R.id.hints));
        assertEquals(1, a.correctAnswers);
        TestSupport.hint(a, R.id.logo, R.id.optionC, true);
        assertEquals("25", TestSupport.text(a, R.id.hints));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        while (!a.isFinishing()) {
            TestSupport.answer(a, CAR_MODEL[a.correctChoice]);
        }
        stored("carModelRecordAnswer", n - 1, "carModelBestTime", "playCarModelTime");
        assertEquals(25 + (n - 1) / 16, TestSupport.prefs().getInt("hints", 0));
        result(a, n - 1, n, "Car Model", (n - 1) / 16);
    }

    @Test
    public void questionsArePlayedToResult() {
        PlayQuestions a = TestSupport.open(R.id.modeQuestions, PlayQuestions.class);
        int n = a.questionList.size();
        assertEquals("1 / " + n, TestSupport.text(a, R.id.questions_progress));
        // The first entry of each answers element is the right text, and it is shown on the button
        // at correctIndex.
        assertEquals(a.answers.get(0)[0], TestSupport.text(a, QUESTIONS[a.correctIndex]));
        wrong(a, a.mediaPlayer, QUESTIONS[(a.correctIndex + 1) % 4], QUESTIONS[a.correctIndex], R.drawable.bg_wrong, R.drawable.bg_correct);
        assertEquals("2 / " + n, TestSupport.text(a, R.id.questions_progress));
        TestSupport.hint(a, R.id.questions_hint_menu, R.id.share_button, true);
        assertEquals("15", TestSupport.text(a, R.id.questions_hints));
        assertEquals(1, a.correctAnswers);
        TestSupport.hint(a, R.id.questions_hint_menu, R.id.tell_a_friend, true);
        assertEquals("25", TestSupport.text(a, R.id.questions_hints));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        while (!a.isFinishing()) {
            TestSupport.answer(a, QUESTIONS[a.correctIndex]);
        }
        stored("questionsRecordAnswer", n - 1, "questionsBestTime", "playQuestionsTime");
        assertEquals(25 + (n - 1) / 16, TestSupport.prefs().getInt("hints", 0));
        result(a, n - 1, n, "Questions", (n - 1) / 16);
    }

    /** The button that answers true (1) or false (0). */
    private static int says(int answer) {
        // Maps a stored answer to its button, so says(right) is the right tap and says(1 - right)
        // is the wrong one.
        return answer == 1 ? R.id.true_false_true : R.id.true_false_false;
    }

    @Test
    public void trueFalseIsPlayedToResult() {
        PlayTrueFalse a = TestSupport.open(R.id.modeTrueFalse, PlayTrueFalse.class);
        int n = a.questionList.size();
        assertEquals("1 / " + n, TestSupport.text(a, R.id.true_false_progress));
        assertEquals(a.questionList.get(0), TestSupport.text(a, R.id.true_false_statement));
        int right = a.answers.get(0);
        // With answer 1 the wrong tap hits the false button, and with answer 0 it hits the true
        // button.
        wrong(a, a.mediaPlayer, says(1 - right), says(right), R.drawable.bg_wrong, R.drawable.bg_correct);
        assertEquals("2 / " + n, TestSupport.text(a, R.id.true_false_progress));
        // The categories option costs 4 (20 to 16). It opens an article for the question now
        // showing, which after the wrong answer is index 1.
        TestSupport.hint(a, R.id.true_false_hint_menu, R.id.categories, false);
        assertEquals("16", TestSupport.text(a, R.id.true_false_hints));
        Intent wiki = TestSupport.started(a);
        assertEquals(OpenWikipedia.class.getName(), wiki.getComponent().getClassName());
        assertEquals(a.links.get(1), wiki.getStringExtra("link"));
        // allcars adds 10 hints, taking the total from 16 to 26.
        TestSupport.hint(a, R.id.true_false_hint_menu, R.id.allcars, true);
        assertEquals("26", TestSupport.text(a, R.id.true_false_hints));
        while (!a.isFinishing()) {
            // questionIndex follows the current question, so answers.get(questionIndex) names the
            // right button on every pass.
            TestSupport.answer(a, says(a.answers.get(a.questionIndex)));
        }
        stored("trueFalseRecordAnswer", n - 1, "trueFalseBestTime", "playTrueFalseTime");
        assertEquals(26 + (n - 1) / 16, TestSupport.prefs().getInt("hints", 0));
        result(a, n - 1, n, "True / False", (n - 1) / 16);
    }

    @Test
    public void funFactsArePagedAndLeft() {
        PlayFunFacts a = TestSupport.open(R.id.modeFunFacts, PlayFunFacts.class);
        int n = a.FActs.size();
        assertEquals("1 / " + n, TestSupport.text(a, R.id.progress_counter_text));
        // Previous on the first fact does nothing, and the counter stays at 1.
        TestSupport.tap(a, R.id.fact_prev);
        assertEquals("1 / " + n, TestSupport.text(a, R.id.progress_counter_text));
        TestSupport.tap(a, R.id.fact_next);
        assertEquals("2 / " + n, TestSupport.text(a, R.id.progress_counter_text));
        assertEquals(a.FActs.get(1), TestSupport.text(a, R.id.fact_title_text));
        assertEquals(a.DETAILS.get(1), TestSupport.text(a, R.id.fact_detail_text));
        // From fact 2, n more taps would run past the end. The counter stopping at "n / n" shows
        // that next never goes beyond the last fact.
        for (int i = 0; i < n; i++) {
            TestSupport.tap(a, R.id.fact_next);
        }
        assertEquals(n + " / " + n, TestSupport.text(a, R.id.progress_counter_text));
        // Tapping the hint count and confirming the dialog adds 10 hints, taking the total from 20
        // to 30.
        TestSupport.tap(a, R.id.hints_count_text);
        TestSupport.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("30", TestSupport.text(a, R.id.hints_count_text));
        // Leaving still stores the play time, even though Fun Facts keeps no score.
        TestSupport.quit(a);
        assertTrue(TestSupport.prefs().contains("playFunFactsTime"));
        assertTrue(a.isFinishing());
    }

    /** Back, confirmed, ends each quiz early: the record is kept and Result is told the hints added. */
    @Test
    public void quittingEndsInResultWithTheHintsAdded() {
        quietSettings();
        PlayCarImage image = TestSupport.open(R.id.modeCarImage, PlayCarImage.class);
        // Each quiz gets one wrong answer and four right ones before the quit. The score is 4 out
        // of the full question count, and the stored record is 4.
        playQuietlyAndQuit(image, image.mediaPlayer, () -> CAR_IMAGE[(image.correctVar + 1) % 4], () -> CAR_IMAGE[image.correctVar]);
        result(image, 4, image.carNames.size(), "Car Image", added());
        assertEquals(4, TestSupport.prefs().getInt("CarImageRecordAnswer", 0));

        quietSettings();
        PlayCarModel model = TestSupport.open(R.id.modeCarModel, PlayCarModel.class);
        playQuietlyAndQuit(model, model.mediaPlayer, () -> CAR_MODEL[(model.correctChoice + 1) % 4], () -> CAR_MODEL[model.correctChoice]);
        result(model, 4, model.modelNames.size(), "Car Model", added());
        assertEquals(4, TestSupport.prefs().getInt("carModelRecordAnswer", 0));

        quietSettings();
        PlayQuestions questions = TestSupport.open(R.id.modeQuestions, PlayQuestions.class);
        playQuietlyAndQuit(questions, questions.mediaPlayer, () -> QUESTIONS[(questions.correctIndex + 1) % 4], () -> QUESTIONS[questions.correctIndex]);
        result(questions, 4, questions.questionList.size(), "Questions", added());
        assertEquals(4, TestSupport.prefs().getInt("questionsRecordAnswer", 0));

        quietSettings();
        PlayTrueFalse trueFalse = TestSupport.open(R.id.modeTrueFalse, PlayTrueFalse.class);
        // For true/false the wrong button is the opposite of the answer to the question now
        // showing.
        playQuietlyAndQuit(trueFalse, trueFalse.mediaPlayer, () -> says(1 - trueFalse.answers.get(trueFalse.questionIndex)), () -> says(trueFalse.answers.get(trueFalse.questionIndex)));
        result(trueFalse, 4, trueFalse.questionList.size(), "True / False", added());
        assertEquals(4, TestSupport.prefs().getInt("trueFalseRecordAnswer", 0));
    }
}
