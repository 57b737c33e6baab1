/*
 * Multiplexes many unrelated callbacks into one class: the int kind chosen at construction decides
 * how every interface method treats the shared target object, and each method casts target to the
 * type its kind expects. Quiz, records and statistics screens use it as their AppLovin MAX
 * interstitial listener. There a load failure schedules a delayed retry, a successful load resets
 * the screen's retry counter, and hiding the ad moves on or finishes. The remove-ads screen uses
 * it for Play Billing: queryProductDetails asks for the product and hands the reply to a kind-7
 * holder that wraps this one, which then starts the purchase flow. Other kinds wrap a ContentInfo
 * and its builder, an activity's splash theme, a view to focus, consent-form callbacks, a Task
 * continuation and a binder call.
 */
package app.quiz.listeners;

import android.app.Activity;
import android.content.ClipData;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContentInfo;
import android.view.View;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputContentInfo;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.google.android.gms.internal.ads.rk;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.soldemex.car.brand.logo.quiz.R;
import com.soldemex.car.brand.logo.quiz.PlayQuestions;
import com.soldemex.car.brand.logo.quiz.PlayTeamDrivers;
import com.soldemex.car.brand.logo.quiz.PlayTime;
import com.soldemex.car.brand.logo.quiz.PlayTimeWrite;
import com.soldemex.car.brand.logo.quiz.PlayTrueFalse;
import com.soldemex.car.brand.logo.quiz.RecordsChoose;
import com.soldemex.car.brand.logo.quiz.RecordsWrite;
import com.soldemex.car.brand.logo.quiz.RemoveAds;
import com.soldemex.car.brand.logo.quiz.StatisticsChoose;
import com.soldemex.car.brand.logo.quiz.StatisticsWrite;
import com.soldemex.car.brand.logo.quiz.Unlimited;
import com.soldemex.car.brand.logo.quiz.UnlimitedWrite;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import api.ApiClient;
import api.ApiFailure;
import billing.AdListenerCallback;
import billing.ProductDetailsCallback;
import billing.ProductDetailsItem;
import billing.ProductParams;
import billing.ProductQuery;
import billing.ProductQueryBuilder;
import billing.ProductQueryParams;
import billing.SetupResult;
import binder.ParcelCodec;
import builders.BillingFlowParamsBuilder;
import callbacks.AdEventCallback;
import helpers.ContentInfoHelper;
import helpers.TransactionPayload;
import collect.BillingConstants;
import collect.ProductDetailsList;
import mediation.MediaAdapter;
import launch.BillingLaunchRequest;
import service.ServiceClient;
import service.ServiceProxy;
import supplier.ObjectFactory;
import supplier.SupplierNode;
import supplier.SupplierWrapper;
import viewsupport.ContentInfoBuilder;
import viewsupport.ContentInfoSource;
import viewsupport.ContentPayload;
import viewsupport.InsetsControllerWrapper;
import viewsupport.ViewActionRunnable;

