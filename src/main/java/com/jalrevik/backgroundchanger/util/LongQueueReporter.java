/*
 * A DelayedRunnableBase subclass whose reportDelay passes the fixed text about long-queued tasks
 * to service.zzj().n.a. The services object goes to the superclass constructor.
 */
package com.jalrevik.backgroundchanger.util;

import com.google.android.gms.measurement.internal.zzkp;

public final class LongQueueReporter extends DelayedRunnableBase {
  public final zzkp service;

  public LongQueueReporter(zzkp service, AppServices services) {
    super(services);
    this.service = service;
  }

  @Override
  public final void reportDelay() {
    this.service.zzj().n.a("Tasks have been queued for a long time");
  }
}
