/*
 * Feeds a slider of propositions. Each page shows a background, the proposition text, its date
 * and, when present, a short link that opens in the browser. The list starts empty and can be
 * replaced wholesale by setList, and getCount and onBindViewHolder always read whichever list is
 * current. Holders look up their views by id in their constructor without ButterKnife.
 */
package com.alvorix.app.Company.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvorix.app.R;
import com.smarteist.autoimageslider.SliderViewAdapter;

import helpers.IntentLaunchers;

import java.util.ArrayList;

import networking.beans.Proposition;

public class PropositionsSliderViewAdapter
        extends SliderViewAdapter<PropositionsSliderViewAdapter.SliderAdapterVH> {

    private Context context;
    private ArrayList<Proposition> list;

    public PropositionsSliderViewAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        // Inflated with a null parent, so the layout parameters of the item's root view are not
        // resolved against the slider.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.proposition_slider_item_layout, null);
        return new SliderAdapterVH(inflate);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, int position) {

        viewHolder.textViewDescription.setText("This is proposition " + (position + 1));

        final Proposition proposition = list.get(position);
        // The proposition text is trimmed of leading and trailing whitespace, and getProposition
        // must not return null for this call.
        viewHolder.textViewDescription.setText(proposition.getProposition().trim());
        viewHolder.imageViewBackground.setBackground(proposition.getBackground());
        viewHolder.date.setText(proposition.getDateTime());
        // The link view is hidden when the link is null or empty, and shown otherwise.
        viewHolder.shortLink.setVisibility((proposition.getShortLink() == null || proposition.getShortLink().isEmpty()) ? View.GONE : View.VISIBLE);
        viewHolder.shortLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only null is guarded here; an empty link has already hidden the view, so it
                // cannot be tapped.
                if (proposition.getShortLink() != null)
                    IntentLaunchers.openBrowserActivity(context, proposition.getShortLink());
            }
        });
    }

    @Override
    public int getCount() {
        return list.size();
    }

    public ArrayList<Proposition> getList() {
        return list;
    }

    /**
     * Keeps the caller's list object itself, so later changes the caller makes to it reach the
     * slider. No refresh of the slider is triggered here.
     */
    public void setList(ArrayList<Proposition> list) {
        this.list = list;
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }

    class SliderAdapterVH extends SliderViewAdapter.ViewHolder {

        View itemView;
        ImageView imageViewBackground;
        TextView textViewDescription, date;
        View shortLink;

        public SliderAdapterVH(View itemView) {
            super(itemView);
            imageViewBackground = itemView.findViewById(R.id.background);
            textViewDescription = itemView.findViewById(R.id.text);
            date = itemView.findViewById(R.id.date);
            shortLink = itemView.findViewById(R.id.shortLink);
            this.itemView = itemView;
        }
    }
}
