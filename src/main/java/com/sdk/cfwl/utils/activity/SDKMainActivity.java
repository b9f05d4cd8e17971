/*
 * Entry screen that shows either the doctor menu or the patient menu, depending on the user type
 * stored in SPUtils. Taps are routed to the QR scanner, the prescription list, or the address
 * list. Text returned by the scanner is passed to the presenter for decoding. A response with code
 * 1 that carries a PrescribeBean opens the prescription detail screen. Results for request codes
 * 100 and 1011 pass an image file to presenter.upImg.
 */
package com.sdk.cfwl.utils.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sdk.cfwl.R;
import com.sdk.cfwl.utils.activity.presenter.SDKMainPresenter;
import com.sdk.cfwl.utils.bean.PrescribeBean;
import com.sdk.cfwl.utils.frameWork.BaseActivity;
import com.sdk.cfwl.utils.frameWork.BaseBean;
import com.sdk.cfwl.utils.frameWork.CallBackListener;
import com.sdk.cfwl.utils.util.LogUtils;
import com.sdk.cfwl.utils.util.SPUtils;
import com.sdk.cfwl.utils.util.ToastUtils;
import com.sdk.cfwl.utils.util.Utils;
import com.sdk.cfwl.utils.zxinglib.CaptureActivity;

import java.io.File;

public class SDKMainActivity extends BaseActivity<SDKMainPresenter> implements CallBackListener<BaseBean>,
        View.OnClickListener {
    TextView commonTitle;
    ImageView commonBack;
    TextView commonRight;
    TextView doctorQrcode;
    TextView doctorPrescribe;
    LinearLayout layoutDoctor;
    TextView paitentQrcode;
    TextView paitentGetMedicine;
    TextView paitentPrescribe;
    TextView paitentAddress;
    LinearLayout layoutPaitent;
    /**
     * Read from SPUtils under "user_type" in initData. The value 1 selects the doctor title and
     * menu, and any other value selects the patient ones. It is also forwarded to
     * MyPrescribeActivity.
     */
    int userType;
    /**
     * Request code passed only to requestPermissions for the camera. RESULT_CODE_SCAN differs from
     * it in the last two bits, so the two codes never collide. Only RESULT_CODE_SCAN is checked in
     * onActivityResult.
     */
    final int RESULT_CODE_STARTCAMERA = 0b0001000000010001;
    final int RESULT_CODE_SCAN = 0b0001000000010010;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main_sdk;
    }

    @Override
    protected SDKMainPresenter createPresenter() {
        return new SDKMainPresenter(this);
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {

    }


    /**
     * Every view field is bound here before any listener is attached, because onClick and the
     * visibility setup dereference them. The user type is read first because the title and both
     * layouts depend on it.
     */
    @Override
    protected void initData() {
        userType = SPUtils.getInstance(this).getInt("user_type");

        commonTitle = findViewById(R.id.common_title);
        commonBack = findViewById(R.id.common_back);
        commonRight = findViewById(R.id.common_right);
        doctorQrcode = findViewById(R.id.doctor_qrcode);
        doctorPrescribe = findViewById(R.id.doctor_prescribe);
        layoutDoctor = findViewById(R.id.layout_doctor);
        paitentQrcode = findViewById(R.id.paitent_qrcode);
        paitentGetMedicine = findViewById(R.id.paitent_get_medicine);
        paitentPrescribe = findViewById(R.id.paitent_prescribe);
        paitentAddress = findViewById(R.id.paitent_address);
        layoutPaitent = findViewById(R.id.layout_paitent);

        // 1 gives the title 医生端 (doctor side), and any other value gives 用户端 (user side). The two
        // layouts use opposite conditions, so exactly one of them is visible.
        commonTitle.setText(userType == 1 ? "医生端" : "用户端");
        commonRight.setVisibility(View.GONE);
        layoutDoctor.setVisibility(userType==1?View.VISIBLE:View.GONE);
        layoutPaitent.setVisibility(userType!=1?View.VISIBLE:View.GONE);

        commonBack.setOnClickListener(this);
        doctorQrcode.setOnClickListener(this);
        doctorPrescribe.setOnClickListener(this);
        paitentQrcode.setOnClickListener(this);
        paitentGetMedicine.setOnClickListener(this);
        paitentPrescribe.setOnClickListener(this);
        paitentAddress.setOnClickListener(this);

        presenter.getUpToken(this);
    }

    @Override
    public void onClick(View v) {
        int _id = v.getId();
        if (_id == R.id.common_back) {
            finish();
        } else if (_id == R.id.doctor_qrcode || _id==R.id.paitent_qrcode) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED) {
                startActivityCapture();
            } else {
                String[] perms = {Manifest.permission.CAMERA};
                ActivityCompat.requestPermissions(SDKMainActivity.this, perms, RESULT_CODE_STARTCAMERA);
            }
        } else if (_id == R.id.doctor_prescribe) {
            startActivityPrescribe();
        } else if(_id==R.id.paitent_get_medicine){
            startGetPrescribe();
        } else if(_id==R.id.paitent_prescribe){
            startActivityPrescribe();
        }else if (_id==R.id.paitent_address){
            startAddress();
        }
    }

    private void startActivityCapture(){
        Intent intent = new Intent(this, CaptureActivity.class);
        startActivityForResult(intent, RESULT_CODE_SCAN);
    }

    private void startActivityPrescribe() {
        Intent intent = new Intent(SDKMainActivity.this, MyPrescribeActivity.class);
        intent.putExtra("user_type", userType);
        startActivity(intent);
    }

    private void startAddress(){
        Intent intent = new Intent(SDKMainActivity.this, AddressListActivity.class);
        startActivity(intent);
    }

    private void startGetPrescribe(){

    }

    @Override
    public void onRequestSucess(BaseBean data) {
        if (data != null) {
            if (data.getCode() == 1) {
                if (data.getData() instanceof PrescribeBean) {
                    PrescribeBean bean = (PrescribeBean) data.getData();

                    Intent intent = new Intent(SDKMainActivity.this, PrescribeDetailActivity.class);
                    intent.putExtra("prescribe_id", bean.getOrdid());
                    intent.putExtra("prescribe_bean", bean);
                    startActivity(intent);
                }
            } else {
                ToastUtils.toastLong(data.getMsg());
            }
        }
    }

    @Override
    public void onError(Throwable error) {

    }

    @Override
    public void onOver() {

    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scanner's text comes back under CaptureActivity.KEY_DATA. It is logged, and only a
        // non-empty string reaches presenter.decodeString.
        if (requestCode == RESULT_CODE_SCAN && resultCode == RESULT_OK) {
            String result = data.getStringExtra(CaptureActivity.KEY_DATA);
            LogUtils.e("--//--", result);
            if (!TextUtils.isEmpty(result)) {
                presenter.decodeString(result);
            }
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            Uri originalUri = data.getData();
            presenter.upImg(this, new File(Utils.Uri2Path(this, originalUri)));
        } else if (requestCode == 1011) {
            if (resultCode == RESULT_OK) {
                LogUtils.e("--//--", "拍照 " + presenter.getTempPhotoPath());
                presenter.upImg(this, new File(presenter.getTempPhotoPath()));
            }
        }
    }
}
