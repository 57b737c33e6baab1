/*
 * A Runnable whose int kind picks one small task and whose untyped target supplies the context for
 * it. Most kinds reload the rewarded or interstitial ad of one quiz screen, reaching that screen
 * through a RewardedAdRetryListener or HintPurchaseCallback passed as target. Kind 4 takes the
 * GetHints screen itself, and kind 9 a MainInterstitialListener. Kind 11 runs a purchase query on
 * the main screen's billingClient, then posts a kind-10 holder to the UI thread, and kind 10
 * starts an AnswerTimer built around that holder. Both fields are final, so a holder always
 * repeats the same task on every run().
 */
package app.quiz.listeners;

import android.util.Log;

import app.hints.HintPurchaseCallback;
import com.soldemex.car.brand.logo.quiz.FreePlay;
import com.soldemex.car.brand.logo.quiz.FreePlayWrite;
import com.soldemex.car.brand.logo.quiz.GetHints;
import com.soldemex.car.brand.logo.quiz.GuessTheBrandCountry;
import com.soldemex.car.brand.logo.quiz.GuessTheBrandCountryWrite;
import com.soldemex.car.brand.logo.quiz.MainActivity;
import com.soldemex.car.brand.logo.quiz.PLayF1Circuits;
import com.soldemex.car.brand.logo.quiz.Play24HoursChampionsNumbers;
import com.soldemex.car.brand.logo.quiz.Play24HoursChampionsYears;
import com.soldemex.car.brand.logo.quiz.Play24HoursManufacturer;
import com.soldemex.car.brand.logo.quiz.Play24HoursNationality;
import com.soldemex.car.brand.logo.quiz.PlayCarImage;
import com.soldemex.car.brand.logo.quiz.PlayCarModel;
import com.soldemex.car.brand.logo.quiz.PlayF1ChampionsNumbers;
import com.soldemex.car.brand.logo.quiz.PlayF1ChampionsYears;

