/*
 * Callbacks a Downloader delivers: onSuccess with the written file, then onFinish.
 */
package com.lib.core;

public interface DownloadListener {
    void onSuccess(DownloadResult result);

    void onFinish();
}
