/*
 * Adjusts each card in a card slider as it moves relative to the centre position. After the
 * library's default update, cards with a negative offset cross-fade between picture and label, and
 * the rest show only the label. Below API 21 it also sets the card elevation from that offset.
 * Each view must be a CardView whose child 0 is the label and child 1 is the picture.
 */
package helpers.cards;

import android.os.Build;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;

import com.ramotion.cardslider.CardSliderLayoutManager;
import com.ramotion.cardslider.DefaultViewUpdater;

public class CardsUpdater extends DefaultViewUpdater {

    @Override
    public void updateView(View view, float itemPositionToCenterDiff) {
        super.updateView(view, itemPositionToCenterDiff);

        CardView cardView = (CardView) view;
        View picture = cardView.getChildAt(1);
        View myLabel = cardView.getChildAt(0);

        // Negative offset: the card itself is forced opaque, and the alpha the default update left
        // on it drives the fade. For example, alpha 0.4 gives the picture 0.5 and the label 0.7.
        if (itemPositionToCenterDiff < 0) {
            float alpha = ViewCompat.getAlpha(view);
            ViewCompat.setAlpha(view, 1f);
            ViewCompat.setAlpha(picture, 0.9f - alpha);
            ViewCompat.setAlpha(myLabel, 0.3f + alpha);
        } else {
            ViewCompat.setAlpha(picture, 0f);
            ViewCompat.setAlpha(myLabel, 1f);
        }

        if (Build.VERSION.SDK_INT < 21) {
            CardSliderLayoutManager lm =  getLayoutManager();
            // The ratio of the card's decorated left edge to the active card's left edge. For
            // example, 150 / 300 gives 0.5, so an elevation of 12 becomes 6.
            float scale = 1f * lm.getDecoratedLeft(view) / lm.getActiveCardLeft();

            float elevation = 12;
            if (itemPositionToCenterDiff < 0) {
                elevation *= scale; // scale 1 -> 0
            } else if (itemPositionToCenterDiff < 0.5f) {
                // keeps the default elevation
            } else if (itemPositionToCenterDiff < 1f) {
                elevation = 16;
            } else {
                elevation = 8;
            }
            // The clamp keeps a negative result, from a negative scale, from reaching
            // setCardElevation.
            cardView.setCardElevation(Math.max(0, elevation));
        }
    }
}
