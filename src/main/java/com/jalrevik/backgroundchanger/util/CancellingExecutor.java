/*
 * Wraps another executor so that a failed hand-off of a runnable is reported to a Tasks API pair
 * before the exception propagates. When the delegate throws a RuntimeException, the shared token
 * decides the outcome: a requested cancellation cancels the source, otherwise the completion
 * source fails with that exception.
 */
package com.jalrevik.backgroundchanger.util;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;

public final class CancellingExecutor implements Executor {
  public final Executor executor;
  public final CancellationToken cancellationToken;
  public final CancellationTokenSource cancellationTokenSource;
  public final TaskCompletionSource taskCompletionSource;

  public CancellingExecutor(Executor executor, CancellationToken cancellationToken, CancellationTokenSource cancellationTokenSource, TaskCompletionSource taskCompletionSource) {
    this.executor = executor;
    this.cancellationToken = cancellationToken;
    this.cancellationTokenSource = cancellationTokenSource;
    this.taskCompletionSource = taskCompletionSource;
  }

  @Override // java.util.concurrent.Executor
  public final void execute(Runnable runnable) {
    try {
      this.executor.execute(runnable);
    } catch (RuntimeException e) {
      if (this.cancellationToken.isCancellationRequested()) {
        this.cancellationTokenSource.cancel();
      } else {
        this.taskCompletionSource.setException(e);
      }
      // Rethrown in both branches, so the caller of execute still sees the failure after the task
      // has been settled.
      throw e;
    }
  }
}
