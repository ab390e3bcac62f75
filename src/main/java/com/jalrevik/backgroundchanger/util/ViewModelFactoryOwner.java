package com.jalrevik.backgroundchanger.util;

/**
 * Gives the extras that view models of its scope are created with.
 */
public interface ViewModelFactoryOwner {
    ViewModelExtras getDefaultViewModelCreationExtras();
}
