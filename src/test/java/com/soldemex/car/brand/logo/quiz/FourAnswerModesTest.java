/*
 * Robolectric tests play each "choose the answer" mode from ChooseAnswer and check how and when it
 * ends. Each test uses asks to check the question on screen, right and wrong to tap and wait out
 * the one-second delay, and result to check the Result screen and the stored hints. The modes end
 * differently: a level after ten brands, No Mistakes at the first wrong answer, Play Time when its
 * clock runs out, Unlimited and Brand Country on back, and Free Play after fifty. The last two
 * tests drive the hint menu of level one.
 */
package com.soldemex.car.brand.logo.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** The four-answer logo modes reached from ChooseAnswer: each played with a right and a wrong answer to Result. */
@RunWith(RobolectricTestRunner.class)
public class FourAnswerModesTest {
    /**
     * Answer buttons in slot order, so a screen's correct index picks its button.
     */
    private static final int[] ANSWERS = {R.id.answerButton1, R.id.answerButton2, R.id.answerButton3, R.id.answerButton4};

    @Rule
    public final TestRule support = TestSupport.rule();

    /** MainActivity → game1 → ChooseMode → the "choose the answer" row → the row's screen. */
    private static <T extends Activity> T open(int row, Class<T> screen) {
        return TestSupport.open(TestSupport.open(R.id.modeChooseAnswer, ChooseAnswer.class), row, screen);
    }

    private static PlayLevels levelOne() {
        // Opens ChooseLevel from its row, then level row 1.
        return TestSupport.open(open(R.id.answerLevels, ChooseLevel.class), R.id.level_row_1, PlayLevels.class);
    }

    /** The logo shown is the asked one, four different answers stand on the buttons and the right one names it. */
    private static void asks(Activity a, int logo, int right, String answer) {
        assertEquals(logo, TestSupport.drawable(a, R.id.logoImage));
        // Collecting the texts in a set proves the four answers differ: a duplicate would leave
        // fewer than 4.
        Set<String> texts = new HashSet<>();
        for (int id : ANSWERS) {
            texts.add(TestSupport.text(a, id));
        }
        assertEquals(4, texts.size());
        assertEquals(answer, TestSupport.text(a, ANSWERS[right]));
    }

