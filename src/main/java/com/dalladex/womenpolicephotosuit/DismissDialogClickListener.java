/*
 * Dialog button listener whose onClick body is empty, so the button adds no action of its own.
 */
package com.dalladex.womenpolicephotosuit;

import android.content.DialogInterface;

class DismissDialogClickListener implements DialogInterface.OnClickListener {
    public DismissDialogClickListener() {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
