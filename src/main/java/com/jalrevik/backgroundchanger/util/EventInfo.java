package com.jalrevik.backgroundchanger.util;

public interface EventInfo {
}
