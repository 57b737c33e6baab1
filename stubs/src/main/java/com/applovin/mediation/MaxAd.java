// Stand-in for the AppLovin MAX SDK's com.applovin.mediation.MaxAd (an ad, handed to listener callbacks).
package com.applovin.mediation;

public interface MaxAd {
}
