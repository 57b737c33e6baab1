/*
 * Walks the mode choosers from the main menu. It checks that each row starts the game or chooser
 * it names, with the league or level extra that game reads. Each level chooser is opened after a
 * solved-level count is written to preferences. The counter must show that count, levels up to one
 * past it must open, and a later row must start nothing and show a toast instead. Every chooser is
 * then closed with the same close control.
 */
package com.soldemex.car.brand.logo.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The mode choosers: every game is reached by taps from the main menu, with the extras it reads. */
@RunWith(RobolectricTestRunner.class)
public class ChoosersTest {

    @Rule
    public final TestRule support = TestSupport.rule();

    /** Taps a row; the game it opens starts with extra key = value. */
    private static void opens(Activity from, int row, Class<? extends Activity> screen, String key, String value) {
        // The started screen's Intent must carry key = value, for example league "Car Image" for
        // modeCarImage.
        assertEquals(value, TestSupport.open(from, row, screen).getIntent().getStringExtra(key));
    }

    private static void closes(Activity a) {
        // imageView04 is the close control on every chooser, as it is on About.
        TestSupport.tap(a, R.id.imageView04);
        assertTrue(a.isFinishing());
    }

    private static ChooseMode modes() {
        // Each test builds ChooseMode from a fresh main menu.
        return TestSupport.open(TestSupport.start(MainActivity.class), R.id.game1, ChooseMode.class);
    }

    @Test
    public void chooseModeOpensEveryMode() {
        ChooseMode m = modes();
        opens(m, R.id.modeTrueFalse, PlayTrueFalse.class, "league", "True / False");
        // Rows that lead to another chooser are checked only for the screen they open, not for
        // extras.
        TestSupport.open(m, R.id.modeChooseAnswer, ChooseAnswer.class);
        TestSupport.open(m, R.id.modeWriteAnswer, ChooseWriteAnswer.class);
        opens(m, R.id.modeCarImage, PlayCarImage.class, "league", "Car Image");
        TestSupport.open(m, R.id.modeFormula1, ChooseFormula1.class);
        TestSupport.open(m, R.id.modeLeMans, Choose24HoursLeMans.class);
        opens(m, R.id.modeQuestions, PlayQuestions.class, "league", "Questions");
        opens(m, R.id.modeFunFacts, PlayFunFacts.class, "league", "Fun Facts");
        opens(m, R.id.modeCarModel, PlayCarModel.class, "league", "Car Model");
        closes(m);
    }

    @Test
    public void chooseAnswerOpensEveryGame() {
        ChooseAnswer c = TestSupport.open(modes(), R.id.modeChooseAnswer, ChooseAnswer.class);
        TestSupport.open(c, R.id.answerLevels, ChooseLevel.class);
        opens(c, R.id.answerBrandCountry, GuessTheBrandCountry.class, "league", "Guess The Brand Country");
        opens(c, R.id.answerPlayTime, PlayTime.class, "league", "Play Time");
        opens(c, R.id.answerNoMistakes, PlayNoMistakes.class, "league", "Play No Mistakes");
        opens(c, R.id.answerFreePlay, FreePlay.class, "league", "Free Play");
        opens(c, R.id.answerUnlimited, Unlimited.class, "league", "Unlimited");
        closes(c);
    }

    @Test
    public void chooseWriteAnswerOpensEveryGame() {
        ChooseWriteAnswer c = TestSupport.open(modes(), R.id.modeWriteAnswer, ChooseWriteAnswer.class);
        TestSupport.open(c, R.id.writeLevels, ChooseLevelWrite.class);
        opens(c, R.id.writeBrandCountry, GuessTheBrandCountryWrite.class, "league", "Guess The Brand Country");
        opens(c, R.id.writePlayTime, PlayTimeWrite.class, "league", "Play Time");
        opens(c, R.id.writeNoMistakes, PlayNoMistakesWrite.class, "league", "Play No Mistakes");
        opens(c, R.id.writeFreePlay, FreePlayWrite.class, "league", "Free Play");
        opens(c, R.id.writeUnlimited, UnlimitedWrite.class, "league", "Unlimited");
        closes(c);
    }

    @Test
    public void chooseLevelOpensSolvedLevelsAndLocksTheRest() {
        // With two solved levels the counter reads "2 / 10". Level 1 opens, and so does level 3,
        // the one right after the solved ones. The row layout0c starts nothing and shows the
        // locked toast.
        TestSupport.prefs().edit().putInt("numberOfSolvedLevels", 2).commit();
        ChooseAnswer c = TestSupport.open(modes(), R.id.modeChooseAnswer, ChooseAnswer.class);
        ChooseLevel l = TestSupport.open(c, R.id.answerLevels, ChooseLevel.class);
        assertEquals("2 / 10", TestSupport.text(l, R.id.textView33));
        assertEquals(R.mipmap.ic_level_unlocked, TestSupport.drawable(l, R.id.imageView03));
        assertEquals(R.mipmap.ic_level_locked, TestSupport.drawable(l, R.id.imageView05));
        // Each level row passes its level name as the Levels extra, for example Level1 for row 1.
        opens(l, R.id.level_row_1, PlayLevels.class, "Levels", "Level1");
        opens(l, R.id.level_row_3, PlayLevels.class, "Levels", "Level3");
        TestSupport.tap(l, R.id.layout0c);
        assertNull(TestSupport.started(l));
        assertEquals(l.getString(R.string.level_locked), ShadowToast.getTextOfLatestToast());
        closes(l);
    }

