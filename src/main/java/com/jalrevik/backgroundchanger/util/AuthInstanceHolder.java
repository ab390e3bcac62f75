package com.jalrevik.backgroundchanger.util;

/**
 * The one sign-in instance of the process.
 */
public class AuthInstanceHolder {
    public static AuthInstanceHolder instance;
}
