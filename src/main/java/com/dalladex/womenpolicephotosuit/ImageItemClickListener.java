/*
 * Remembers which adapter and grid position a sticker cell belongs to. When the cell is tapped,
 * the work goes to an ImageItemRunnable on the owner activity's UI thread.
 */
package com.dalladex.womenpolicephotosuit;

import android.view.View;

// Click listener for an item of ImageAdapter
class ImageItemClickListener implements View.OnClickListener {
    final ImageEdit2.ImageAdapter adapter;
    final int position;
    ImageItemClickListener(ImageEdit2.ImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        adapter.owner.activity.runOnUiThread(new ImageItemRunnable(this));
    }
}
