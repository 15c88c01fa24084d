package helpers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag-to-reorder for a vertical RecyclerView. Added to the list as an item decoration (it draws
 * the dragged row under the finger and slides the other rows out of its way), as an item touch
 * listener (a long press on a row's handle view picks the row up, moving drags it, lifting drops
 * it) and as a scroll listener ({@link #getScrollListener()}). Dropping a row in a new place
 * reports {@link OnItemMovedListener#onItemMoved(int, int)}; the owner moves the item in its data.
 * Near the top or bottom edge the list scrolls by itself.
 */
public class DragSortRecycler extends RecyclerView.ItemDecoration implements RecyclerView.OnItemTouchListener {

    public interface OnItemMovedListener {
        void onItemMoved(int from, int to);
    }

    /** Share of the list's height at each edge where a drag scrolls the list. */
    private static final float AUTO_SCROLL_WINDOW = 0.1f;
    /** Most pixels scrolled per move event at the very edge. */
    private static final float AUTO_SCROLL_MAX_STEP = 30f;
    private static final int FLOATING_ALPHA = 200;

    private int viewHandleId = View.NO_ID;
    private OnItemMovedListener onItemMovedListener;

    private RecyclerView recyclerView;
    private GestureDetector gestureDetector;

    private boolean dragging;
    private int fromPosition = RecyclerView.NO_POSITION;
    private int targetPosition = RecyclerView.NO_POSITION;
    private Bitmap floatingBitmap;
    private int floatingLeft;
    private int floatingHeight;
    private float fingerY;
    private float fingerOffsetInItem;
    private final Paint floatingPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
            if (dragging) {
                rv.invalidate();
            }
        }
    };

    public DragSortRecycler() {
        floatingPaint.setAlpha(FLOATING_ALPHA);
    }

    /** The id of the view inside each row that picks the row up; without one the whole row does. */
    public void setViewHandleId(int viewHandleId) {
        this.viewHandleId = viewHandleId;
    }

    public void setOnItemMovedListener(OnItemMovedListener onItemMovedListener) {
        this.onItemMovedListener = onItemMovedListener;
    }

    public RecyclerView.OnScrollListener getScrollListener() {
        return scrollListener;
    }

    // ---- touch

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (recyclerView != rv) {
            recyclerView = rv;
            // a row that leaves the screen mid-drag goes back to the pool with its look restored
            rv.addRecyclerListener(new RecyclerView.RecyclerListener() {
                @Override
                public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
                    holder.itemView.setAlpha(1f);
                    holder.itemView.setTranslationY(0);
                }
            });
        }
        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public void onLongPress(MotionEvent event) {
                    startDrag(event.getX(), event.getY());
                }
            });
        }
        if (dragging) {
            handleDragEvent(rv, e);
            return true;
        }
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (dragging) {
            handleDragEvent(rv, e);
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private void startDrag(float x, float y) {
        RecyclerView rv = recyclerView;
        if (rv == null || dragging) {
            return;
        }
        View item = rv.findChildViewUnder(x, y);
        if (item == null) {
            return;
        }
        int position = rv.getChildAdapterPosition(item);
        if (position == RecyclerView.NO_POSITION || !isOnHandle(rv, item, x, y)) {
            return;
        }
        if (item.getWidth() <= 0 || item.getHeight() <= 0) {
            return;
        }
        floatingBitmap = Bitmap.createBitmap(item.getWidth(), item.getHeight(), Bitmap.Config.ARGB_8888);
        item.draw(new Canvas(floatingBitmap));
        floatingLeft = item.getLeft();
        floatingHeight = item.getHeight();
        fingerY = y;
        fingerOffsetInItem = y - item.getTop();
        fromPosition = position;
        targetPosition = position;
        dragging = true;
        rv.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        rv.invalidate();
    }

    private boolean isOnHandle(RecyclerView rv, View item, float x, float y) {
        if (viewHandleId == View.NO_ID) {
            return true;
        }
        View handle = item.getId() == viewHandleId ? item : item.findViewById(viewHandleId);
        if (handle == null || handle.getVisibility() != View.VISIBLE) {
            return false;
        }
        Rect bounds = new Rect(0, 0, handle.getWidth(), handle.getHeight());
        rv.offsetDescendantRectToMyCoords(handle, bounds);
        return bounds.contains((int) x, (int) y);
    }

    private void handleDragEvent(RecyclerView rv, MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                fingerY = e.getY();
                autoScroll(rv);
                rv.invalidate();
                break;
            case MotionEvent.ACTION_UP:
                fingerY = e.getY();
                updateTarget(rv);
                finishDrag(rv, true);
                break;
            case MotionEvent.ACTION_CANCEL:
                finishDrag(rv, false);
                break;
            default:
                break;
        }
    }

    private void autoScroll(RecyclerView rv) {
        int height = rv.getHeight();
        if (height <= 0) {
            return;
        }
        float window = height * AUTO_SCROLL_WINDOW;
        int step = 0;
        if (fingerY < window) {
            step = -Math.round(AUTO_SCROLL_MAX_STEP * (window - fingerY) / window);
        } else if (fingerY > height - window) {
            step = Math.round(AUTO_SCROLL_MAX_STEP * (fingerY - (height - window)) / window);
        }
        if (step != 0) {
            rv.scrollBy(0, step);
        }
    }

    private void finishDrag(RecyclerView rv, boolean drop) {
        int from = fromPosition;
        int to = targetPosition;
        dragging = false;
        fromPosition = RecyclerView.NO_POSITION;
        targetPosition = RecyclerView.NO_POSITION;
        if (floatingBitmap != null) {
            floatingBitmap.recycle();
            floatingBitmap = null;
        }
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            child.setTranslationY(0);
            child.setAlpha(1f);
        }
        rv.invalidate();
        if (drop && from != RecyclerView.NO_POSITION && to != RecyclerView.NO_POSITION && from != to
                && onItemMovedListener != null) {
            onItemMovedListener.onItemMoved(from, to);
        }
    }

    // ---- drawing

    /** Where the dragged row would land: past every row whose middle its own middle has crossed. */
    private void updateTarget(RecyclerView rv) {
        float floatingMiddle = fingerY - fingerOffsetInItem + floatingHeight / 2f;
        int target = fromPosition;
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            int position = rv.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position == fromPosition) {
                continue;
            }
            float middle = child.getTop() + child.getHeight() / 2f;
            if (position < fromPosition && floatingMiddle < middle) {
                target = Math.min(target, position);
            } else if (position > fromPosition && floatingMiddle > middle) {
                target = Math.max(target, position);
            }
        }
        targetPosition = target;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!dragging) {
            return;
        }
        updateTarget(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            float translation = 0;
            if (position == fromPosition) {
                // the row travels with the finger; its place stays empty
                child.setAlpha(0f);
            } else {
                child.setAlpha(1f);
                if (position > fromPosition && position <= targetPosition) {
                    translation = -floatingHeight;
                } else if (position < fromPosition && position >= targetPosition) {
                    translation = floatingHeight;
                }
            }
            if (child.getTranslationY() != translation) {
                child.setTranslationY(translation);
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!dragging || floatingBitmap == null) {
            return;
        }
        float top = fingerY - fingerOffsetInItem;
        // keep the row inside the list
        top = Math.max(0, Math.min(top, parent.getHeight() - floatingHeight));
        c.drawBitmap(floatingBitmap, floatingLeft, top, floatingPaint);
    }
}
