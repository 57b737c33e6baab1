/*
 * Routes billing callbacks and interstitial ad callbacks to the quiz screens; the integer kind
 * picks the branch and the type that owner is cast to. For hint packs, a connection callback of
 * kind 5, 7, 9 or any other kind asks for one in-app product. It hands the reply to a new instance
 * of kind 4, 6, 8 or 10 whose owner is that connection callback, and the reply launches a purchase
 * on the GetHints screen reached through the chain of owners. Replies to any other kind put price
 * text on a PurchaseHolder's activity and post UI updates. For ads, each quiz activity owns its
 * instance: a load failure schedules a retry with a growing delay, a ready load resets that delay
 * counter, a failed display asks for a new load, and hiding the ad moves the activity to its next
 * screen and finishes it.
 */
package app.hints;

import app.quiz.listeners.ActivityRunnable;
import app.quiz.listeners.ActivityHolder;
import app.quiz.listeners.AdLoaderRunnable;
import app.quiz.listeners.GetHintsClickListener;
import app.quiz.listeners.PurchaseHolder;

import billing.BillingConnectionListener;
import billing.BillingFlowParamsBuilder;
import billing.BillingStatus;
import billing.ProductDetailsCallback;
import billing.ProductDetailsItem;
import billing.ProductParams;
import billing.ProductQuery;
import billing.ProductQueryBuilder;

import builders.ProductParamsBuilder;

import android.os.Handler;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.internal.ads.rk;
import com.soldemex.car.brand.logo.quiz.FreePlay;
import com.soldemex.car.brand.logo.quiz.FreePlayWrite;
import com.soldemex.car.brand.logo.quiz.GetHints;
import com.soldemex.car.brand.logo.quiz.GuessTheBrandCountry;
import com.soldemex.car.brand.logo.quiz.GuessTheBrandCountryWrite;
import com.soldemex.car.brand.logo.quiz.PLayF1Circuits;
import com.soldemex.car.brand.logo.quiz.Play24HoursChampionsNumbers;
import com.soldemex.car.brand.logo.quiz.Play24HoursChampionsYears;
import com.soldemex.car.brand.logo.quiz.Play24HoursManufacturer;
import com.soldemex.car.brand.logo.quiz.Play24HoursNationality;
import com.soldemex.car.brand.logo.quiz.PlayCarImage;
import com.soldemex.car.brand.logo.quiz.PlayCarModel;
import com.soldemex.car.brand.logo.quiz.PlayF1ChampionsNumbers;
import com.soldemex.car.brand.logo.quiz.PlayF1ChampionsYears;
import com.soldemex.car.brand.logo.quiz.PlayF1Questions;
import com.soldemex.car.brand.logo.quiz.PlayFunFacts;
import com.soldemex.car.brand.logo.quiz.PlayLevels;
import com.soldemex.car.brand.logo.quiz.PlayLevelsWrite;
import com.soldemex.car.brand.logo.quiz.PlayNoMistakes;
import com.soldemex.car.brand.logo.quiz.PlayNoMistakesWrite;

import launch.BillingLaunchRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import collect.BillingConstants;
import collect.ProductDetailsList;

