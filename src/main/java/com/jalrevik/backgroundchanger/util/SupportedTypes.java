/*
 * Fixed array of the two ItemFormat values PRIMARY and SECONDARY, in that order.
 */
package com.jalrevik.backgroundchanger.util;

import com.google.android.gms.common.util.VisibleForTesting;

@VisibleForTesting
public final class SupportedTypes {
   public static final ByteArrayBase[] types = new ByteArrayBase[] {ItemFormat.PRIMARY, ItemFormat.SECONDARY};
}
