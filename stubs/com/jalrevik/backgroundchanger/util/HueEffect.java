// Stand-in for the GPU effect engine: the hue effect's settings (value, secondaryValue); nothing draws it.
package com.jalrevik.backgroundchanger.util;

public class HueEffect extends Effect {
}
