/*
 * A representative to add or update, sent as multipart parts. id is the representative's own id
 * when updating. With a video, the upload needs its thumbnail as a file in videoImage; image holds
 * the same thumbnail as a Bitmap, for the screen that shows it and writes it to that file.
 */
package networking.queries;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;

public class RepresentativeRequest {
    public Integer id;
    public String name, email, position;
    public ArrayList<String> permissions;
    public Uri video;
    public Bitmap image;
    public File videoImage;
}
