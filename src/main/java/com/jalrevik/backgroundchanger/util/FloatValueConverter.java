/*
 * ValueFactory2 that holds a float and a timestamp. It builds a zzeh by passing only the float to
 * the given zzdy's zzd.
 */
package com.jalrevik.backgroundchanger.util;

import com.google.android.gms.internal.mlkit_vision_mediapipe.zzdy;
import com.google.android.gms.internal.mlkit_vision_mediapipe.zzeh;

public final class FloatValueConverter implements ValueFactory2 {
   public final float value;
   public final long timestamp;

   public FloatValueConverter(float value, long timestamp) {
      this.value = value;
      this.timestamp = timestamp;
   }

   @Override
   public final zzeh create(zzdy creator) {
      return creator.zzd(this.value);
   }
}
