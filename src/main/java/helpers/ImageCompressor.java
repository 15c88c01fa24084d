package helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Shrinks an image for upload: it is read at no more than {@link #MAX_SIZE} pixels on its longer
 * side, written as JPEG and returned as a Base64 string (no line breaks). Runs off the main thread
 * at the callers.
 */
public class ImageCompressor {

    private static final String TAG = "ImageCompressor";
    private static final int MAX_SIZE = 1024;
    private static final int QUALITY = 80;

    private ImageCompressor() {
    }

    /** The image file at {@code path}, compressed, as Base64; null when there is no readable image. */
    public static String compressAndGetBase64(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight);
        return toBase64(BitmapFactory.decodeFile(path, options));
    }

    /** The image at the content Uri {@code uri} (e.g. a phone-book photo), compressed, as Base64. */
    public static String compressAndGetBase64(Context context, String uri) {
        if (context == null || uri == null) {
            return null;
        }
        Uri imageUri = Uri.parse(uri);
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(imageUri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight);
            try (InputStream in = context.getContentResolver().openInputStream(imageUri)) {
                return toBase64(BitmapFactory.decodeStream(in, null, options));
            }
        } catch (IOException | RuntimeException e) {
            CLog.e(TAG, e.getMessage(), e);
            return null;
        }
    }

    private static int sampleSize(int width, int height) {
        int sample = 1;
        while (width / sample > MAX_SIZE * 2 || height / sample > MAX_SIZE * 2) {
            sample *= 2;
        }
        return sample;
    }

    private static String toBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int longer = Math.max(width, height);
        Bitmap scaled = bitmap;
        if (longer > MAX_SIZE) {
            float ratio = (float) MAX_SIZE / longer;
            scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * ratio)), Math.max(1, Math.round(height * ratio)), true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        scaled.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        if (scaled != bitmap) {
            scaled.recycle();
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
