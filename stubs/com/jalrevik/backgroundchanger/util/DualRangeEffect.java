// Stand-in for the GPU effect engine: an effect with two range values (settings only).
package com.jalrevik.backgroundchanger.util;

public class DualRangeEffect extends Effect {
    public float firstValue, secondValue;
    public int firstValueLocation, secondValueLocation;

    /** The GPU engine sets a shader uniform; the CPU effect reads its fields when it draws. */
    public void setFloat(int location, float value) {
    }
}
