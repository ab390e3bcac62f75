// Stand-in for the GPU effect engine: the temperature effect's settings (value, secondaryValue); nothing draws it.
package com.jalrevik.backgroundchanger.util;

public class TemperatureEffect extends Effect {
}
