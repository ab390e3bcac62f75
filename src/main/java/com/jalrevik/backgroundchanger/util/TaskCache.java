/*
 * Holds an executor and a per-instance map from string keys to Task<String> that starts empty; no
 * method here reads or writes either field.
 */
package com.jalrevik.backgroundchanger.util;

import com.google.android.gms.tasks.Task;

import java.util.Map;
import java.util.concurrent.Executor;

public class TaskCache {
  public final Executor executor;
  public final Map<String, Task<String>> pendingTasks = new SafeMap<>();

    public TaskCache(Executor executor) {
        this.executor = executor;
    }

}
