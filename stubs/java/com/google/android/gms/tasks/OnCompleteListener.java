/* Stand-in for Firebase Cloud Messaging (push service, not rebuilt here): there is no push service, so the token task fails. */
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
