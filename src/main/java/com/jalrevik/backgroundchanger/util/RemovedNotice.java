/*
 * Holds a RemovalReason. toString adds the reason and ']' to the builder that StringBuilders.of
 * gives for "Removed[", and a null reason appends null.
 */
package com.jalrevik.backgroundchanger.util;

public final class RemovedNotice {
   public final RemovalReason payload;

   public RemovedNotice(RemovalReason payloadValue) {
      this.payload = payloadValue;
   }

   @Override
   public String toString() {
      StringBuilder builder = StringBuilders.of("Removed[");
      builder.append(this.payload);
      builder.append(']');
      return builder.toString();
   }
}
