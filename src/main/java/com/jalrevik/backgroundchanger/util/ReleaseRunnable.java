/*
 * Releases one hold on a shared segmentation resource. When the count reaches zero, it closes and
 * clears the engine's model under the engine's lock, logs a close event and sets enabled. It then
 * clears the in-use flag.
 */
package com.jalrevik.backgroundchanger.util;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzfe;

public final class ReleaseRunnable implements Runnable {
 public final SharedResource reference;

 @Override
 public final void run() {
  SharedResource resource = this.reference;
  int count = resource.refCount.decrementAndGet();
  // Throws IllegalStateException when releases outnumber holds and the count drops below zero.
  Preconditions.checkState(count >= 0);
  // The last release closes the model
  if (count == 0) {
   // The cast requires the resource to be a SegmentationEngine.
   SegmentationEngine engine = (SegmentationEngine) resource;
   synchronized (engine) {
    SegmenterModel model = engine.model;
    // The null check means a model that is already gone is not closed or logged a second time.
    if (model != null) {
     model.close();
     engine.model = null;
     engine.logEvent(zzfe.ON_DEVICE_SEGMENTATION_CLOSE);
    }
    engine.enabled = true;
   }

   // Cleared outside the engine lock, and only on the final release.
   resource.inUse.set(false);
  }

 }

 public ReleaseRunnable(SharedResource reference) {
  this.reference = reference;
 }
}
