/*
 * A slider card holder that decodes a drawable resource into a bitmap sized to the card and shows
 * it in the picture view. The card size lives in static fields shared by all holders and is
 * measured on the first layout. setContent defers the decode until that size is known. The decode
 * result arrives through onPostExecuted, and clearContent cancels the pending decode.
 */
package helpers.cards;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.R;

import helpers.DecodeBitmapTask;

public class SliderCard extends RecyclerView.ViewHolder implements DecodeBitmapTask.Listener {

    /**
     * Shared by every SliderCard. A width of 0 means no card has been measured yet, and once set,
     * later cards reuse the first measured size.
     */
    private static int viewWidth = 0;
    private static int viewHeight = 0;

    public ImageView pictureView;
    private ImageView background;
    private DecodeBitmapTask task;
    public View itemView;

    public SliderCard(@NonNull View itemView) {
        super(itemView);
        // The two ids come from different R classes: background from com.facebook.R and the
        // picture from the app's own R.
        background = itemView.findViewById(R.id.image);
        pictureView = itemView.findViewById(com.alvorix.app.R.id.picture);
        this.itemView = itemView;
    }

    public void setContent(int contentResId) {

        if (viewWidth == 0) {
            // View is not laid out yet, execute onGlobalLayout when available
            itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first so that it runs only once. It then records
                    // the size before decoding, because loadBitmap reads these fields.
                    itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    viewWidth = itemView.getWidth();
                    viewHeight = itemView.getHeight();
                    loadBitmap(contentResId);
                }
            });

        } else {
            loadBitmap(contentResId);
        }
    }

    public void clearContent() {
        // Only the task last stored by loadBitmap is cancelled, and nothing happens if no load has
        // started.
        if (task != null) {
            task.cancel(true);
        }
    }

    private void loadBitmap(int contentResId) {
        // Each call replaces task, sizing the decode to the shared width and height.
        task = new DecodeBitmapTask(itemView.getResources(), contentResId, viewWidth, viewHeight, this);
        task.execute();
    }

    /**
     * Called back by DecodeBitmapTask. The bitmap goes into pictureView, while background is never
     * set here.
     */
    @Override
    public void onPostExecuted(@NonNull Bitmap result) {
        pictureView.setImageBitmap(result);
    }
}
