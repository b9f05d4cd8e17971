/*
 * Read-only notice entry; with no constructor or setters, its fields stay 0 or null unless filled
 * by other means.
 */
package cn.zalverix.app.domain.index.notice;

/**
 * 通知列表项
 */
public class NoticeListItem {
	private int id;
	private String title;//标题
	private String desc;//摘要
	private String date;//发布时间

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getDesc() {
		return desc;
	}

	public String getDate() {
		return date;
	}
}
