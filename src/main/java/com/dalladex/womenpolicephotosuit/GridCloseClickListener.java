/*
 * Closes the grid panel and brings back the top layout; INVISIBLE still keeps the grid's space in
 * the layout, unlike GONE.
 */
package com.dalladex.womenpolicephotosuit;

import android.view.View;

class GridCloseClickListener implements View.OnClickListener {
    public final ImageEdit2 activity;

    public GridCloseClickListener(ImageEdit2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.gridLayout.setVisibility(View.INVISIBLE);
        this.activity.topLayout.setVisibility(View.VISIBLE);
    }
}
