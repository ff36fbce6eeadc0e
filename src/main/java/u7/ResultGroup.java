package u7;

import java.util.List;

/**
 * A group of the Wi-Fi result list: icon, title, kind (1 speed, 2 devices, 3 security, 4 details)
 * and its rows.
 */
public final class ResultGroup {
    public final int id;
    public final int icon;
    public final String title;
    public final int type;
    public final List<ResultItem> items;

    public ResultGroup(int id, int icon, String title, int type, List<ResultItem> items) {
        this.id = id;
        this.icon = icon;
        this.title = title;
        this.type = type;
        this.items = items;
    }
}
