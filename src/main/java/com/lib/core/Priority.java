package com.lib.core;

/** Download priorities, in the order of Volley's Request.Priority. */
public enum Priority {
    LOW, MEDIUM, HIGH, IMMEDIATE
}
