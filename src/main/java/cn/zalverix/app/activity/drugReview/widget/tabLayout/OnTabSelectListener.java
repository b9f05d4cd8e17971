/*
 * Reports a tab position on selection and on reselection.
 */
package cn.zalverix.app.activity.drugReview.widget.tabLayout;

public interface OnTabSelectListener {
    void onTabSelect(int position);
    void onTabReselect(int position);
}
