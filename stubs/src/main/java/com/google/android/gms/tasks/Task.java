// Stand-in for Google Play services' com.google.android.gms.tasks.Task (only ActivityHolder2's
// unreached app-set-id continuation uses it).
package com.google.android.gms.tasks;

public abstract class Task<TResult> {
    public abstract boolean isSuccessful();

    public abstract boolean isCanceled();

    public abstract Exception getException();
}
