/*
 * Shows one prescription order by id. The presenter loads its detail into the recycler, and the
 * activity draws a QR code of the order id and shows a dispatch button for certain statuses, which
 * calls presenter.handOut for the same id. Every reply arrives in onRequestSucess and is told
 * apart by the type of its data: order details, a Message that triggers presenter.updateImg, or a
 * token bean. Images picked from the gallery or taken with the camera come back through
 * onActivityResult and are uploaded by the presenter.
 */
package com.sdk.cfwl.utils.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sdk.cfwl.R;
import com.sdk.cfwl.utils.activity.presenter.PrescribeDetailPresenter;
import com.sdk.cfwl.utils.bean.FieldListBean;
import com.sdk.cfwl.utils.bean.PrescribeBean;
import com.sdk.cfwl.utils.bean.QiNiuTokenBean;
import com.sdk.cfwl.utils.frameWork.BaseActivity;
import com.sdk.cfwl.utils.frameWork.BaseBean;
import com.sdk.cfwl.utils.frameWork.CallBackListener;
import com.sdk.cfwl.utils.util.LogUtils;
import com.sdk.cfwl.utils.util.QrCodeUtil;
import com.sdk.cfwl.utils.util.ToastUtils;
import com.sdk.cfwl.utils.util.Utils;

import java.io.File;

/**
 * Describe:处方详情
 */
public class PrescribeDetailActivity extends BaseActivity<PrescribeDetailPresenter> implements CallBackListener<BaseBean>, View.OnClickListener {

    TextView commonTitle;
    ImageView commonBack;
    RecyclerView detailRecycler;
    ImageView detailIvQrcode;
    TextView detailBtn;

    //传入参数
    public static final String INTENT_KEY_USER_TYPE = "user_type";
    public static final String INTENT_KEY_ID = "prescribe_id";
    public static final String INTENT_KEY_BEAN = "prescribe_bean";
    public static final int INTENT_VALUE_USER_TYPE_PATIENT = 0;     // 患者
    public static final int INTENT_VALUE_USER_TYPE_DOCTOR = 1;      // 医生
    int userType;
    String ordId;
    PrescribeBean mBean;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_prescribe_detail;
    }

    @Override
    protected PrescribeDetailPresenter createPresenter() {
        return new PrescribeDetailPresenter(this);
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
        // A missing user type defaults to patient. A missing id leaves ordId null, and that null
        // is what loadData and handOut receive.
        userType = argIntent.getIntExtra(INTENT_KEY_USER_TYPE, 0);
        ordId = argIntent.getStringExtra(INTENT_KEY_ID);
        mBean = (PrescribeBean) argIntent.getSerializableExtra(INTENT_KEY_BEAN);
    }

    @Override
    protected void initData() {
        commonTitle = (TextView) findViewById(R.id.common_title);
        commonBack = (ImageView) findViewById(R.id.common_back);
        detailRecycler = (RecyclerView) findViewById(R.id.detail_recycler);
        detailIvQrcode = (ImageView) findViewById(R.id.detail_iv_qrcode);
        detailBtn = (TextView) findViewById(R.id.detail_btn);
        commonTitle.setText("处方明细");

        commonBack.setOnClickListener(this);
        detailBtn.setOnClickListener(this);

        // Both branches make the same two calls in a different order: patients get the view set up
        // before loading, and other user types load first.
        if (userType == INTENT_VALUE_USER_TYPE_PATIENT) {
            presenter.initView(this, detailRecycler);
            presenter.loadData(ordId);
        } else {
            presenter.loadData(ordId);
            presenter.initView(this, detailRecycler);

        }
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.common_back) {
            finish();
        } else if (view.getId() == R.id.detail_btn) {
            presenter.handOut(ordId);
        }
    }

    @Override
    public void onRequestSucess(BaseBean data) {
        if (data != null) {
            try {
                // Success here is code 1, not the 200 that the address screens check.
                if (data.getCode() == 1) {
                    if (data.getData() instanceof FieldListBean) {
                        FieldListBean bean = (FieldListBean) data.getData();
                        detailIvQrcode.setImageBitmap(getQrCode(bean.getOrder().getOrdid()));
                        // Only statuses 101 and 102 show the button labelled "派发". Any other
                        // status, such as 103, clears the label and hides the button, so handOut
                        // cannot be tapped.
                        detailBtn.setText(bean.getOrder().getOrderStatus() == 101 || bean.getOrder().getOrderStatus() == 102 ? "派发" : "");
                        detailBtn.setVisibility(bean.getOrder().getOrderStatus() == 101 || bean.getOrder().getOrderStatus() == 102 ? View.VISIBLE : View.GONE);
                    } else if (data.getData() instanceof Message) {
                        presenter.updateImg();
                    } else if (data.getData() instanceof QiNiuTokenBean) {

                    }

                } else {
                    ToastUtils.toastLong(data.getMsg());
                }
            } catch (Exception e) {

                e.printStackTrace();
            }
        }

    }

    @Override
    public void onError(Throwable error) {

    }

    @Override
    public void onOver() {

    }

    private Bitmap getQrCode(String str) {
        // Delegates to QrCodeUtil and always passes 500 as the second argument.
        return QrCodeUtil.createQRCode(str, 500);

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is the gallery. The Uri is read from the returned intent, turned into a
        // file path and uploaded.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            //进入相册
            Uri originalUri = data.getData();        //获得图片的uri
            presenter.upImg(this, new File(Utils.Uri2Path(this, originalUri)));
        } else if (requestCode == 1011 && resultCode == RESULT_OK) {
            //拍照返回，获取拍照数据
            LogUtils.e("--//--", "拍照 "+presenter.getTempPhotoPath());
            // Request code 1011 is the camera. The photo is read from the temporary path held by
            // the presenter rather than from the result intent.
            presenter.upImg(this, new File(presenter.getTempPhotoPath()));
        }
    }
}
