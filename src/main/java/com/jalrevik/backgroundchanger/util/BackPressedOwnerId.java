/*
 * Republishes the R.id value view_tree_on_back_pressed_dispatcher_owner as a public constant in
 * this package.
 */
package com.jalrevik.backgroundchanger.util;

import com.jalrevik.backgroundchanger.autocut.R;

public final class BackPressedOwnerId {
    public static final int view_tree_on_back_pressed_dispatcher_owner = R.id.view_tree_on_back_pressed_dispatcher_owner;
}
