/*
 * Each call to run() requests a fresh AppLovin MAX ad for one screen, and the fixed caseId decides
 * which screen that is. Each branch unwraps owner in two steps. First it casts owner to one of
 * three wrapper types: RewardedAdRetryListener, HintPurchaseCallback or ActivityHolder2. Then it
 * casts that wrapper's field to a concrete screen and calls loadAd() on the screen's rewardedAd or
 * interstitialAd field. Only case 24 writes state: it sets a price text and a purchaseDone flag on
 * an object reached through RemoveAdsPurchaseRunnable.
 */
package app.quiz.listeners;

import android.util.Log;
import android.widget.TextView;

import app.hints.HintPurchaseCallback;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.soldemex.car.brand.logo.quiz.R;
import com.soldemex.car.brand.logo.quiz.PlayF1Questions;
import com.soldemex.car.brand.logo.quiz.PlayFunFacts;
import com.soldemex.car.brand.logo.quiz.PlayLevels;
import com.soldemex.car.brand.logo.quiz.PlayLevelsWrite;
import com.soldemex.car.brand.logo.quiz.PlayNoMistakes;
import com.soldemex.car.brand.logo.quiz.PlayNoMistakesWrite;
import com.soldemex.car.brand.logo.quiz.PlayQuestions;
import com.soldemex.car.brand.logo.quiz.PlayTeamDrivers;
import com.soldemex.car.brand.logo.quiz.PlayTime;
import com.soldemex.car.brand.logo.quiz.PlayTimeWrite;
import com.soldemex.car.brand.logo.quiz.PlayTrueFalse;
import com.soldemex.car.brand.logo.quiz.RecordsChoose;
import com.soldemex.car.brand.logo.quiz.RecordsWrite;
import com.soldemex.car.brand.logo.quiz.StatisticsChoose;
import com.soldemex.car.brand.logo.quiz.StatisticsWrite;
import com.soldemex.car.brand.logo.quiz.Unlimited;
import com.soldemex.car.brand.logo.quiz.UnlimitedWrite;

// Reloads the ad of the screen picked by caseId; case 24 updates a text on the UI thread instead.
public final class AdLoaderRunnable implements Runnable {

    /**
     * The expected type depends on caseId. RewardedAdRetryListener is read through .activity,
     * HintPurchaseCallback through .owner, and ActivityHolder2 through .target. A caseId
     * paired with the wrong type throws ClassCastException.
     */
    public final Object owner; // Untyped owner, cast per case
    /**
     * Set once at construction. The values 0 to 28 each have their own branch, and every other
     * value, including negatives, takes the default branch.
     */
    public final int caseId;

    /**
     * Nothing is checked here, so an owner that does not fit the id is only detected when run()
     * casts it, as a ClassCastException.
     */
    public AdLoaderRunnable(Object owner, int id) {
        this.owner = owner;
        this.caseId = id;
    }

