package helpers;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import androidx.annotation.NonNull;

/**
 * Reads a drawable resource into a bitmap off the main thread, sampled down to about the size it
 * is shown at (width x height), and hands it to the listener unless the task was cancelled.
 */
public class DecodeBitmapTask extends AsyncTask<Void, Void, Bitmap> {

    public interface Listener {
        void onPostExecuted(@NonNull Bitmap bitmap);
    }

    private final Resources resources;
    private final int resId;
    private final int width;
    private final int height;
    private final Listener listener;

    public DecodeBitmapTask(Resources resources, int resId, int width, int height, Listener listener) {
        this.resources = resources;
        this.resId = resId;
        this.width = width;
        this.height = height;
        this.listener = listener;
    }

    @Override
    protected Bitmap doInBackground(Void... voids) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, resId, options);

        int sampleSize = 1;
        if (width > 0 && height > 0) {
            while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
                sampleSize *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        if (isCancelled()) {
            return null;
        }
        return BitmapFactory.decodeResource(resources, resId, options);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap != null && !isCancelled() && listener != null) {
            listener.onPostExecuted(bitmap);
        }
    }
}
