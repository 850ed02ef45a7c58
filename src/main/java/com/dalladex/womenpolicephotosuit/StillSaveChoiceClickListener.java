/*
 * Handles the still-image choice in the save dialog: it clears gifSaveRequested, hides the dialog
 * and saves through saveImage, without disabling the save button first as SaveButtonClickListener
 * does.
 */
package com.dalladex.womenpolicephotosuit;

import android.view.View;

class StillSaveChoiceClickListener implements View.OnClickListener {
    public final ImageEdit2 activity;

    public StillSaveChoiceClickListener(ImageEdit2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.gifSaveRequested = false;
        this.activity.saveDialogLayout.setVisibility(View.INVISIBLE);
        this.activity.saveImage(view);
    }
}