    /**
     * Both fields are final and run() only reads them, so the same instance can be run again to
     * request the same ad once more.
     */
    @Override
    public void run() {
        // The rewarded cases 0, 3, 4, 7, 8, 11, 12, 14, 17, 19, 21 and 27 unwrap a
        // RewardedAdRetryListener, while the interstitial cases 1, 2, 5, 6, 9 and 10 unwrap a
        // HintPurchaseCallback.
        switch (caseId) {
            case 0: {
                // The wrapper's activity field is cast again to the concrete screen, so even the
                // right wrapper type fails if it holds a different screen from the one caseId
                // names.
                PlayF1Questions activity = ((PlayF1Questions) ((RewardedAdRetryListener) owner).activity);
                MaxRewardedAd ad = activity.rewardedAd;
                // A null field means the screen has no ad object, so the request is skipped with
                // no log and no retry. Otherwise loadAd() asks the SDK for a new ad.
                if (ad != null) ad.loadAd();
                break;
            }

            case 1: {
                // This is the same screen as case 0 but its interstitial, and the screen comes
                // from HintPurchaseCallback's owner field, so the outer owner and the inner owner
                // are different objects.
                PlayF1Questions activity = ((PlayF1Questions) ((HintPurchaseCallback) owner).owner);
                MaxInterstitialAd ad = activity.interstitialAd;
                if (ad != null) ad.loadAd();
                break;
            }

            case 2: {
                PlayFunFacts activity = ((PlayFunFacts) ((HintPurchaseCallback) owner).owner);
                MaxInterstitialAd ad = activity.interstitialAd;
                if (ad != null) ad.loadAd();
                break;
            }

            case 3: {
                PlayFunFacts activity = ((PlayFunFacts) ((RewardedAdRetryListener) owner).activity);
                MaxRewardedAd ad = activity.rewardedAd;
                if (ad != null) ad.loadAd();
                break;
            }

            case 4: {
                PlayLevels activity = ((PlayLevels) ((RewardedAdRetryListener) owner).activity);
                MaxRewardedAd ad = activity.rewardedAd;
                if (ad != null) ad.loadAd();
                break;
            }

            case 5: {
                PlayLevels activity = ((PlayLevels) ((HintPurchaseCallback) owner).owner);
                MaxInterstitialAd ad = activity.interstitialAd;
                if (ad != null) ad.loadAd();
                break;
            }

            case 6: {
                PlayLevelsWrite activity = ((PlayLevelsWrite) ((HintPurchaseCallback) owner).owner);
                MaxInterstitialAd ad = activity.interstitialAd;
                if (ad != null) ad.loadAd();
                break;
            }

            case 7: {
                PlayLevelsWrite activity = ((PlayLevelsWrite) ((RewardedAdRetryListener) owner).activity);
                MaxRewardedAd ad = activity.rewardedAd;
                if (ad != null) ad.loadAd();
                break;
            }

            case 8: {
                PlayNoMistakes activity = ((PlayNoMistakes) ((RewardedAdRetryListener) owner).activity);
                MaxRewardedAd ad = activity.rewardedAd;
                if (ad != null) ad.loadAd();
                break;
            }

            case 9: {
                PlayNoMistakes activity = ((PlayNoMistakes) ((HintPurchaseCallback) owner).owner);
                MaxInterstitialAd ad = activity.interstitialAd;
                if (ad != null) ad.loadAd();
                break;
            }

            case 10: {
                PlayNoMistakesWrite activity = ((PlayNoMistakesWrite) ((HintPurchaseCallback) owner).owner);
                MaxInterstitialAd ad = activity.interstitialAd;
                if (ad != null) ad.loadAd();
                break;
            }

            case 11: {
                PlayNoMistakesWrite activity = ((PlayNoMistakesWrite) ((RewardedAdRetryListener) owner).activity);
                MaxRewardedAd ad = activity.rewardedAd;
                if (ad != null) ad.loadAd();
                break;
            }

            case 12: {
                PlayQuestions activity = ((PlayQuestions) ((RewardedAdRetryListener) owner).activity);
                MaxRewardedAd ad = activity.rewardedAd;
                if (ad != null) ad.loadAd();
                break;
            }

            case 13: {
                // From here on, the interstitial cases 13, 15, 16, 18, 20, 22, 23, 25, 26, 28 and
                // the default expect an ActivityHolder2 instead.
                PlayQuestions activity = ((PlayQuestions) ((ActivityHolder2) owner).target);
                // Compared with cases 1 to 10, only the path to the screen differs: target on
                // ActivityHolder2 instead of owner on HintPurchaseCallback. The reload itself is
                // the same.
                MaxInterstitialAd ad = activity.interstitialAd;
                if (ad != null) ad.loadAd();
                break;
            }

            case 14: {
                PlayTeamDrivers activity = ((PlayTeamDrivers) ((RewardedAdRetryListener) owner).activity);
                MaxRewardedAd ad = activity.rewardedAd;
                if (ad != null) ad.loadAd();
                break;
            }

            case 15: {
                // The PlayTeamDrivers interstitial comes through ActivityHolder2, while its
                // rewarded reload in case 14 goes through RewardedAdRetryListener.
                PlayTeamDrivers activity = ((PlayTeamDrivers) ((ActivityHolder2) owner).target);
                MaxInterstitialAd ad = activity.interstitialAd;
                if (ad != null) ad.loadAd();
                break;
            }

            case 16: {
                PlayTime activity = ((PlayTime) ((ActivityHolder2) owner).target);
                MaxInterstitialAd ad = activity.interstitialAd;
                if (ad != null) ad.loadAd();
                break;
            }

            case 17: {
                PlayTime activity = ((PlayTime) ((RewardedAdRetryListener) owner).activity);
                MaxRewardedAd ad = activity.rewardedAd;
                if (ad != null) ad.loadAd();
                break;
            }

            case 18: {
                PlayTimeWrite activity = ((PlayTimeWrite) ((ActivityHolder2) owner).target);
                MaxInterstitialAd ad = activity.interstitialAd;
                if (ad != null) ad.loadAd();
                break;
            }

            case 19: {
                PlayTimeWrite activity = ((PlayTimeWrite) ((RewardedAdRetryListener) owner).activity);
                MaxRewardedAd ad = activity.rewardedAd;
                if (ad != null) ad.loadAd();
                break;
            }

            case 20: {
                PlayTrueFalse activity = ((PlayTrueFalse) ((ActivityHolder2) owner).target);
                MaxInterstitialAd ad = activity.interstitialAd;
                if (ad != null) ad.loadAd();
                break;
            }

            case 21: {
                PlayTrueFalse activity = ((PlayTrueFalse) ((RewardedAdRetryListener) owner).activity);
                MaxRewardedAd ad = activity.rewardedAd;
                if (ad != null) ad.loadAd();
                break;
            }

            case 22: {
                RecordsChoose activity = ((RecordsChoose) ((ActivityHolder2) owner).target);
                MaxInterstitialAd ad = activity.interstitialAd;
                if (ad != null) ad.loadAd();
                break;
            }

            case 23: {
                RecordsWrite activity = ((RecordsWrite) ((ActivityHolder2) owner).target);
                MaxInterstitialAd ad = activity.interstitialAd;
                if (ad != null) ad.loadAd();
                break;
            }

            case 24: {
                // The log line is written before any cast, so it still appears when a later cast
                // to ActivityHolder2 or RemoveAdsPurchaseRunnable fails.
                Log.e("test", "runOnUiThread");
                // Unlike the other ActivityHolder2 cases, target here is not a screen and no ad is
                // loaded.
                ActivityHolder2 listener = ((ActivityHolder2) owner);
                // target must be a RemoveAdsPurchaseRunnable; its billingListener.removeAds holds
                // secondaryText and pendingProductId.
                TextView tv = ((RemoveAdsPurchaseRunnable) listener.target).billingListener.removeAds.secondaryText;
                // The text is the resource string, then ": ", then pendingProductId. For example, a price of
                // "0.99" gives "<label>: 0.99".
                String libre = ((RemoveAdsPurchaseRunnable) listener.target).billingListener.removeAds.getResources().getString(R.string.price_label) + ": " + ((RemoveAdsPurchaseRunnable) listener.target).billingListener.removeAds.pendingProductId;
                // setText needs the UI thread, so this case depends on being run there. purchaseDone
                // is set only after the text is in place.
                tv.setText(libre);
                ((RemoveAdsPurchaseRunnable) listener.target).billingListener.removeAds.purchaseDone = true;
                // The switch ends without touching any ad; no other branch writes state.
                break;
            }

            case 25: {
                // The Statistics and Records screens appear only in interstitial cases here; none
                // of them has a rewarded reload in this switch.
                StatisticsChoose activity = ((StatisticsChoose) ((ActivityHolder2) owner).target);
                MaxInterstitialAd ad = activity.interstitialAd;
                if (ad != null) ad.loadAd();
                break;
            }

            case 26: {
                StatisticsWrite activity = ((StatisticsWrite) ((ActivityHolder2) owner).target);
                MaxInterstitialAd ad = activity.interstitialAd;
                if (ad != null) ad.loadAd();
                break;
            }

            case 27: {
                // Both Unlimited ad types are covered, case 27 for rewarded and case 28 for
                // interstitial, and each goes through its own wrapper type.
                Unlimited activity = ((Unlimited) ((RewardedAdRetryListener) owner).activity);
                MaxRewardedAd ad = activity.rewardedAd;
                if (ad != null) ad.loadAd();
                break;
            }

            case 28: {
                Unlimited activity = ((Unlimited) ((ActivityHolder2) owner).target);
                MaxInterstitialAd ad = activity.interstitialAd;
                if (ad != null) ad.loadAd();
                break;
            }

            default: {
                // Any caseId outside 0 to 28 is treated as UnlimitedWrite with a
                // ActivityHolder2 owner.
                UnlimitedWrite activity = ((UnlimitedWrite) ((ActivityHolder2) owner).target);
                // A caseId that reaches here with an owner that is not an ActivityHolder2, or with
                // a target that is not an UnlimitedWrite, throws ClassCastException rather than
                // being ignored.
                MaxInterstitialAd ad = activity.interstitialAd;
                // As in every other branch, a null interstitial turns the run into a no-op.
                if (ad != null) ad.loadAd();
            }
        }
    }
}
