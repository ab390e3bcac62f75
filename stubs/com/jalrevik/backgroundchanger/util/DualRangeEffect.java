// Stand-in for the GPU effect engine: an effect with two range values (settings only, not drawn).
package com.jalrevik.backgroundchanger.util;

public class DualRangeEffect extends Effect {
    public float firstValue, secondValue;
    public int firstValueLocation, secondValueLocation;

    /** The GPU engine sets a shader uniform; the CPU effect draws the source as it is. */
    public void setFloat(int location, float value) {
    }
}
