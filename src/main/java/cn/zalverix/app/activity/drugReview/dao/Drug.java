/*
 * Read-only record of a drug under review: id, image url, name, format, price, applicant count,
 * result and isVirtual, all strings. No constructor or setter writes them, so values can only
 * arrive through reflection.
 */
package cn.zalverix.app.activity.drugReview.dao;

/**
 * 审核药品
 */
public class Drug {
    private String id;
    private String imgUrl;
    private String name;
    private String format;
    private String price;
    /** 申请人数 */
    private String pNum;
    private String result;
    private String isVirtual;

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public String getFormat() {
        return format;
    }

    public String getPrice() {
        return price;
    }

    public String getpNum() {
        return pNum;
    }

    public String getResult() {
        return result;
    }

    public String getIsVirtual() {
        return isVirtual;
    }
}
