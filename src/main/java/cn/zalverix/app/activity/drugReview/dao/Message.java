/*
 * A message whose id, content and time are fixed at construction. Only content and time are
 * exposed, and these are what MessageAdapter displays.
 */
package cn.zalverix.app.activity.drugReview.dao;

/**
 * 消息
 */
public class Message {
    private String id;
    private String content;
    private String time;

    public Message(String id, String content, String time) {
        this.id = id;
        this.content = content;
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
