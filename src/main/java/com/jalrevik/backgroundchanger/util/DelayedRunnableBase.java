package com.jalrevik.backgroundchanger.util;

/**
 * A delayed measurement task: runTask does its work, reportDelay reports it has waited long.
 * Both do nothing unless overridden.
 */
public abstract class DelayedRunnableBase {
    public final AppServices services;

    public DelayedRunnableBase(AppServices services) {
        this.services = services;
    }

    public void reportDelay() {
    }

    public void runTask() {
    }
}
