/*
 * Shows a company's propositions as swipeable PropositionLayout rows built in code. Taps on a row
 * go to the item-click listener of the base adapter. Each bind ends by handing the row to
 * bindView.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alvorix.app.Base.BaseRecyclerSwipeAdapter;

import components.PropositionLayout;

import networking.beans.Proposition;

public class PropositionsAdapter extends BaseRecyclerSwipeAdapter<Proposition> {

    public PropositionsAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Built in code for every viewType, so each holder carries a PropositionLayout and the
        // casts below hold.
        PropositionLayout layout = new PropositionLayout(getContext());
        // No parent inflation happens, so RecyclerView.LayoutParams are set here: rows span the
        // width and wrap their content.
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CViewHolder cHolder = (CViewHolder) holder;
        PropositionLayout propositionLayout = cHolder.propositionLayout;
        // The recycled row is filled with this position's Proposition, and a new click listener
        // replaces the one from its previous bind.
        propositionLayout.setProposition(getItem(position));
        propositionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time, so the item-click listener may be set after binding; without
                // one the tap does nothing. The call passes a null parent, the row view, the bound
                // position and id 0.
                if (getOnItemClickListener() != null)
                    getOnItemClickListener().onItemClick(null, v, position, 0);
            }
        });
        // Must come after the row is filled so the swipe manager ties the row to this position and
        // closes it if another row is open.
        bindView(cHolder.itemView, position);
    }

    public class CViewHolder extends RecyclerView.ViewHolder {

        public PropositionLayout propositionLayout;

        public CViewHolder(View itemView) {
            super(itemView);
            // Holds because onCreateViewHolder only creates PropositionLayout rows.
            propositionLayout = (PropositionLayout) itemView;
        }
    }
}
