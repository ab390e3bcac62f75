package com.lib.core;

/** The download priority a Downloader.Config names; downloads run at Volley's default priority. */
public enum Priority {
    MEDIUM
}
