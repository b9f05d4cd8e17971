/*
 * An id and name pair, set once and Serializable, so it can travel as an Intent or Bundle extra.
 */
package cn.zalverix.app.activity.doctor.purchase.dao;

import java.io.Serializable;

/**
 * 库房（也用作配送企业的选项）
 */
public class Warehouse implements Serializable {
    private String id;
    private String name;

    public Warehouse(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