// Shared callback for billing and interstitial ads; kind selects the behaviour.
public final class HintPurchaseCallback
        implements MaxAdListener,
        ProductDetailsCallback,
        BillingConnectionListener {

    /**
     * Final, so the branch an instance takes is fixed for its whole life. Ad kinds are 2, 3 and 13
     * to 28, and any other value reaches the ad default branches as PlayNoMistakesWrite. Billing
     * uses 4, 6, 8 and 10 to launch purchases and 5, 7 and 9 for connections; other values fall to
     * the price-display and 800-hint branches.
     */
    public final int kind;

    /**
     * Holds the object each kind casts to: a quiz activity for ad kinds, a GetHintsClickListener
     * for connection kinds, the parent HintPurchaseCallback for launch kinds, and a PurchaseHolder
     * for price display. Every branch casts without checking, so a kind paired with the wrong
     * owner type throws ClassCastException at its first callback.
     */
    public Object owner;

    /**
     * Gives kind 1 and leaves owner null; owner is public and not final, so it can be assigned
     * after construction.
     */
    public HintPurchaseCallback() {
        this.kind = 1;
    }

    /**
     * Pairs a kind with the object its branches will cast owner to; keep the pair consistent with
     * the mapping described on owner.
     */
    public HintPurchaseCallback(Object target, int constantValue) {
        this.kind = constantValue;
        this.owner = target;
    }

    private void onFreePlayAdClicked(MaxAd tag) {
    }

    private void onFreePlayAdDisplayed(MaxAd tag) {
    }

    private void onFreePlayWriteAdClicked(MaxAd tag) {
    }

    private void onFreePlayWriteAdDisplayed(MaxAd tag) {
    }

    private void onBrandCountryAdClicked(MaxAd tag) {
    }

    private void onBrandCountryAdDisplayed(MaxAd tag) {
    }

    private void onBrandCountryWriteAdClicked(MaxAd tag) {
    }

    private void onBrandCountryWriteAdDisplayed(MaxAd tag) {
    }

    private void onF1CircuitsAdClicked(MaxAd tag) {
    }

    private void onF1CircuitsAdDisplayed(MaxAd tag) {
    }

    private void on24HoursNumbersAdClicked(MaxAd tag) {
    }

    private void on24HoursNumbersAdDisplayed(MaxAd tag) {
    }

    private void on24HoursYearsAdClicked(MaxAd tag) {
    }

    private void on24HoursYearsAdDisplayed(MaxAd tag) {
    }

    private void on24HoursManufacturerAdClicked(MaxAd tag) {
    }

    private void on24HoursManufacturerAdDisplayed(MaxAd tag) {
    }

    private void on24HoursNationalityAdClicked(MaxAd tag) {
    }

    private void on24HoursNationalityAdDisplayed(MaxAd tag) {
    }

    private void onCarImageAdClicked(MaxAd tag) {
    }

    private void onCarImageAdDisplayed(MaxAd tag) {
    }

    private void onCarModelAdClicked(MaxAd tag) {
    }

    private void onCarModelAdDisplayed(MaxAd tag) {
    }

    private void onF1NumbersAdClicked(MaxAd tag) {
    }

    private void onF1NumbersAdDisplayed(MaxAd tag) {
    }

    private void onF1YearsAdClicked(MaxAd tag) {
    }

    private void onF1YearsAdDisplayed(MaxAd tag) {
    }

    private void onF1QuestionsAdClicked(MaxAd tag) {
    }

    private void onF1QuestionsAdDisplayed(MaxAd tag) {
    }

    private void onFunFactsAdClicked(MaxAd tag) {
    }

    private void onFunFactsAdDisplayed(MaxAd tag) {
    }

    private void onLevelsAdClicked(MaxAd tag) {
    }

    private void onLevelsAdDisplayed(MaxAd tag) {
    }

    private void onLevelsWriteAdClicked(MaxAd tag) {
    }

    private void onLevelsWriteAdDisplayed(MaxAd tag) {
    }

    private void onNoMistakesAdClicked(MaxAd tag) {
    }

    private void onNoMistakesAdDisplayed(MaxAd tag) {
    }

    private void onNoMistakesWriteAdClicked(MaxAd tag) {
    }

    private void onNoMistakesWriteAdDisplayed(MaxAd tag) {
    }

    /**
     * Handles the reply to a product query. The raw List is cast per element to ProductDetailsItem
     * by the for loops, so an element of another type throws ClassCastException. A null or empty
     * list does nothing in every branch.
     */
    @Override
    public void onProductDetailsResponse(List productDetailsList) {
        // Kinds 4, 6, 8 and 10 run the same purchase-launch steps; they differ only in which
        // connection kind (5, 7, 9 or other) created the instance.
        switch (this.kind) {
            // Kind 4 receives the buy_50_hints reply requested by a kind 5 connection callback.
            case 4:
                // Each item in a non-null reply launches its own billing flow, so a reply with two
                // products opens two flows, one after the other in list order.
                if (productDetailsList != null) {
                    Log.e("test", "if (productDetailsList != null)");
                    for (ProductDetailsItem item : (List<ProductDetailsItem>) productDetailsList) {
                        Log.e("test", "for");
                        Log.e("test", "productDetails = " + item);
                        // Builds ProductParams from the single item; the constructor argument 6 is
                        // the same in all four launch branches.
                        ProductParamsBuilder paramsBuilder = new ProductParamsBuilder(6);
                        paramsBuilder.setProductDetails(item);
                        ProductParams productParams = paramsBuilder.build();
                        int flags = BillingConstants.flags;
                        // The ProductParams is wrapped in a ProductDetailsList, and the next steps
                        // copy that into a new ArrayList on the request builder, so the request is
                        // built from this one product only.
                        ProductDetailsList productList = new ProductDetailsList(productParams);
                        // newBuilder returns an rk; its field b receives the product list and its
                        // method b() then builds the request, so the field must be set before that
                        // call.
                        rk requestBuilder = BillingLaunchRequest.newBuilder();
                        requestBuilder.b = new ArrayList<>(productList);
                        // A fresh request is built for every item, so nothing from one item
                        // carries over to the next.
                        BillingLaunchRequest launchRequest = requestBuilder.b();
                        Log.e("test", "launchBillingFlow");
                        // owner is the connection callback that created this instance, and that
                        // callback's owner is the GetHintsClickListener; the two casts reach the
                        // GetHints activity that holds billingClient.
                        GetHints hintsActivity = ((GetHintsClickListener) ((HintPurchaseCallback) this.owner).owner).activity;
                        // Passes the GetHints activity and the one-product request to that
                        // activity's billingClient.
                        hintsActivity.billingClient.launchBillingFlow(hintsActivity, launchRequest);
                    }
                }
                return;
            // Kind 6 receives the buy_120_hints reply requested by a kind 7 connection callback;
            // same steps as kind 4.
            case 6:
                if (productDetailsList != null) {
                    Log.e("test", "if (productDetailsList != null)");
                    for (ProductDetailsItem item : (List<ProductDetailsItem>) productDetailsList) {
                        Log.e("test", "for");
                        Log.e("test", "productDetails = " + item);
                        ProductParamsBuilder paramsBuilder = new ProductParamsBuilder(6);
                        paramsBuilder.setProductDetails(item);
                        ProductParams productParams = paramsBuilder.build();
                        int flags = BillingConstants.flags;
                        ProductDetailsList productList = new ProductDetailsList(productParams);
                        rk requestBuilder = BillingLaunchRequest.newBuilder();
                        requestBuilder.b = new ArrayList<>(productList);
                        BillingLaunchRequest launchRequest = requestBuilder.b();
                        Log.e("test", "launchBillingFlow");
                        GetHints hintsActivity = ((GetHintsClickListener) ((HintPurchaseCallback) this.owner).owner).activity;
                        hintsActivity.billingClient.launchBillingFlow(hintsActivity, launchRequest);
                    }
                }
                return;
            // Kind 8 receives the buy_300_hints reply requested by a kind 9 connection callback;
            // same steps as kind 4.
            case 8:
                if (productDetailsList != null) {
                    Log.e("test", "if (productDetailsList != null)");
                    for (ProductDetailsItem item : (List<ProductDetailsItem>) productDetailsList) {
                        Log.e("test", "for");
                        Log.e("test", "productDetails = " + item);
                        ProductParamsBuilder paramsBuilder = new ProductParamsBuilder(6);
                        paramsBuilder.setProductDetails(item);
                        ProductParams productParams = paramsBuilder.build();
                        int flags = BillingConstants.flags;
                        ProductDetailsList productList = new ProductDetailsList(productParams);
                        rk requestBuilder = BillingLaunchRequest.newBuilder();
                        requestBuilder.b = new ArrayList<>(productList);
                        BillingLaunchRequest launchRequest = requestBuilder.b();
                        Log.e("test", "launchBillingFlow");
                        GetHints hintsActivity = ((GetHintsClickListener) ((HintPurchaseCallback) this.owner).owner).activity;
                        hintsActivity.billingClient.launchBillingFlow(hintsActivity, launchRequest);
                    }
                }
                return;
            // Kind 10 receives the buy_800_hints reply requested by a connection callback of any
            // other kind; same steps as kind 4.
            case 10:
                if (productDetailsList != null) {
                    Log.e("test", "if (productDetailsList != null)");
                    for (ProductDetailsItem item : (List<ProductDetailsItem>) productDetailsList) {
                        Log.e("test", "for");
                        Log.e("test", "productDetails = " + item);
                        ProductParamsBuilder paramsBuilder = new ProductParamsBuilder(6);
                        paramsBuilder.setProductDetails(item);
                        ProductParams productParams = paramsBuilder.build();
                        int flags = BillingConstants.flags;
                        ProductDetailsList productList = new ProductDetailsList(productParams);
                        rk requestBuilder = BillingLaunchRequest.newBuilder();
                        requestBuilder.b = new ArrayList<>(productList);
                        BillingLaunchRequest launchRequest = requestBuilder.b();
                        Log.e("test", "launchBillingFlow");
                        GetHints hintsActivity = ((GetHintsClickListener) ((HintPurchaseCallback) this.owner).owner).activity;
                        hintsActivity.billingClient.launchBillingFlow(hintsActivity, launchRequest);
                    }
                }
                return;
            // Price-display path. owner is a PurchaseHolder, and each recognised product id writes
            // its formatted price into one of four pending text fields on
            // holder.billingListener.activity. Each match then posts an ActivityRunnable with
            // index 0 to 3 to the UI thread.
            default:
                Log.e("test", "onProductDetailsResponse");
                if (productDetailsList != null) {
                    Log.e("test", "if (productDetailsList != null)");
                    for (ProductDetailsItem item : (List<ProductDetailsItem>) productDetailsList) {
                        Log.e("test", "for");
                        String productId;
                        boolean is50Hints;
                        // Reading the id and testing it sit in their own try, so an item whose id
                        // fails is printed and skipped before the holder is touched. For example,
                        // a null productId makes equalsIgnoreCase throw NullPointerException.
                        try {
                            productId = item.productId;
                            Log.e("test", "ProductId = " + productId);
                            int zeroValue = GetHints.ZERO_VALUE;
                            is50Hints = productId.equalsIgnoreCase("buy_50_hints");
                        } catch (Exception e) {
                            e.printStackTrace();
                            continue;
                        }
                        // The cast happens per item but outside the inner try, so an owner of
                        // another type throws ClassCastException out of the method instead of
                        // being printed.
                        PurchaseHolder holder = (PurchaseHolder) this.owner;
                        try {
                            // Ids are compared ignoring case, so BUY_50_HINTS also matches. The
                            // first matching id wins, and continue moves straight to the next
                            // item.
                            if (is50Hints) {
                                Log.e("test", "if ProductId");
                                // The price string from getOfferDetails() is stored on the
                                // activity before the runnable is posted, so the posted work runs
                                // after the new value is in place.
                                holder.billingListener.activity.pendingText1 = item.getOfferDetails().formattedPrice;
                                Log.e("test", "formattedPrice = " + holder.billingListener.activity.pendingText1);
                                // runOnUiThread runs the runnable at once when already on the UI
                                // thread and otherwise queues it; index 0 is posted right after
                                // pendingText1 is set.
                                holder.billingListener.activity.runOnUiThread(new ActivityRunnable(this, 0));
                                continue;
                            }

                            // buy_120_hints fills pendingText2 and posts index 1.
                            if (productId.equalsIgnoreCase("buy_120_hints")) {
                                Log.e("test", "if ProductId");
                                holder.billingListener.activity.pendingText2 = item.getOfferDetails().formattedPrice;
                                Log.e("test", "formattedPrice = " + holder.billingListener.activity.pendingText2);
                                holder.billingListener.activity.runOnUiThread(new ActivityRunnable(this, 1));
                                continue;
                            }

                            // buy_300_hints fills pendingText3 and posts index 2.
                            if (productId.equalsIgnoreCase("buy_300_hints")) {
                                Log.e("test", "if ProductId");
                                holder.billingListener.activity.pendingText3 = item.getOfferDetails().formattedPrice;
                                Log.e("test", "formattedPrice = " + holder.billingListener.activity.pendingText3);
                                holder.billingListener.activity.runOnUiThread(new ActivityRunnable(this, 2));
                                continue;
                            }

                            // buy_800_hints fills pendingText4 and posts index 3. An id matching
                            // none of the four leaves all four fields as they were and posts
                            // nothing.
                            if (productId.equalsIgnoreCase("buy_800_hints")) {
                                Log.e("test", "if ProductId");
                                holder.billingListener.activity.pendingText4 = item.getOfferDetails().formattedPrice;
                                Log.e("test", "formattedPrice = " + holder.billingListener.activity.pendingText4);
                                holder.billingListener.activity.runOnUiThread(new ActivityRunnable(this, 3));
                            }
                        } catch (Exception e) {
                            // Any exception while reading offer details or following the holder
                            // chain is printed, and the loop goes on, so one bad product does not
                            // stop the other prices from being shown.
                            e.printStackTrace();
                        }
                    }
                }
                return;
        }
    }

    /**
     * Runs when a billing connection opened with a kind 5, 7, 9 or other instance completes. It
     * builds a query for one in-app product chosen by kind and sends it with a new callback whose
     * kind is one less than this one, or 10 for the default. Here owner must be a
     * GetHintsClickListener.
     */
    @Override
    public void onBillingSetupFinished(BillingStatus result) {
        switch (this.kind) {
            // Kind 5 asks for buy_50_hints and sends the reply to a kind 4 callback.
            case 5: {
                // BillingFlowParamsBuilder serves here as the product-details query: its product
                // list holds the single ProductQuery, and build() returns the object passed to
                // queryProductDetails.
                BillingFlowParamsBuilder queryBuilder = new BillingFlowParamsBuilder();
                ProductQueryBuilder productBuilder = new ProductQueryBuilder();
                int zeroValue = GetHints.ZERO_VALUE;
                // productId and productType are assigned directly before build(); all four
                // branches use type inapp and differ only in the id.
                productBuilder.productId = "buy_50_hints";
                productBuilder.productType = "inapp";
                ProductQuery product = productBuilder.build();
                int flags = BillingConstants.flags;
                queryBuilder.setProductList(new ProductDetailsList(product));
                // The new callback takes this instance as its owner; that link is how the kind 4
                // reply later reaches this same listener's GetHints activity.
                BillingFlowParamsBuilder query = queryBuilder.build();
                ((GetHintsClickListener) this.owner).activity.billingClient.queryProductDetails(query, new HintPurchaseCallback(this, 4));
                return;
            }
            // Kind 7 asks for buy_120_hints and sends the reply to a kind 6 callback.
            case 7: {
                BillingFlowParamsBuilder queryBuilder = new BillingFlowParamsBuilder();
                ProductQueryBuilder productBuilder = new ProductQueryBuilder();
                int zeroValue = GetHints.ZERO_VALUE;
                productBuilder.productId = "buy_120_hints";
                productBuilder.productType = "inapp";
                ProductQuery product = productBuilder.build();
                int flags = BillingConstants.flags;
                queryBuilder.setProductList(new ProductDetailsList(product));
                BillingFlowParamsBuilder query = queryBuilder.build();
                ((GetHintsClickListener) this.owner).activity.billingClient.queryProductDetails(query, new HintPurchaseCallback(this, 6));
                return;
            }
            // Kind 9 asks for buy_300_hints and sends the reply to a kind 8 callback.
            case 9: {
                BillingFlowParamsBuilder queryBuilder = new BillingFlowParamsBuilder();
                ProductQueryBuilder productBuilder = new ProductQueryBuilder();
                int zeroValue = GetHints.ZERO_VALUE;
                productBuilder.productId = "buy_300_hints";
                productBuilder.productType = "inapp";
                ProductQuery product = productBuilder.build();
                int flags = BillingConstants.flags;
                queryBuilder.setProductList(new ProductDetailsList(product));
                BillingFlowParamsBuilder query = queryBuilder.build();
                ((GetHintsClickListener) this.owner).activity.billingClient.queryProductDetails(query, new HintPurchaseCallback(this, 8));
                return;
            }
            // Any other kind asks for buy_800_hints and sends the reply to a kind 10 callback,
            // matching the kind 10 launch branch.
            default: {
                BillingFlowParamsBuilder queryBuilder = new BillingFlowParamsBuilder();
                ProductQueryBuilder productBuilder = new ProductQueryBuilder();
                int zeroValue = GetHints.ZERO_VALUE;
                productBuilder.productId = "buy_800_hints";
                productBuilder.productType = "inapp";
                ProductQuery product = productBuilder.build();
                int flags = BillingConstants.flags;
                queryBuilder.setProductList(new ProductDetailsList(product));
                BillingFlowParamsBuilder query = queryBuilder.build();
                ((GetHintsClickListener) this.owner).activity.billingClient.queryProductDetails(query, new HintPurchaseCallback(this, 10));
                return;
            }
        }
    }

    /**
     * Only logs, under the tag test, which hint pack's connection dropped; no reconnect is started
     * in this method.
     */
    @Override
    public void onBillingServiceDisconnected() {
        switch (this.kind) {
            case 5:
                Log.e("test", "onBillingServiceDisconnected 50Hints");
                return;
            case 7:
                Log.e("test", "onBillingServiceDisconnected 120Hints");
                return;
            case 9:
                Log.e("test", "onBillingServiceDisconnected 300Hints");
                return;
            // Any kind other than 5, 7 and 9 logs as the 800-hint connection, the same grouping
            // used by the default branch of onBillingSetupFinished.
            default:
                Log.e("test", "onBillingServiceDisconnected 800Hints");
                return;
        }
    }

    /**
     * No kind reacts to ad clicks: there is no navigation, reload or counter change.
     */
    @Override
    public void onAdClicked(MaxAd tag) {
        int kind1 = this.kind;
    }

    /**
     * When an interstitial cannot be shown, the owner's interstitial is asked to load again at
     * once, with no delay and no change to the retry counter. This callback does not navigate, so
     * the activity stays on its current screen.
     */
    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        switch (this.kind) {
            // Kind 2 belongs to FreePlay. The null check skips the reload when the activity has no
            // interstitial.
            case 2: {
                MaxInterstitialAd interstitialAd = ((FreePlay) this.owner).interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.loadAd();
                }
                return;
            }
            // Kind 3 belongs to FreePlayWrite.
            case 3: {
                MaxInterstitialAd interstitialAd = ((FreePlayWrite) this.owner).interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.loadAd();
                }
                return;
            }
            // Kinds 13 to 28 map in order to GuessTheBrandCountry, GuessTheBrandCountryWrite,
            // PLayF1Circuits, Play24HoursChampionsNumbers, Play24HoursChampionsYears,
            // Play24HoursManufacturer, Play24HoursNationality, PlayCarImage, PlayCarModel,
            // PlayF1ChampionsNumbers, PlayF1ChampionsYears, PlayF1Questions, PlayFunFacts,
            // PlayLevels, PlayLevelsWrite and PlayNoMistakes. The same mapping holds in every ad
            // callback of this class.
            case 13: {
                MaxInterstitialAd interstitialAd = ((GuessTheBrandCountry) this.owner).interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.loadAd();
                }
                return;
            }
            case 14: {
                MaxInterstitialAd interstitialAd = ((GuessTheBrandCountryWrite) this.owner).interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.loadAd();
                }
                return;
            }
            case 15: {
                MaxInterstitialAd interstitialAd = ((PLayF1Circuits) this.owner).interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.loadAd();
                }
                return;
            }
            case 16: {
                MaxInterstitialAd interstitialAd = ((Play24HoursChampionsNumbers) this.owner).interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.loadAd();
                }
                return;
            }
            case 17: {
                MaxInterstitialAd interstitialAd = ((Play24HoursChampionsYears) this.owner).interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.loadAd();
                }
                return;
            }
            case 18: {
                MaxInterstitialAd interstitialAd = ((Play24HoursManufacturer) this.owner).interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.loadAd();
                }
                return;
            }
            case 19: {
                MaxInterstitialAd interstitialAd = ((Play24HoursNationality) this.owner).interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.loadAd();
                }
                return;
            }
            case 20: {
                MaxInterstitialAd interstitialAd = ((PlayCarImage) this.owner).interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.loadAd();
                }
                return;
            }
            case 21: {
                MaxInterstitialAd interstitialAd = ((PlayCarModel) this.owner).interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.loadAd();
                }
                return;
            }
            case 22: {
                MaxInterstitialAd interstitialAd = ((PlayF1ChampionsNumbers) this.owner).interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.loadAd();
                }
                return;
            }
            // Kind 23 calls loadAd directly, so PlayF1ChampionsYears must already have created its
            // interstitial when this callback arrives.
            case 23:
                ((PlayF1ChampionsYears) this.owner).interstitialAd.loadAd();
                return;
            case 24: {
                MaxInterstitialAd interstitialAd = ((PlayF1Questions) this.owner).interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.loadAd();
                }
                return;
            }
            case 25: {
                MaxInterstitialAd interstitialAd = ((PlayFunFacts) this.owner).interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.loadAd();
                }
                return;
            }
            case 26: {
                MaxInterstitialAd interstitialAd = ((PlayLevels) this.owner).interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.loadAd();
                }
                return;
            }
            case 27: {
                MaxInterstitialAd interstitialAd = ((PlayLevelsWrite) this.owner).interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.loadAd();
                }
                return;
            }
            case 28: {
                MaxInterstitialAd interstitialAd = ((PlayNoMistakes) this.owner).interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.loadAd();
                }
                return;
            }
            // Any kind not listed, including 1 from the no-argument constructor, is treated as
            // PlayNoMistakesWrite.
            default: {
                MaxInterstitialAd interstitialAd = ((PlayNoMistakesWrite) this.owner).interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.loadAd();
                }
                return;
            }
        }
    }

    @Override
    public void onAdDisplayed(MaxAd tag) {
        int kind1 = this.kind;
    }

    /**
     * Closing the interstitial is the step that moves a quiz activity on: the activity starts the
     * Intent it stored and then finishes, so the quiz screen is removed from the back stack. The
     * stored intent field must be set before the ad is shown.
     */
    @Override
    public void onAdHidden(MaxAd ad) {
        switch (this.kind) {
            // The intent field's name differs by activity (resultIntent, nextIntent, intent or
            // launchIntent), so each branch reads the field its own owner fills.
            case 2: {
                FreePlay activity = (FreePlay) this.owner;
                activity.startActivity(activity.resultIntent);
                activity.finish();
                return;
            }
            // FreePlayWrite keeps its next screen in nextIntent.
            case 3: {
                FreePlayWrite activity = (FreePlayWrite) this.owner;
                activity.startActivity(activity.nextIntent);
                activity.finish();
                return;
            }
            case 13: {
                GuessTheBrandCountry activity = (GuessTheBrandCountry) this.owner;
                activity.startActivity(activity.resultIntent);
                activity.finish();
                return;
            }
            case 14: {
                GuessTheBrandCountryWrite activity = (GuessTheBrandCountryWrite) this.owner;
                activity.startActivity(activity.resultIntent);
                activity.finish();
                return;
            }
            // PLayF1Circuits keeps its next screen in intent.
            case 15: {
                PLayF1Circuits activity = (PLayF1Circuits) this.owner;
                activity.startActivity(activity.intent);
                activity.finish();
                return;
            }
            case 16: {
                Play24HoursChampionsNumbers activity = (Play24HoursChampionsNumbers) this.owner;
                activity.startActivity(activity.resultIntent);
                activity.finish();
                return;
            }
            case 17: {
                Play24HoursChampionsYears activity = (Play24HoursChampionsYears) this.owner;
                activity.startActivity(activity.intent);
                activity.finish();
                return;
            }
            // Play24HoursManufacturer keeps its next screen in launchIntent, as
            // PlayF1ChampionsYears does for kind 23.
            case 18: {
                Play24HoursManufacturer activity = (Play24HoursManufacturer) this.owner;
                activity.startActivity(activity.launchIntent);
                activity.finish();
                return;
            }
            case 19: {
                Play24HoursNationality activity = (Play24HoursNationality) this.owner;
                activity.startActivity(activity.intent);
                activity.finish();
                return;
            }
            case 20: {
                PlayCarImage activity = (PlayCarImage) this.owner;
                activity.startActivity(activity.intent);
                activity.finish();
                return;
            }
            case 21: {
                PlayCarModel activity = (PlayCarModel) this.owner;
                activity.startActivity(activity.resultIntent);
                activity.finish();
                return;
            }
            case 22: {
                PlayF1ChampionsNumbers activity = (PlayF1ChampionsNumbers) this.owner;
                activity.startActivity(activity.resultIntent);
                activity.finish();
                return;
            }
            case 23: {
                PlayF1ChampionsYears activity = (PlayF1ChampionsYears) this.owner;
                activity.startActivity(activity.launchIntent);
                activity.finish();
                return;
            }
            case 24: {
                PlayF1Questions activity = (PlayF1Questions) this.owner;
                activity.startActivity(activity.resultIntent);
                activity.finish();
                return;
            }
            // PlayFunFacts only finishes and starts no new screen, so the user returns to the
            // activity beneath it on the back stack.
            case 25:
                ((PlayFunFacts) this.owner).finish();
                return;
            case 26: {
                PlayLevels activity = (PlayLevels) this.owner;
                activity.startActivity(activity.resultIntent);
                activity.finish();
                return;
            }
            // PlayLevelsWrite, like FreePlayWrite, reads nextIntent.
            case 27: {
                PlayLevelsWrite activity = (PlayLevelsWrite) this.owner;
                activity.startActivity(activity.nextIntent);
                activity.finish();
                return;
            }
            case 28: {
                PlayNoMistakes activity = (PlayNoMistakes) this.owner;
                activity.startActivity(activity.resultIntent);
                activity.finish();
                return;
            }
            default: {
                PlayNoMistakesWrite activity = (PlayNoMistakesWrite) this.owner;
                activity.startActivity(activity.resultIntent);
                activity.finish();
                return;
            }
        }
    }

    /**
     * The counter is incremented before the delay is worked out, so the first failure waits 2
     * seconds, then 4, then 8, and the sixth and later failures 64. For example, attempts 5 gives
     * exponent 5, Math.pow 32.0, longValue 32 and toMillis 32000 milliseconds.
     */
    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // Retry after 2^attempts seconds, capped at 2^6 seconds.
        int attempts;
        // Math.min clamps the exponent, not the counter: the counter keeps rising across failures
        // while the delay stays at 64 seconds until onAdLoaded sets it back to zero.
        int exponent;
        switch (this.kind) {
            case 2:
                // The counter field differs by owner: retryAttempt, retryCount, pendingOne,
                // attemptCount, sessionCount, spareCount1, adRetryCount, interstitialRetryAttempt,
                // unusedCount or unusedCount1. It must be
                // the same field that onAdLoaded resets, or the delay stays at its grown value.
                attempts = ++((FreePlay) this.owner).retryAttempt;
                exponent = Math.min(6, attempts);
                // new Handler() with no argument binds to the calling thread's Looper and throws
                // if that thread has none, so this callback must arrive on a looper thread such as
                // the main thread. ActivityHolder receives this instance and the index 1.
                new Handler().postDelayed(new ActivityHolder(this, 1), TimeUnit.SECONDS.toMillis(Double.valueOf(Math.pow(2.0, exponent)).longValue()));
                return;
            case 3:
                attempts = ++((FreePlayWrite) this.owner).retryAttempt;
                exponent = Math.min(6, attempts);
                // Each kind passes its own fixed index to ActivityHolder (2 here, then 6, 7, 13,
                // 15 and so on); when adding or moving a kind, keep its index paired with it.
                new Handler().postDelayed(new ActivityHolder(this, 2), TimeUnit.SECONDS.toMillis(Double.valueOf(Math.pow(2.0, exponent)).longValue()));
                return;
            case 13:
                attempts = ++((GuessTheBrandCountry) this.owner).retryAttempt;
                exponent = Math.min(6, attempts);
                new Handler().postDelayed(new ActivityHolder(this, 6), TimeUnit.SECONDS.toMillis(Double.valueOf(Math.pow(2.0, exponent)).longValue()));
                return;
            case 14:
                attempts = ++((GuessTheBrandCountryWrite) this.owner).retryAttempt;
                exponent = Math.min(6, attempts);
                new Handler().postDelayed(new ActivityHolder(this, 7), TimeUnit.SECONDS.toMillis(Double.valueOf(Math.pow(2.0, exponent)).longValue()));
                return;
            case 15:
                // PLayF1Circuits counts failures in pendingOne, the field its kind 15 branch of
                // onAdLoaded clears.
                attempts = ++((PLayF1Circuits) this.owner).pendingOne;
                exponent = Math.min(6, attempts);
                new Handler().postDelayed(new ActivityHolder(this, 13), TimeUnit.SECONDS.toMillis(Double.valueOf(Math.pow(2.0, exponent)).longValue()));
                return;
            case 16:
                attempts = ++((Play24HoursChampionsNumbers) this.owner).retryCount;
                exponent = Math.min(6, attempts);
                new Handler().postDelayed(new ActivityHolder(this, 15), TimeUnit.SECONDS.toMillis(Double.valueOf(Math.pow(2.0, exponent)).longValue()));
                return;
            case 17:
                attempts = ++((Play24HoursChampionsYears) this.owner).attemptCount;
                exponent = Math.min(6, attempts);
                new Handler().postDelayed(new ActivityHolder(this, 17), TimeUnit.SECONDS.toMillis(Double.valueOf(Math.pow(2.0, exponent)).longValue()));
                return;
            case 18:
                attempts = ++((Play24HoursManufacturer) this.owner).sessionCount;
                exponent = Math.min(6, attempts);
                new Handler().postDelayed(new ActivityHolder(this, 19), TimeUnit.SECONDS.toMillis(Double.valueOf(Math.pow(2.0, exponent)).longValue()));
                return;
            case 19:
                attempts = ++((Play24HoursNationality) this.owner).spareCount1;
                exponent = Math.min(6, attempts);
                new Handler().postDelayed(new ActivityHolder(this, 21), TimeUnit.SECONDS.toMillis(Double.valueOf(Math.pow(2.0, exponent)).longValue()));
                return;
            case 20:
                attempts = ++((PlayCarImage) this.owner).adRetryCount;
                exponent = Math.min(6, attempts);
                new Handler().postDelayed(new ActivityHolder(this, 23), TimeUnit.SECONDS.toMillis(Double.valueOf(Math.pow(2.0, exponent)).longValue()));
                return;
            case 21:
                attempts = ++((PlayCarModel) this.owner).interstitialRetryAttempt;
                exponent = Math.min(6, attempts);
                new Handler().postDelayed(new ActivityHolder(this, 25), TimeUnit.SECONDS.toMillis(Double.valueOf(Math.pow(2.0, exponent)).longValue()));
                return;
            case 22:
                attempts = ++((PlayF1ChampionsNumbers) this.owner).retryAttempt;
                exponent = Math.min(6, attempts);
                new Handler().postDelayed(new ActivityHolder(this, 27), TimeUnit.SECONDS.toMillis(Double.valueOf(Math.pow(2.0, exponent)).longValue()));
                return;
            case 23:
                // PlayF1ChampionsYears counts failures in unusedCount; despite the name, kind 23
                // of onAdLoaded clears it, so the pair works as a retry counter.
                attempts = ++((PlayF1ChampionsYears) this.owner).unusedCount;
                exponent = Math.min(6, attempts);
                new Handler().postDelayed(new ActivityHolder(this, 29), TimeUnit.SECONDS.toMillis(Double.valueOf(Math.pow(2.0, exponent)).longValue()));
                return;
            case 24:
                attempts = ++((PlayF1Questions) this.owner).retryAttempt;
                exponent = Math.min(6, attempts);
                // From kind 24 on, the retry is posted through AdLoaderRunnable instead of
                // ActivityHolder. Each case passes its own fixed index and this instance.
                new Handler().postDelayed(new AdLoaderRunnable(this, 1), TimeUnit.SECONDS.toMillis(Double.valueOf(Math.pow(2.0, exponent)).longValue()));
                return;
            case 25:
                // PlayFunFacts counts failures in unusedCount1, cleared by kind 25 of onAdLoaded.
                attempts = ++((PlayFunFacts) this.owner).unusedCount1;
                exponent = Math.min(6, attempts);
                new Handler().postDelayed(new AdLoaderRunnable(this, 2), TimeUnit.SECONDS.toMillis(Double.valueOf(Math.pow(2.0, exponent)).longValue()));
                return;
            case 26:
                attempts = ++((PlayLevels) this.owner).retryAttempt;
                exponent = Math.min(6, attempts);
                new Handler().postDelayed(new AdLoaderRunnable(this, 5), TimeUnit.SECONDS.toMillis(Double.valueOf(Math.pow(2.0, exponent)).longValue()));
                return;
            case 27:
                attempts = ++((PlayLevelsWrite) this.owner).retryAttempt;
                exponent = Math.min(6, attempts);
                new Handler().postDelayed(new AdLoaderRunnable(this, 6), TimeUnit.SECONDS.toMillis(Double.valueOf(Math.pow(2.0, exponent)).longValue()));
                return;
            case 28:
                attempts = ++((PlayNoMistakes) this.owner).retryAttempt;
                exponent = Math.min(6, attempts);
                new Handler().postDelayed(new AdLoaderRunnable(this, 9), TimeUnit.SECONDS.toMillis(Double.valueOf(Math.pow(2.0, exponent)).longValue()));
                return;
            // Any other kind increments PlayNoMistakesWrite.retryAttempt and posts
            // AdLoaderRunnable with index 10.
            default:
                attempts = ++((PlayNoMistakesWrite) this.owner).retryAttempt;
                exponent = Math.min(6, attempts);
                new Handler().postDelayed(new AdLoaderRunnable(this, 10), TimeUnit.SECONDS.toMillis(Double.valueOf(Math.pow(2.0, exponent)).longValue()));
                return;
        }
    }

    /**
     * Resets the owner's retry counter to 0 only when interstitialAd.isReady() returns true, so
     * the next failure starts again at a 2-second delay. A load event that leaves the ad not ready
     * keeps the grown counter and its longer delay.
     */
    @Override
    public void onAdLoaded(MaxAd ad) {
        switch (this.kind) {
            // Kind 2 clears FreePlay.retryAttempt, the same field its onAdLoadFailed branch
            // increments.
            case 2: {
                FreePlay activity = (FreePlay) this.owner;
                if (activity.interstitialAd.isReady()) {
                    activity.retryAttempt = 0;
                }
                return;
            }
            case 3: {
                FreePlayWrite activity = (FreePlayWrite) this.owner;
                if (activity.interstitialAd.isReady()) {
                    activity.retryAttempt = 0;
                }
                return;
            }
            case 13: {
                GuessTheBrandCountry activity = (GuessTheBrandCountry) this.owner;
                if (activity.interstitialAd.isReady()) {
                    activity.retryAttempt = 0;
                }
                return;
            }
            case 14: {
                GuessTheBrandCountryWrite activity = (GuessTheBrandCountryWrite) this.owner;
                if (activity.interstitialAd.isReady()) {
                    activity.retryAttempt = 0;
                }
                return;
            }
            // Kind 15 clears pendingOne rather than a field named for retries.
            case 15: {
                PLayF1Circuits activity = (PLayF1Circuits) this.owner;
                if (activity.interstitialAd.isReady()) {
                    activity.pendingOne = 0;
                }
                return;
            }
            // Kind 16 clears retryCount, kind 17 attemptCount, kind 18 sessionCount and kind 19
            // spareCount1; each matches its onAdLoadFailed branch.
            case 16: {
                Play24HoursChampionsNumbers activity = (Play24HoursChampionsNumbers) this.owner;
                if (activity.interstitialAd.isReady()) {
                    activity.retryCount = 0;
                }
                return;
            }
            case 17: {
                Play24HoursChampionsYears activity = (Play24HoursChampionsYears) this.owner;
                if (activity.interstitialAd.isReady()) {
                    activity.attemptCount = 0;
                }
                return;
            }
            case 18: {
                Play24HoursManufacturer activity = (Play24HoursManufacturer) this.owner;
                if (activity.interstitialAd.isReady()) {
                    activity.sessionCount = 0;
                }
                return;
            }
            case 19: {
                Play24HoursNationality activity = (Play24HoursNationality) this.owner;
                if (activity.interstitialAd.isReady()) {
                    activity.spareCount1 = 0;
                }
                return;
            }
            // Kind 20 clears adRetryCount and kind 21 interstitialRetryAttempt.
            case 20: {
                PlayCarImage activity = (PlayCarImage) this.owner;
                if (activity.interstitialAd.isReady()) {
                    activity.adRetryCount = 0;
                }
                return;
            }
            case 21: {
                PlayCarModel activity = (PlayCarModel) this.owner;
                if (activity.interstitialAd.isReady()) {
                    activity.interstitialRetryAttempt = 0;
                }
                return;
            }
            case 22: {
                PlayF1ChampionsNumbers activity = (PlayF1ChampionsNumbers) this.owner;
                if (activity.interstitialAd.isReady()) {
                    activity.retryAttempt = 0;
                }
                return;
            }
            case 23: {
                PlayF1ChampionsYears activity = (PlayF1ChampionsYears) this.owner;
                if (activity.interstitialAd.isReady()) {
                    activity.unusedCount = 0;
                }
                return;
            }
            case 24: {
                PlayF1Questions activity = (PlayF1Questions) this.owner;
                if (activity.interstitialAd.isReady()) {
                    activity.retryAttempt = 0;
                }
                return;
            }
            // Kind 25 clears unusedCount1 on PlayFunFacts.
            case 25: {
                PlayFunFacts activity = (PlayFunFacts) this.owner;
                if (activity.interstitialAd.isReady()) {
                    activity.unusedCount1 = 0;
                }
                return;
            }
            case 26: {
                PlayLevels activity = (PlayLevels) this.owner;
                if (activity.interstitialAd.isReady()) {
                    activity.retryAttempt = 0;
                }
                return;
            }
            case 27: {
                PlayLevelsWrite activity = (PlayLevelsWrite) this.owner;
                if (activity.interstitialAd.isReady()) {
                    activity.retryAttempt = 0;
                }
                return;
            }
            case 28: {
                PlayNoMistakes activity = (PlayNoMistakes) this.owner;
                if (activity.interstitialAd.isReady()) {
                    activity.retryAttempt = 0;
                }
                return;
            }
            // Any other kind clears PlayNoMistakesWrite.retryAttempt, matching the default branch
            // of onAdLoadFailed.
            default: {
                PlayNoMistakesWrite activity = (PlayNoMistakesWrite) this.owner;
                if (activity.interstitialAd.isReady()) {
                    activity.retryAttempt = 0;
                }
                return;
            }
        }
    }

}
