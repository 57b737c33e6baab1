/*
 * Robolectric tests of the hints shop and the remove-ads screen, run against billing.PaidStore.
 * They cover the prices shown, hints from a reward video, purchases cancelled when nothing was
 * paid, and paid items refused. A remove-ads item paid once is then answered as already owned,
 * which turns ads off for the games.
 */
package com.soldemex.car.brand.logo.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import billing.PaidStore;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HintsAndPurchasesTest {

    @Rule
    public final TestRule support = TestSupport.rule();

    /** Opens a screen from the main menu and waits until its price (asked on a background thread) shows. */
    private static <T extends android.app.Activity> T open(MainActivity main, int row, Class<T> screen, int priceId) {
        T a = TestSupport.open(main, row, screen);
        // The tests read prices only after this wait.
        TestSupport.until(() -> TestSupport.text(a, priceId).contains("$"));
        return a;
    }

    @Test
    public void getHintsShowsPricesAddsVideoHintsAndSellsNothing() {
        GetHints g = open(TestSupport.start(MainActivity.class), R.id.moreApps, GetHints.class, R.id.hintThreeText);
        // With no count stored, the screen shows 20.
        assertEquals("20", TestSupport.text(g, R.id.hintsText));
        assertTrue(TestSupport.text(g, R.id.hintCount).contains("$0.99"));
        assertTrue(TestSupport.text(g, R.id.hintThreeText).contains("$7.99"));
        // The reward video adds 10.
        TestSupport.tap(g, R.id.reward1);
        assertEquals("30", TestSupport.text(g, R.id.hintsText));
        assertEquals(30, TestSupport.prefs().getInt("hints", 0));
        // Nothing was paid, so the purchase is cancelled and the count stays the same.
        TestSupport.tap(g, R.id.buyhint2);
        assertEquals(g.getString(R.string.purchase_canceled), ShadowToast.getTextOfLatestToast());
        assertEquals("30", TestSupport.text(g, R.id.hintsText));
    }

    @Test
    public void aPaidPackIsRefusedWithoutTheLicenceKey() {
        GetHints g = open(TestSupport.start(MainActivity.class), R.id.moreApps, GetHints.class, R.id.hintThreeText);
        // Marks the pack as paid before the tap.
        PaidStore.pay("buy_300_hints");
        TestSupport.tap(g, R.id.buyhint3);
        assertEquals("Error: Invalid Purchase", ShadowToast.getTextOfLatestToast());
        assertEquals("20", TestSupport.text(g, R.id.hintsText));
        // The refused purchase writes no count at all.
        assertFalse(TestSupport.prefs().contains("hints"));
    }

    @Test
    public void removeAdsEndsUnpaidAndAdsStay() {
        RemoveAds r = open(TestSupport.start(MainActivity.class), R.id.rateApp, RemoveAds.class, R.id.remove_ads_price_text);
        assertEquals(r.getString(R.string.ads_active_status), TestSupport.text(r, R.id.ads_status_text));
        // Unpaid, the button ends as cancelled, showAds stays true and the button stays on screen.
        TestSupport.tap(r, R.id.remove_ads_button);
        assertEquals(r.getString(R.string.purchase_canceled), TestSupport.text(r, R.id.ads_status_text));
        assertTrue(TestSupport.prefs().getBoolean("showAds", true));
        assertEquals(View.VISIBLE, r.findViewById(R.id.remove_ads_button).getVisibility());
    }

    @Test
    public void aPaidRemoveAdsIsRefusedThenOwnedAndTheGamesShowNoAds() {
        MainActivity main = TestSupport.start(MainActivity.class);
        RemoveAds r = open(main, R.id.rateApp, RemoveAds.class, R.id.remove_ads_price_text);
        // The first paid tap is refused, just like the paid hint pack.
        PaidStore.pay("remove_ads_1");
        TestSupport.tap(r, R.id.remove_ads_button);
        assertEquals("Error: Invalid Purchase", ShadowToast.getTextOfLatestToast());
        assertTrue(TestSupport.prefs().getBoolean("showAds", true));
        // The store now owns it and answers ITEM_ALREADY_OWNED, which the app takes as bought.
        TestSupport.tap(r, R.id.remove_ads_button);
        assertEquals(r.getString(R.string.ads_removed_status), TestSupport.text(r, R.id.ads_status_text));
        assertFalse(TestSupport.prefs().getBoolean("showAds", true));
        // A game opened after the second tap builds neither ad.
        PlayNoMistakes game = AdsTest.noMistakes(main);
        assertNull(game.bannerAd);
        assertNull(game.interstitialAd);
    }
}
