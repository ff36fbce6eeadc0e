/*
 * Holds a click listener and a nested adapter whose fields point back at their enclosing objects,
 * giving callers only the members they read.
 */
package com.solroto.clean.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** Minimal shell for app.dispatch.TaskCallback: only the members it calls. */
public class MainTableView {
    /**
     * Public and unset here, so callers must check it for null before calling onClick.
     */
    public OnItemClickListener onItemClick;

    public interface OnItemClickListener {
        void onClick(Object item);
    }

    public static class RecycleViewAdapter {
        /**
         * Named in the inner-class style, but the adapter is static, so this reference has to be
         * assigned by hand.
         */
        public MainTableView this$0;
        public List mData;

        public static class ItemViewHolder extends RecyclerView.ViewHolder {
            public RecycleViewAdapter this$1;

            public ItemViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
