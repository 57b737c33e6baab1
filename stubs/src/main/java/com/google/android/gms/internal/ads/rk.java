// Stand-in for Google Play Billing's BillingFlowParams.Builder, which R8 placed under this obfuscated
// name: field b is the product-details-params list, b() builds.
package com.google.android.gms.internal.ads;

import java.util.List;

import launch.BillingLaunchRequest;

public class rk {
    public List b;

    public BillingLaunchRequest b() {
        return new BillingLaunchRequest(b);
    }
}
