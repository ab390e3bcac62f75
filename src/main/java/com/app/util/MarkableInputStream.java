package com.app.util;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.jalrevik.backgroundchanger.util.BytePool;

import java.io.InputStream;

/**
 * A buffered stream, with mark and reset, over a stream that has none; its buffers come from the
 * pool.
 */
public class MarkableInputStream extends RecyclableBufferedInputStream {
    public MarkableInputStream(InputStream in, BytePool pool) {
        super(in, pool);
    }
}
