package com.jalrevik.backgroundchanger.util;

/**
 * When a user was created and last signed in.
 */
public class UserMetadata {
}
