package tab;

import androidx.fragment.app.Fragment;

/**
 * One bottom tab: its type (MainViewModel.TAB_*), icons for the normal and selected state, title
 * and the page fragment class.
 */
public final class TabInfo {
    public final int type;
    public final int iconNormal;
    public final String title;
    public final Class<? extends Fragment> fragmentClass;
    public final int iconSelect;

    public TabInfo(int type, int iconNormal, String unused, String title, Class<? extends Fragment> fragmentClass, int iconSelect) {
        this.type = type;
        this.iconNormal = iconNormal;
        this.title = title;
        this.fragmentClass = fragmentClass;
        this.iconSelect = iconSelect;
    }
}
