/* Replacement for the circular-dialog library (not served by any registry here): a short message in a
   dialog that closes itself after its duration. */
package com.example.circulardialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class CDialog {
    private final Dialog dialog;
    private final TextView message;
    private int duration = 2000;

    public CDialog(Context context) {
        dialog = new Dialog(context);
        message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        message.setTextColor(Color.WHITE);
        message.setPadding(48, 48, 48, 48);
        setBackgroundColor(Color.parseColor("#323232"));
        dialog.setContentView(message);
    }

    /** The two numbers choose the library's icon and size; this dialog shows the message alone. */
    public CDialog createAlert(String text, int type, int size) {
        message.setText(text);
        return this;
    }

    /**
     * The animation is ignored, so the dialog just appears; the library animates it in.
     */
    public CDialog setAnimation(int animation) {
        return this;
    }

    public CDialog setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public CDialog setBackgroundColor(int color) {
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(color));
        return this;
    }

    public CDialog setTextSize(int size) {
        message.setTextSize(size / 2f);
        return this;
    }

    public void show() {
        dialog.show();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }, duration);
    }
}
