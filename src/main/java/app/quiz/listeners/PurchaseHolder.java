package app.quiz.listeners;

import android.util.Log;

import app.hints.HintPurchaseCallback;

import billing.BillingFlowParamsBuilder;
import billing.ProductQuery;
import billing.ProductQueryBuilder;

import collect.ProductDetailsList;

/**
 * Action 0 runs on a background thread started by GetHintsBillingListener and asks the store for
 * the four hints packs. Any other action is posted to the UI thread and starts the timer that
 * marks the packs whose price never came.
 */
public final class PurchaseHolder implements Runnable {
    public final GetHintsBillingListener billingListener;
    public final int action;

    public PurchaseHolder(GetHintsBillingListener getHintsBillingListener, int action) {
        this.action = action;
        this.billingListener = getHintsBillingListener;
    }

    @Override
    public final void run() {
        switch (action) {
            // BACKGROUND (non-UI) THREAD
            case 0:
                Log.e("test", "run()");
                query("buy_50_hints");
                query("buy_120_hints");
                query("buy_300_hints");
                query("buy_800_hints");
                return;
            default:
                // UI thread
                new AnswerTimer(this, 1).start();
        }
    }

    // One "inapp" product per query. The answer goes to a HintPurchaseCallback whose kind (1) is
    // none of the purchase kinds, so it only shows the price.
    private void query(String productId) {
        ProductQueryBuilder productBuilder = new ProductQueryBuilder();
        productBuilder.productId = productId;
        productBuilder.productType = "inapp";
        ProductQuery product = productBuilder.build();
        BillingFlowParamsBuilder queryBuilder = new BillingFlowParamsBuilder();
        queryBuilder.setProductList(new ProductDetailsList(product));
        this.billingListener.activity.billingClient.queryProductDetails(queryBuilder.build(), new HintPurchaseCallback(this, 1));
    }
}
