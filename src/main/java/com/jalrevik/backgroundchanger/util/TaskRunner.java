/*
 * Bundles three separate deferred actions into one Runnable. Each constructor stores its argument
 * as target and fixes kind, and run casts target back and takes the branch for that kind. Kind 0
 * calls the zzew listener's zze with 1. Kind 1 passes a SIGN_IN_REQUIRED ConnectionResult to the
 * zact's l.c. Kind 2 passes a ComponentName for AppMeasurementService to zzkp.C.
 */
package com.jalrevik.backgroundchanger.util;

import android.content.ComponentName;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzbh;
import com.google.android.gms.ads.internal.client.zzew;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.zact;
import com.google.android.gms.internal.ads.zzcat;
import com.google.android.gms.measurement.internal.zzkp;
import com.google.android.gms.measurement.internal.zzlm;

public final class TaskRunner implements Runnable {
  /**
   * Only the constructors set this, to 0, 1 or 2. It tells run which type target holds, so the
   * casts in run match.
   */
  public final int kind;
  public final Object target;

  public TaskRunner(zzew adClient) {
    this.kind = 0;
    this.target = adClient;
  }

  public TaskRunner(zact apiConnection) {
    this.kind = 1;
    this.target = apiConnection;
  }

  public TaskRunner(zzlm serviceConnection) {
    this.kind = 2;
    this.target = serviceConnection;
  }

  @Override
  public final void run() {
    int i = this.kind;
    if (i == 0) {
      zzbh listener = ((zzew) this.target).a;
      // When the listener field is null, nothing is notified and run simply returns.
      if (listener != null) {
        try {
          listener.zze(1);
        } catch (RemoteException e) {
          zzcat.zzk("Could not notify onAdFailedToLoad event.", e);
        }
      }
    } else if (i == 1) {
      (((zact) this.target).l).c(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED));
    } else {
      // Every kind other than 0 or 1 reaches this branch, and only the third constructor produces
      // such a kind.
      zzkp.C(((zzlm) this.target).c, new ComponentName(((zzlm) this.target).c.zza(), "com.google.android.gms.measurement.AppMeasurementService"));
    }
  }
}
