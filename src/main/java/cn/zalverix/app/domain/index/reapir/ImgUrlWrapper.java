/*
 * Holds one image URL together with a boolean flag; RepairListItem builds one per comma-separated
 * URL, each starting with the flag false.
 */
package cn.zalverix.app.domain.index.reapir;

public class ImgUrlWrapper {
	String url;
	boolean isSetted;

	public ImgUrlWrapper(String url, boolean isSetted) {
		this.url = url;
		this.isSetted = isSetted;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public boolean isSetted() {
		return isSetted;
	}

	public void setSetted(boolean setted) {
		isSetted = setted;
	}
}
