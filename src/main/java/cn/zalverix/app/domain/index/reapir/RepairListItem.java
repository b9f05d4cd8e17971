/*
 * Value holder for one repair request shown in a list, with two ways of building it. The first
 * constructor takes a comma-separated image URL string and splits it into ImgUrlWrapper entries,
 * each with its flag false. The second takes already-loaded bitmaps and leaves id, status value,
 * URL string and wrappers at their defaults. Code reading image data from an item must therefore
 * know which constructor produced it.
 */
package cn.zalverix.app.domain.index.reapir;

import android.graphics.Bitmap;

import java.util.List;

/**
 * 报修列表项
 */

public class RepairListItem {
	private int id;
	private String title;//报修标题
	private String desc;//报修描述
	private String date;//报修时间
	private String deal_date;//处理时间
	private String deal_status;//处理状态
	private String type;//报修分类
	private int typeColor;//类型颜色

	/**
	 * setImgUrls replaces only this string; urlWrappers keeps the entries built by the first
	 * constructor.
	 */
	private String imgUrls;//图片链接，逗号分隔
	/**
	 * Null for items made with the bitmap constructor.
	 */
	private ImgUrlWrapper[] urlWrappers;

	private int statusVal;//处理状态值

	private List<Bitmap> imgs;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public ImgUrlWrapper[] getUrlWrappers() {
		return urlWrappers;
	}

	public String getImgUrls() {
		return imgUrls;
	}

	public void setImgUrls(String imgUrls) {
		this.imgUrls = imgUrls;
	}

	public int getStatusVal() {
		return statusVal;
	}

	public void setStatusVal(int statusVal) {
		this.statusVal = statusVal;
	}

	public RepairListItem(int id, String title, String desc, String date, String deal_date, String deal_status, String type, int typeColor, String imgUrls, int statusVal) {
		this.id = id;
		this.title = title;
		this.desc = desc;
		this.date = date;
		this.deal_date = deal_date;
		this.deal_status = deal_status;
		this.type = type;
		this.typeColor = typeColor;
		this.imgUrls = imgUrls;
		this.statusVal = statusVal;

		// imgUrls must be non-null here. String.split drops trailing empty pieces, so
		// "a.jpg,b.jpg," gives two wrappers, while "a.jpg,,b.jpg" gives three, the middle one with
		// an empty URL.
		String imgArr[] = imgUrls.split(",");
		urlWrappers = new ImgUrlWrapper[imgArr.length];

		for (int i = 0; i < imgArr.length; i++) {
			urlWrappers[i] = new ImgUrlWrapper(imgArr[i], false);
		}
	}

	/**
	 * Builds an item from in-memory bitmaps without any URL parsing, so getUrlWrappers returns
	 * null and getId and getStatusVal return 0.
	 */
	public RepairListItem(String title, String desc, String date, String deal_date,
	                      String deal_status, String type, List<Bitmap> imgs, int typeColor) {
		this.title = title;
		this.desc = desc;
		this.date = date;
		this.deal_date = deal_date;
		this.deal_status = deal_status;
		this.type = type;
		this.imgs = imgs;
		this.typeColor = typeColor;
	}

	public int getTypeColor() {
		return typeColor;
	}

	public void setTypeColor(int typeColor) {
		this.typeColor = typeColor;
	}

	public List<Bitmap> getImgs() {
		return imgs;
	}

	public void setImgs(List<Bitmap> imgs) {
		this.imgs = imgs;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getDeal_date() {
		return deal_date;
	}

	public void setDeal_date(String deal_date) {
		this.deal_date = deal_date;
	}

	public String getDeal_status() {
		return deal_status;
	}

	public void setDeal_status(String deal_status) {
		this.deal_status = deal_status;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
