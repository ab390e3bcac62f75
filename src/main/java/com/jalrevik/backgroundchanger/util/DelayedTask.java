package com.jalrevik.backgroundchanger.util;

/**
 * A task its host runs later; running it runs onRun.
 */
public abstract class DelayedTask implements Runnable {
    public final TaskHost host;

    public DelayedTask(TaskHost host) {
        this.host = host;
    }

    public abstract void onRun();

    public void run() {
        onRun();
    }
}
