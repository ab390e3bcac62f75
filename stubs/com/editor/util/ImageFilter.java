// Stand-in for the GPU effect engine: the background pass's colour-matrix effect.
package com.editor.util;

import com.jalrevik.backgroundchanger.util.DefaultEffect;

public class ImageFilter extends DefaultEffect {
}
