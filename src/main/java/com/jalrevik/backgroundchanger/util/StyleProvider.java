/*
 * Extends ValueSource with a getter for StyleData and an int count.
 */
package com.jalrevik.backgroundchanger.util;

public interface StyleProvider extends ValueSource {

    StyleData getStyle();

    int getCount();
}
