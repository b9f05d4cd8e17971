/*
 * Describes one user photo: a server code, an image url, and two flags for a list's selected and
 * delete-visible states, all plain getters and setters.
 */
package cn.zalverix.app.activity.yisheng.myInfo.bean;

import java.io.Serializable;

/**
 * 用户照片（头像、证书、合同）：code 为服务器编号，select/showDelete 为列表的选中和删除状态
 */
public class Image implements Serializable {

    private String code;
    private String url;
    /**
     * Both flags are boxed Booleans and start null, so code that unboxes them needs them set
     * first.
     */
    private Boolean select;
    private Boolean showDelete;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Boolean getSelect() {
        return select;
    }

    public void setSelect(Boolean select) {
        this.select = select;
    }

    public Boolean getShowDelete() {
        return showDelete;
    }

    public void setShowDelete(Boolean showDelete) {
        this.showDelete = showDelete;
    }
}
