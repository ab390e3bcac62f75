package com.app.common;

/**
 * Told the colour picked on a BN_LineColorPicker strip.
 */
public interface ColorChangedListener {
    void onColorChanged(int color);
}
