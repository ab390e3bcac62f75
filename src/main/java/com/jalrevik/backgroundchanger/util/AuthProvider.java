package com.jalrevik.backgroundchanger.util;

/**
 * The sign-in component that AuthComponentFactory registers.
 */
public class AuthProvider {
}
