// Stand-in for the GPU effect engine: the exposure effect's settings (value, secondaryValue); nothing draws it.
package com.jalrevik.backgroundchanger.util;

public class ExposureEffect extends Effect {
}
