package cn.zalverix.app.activity.yaoyipatient2.Order.util;

/**
 * Wheel item selection listener
 */
public interface OnItemSelectedListener {
	/**
	 * Callback method to be invoked when current item changed
	 * 当前状态的改变
	 * @param index
	 *            the item index
	 */
	void onItemSelected(int index);
}
