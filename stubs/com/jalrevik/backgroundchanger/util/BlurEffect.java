// Stand-in for the GPU effect engine: the blur effect's settings (value, secondaryValue); nothing draws it.
package com.jalrevik.backgroundchanger.util;

public class BlurEffect extends Effect {
}
