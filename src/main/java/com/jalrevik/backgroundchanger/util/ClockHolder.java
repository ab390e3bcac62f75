/*
 * Holds the clock in use: the system default clock unless the public field is reassigned.
 */
package com.jalrevik.backgroundchanger.util;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

/**
 * The clock in use.
 */
public class ClockHolder {
    public static Clock clock = DefaultClock.getInstance();
}
