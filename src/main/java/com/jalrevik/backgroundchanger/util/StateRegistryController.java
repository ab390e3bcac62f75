package com.jalrevik.backgroundchanger.util;

/**
 * Creates and holds the saved-state registry of one owner.
 */
public class StateRegistryController {
    public final StateRegistryOwner owner;
    public final StateRegistry registry = new StateRegistry();

    public StateRegistryController(StateRegistryOwner owner) {
        this.owner = owner;
    }

    public static StateRegistryController create(StateRegistryOwner owner) {
        return new StateRegistryController(owner);
    }
}
