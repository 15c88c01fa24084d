/*
 * A request body that streams a file and tells its listener how far the upload got: the
 * percentage each time it grows, then onFinish once everything is written, or onError when
 * reading or writing fails. The listener is called on the main thread, so it may touch views.
 */
package networking.queries;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public class ProgressRequestBody extends RequestBody {

    public interface UploadCallbacks {
        void onProgressUpdate(int percentage);

        void onError();

        void onFinish();
    }

    private static final int BUFFER_SIZE = 8192;

    private final File file;
    private final MediaType mediaType;
    private final UploadCallbacks listener;
    /**
     * Tied to the main looper, so each callback runs on the main thread, in the order it was
     * posted.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * mediaTypePrefix is the top-level type, e.g. "video" gives "video/*".
     */
    public ProgressRequestBody(File file, String mediaTypePrefix, UploadCallbacks listener) {
        this(file, MediaType.parse(mediaTypePrefix + "/*"), listener);
    }

    /**
     * Takes a ready MediaType, and lets a subclass pass a null file as long as it overrides
     * contentLength and openStream.
     */
    ProgressRequestBody(File file, MediaType mediaType, UploadCallbacks listener) {
        this.file = file;
        this.mediaType = mediaType;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return mediaType;
    }

    @Override
    public long contentLength() throws IOException {
        return file.length();
    }

    /**
     * A subclass overrides this to read from another source; writeTo closes the stream when done.
     */
    protected InputStream openStream() throws IOException {
        return new FileInputStream(file);
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // When the length is unknown (-1) or 0, no partial percentages are posted, only the final
        // 100.
        long total = contentLength();
        long uploaded = 0;
        int lastPercentage = -1;
        byte[] buffer = new byte[BUFFER_SIZE];
        try (InputStream in = openStream()) {
            // A subclass's source may give null; it is treated as a read failure so onError fires.
            if (in == null) {
                throw new IOException("Nothing to read for the upload");
            }
            int read;
            while ((read = in.read(buffer)) != -1) {
                sink.write(buffer, 0, read);
                uploaded += read;
                if (total > 0) {
                    // With total 20000, the first 8192-byte chunk gives 819200 / 20000 = 40, the
                    // next 81, the last 100; the cap holds if more bytes arrive than reported, and
                    // only changes are posted, so a large file does not flood the main thread.
                    int percentage = (int) Math.min(100, uploaded * 100 / total);
                    if (percentage != lastPercentage) {
                        lastPercentage = percentage;
                        postProgress(percentage);
                    }
                }
            }
        } catch (IOException | RuntimeException e) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onError();
                }
            });
            // Rethrown after onError is posted, so the call still fails and onFinish is never
            // posted.
            throw e;
        }
        // Ensures 100 is reported exactly once, even when the length was unknown and nothing was
        // posted in the loop.
        if (lastPercentage != 100) {
            postProgress(100);
        }
        post(new Runnable() {
            @Override
            public void run() {
                listener.onFinish();
            }
        });
    }

    private void postProgress(final int percentage) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onProgressUpdate(percentage);
            }
        });
    }

    private void post(Runnable runnable) {
        // Without a listener nothing is posted, but the upload still streams the whole file.
        if (listener != null) {
            handler.post(runnable);
        }
    }
}
