/*
 * Logs an error-level message when the AppLovin SDK reports that initialization is done, ignoring
 * the configuration it receives.
 */
package app.quiz.listeners;

import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public final class SdkInitLogger implements AppLovinSdk.SdkInitializationListener {
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        Log.e("test", "onSdkInitialized");
    }
}
