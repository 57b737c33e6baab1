/*
 * Checks how the no-mistakes game uses its ads: the interstitial that sits between the end of a
 * run and Result, the rewarded video behind the hint menu, the timed reload after a failed load,
 * and the banner each listed screen carries. Each test reaches the game the way a player does,
 * through the main menu and two choosers. It then reads the game's fields directly (correctIndex,
 * interstitialAd, retryAttempt, menuDialog). Result is checked through the Intent the game starts,
 * and that must be the only Intent pending.
 */
package com.soldemex.car.brand.logo.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import app.hints.HintPurchaseCallback;
import app.quiz.listeners.RewardedAdRetryListener;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.ads.MaxAdView;
import java.util.concurrent.TimeUnit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Rule
    public final TestRule support = TestSupport.rule();

    /** Main menu → game modes → choose the answer → no mistakes. */
    static PlayNoMistakes noMistakes(MainActivity main) {
        ChooseMode mode = TestSupport.open(main, R.id.game1, ChooseMode.class);
        ChooseAnswer answer = TestSupport.open(mode, R.id.modeChooseAnswer, ChooseAnswer.class);
        return TestSupport.open(answer, R.id.answerNoMistakes, PlayNoMistakes.class);
    }

    private static void answerWrong(PlayNoMistakes g) {
        int[] buttons = {R.id.answerButton1, R.id.answerButton2, R.id.answerButton3, R.id.answerButton4};
        // Picks the button after the right one, wrapping at four: with correctIndex 3 this taps
        // buttons[0]. One mistake ends a no-mistakes run, but the null check shows that nothing
        // starts at the moment of the tap.
        TestSupport.tap(g, buttons[(g.correctIndex + 1) % 4]);
        assertNull(TestSupport.started(g));
    }

    /**
     * Result must carry the league name and the full question count as total answers. It must also
     * be the only screen started, with the game finishing behind it.
     */
    private static void assertOneResult(PlayNoMistakes g) {
        Intent result = TestSupport.started(g);
        assertEquals(Result.class.getName(), result.getComponent().getClassName());
        assertEquals("Play No Mistakes", result.getStringExtra("league"));
        assertEquals(g.questionList.size(), result.getIntExtra("total answers", 0));
        assertNull(TestSupport.started(g));
        assertTrue(g.isFinishing());
    }

    @Test
    public void aReadyInterstitialShowsAtTheEndAndResultOpensWhenItCloses() {
        PlayNoMistakes g = noMistakes(TestSupport.start(MainActivity.class));
        assertTrue(g.interstitialAd.isReady());
        answerWrong(g);
        // Runs the main thread step by step until the run's end shows the ad: Result waits for it to close.
        for (int i = 0; i < 1000 && g.interstitialAd.isReady(); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // The ad is no longer ready because it was shown. While it is on screen Result has still
        // not been started.
        assertFalse(g.interstitialAd.isReady());
        assertNull(TestSupport.started(g));
        TestSupport.idle();
        assertOneResult(g);
    }

    @Test
    public void withNoInterstitialReadyResultOpensAtOnce() {
        PlayNoMistakes g = noMistakes(TestSupport.start(MainActivity.class));
        // Destroying the ad leaves nothing ready, so the end of the run goes straight to Result
        // within one second of looper time.
        g.interstitialAd.destroy();
        answerWrong(g);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertOneResult(g);
    }

    @Test
    public void theGamesVideoRowAddsTenHintsAndSaysWhenNoVideoIsReady() {
        PlayNoMistakes g = noMistakes(TestSupport.start(MainActivity.class));
        TestSupport.tap(g, R.id.hintMenu);
        // Option 4 of the hint menu asks for the rewarded video.
        g.menuDialog.findViewById(R.id.option4).performClick();
        // Asked again while that video plays: none is ready.
        g.findViewById(R.id.hintMenu).performClick();
        g.menuDialog.findViewById(R.id.option4).performClick();
        assertEquals(g.getString(R.string.video_not_ready), ShadowToast.getTextOfLatestToast());
        TestSupport.idle();
        // 30 is the 20 hints of a first run plus the 10 that the first video pays. The count is
        // checked both on screen and in preferences.
        assertEquals("30", TestSupport.text(g, R.id.hintsCount));
        assertEquals(30, TestSupport.prefs().getInt("hints", 0));
    }

    @Test
    public void aFailedLoadIsRetriedAfterTheBackOff() {
        PlayNoMistakes g = noMistakes(TestSupport.start(MainActivity.class));
        // The listeners the screen gives its interstitial and its rewarded ad.
        for (MaxAdListener listener : new MaxAdListener[] {new HintPurchaseCallback(g, 28), new RewardedAdRetryListener(g, 17)}) {
            listener.onAdLoadFailed("YOUR_AD_UNIT_ID", null);
            // One failure sets the count to 1. It stays at 1 through 1999 ms of looper time, and
            // the reload fires at exactly 2000 ms.
            assertEquals(1, g.retryAttempt);
            ShadowLooper.idleMainLooper(1999, TimeUnit.MILLISECONDS);
            assertEquals(1, g.retryAttempt);
            // Loaded again: the ready ad resets the count.
            ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
            assertEquals(0, g.retryAttempt);
        }
    }

    /**
     * Searches the view tree depth-first and returns the first MaxAdView found. A view is checked
     * before its children, and children are checked in order. Returns null when the tree holds
     * none.
     */
    private static MaxAdView banner(View v) {
        if (v instanceof MaxAdView) {
            return (MaxAdView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                MaxAdView found = banner(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A banner refreshes by loading again: on every screen with one it stays where the first load put it. */
    @Test
    public void aRefreshedBannerStaysInPlace() {
        // Each listed screen is expected to hold a banner somewhere in its window.
        Class<?>[] screens = {MainActivity.class, StatisticsChoose.class, StatisticsWrite.class, RecordsChoose.class,
            RecordsWrite.class, PlayNoMistakes.class, PlayLevels.class, Unlimited.class, GuessTheBrandCountry.class,
            PlayNoMistakesWrite.class, FreePlayWrite.class, GuessTheBrandCountryWrite.class,
            PlayTimeWrite.class, PlayQuestions.class, PlayFunFacts.class, PlayCarModel.class, PlayCarImage.class,
            PlayF1Questions.class, PLayF1Circuits.class, PlayF1ChampionsNumbers.class, PlayTeamDrivers.class,
            Play24HoursChampionsNumbers.class, Play24HoursChampionsYears.class, Play24HoursManufacturer.class,
            Play24HoursNationality.class};
        for (Class<?> screen : screens) {
            // Every screen gets the same league and level extras. Only PlayTeamDrivers gets the
            // _F1 form, which is the level name its chooser sends (Level9_F1 in ChoosersTest).
            @SuppressWarnings("unchecked")
            Activity a = TestSupport.start((Class<Activity>) screen, new Intent(RuntimeEnvironment.getApplication(), screen)
                    .putExtra("league", "Level1").putExtra("Levels", screen == PlayTeamDrivers.class ? "Level1_F1" : "Level1"));
            // The container is taken before the reload so it can be compared with the parent
            // afterwards.
            MaxAdView banner = banner(a.getWindow().getDecorView());
            ViewGroup container = (ViewGroup) banner.getParent();
            banner.loadAd();
            TestSupport.idle();
            // The screen's simple name is the failure message, so a banner that moved names its
            // screen.
            assertSame(screen.getSimpleName(), container, banner.getParent());
        }
    }
}
