// Stand-in for the GPU effect engine: the quality effect's settings (value, secondaryValue); nothing draws it.
package com.jalrevik.backgroundchanger.util;

public class QualityEffect extends Effect {
}
