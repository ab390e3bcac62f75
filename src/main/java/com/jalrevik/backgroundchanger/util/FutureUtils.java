/*
 * Reads results of completed futures and reports them to a trigger callback. getDone insists that
 * the future is finished and waits out interrupts. CallbackListener runs after completion and
 * sends any failure to the callback's onFailure. On success it updates the callback's service and
 * logs the trigger's uri.
 */
package com.jalrevik.backgroundchanger.util;

import com.google.android.gms.measurement.internal.zziq;
import com.google.android.gms.measurement.internal.zzmh;

import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class FutureUtils extends BaseMarker {

    /**
     * Returns the result of a future that is already done, retrying through interrupts
     * and restoring the interrupt flag afterwards.
     */
    public static <V> V getDone(Future<V> future) throws ExecutionException {
        boolean done = future.isDone();
        boolean interrupted = false;
        // Calling getDone on an unfinished future fails fast with IllegalStateException instead of
        // blocking.
        if (!done) {
            throw new IllegalStateException(MessageFormatter.format("Future was expected to be done: %s", future));
        }
        try {
            // Because the future is done, get returns at once; an InterruptedException only
            // records the flag and the call is retried.
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            // The interrupt is restored only after the value or exception has left get, so callers
            // still see that the thread was interrupted.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static final class CallbackListener<V> implements Runnable {
        public final Future<V> future;
        public final TriggerCallback callback;

        @Override
        public void run() {
            Future<V> future = this.future;
            Throwable failure;
            // A future that exposes its failure directly skips get and its ExecutionException
            // wrapping.
            if (future instanceof FailureAccess && (failure = ((FailureAccess) future).tryGetFailure()) != null) {
                callback.onFailure(failure);
                return;
            }
            try {
                getDone(this.future);
            } catch (ExecutionException e) {
                callback.onFailure(e.getCause());
                return;
            } catch (RuntimeException | Error e) {
                callback.onFailure(e);
                return;
            }
            // The future's value itself is not used. Reaching here means it succeeded, so the
            // service's p is called, its n flag is cleared and V is called before the log line.
            TriggerCallback callback = this.callback;
            ((zziq) callback.service).p();
            zziq service = (zziq) callback.service;
            service.n = false;
            service.V();
            ((zziq) callback.service).zzj().r.b("registerTriggerAsync ran. uri", ((zzmh) callback.trigger).a);
        }

        @Override
        public String toString() {
            String simpleName = CallbackListener.class.getSimpleName();
            // head is a sentinel holding null, and the loop starts at head.next, so only the
            // callback is printed, giving CallbackListener{<callback>}.
            ValueHolder head = new ValueHolder(null);
            Objects.requireNonNull(simpleName);
            (head.next = new ValueHolder(null)).value = this.callback;
            StringBuilder builder = new StringBuilder(32);
            builder.append(simpleName);
            builder.append('{');
            ValueHolder holder = head.next;
            String separator = "";
            while (holder != null) {
                Object value = holder.value;
                builder.append(separator);
                // For an int[] holding 1 and 2, deepToString gives "[[1, 2]]" and the outer
                // brackets are cut off, printing "[1, 2]".
                if (value != null && value.getClass().isArray()) {
                    String text = Arrays.deepToString(new Object[]{value});
                    builder.append(text, 1, text.length() - 1);
                } else {
                    builder.append(value);
                }
                holder = holder.next;
                separator = ", ";
            }
            return builder.append('}').toString();
        }

        public CallbackListener(Future<V> future, TriggerCallback callback) {
            this.future = future;
            this.callback = callback;
        }
    }
}
