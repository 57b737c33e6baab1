/*
 * Checks that a finished game's score and time reach both the statistics screen and the records
 * screen, each opened from the main menu through its chooser. Games are ended by calling their own
 * end code directly with a set score and start time. Each screen is then closed through back,
 * which expects the tap to use up the ready interstitial ad.
 */
package com.soldemex.car.brand.logo.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import app.quiz.listeners.PlayNoMistakesWriteTimer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StatisticsRecordsTest {

    @Rule
    public final TestRule support = TestSupport.rule();

    /** Opens the screen behind row `row` of the chooser that main menu entry `entry` opens. */
    private static <T extends Activity> T open(int entry, Class<? extends Activity> chooser, int row, Class<T> screen) {
        // Starts MainActivity, taps entry to reach chooser, then taps row to reach screen. Each
        // step asserts that the expected class was the one started, and uses the intent the app
        // built.
        return TestSupport.open(TestSupport.open(TestSupport.start(MainActivity.class), entry, chooser), row, screen);
    }

    /** Taps the back arrow: the ready interstitial is shown and the screen closes. */
    private static void back(Activity a, int id, com.applovin.mediation.ads.MaxInterstitialAd ad) {
        // The ad must be ready before the tap and not ready after it, which shows the back tap
        // used it. The screen must also be finishing.
        assertTrue(ad.isReady());
        TestSupport.tap(a, id);
        assertFalse(ad.isReady());
        assertTrue(a.isFinishing());
    }

    @Test
    public void aChooseGameShowsOnStatisticsAndRecords() {
        // 95000 ms is 1 minute 35 seconds, shown as 01:35.
        TestSupport.endCarImageGame(7, 95000);

        StatisticsChoose stats = open(R.id.game2, ChooseStatistics.class, R.id.statisticsChoose, StatisticsChoose.class);
        assertEquals("01:35", TestSupport.text(stats, R.id.playCarImageTime));
        // After this single game, the numberOfTimes view shows the same 01:35 as the mode's time.
        assertEquals("01:35", TestSupport.text(stats, R.id.numberOfTimes));
        back(stats, R.id.back_button, stats.interstitialAd);

        RecordsChoose records = open(R.id.game3, ChooseRecords.class, R.id.recordsChoose, RecordsChoose.class);
        assertEquals("7", TestSupport.text(records, R.id.rec_car_image_count));
        assertEquals("01:35", TestSupport.text(records, R.id.rec_car_image_time));
        back(records, R.id.back_image, records.interstitialAd);
    }

    @Test
    public void aWriteGameShowsOnStatisticsWriteAndRecordsWrite() {
        PlayNoMistakesWrite game = TestSupport.start(PlayNoMistakesWrite.class,
                new Intent(RuntimeEnvironment.getApplication(), PlayNoMistakesWrite.class).putExtra("league", "Play No Mistakes"));
        // Sets 4 correct answers and a start time 62000 ms back, then ends the game by running the
        // timer's onFinish directly instead of waiting for it. 62 s shows as 01:02.
        game.correctCount = 4;
        game.startTime = System.currentTimeMillis() - 62000;
        new PlayNoMistakesWriteTimer(game, 1).onFinish();

        StatisticsWrite stats = open(R.id.game2, ChooseStatistics.class, R.id.statisticsWrite, StatisticsWrite.class);
        assertEquals("01:02", TestSupport.text(stats, R.id.playNoMistakes));
        assertEquals("01:02", TestSupport.text(stats, R.id.numberOfTimes));
        back(stats, R.id.back_button, stats.interstitialAd);

        // The write-mode records come from the same run: 4 correct answers in 01:02.
        RecordsWrite records = open(R.id.game3, ChooseRecords.class, R.id.recordsWrite, RecordsWrite.class);
        assertEquals("4", TestSupport.text(records, R.id.rec_no_mistakes_count));
        assertEquals("01:02", TestSupport.text(records, R.id.rec_no_mistakes_time));
        back(records, R.id.back_image, records.interstitialAd);
    }
}
