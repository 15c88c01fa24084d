/*
 * A ProgressRequestBody whose content is read through a ContentResolver from a Uri (a picked or
 * recorded video, say). Its length is the size the provider reports, or the file's for a file://
 * Uri; when neither is known the body is sent without a length and only 100 and onFinish are
 * reported, once the whole stream is written.
 */
package networking.queries;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;

public class UriProgressRequestBody extends ProgressRequestBody {

    private final Uri uri;
    private final ContentResolver resolver;

    /**
     * mediaTypePrefix is the top-level type, e.g. "video": the provider's own type is used when it
     * is of that kind, else "video/*".
     */
    public UriProgressRequestBody(Uri uri, ContentResolver resolver, String mediaTypePrefix, UploadCallbacks listener) {
        super(null, mediaTypeOf(uri, resolver, mediaTypePrefix), listener);
        this.uri = uri;
        this.resolver = resolver;
    }

    private static MediaType mediaTypeOf(Uri uri, ContentResolver resolver, String prefix) {
        String type = null;
        try {
            type = resolver.getType(uri);
        } catch (RuntimeException ignored) {
        }
        if (type != null && type.startsWith(prefix + "/")) {
            MediaType parsed = MediaType.parse(type);
            if (parsed != null) {
                return parsed;
            }
        }
        return MediaType.parse(prefix + "/*");
    }

    private boolean isFile() {
        return ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null;
    }

    @Override
    public long contentLength() {
        if (isFile()) {
            File file = new File(uri.getPath());
            return file.exists() ? file.length() : -1;
        }
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.SIZE}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getLong(0);
            }
        } catch (RuntimeException ignored) {
        }
        return -1;
    }

    @Override
    protected InputStream openStream() throws IOException {
        if (isFile()) {
            return new FileInputStream(uri.getPath());
        }
        return resolver.openInputStream(uri);
    }
}
