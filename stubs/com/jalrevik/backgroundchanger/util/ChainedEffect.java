// Stand-in for the GPU effect engine: a chain of effects, drawn in order on the CPU.
package com.jalrevik.backgroundchanger.util;

import java.util.ArrayList;
import java.util.List;

public class ChainedEffect extends Effect {
    public final List<Effect> filters = new ArrayList<>();

    @Override
    public void filter(int[] pixels, int width, int height) {
        for (Effect effect : filters) {
            effect.filter(pixels, width, height);
        }
    }
}
