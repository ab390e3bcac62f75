/*
 * Reports connectivity to a StreamListener as booleans. start pushes the current state once. While
 * enabled is true, resume registers the receiver for connectivity broadcasts and pause unregisters
 * it, and each broadcast pushes a fresh reading. The registered flag keeps register and unregister
 * paired, so a repeated resume or pause does nothing.
 */
package com.shared.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.jalrevik.backgroundchanger.util.StreamListener;

/**
 * Watches connectivity while its screen is resumed and hands each state (online or not) to the
 * listener, once enabled.
 */
public class NetworkMonitor extends BroadcastReceiver {
    public final Context context;
    public final StreamListener listener;
    /**
     * Must be true before resume for broadcasts to be heard; start does not depend on it.
     */
    public boolean enabled;
    /**
     * Tracks registration so that pause never unregisters a receiver that was never registered.
     */
    public boolean registered;

    public NetworkMonitor(Context context, StreamListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void start() {
        listener.onNext(NetworkUtils.isOnline(context));
    }

    public void resume() {
        if (enabled && !registered) {
            context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            registered = true;
        }
    }

    public void pause() {
        if (registered) {
            context.unregisterReceiver(this);
            registered = false;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        listener.onNext(NetworkUtils.isOnline(context));
    }
}
