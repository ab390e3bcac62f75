package com.lib.core;

import java.io.File;

/** The file a download wrote. */
public class DownloadResult {
    public final File file;

    public DownloadResult(File file) {
        this.file = file;
    }
}
