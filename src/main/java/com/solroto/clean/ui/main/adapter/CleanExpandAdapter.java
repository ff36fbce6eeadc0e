/*
 * Shows the junk-scan categories as a node list with one provider. Every position reports view
 * type 1, which is the type SecondLevelProvider declares, so each row, children included, is bound
 * by that provider as one line of name and formatted size, with a click listener attached.
 */
package com.solroto.clean.ui.main.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solroto.clean.ui.main.bean.SecondLevelEntity;

import java.util.List;

import app.clean.CleanUtils;
import app.listener.DispatchClickListener;

/** The junk categories list: each SecondLevelEntity row expands or collapses when tapped. */
public class CleanExpandAdapter extends BaseNodeAdapter {
    public CleanExpandAdapter() {
        super(null);
        addNodeProvider(new SecondLevelProvider(this));
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        // This must equal SecondLevelProvider.getItemViewType(); no other provider is registered,
        // so a different value would leave rows with no provider to bind them.
        return 1;
    }

    public static class SecondLevelProvider extends BaseNodeProvider {
        public final CleanExpandAdapter adapter;

        public SecondLevelProvider(CleanExpandAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void convert(BaseViewHolder holder, BaseNode item) {
            // Every node the adapter shows must be a SecondLevelEntity, because child nodes are
            // bound here too and this cast would throw on any other node type.
            SecondLevelEntity entity = (SecondLevelEntity) item;
            holder.setText(android.R.id.text1, entity.name + "  " + CleanUtils.formatSizeWithDecimal(entity.size));
            // The listener is set again on each bind because row views are recycled, and this
            // replaces the one left by the row the view showed before.
            holder.itemView.setOnClickListener(new DispatchClickListener(this, holder, entity, 1));
        }
    }
}
