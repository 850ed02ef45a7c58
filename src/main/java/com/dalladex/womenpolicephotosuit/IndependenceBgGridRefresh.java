package com.dalladex.womenpolicephotosuit;

/**
 * Replaces the grid adapter with one sized to independenceBgUrls and scrolls back to the top.
 */
class ImageEdit2$56 implements Runnable {
    public final ImageEdit2 this$0;

    public ImageEdit2$56(ImageEdit2 imageEdit2) {
        this.this$0 = imageEdit2;
    }

    @Override
    public void run() {
        this.this$0.bgAdapter = this.this$0.new ImageAdapter1(this.this$0, this.this$0.independenceBgUrls.size());
        this.this$0.bgGridView.setAdapter(this.this$0.bgAdapter);
        this.this$0.bgAdapter.notifyDataSetChanged();
        this.this$0.bgGridView.smoothScrollToPosition(0);
    }
}
