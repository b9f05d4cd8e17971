/*
 * Drives the detail screen of one prescription order. loadData fetches the order's groups of
 * items, marks every item selected and shows them in the adapter; taps on check boxes then toggle
 * single items. An image tap offers camera or gallery through the base-class helpers and records
 * which group the photo belongs to. updateImg writes the uploaded URL into that group. handOut
 * sends the selected item ids together with that uploaded image URL.
 */
package com.sdk.cfwl.utils.activity.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.sdk.cfwl.utils.activity.PrescribeDetailActivity;
import com.sdk.cfwl.utils.activity.adapter.PrescribeDetailAdapter;
import com.sdk.cfwl.utils.bean.FieldBean;
import com.sdk.cfwl.utils.bean.FieldListBean;
import com.sdk.cfwl.utils.frameWork.BaseBean;
import com.sdk.cfwl.utils.frameWork.CallBackListener;
import com.sdk.cfwl.utils.util.SPUtils;
import com.sdk.cfwl.utils.util.ToastUtils;
import com.sdk.cfwl.utils.util.dialogUtil.DialogInstance;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrescribeDetailPresenter extends BasePresenterApp {

    PrescribeDetailActivity mActivity;
    RecyclerView recycler;
    PrescribeDetailAdapter mAdapter;

    /**
     * The groups shown by the adapter; each loaded order is added here as one group.
     */
    List<FieldListBean> data = new ArrayList<>();
    /**
     * Used as a set of selected item ordids, with each key mapped to itself. It is kept in step
     * with each bean's selected flag.
     */
    Map<String, String> selectId = new HashMap<>();//选中的

    public PrescribeDetailPresenter(CallBackListener view) {
        super(view);
    }

    public void initView(PrescribeDetailActivity activity, RecyclerView recyclerView) {
        mActivity = activity;
        recycler = recyclerView;
        recycler.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mAdapter = new PrescribeDetailAdapter(mActivity, new PrescribeDetailAdapter.OnItemClickListener() {
            @Override
            public void onClickImg(int pos) {
                // The first dialog button starts the camera and the second opens the gallery, and
                // both remember the tapped group in mPos for updateImg. The third button does
                // nothing.
                DialogInstance.showMineDialog(activity.getSupportFragmentManager(), new DialogInstance.DialogThreeButtonClick() {
                    @Override
                    public void ClickedOne() {
                        mPos = pos;
                        openCamera_1(activity);
                    }

                    @Override
                    public void ClickedTwo() {
                        mPos = pos;
                        selectImage(activity);
                    }

                    @Override
                    public void ClickedThree() {

                    }
                });
            }

            @Override
            public void onClickCheck(int posPar, int posSub) {
                // Tapping an item flips it in both selectId and the bean's flag, so the map and
                // the check marks stay consistent.
                FieldBean bean = data.get(posPar).getItem().get(posSub);
                if (selectId.containsKey(bean.getOrdid())) {
                    selectId.remove(bean.getOrdid());
                    bean.setSelected(false);
                } else {
                    selectId.put(bean.getOrdid(), bean.getOrdid());
                    bean.setSelected(true);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        recycler.setAdapter(mAdapter);
    }

    /**
     * @param ordId 处方单Id
     */
    public void loadData(String ordId) {
        addSubscription(mApiService.getPreListItem(ordId, SPUtils.getInstance(mActivity).getString("token")), new Observer<BaseBean<FieldListBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseBean<FieldListBean> o) {
                // The view is notified before the list is built, so a processing error below does
                // not stop the callback.
                mView.onRequestSucess(o);
                try {
                    if (o.getData() != null) {
                        // Each answer with data adds one more group, and the loop below marks
                        // every item in every group as selected.
                        data.add(o.getData());
                        for (int i = 0; i < data.size(); i++) {
                            FieldListBean item = data.get(i);
                            for (int j = 0; j < item.getItem().size(); j++) {
                                item.getItem().get(j).setSelected(true);
                                selectId.put(item.getItem().get(j).getOrdid(), item.getItem().get(j).getOrdid());
                            }
                        }
                        mAdapter.setData(data);
                        mAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e);
            }

            @Override
            public void onComplete() {
                mView.onOver();
            }
        });
    }

    /**
     * @param ordId 处方单ID
     */
    public void handOut(String ordId) {
        // With nothing selected, a toast is shown and no request is made.
        if (selectId.isEmpty()) {
            ToastUtils.toastLong("请选择药品");
        } else {
            String _orderItemIds = "";
            // The ids follow HashMap key order, not screen order. For example, keys a and b give
            // "a,b," and the trailing comma is cut off to leave "a,b".
            for (String key : selectId.keySet()) {
                _orderItemIds += key + ",";
            }
            if (!TextUtils.isEmpty(_orderItemIds)) {
                _orderItemIds = _orderItemIds.substring(0, _orderItemIds.length() - 1);
            }
            // The image argument is the last uploaded URL, which is null if no upload has
            // succeeded yet.
            addSubscription(mApiService.handOut(ordId, _orderItemIds, getImgRemodePath()), new Observer<BaseBean<String>>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(BaseBean<String> o) {
                    mView.onRequestSucess(o);
                    ToastUtils.toastLong("派发成功");
                    // The screen closes as soon as any answer arrives, whatever its code.
                    mActivity.finish();
                }

                @Override
                public void onError(Throwable e) {
                    mView.onError(e);
                }

                @Override
                public void onComplete() {
                    mView.onOver();
                }
            });
        }
    }

    /**
     * Group index chosen in the image dialog; it stays 0 until a camera or gallery choice sets it.
     */
    int mPos;

    public void updateImg() {
        // The size check keeps mPos inside the loaded groups before the URL is written.
        if (mAdapter != null && data != null && data.size() > mPos) {
            // The uploaded URL is written into the order of the chosen group, and the adapter is
            // refreshed to show it.
            data.get(mPos).getOrder().setOrderPicUrl(getImgRemodePath());
            mAdapter.setData(data);
            mAdapter.notifyDataSetChanged();
        }
    }
}
