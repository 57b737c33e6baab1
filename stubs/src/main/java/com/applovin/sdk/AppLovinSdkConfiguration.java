// Stand-in for the AppLovin SDK's com.applovin.sdk.AppLovinSdkConfiguration (handed to the init callback).
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
