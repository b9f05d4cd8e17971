package cn.zalverix.app.activity.yaoyipatient2.Order.util;

/**
 * 滚轮适配器的接口
 */
public interface WheelAdapter<T> {
	/**
	 *返回滚轮列表中的项目数量 
	 */
	int getItemsCount();
	/**
	 * 返回指定的索引的滚轮项。
	 */
	T getItem(int index);
	/**
	 * 返回项目的索引
	 */
	int indexOf(T item);
}
