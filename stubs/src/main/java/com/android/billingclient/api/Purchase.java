// Stand-in for Google Play Billing's Purchase, with the fields the app reads under their obfuscated
// names: a = the original JSON, b = the signature, c = the parsed JSON, a() = the purchase state
// (1 purchased, 2 pending).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    public final String a;
    public final String b;
    public final JSONObject c;
    private final int state;

    public Purchase(String json, String signature, int state) throws JSONException {
        this.a = json;
        this.b = signature;
        this.c = new JSONObject(json);
        this.state = state;
    }

    public int a() {
        return state;
    }
}
