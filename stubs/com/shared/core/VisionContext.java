// Stand-in for ML Kit's shared context (not served by a registry): one instance, holding nothing.
package com.shared.core;

public class VisionContext {
    private static final VisionContext INSTANCE = new VisionContext();

    public static VisionContext get() {
        return INSTANCE;
    }
}
