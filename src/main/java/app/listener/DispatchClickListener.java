/*
 * The int action chosen at construction picks a branch, and the three Object slots carry whatever
 * that branch casts them to, so a wrong combination fails with ClassCastException only at click
 * time. Action 0 forwards the click to a static handler on AutomaticVirusActivity. Every other
 * action toggles a node in a CleanExpandAdapter between expanded and collapsed.
 */
package app.listener;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solroto.clean.ui.autov.AutomaticVirusActivity;
import com.solroto.clean.ui.main.adapter.CleanExpandAdapter;
import com.solroto.clean.ui.main.bean.SecondLevelEntity;

import java.util.Objects;

// Click handler shared by several views; "action" selects which handler runs.
public final class DispatchClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int action;

    /**
     * No checks are made here; the slot types are tested only by the casts in onClick.
     */
    public DispatchClickListener(final Object first, final Object second, final Object third, int action) {
        this.action = action;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            // The default label comes first in the switch, but case 0 is matched directly and
            // default runs only for other values; its returns keep it from falling into case 0.
            default:
                CleanExpandAdapter.SecondLevelProvider provider = (CleanExpandAdapter.SecondLevelProvider) this.first;
                BaseViewHolder baseViewHolder = (BaseViewHolder) this.second;
                // The third slot must be a SecondLevelEntity, read through its BaseExpandNode type
                // for the expanded flag.
                BaseExpandNode baseExpandNode = (SecondLevelEntity) this.third;
                Objects.requireNonNull(provider);
                // Read at click time, so the position follows any move of the row since binding;
                // RecyclerView reports NO_POSITION (-1) for a holder no longer bound.
                int adapterPosition = baseViewHolder.getAdapterPosition();
                // An expanded node is collapsed and a collapsed one expanded, so each click flips
                // the state at that position.
                if (baseExpandNode.isExpanded()) {
                    provider.adapter.collapse(adapterPosition);
                    return;
                } else {
                    provider.adapter.expand(adapterPosition);
                    return;
                }
            // Action 0 expects an AutomaticVirusActivity and two IntRef values in the three slots.
            case 0:
                // The clicked view is passed along with the three slots.
                AutomaticVirusActivity.onTimePickerConfirmClick((AutomaticVirusActivity) this.first, (kotlin.jvm.internal.Ref.IntRef) this.second, (kotlin.jvm.internal.Ref.IntRef) this.third, view);
        }
    }
}
