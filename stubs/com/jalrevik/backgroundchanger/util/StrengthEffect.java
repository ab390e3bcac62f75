// Stand-in for the GPU effect engine: the strength effect's settings (value, secondaryValue); nothing draws it.
package com.jalrevik.backgroundchanger.util;

public class StrengthEffect extends Effect {
}
