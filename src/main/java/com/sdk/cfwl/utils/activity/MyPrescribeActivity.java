/*
 * Shows prescriptions in a ViewPager below a fixed tab bar of five labels, with the pages built by
 * the presenter for the user type taken from the intent. Tapping a tab moves the pager through
 * presenter.setCurrentItem, and selecting a page marks the matching tab. The two stay in step
 * because both use the same index.
 */
package com.sdk.cfwl.utils.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sdk.cfwl.R;
import com.sdk.cfwl.utils.activity.presenter.MyPrescribePresenter;
import com.sdk.cfwl.utils.frameWork.BaseActivity;
import com.sdk.cfwl.utils.frameWork.BaseBean;
import com.sdk.cfwl.utils.frameWork.CallBackListener;
import com.sdk.cfwl.utils.view.HomeFixview;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:我的处方
 */
public class MyPrescribeActivity extends BaseActivity<MyPrescribePresenter> implements CallBackListener<BaseBean>, View.OnClickListener {

    ImageView ivBack;
    TextView tvTitle;

    ViewPager mViewPager;

    HomeFixview fixView;


    //传入的参数
    public static final String INTENT_KEY_USER_TYPE = "user_type";
    public static final int INTENT_VALUE_USER_TYPE_PATIENT = 0;     // 患者
    public static final int INTENT_VALUE_USER_TYPE_DOCTOR = 1;      // 医生

    /**
     * Defaults to INTENT_VALUE_USER_TYPE_PATIENT when the extra is absent. Any value other than 0
     * gets the "我的派发" title.
     */
    int userType;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_prescribe;
    }

    @Override
    protected MyPrescribePresenter createPresenter() {
        return new MyPrescribePresenter(this);
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
        userType = argIntent.getIntExtra(INTENT_KEY_USER_TYPE, 0);
    }

    @Override
    protected void initData() {
        ivBack = (ImageView) findViewById(R.id.common_back);
        tvTitle = (TextView) findViewById(R.id.common_title);
        mViewPager = (ViewPager) findViewById(R.id.viewpage);
        fixView = (HomeFixview) findViewById(R.id.fixview);

        // The label order sets the index used both for tab clicks and for page selection, so index
        // 2 ("已记账") has to line up with the third page the presenter builds.
        List<String> _list = new ArrayList<>();
        _list.add("全部");
        _list.add("新建");
        _list.add("已记账");
        _list.add("已发药");
        _list.add("已派发");
        fixView.setText(_list);

        ivBack.setOnClickListener(this);
        tvTitle.setText(userType == INTENT_VALUE_USER_TYPE_PATIENT ? "我的处方" : "我的派发");

        // The presenter fills the pager before the tab and page listeners below are attached.
        presenter.initView(this, mViewPager, getSupportFragmentManager(), userType);

        fixView.setListener(new HomeFixview.OnclickCallBack() {
            @Override
            public void onClick(int pos) {
                presenter.setCurrentItem(pos);
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the tab bar in step when the user swipes instead of tapping: page i
                // highlights label i.
                fixView.setSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.common_back) {
            finish();
        }
    }

    @Override
    public void onRequestSucess(BaseBean data) {

    }

    @Override
    public void onError(Throwable error) {

    }

    @Override
    public void onOver() {

    }
}
