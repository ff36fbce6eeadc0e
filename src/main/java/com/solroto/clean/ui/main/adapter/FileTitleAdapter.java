/*
 * Backs an ExpandableListView of date groups and their media files from the one mutable list,
 * groups. Rows are inflated only when no recycled view is given, then refilled from the entity on
 * every call. Checkbox clicks write isSelect straight into the entities and report through
 * onItemClickListener, whose owner recomputes group checks and totals. Thumbnail clicks go to the
 * listener's image or video callback, chosen from the file's type or extension when the row was
 * bound.
 */
package com.solroto.clean.ui.main.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;
import com.tranquility.apparatus.R;

import java.util.ArrayList;
import java.util.List;

import app.clean.FileSizeUtils;

/**
 * The expandable list of the chat-media tabs: one row per group (title, size, check) and one per
 * file (thumbnail, name, size, check). A group's check sets all its files. The screens keep a
 * reference to {@link #groups}, so {@link #setData} refills that list instead of replacing it.
 */
public class FileTitleAdapter extends BaseExpandableListAdapter {
    /**
     * Callbacks to the list's owner; onCheckChanged gets childPosition -1 when a group's checkbox
     * was clicked rather than one file's.
     */
    public interface OnItemClickListener {
        void onCheckChanged(int groupPosition, int childPosition, boolean isSelected);

        void onImageClick(int groupPosition, int childPosition);

        void onVideoClick(int groupPosition, int childPosition);
    }

    /**
     * Final and public, so callers may hold and edit this very list; any edit needs a
     * notifyDataSetChanged() before the view shows it.
     */
    public final List<FileTitleEntity> groups = new ArrayList<>();
    public OnItemClickListener onItemClickListener;
    private final Context context;

    public FileTitleAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<FileTitleEntity> data) {
        // When the caller passes groups itself, clearing first would empty the source before
        // addAll reads it, so the copy is skipped and only the redraw happens.
        if (data != groups) {
            groups.clear();
            groups.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The position must be valid for groups, or get() throws IndexOutOfBoundsException.
        return groups.get(groupPosition).lists.size();
    }

    @Override
    public FileTitleEntity getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public FileChildEntity getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).lists.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds() is false, so an id stops matching its entity
        // once groups are inserted or removed.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled view keeps the last row's checkbox state and listener, so every field below
        // is set again on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_file_title, parent, false);
        }
        final FileTitleEntity group = groups.get(groupPosition);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(group.title + " (" + group.lists.size() + ")");
        ((TextView) convertView.findViewById(R.id.tv_size)).setText(FileSizeUtils.format(group.size));
        CheckBox check = convertView.findViewById(R.id.cb_check);
        check.setChecked(group.isSelect);
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state is the opposite of the group's stored flag, not of the checkbox
                // view. group.isSelect is not set here; MediaListFragment's setSelectStatus
                // recomputes it from the children.
                boolean selected = !group.isSelect;
                for (FileChildEntity child : group.lists) {
                    child.isSelect = selected;
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onCheckChanged(groupPosition, -1, selected);
                }
                // The group's child rows are drawn from their own isSelect, so without this redraw
                // their checkboxes would keep showing the old state.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_file_child, parent, false);
        }
        final FileChildEntity child = getChild(groupPosition, childPosition);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(child.name);
        ((TextView) convertView.findViewById(R.id.tv_size)).setText(FileSizeUtils.format(child.size));
        ImageView thumb = convertView.findViewById(R.id.iv_thumb);
        // A file counts as a video when fileType is 1 or its name ends in .mp4 in any case. For
        // example, "Clip.MP4" with fileType 0 still gets the video icon and onVideoClick.
        final boolean video = child.fileType == 1 || (child.name != null && child.name.toLowerCase().endsWith(".mp4"));
        if (video) {
            thumb.setImageResource(R.drawable.ic_file_video);
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes at 1/8 of the width and the height. A 4000x3000 photo comes back as 500x375,
            // one sixty-fourth of the pixels, which is enough for a thumbnail.
            options.inSampleSize = 8;
            Bitmap bitmap = BitmapFactory.decodeFile(child.path, options);
            // decodeFile returns null for a missing or undecodable file; the generic image icon
            // stands in for it.
            if (bitmap != null) {
                thumb.setImageBitmap(bitmap);
            } else {
                thumb.setImageResource(R.drawable.ic_file_image);
            }
        }
        thumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener == null) {
                    return;
                }
                // video was captured when the row was bound, so a click goes to the callback that
                // matches the icon shown.
                if (video) {
                    onItemClickListener.onVideoClick(groupPosition, childPosition);
                } else {
                    onItemClickListener.onImageClick(groupPosition, childPosition);
                }
            }
        });
        CheckBox check = convertView.findViewById(R.id.cb_check);
        check.setChecked(child.isSelect);
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this file's flag changes and nothing is redrawn; the group header's check
                // is left to the listener.
                child.isSelect = !child.isSelect;
                if (onItemClickListener != null) {
                    onItemClickListener.onCheckChanged(groupPosition, childPosition, child.isSelect);
                }
            }
        });
        return convertView;
    }
}
