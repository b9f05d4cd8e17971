/*
 * Ordered list that a SwipeMenuCreator fills once per row; the row makes one button per item in
 * insertion order.
 */
package cn.zalverix.app.activity.yaoyipatient2.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons shown when a row is swiped open, filled by a SwipeMenuCreator.
 */
public class SwipeMenu {

	private final List<SwipeMenuItem> menuItems = new ArrayList<>();

	public void addMenuItem(SwipeMenuItem item) {
		menuItems.add(item);
	}

	public List<SwipeMenuItem> getMenuItems() {
		return menuItems;
	}
}
