/* Replacement for the QuadFlask colour picker (not served by any registry here): a dialog with a grid of
   colours; the colour touched last is handed to the listeners. */
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
