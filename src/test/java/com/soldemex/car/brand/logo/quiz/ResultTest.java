/*
 * Checks the end-of-game Result screen by starting it directly with the five extras a game end
 * sends, then reading its text views and the app preferences. Each test builds its intent through
 * gameEnd, and the shared TestSupport rule clears the paid switch and the rate-dialog flag after
 * every test.
 */
package com.soldemex.car.brand.logo.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {

    @Rule
    public final TestRule support = TestSupport.rule();

    /**
     * Fixes the time at 125000 ms and the hints at 2. The "corect answers" key is spelled as it
     * stands because TestSupport.result finds that same key on the intents games start.
     */
    private static Intent gameEnd(int correct, int total, String league) {
        return new Intent(RuntimeEnvironment.getApplication(), Result.class)
                .putExtra("corect answers", correct).putExtra("total answers", total)
                .putExtra("league", league).putExtra("time", 125000L).putExtra("hints", 2);
    }

    @Test
    public void showsTheScoreAndModeAndStoresAPerfectLevel() {
        Result r = TestSupport.start(Result.class, gameEnd(10, 10, "Level3"));
        assertTrue(TestSupport.text(r, R.id.tv_score).contains("10"));
        assertTrue(TestSupport.text(r, R.id.procentaj_text).contains("100"));
        assertEquals(1, TestSupport.prefs().getInt("Level3", 0));
        assertEquals(1, TestSupport.prefs().getInt("numberOfSolvedLevels", 0));
        assertEquals(r.getString(R.string.level3), TestSupport.text(r, R.id.game_mode_text));
        // 125000 ms is 125 s, which is 2 minutes 5 seconds, so the chronometer reads 00:02:05.
        assertEquals("00:02:05", TestSupport.text(r, R.id.chronometer));
        // ChooseLevel reads back the numberOfSolvedLevels count just stored and shows 1 against
        // the ten levels.
        assertEquals("1 / 10", TestSupport.text(TestSupport.start(ChooseLevel.class), R.id.textView33));
    }

    @Test
    public void unlimitedShowsNoPercentage() {
        // Unlimited runs send a total of 0. The screen shows "-- %" and puts the mode name where
        // the total would go.
        Result r = TestSupport.start(Result.class, gameEnd(12, 0, "Unlimited"));
        assertEquals("-- %", TestSupport.text(r, R.id.procentaj_text));
        assertEquals("12 / " + r.getString(R.string.unlimited_mode), TestSupport.text(r, R.id.tv_score));
    }

    @Test
    public void anImperfectRunStoresNoLevel() {
        // 7 of 10 shows as 70 percent. A run short of 10/10 leaves Level3 unset, so it reads back
        // as the default 0.
        Result r = TestSupport.start(Result.class, gameEnd(7, 10, "Level3"));
        assertTrue(TestSupport.text(r, R.id.procentaj_text).contains("70"));
        assertEquals(0, TestSupport.prefs().getInt("Level3", 0));
    }
}
