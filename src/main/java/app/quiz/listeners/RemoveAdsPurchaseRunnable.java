/*
 * Holds the two follow-up tasks that RemoveAdsBillingListener queues after a result value of 0.
 * Code 0, run on a background executor, stores the removeads string as pendingProductId and passes
 * parameters for product id remove_ads_1 of type inapp to billingClient.f, with an ActivityHolder2
 * of code 9. Any other code is posted to the UI thread and starts an AnswerTimer with code 19.
 */
package app.quiz.listeners;

import android.util.Log;

import com.soldemex.car.brand.logo.quiz.R;
import com.soldemex.car.brand.logo.quiz.RemoveAds;

public final class RemoveAdsPurchaseRunnable implements Runnable {
    public final RemoveAdsBillingListener billingListener;
    public final int action;

    public RemoveAdsPurchaseRunnable(RemoveAdsBillingListener removeAdsBillingListener, int i) {
        this.action = i;
        this.billingListener = removeAdsBillingListener;
    }

    @Override
    public final void run() {
        switch (action) {
            // BACKGROUND (non-UI) THREAD
            case 0:
                Log.e("test", "run()");
                RemoveAds removeAds = this.billingListener.removeAds;
                removeAds.pendingProductId = removeAds.getResources().getString(R.string.removeads);
                // The product entry is built from productBuilder's a and b values, wrapped for
                // paramsBuilder, and the finished parameters go to billingClient.f.
                J0.l_2 paramsBuilder = new J0.l_2();
                J0.m_2 productBuilder = new J0.m_2();
                productBuilder.a = "remove_ads_1";
                productBuilder.b = "inapp";
                J0.n_2 product = productBuilder.a();
                int classInit = x2.g.b;
                paramsBuilder.b(new x2.k_2(product));
                J0.l_2 params = paramsBuilder.a();
                // The callback is an ActivityHolder2 built with this runnable and code 9, so it
                // can reach the listener and the RemoveAds activity through billingListener.
                this.billingListener.removeAds.billingClient.f(params, new ActivityHolder2(this, 9));
                return;

            default:
                // UI thread
                Log.e("test", "cdtAds");
                // This branch runs on the UI thread because RemoveAdsBillingListener posts it with
                // runOnUiThread.
                new AnswerTimer(this, 19).start();
        }
    }
}
