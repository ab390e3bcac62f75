// Stand-in for the GPU effect engine: the tiltshift effect's settings (value, secondaryValue); nothing draws it.
package com.jalrevik.backgroundchanger.util;

public class TiltShiftEffect extends Effect {
}
