/*
 * A swipe layout that tracks whether it is opening, open, closing or closed and uses that state to
 * route clicks: a tap on a closed row reaches the listener given to setOnClickListener, a tap on
 * an open row closes it, and taps while the row is moving are dropped. The swipe listener sets the
 * moving states at once but moves to OPENED or CLOSED only 100 ms after the swipe settles, through
 * a Handler.
 */
package global.CustomViews;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;

public class CSwipeLayout extends SwipeLayout {


    SwipeStatus swipeStatus;
    View.OnClickListener onClickListener;


    public CSwipeLayout(Context context) {
        super(context);
        init(context);
    }

    public CSwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CSwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        swipeStatus=SwipeStatus.CLOSED;


        // The Handler is created here, so the layout must be built on a thread with a Looper,
        // normally the main thread.
        addSwipeListener(new SimpleSwipeListener() {
            Handler handler=new Handler();
            Runnable openRunnable = new Runnable() {
                @Override
                public void run() {
                    swipeStatus=SwipeStatus.OPENED;
                }
            };
            Runnable closeRunnable = new Runnable() {
                @Override
                public void run() {
                    swipeStatus=SwipeStatus.CLOSED;
                }
            };

            @Override
            public void onStartOpen(SwipeLayout layout) {
                swipeStatus=SwipeStatus.OPENING;
                // Removing the pending close runnable stops it from overwriting OPENING with
                // CLOSED when a close is reversed within 100 ms.
                handler.removeCallbacks(closeRunnable);
            }

            @Override
            public void onOpen(SwipeLayout layout) {
                handler.removeCallbacks(closeRunnable);
                // For 100 ms after opening the status stays OPENING, so a click that arrives just
                // as the swipe ends is ignored rather than closing the row.
                handler.postDelayed(openRunnable,100);
            }

            @Override
            public void onStartClose(SwipeLayout layout) {
                swipeStatus=SwipeStatus.CLOSING;
                handler.removeCallbacks(openRunnable);
            }

            @Override
            public void onClose(SwipeLayout layout) {
                handler.removeCallbacks(openRunnable);
                handler.postDelayed(closeRunnable,100);
            }
        });

        // The internal dispatcher goes to the superclass, while the override below only stores the
        // caller's listener, so this dispatcher stays installed.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getSwipeStatus() == SwipeStatus.CLOSED){
                    if (onClickListener!=null)
                        onClickListener.onClick(view);
                }
                else if (getSwipeStatus() == SwipeStatus.OPENED){
                    close();
                }
            }
        });

    }

    public SwipeStatus getSwipeStatus() {
        return swipeStatus;
    }


    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener=onClickListener;
    }

    public enum SwipeStatus{
        OPENING, OPENED, CLOSING, CLOSED
    }
}
