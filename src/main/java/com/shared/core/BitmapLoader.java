/*
 * Opens the uri through the content resolver and decodes the stream. A stream that cannot be
 * decoded becomes an IOException, and the stream is closed either way.
 */
package com.shared.core;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes the image behind a file or content uri at full size.
 */
public class BitmapLoader {
    public static Bitmap load(ContentResolver resolver, Uri uri) throws IOException {
        try (InputStream in = resolver.openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // decodeStream returns null instead of throwing for data it cannot decode, so callers
            // get a single failure path.
            if (bitmap == null) {
                throw new IOException("Unreadable image: " + uri);
            }
            return bitmap;
        }
    }
}
