/*
 * Stand-in for the vansuita PickImage library, written from the app's calls: no registry here
 * serves it. The picked image (its Uri, a readable file path and the decoded bitmap) or the error
 * that stopped the pick.
 */
package com.vansuita.pickimage.bean;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

public class PickResult {
    private final Uri uri;
    private final String path;
    private final Exception error;
    private Bitmap bitmap;

    public PickResult(Uri uri, String path, Exception error) {
        this.uri = uri;
        this.path = path;
        this.error = error;
    }

    public Uri getUri() {
        return uri;
    }

    public String getPath() {
        return path;
    }

    public Exception getError() {
        return error;
    }

    /**
     * The image decoded from its file; null when there is none.
     */
    public Bitmap getBitmap() {
        if (bitmap == null && path != null)
            bitmap = BitmapFactory.decodeFile(path);
        return bitmap;
    }
}
