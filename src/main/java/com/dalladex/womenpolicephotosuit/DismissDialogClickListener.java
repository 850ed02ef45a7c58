package com.dalladex.womenpolicephotosuit;

import android.content.DialogInterface;

/**
 * Empty dialog button handler. Its only effect is to dismiss the dialog.
 */
class ImageEdit2$34 implements DialogInterface.OnClickListener {
    public ImageEdit2$34() {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
