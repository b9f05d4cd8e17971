/*
 * Read-only community news entry with a thumbnail path and a large image path; with no constructor
 * or setters, its fields keep Java defaults unless filled by other means.
 */
package cn.zalverix.app.domain.index.community;

/**
 * 社区资讯列表项
 */
public class CommunityListItem {
	private int id;
	private String title;//标题
	private String date;//发布时间
	private String photo;//缩略图路径
	private String bigPhoto;//大图路径

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getDate() {
		return date;
	}

	public String getPhoto() {
		return photo;
	}

	public String getBigPhoto() {
		return bigPhoto;
	}
}
