package com.jalrevik.backgroundchanger.util;

/**
 * The store of view models that a ViewModelStoreHolder keeps.
 */
public class ViewModelStorage {
}
