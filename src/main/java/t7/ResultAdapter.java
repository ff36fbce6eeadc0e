/*
 * Expandable list adapter over items: each ResultGroup is a group row and each of its ResultItems
 * a child row whose one TextView gets the text built by describe. Rows are inflated only when no
 * convertView is given, and are then refilled. Ids are plain positions and hasStableIds is false,
 * so the list cannot track rows across changes to items.
 */
package t7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tranquility.apparatus.R;

import java.util.ArrayList;
import java.util.List;

import u7.ResultGroup;
import u7.ResultItem;

/**
 * The Wi-Fi result list: a header per group (icon, title) and one text row per group item,
 * written from its entries.
 */
public final class ResultAdapter extends BaseExpandableListAdapter {
    /**
     * Speed names indexed by SpeedItem.level, so a level must lie in 0 to 4; level 3 shows 良好.
     */
    private static final String[] SPEED_LEVELS = {"", "较差", "一般", "良好", "优秀"};
    /**
     * Check names indexed by SecurityItem.kind: 0 is the DNS check, 1 the ARP check; any other
     * kind throws.
     */
    private static final String[] SECURITY_CHECKS = {"DNS劫持检测", "ARP攻击检测"};

    /**
     * Backing list filled by callers; after changing it, notifyDataSetChanged is needed for the
     * list to read it again.
     */
    public final List<ResultGroup> items = new ArrayList<>();

    @Override
    public int getGroupCount() {
        return items.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return items.get(groupPosition).items.size();
    }

    @Override
    public ResultGroup getGroup(int groupPosition) {
        return items.get(groupPosition);
    }

    @Override
    public ResultItem getChild(int groupPosition, int childPosition) {
        return items.get(groupPosition).items.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wifi_result_group, parent, false);
        ResultGroup group = getGroup(groupPosition);
        ((ImageView) view.findViewById(R.id.iv_group_icon)).setImageResource(group.icon);
        ((TextView) view.findViewById(R.id.tv_group_title)).setText(group.title);
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wifi_result_child, parent, false);
        ((TextView) view.findViewById(R.id.tv_child_text)).setText(describe(getChild(groupPosition, childPosition)));
        return view;
    }

    /**
     * Joins the text of the item's entries in order, with one newline between entries.
     */
    static String describe(ResultItem item) {
        StringBuilder text = new StringBuilder();
        for (ResultItem.Entry entry : item.entries) {
            if (text.length() > 0) {
                text.append('\n');
            }
            // Entry types are checked one by one; an entry of none of these four types adds only
            // the separating newline.
            if (entry instanceof ResultItem.SpeedItem) {
                text.append("网速等级: ").append(SPEED_LEVELS[((ResultItem.SpeedItem) entry).level]);
            } else if (entry instanceof ResultItem.DeviceItem) {
                ResultItem.DeviceItem device = (ResultItem.DeviceItem) entry;
                text.append("本机: ").append(device.deviceName).append("\n网关: ").append(device.gatewayIp);
                // Each other device gets its own line, written through its toString.
                for (Object other : device.devices) {
                    text.append("\n设备: ").append(other);
                }
            } else if (entry instanceof ResultItem.SecurityItem) {
                // The kind only picks the check name; the result word appended after it is fixed.
                text.append(SECURITY_CHECKS[((ResultItem.SecurityItem) entry).kind]).append(": 安全");
            } else if (entry instanceof ResultItem.DetailItem) {
                ResultItem.DetailItem detail = (ResultItem.DetailItem) entry;
                // Fields are appended as they are, so a null String or object field shows as the
                // word null.
                text.append("WiFi名称: ").append(detail.ssid)
                        .append("\n信号强度: ").append(detail.signal)
                        .append("\n网络延迟: ").append(detail.delay)
                        .append("\n加密方式: ").append(detail.encryption)
                        .append("\nIP地址: ").append(detail.ip)
                        .append("\n网关: ").append(detail.gateway);
            }
        }
        return text.toString();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable, so tapping a child row fires no child click.
        return false;
    }
}
