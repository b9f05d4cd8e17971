/*
 * Pairs one PrescribeBean with its list of FieldBean items; each getter returns null if its field
 * was never filled.
 */
package com.sdk.cfwl.utils.bean;

import java.util.List;

/**
 * 处方明细：处方单及其药品
 */
public class FieldListBean {
    private PrescribeBean order;
    private List<FieldBean> item;

    public PrescribeBean getOrder() {
        return order;
    }

    public List<FieldBean> getItem() {
        return item;
    }
}