    /** Taps the right answer, sees it marked, and waits out the one-second delay. */
    private static void right(Activity a, int right) {
        TestSupport.tap(a, ANSWERS[right]);
        assertEquals(R.drawable.bg_correct, TestSupport.background(a, ANSWERS[right]));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Taps a wrong answer: it turns wrong, the right one right, the phone vibrates; then the delay. */
    private static void wrong(Activity a, int right) {
        // The wrong slot is the one after the right one, wrapping around, so right = 3 taps slot
        // 0.
        TestSupport.wrong(a, ANSWERS[(right + 1) % 4], ANSWERS[right], R.drawable.bg_wrong, R.drawable.bg_correct);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Result as the game end started it (ads are on: after the interstitial closed), and the hints stored. */
    private static void result(Activity game, int correct, int total, String league, int hints) {
        TestSupport.result(game, correct, total, league, hints);
        TestSupport.hintsStored(hints);
    }

    @Test
    public void levelsPlaysTheTenBrandsOfTheLevel() {
        PlayLevels a = levelOne();
        // A level holds ten brands.
        assertEquals("1 / 10", TestSupport.text(a, R.id.progressText));
        asks(a, a.logoIds.get(0), a.correctIndex, a.questionList.get(0));
        wrong(a, a.correctIndex);
        // The wrong answer still advances to the second brand.
        assertEquals("2 / 10", TestSupport.text(a, R.id.progressText));
        while (!a.isFinishing()) {
            right(a, a.correctIndex);
        }
        assertTrue(TestSupport.prefs().contains("playLevelsTime"));
        // One wrong answer out of ten leaves 9 right.
        result(a, 9, 10, "Level1", 2);
    }

    @Test
    public void noMistakesEndsAtTheFirstWrongAnswer() {
        PlayNoMistakes a = open(R.id.answerNoMistakes, PlayNoMistakes.class);
        asks(a, a.logoIds.get(0), a.correctIndex, a.questionList.get(0));
        // One right answer comes first, so the record checked below is 1, not 0.
        right(a, a.correctIndex);
        assertEquals("2 / 50", TestSupport.text(a, R.id.progressText));
        wrong(a, a.correctIndex);
        // The wrong answer ends the game with its 1 right answer stored as the record.
        assertEquals(1, TestSupport.prefs().getInt("noMistakesRecordAnswer", 0));
        assertTrue(TestSupport.prefs().contains("playNoMistakes"));
        // A run that ended on a mistake stores the play key but no best time.
        assertFalse(TestSupport.prefs().contains("noMistakesBestTime"));
        result(a, 1, 50, "Play No Mistakes", 0);
    }

    @Test
    public void playTimeEndsWhenTheClockRunsOut() {
        PlayTime a = open(R.id.answerPlayTime, PlayTime.class);
        // Play Time names its right slot correctAnswer.
        asks(a, a.logoIds.get(0), a.correctAnswer, a.questionList.get(0));
        right(a, a.correctAnswer);
        wrong(a, a.correctAnswer);
        assertEquals("3 / 50", TestSupport.text(a, R.id.progressText));
        // The 2-hint help hides one wrong answer; after Skip the next logo shows all four and the help starts over.
        for (int logo = 3; logo <= 4; logo++) {
            // Each round spends 2 hints on the 2-hint row of the menu.
            TestSupport.hint(a, R.id.hintMenu, R.id.optionA, true);
            for (int slot = 0; slot < 4; slot++) {
                // Only the slot in firstWrongAnswer is hidden; the other three, the right one
                // among them, stay visible.
                assertEquals(slot == a.firstWrongAnswer ? View.INVISIBLE : View.VISIBLE, a.findViewById(ANSWERS[slot]).getVisibility());
            }
            // Skip moves on without answering, so over the two rounds the progress goes from 3 to
            // 5.
            TestSupport.tap(a, R.id.skipButton);
        }
        assertEquals("5 / 50", TestSupport.text(a, R.id.progressText));
        // Idling for a full round length lets the clock run out and end the game.
        ShadowLooper.idleMainLooper(PlayTime.ROUND_MILLIS, TimeUnit.MILLISECONDS);
        assertEquals(1, TestSupport.prefs().getInt("playTimeRecordAnswer", 0));
        assertTrue(TestSupport.prefs().contains("playTime"));
        TestSupport.result(a, 1, 50, "Play Time", 0);
        // Two 2-hint uses take 20 down to 16, and the run earns none.
        assertEquals(16, TestSupport.prefs().getInt("hints", 0));
    }

    @Test
    public void unlimitedGoesOnUntilBack() {
        Unlimited a = open(R.id.answerUnlimited, Unlimited.class);
        // Unlimited reads its question through currentIndex rather than from position 0 of its
        // lists.
        asks(a, a.logoIds.get(a.currentIndex), a.correctAnswer, a.questions.get(a.currentIndex));
        right(a, a.correctAnswer);
        wrong(a, a.correctAnswer);
        // The progress shows a bare count with no total, here the one right answer.
        assertEquals("1", TestSupport.text(a, R.id.progressText));
        // The wrong answer did not end the game, so a new question is asked.
        asks(a, a.logoIds.get(a.currentIndex), a.correctAnswer, a.questions.get(a.currentIndex));
        // Back ends the game, and the record is the one right answer.
        TestSupport.quit(a);
        assertEquals(1, TestSupport.prefs().getInt("unlimitedRecordAnswer", 0));
        assertTrue(TestSupport.prefs().contains("playUnlimited"));
        result(a, 1, 50, "Unlimited", 0);
    }

    @Test
    public void freePlayShowsEveryBrandOnceAndKeepsTheBestTime() {
        FreePlay a = open(R.id.answerFreePlay, FreePlay.class);
        asks(a, a.logoIds.get(0), a.correctIndex, a.questionList.get(0));
        // Wrong on the first brand, then right on the other 49.
        wrong(a, a.correctIndex);
        assertEquals("2 / 50", TestSupport.text(a, R.id.progressText));
        while (!a.isFinishing()) {
            right(a, a.correctIndex);
        }
        assertEquals(49, TestSupport.prefs().getInt("freePlayRecordAnswer", 0));
        // The best time must be below the default this read falls back to, which proves a value
        // was stored.
        assertTrue(TestSupport.prefs().getLong("freePlayBestTime", 1000000000) < 1000000000);
        assertTrue(TestSupport.prefs().contains("playFreePlay"));
        // 49 right answers out of 50 earn 3 hints.
        result(a, 49, 50, "Free Play", 3);
    }

    @Test
    public void brandCountryAsksTheCountryOfOriginAndBackEndsIt() {
        GuessTheBrandCountry a = open(R.id.answerBrandCountry, GuessTheBrandCountry.class);
        // The brand name is shown as text, and the answer buttons hold countries.
        assertEquals(a.questionList.get(0), TestSupport.text(a, R.id.brandName));
        asks(a, a.logoIds.get(0), a.correctIndex, a.countries.get(0));
        wrong(a, a.correctIndex);
        for (int i = 0; i < 4; i++) {
            right(a, a.correctIndex);
        }
        // One wrong and four right answers bring the sixth of 50 on screen.
        assertEquals("6 / 50", TestSupport.text(a, R.id.progressText));
        TestSupport.quit(a);
        assertEquals(4, TestSupport.prefs().getInt("countryBrandRecordAnswer", 0));
        assertTrue(TestSupport.prefs().contains("playCountryBrandTime"));
        // Four right answers earn 1 hint.
        result(a, 4, 50, "Guess The Brand Country", 1);
    }

    /** Taps a row of the hint menu, and OK on the confirm dialog it opens when it has one. */
    private static void hint(PlayLevels a, int row, boolean confirm) {
        TestSupport.hint(a, R.id.hintMenu, row, confirm);
    }

    @Test
    public void hintMenuHidesWrongAnswersAnswersAndOpensWikipedia() {
        PlayLevels a = levelOne();
        // Kept aside because correctIndex moves on to the next brand after the reveal.
        int right = a.correctIndex;
        // Used twice, the 2-hint row hides firstSlot and then secondSlot, and the right answer
        // stays visible.
        hint(a, R.id.option1, true);
        assertEquals(View.INVISIBLE, a.findViewById(ANSWERS[a.firstSlot]).getVisibility());
        hint(a, R.id.option1, true);
        assertEquals(View.INVISIBLE, a.findViewById(ANSWERS[a.secondSlot]).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(ANSWERS[right]).getVisibility());
        // A third use reveals the right answer; three uses at 2 hints each take 20 down to 14.
        hint(a, R.id.option1, true);
        assertEquals(R.drawable.bg_correct, TestSupport.background(a, ANSWERS[right]));
        assertEquals("14", TestSupport.text(a, R.id.hintsCount));
        // Waits out the delay so the second brand is asked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The option2 row answers for the player; both revealed answers count, giving 2 right.
        hint(a, R.id.option2, true);
        assertEquals(R.drawable.bg_correct, TestSupport.background(a, ANSWERS[a.correctIndex]));
        assertEquals(2, a.correctAnswers);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The option3 row has no confirm dialog; it opens OpenWikipedia with the link of the third
        // brand, at index 2.
        hint(a, R.id.option3, false);
        Intent wiki = TestSupport.started(a);
        assertEquals(OpenWikipedia.class.getName(), wiki.getComponent().getClassName());
        assertEquals(a.links.get(2), wiki.getStringExtra("link"));
        // Starting from 14, the answer row and the Wikipedia row leave 5.
        assertEquals("5", TestSupport.text(a, R.id.hintsCount));
        assertEquals(5, TestSupport.prefs().getInt("hints", 0));
    }

    @Test
    public void tooFewHintsOffersAVideo() {
        // With only 1 hint stored, the 2-hint row cannot be paid for.
        TestSupport.prefs().edit().putInt("hints", 1).apply();
        PlayLevels a = levelOne();
        // No confirm dialog is expected; the not-enough-hints message shows instead.
        hint(a, R.id.option1, false);
        assertEquals(a.getString(R.string.not_enough_hints_message), Shadows.shadowOf(TestSupport.dialog()).getMessage().toString());
        // Two positive presses take the video path, which adds 10 to the 1 hint for 11.
        TestSupport.press(DialogInterface.BUTTON_POSITIVE);
        TestSupport.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("11", TestSupport.text(a, R.id.hintsCount));
        // No answer was hidden, because the hint was never bought.
        assertEquals(View.VISIBLE, a.findViewById(ANSWERS[a.firstSlot]).getVisibility());
    }
}
