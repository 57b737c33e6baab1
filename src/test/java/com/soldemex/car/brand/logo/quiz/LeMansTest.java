/*
 * Robolectric tests play each 24 Hours of Le Mans quiz to Result, reusing Formula1Test's helpers.
 * Each screen goes through the same hint, answer and result checks in the same order. The four
 * modes share one record key, one best-time key and one play-time key, and each reports its own
 * league. A last test checks that destroying the Champions Years screen releases its media player.
 */
package com.soldemex.car.brand.logo.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The 24 Hours of Le Mans quizzes reached from ChooseMode → Choose24HoursLeMans, each played to Result. */
@RunWith(RobolectricTestRunner.class)
public class LeMansTest {
    /**
     * Answer buttons in slot order for each screen, indexed by that screen's correct index.
     */
    static final int[] NUMBERS = {R.id.answer1_num, R.id.answer2_num, R.id.answer3_num, R.id.answer4_num};
    static final int[] YEARS = {R.id.first_choice, R.id.second_choice, R.id.third_choice, R.id.fourth_choice};
    static final int[] MAKERS = {R.id.answer_option_1, R.id.answer_option_2, R.id.answer_option_3, R.id.answer_option_4};
    static final int[] NATIONS = {R.id.answer_button1, R.id.answer_button2, R.id.answer_button3, R.id.answer_button4};

    @Rule
    public final TestRule support = TestSupport.rule();

    static <T extends Activity> T leMans(int row, Class<T> screen) {
        // The Le Mans mode button leads to Choose24HoursLeMans, and the given row then leads to
        // the screen.
        return TestSupport.open(TestSupport.open(R.id.modeLeMans, Choose24HoursLeMans.class), row, screen);
    }

    static <T extends Activity> T champions(int row, Class<T> screen) {
        // The two Champions screens sit one step further in, behind Choose24HoursChampions.
        return TestSupport.open(leMans(R.id.layout03, Choose24HoursChampions.class), row, screen);
    }

    /** The four modes share one record, best time and play time. */
    static void stored(Activity a, int n, String league) {
        // Checks n - 1 right out of n, and 28 hints plus one per 16 right, under the shared keys.
        Formula1Test.result(a, n, league, "leMansRecordAnswer", "leMansBestTime");
        assertTrue(TestSupport.prefs().getLong("play24HoursTime", 0) > 0);
    }

    @Test
    public void championsNumbersPlayToResult() {
        Play24HoursChampionsNumbers a = champions(R.id.layout06, Play24HoursChampionsNumbers.class);
        // Numbers uses its hint icon and the R.id.four row for the 2-hint hide.
        Formula1Test.hints(a, R.id.hint_icon_num, R.id.four, R.id.hints_num, NUMBERS);
        int n = Formula1Test.play(a, NUMBERS, () -> a.correctIndex, R.drawable.wrong_answer, R.drawable.correct_answer, R.id.progress_num);
        stored(a, n, "Champions");
    }

    @Test
    public void championsYearsPlayToResult() {
        Play24HoursChampionsYears a = champions(R.id.layout10, Play24HoursChampionsYears.class);
        Formula1Test.hints(a, R.id.wiki, R.id.option1, R.id.hints, YEARS);
        // Years reads its right slot from answerIndex.
        int n = Formula1Test.play(a, YEARS, () -> a.answerIndex, R.drawable.card_bg_wrong, R.drawable.card_bg_correct, R.id.info);
        stored(a, n, "Champions");
    }

    @Test
    public void manufacturerPlaysToResult() {
        Play24HoursManufacturer a = leMans(R.id.layout09, Play24HoursManufacturer.class);
        Formula1Test.hints(a, R.id.hint_menu_icon, R.id.rate_button, R.id.hints_count_text, MAKERS);
        int n = Formula1Test.play(a, MAKERS, () -> a.correctIndex, R.drawable.option_bg_wrong, R.drawable.option_bg_correct, R.id.progress_counter_text);
        stored(a, n, "Manufacturer");
    }

    @Test
    public void nationalityPlaysToResult() {
        Play24HoursNationality a = leMans(R.id.layout0a, Play24HoursNationality.class);
        Formula1Test.hints(a, R.id.info_icon, R.id.flashCards, R.id.hints_text, NATIONS);
        int n = Formula1Test.play(a, NATIONS, () -> a.correctIndex, R.drawable.option_bg_wrong, R.drawable.option_bg_correct, R.id.score);
        // Nationality shows its progress in R.id.score.
        stored(a, n, "Nationality");
    }

    /** Each screen's own stop dialog tells Result the hints it added. */
    @Test
    public void stoppingEarlyReportsTheHintsAdded() {
        // All four screens run in one test; each quitAfterFour measures from the count the earlier
        // stops left.
        Play24HoursChampionsNumbers numbers = champions(R.id.layout06, Play24HoursChampionsNumbers.class);
        Formula1Test.quitAfterFour(numbers, NUMBERS, () -> numbers.correctIndex, "Champions");
        Play24HoursChampionsYears years = champions(R.id.layout10, Play24HoursChampionsYears.class);
        // Both Champions modes report the league Champions.
        Formula1Test.quitAfterFour(years, YEARS, () -> years.answerIndex, "Champions");
        Play24HoursManufacturer makers = leMans(R.id.layout09, Play24HoursManufacturer.class);
        Formula1Test.quitAfterFour(makers, MAKERS, () -> makers.correctIndex, "Manufacturer");
        Play24HoursNationality nations = leMans(R.id.layout0a, Play24HoursNationality.class);
        Formula1Test.quitAfterFour(nations, NATIONS, () -> nations.correctIndex, "Nationality");
    }

    /** Leaving the Champions Years screen releases its answer sound. */
    @Test
    public void leavingChampionsYearsReleasesItsSound() {
        Choose24HoursChampions chooser = leMans(R.id.layout03, Choose24HoursChampions.class);
        // Tapping the row only records the start; the screen is built here from that intent so the
        // test holds a controller that can destroy it.
        TestSupport.tap(chooser, R.id.layout10);
        ActivityController<Play24HoursChampionsYears> screen =
                Robolectric.buildActivity(Play24HoursChampionsYears.class, TestSupport.started(chooser)).setup();
        // The player is taken before destroy so its state can be read afterwards.
        MediaPlayer sound = screen.get().soundPlayer;
        screen.destroy();
        // END is the state a media player enters once it has been released.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(sound).getState());
    }
}
