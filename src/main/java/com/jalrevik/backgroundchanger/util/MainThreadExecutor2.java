/*
 * An Executor whose execute does not call run itself. It hands each runnable to
 * measurement.zzl().B and returns, so when and on which thread the task runs is up to that call.
 */
package com.jalrevik.backgroundchanger.util;

import com.google.android.gms.measurement.internal.zziq;

import java.util.concurrent.Executor;

public final class MainThreadExecutor2 implements Executor {
  public final zziq measurement;

  public MainThreadExecutor2(zziq measurement) {
    this.measurement = measurement;
  }

  @Override
  public final void execute(Runnable runnable) {
    this.measurement.zzl().B(runnable);
  }
}
