/*
 * Plays every write-the-answer mode through its real screens. Each test opens a mode from the main
 * menu and answers logos by tapping the screen's letter buttons and answer slots. It then checks
 * the progress text, the stored records and times, and the Result intent the game end starts.
 * answer is the central step: it reads the board through slots and visibleLetters, types with
 * letter, and idles the main looper one second so the next question loads. The hint tests use
 * hintPanel and tooFew on the same boards, clearing the preferences between modes so each starts
 * over.
 */
package com.soldemex.car.brand.logo.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import java.util.concurrent.TimeUnit;
import java.util.function.IntFunction;
import java.util.function.IntSupplier;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** The write-the-answer modes reached from ChooseWriteAnswer: answers typed with the screen's own letter buttons. */
@RunWith(RobolectricTestRunner.class)
public class WriteModesTest {
    /**
     * hintPanel reads these ids by position as first letter, three letters, remove letters, the
     * answer and Wikipedia, whatever the ids are called.
     */
    private static final int[] HINTS_PANEL = {R.id.wiki, R.id.google, R.id.facebook, R.id.twitter, R.id.youtube};
    /**
     * The same five actions in the same order for the level screen, whose panel uses other ids.
     */
    private static final int[] LEVELS_PANEL = {R.id.hint_first_letter, R.id.hint_three_letters, R.id.hint_remove_letters,
        R.id.option2, R.id.option3};

    @Rule
    public final TestRule support = TestSupport.rule();

    /** MainActivity → game1 → ChooseMode → "write the answer" → the row's screen. */
    private static <T extends Activity> T open(int row, Class<T> screen) {
        // The inner call goes MainActivity, game1, ChooseMode, then modeWriteAnswer into
        // ChooseWriteAnswer. The outer call taps row there and starts screen.
        return TestSupport.open(TestSupport.open(R.id.modeWriteAnswer, ChooseWriteAnswer.class), row, screen);
    }

    private static PlayLevelsWrite levelOne() {
        // Level 1 of the write levels, reached through ChooseLevelWrite.
        return TestSupport.open(open(R.id.writeLevels, ChooseLevelWrite.class), R.id.level1, PlayLevelsWrite.class);
    }

    private static TextView view(Activity a, String name, int n) {
        // Builds the id from name and number, for example answerSlot1 or letterButton7. The loops
        // below rely on layouts that number slots from 1 to 30 and letter buttons from 1 to 21.
        return a.findViewById(a.getResources().getIdentifier(name + n, "id", a.getPackageName()));
    }

    /** The visible answer slots, "_" for an empty one. */
    private static String slots(Activity a) {
        StringBuilder s = new StringBuilder();
        for (int n = 1; n <= 30; n++) {
            TextView slot = view(a, "answerSlot", n);
            if (slot.getVisibility() == View.VISIBLE) {
                // length() counts the slot's characters, so an empty slot adds "_" and a filled
                // one adds its letter. Hidden slots are left out, so the string is exactly as long
                // as the current answer.
                s.append(slot.length() == 0 ? "_" : slot.getText());
            }
        }
        return s.toString();
    }

    /** The visible letter button holding this letter (or, with other, any other letter). */
    private static TextView letter(Activity a, String letter, boolean other) {
        for (int n = 1; n <= 21; n++) {
            TextView b = view(a, "letterButton", n);
            // equals(letter) != other picks a button showing the letter when other is false, and
            // one showing any other letter when other is true. Hidden buttons are never picked.
            if (b.getVisibility() == View.VISIBLE && b.getText().toString().equals(letter) != other) {
                return b;
            }
        }
        throw new AssertionError("no letter button for " + letter);
    }

