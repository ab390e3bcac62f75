/*
 * Disables the zzr overlay and its field a while an animation runs. It enables both again when the
 * animation ends or is cancelled, so neither reacts mid-animation.
 */
package com.jalrevik.backgroundchanger.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.gms.ads.internal.overlay.zzr;

public final class OverlayAnimationListener extends AnimatorListenerAdapter {
   public final zzr overlay;

   public OverlayAnimationListener(zzr overlay) {
      this.overlay = overlay;
   }

   public final void setButtonsEnabled(boolean enabled) {
      this.overlay.setEnabled(enabled);
      this.overlay.a.setEnabled(enabled);
   }

   /**
    * Android calls onAnimationEnd after a cancel as well, so enabling twice here is harmless.
    */
   public final void onAnimationCancel(Animator animator) {
      this.setButtonsEnabled(true);
   }

   public final void onAnimationEnd(Animator animator) {
      this.setButtonsEnabled(true);
   }

   public final void onAnimationStart(Animator animator) {
      this.setButtonsEnabled(false);
   }
}
