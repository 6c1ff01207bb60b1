/*
 * Contract for a file-backed image cache keyed by string: store a stream or bitmap under a key,
 * then fetch its file.
 */
package app.cache;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.utils.IoUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public interface ImageFileCache {
    boolean writeStream(String key, InputStream eStream, IoUtils.CopyListener editor) throws IOException;

    boolean writeBitmap(String key, Bitmap bitmap) throws IOException;

    File get(String key);
}
