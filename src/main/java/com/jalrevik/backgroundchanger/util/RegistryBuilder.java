package com.jalrevik.backgroundchanger.util;

/**
 * The registry that Glide's components are added to.
 */
public class RegistryBuilder {
}