// Reloads the ad of a screen or runs the billing query, chosen by kind.
public final class ActivityHolder implements Runnable{
    /**
     * Selects the branch of run(): values 0 to 28 have their own case, and every other value,
     * including 29 and negatives, falls into default.
     */
    public final int kind;
    /**
     * The object run() casts according to kind, so its runtime type must match what that case
     * expects or the cast throws ClassCastException; kind 10 never reads it and passes the whole
     * holder on instead.
     */
    public final Object target;
    /**
     * Nothing checks here that kind and target agree, so a mismatch only surfaces when run()
     * executes.
     */
    public ActivityHolder(Object target, int kind){
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void  run(){
        // Rewarded-ad kinds reach the screen through RewardedAdRetryListener.activity, and interstitial
        // kinds through HintPurchaseCallback.owner. If the screen never created that ad, the null
        // checks skip the reload instead of throwing.
        switch(kind){
            case 0: {
                FreePlay activity = ((FreePlay) ((RewardedAdRetryListener) target).activity);
                if (activity.rewardedAd!= null) {
                    activity.rewardedAd.loadAd();
                }
                break;
            }
            case 1: {
                FreePlay activity = ((FreePlay) ((HintPurchaseCallback) target).owner);
                if (activity.interstitialAd!= null) {
                    activity.interstitialAd.loadAd();
                }
                break;
            }
            case 2: {
                FreePlayWrite activity = ((FreePlayWrite) ((HintPurchaseCallback) target).owner);
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.loadAd();
                }
                break;
            }
            case 3: {
                FreePlayWrite activity = ((FreePlayWrite) ((RewardedAdRetryListener) target).activity);
                if (activity.rewardedAd!= null) {
                    activity.rewardedAd.loadAd();
                }
                break;
            }
            // Here the target is the GetHints screen itself rather than a listener, and rewardedAd
            // must already be non-null because this case reads it without a check.
            case 4:
                ((GetHints) target).rewardedAd.loadAd();
                break;
            case 5: {
                GuessTheBrandCountry activity = ((GuessTheBrandCountry) ((RewardedAdRetryListener) target).activity);
                if (activity.rewardedAd!= null) {
                    activity.rewardedAd.loadAd();
                }
                break;
            }
            case 6: {
                GuessTheBrandCountry activity = ((GuessTheBrandCountry) ((HintPurchaseCallback) target).owner);
                if (activity.interstitialAd!= null) {
                    activity.interstitialAd.loadAd();
                }
                break;
            }
            case 7: {
                GuessTheBrandCountryWrite activity = ((GuessTheBrandCountryWrite) ((HintPurchaseCallback) target).owner);
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.loadAd();
                }
                break;
            }
            case 8: {
                GuessTheBrandCountryWrite activity = ((GuessTheBrandCountryWrite) ((RewardedAdRetryListener) target).activity);
                if (activity.rewardedAd!= null) {
                    activity.rewardedAd.loadAd();
                }
                break;
            }
            case 9: {
                // The listener is the target itself and the screen comes from its activity field;
                // the null check skips the reload if that screen has no interstitial.
                MainInterstitialListener listener = ((MainInterstitialListener) target);
                if (listener.activity.interstitialAd!= null) {
                    listener.activity.interstitialAd.loadAd();
                }
                break;
            }
            case 10:
                // The timer receives this holder, and 3 is passed unchanged; when the holder was
                // posted by kind 11, its target is the kind-11 holder, whose target is the
                // MainInterstitialListener.
                new AnswerTimer(this, 3).start();
                break;
            case 11: {
                MainInterstitialListener listener = ((MainInterstitialListener) target);
                Log.e("test","run()");
                // Any exception thrown while building the parameters or calling billingClient.g is
                // caught here, including a NullPointerException from a null billingClient; the
                // only recovery is resetting MainActivity.rateDialogShown to false.
                try {
                    // Query parameters for the "inapp" product type
                    J0.a_2 queryParams = new J0.a_2(2);
                    queryParams.b = "inapp";
                    // A second J0.a_2 is built from queryParams, and that one is what
                    // billingClient.g receives, paired with a PurchaseAndQueryHandler of kind 0.
                    listener.activity.billingClient.g(new J0.a_2(queryParams), new PurchaseAndQueryHandler(0));
                } catch (Exception e) {
                    MainActivity.rateDialogShown = false;
                }
                // This sits outside the try, so the kind-10 step is posted whether the query
                // succeeded or threw, and runOnUiThread makes the timer start on the UI thread
                // rather than on the thread running kind 11.
                listener.activity.runOnUiThread(new ActivityHolder(this,10));
                break;
            }
            // From 12 onward the kinds go in pairs per screen, the even one for the rewarded ad
            // and the next odd one for the interstitial; 0 to 8 keep no such order, for example 2
            // is the interstitial and 3 the rewarded ad of FreePlayWrite.
            case 12: {
                PLayF1Circuits activity = ((PLayF1Circuits) ((RewardedAdRetryListener) target).activity);
                if (activity.rewardedAd!= null) {
                    activity.rewardedAd.loadAd();
                }
                break;
            }
            case 13: {
                PLayF1Circuits activity = ((PLayF1Circuits) ((HintPurchaseCallback) target).owner);
                if (activity.interstitialAd!= null) {
                    activity.interstitialAd.loadAd();
                }
                break;
            }
            case 14: {
                Play24HoursChampionsNumbers activity = ((Play24HoursChampionsNumbers) ((RewardedAdRetryListener) target).activity);
                if (activity.rewardedAd!= null) {
                    activity.rewardedAd.loadAd();
                }
                break;
            }
            case 15: {
                Play24HoursChampionsNumbers activity = ((Play24HoursChampionsNumbers) ((HintPurchaseCallback) target).owner);
                if (activity.interstitialAd!= null) {
                    activity.interstitialAd.loadAd();
                }
                break;
            }
            case 16: {
                Play24HoursChampionsYears activity = ((Play24HoursChampionsYears) ((RewardedAdRetryListener) target).activity);
                if (activity.rewardedAd!=null) {
                    activity.rewardedAd.loadAd();
                }
                break;
            }
            case 17: {
                Play24HoursChampionsYears activity = ((Play24HoursChampionsYears) ((HintPurchaseCallback) target).owner);
                if (activity.interstitialAd!= null) {
                    activity.interstitialAd.loadAd();
                }
                break;
            }
            case 18: {
                Play24HoursManufacturer activity = ((Play24HoursManufacturer) ((RewardedAdRetryListener) target).activity);
                if (activity.rewardedAd!= null) {
                    activity.rewardedAd.loadAd();
                }
                break;
            }
            case 19: {
                Play24HoursManufacturer activity = ((Play24HoursManufacturer) ((HintPurchaseCallback) target).owner);
                if (activity.interstitialAd!= null) {
                    activity.interstitialAd.loadAd();
                }
                break;
            }
            case 20: {
                Play24HoursNationality activity = ((Play24HoursNationality) ((RewardedAdRetryListener) target).activity);
                if (activity.rewardedAd!= null) {
                    activity.rewardedAd.loadAd();
                }
                break;
            }
            case 21: {
                Play24HoursNationality activity = ((Play24HoursNationality) ((HintPurchaseCallback) target).owner);
                if (activity.interstitialAd!= null) {
                    activity.interstitialAd.loadAd();
                }
                break;
            }
            case 22: {
                PlayCarImage activity = ((PlayCarImage) ((RewardedAdRetryListener) target).activity);
                if (activity.rewardedAd!= null) {
                    activity.rewardedAd.loadAd();
                }
                break;
            }
            case 23: {
                PlayCarImage activity = ((PlayCarImage) ((HintPurchaseCallback) target).owner);
                if (activity.interstitialAd!= null) {
                    activity.interstitialAd.loadAd();
                }
                break;
            }
            case 24: {
                PlayCarModel activity = ((PlayCarModel) ((RewardedAdRetryListener) target).activity);
                if (activity.rewardedAd!= null) {
                    activity.rewardedAd.loadAd();
                }
                break;
            }
            case 25: {
                PlayCarModel activity = ((PlayCarModel) ((HintPurchaseCallback) target).owner);
                if (activity.interstitialAd!= null) {
                    activity.interstitialAd.loadAd();
                }
                break;
            }
            case 26: {
                PlayF1ChampionsNumbers activity = ((PlayF1ChampionsNumbers) ((RewardedAdRetryListener) target).activity);
                if (activity.rewardedAd!= null) {
                    activity.rewardedAd.loadAd();
                }
                break;
            }
            case 27: {
                PlayF1ChampionsNumbers activity = ((PlayF1ChampionsNumbers) ((HintPurchaseCallback) target).owner);
                if (activity.interstitialAd!= null) {
                    activity.interstitialAd.loadAd();
                }
                break;
            }
            case 28: {
                PlayF1ChampionsYears activity = ((PlayF1ChampionsYears) ((RewardedAdRetryListener) target).activity);
                if (activity.rewardedAd!=null) {
                    activity.rewardedAd.loadAd();
                }
                break;
            }
            // Reached by 29, which completes the PlayF1ChampionsYears pair, and by any unlisted
            // kind; it casts through HintPurchaseCallback.owner and needs interstitialAd to be
            // non-null, because no check guards it.
            default:
                ((PlayF1ChampionsYears) ((HintPurchaseCallback) target).owner).interstitialAd.loadAd();
                break;
        }
    }
}
