/*
 * Offers ad removal through a billing connection and shows whether ads are already off. onCreate
 * builds the connection with purchaseListener and starts it, and click listeners on the back image
 * and the remove-ads button handle user actions. The static MainActivity.rateDialogShown flag is
 * what this screen reads as the ads-removed state. disableAds also stores the showAds preference
 * that the other screens check.
 */
package com.soldemex.car.brand.logo.quiz;

import app.quiz.listeners.RemoveAdsClickListener;
import app.quiz.listeners.RemoveAdsBillingListener;

import billing.BillingConnection;
import billing.BillingConnectionBuilder;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import callbacks.SelectorCallback;

import config.BillingOption;

public class RemoveAds extends AppCompatActivity {

    public BillingConnection billingClient;
    public TextView adStatusText,secondaryText;
    public RelativeLayout removeAdsLayout;
    public SharedPreferences prefsFile;
    public String pendingProductId = "";
    public boolean purchaseDone = false;
    public final RemoveAdsBillingListener purchaseListener = new RemoveAdsBillingListener(this);
    public final SelectorCallback selectorCallback = new SelectorCallback(3);

    /**
     * Records ads as off in two places. It sets the static flag that onCreate checks, and it
     * stores showAds false, which the other screens here check before creating banner and
     * interstitial ads in their next onCreate. It also hides the button and uses prefsFile and
     * removeAdsLayout, so it must run after onCreate has set them.
     */
    public final void disableAds() {
        Log.e("test", "removeAds 1");
        MainActivity.rateDialogShown = true;
        Log.e("test", "removeAds 2");
        prefsFile.edit().putBoolean("showAds", false).apply();
        Log.e("test", "removeAds 3");
        removeAdsLayout.setVisibility(View.GONE);
        Log.e("test", "removeAds 4");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remove_ads);
        prefsFile = getSharedPreferences("gfrghtd", MODE_PRIVATE);

        removeAdsLayout = findViewById(R.id.remove_ads_button);
        adStatusText = findViewById(R.id.ads_status_text);
        secondaryText = findViewById(R.id.remove_ads_price_text);
        ImageView backButton = findViewById(R.id.back_image);


        backButton.setOnClickListener(new RemoveAdsClickListener(this, 0));


        removeAdsLayout.setOnClickListener(new RemoveAdsClickListener(this, 1));

        Log.e("test", "setUpBilling 1");
        BillingConnectionBuilder billingBuilder = new BillingConnectionBuilder(this);
        billingBuilder.listener = purchaseListener;
        billingBuilder.option = new BillingOption(5);
        // The builder's listener and option must be set before build(). The listener passed to
        // startConnection is a separate RemoveAdsBillingListener instance, not purchaseListener.
        billingClient = billingBuilder.build();
        Log.e("test", "setUpBilling 2");
        Log.e("test", "getPrice");

        billingClient.startConnection(new RemoveAdsBillingListener(RemoveAds.this));

        // The status comes only from the static flag, not from the showAds preference.
        if (MainActivity.rateDialogShown){
            adStatusText.setText(getResources().getString(R.string.ads_removed_status));
            removeAdsLayout.setVisibility(View.GONE);
        }else{
            adStatusText.setText(getResources().getString(R.string.ads_active_status));
        }
    }

    @Override
    public final void onDestroy() {
        // The connection is ended only if onCreate got far enough to build it.
        super.onDestroy();
        if (billingClient != null) {
            billingClient.endConnection();
        }
    }
}
