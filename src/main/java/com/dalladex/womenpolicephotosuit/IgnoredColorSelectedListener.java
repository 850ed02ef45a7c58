package com.dalladex.womenpolicephotosuit;

import com.flask.colorpicker.OnColorSelectedListener;

/**
 * Does nothing with live picks. The colour is presumably read elsewhere.
 */
class ImageEdit2$36 implements OnColorSelectedListener {
    public ImageEdit2$36() {
    }

    @Override
    public void onColorSelected(int i) {
    }
}
