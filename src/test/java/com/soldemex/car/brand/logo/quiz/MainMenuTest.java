/*
 * Robolectric tests of the main menu cover where each control leads, and the rating prompt and
 * one-time more-apps screen, which depend on the launch counter "brojac". They also cover the exit
 * dialog on back and whether ads are built. The last test waits for a purchase query that runs off
 * the main thread and stores its answer as "showAds".
 */
package com.soldemex.car.brand.logo.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import billing.PaidStore;
import java.util.concurrent.TimeUnit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    @Rule
    public final TestRule support = TestSupport.rule();

    @Test
    public void theMenuOpensEachScreenAndPlayStartsChooseMode() {
        MainActivity m = TestSupport.start(MainActivity.class);
        assertTrue(m.findViewById(R.id.game1).isShown());
        // Control i must start screen i, so the two arrays must keep the same length and order.
        int[] controls = {R.id.back_arrow_more_apps, R.id.game2, R.id.game3, R.id.moreApps, R.id.rateApp};
        Class<?>[] screens = {Settings.class, ChooseStatistics.class, ChooseRecords.class, GetHints.class, RemoveAds.class};
        for (int i = 0; i < controls.length; i++) {
            TestSupport.tap(m, controls[i]);
            // Each tap is checked against the intent it just started, so the order of the taps
            // matters.
            assertEquals(screens[i].getName(), TestSupport.started(m).getComponent().getClassName());
        }
        // Play is checked on its own, by actually opening ChooseMode.
        ChooseMode mode = TestSupport.open(m, R.id.game1, ChooseMode.class);
        assertTrue(mode.findViewById(R.id.modeTrueFalse).isShown());
    }

    @Test
    public void launchesThreeAndSixAskForARatingAndTheFourthOpensMoreAppsOnce() {
        StringBuilder rated = new StringBuilder();
        // Each pass is a fresh launch, counted in "brojac".
        for (int launch = 1; launch <= 6; launch++) {
            MainActivity m = TestSupport.start(MainActivity.class);
            AlertDialog d = TestSupport.dialog();
            // Launches that ask for a rating are noted, then the dialog is dismissed so it does
            // not carry into the next launch.
            if (d != null) {
                rated.append(" ").append(launch);
                d.dismiss();
            }
            // Only the fourth launch starts MoreApps; its store button opens the more-apps URL and
            // its imageView04 closes it.
            if (launch == 4) {
                MoreApps more = TestSupport.follow(m, MoreApps.class);
                TestSupport.tap(more, R.id.moreAppsStore);
                assertEquals(more.getString(R.string.about_more_apps_url), TestSupport.started(more).getDataString());
                TestSupport.tap(more, R.id.imageView04);
                assertTrue(more.isFinishing());
            } else {
                // Every other launch starts nothing.
                assertNull(TestSupport.started(m));
            }
        }
        // Only launches 3 and 6 asked.
        assertEquals(" 3 6", rated.toString());
        assertEquals(6, TestSupport.prefs().getInt("brojac", 0));
    }

    @Test
    public void rateOpensTheStoreAndNoOffersFeedbackAndEitherEndsThePrompt() {
        // A counter of 2 makes this the third launch, which asks.
        TestSupport.prefs().edit().putInt("brojac", 2).commit();
        MainActivity m = TestSupport.start(MainActivity.class);
        // Negative stores "odbio" and offers feedback, and accepting the offer starts a chooser.
        TestSupport.press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(TestSupport.prefs().getBoolean("odbio", false));
        TestSupport.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Intent.ACTION_CHOOSER, TestSupport.started(m).getAction());

        // Once "odbio" is set, the sixth launch shows no prompt.
        TestSupport.prefs().edit().putInt("brojac", 5).commit();
        TestSupport.start(MainActivity.class);
        assertNull(TestSupport.dialog());

        // Clearing "odbio" lets the ninth launch ask; two positive presses open the store page for
        // this package and store "ocenio".
        TestSupport.prefs().edit().putInt("brojac", 8).putBoolean("odbio", false).commit();
        m = TestSupport.start(MainActivity.class);
        TestSupport.press(DialogInterface.BUTTON_POSITIVE);
        TestSupport.press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(TestSupport.started(m).getData().toString().contains("details?id=" + m.getPackageName()));
        assertTrue(TestSupport.prefs().getBoolean("ocenio", false));
    }

    @Test
    public void backAsksBeforeExitingAndCancelKeepsTheMenu() {
        MainActivity m = TestSupport.start(MainActivity.class);
        // Back on the menu opens the exit dialog, whose positive button shows the rating text.
        m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog exit = TestSupport.dialog();
        assertEquals(m.getString(R.string.appRate), exit.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // Negative only closes the dialog, and the menu stays open.
        TestSupport.press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(exit.isShowing());
        assertFalse(m.isFinishing());
    }

    @Test
    public void adsShowOnlyWhileShowAdsIsTrue() {
        MainActivity m = TestSupport.start(MainActivity.class);
        // The banner is the first child of its container, and the interstitial is loaded.
        assertEquals(m.bannerAd, ((ViewGroup) m.findViewById(R.id.bannerNativeHome)).getChildAt(0));
        assertTrue(m.interstitialAd.isReady());

        // With showAds false, the container stays empty and no interstitial exists.
        TestSupport.prefs().edit().putBoolean("showAds", false).commit();
        m = TestSupport.start(MainActivity.class);
        assertEquals(0, ((ViewGroup) m.findViewById(R.id.bannerNativeHome)).getChildCount());
        assertNull(m.interstitialAd);
    }

    @Test
    public void anOwnedRemoveAdsPurchaseTurnsAdsOff() throws InterruptedException {
        TestSupport.start(MainActivity.class);
        // With no purchase owned, the query stores true.
        assertTrue(awaitShowAds());

        // Removing the key lets awaitShowAds tell the new answer from the old one.
        TestSupport.prefs().edit().remove("showAds").commit();
        // Owning remove_ads_1 makes the next launch store false.
        PaidStore.pay("remove_ads_1");
        TestSupport.start(MainActivity.class);
        assertFalse(awaitShowAds());
    }

    /** The purchases query runs on its own thread; waits until its result is stored as "showAds". */
    private static boolean awaitShowAds() throws InterruptedException {
        // Makes up to 300 rounds of a 10 ms real sleep, each followed by idling the main looper
        // for 3 s so work posted to it runs; the wait is about 3 s of wall time at most.
        for (int i = 0; i < 300 && !TestSupport.prefs().contains("showAds"); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        }
        // Fails if nothing was stored, rather than falling back to the default.
        assertNotNull(TestSupport.prefs().getAll().get("showAds"));
        return TestSupport.prefs().getBoolean("showAds", true);
    }
}
