/*
 * Lists a company's saved promotion templates: the scheduled date and time and the campaign
 * content, with edit and delete buttons that report to the PromotionTemplateActionListener. Taps
 * on the row go to the item click listener held by BaseRecyclerViewAdapter.
 */
package com.alvorix.app.ManageCompany.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvorix.app.Base.BaseRecyclerViewAdapter;
import com.alvorix.app.R;

import helpers.CalendarHelper;

import networking.beans.PromotionTemplate;

public class PromotionTemplatesAdapter extends BaseRecyclerViewAdapter<PromotionTemplate> {

    /**
     * Receives edit and delete presses; until setPromotionTemplateActionListener is called it is
     * null and those presses do nothing.
     */
    PromotionTemplateActionListener promotionTemplateActionListener;

    public PromotionTemplatesAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_promotion_template, parent, false);
        return new CViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CViewHolder cViewHolder = (CViewHolder) holder;
        // Final so the click listeners below refer to this row's template, not to whatever the
        // holder shows after it is recycled.
        final PromotionTemplate template = getItem(position);

        // Turns a yyyy-MM-dd date into MM/dd/yy; a null result becomes empty text on the next
        // line.
        String date = CalendarHelper.reformatDateString(template.getDate(), "yyyy-MM-dd", "MM/dd/yy");
        if (date == null) date = "";
        // The time is appended after a space and the whole string trimmed, so with no usable date
        // a time such as "10:30" shows as "10:30" with no leading space.
        if (template.getTime() != null && !template.getTime().isEmpty()) date = (date + " " + template.getTime()).trim();
        cViewHolder.date.setText(date);
        // With neither a date nor a time the field is hidden instead of leaving an empty gap.
        cViewHolder.date.setVisibility(date.isEmpty() ? View.GONE : View.VISIBLE);
        cViewHolder.content.setText(template.getCampaignContent());

        // Listeners are set again on every bind, so a recycled row always reports the template it
        // was bound to last.
        cViewHolder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (promotionTemplateActionListener != null) promotionTemplateActionListener.onEditTemplate(template);
            }
        });
        cViewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (promotionTemplateActionListener != null) promotionTemplateActionListener.onDeleteTemplate(template);
            }
        });
        cViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemClickListener() != null) {
                    // null stands for the AdapterView and 0 for the id, as in the other adapters
                    // here.
                    getOnItemClickListener().onItemClick(null, v, position, 0);
                }
            }
        });
    }

    public void setPromotionTemplateActionListener(PromotionTemplateActionListener promotionTemplateActionListener) {
        this.promotionTemplateActionListener = promotionTemplateActionListener;
    }

    /**
     * Each method receives the template of the row whose button was pressed; the adapter changes
     * nothing itself on either press.
     */
    public interface PromotionTemplateActionListener {
        void onEditTemplate(PromotionTemplate promotionTemplate);

        void onDeleteTemplate(PromotionTemplate promotionTemplate);
    }

    public class CViewHolder extends RecyclerView.ViewHolder {
        public TextView date;
        public TextView content;
        public View edit;
        public View delete;

        public CViewHolder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.date);
            content = itemView.findViewById(R.id.content);
            edit = itemView.findViewById(R.id.edit);
            delete = itemView.findViewById(R.id.delete);
        }
    }
}
