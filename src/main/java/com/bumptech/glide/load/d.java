/*
 * Asks each ImageHeaderParser, in list order, for an image's orientation or type, and returns the
 * first answer that is not the unknown value (-1 or ImageType.UNKNOWN). The stream methods mark
 * the stream once and reset it after every parser, so each parser reads from the same start. The
 * ByteBuffer method does the same with BufferUtils.rewind. A null input or an empty parser list
 * yields the unknown value.
 */
package com.bumptech.glide.load;

import com.app.util.BufferUtils;
import com.jalrevik.backgroundchanger.util.BytePool;
import com.app.util.MarkableInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class d {

    public static int getOrientation(List<ImageHeaderParser> parsers, InputStream is, final BytePool byteArrayPool) throws IOException {
        if (is == null) {
            return -1;
        }
        InputStream stream = is;
        // A stream without mark support is wrapped in a pool-backed MarkableInputStream so the
        // mark/reset below works, and the parsers read the wrapper.
        if (!is.markSupported()) {
            stream = new MarkableInputStream(is, byteArrayPool);
        }
        // Under the InputStream contract, reset may fail if a parser reads more than 5242880 bytes
        // past this mark.
        stream.mark(5242880);
        int size = parsers.size();
        int i = 0;
        while (i < size) {
            ImageHeaderParser parser = parsers.get(i);
            int orientation;
            try {
                orientation = parser.getOrientation(stream, byteArrayPool);
            } finally {
                // Resetting in finally lets the next parser start at the mark, and it also rewinds
                // the stream when a parser throws.
                stream.reset();
            }
            if (orientation != -1) {
                return orientation;
            }
            i++;
        }
        return -1;
    }

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, InputStream is, final BytePool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        InputStream stream = is;
        if (!is.markSupported()) {
            stream = new MarkableInputStream(is, byteArrayPool);
        }
        stream.mark(5242880);
        int size = parsers.size();
        int i = 0;
        while (i < size) {
            ImageHeaderParser parser = parsers.get(i);
            ImageHeaderParser.ImageType type;
            try {
                type = parser.getType(stream);
            } finally {
                stream.reset();
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
            i++;
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, final ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        int size = parsers.size();
        int i = 0;
        while (i < size) {
            ImageHeaderParser parser = parsers.get(i);
            ImageHeaderParser.ImageType type;
            try {
                type = parser.getType(byteBuffer);
            } finally {
                // Rewinding after each parser, even on an exception, keeps later parsers from
                // starting where an earlier one stopped.
                BufferUtils.rewind(byteBuffer);
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
            i++;
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
