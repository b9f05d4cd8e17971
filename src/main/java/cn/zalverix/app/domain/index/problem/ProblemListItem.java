/*
 * Read-only FAQ entry that pairs a question with its answer; it has no constructor and no setters.
 */
package cn.zalverix.app.domain.index.problem;

/**
 * 常见问题列表项
 */
public class ProblemListItem {
	private int id;
	private String title;//问题
	private String content;//解答

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}
}
