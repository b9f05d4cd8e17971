/*
 * Holds the text and indicator state of one start page: two greeting lines, whether an icon shows
 * and which guide dot is active, with print giving a one-line dump of all four.
 */
package cn.zalverix.app.domain.startpage;

public class StartPageInfoWrapper {
	private String gretting;//问候语
	private String gretting_sub;//问候语下一行字
	private boolean iconVisible = false;//图标是否可见
	private int dotIndex;//新手引导小圆点
	
	public StartPageInfoWrapper(String gretting, String gretting_sub, boolean iconVisible, int dotIndex) {
		this.gretting = gretting;
		this.gretting_sub = gretting_sub;
		this.iconVisible = iconVisible;
		this.dotIndex = dotIndex;
	}

	public void setGretting(String gretting) {
		this.gretting = gretting;
	}

	public void setGretting_sub(String gretting_sub) {
		this.gretting_sub = gretting_sub;
	}

	public void setIconVisible(boolean iconVisible) {
		this.iconVisible = iconVisible;
	}

	public void setDotIndex(int dotIndex) {
		this.dotIndex = dotIndex;
	}

	public String getGretting() {

		return gretting;
	}

	public String getGretting_sub() {
		return gretting_sub;
	}

	public boolean isIconVisible() {
		return iconVisible;
	}

	public int getDotIndex() {
		return dotIndex;
	}

	/**
	 * Joins the fields with two spaces; for example "Hi", "Welcome", true, 2 yields "Hi  Welcome
	 * true  2", and a null string shows as "null".
	 */
	public String print(){
		return this.gretting + "  "  + this.gretting_sub + "  " + this.iconVisible + "  " +
				this.dotIndex;
	}
}
