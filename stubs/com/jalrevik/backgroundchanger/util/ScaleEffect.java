// Stand-in for the GPU effect engine: the scale effect's settings (value, secondaryValue); nothing draws it.
package com.jalrevik.backgroundchanger.util;

public class ScaleEffect extends Effect {
}
