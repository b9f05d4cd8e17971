/*
 * Collects a recipient's name, phone, region and street detail, and sends them to the presenter to
 * create or update an address. The launching intent may carry an existing AddressBean. If it does,
 * initData prefills the form from it, and submit writes the new values into that same object. The
 * region is never typed: it comes only from the city picker or the prefilled bean, through the
 * shared area field. A server reply with code 200 sets INTENT_ADD_SUCCESS as the result and closes
 * the screen, and the list screen reloads when it sees that result.
 */
package com.sdk.cfwl.utils.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.sdk.cfwl.R;
import com.sdk.cfwl.utils.activity.presenter.AddressAddPresenter;
import com.sdk.cfwl.utils.bean.AddressBean;
import com.sdk.cfwl.utils.frameWork.BaseActivity;
import com.sdk.cfwl.utils.frameWork.BaseBean;
import com.sdk.cfwl.utils.frameWork.CallBackListener;
import com.sdk.cfwl.utils.util.SPUtils;
import com.sdk.cfwl.utils.util.ToastUtils;
import com.sdk.cfwl.utils.util.Utils;

/**
 * Describe:添加地址界面
 */
public class AddressAddActivity extends BaseActivity<AddressAddPresenter> implements CallBackListener<BaseBean<Object>>, View.OnClickListener {


    ImageView commonBack;
    TextView commonTitle;
    TextView commonRight;
    EditText receivePName;
    EditText sendPhoneNo;
    TextView receiveAddressTv;
    LinearLayout addressRl;
    EditText detailAddressEdit;
    TextView tvSave;

    //传入的参数
    public static final String INTENT_KEY_SOURCE = "source";
    public static final String INTENT_KEY_BEAN = "bean";

    //回传结果
    public static final int INTENT_ADD_SUCCESS = 101;

    int source;

    /**
     * Holds the chosen region text. It starts empty, so submit refuses to save until the picker or
     * a prefilled bean supplies a value.
     */
    String area = "";
    AddressBean oldBean;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_address_add;
    }

    @Override
    protected AddressAddPresenter createPresenter() {
        return new AddressAddPresenter(this);
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
        if (argIntent != null) {
            source = argIntent.getIntExtra(INTENT_KEY_SOURCE, 0);

            // A missing extra gives null, so the screen starts with an empty form and submit
            // builds a new AddressBean.
            oldBean = (AddressBean) argIntent.getSerializableExtra(INTENT_KEY_BEAN);
        }
    }

    @Override
    protected void initData() {
        commonTitle = (TextView) findViewById(R.id.common_title);
        commonBack = (ImageView) findViewById(R.id.common_back);
        commonRight = (TextView) findViewById(R.id.common_right);
        receivePName = (EditText) findViewById(R.id.receive_p_name);
        sendPhoneNo = (EditText) findViewById(R.id.send_phone_no);
        receiveAddressTv = (TextView) findViewById(R.id.receive_address_tv);
        addressRl = (LinearLayout) findViewById(R.id.address_rl);
        detailAddressEdit = (EditText) findViewById(R.id.detail_address_edit);
        tvSave = (TextView) findViewById(R.id.save_tv);

        commonTitle.setText("新建地址");

        commonBack.setOnClickListener(this);
        receiveAddressTv.setOnClickListener(this);
        tvSave.setOnClickListener(this);

        // The picker is created and initialised once here. showCityPicker only configures and
        // shows it, so it depends on initData having run first.
        cityPicker = new CityPickerView();
        cityPicker.init(this);

        // Prefilling must come after the views are looked up above, since initView writes into
        // them.
        if (oldBean != null) {
            initView();
        }

    }

    private void initView() {
        receivePName.setText(oldBean.getName());
        sendPhoneNo.setText(oldBean.getMobile());
        detailAddressEdit.setText(oldBean.getDetail());
        receiveAddressTv.setText(oldBean.getAddress());
        // Seeds area with the stored address, so saving without reopening the picker keeps the old
        // region.
        area = oldBean.getAddress();
    }

    @Override
    public void onRequestSucess(BaseBean<Object> data) {
        // A null reply does nothing. Any code other than 200 shows the server message and keeps
        // the form open for correction.
        if (data != null) {
            if (data.getCode() == 200) {
                setResult(INTENT_ADD_SUCCESS);
                finish();
            } else {
                ToastUtils.toastLong("" + data.getMsg());
            }
        }
    }

    @Override
    public void onError(Throwable error) { }

    @Override
    public void onOver() { }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.common_back) {
            finish();
        } else if (view.getId() == R.id.receive_address_tv) {
            // Hides the soft keyboard before the picker appears; the save branch does the same
            // before validation runs.
            Utils.closeKeybord(sendPhoneNo, this);
            showCityPicker();
        } else if (view.getId() == R.id.save_tv) {
            Utils.closeKeybord(detailAddressEdit, this);
            submit();
        }
    }

    //提交内容
    private void submit() {
        // Checks run in screen order and stop at the first failure; the phone format is checked
        // only after every field is filled.
        // An edited address keeps its bean, so its id goes back and the address is updated.
        AddressBean bean = oldBean != null ? oldBean : new AddressBean();
        if (TextUtils.isEmpty(receivePName.getText().toString())) {
            ToastUtils.toastShort("请输入收件人姓名");
            return;
        } else {
            bean.setName(receivePName.getText().toString());
            if (TextUtils.isEmpty(sendPhoneNo.getText().toString())) {
                ToastUtils.toastShort("请输入收件人电话");
                return;
            } else if (TextUtils.isEmpty(detailAddressEdit.getText().toString())) {
                ToastUtils.toastShort("请输入详细地址");
                return;
            } else {
                bean.setDetail(detailAddressEdit.getText().toString());
                if (TextUtils.isEmpty(area)) {
                    ToastUtils.toastShort("请选择地区");
                    return;
                } else {
                    bean.setAddress(area);
                    if(!Utils.isMobile(sendPhoneNo.getText().toString())){
                        ToastUtils.toastShort("请输入正确的电话号码");
                        return;
                    }
                    bean.setMobile(sendPhoneNo.getText().toString());
                    // The owner id comes from shared preferences under "user_id"; if it was never
                    // stored, an empty string is sent.
                    bean.setUserId(SPUtils.getInstance(mContext).getString("user_id", ""));
                    presenter.createAddress(bean);
                }
            }
        }
    }


    private CityPickerView cityPicker;

    private void showCityPicker() {
        // A fresh config is built on every open. All three wheels are non-cyclic, so scrolling
        // stops at the first and last entry instead of wrapping round.
        CityConfig cityConfig = new CityConfig.Builder().build();
        cityConfig.setProvinceCyclic(false);
        cityConfig.setCityCyclic(false);
        cityConfig.setDistrictCyclic(false);
        cityConfig.setLineHeigh(2);

        cityPicker.setConfig(cityConfig);

        //监听city选择结果
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                super.onSelected(province, city, district);
                // Joins the three beans' string forms with dashes, so forms "A", "B" and "C" give
                // the region "A-B-C". This text is both shown on screen and later sent as the
                // address.
                area = province+"-"+city+"-"+district;
                receiveAddressTv.setText(area);
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }
        });

        //显示
        cityPicker.showCityPicker();
    }
}
