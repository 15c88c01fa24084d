/*
 * Shows a card slider of fixed images with a caption that follows the active card. A click on a
 * card after the active one, or the end of a scroll, calls onActiveCardChange. It sets the caption
 * from a fixed label array and records currentPosition, so a repeat change to the same card is
 * skipped. The grid's layout manager must already be a CardSliderLayoutManager, because it is cast
 * without a check.
 */
package com.alvorix.app.Company.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.Company.adapters.SliderAdapter;
import com.alvorix.app.R;
import com.ramotion.cardslider.CardSliderLayoutManager;
import com.ramotion.cardslider.CardSnapHelper;

public class FoundersFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.founder)
    TextView founderTextView;
    SliderAdapter sliderAdapter;


    private CardSliderLayoutManager layoutManger;

    /**
     * Starts at 0, so an idle scroll that ends on card 0 at start leaves the caption as the layout
     * set it.
     */
    private int currentPosition;

    /**
     * Five images and five labels; labels are chosen by position modulo their count.
     */
    private final int[] pics = new int[]{R.drawable.brand,
            R.drawable.app_icon,
            R.drawable.brand,
            R.drawable.app_icon,
            R.drawable.cio_card_io_logo,
    };

    private final String[] countries = new String[]{
            "Founder",
            "Co-Founder",
            "Co-Founder",
            "Co-Founder",
            "Co-Founder",
    };


    @Override
    public String getTitle() {
        return "Founders";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_company_founders, container, false);
        ButterKnife.bind(this, view);
        initializeViews();
        return view;

    }

    private void initializeViews() {
        sliderAdapter = new SliderAdapter(pics, 20, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final CardSliderLayoutManager lm = (CardSliderLayoutManager) recyclerView.getLayoutManager();

                // Clicks during a scroll are ignored, so a second scroll cannot start partway
                // through the animation.
                if (lm.isSmoothScrolling()) {
                    return;
                }

                final int activeCardPosition = lm.getActiveCardPosition();
                if (activeCardPosition == RecyclerView.NO_POSITION) {
                    return;
                }

                // Only cards after the active one scroll into place when clicked
                final int clickedPosition = recyclerView.getChildAdapterPosition(view);
                if (clickedPosition > activeCardPosition) {
                    recyclerView.smoothScrollToPosition(clickedPosition);
                    // Updates the caption at once. When the scroll settles, the idle callback
                    // finds pos equal to currentPosition and does nothing.
                    onActiveCardChange(clickedPosition);
                }
            }
        });
        recyclerView.setAdapter(sliderAdapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Runs only when scrolling stops, so the caption changes once per fling rather
                // than on every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onActiveCardChange();
                }
            }
        });

        layoutManger = (CardSliderLayoutManager) recyclerView.getLayoutManager();
        // The snap helper makes the slider settle on one card, so an active card exists when
        // scrolling goes idle.
        new CardSnapHelper().attachToRecyclerView(recyclerView);
    }

    private void onActiveCardChange() {
        final int pos = layoutManger.getActiveCardPosition();
        if (pos == RecyclerView.NO_POSITION || pos == currentPosition) {
            return;
        }
        onActiveCardChange(pos);
    }

    private void onActiveCardChange(int pos) {
        int animH[] = new int[]{R.anim.slide_in_right, R.anim.slide_out_left};
        int animV[] = new int[]{R.anim.slide_in_top, R.anim.slide_out_bottom};

        final boolean left2right = pos < currentPosition;
        if (left2right) {
            animH[0] = R.anim.slide_in_left;
            animH[1] = R.anim.slide_out_right;

            animV[0] = R.anim.slide_in_bottom;
            animV[1] = R.anim.slide_out_top;
        }

        // The index wraps, so for example position 7 gives 7 % 5 = 2, which is "Co-Founder".
        founderTextView.setText(countries[pos % countries.length]);

        // Stored so the idle callback can skip a card that is already shown, and so the next
        // change can tell its direction.
        currentPosition = pos;
    }

}
