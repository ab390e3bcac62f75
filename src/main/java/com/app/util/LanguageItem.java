package com.app.util;

/**
 * One language of the language screen: its display name and its locale code.
 */
public class LanguageItem {
    public String name;
    public String code;

    public LanguageItem(String name, String code) {
        this.name = name;
        this.code = code;
    }
}
