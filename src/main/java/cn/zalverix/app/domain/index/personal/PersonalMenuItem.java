/*
 * Read-only menu row for the personal page; showDesc and visible both bear on the description, but
 * they are stored separately and nothing here ties one to the other.
 */
package cn.zalverix.app.domain.index.personal;

/**
 * 个人中心菜单项
 */
public class PersonalMenuItem {
	private int icon_id;//图标 drawable id
	private String title;//标题
	private boolean showDesc;//是否显示描述
	private String desc;//描述
	private int visible;//描述的 View 可见性

	public int getIcon_id() {
		return icon_id;
	}

	public String getTitle() {
		return title;
	}

	public boolean isShowDesc() {
		return showDesc;
	}

	public String getDesc() {
		return desc;
	}

	public int getVisible() {
		return visible;
	}
}
