/*
 * Holds one page of prescriptions from a paged listing, with a flag telling whether another page
 * follows.
 */
package com.sdk.cfwl.utils.bean;

import java.util.List;

/**
 * 处方列表（分页）
 */
public class PrescribeListBean {
    private List<PrescribeBean> items;
    private boolean hasNextPage;

    public List<PrescribeBean> getItems() {
        return items;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}
