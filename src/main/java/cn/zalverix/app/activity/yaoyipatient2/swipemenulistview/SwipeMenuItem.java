/*
 * Mutable settings holder that a swipe row reads once, when the row is built.
 */
package cn.zalverix.app.activity.yaoyipatient2.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One button of a row's swipe menu: title, its colour and size (sp), background and width (px).
 */
public class SwipeMenuItem {

	/**
	 * Text, colour and size are copied onto the button when the row is built, so setting them
	 * afterwards does not change buttons that already exist.
	 */
	private String title;
	private int titleColor;
	private int titleSize;
	private Drawable background;
	/**
	 * Width in pixels; the row adds up its items' widths to get menuWidth, so a menu whose items
	 * are all 0 wide gives a row that never starts a swipe.
	 */
	private int width;

	public SwipeMenuItem(Context context) {
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getTitleColor() {
		return titleColor;
	}

	public void setTitleColor(int titleColor) {
		this.titleColor = titleColor;
	}

	public int getTitleSize() {
		return titleSize;
	}

	public void setTitleSize(int titleSize) {
		this.titleSize = titleSize;
	}

	public Drawable getBackground() {
		return background;
	}

	public void setBackground(Drawable background) {
		this.background = background;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}
}
