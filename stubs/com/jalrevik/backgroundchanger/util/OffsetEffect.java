// Stand-in for the GPU effect engine: the offset effect's settings (value, secondaryValue); nothing draws it.
package com.jalrevik.backgroundchanger.util;

public class OffsetEffect extends Effect {
}
