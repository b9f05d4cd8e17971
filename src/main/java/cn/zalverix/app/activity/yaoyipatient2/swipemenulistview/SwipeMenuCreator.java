/*
 * Single-method callback interface that is handed a SwipeMenu through create.
 */
package cn.zalverix.app.activity.yaoyipatient2.swipemenulistview;

public interface SwipeMenuCreator {

	public void create(SwipeMenu menu);

}
