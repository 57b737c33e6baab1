// Stand-in for an obfuscated AppLovin SDK internal with the static getters library code merged into
// PurchaseAndQueryHandler calls (never reached); the SDK's internals are not available here.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.tl;

public class b_2 {
    public static Object G(tl ad) {
        throw unavailable();
    }

    public static Object T(tl ad) {
        throw unavailable();
    }

    public static Object C(tl ad) {
        throw unavailable();
    }

    public static Object B(tl ad) {
        throw unavailable();
    }

    public static Object Q(tl ad) {
        throw unavailable();
    }

    public static Object I(tl ad) {
        throw unavailable();
    }

    public static Object P(tl ad) {
        throw unavailable();
    }

    public static Object y(tl ad) {
        throw unavailable();
    }

    public static Object N(tl ad) {
        throw unavailable();
    }

    public static Object x(tl ad) {
        throw unavailable();
    }

    private static UnsupportedOperationException unavailable() {
        return new UnsupportedOperationException("AppLovin SDK internals are not available");
    }
}
