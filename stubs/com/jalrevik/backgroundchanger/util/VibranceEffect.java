// Stand-in for the GPU effect engine: the vibrance effect's settings (value, secondaryValue); nothing draws it.
package com.jalrevik.backgroundchanger.util;

public class VibranceEffect extends Effect {
}
