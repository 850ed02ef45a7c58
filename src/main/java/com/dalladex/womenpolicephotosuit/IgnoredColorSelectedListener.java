/*
 * Color-picker listener whose onColorSelected body is empty, so picking a color through it changes
 * nothing.
 */
package com.dalladex.womenpolicephotosuit;

import com.flask.colorpicker.OnColorSelectedListener;

class IgnoredColorSelectedListener implements OnColorSelectedListener {
    public IgnoredColorSelectedListener() {
    }

    @Override
    public void onColorSelected(int i) {
    }
}
