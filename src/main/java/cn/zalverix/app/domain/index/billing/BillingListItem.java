/*
 * One bill entry for a list, read only through getters; no constructor or setter is declared, so
 * nothing here assigns its fields.
 */
package cn.zalverix.app.domain.index.billing;

/**
 * 账单列表项
 */
public class BillingListItem {
	private int id;
	private String title;//账单标题
	private String status;//状态文字
	private int statusVal;//状态值，205 为已缴

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getStatus() {
		return status;
	}

	public int getStatusVal() {
		return statusVal;
	}
}
