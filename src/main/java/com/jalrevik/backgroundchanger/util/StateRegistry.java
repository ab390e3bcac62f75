package com.jalrevik.backgroundchanger.util;

/**
 * The saved-state registry of a StateRegistryOwner.
 */
public class StateRegistry {
}
