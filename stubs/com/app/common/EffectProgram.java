// Stand-in for the GPU effect engine: the background editor's name for com.editor.util.ImageFilter.
package com.app.common;

import com.editor.util.ImageFilter;

public class EffectProgram extends ImageFilter {
}
