/*
 * Immutable CustomTabEntity that returns the title and the two icon ints given to its constructor.
 * The icons are stored and returned unchanged, with no lookup or validation here.
 */
package cn.zalverix.app.activity.drugReview.widget.tabLayout;

/**
 * Tab 的标题和选中/未选中图标
 */
public class TabEntity implements CustomTabEntity {
    private final String title;
    private final int selectedIcon;
    private final int unSelectedIcon;

    public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }
}
