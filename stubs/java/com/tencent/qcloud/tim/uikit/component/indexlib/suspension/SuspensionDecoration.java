// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit): the list decoration that draws a
// letter header over each pinyin group. The rows have no pinyin tags here, so it draws nothing.
package com.tencent.qcloud.tim.uikit.component.indexlib.suspension;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.List;

public class SuspensionDecoration extends RecyclerView.ItemDecoration {
    public SuspensionDecoration(Context context, List<?> datas) {
    }

    public SuspensionDecoration setDatas(List<?> datas) {
        return this;
    }
}
