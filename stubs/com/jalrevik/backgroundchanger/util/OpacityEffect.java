// Stand-in for the GPU effect engine: the opacity effect's settings (value, secondaryValue); nothing draws it.
package com.jalrevik.backgroundchanger.util;

public class OpacityEffect extends Effect {
}
