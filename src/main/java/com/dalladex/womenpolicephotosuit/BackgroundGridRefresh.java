/*
 * Rebuilds the shared background grid for bgUrls, then scrolls it back to the first cell.
 */
package com.dalladex.womenpolicephotosuit;

class BackgroundGridRefresh implements Runnable {
    public final ImageEdit2 activity;

    public BackgroundGridRefresh(ImageEdit2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // bgAdapter and bgGridView are also replaced by GifGridRefresh and
        // IndependenceBgGridRefresh, so whichever refresher runs last decides what the grid shows.
        this.activity.bgAdapter = this.activity.new ImageAdapter1(this.activity, this.activity.bgUrls.size());
        this.activity.bgGridView.setAdapter(this.activity.bgAdapter);
        this.activity.bgAdapter.notifyDataSetChanged();
        this.activity.bgGridView.smoothScrollToPosition(0);
    }
}
