/*
 * Feeds the founders card slider: count cards whose pictures cycle through the given drawables
 * (card n shows drawables[n % drawables.length]). Every card forwards its tap to the listener the
 * screen passes in, which scrolls the tapped card into place.
 */
package com.alvorix.app.Company.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvorix.app.R;

public class SliderAdapter extends RecyclerView.Adapter<SliderAdapter.CardViewHolder> {

    private final int[] drawables;
    private final int count;
    private final View.OnClickListener listener;

    public SliderAdapter(int[] drawables, int count, View.OnClickListener listener) {
        this.drawables = drawables;
        this.count = count;
        this.listener = listener;
    }

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_slider_card, parent, false);
        if (listener != null) {
            view.setOnClickListener(listener);
        }
        return new CardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {
        if (drawables == null || drawables.length == 0) {
            holder.image.setImageDrawable(null);
            return;
        }
        holder.image.setImageResource(drawables[position % drawables.length]);
    }

    @Override
    public int getItemCount() {
        return count;
    }

    static class CardViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        CardViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
        }
    }
}
