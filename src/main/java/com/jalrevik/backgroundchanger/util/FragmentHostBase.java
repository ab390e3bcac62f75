package com.jalrevik.backgroundchanger.util;

/**
 * Base of a fragment host.
 */
public class FragmentHostBase {
}
