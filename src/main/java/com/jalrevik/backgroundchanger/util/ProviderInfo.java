package com.jalrevik.backgroundchanger.util;

/**
 * A second sign-in factor of a user.
 */
public class ProviderInfo {
}