    private static int visibleLetters(Activity a) {
        int count = 0;
        for (int n = 1; n <= 21; n++) {
            // Adds 1 for each visible letter button and 0 for each hidden one.
            count += view(a, "letterButton", n).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return count;
    }

    private static void type(Activity a, String letters) {
        for (char c : letters.toCharArray()) {
            // Each character taps the first visible button showing it. letter throws if none is
            // left, which stops the test.
            letter(a, String.valueOf(c), false).performClick();
        }
    }

    /**
     * The logo and an empty slot per letter show; all letters but the last are typed; a right
     * answer then takes the first letter back with a slot tap and types it and the last letter,
     * a wrong one ends with another letter. It is marked, then the pause before the next one.
     */
    private static void answer(Activity a, int logo, String answer, boolean right) {
        // Spaces are dropped because slots and buttons hold letters only.
        String w = answer.replace(" ", "");
        assertEquals(logo, TestSupport.drawable(a, R.id.logoImage));
        assertEquals("_".repeat(w.length()), slots(a));
        // With the answer "ABCD", this types "ABC" and leaves the slots as "ABC_".
        type(a, w.substring(0, w.length() - 1));
        if (right) {
            // Tapping the first slot sends its letter back: "ABC_" becomes "_BC_" and 23 - 4 = 19
            // letter buttons show. Typing "A" and "D" then completes "ABCD".
            view(a, "answerSlot", 1).performClick();
            assertEquals("_" + w.substring(1, w.length() - 1) + "_", slots(a));
            assertEquals(23 - w.length(), visibleLetters(a));
            type(a, w.charAt(0) + w.substring(w.length() - 1));
        } else {
            // A wrong run fills the last slot with any other visible letter, so the slots never
            // equal the answer.
            letter(a, w.substring(w.length() - 1), true).performClick();
        }
        assertEquals(right, slots(a).equals(w));
        assertEquals(right ? R.drawable.write_answer_correct : R.drawable.write_answer_wrong, TestSupport.drawable(a, R.id.answerStatus));
        // Lets the one-second pause pass so the next logo, or the game end, has run before
        // anything else is checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Result as the game end started it (after the interstitial closed), and the hints stored. */
    private static void result(Activity game, int correct, int total, String league, int hints) {
        // Requires a time above 0, stricter than the at-least-0 check inside TestSupport.result.
        assertTrue(TestSupport.result(game, correct, total, league, hints).getLongExtra("time", -1) > 0);
        // hintsStored expects 20 plus this count, so one number serves as both the Result extra
        // and the hints added.
        TestSupport.hintsStored(hints);
    }

    @Test
    public void levelsPlaysTheTenBrandsOfTheLevel() {
        PlayLevelsWrite a = levelOne();
        assertEquals("1 / 10", TestSupport.text(a, R.id.progressText));
        // The first answer is wrong and the rest are right until the screen finishes, giving 9 of
        // 10 and 2 hints.
        answer(a, a.logos.get(0), a.answers.get(0), false);
        assertEquals("2 / 10", TestSupport.text(a, R.id.progressText));
        while (!a.isFinishing()) {
            answer(a, a.logos.get(a.currentIndex), a.answers.get(a.currentIndex), true);
        }
        assertTrue(TestSupport.prefs().getLong("playLevelsTimeWrite", 0) > 0);
        result(a, 9, 10, "Level1Write", 2);
    }

    @Test
    public void noMistakesEndsAtTheFirstWrongAnswer() {
        PlayNoMistakesWrite a = open(R.id.writeNoMistakes, PlayNoMistakesWrite.class);
        // One right answer and then a wrong one: the game ends at the mistake with a record of 1.
        answer(a, a.questions.get(0), a.answers.get(0), true);
        assertEquals("2 / 50", TestSupport.text(a, R.id.progressText));
        answer(a, a.questions.get(1), a.answers.get(1), false);
        assertEquals(1, TestSupport.prefs().getInt("noMistakesRecordAnswerWrite", 0));
        assertTrue(TestSupport.prefs().getLong("playNoMistakesWrite", 0) > 0);
        result(a, 1, 50, "Play No Mistakes", 0);
    }

    @Test
    public void playTimeEndsWhenTheClockRunsOut() {
        PlayTimeWrite a = open(R.id.writePlayTime, PlayTimeWrite.class);
        answer(a, a.logos.get(0), a.questions.get(0), true);
        answer(a, a.logos.get(1), a.questions.get(1), false);
        // After two answers the progress reads "3 / 50", the question now on screen.
        assertEquals("3 / 50", TestSupport.text(a, R.id.progressText));
        // After 29 minutes of looper time no Result has started and the chronometer still starts
        // with "00:". The next minute ends the game.
        ShadowLooper.idleMainLooper(29, TimeUnit.MINUTES);
        assertNull(TestSupport.started(a));
        assertTrue(TestSupport.text(a, R.id.chronometer).startsWith("00:"));
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
        assertEquals(1, TestSupport.prefs().getInt("playTimeRecordAnswerWrite", 0));
        assertTrue(TestSupport.prefs().getLong("playTimeWrite", 0) > 0);
        result(a, 1, 50, "Play Time", 0);
    }

    @Test
    public void unlimitedGoesOnUntilBack() {
        UnlimitedWrite a = open(R.id.writeUnlimited, UnlimitedWrite.class);
        answer(a, a.logos.get(a.currentIndex), a.questions.get(a.currentIndex), true);
        answer(a, a.logos.get(a.currentIndex), a.questions.get(a.currentIndex), false);
        // After one right and one wrong answer the progress reads "1 / 2", unlike the fixed totals
        // of the other modes.
        assertEquals("1 / 2", TestSupport.text(a, R.id.progressText));
        // The run is ended with back and OK on the quit dialog, and Result still receives a total
        // of 50.
        TestSupport.quit(a);
        assertEquals(1, TestSupport.prefs().getInt("unlimitedRecordAnswerWrite", 0));
        assertTrue(TestSupport.prefs().getLong("playUnlimitedWrite", 0) > 0);
        result(a, 1, 50, "Unlimited", 0);
    }

    @Test
    public void freePlayShowsEveryBrandOnceAndKeepsTheBestTime() {
        FreePlayWrite a = open(R.id.writeFreePlay, FreePlayWrite.class);
        // One wrong answer, then every remaining logo right, gives 49 of 50 with 3 hints added.
        answer(a, a.logos.get(0), a.names.get(0), false);
        assertEquals("2 / 50", TestSupport.text(a, R.id.progressText));
        while (!a.isFinishing()) {
            answer(a, a.logos.get(a.currentIndex), a.names.get(a.currentIndex), true);
        }
        assertEquals(49, TestSupport.prefs().getInt("freePlayRecordAnswerWrite", 0));
        assertTrue(TestSupport.prefs().getLong("freePlayBestTimeWrite", 0) > 0);
        assertTrue(TestSupport.prefs().getLong("playFreePlayWrite", 0) > 0);
        result(a, 49, 50, "Free Play", 3);
    }

    @Test
    public void brandCountryAsksTheCountryOfOriginAndBackEndsIt() {
        GuessTheBrandCountryWrite a = open(R.id.writeBrandCountry, GuessTheBrandCountryWrite.class);
        // The question text comes from this mode's own list, and the answers typed are countries.
        assertEquals(a.questions.get(0), TestSupport.text(a, R.id.questionText));
        answer(a, a.logos.get(0), a.countries.get(0), false);
        // Four right answers after one wrong one leave the sixth question showing and earn the 1
        // hint Result reports.
        for (int i = 1; i <= 4; i++) {
            answer(a, a.logos.get(i), a.countries.get(i), true);
        }
        assertEquals("6 / 50", TestSupport.text(a, R.id.progressText));
        TestSupport.quit(a);
        assertEquals(4, TestSupport.prefs().getInt("countryBrandRecordAnswerWrite", 0));
        assertTrue(TestSupport.prefs().getLong("playCountryBrandTimeWrite", 0) > 0);
        result(a, 4, 50, "Guess The Brand Country", 1);
    }

    /** Back + OK ends No Mistakes and Play Time too, and Result shows the hint the four right answers earned. */
    @Test
    public void backEndsNoMistakesAndPlayTimeWithTheHintsEarned() {
        PlayNoMistakesWrite n = open(R.id.writeNoMistakes, PlayNoMistakesWrite.class);
        for (int i = 0; i < 4; i++) {
            answer(n, n.questions.get(i), n.answers.get(i), true);
        }
        TestSupport.quit(n);
        result(n, 4, 50, "Play No Mistakes", 1);
        // Clears the preferences so the Play Time run starts from a fresh hint count and an empty
        // record.
        TestSupport.prefs().edit().clear().commit();
        PlayTimeWrite t = open(R.id.writePlayTime, PlayTimeWrite.class);
        for (int i = 0; i < 4; i++) {
            answer(t, t.logos.get(i), t.questions.get(i), true);
        }
        TestSupport.quit(t);
        assertEquals(4, TestSupport.prefs().getInt("playTimeRecordAnswerWrite", 0));
        result(t, 4, 50, "Play Time", 1);
    }

    /** Opens the hint panel and taps a row of it. */
    private static void hint(Activity a, int row) {
        TestSupport.hint(a, R.id.hintButton, row, false);
    }

    /**
     * From 20 hints, on the first logo of 4 or more letters, the panel's rows (first letter, three
     * letters, remove the other letters, the answer, Wikipedia) act on the board and cost 1, 3, 4, 5
     * and 4.
     */
    private static void hintPanel(Activity a, IntSupplier index, IntFunction<Integer> logos, IntFunction<String> answers,
            IntFunction<String> links, int[] rows) {
        // Answers short logos correctly until one has at least four letters, so the three-letter
        // hint still leaves a slot empty.
        while (answers.apply(index.getAsInt()).replace(" ", "").length() < 4) {
            answer(a, logos.apply(index.getAsInt()), answers.apply(index.getAsInt()), true);
        }
        String w = answers.apply(index.getAsInt()).replace(" ", "");
        // With "ABCDE": first letter gives "A____", three letters gives "ABC__", remove leaves 2
        // buttons (one per empty slot), and the answer gives "ABCDE".
        String rest = "_".repeat(w.length() - 3);
        hint(a, rows[0]);
        assertEquals(w.charAt(0) + "__" + rest, slots(a));
        hint(a, rows[1]);
        assertEquals(w.substring(0, 3) + rest, slots(a));
        hint(a, rows[2]);
        assertEquals(w.length() - 3, visibleLetters(a));
        hint(a, rows[3]);
        assertEquals(w, slots(a));
        assertEquals(R.drawable.write_answer_correct, TestSupport.drawable(a, R.id.answerStatus));
        // 20 - 1 - 3 - 4 - 5 leaves 7 hints. Wikipedia's further 4 leaves 3, the count also
        // written to "hints".
        assertEquals("7", TestSupport.text(a, R.id.hintsText));
        // The solved logo's pause passes before the Wikipedia row is tapped.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        hint(a, rows[4]);
        Intent wiki = TestSupport.started(a);
        assertEquals(OpenWikipedia.class.getName(), wiki.getComponent().getClassName());
        // The started OpenWikipedia intent carries the link of the logo now on screen.
        assertEquals(links.apply(index.getAsInt()), wiki.getStringExtra("link"));
        assertEquals("3", TestSupport.text(a, R.id.hintsText));
        assertEquals(3, TestSupport.prefs().getInt("hints", 0));
        // Clears the preferences so the next mode starts again from 20 hints.
        TestSupport.prefs().edit().clear().commit();
    }

    @Test
    public void theHintPanelsRevealRemoveSolveAndOpenWikipedia() {
        PlayNoMistakesWrite n = open(R.id.writeNoMistakes, PlayNoMistakesWrite.class);
        // The supplier and the functions let the shared helper read each screen's own lists and
        // current index.
        hintPanel(n, () -> n.currentIndex, n.questions::get, n.answers::get, n.links::get, HINTS_PANEL);
        FreePlayWrite f = open(R.id.writeFreePlay, FreePlayWrite.class);
        hintPanel(f, () -> f.currentIndex, f.logos::get, f.names::get, f.links::get, HINTS_PANEL);
        PlayLevelsWrite l = levelOne();
        hintPanel(l, () -> l.currentIndex, l.logos::get, l.answers::get, l.links::get, LEVELS_PANEL);
    }

    /** With too few hints a row says so; OK offers the video, which adds 10. */
    private static void tooFew(Activity a, int row) {
        // Requires hints at 0 beforehand. The row answers with the not-enough dialog instead of
        // acting on the board.
        hint(a, row);
        assertEquals(a.getString(R.string.not_enough_hints_message),
                Shadows.shadowOf(TestSupport.dialog()).getMessage().toString());
        TestSupport.press(DialogInterface.BUTTON_POSITIVE);
        // Two positive presses in a row are needed before the count reads 10.
        TestSupport.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("10", TestSupport.text(a, R.id.hintsText));
        // Resets to 0 so the next screen also starts with too few hints.
        TestSupport.prefs().edit().putInt("hints", 0).commit();
    }

    @Test
    public void tooFewHintsOfferAVideo() {
        // Starting from 0 hints, every row costs more than the player has.
        TestSupport.prefs().edit().putInt("hints", 0).commit();
        tooFew(open(R.id.writeNoMistakes, PlayNoMistakesWrite.class), R.id.wiki);
        tooFew(open(R.id.writeFreePlay, FreePlayWrite.class), R.id.youtube);
        tooFew(levelOne(), R.id.option2);
    }
}
