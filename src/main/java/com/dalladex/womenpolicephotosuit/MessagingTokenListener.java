/*
 * Logs the outcome of the Firebase messaging token request started in MainActivity.onCreate. On
 * success it logs the token at debug level through the msg_token_fmt string; on failure it logs a
 * warning with the exception. Both use MainActivity's tag via its static getTag accessor.
 */
package com.dalladex.womenpolicephotosuit;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class MessagingTokenListener implements OnCompleteListener<String> {
    public final MainActivity activity;

    public MessagingTokenListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<String> task) {
        if (task.isSuccessful()) {
            String s = this.activity.getString(R.string.msg_token_fmt, task.getResult());
            Log.d(MainActivity.getTag(this.activity), s);
        } else {
            Log.w(MainActivity.getTag(this.activity), "getInstanceId failed", task.getException());
        }
    }
}
