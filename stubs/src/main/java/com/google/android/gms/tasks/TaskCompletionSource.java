// Stand-in for Google Play services' com.google.android.gms.tasks.TaskCompletionSource (only
// ActivityHolder2's unreached remote call uses it; nothing here reads the result back).
package com.google.android.gms.tasks;

public class TaskCompletionSource<TResult> {
    public void setResult(TResult result) {
    }
}
