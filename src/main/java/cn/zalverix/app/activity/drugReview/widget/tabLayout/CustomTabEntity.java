/*
 * Describes one tab: its title and the drawable resource ids of its selected and unselected icons.
 */
package cn.zalverix.app.activity.drugReview.widget.tabLayout;

import android.support.annotation.DrawableRes;

/**
 * Desc: TabEntity, title and selected/unselected icons of a tab
 */
public interface CustomTabEntity {

    @DrawableRes
    public int getTabSelectedIcon();

    @DrawableRes
    public int getTabUnselectedIcon();

    public String getTabTitle();
}
