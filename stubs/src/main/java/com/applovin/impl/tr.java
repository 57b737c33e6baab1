// Stand-in for an obfuscated AppLovin SDK internal, called only by library code merged into
// PurchaseAndQueryHandler (never reached); the SDK's internals are not available here.
package com.applovin.impl;

public class tr {
    public static void b(com.applovin.impl.adview.b_2 view) {
        throw new UnsupportedOperationException("AppLovin SDK internals are not available");
    }
}
