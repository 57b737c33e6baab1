package com.soldemex.car.brand.logo.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The 24 Hours of Le Mans quizzes reached from ChooseMode → Choose24HoursLeMans, each played to Result. */
@RunWith(RobolectricTestRunner.class)
public class LeMansTest {
    static final int[] NUMBERS = {R.id.answer1_num, R.id.answer2_num, R.id.answer3_num, R.id.answer4_num};
    static final int[] YEARS = {R.id.first_choice, R.id.second_choice, R.id.third_choice, R.id.fourth_choice};
    static final int[] MAKERS = {R.id.answer_option_1, R.id.answer_option_2, R.id.answer_option_3, R.id.answer_option_4};
    static final int[] NATIONS = {R.id.answer_button1, R.id.answer_button2, R.id.answer_button3, R.id.answer_button4};

    @Before
    public void setUp() {
        TestSupport.sounds();
    }

    static <T extends Activity> T leMans(int row, Class<T> screen) {
        return Formula1Test.open(R.id.modeLeMans, Choose24HoursLeMans.class, row, screen);
    }

    static <T extends Activity> T champions(int row, Class<T> screen) {
        Choose24HoursChampions c = leMans(R.id.layout03, Choose24HoursChampions.class);
        TestSupport.tap(c, row);
        return TestSupport.follow(c, screen);
    }

    /** The four modes share one record, best time and play time. */
    static void stored(Intent r, String league, int total) {
        Formula1Test.result(r, league, (total - 1) / 16, "leMansRecordAnswer", "leMansBestTime");
        assertTrue(TestSupport.prefs().getLong("play24HoursTime", 0) > 0);
    }

    @Test
    public void championsNumbersPlayToResult() {
        Play24HoursChampionsNumbers a = champions(R.id.layout06, Play24HoursChampionsNumbers.class);
        Formula1Test.hints(a, R.id.hint_icon_num, R.id.four, R.id.hints_num, NUMBERS);
        Intent r = Formula1Test.play(a, NUMBERS, () -> a.correctIndex, R.drawable.wrong_answer, R.drawable.correct_answer, R.id.progress_num);
        stored(r, "Champions", a.counts.size());
    }

    @Test
    public void championsYearsPlayToResult() {
        Play24HoursChampionsYears a = champions(R.id.layout10, Play24HoursChampionsYears.class);
        Formula1Test.hints(a, R.id.wiki, R.id.option1, R.id.hints, YEARS);
        Intent r = Formula1Test.play(a, YEARS, () -> a.answerIndex, R.drawable.card_bg_wrong, R.drawable.card_bg_correct, R.id.info);
        stored(r, "Champions", a.yearStrings.size());
    }

    @Test
    public void manufacturerPlaysToResult() {
        Play24HoursManufacturer a = leMans(R.id.layout09, Play24HoursManufacturer.class);
        Formula1Test.hints(a, R.id.hint_menu_icon, R.id.rate_button, R.id.hints_count_text, MAKERS);
        Intent r = Formula1Test.play(a, MAKERS, () -> a.correctIndex, R.drawable.option_bg_wrong, R.drawable.option_bg_correct, R.id.progress_counter_text);
        stored(r, "Manufacturer", a.weights.size());
    }

    @Test
    public void nationalityPlaysToResult() {
        Play24HoursNationality a = leMans(R.id.layout0a, Play24HoursNationality.class);
        Formula1Test.hints(a, R.id.info_icon, R.id.flashCards, R.id.hints_text, NATIONS);
        Intent r = Formula1Test.play(a, NATIONS, () -> a.correctIndex, R.drawable.option_bg_wrong, R.drawable.option_bg_correct, R.id.score);
        stored(r, "Nationality", a.popularityWeights.size());
    }

    /** Each screen's own stop dialog tells Result the hints it added. */
    @Test
    public void stoppingEarlyReportsTheHintsAdded() {
        Play24HoursChampionsNumbers numbers = champions(R.id.layout06, Play24HoursChampionsNumbers.class);
        Formula1Test.quitAfterFour(numbers, NUMBERS, () -> numbers.correctIndex, "Champions");
        Play24HoursChampionsYears years = champions(R.id.layout10, Play24HoursChampionsYears.class);
        Formula1Test.quitAfterFour(years, YEARS, () -> years.answerIndex, "Champions");
        Play24HoursManufacturer makers = leMans(R.id.layout09, Play24HoursManufacturer.class);
        Formula1Test.quitAfterFour(makers, MAKERS, () -> makers.correctIndex, "Manufacturer");
        Play24HoursNationality nations = leMans(R.id.layout0a, Play24HoursNationality.class);
        Formula1Test.quitAfterFour(nations, NATIONS, () -> nations.correctIndex, "Nationality");
    }
}
