/*
 * Base for components that set themselves up once. Constructing one increments the host's J; a
 * successful initialize or forceInitialize increments the host's L and sets initialized.
 * ensureInitialized throws until that has happened.
 */
package com.jalrevik.backgroundchanger.util;

import com.google.android.gms.measurement.internal.zzhf;

public abstract class InitializableComponent extends ComponentBase {
    public boolean initialized;

    public InitializableComponent(zzhf measurement) {
        super(measurement);
        this.host.J++;
    }

    public abstract boolean doInitialize();

    public void onInitialize() {
    }

    public final void initialize() {
        // A second call on a component already marked initialized throws IllegalStateException.
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        } else {
            // Counts and marks only when doInitialize returns false. A true result leaves
            // initialized false, so initialize may be called again.
            if (!this.doInitialize()) {
                this.host.L.incrementAndGet();
                this.initialized = true;
            }
        }
    }

    /**
     * Runs the onInitialize hook instead of doInitialize, and marks the component initialized
     * unconditionally.
     */
    public final void forceInitialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        } else {
            this.onInitialize();
            this.host.L.incrementAndGet();
            this.initialized = true;
        }
    }

    public final void ensureInitialized() {
        if (!this.isInitialized()) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final boolean isInitialized() {
        return this.initialized;
    }
}
