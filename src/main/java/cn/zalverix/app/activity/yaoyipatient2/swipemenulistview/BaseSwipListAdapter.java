/*
 * Base list adapter in which every row allows swiping unless a subclass overrides
 * getSwipEnableByPosition.
 */
package cn.zalverix.app.activity.yaoyipatient2.swipemenulistview;

import android.widget.BaseAdapter;

public abstract class BaseSwipListAdapter extends BaseAdapter {

	public boolean getSwipEnableByPosition(int position) {
		return true;
	}

}
