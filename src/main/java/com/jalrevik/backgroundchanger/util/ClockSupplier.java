/*
 * A singleton Supplier. get reads the static ClockHolder.clock field, which initializes
 * ClockHolder on first use, and returns null.
 */
package com.jalrevik.backgroundchanger.util;

import com.google.android.gms.common.util.Clock;

public final class ClockSupplier implements Supplier {
  public static final ClockSupplier INSTANCE = new ClockSupplier();

  @Override
  public final Object get() {
    Clock clock = ClockHolder.clock;
    return null;
  }
}
