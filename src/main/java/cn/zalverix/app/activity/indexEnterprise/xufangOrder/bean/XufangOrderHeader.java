/*
 * Plain data holder for an order list's header row, keeping size and statusName as strings with no
 * checks or conversion.
 */
package cn.zalverix.app.activity.indexEnterprise.xufangOrder.bean;

/**
 * 订单列表的头部行：药品件数和状态名称
 */
public class XufangOrderHeader {

    private String size;
    private String statusName;

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }
}
