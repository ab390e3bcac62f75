package com.jalrevik.backgroundchanger.util;

/**
 * A signed-in user's profile at one provider.
 */
public interface UserInfo {
}
