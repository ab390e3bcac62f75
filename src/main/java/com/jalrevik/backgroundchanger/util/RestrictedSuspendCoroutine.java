/*
 * A continuation base that accepts only a null completion or one whose context is exactly
 * EmptySuspendContext.INSTANCE. It always reports that empty context.
 */
package com.jalrevik.backgroundchanger.util;

public abstract class RestrictedSuspendCoroutine extends SuspendContinuationBase {
  public RestrictedSuspendCoroutine(SuspendContinuation<Object> completion) {
    super(completion);
    // This is a reference comparison, so an equal but distinct context object is still rejected.
    if (completion != null &&
        completion.getContext() != EmptySuspendContext.INSTANCE) {
      throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
    }
  }

  @Override
  public SuspendContext getContext() {
    return EmptySuspendContext.INSTANCE;
  }
}
