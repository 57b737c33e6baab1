// Stand-in for the AppLovin MAX SDK's com.applovin.mediation.MaxError (a load/display error).
package com.applovin.mediation;

public interface MaxError {
}
