/*
 * Rebuilds the shared background grid for gifUrls with a fresh ImageAdapter1 sized by
 * gifUrls.size(), refreshes it and scrolls back to the first cell.
 */
package com.dalladex.womenpolicephotosuit;

class GifGridRefresh implements Runnable {
    public final ImageEdit2 activity;

    public GifGridRefresh(ImageEdit2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.bgAdapter = this.activity.new ImageAdapter1(this.activity, this.activity.gifUrls.size());
        this.activity.bgGridView.setAdapter(this.activity.bgAdapter);
        this.activity.bgAdapter.notifyDataSetChanged();
        this.activity.bgGridView.smoothScrollToPosition(0);
    }
}
