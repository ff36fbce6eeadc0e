/*
 * Holds the function bars in a list filled by the constructor; each Item pairs a code with a
 * title, a description text and a drawable resource.
 */
package model;

import com.tranquility.apparatus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The function bars below the security tab's grid: camera detection first, battery check second.
 */
public final class FunctionBarModel {
    public final List<Item> modelList = new ArrayList<>();

    public FunctionBarModel() {
        modelList.add(new Item("bar_camera", "摄像头检测", "检测周围是否有可疑摄像头", R.drawable.icon_security_bar_camera));
        modelList.add(new Item("bar_battery", "电池检测", "检测电池健康状态", R.drawable.icon_security_bar_battery));
    }

    public static final class Item {
        /**
         * The code gives each bar a plain key, such as "bar_camera", apart from its title text.
         */
        public final String code;
        public final String title;
        public final String content;
        public final int icon;

        public Item(String code, String title, String content, int icon) {
            this.code = code;
            this.title = title;
            this.content = content;
            this.icon = icon;
        }
    }
}
