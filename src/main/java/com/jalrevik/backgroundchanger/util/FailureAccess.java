package com.jalrevik.backgroundchanger.util;

/**
 * A future that tells its failure directly: null unless it failed.
 */
public interface FailureAccess {
    Throwable tryGetFailure();
}
