/*
 * Plain data holder for the footer row of an order list: the id, status and freight that row uses,
 * with getters and setters only.
 */
package cn.zalverix.app.activity.indexEnterprise.xufangOrder.bean;

/**
 * 订单列表的底部行：运费和操作按钮所需的订单编号、状态
 */
public class XufangOrderFooter {

    /**
     * Boxed Integer, so it stays null until set; unboxing it while unset would throw.
     */
    private Integer id;
    private String status;
    private String freight;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }
}
