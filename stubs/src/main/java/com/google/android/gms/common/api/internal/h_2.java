// Stand-in for Google Play services' RemoteCall under its obfuscated name (ActivityHolder2 implements
// it; nothing calls it).
package com.google.android.gms.common.api.internal;

import api.ApiClient;

import com.google.android.gms.tasks.TaskCompletionSource;

public interface h_2 {
    void j(ApiClient client, TaskCompletionSource completionSource);
}