public class ActivityHolder2
        implements MaxAdListener, ProductDetailsCallback,
        AdListenerCallback, com.google.android.gms.common.api.internal.h_2,
        ContentInfoSource, ContentInfoBuilder, Continuation, MediaViewListener, ObjectFactory,
        UserMessagingPlatform.OnConsentFormLoadSuccessListener, UserMessagingPlatform.OnConsentFormLoadFailureListener {
    // Selects which role this instance plays; target is interpreted accordingly.
    public final int kind;
    /**
     * Set once in a constructor and never replaced; its runtime type must match kind, because
     * every method casts it without a check and a mismatched pairing fails with ClassCastException
     * at the first callback that reads it.
     */
    public final Object target;

    /**
     * Kind 17 keeps only the list as its target.
     */
    public ActivityHolder2(SetupResult setupResult, ArrayList list) {
        this.kind = 17;
        this.target = list;
    }

    /**
     * General constructor; within this class it is called with kind 7 and a holder as target, and
     * with kind 20 and a View as target.
     */
    public ActivityHolder2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 21 wraps a view for inset control: from API 30 the view goes into an
     * InsetsControllerWrapper, while older releases get a nested kind-20 holder whose target is
     * the view itself, the form requestFocusOnView works on.
     */
    public ActivityHolder2(View view) {
        this.kind = 21;
        if (Build.VERSION.SDK_INT >= 30) {
            InsetsControllerWrapper wrapper = new InsetsControllerWrapper(view, 20);
            wrapper.view = view;
            this.target = wrapper;
        } else {
            this.target = new ActivityHolder2(view, 20);
        }
    }

    /**
     * Kind 21 built straight from an existing WindowInsetsController; the wrapper gets a null view
     * and holds the controller in its own field.
     */
    public ActivityHolder2(WindowInsetsController insetsController) {
        this.kind = 21;
        InsetsControllerWrapper wrapper = new InsetsControllerWrapper(null, 20);
        wrapper.insetsController = insetsController;
        this.target = wrapper;
    }

    /**
     * Kind 27 takes Object but casts at once, so anything other than an InputContentInfo fails
     * here rather than later in requestPermission2.
     */
    public ActivityHolder2(Object inputContentInfo) {
        this.kind = 27;
        this.target = (InputContentInfo) inputContentInfo;
    }

    /**
     * Kind 16 holds the activity whose theme applyThemeColors reads and may replace.
     */
    public ActivityHolder2(Activity activity) {
        this.kind = 16;
        this.target = activity;
    }

    /**
     * Kind 19 wraps a finished ContentInfo; the ContentInfoSource getters, unwrapContentInfo and
     * toString all rely on this kind.
     */
    public ActivityHolder2(ContentInfo info) {
        this.kind = 19;
        this.target = info;
    }

    /**
     * Kind 18 holds a ContentInfo.Builder made from the clip and source, which setSource,
     * addExtras and setLinkUri change and build finishes.
     */
    public ActivityHolder2(ClipData clip, int source) {
        this.kind = 18;
        this.target = ContentInfoHelper.createBuilder(clip, source);
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        // When the interstitial closes, play screens start their stored next intent and finish.
        // Records and statistics screens only finish. Each play screen's branch reads the field
        // its game end fills (nextIntent, resultIntent, launchIntent or intent).
        switch (kind) {
            case 2: {
                PlayTime activity = (PlayTime) target;
                // The next screen is started before finish, so the finishing activity is not left
                // in the back stack behind it.
                activity.startActivity(activity.nextIntent);
                activity.finish();
                break;
            }
            case 5: {
                RecordsChoose activity = (RecordsChoose) target;
                activity.finish();
                break;
            }
            case 6: {
                RecordsWrite activity = (RecordsWrite) target;
                activity.finish();
                break;
            }
            case 12: {
                Unlimited activity = (Unlimited) target;
                activity.startActivity(activity.resultIntent);
                activity.finish();
                break;
            }
            // The default branch takes every kind not listed, so a holder of any other kind used
            // as an ad listener must wrap an UnlimitedWrite or the cast fails.
            default: {
                UnlimitedWrite activity = (UnlimitedWrite) target;
                activity.startActivity(activity.nextIntent);
                activity.finish();
                break;
            }
            case 3: {
                PlayTimeWrite activity = (PlayTimeWrite) target;
                activity.startActivity(activity.launchIntent);
                activity.finish();
                break;
            }
            case 1: {
                PlayTeamDrivers activity = (PlayTeamDrivers) target;
                activity.startActivity(activity.intent);
                activity.finish();
                break;
            }
            case 0: {
                PlayQuestions activity = (PlayQuestions) target;
                activity.startActivity(activity.resultIntent);
                activity.finish();
                break;
            }
            case 10: {
                StatisticsChoose activity = (StatisticsChoose) target;
                activity.finish();
                break;
            }
            case 11: {
                StatisticsWrite activity = (StatisticsWrite) target;
                activity.finish();
                break;
            }
            case 4: {
                PlayTrueFalse activity = (PlayTrueFalse) target;
                activity.startActivity(activity.resultIntent);
                activity.finish();
                break;
            }
        }
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        // A failed display reloads the screen's interstitial, skipping screens where none was
        // created, so a later show can find a fresh ad; the back-off counter is left unchanged
        // here.
        switch (kind) {
            case 6: {
                RecordsWrite activity = (RecordsWrite) target;
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.loadAd();
                }
                break;
            }
            case 5: {
                RecordsChoose activity = (RecordsChoose) target;
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.loadAd();
                }
                break;
            }
            case 12: {
                Unlimited activity = (Unlimited) target;
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.loadAd();
                }
                break;
            }
            default: {
                UnlimitedWrite activity = (UnlimitedWrite) target;
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.loadAd();
                }
                break;
            }
            case 3: {
                PlayTimeWrite activity = (PlayTimeWrite) target;
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.loadAd();
                }
                break;
            }
            case 1: {
                PlayTeamDrivers activity = (PlayTeamDrivers) target;
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.loadAd();
                }
                break;
            }
            case 0: {
                PlayQuestions activity = (PlayQuestions) target;
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.loadAd();
                }
                break;
            }
            case 10: {
                StatisticsChoose activity = (StatisticsChoose) target;
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.loadAd();
                }
                break;
            }
            case 11: {
                StatisticsWrite activity = (StatisticsWrite) target;
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.loadAd();
                }
                break;
            }
            case 4: {
                PlayTrueFalse activity = (PlayTrueFalse) target;
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.loadAd();
                }
                break;
            }
            case 2: {
                PlayTime activity = (PlayTime) target;
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.loadAd();
                }
                break;
            }
        }
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        // The counter goes back to 0 only when the ad reports ready, so the next load failure
        // starts the back-off again at 2 seconds.
        switch (kind) {
            // RecordsChoose and RecordsWrite keep their back-off count in spareCount, the
            // statistics screens in count and PlayTeamDrivers in spareCountA; the remaining
            // screens use retryAttempt.
            case 5: {
                RecordsChoose activity = (RecordsChoose) target;
                if (activity.interstitialAd.isReady()) {
                    activity.spareCount = 0;
                }
                break;
            }
            case 6: {
                RecordsWrite activity = (RecordsWrite) target;
                if (activity.interstitialAd.isReady()) {
                    activity.spareCount = 0;
                }
                break;
            }
            case 2: {
                PlayTime activity = (PlayTime) target;
                if (activity.interstitialAd.isReady()) {
                    activity.retryAttempt = 0;
                }
                break;
            }
            case 10: {
                StatisticsChoose activity = (StatisticsChoose) target;
                if (activity.interstitialAd.isReady()) {
                    activity.count = 0;
                }
                break;
            }
            case 11: {
                StatisticsWrite activity = (StatisticsWrite) target;
                if (activity.interstitialAd.isReady()) {
                    activity.count = 0;
                }
                break;
            }
            default: {
                UnlimitedWrite activity = (UnlimitedWrite) target;
                if (activity.interstitialAd.isReady()) {
                    activity.retryAttempt = 0;
                }
                break;
            }
            case 4: {
                PlayTrueFalse activity = (PlayTrueFalse) target;
                if (activity.interstitialAd.isReady()) {
                    activity.retryAttempt = 0;
                }
                break;
            }
            case 3: {
                PlayTimeWrite activity = (PlayTimeWrite) target;
                if (activity.interstitialAd.isReady()) {
                    activity.retryAttempt = 0;
                }
                break;
            }
            case 1: {
                PlayTeamDrivers activity = (PlayTeamDrivers) target;
                if (activity.interstitialAd.isReady()) {
                    activity.spareCountA = 0;
                }
                break;
            }
            case 0: {
                PlayQuestions activity = (PlayQuestions) target;
                if (activity.interstitialAd.isReady()) {
                    activity.retryAttempt = 0;
                }
                break;
            }
            case 12: {
                Unlimited activity = (Unlimited) target;
                if (activity.interstitialAd.isReady()) {
                    activity.retryAttempt = 0;
                }
                break;
            }
        }
    }

    // Retries loading with an exponential back-off capped at 2^6 seconds.
    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {
        switch (kind) {
            case 0: {
                PlayQuestions activity = (PlayQuestions) target;
                // Worked example: the first failure makes retryAttempt 1 and waits 2 s, the third
                // waits 8 s, and from the sixth on Math.min holds the exponent at 6, so every wait
                // is 64 000 ms.
                activity.retryAttempt++;
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, activity.retryAttempt)));
                // new Handler() binds to the looper of the thread delivering this callback; the
                // AdLoaderRunnable is paired with this holder and a kind number that differs for
                // each screen (13 here).
                new Handler().postDelayed(new AdLoaderRunnable(this, 13), delayMillis);
                break;
            }
            case 4: {
                PlayTrueFalse activity = (PlayTrueFalse) target;
                activity.retryAttempt++;
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, activity.retryAttempt)));
                new Handler().postDelayed(new AdLoaderRunnable(this, 20), delayMillis);
                break;
            }
            case 2: {
                PlayTime activity = (PlayTime) target;
                activity.retryAttempt++;
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, activity.retryAttempt)));
                new Handler().postDelayed(new AdLoaderRunnable(this, 16), delayMillis);
                break;
            }
            // The records, statistics and drivers branches apply the same formula to their own
            // counter fields.
            case 6: {
                RecordsWrite activity = (RecordsWrite) target;
                activity.spareCount++;
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, activity.spareCount)));
                new Handler().postDelayed(new AdLoaderRunnable(this, 23), delayMillis);
                break;
            }
            case 12: {
                Unlimited activity = (Unlimited) target;
                activity.retryAttempt++;
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, activity.retryAttempt)));
                new Handler().postDelayed(new AdLoaderRunnable(this, 28), delayMillis);
                break;
            }
            case 11: {
                StatisticsWrite activity = (StatisticsWrite) target;
                activity.count++;
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, activity.count)));
                new Handler().postDelayed(new AdLoaderRunnable(this, 26), delayMillis);
                break;
            }
            default: {
                UnlimitedWrite activity = (UnlimitedWrite) target;
                activity.retryAttempt++;
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, activity.retryAttempt)));
                new Handler().postDelayed(new AdLoaderRunnable(this, 29), delayMillis);
                break;
            }
            case 10: {
                StatisticsChoose activity = (StatisticsChoose) target;
                activity.count++;
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, activity.count)));
                new Handler().postDelayed(new AdLoaderRunnable(this, 25), delayMillis);
                break;
            }
            case 3: {
                PlayTimeWrite activity = (PlayTimeWrite) target;
                activity.retryAttempt++;
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, activity.retryAttempt)));
                new Handler().postDelayed(new AdLoaderRunnable(this, 18), delayMillis);
                break;
            }
            case 1: {
                PlayTeamDrivers activity = (PlayTeamDrivers) target;
                activity.spareCountA++;
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, activity.spareCountA)));
                new Handler().postDelayed(new AdLoaderRunnable(this, 15), delayMillis);
                break;
            }
            case 5: {
                RecordsChoose activity = (RecordsChoose) target;
                activity.spareCount++;
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, activity.spareCount)));
                new Handler().postDelayed(new AdLoaderRunnable(this, 22), delayMillis);
                break;
            }
        }
    }

    @Override
    public void onComplete(MediaView mediaView) {
        // Target is a MediaAdapter; video completion is forwarded only when an event callback has
        // been attached, and the other MediaView events below do nothing.
        MediaAdapter adapter = (MediaAdapter) target;
        AdEventCallback eventCallback = adapter.eventCallback;
        if (eventCallback != null) {
            eventCallback.onVideoCompleted();
        }
    }

    @Override
    public void onEnterFullscreen(MediaView mediaView) {
    }

    @Override
    public void onExitFullscreen(MediaView mediaView) {
    }

    @Override
    public void onFullscreenBackground(MediaView mediaView) {
    }

    @Override
    public void onFullscreenForeground(MediaView mediaView) {
    }

    @Override
    public void onPause(MediaView mediaView) {
    }

    @Override
    public void onPlay(MediaView mediaView) {
    }

    @Override
    public void onVolumeChange(MediaView mediaView, float v) {
    }

    @Override
    public void onProductDetailsResponse(List list) {
        Object target = this.target;
        switch (kind) {
            // Kind 7 is the holder queryProductDetails creates: its target is the holder that
            // method ran on, whose own target is the RemoveAdsClickListener, hence the double
            // unwrap below.
            case 7:
                if (list != null) {
                    // loop through the product details list and launch a purchase for each product
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        ProductDetailsItem productDetails = (ProductDetailsItem) iterator.next();

                        // A fresh params builder is made for each product, so each product in the
                        // list starts its own purchase flow on the RemoveAds screen.
                        BillingFlowParamsBuilder billingFlowParamsBuilder = new BillingFlowParamsBuilder(6);
                        billingFlowParamsBuilder.setProductDetails(productDetails);

                        ProductParams productParams = billingFlowParamsBuilder.build();
                        int state = BillingConstants.state;
                        ProductDetailsList productList = new ProductDetailsList(productParams);
                        rk builder = BillingLaunchRequest.newBuilder();

                        builder.b = new ArrayList(productList);
                        BillingLaunchRequest billingLaunchRequest = builder.b();
                        RemoveAdsClickListener listener = (RemoveAdsClickListener) ((ActivityHolder2) target).target;
                        RemoveAds removeAds = listener.ads;
                        removeAds.billingClient.startPurchaseFlow(removeAds, billingLaunchRequest);
                    }
                }
                break;
            default: {
                // Every kind other than 7 expects a RemoveAdsPurchaseRunnable target here.
                RemoveAdsPurchaseRunnable removeAdsHolder = (RemoveAdsPurchaseRunnable) target;
                Log.e("test", "onProductDetailsResponse");
                if (list != null) {
                    Log.e("test", "if (productDetailsList != null)");
                    // loop through the product details list and process each product details object
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        ProductDetailsItem productDetails = (ProductDetailsItem) iterator.next();
                        Log.e("test", "for");
                        try {
                            String productId = productDetails.productId;
                            Log.e("test", "ProductId = " + productId);
                            // The check uses the same product id that queryProductDetails
                            // requested, compared without regard to case; any other product is
                            // skipped.
                            if (!productId.equalsIgnoreCase("remove_ads_1")) {
                                continue;
                            }
                            Log.e("test", "if ProductId");
                            RemoveAdsBillingListener billingListener = removeAdsHolder.billingListener;
                            String formattedPrice = productDetails.getPriceInfo().formattedPrice;
                            // The formatted price string is stored in pendingProductId on the
                            // RemoveAds screen, and the follow-up work is handed to runOnUiThread
                            // so it runs on that screen's main thread.
                            billingListener.removeAds.pendingProductId = formattedPrice;
                            Log.e("test", "formattedPrice = " + billingListener.removeAds.pendingProductId);
                            billingListener.removeAds.runOnUiThread(new AdLoaderRunnable(this, 24));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public Object then(Task task) {
        // Only a failed, non-cancelled task is examined; a success or a cancellation is returned
        // unchanged, as is any failure whose exception is not an ApiFailure.
        if (!task.isSuccessful() && !task.isCanceled()) {
            Exception result = task.getException();
            String msg;
            if (result instanceof ApiFailure) {
                ApiFailure failure = (ApiFailure) result;
                int statusCode = failure.status.code;
                // Codes 43001, 43002, 43003 and 17 lead to a second attempt, whose new task
                // replaces the failed one. Code 43000 or 15 swaps the failure for an exception
                // with a readable message, and every other code keeps the original task.
                if (statusCode != 43001 && statusCode != 43002 && statusCode != 43003 && statusCode != 17) {
                    if (statusCode == 43000) {
                        msg = "Failed to get app set ID due to an internal error. Please try again later.";
                        task = Tasks.forException(new Exception(msg));
                    } else {
                        if (statusCode == 15) {
                            msg = "The operation to get app set ID timed out. Please try again later.";
                            task = Tasks.forException(new Exception(msg));
                        }
                    }
                } else {
                    // Target must be a BillingFlowParamsBuilder whose delegate is itself a
                    // BillingFlowParamsBuilder; that delegate is asked again for the app set ID.
                    BillingFlowParamsBuilder builder = (BillingFlowParamsBuilder) target;
                    task = ((BillingFlowParamsBuilder) builder.delegate).getAppSetIdInfo();
                }
            }
        }
        return task;
    }

    @Override
    public String toString() {
        // Only the ContentInfo kind gets a custom form, ContentInfoCompat{...} around the wrapped
        // info's own string; every other kind falls back to Object.toString.
        switch (kind) {
            case 19:
                return "ContentInfoCompat{" + (ContentInfo) target + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Reads splash attributes from the activity theme into one reused TypedValue. The background
     * and icon size are resolved, the animated icon drawable is loaded only when that attribute
     * resolves, and the post-splash theme step runs last.
     */
    public void applyThemeColors() {
        TypedValue value = new TypedValue();
        Activity activity = (Activity) target;
        final Resources.Theme theme = activity.getTheme();
        theme.resolveAttribute(R.attr.windowSplashScreenBackground, value, true);
        if (theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, value, true)) {
            theme.getDrawable(value.resourceId);
        }
        theme.resolveAttribute(R.attr.splashScreenIconSize, value, true);
        this.applyThemeAttribute(theme, value);
    }

    public void applyThemeAttribute(Resources.Theme theme, TypedValue value) {
        // The theme is switched only if postSplashScreenTheme resolves to a real resource; a
        // resource id of 0 means none was given, so the current theme stays.
        if (theme.resolveAttribute(R.attr.postSplashScreenTheme, value, true) && value.resourceId != 0) {
            ((Activity) target).setTheme(value.resourceId);
        }
    }

    /**
     * Pass-through accessors, valid only for kind 19, whose target is a platform ContentInfo.
     */
    @Override
    public ClipData getClip2() {
        return ((ContentInfo) target).getClip();
    }

    @Override
    public int getSource2() {
        return ((ContentInfo) target).getSource();
    }

    @Override
    public int getFlags2() {
        return ((ContentInfo) target).getFlags();
    }

    @Override
    public ContentInfo unwrapContentInfo() {
        return (ContentInfo) target;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The cast to T is erased at run time, so a checked exception passes through as is; the
        // RuntimeException return type only lets callers write throw rethrow(...) so the compiler
        // sees that path end.
        throw (T) throwable;
    }

    /**
     * Valid for kind 27 only; asks the platform for temporary access to the content behind the
     * wrapped InputContentInfo.
     */
    public void requestPermission2() {
        ((InputContentInfo) target).requestPermission();
    }

    @Override
    public Object copy() {
        // Target must be a SupplierNode whose inner value is also a SupplierNode; the copy wraps
        // that inner node in a new SupplierWrapper.
        return new SupplierWrapper((SupplierNode) ((SupplierNode) target).inner);
    }

    /**
     * Sends the wrapped payload to the service behind the client in a single binder transaction,
     * then completes the task source with null.
     */
    @Override
    public void j(ApiClient googleApi, TaskCompletionSource completionSource) {
        try {
            ServiceProxy service = (ServiceProxy) ((ServiceClient) googleApi).getService();
            Parcel obtain = Parcel.obtain();
            // The interface token must come first so the receiving side can check the descriptor
            // before it reads any arguments.
            obtain.writeInterfaceToken(service.descriptor);
            int state = ParcelCodec.state;
            Parcelable parcelable = (TransactionPayload) target;
            // A leading int marks presence: 0 for a null payload with nothing after it, or 1
            // followed by the payload's own parcel form.
            if (parcelable == null) {
                obtain.writeInt(0);
            } else {
                obtain.writeInt(1);
                parcelable.writeToParcel(obtain, 0);
            }
            try {
                // Transaction code 1 is sent with no reply parcel; the finally recycles the parcel
                // even when transact throws.
                service.remote.transact(1, obtain, null, 1);
            } finally {
                obtain.recycle();
            }
            // The result is set only after transact returns, so any failure leaves the source
            // unset and reaches the caller as an unchecked throw through rethrow.
            completionSource.setResult(null);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public void onServiceDisconnected() {
    }

    /**
     * Builds a single query for "remove_ads_1" of type inapp and sends the reply to a new kind-7
     * holder wrapping this one, whose target must be the RemoveAdsClickListener.
     */
    @Override
    public void queryProductDetails(SetupResult setupResult) {
        ProductQueryParams paramsBuilder = new ProductQueryParams();
        ProductQueryBuilder queryBuilder = new ProductQueryBuilder();
        queryBuilder.productId = "remove_ads_1";
        queryBuilder.productType = "inapp";
        ProductQuery productQuery = queryBuilder.build();

        int state = BillingConstants.state;
        ProductDetailsList productList = new ProductDetailsList(productQuery);
        paramsBuilder.setProductList(productList);

        ProductQueryParams params = paramsBuilder.build();
        ((RemoveAdsClickListener) target).ads.billingClient.fetchProductDetails(params, new ActivityHolder2(this, 7));
    }

    /**
     * Builder setters for kind 18, each delegating to ContentInfoHelper on the wrapped
     * ContentInfo.Builder.
     */
    @Override
    public void setSource(int source) {
        ContentInfoHelper.setSource((ContentInfo.Builder) target, source);
    }

    @Override
    public void addExtras(Bundle extras) {
        ContentInfoHelper.setExtras((ContentInfo.Builder) target, extras);
    }

    @Override
    public void setLinkUri(Uri uri) {
        ContentInfoHelper.setLinkUri((ContentInfo.Builder) target, uri);
    }

    @Override
    public ContentPayload build() {
        // The finished ContentInfo goes into a kind-19 holder, so the payload reads it through the
        // ContentInfoSource getters.
        return new ContentPayload(new ActivityHolder2(((ContentInfo.Builder) target).build()));
    }

    /**
     * Target is the View from a kind-20 holder; a null view ends the call at once.
     */
    public void requestFocusOnView() {
        final View view = (View) target;
        if (view == null) {
            return;
        }
        View currentFocus;
        // A view in edit mode or acting as a text editor takes focus itself; otherwise whatever
        // already has focus in its window is used, with the content root as the last fallback.
        if (view.isInEditMode() || view.onCheckIsTextEditor()) {
            view.requestFocus();
            currentFocus = view;
        } else {
            currentFocus = view.getRootView().findFocus();
        }
        if (currentFocus == null) {
            currentFocus = view.getRootView().findViewById(android.R.id.content);
        }

        // Nothing is posted unless a candidate exists and its window has focus; the runnable,
        // given kind 0, runs later from the view's message queue.
        if (currentFocus != null && currentFocus.hasWindowFocus()) {
            currentFocus.post(new ViewActionRunnable(currentFocus, 0));
        }
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        // Target is the AtomicReference shared with the caller; the loaded form replaces whatever
        // it held.
        AtomicReference<ConsentForm> formReference = (AtomicReference<ConsentForm>) target;
        formReference.set(consentForm);
    }

    @Override
    public void onConsentFormLoadFailure(FormError formError) {
        ConsentForm.OnConsentFormDismissedListener dismissedListener = (ConsentForm.OnConsentFormDismissedListener) target;
        // A load failure is reported to the dismissed listener with its error, so the caller's
        // dismissal path also handles forms that never loaded.
        dismissedListener.onConsentFormDismissed(formError);
    }

}
