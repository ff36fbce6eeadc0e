package navigation;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import tablayout.BottomTabLayout;

/**
 * What the tab strip's builder hands back: the bottom layout's controller and the tab layout that
 * controls the items.
 */
public final class NavigationController {
    public final PageNavigationView.b_2 bottomLayoutController;
    public final BottomTabLayout itemController;

    public NavigationController(PageNavigationView.b_2 bottomLayoutController, BottomTabLayout itemController) {
        this.bottomLayoutController = bottomLayoutController;
        this.itemController = itemController;
    }

    public void setSelect(int index) {
        itemController.setSelect(index);
    }
}
