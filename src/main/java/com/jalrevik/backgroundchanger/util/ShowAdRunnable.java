package com.jalrevik.backgroundchanger.util;

/**
 * Shows the splash's loaded app-open ad once the wait after its load is over.
 */
public class ShowAdRunnable implements Runnable {
    public final AppOpenLoadCallback owner;

    public ShowAdRunnable(AppOpenLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.showAdIfAvailable();
    }
}
