// Stand-in for the GPU effect engine: the shadow effect's settings (value, secondaryValue); nothing draws it.
package com.jalrevik.backgroundchanger.util;

public class ShadowEffect extends Effect {
}
