/*
 * Reads straight from the list it was given, without copying it, so the owner's changes appear
 * after notifyDataSetChanged. Each check box click first stores the new state in the item, then
 * passes the whole backing list and the row position to the listener.
 */
package com.solroto.clean.tool.wechat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.solroto.clean.tool.wechat.bean.CleanWxItemInfo;
import com.tranquility.apparatus.R;

import java.util.List;

import app.clean.FileSizeUtils;

/**
 * Rows of the chat-app voice clean list: name, size and a check box. Each check change reports
 * the list and the row to the OnCheckListener.
 */
public class WechatCleanAudAdapter extends BaseAdapter {
    public interface OnCheckListener {
        void onCheck(List list, int position);
    }

    private final List<CleanWxItemInfo> items;
    private final OnCheckListener listener;

    public WechatCleanAudAdapter(List<CleanWxItemInfo> items, OnCheckListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CleanWxItemInfo getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused, so every bind below resets the name, the size, the check state
        // and the click listener.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_child, parent, false);
        }
        final CleanWxItemInfo item = items.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(item.getFile().getName());
        ((TextView) convertView.findViewById(R.id.tv_size)).setText(FileSizeUtils.format(item.getFileSize()));
        final CheckBox check = convertView.findViewById(R.id.cb_check);
        check.setChecked(item.isChecked);
        // Replaced on each bind, so a reused check box updates the item at its current position;
        // the captured position is the one bound most recently.
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.isChecked = check.isChecked();
                // The listener must be non-null: the constructor does not check it, and a null
                // listener fails here on the first click.
                listener.onCheck(items, position);
            }
        });
        return convertView;
    }
}
