/*
 * Plain value holder for one entry in a repair comment list: a score, a repaired flag, a
 * suggestion text and two dates kept as unparsed strings, all set by the constructor and exposed
 * through getters and setters.
 */
package cn.zalverix.app.domain.index.reapir;

/**
 * 评论列表子项
 */

public class RepairCommentListItem {
	/**
	 * The 0 initializer is always overwritten by the constructor, which is the only one.
	 */
	private int score = 0;
	private boolean isRepaired;//是否修好了
	private String suggestion;//意见建议
	/**
	 * Both dates are stored exactly as given; no format is checked or parsed here.
	 */
	private String appoint_date;
	private String comment_date;

	public RepairCommentListItem(int score, boolean isRepaired, String suggestion, String appoint_date, String comment_date) {
		this.score = score;
		this.isRepaired = isRepaired;
		this.suggestion = suggestion;
		this.appoint_date = appoint_date;
		this.comment_date = comment_date;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public boolean isRepaired() {
		return isRepaired;
	}

	public void setRepaired(boolean repaired) {
		isRepaired = repaired;
	}

	public String getSuggestion() {
		return suggestion;
	}

	public void setSuggestion(String suggestion) {
		this.suggestion = suggestion;
	}

	public String getAppoint_date() {
		return appoint_date;
	}

	public void setAppoint_date(String appoint_date) {
		this.appoint_date = appoint_date;
	}

	public String getComment_date() {
		return comment_date;
	}

	public void setComment_date(String comment_date) {
		this.comment_date = comment_date;
	}
}
