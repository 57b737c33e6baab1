/*
 * Builds a Topics API client only when a0.a_2.a.a() reports at least 4 on SDK 30 or later. It
 * wraps the system TopicsManager in d_2 and keeps the wrapper as manager. getTopics then runs a
 * GetTopicsBlock built from this client and the request.
 */
package topics;

import I1.h_2;

import V2.s_2;
import V2.z_2;

import X2.m_2;

import android.adservices.topics.TopicsManager;
import android.content.Context;
import android.os.Build;

import f0.d_2;
import f0.f;

/**
 * Client for the Topics API.
 *
 * <p>Use {@link #from} to create an instance of this client.
 */
public final class TopicsClient {
    public final f manager;
    public TopicsClient(f manager) {
        this.manager = manager;
    }
    static public final TopicsClient from(Context context) {
        d_2 topicsManagerWrapper = null;
        // Below SDK 30 the value is 0, so from returns null.
        int sdkExtensionClient = Build.VERSION.SDK_INT >= 30 ? a0.a_2.a.a() : 0;
        // A value of 5 or more wraps the manager with flag 1, and exactly 4 wraps it with flag 0.
        // Anything else leaves the wrapper null, so callers get null instead of a client.
        if(sdkExtensionClient >= 5)
        {
            Object topicsManager = context.getSystemService(TopicsManager.class);
            topicsManagerWrapper = new d_2((TopicsManager) topicsManager,1);
        }
        else if((Build.VERSION.SDK_INT >= 30 ? a0.a_2.a.a() : 0) == 4){
            Object topicsManager = context.getSystemService(TopicsManager.class);
            topicsManagerWrapper = new d_2((TopicsManager) topicsManager,0);
        }
        return topicsManagerWrapper == null? null : new TopicsClient(topicsManagerWrapper);
    }
    public v2.a_2 getTopics(f0.a_2 request) {
        Y2.d_2 dispatcher = z_2.a;
        return h_2.b(
                s_2.b(
                        s_2.a(m_2.a),
                        new GetTopicsBlock(
                                this,
                                request,
                                null)));
    }
}
