/*
 * Drives the Settings screen through its buttons. It checks that the sound and vibration switches
 * persist to the preferences games read when they start, and that a confirmed reset clears what
 * the records and statistics screens show. Games are ended through TestSupport.endCarImageGame, so
 * the stored values come from the app's own end code.
 */
package com.soldemex.car.brand.logo.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Rule
    public final TestRule support = TestSupport.rule();

    @Test
    public void soundAndVibrationSwitchAndTheGamesReadThem() {
        MainActivity main = TestSupport.start(MainActivity.class);
        // Settings is reached from the main screen's back_arrow_more_apps view and started with
        // the intent the app built.
        Settings s = TestSupport.open(main, R.id.back_arrow_more_apps, Settings.class);
        // buttondd and buttondo switch sound and vibration off. The result is read from the labels
        // of button_sunet and button_vibratie.
        TestSupport.tap(s, R.id.buttondd);
        TestSupport.tap(s, R.id.buttondo);
        assertEquals(s.getString(R.string.off), TestSupport.text(s, R.id.button_sunet));
        assertEquals(s.getString(R.string.vibration_off), TestSupport.text(s, R.id.button_vibratie));
        // This game is started after the switch, so the flags it reads at creation are both false.
        PlayCarImage game = TestSupport.start(PlayCarImage.class,
                new Intent(RuntimeEnvironment.getApplication(), PlayCarImage.class).putExtra("league", "Car Image"));
        assertFalse(game.isSoundOn);
        assertFalse(game.isVibrationOn);

        // Tapping the labelled buttons turns each setting back on, and the choice is written to
        // isSoundOn and isVibrationOn.
        TestSupport.tap(s, R.id.button_sunet);
        TestSupport.tap(s, R.id.button_vibratie);
        assertEquals(s.getString(R.string.on), TestSupport.text(s, R.id.button_sunet));
        assertTrue(TestSupport.prefs().getBoolean("isSoundOn", false));
        assertTrue(TestSupport.prefs().getBoolean("isVibrationOn", false));
    }

    @Test
    public void resetAsksFirstThenZeroesStatisticsAndRecordsAndTheNextBestTimeIsStored() {
        // Stores a record of 7 answers and a time of 95000 ms, so the reset has something to
        // clear.
        TestSupport.endCarImageGame(7, 95000);
        Settings s = TestSupport.start(Settings.class);
        // The reset button only opens a confirm dialog: the record still reads 7 until the
        // positive button is pressed.
        TestSupport.tap(s, R.id.buttondood);
        assertEquals(7, TestSupport.prefs().getInt("CarImageRecordAnswer", 0));
        TestSupport.press(DialogInterface.BUTTON_POSITIVE);

        RecordsChoose records = TestSupport.start(RecordsChoose.class);
        assertEquals("0", TestSupport.text(records, R.id.rec_car_image_count));
        assertEquals("00:00", TestSupport.text(records, R.id.rec_car_image_time));
        StatisticsChoose stats = TestSupport.start(StatisticsChoose.class);
        assertEquals("00:00", TestSupport.text(stats, R.id.playCarImageTime));

        // After the reset, the next run's 80000 ms is stored as the best time and shows as 01:20.
        TestSupport.endCarImageGame(5, 80000);
        records = TestSupport.start(RecordsChoose.class);
        assertEquals("01:20", TestSupport.text(records, R.id.rec_car_image_time));
    }
}
