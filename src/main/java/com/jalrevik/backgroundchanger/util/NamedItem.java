/*
 * Named value whose getName returns the string given to the constructor, unchanged.
 */
package com.jalrevik.backgroundchanger.util;

public class NamedItem extends NamedValue {
    public final String name;

    public NamedItem(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return this.name;
    }
}
