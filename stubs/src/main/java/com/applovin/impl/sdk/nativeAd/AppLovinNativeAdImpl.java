// Stand-in for the AppLovin SDK's internal AppLovinNativeAdImpl, called only by library code merged
// into PurchaseAndQueryHandler (never reached); the SDK's internals are not available here.
package com.applovin.impl.sdk.nativeAd;

import com.applovin.impl.tl;

public class AppLovinNativeAdImpl {
    public static Object x(tl ad) {
        throw new UnsupportedOperationException("AppLovin SDK internals are not available");
    }
}