    @Test
    public void chooseLevelWriteOpensSolvedLevelsAndLocksTheRest() {
        // With one solved write level, level 2 opens with Level2Write, the write form of the name,
        // and level 3 is locked.
        TestSupport.prefs().edit().putInt("numberOfSolvedLevelsWrite", 1).commit();
        ChooseWriteAnswer c = TestSupport.open(modes(), R.id.modeWriteAnswer, ChooseWriteAnswer.class);
        ChooseLevelWrite l = TestSupport.open(c, R.id.writeLevels, ChooseLevelWrite.class);
        assertEquals("1 / 10", TestSupport.text(l, R.id.textView33));
        assertEquals(R.mipmap.ic_level_unlocked, TestSupport.drawable(l, R.id.star2));
        assertEquals(R.mipmap.ic_level_locked, TestSupport.drawable(l, R.id.star3));
        opens(l, R.id.level2, PlayLevelsWrite.class, "Levels", "Level2Write");
        TestSupport.tap(l, R.id.level3);
        assertNull(TestSupport.started(l));
        assertEquals(l.getString(R.string.level_locked_write), ShadowToast.getTextOfLatestToast());
        closes(l);
    }

    @Test
    public void chooseTeamDriversOpensSolvedLevelsAndLocksTheRest() {
        // With eight of fifteen F1 levels solved, level 9 opens with Level9_F1. Level 10 is locked
        // and shows the finish string.
        TestSupport.prefs().edit().putInt("numberOfSolvedLevels_F1", 8).commit();
        ChooseFormula1 f = TestSupport.open(modes(), R.id.modeFormula1, ChooseFormula1.class);
        ChooseTeamDrivers t = TestSupport.open(f, R.id.layout01, ChooseTeamDrivers.class);
        assertEquals("8 / 15", TestSupport.text(t, R.id.textView33));
        assertEquals(R.mipmap.ic_level_locked, TestSupport.drawable(t, R.id.star10));
        opens(t, R.id.level9, PlayTeamDrivers.class, "Levels", "Level9_F1");
        TestSupport.tap(t, R.id.level10);
        assertNull(TestSupport.started(t));
        assertEquals(t.getString(R.string.finish), ShadowToast.getTextOfLatestToast());
        closes(t);
    }

    @Test
    public void chooseFormula1OpensEveryGame() {
        ChooseFormula1 f = TestSupport.open(modes(), R.id.modeFormula1, ChooseFormula1.class);
        TestSupport.open(f, R.id.layout01, ChooseTeamDrivers.class);
        opens(f, R.id.layout07, PlayF1Questions.class, "league", "F1 Questions");
        TestSupport.open(f, R.id.layout04, ChooseChampions.class);
        // The circuits league is "F1 Circuit", in the singular.
        opens(f, R.id.layout05, PLayF1Circuits.class, "league", "F1 Circuit");
        closes(f);
    }

    @Test
    public void chooseChampionsOpensBothQuizzes() {
        ChooseFormula1 f = TestSupport.open(modes(), R.id.modeFormula1, ChooseFormula1.class);
        ChooseChampions c = TestSupport.open(f, R.id.layout04, ChooseChampions.class);
        // Both champions quizzes get the same league, F1 Champions, so the league alone does not
        // tell them apart.
        opens(c, R.id.layout08, PlayF1ChampionsNumbers.class, "league", "F1 Champions");
        opens(c, R.id.layout0b, PlayF1ChampionsYears.class, "league", "F1 Champions");
        closes(c);
    }

    @Test
    public void choose24HoursLeMansOpensEveryGame() {
        Choose24HoursLeMans l = TestSupport.open(modes(), R.id.modeLeMans, Choose24HoursLeMans.class);
        TestSupport.open(l, R.id.layout03, Choose24HoursChampions.class);
        opens(l, R.id.layout09, Play24HoursManufacturer.class, "league", "Manufacturer");
        opens(l, R.id.layout0a, Play24HoursNationality.class, "league", "Nationality");
        closes(l);
    }

    @Test
    public void choose24HoursChampionsOpensBothQuizzes() {
        Choose24HoursLeMans l = TestSupport.open(modes(), R.id.modeLeMans, Choose24HoursLeMans.class);
        Choose24HoursChampions c = TestSupport.open(l, R.id.layout03, Choose24HoursChampions.class);
        // As with F1, both Le Mans champions quizzes share one league, Champions.
        opens(c, R.id.layout06, Play24HoursChampionsNumbers.class, "league", "Champions");
        opens(c, R.id.layout10, Play24HoursChampionsYears.class, "league", "Champions");
        closes(c);
    }
}
