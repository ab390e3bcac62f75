// Stand-in for the GPU effect engine: the grain effect's settings (value, secondaryValue); nothing draws it.
package com.jalrevik.backgroundchanger.util;

public class GrainEffect extends Effect {
}
