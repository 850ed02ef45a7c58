/*
 * Rebuilds the shared background grid for independenceBgUrls with a fresh ImageAdapter1 sized by
 * that list, refreshes it and scrolls back to the first cell, replacing whatever list the grid
 * showed before.
 */
package com.dalladex.womenpolicephotosuit;

class IndependenceBgGridRefresh implements Runnable {
    public final ImageEdit2 activity;

    public IndependenceBgGridRefresh(ImageEdit2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.bgAdapter = this.activity.new ImageAdapter1(this.activity, this.activity.independenceBgUrls.size());
        this.activity.bgGridView.setAdapter(this.activity.bgAdapter);
        this.activity.bgAdapter.notifyDataSetChanged();
        this.activity.bgGridView.smoothScrollToPosition(0);
    }
}
