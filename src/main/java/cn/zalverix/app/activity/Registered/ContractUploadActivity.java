/*
 * Screen that counts the contract records stored locally and lets the user submit only when at
 * least one exists and the terms box is checked. onCreate saves guest user info, then gethospital
 * counts AppContract rows through greenDAO and detection swaps between the active qrtj button and
 * its stand-by twin qrtj2. onResume recounts, so the number refreshes whenever the screen comes
 * back into view. The terms link opens a three-page dialog whose listeners share the page index x;
 * agreeing there checks the box and reruns detection.
 */
package cn.zalverix.app.activity.Registered;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.UserQy;
import cn.zalverix.app.application.MyApplication;
import cn.zalverix.app.domain.greendao.AppContract;
import cn.zalverix.app.domain.greendao.EnterpriseReg;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.greendao.gen.AppContractDao;
import cn.zalverix.app.greendao.gen.DaoSession;
import cn.zalverix.app.greendao.gen.EnterpriseRegDao;
import cn.zalverix.app.greendao.gen.QualificationDao;
import cn.zalverix.app.service.db.DBService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ContractUploadActivity extends BaseActivity {


    @InjectView(R.id.num)
    TextView num;
    @InjectView(R.id.status)
    TextView status;
    @InjectView(R.id.qy_ht)
    LinearLayout qyHt;
    @InjectView(R.id.radio_btn)
    CheckBox radioBtn;
    @InjectView(R.id.qrtj)
    Button qrtj;
    @InjectView(R.id.qrtj2)
    Button qrtj2;
    @InjectView(R.id.xieyi)
    TextView xieyi;

    /**
     * Field initializers run in declaration order, so daoSession must stay above the three DAO
     * fields below that read it, or they would see null.
     */
    DaoSession daoSession = MyApplication.getDaoSession();

    /**
     * Minimum gap in milliseconds between two accepted submit taps, used by isClickAllowed.
     */
    private static final int MIN_CLICK_DELAY_TIME = 3000;
    /**
     * Static, so the throttle carries across activity instances; it starts at 0, so the first tap
     * always passes because the current time is far past 3000 ms.
     */
    private static long lastClickTime;
    private String users_name;
    private int users_id;
    private ArrayList<UserQy> arrayList = new ArrayList<>();
    //协议弹窗当前页
    int x = 1;
    String path;
    String number;
    String address;
    private List<AppContract> appContracts;
    String count;

    AppContractDao hetongDao = daoSession.getAppContractDao();
    EnterpriseRegDao userDao = daoSession.getEnterpriseRegDao();
    QualificationDao zizhiDao = daoSession.getQualificationDao();
    String s = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_upload);
        // Must follow setContentView; every @InjectView field is null until this call.
        ButterKnife.inject(this);
        //注册游客
        login_guest();

        //获取合同图片数量
        gethospital();
        //判断状态
        detection();

        // This replaces the listener ButterKnife attached to qrtj, so onViewClicked no longer
        // receives qrtj taps. The contract rows are queried again at tap time, and the checks run
        // in a fixed order: rows first, then the checkbox, then the throttle.
        qrtj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appContracts = hetongDao.queryBuilder().where(AppContractDao.Properties.Id.isNotNull()).list();
                if (appContracts.size()<=0){
                    Toast.makeText(ContractUploadActivity.this,"请先选择要上传的合同图片!!!",Toast.LENGTH_SHORT).show();
                }else {
                    if (radioBtn.isChecked()) {
                        // isClickAllowed records the tap time even when it refuses, so taps keep
                        // pushing the wait back. Taps at 0, 2000 and 4000 ms give pass, refuse,
                        // refuse, because the last gap is only 2000 ms.
                        if (isClickAllowed()) {
                            getcode();
                        } else {
                            toast("请稍侯···！");
                        }

                    } else {
                        Toast.makeText(ContractUploadActivity.this, "请同意条款后提交!!!", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
        // Ticking or unticking the box by hand re-evaluates which submit button is shown.
        radioBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断状态
                detection();
            }
        });
    }
    /**
     *根据合同数量和条款勾选切换提交按钮
     */
    private void detection(){
        // Both conditions are needed. For example, 0 rows with the box checked still shows qrtj2,
        // and 3 rows with the box unchecked also shows qrtj2.
        appContracts = hetongDao.queryBuilder().where(AppContractDao.Properties.Id.isNotNull()).list();
        if (appContracts.size() > 0&&radioBtn.isChecked()){
            qrtj.setVisibility(View.VISIBLE);
            qrtj2.setVisibility(View.GONE);
        }else {
            qrtj.setVisibility(View.GONE);
            qrtj2.setVisibility(View.VISIBLE);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // On first start this runs after onCreate's own call, so the rows are counted twice.
        gethospital();
    }

    /**
     * Returns true only when at least MIN_CLICK_DELAY_TIME ms have passed since the previous call,
     * accepted or not.
     */
    public static boolean isClickAllowed() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        lastClickTime = curClickTime;
        return flag;
    }
    /**
     * 获取注册用户信息
     */
    private void getRegister() {
        List<EnterpriseReg> ids = userDao.queryBuilder().where(EnterpriseRegDao.Properties.Id.isNotNull()).list();
        // Requires at least one EnterpriseReg row; with an empty table get(0) throws
        // IndexOutOfBoundsException.
        EnterpriseReg gerenUser = ids.get(0);
        List<AppContract> contracts = hetongDao.queryBuilder().where(AppContractDao.Properties.Id.isNotNull()).list();
    }
    private void getcode(){
        List<EnterpriseReg> ids = userDao.queryBuilder().where(EnterpriseRegDao.Properties.Id.isNotNull()).list();
        // Reached from the submit tap, so the same non-empty EnterpriseReg precondition applies
        // there.
        EnterpriseReg gerenUser = ids.get(0);
    }
    private void submitHeTong(){
        s = (s + "[");

    }
    private void submitZiZhi(){
        User user = DBService.getUser();
        long userid = user.getId();
        // The cast keeps only the low 32 bits, so ids above Integer.MAX_VALUE change value.
        int i = (int) userid;
    }
    /**
     * 游客注册
     */
    private void login_guest() {
        // A failed save only shows a toast; the screen carries on loading.
        boolean saveOk = DBService.saveUserInfo2DB2(this);
        if (!saveOk) {
            toast("保存用户信息失败");
        }
    }
    /**
     * 获取合同记录
     */
    private void gethospital(){
        appContracts = hetongDao.queryBuilder().where(AppContractDao.Properties.Id.isNotNull()).list();

        // The count is shown in decimal; for example, 2 rows display "2" with status ">".
        number = Integer.toString(appContracts.size());
        num.setText(number);
        // detection runs only in this branch, so with zero rows the button visibility stays as it
        // was last set.
        if (appContracts.size()>0){
            status.setText(">");
            detection();
        } else {
            status.setText("待完善>");
        }


    }
    /**
     * Receives qy_ht taps; count is read back from the text that gethospital wrote into num.
     */
    @OnClick({R.id.qy_ht, R.id.qrtj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.qy_ht:

                count = num.getText().toString();
                if (count.equals("0")) {
                }
                break;
        }
    }

    private void getlogistics(){

        address = "资质已提交至相关机构，请等待审核！";
        // A single empty string gives the dialog one blank list entry, and its click handler does
        // nothing.
        String[] items = {""};
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(address).setItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create();
        dialog.show();

    }
    /**
     * Requires a non-empty EnterpriseReg table; the value returned is the arrayList field itself.
     */
    private ArrayList getUser_id(){
        List<EnterpriseReg> ids = userDao.queryBuilder().where(EnterpriseRegDao.Properties.Id.isNotNull()).list();
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject1 = new JSONObject();
        EnterpriseReg user = ids.get(0);
        String phone = user.getPhone();
        return arrayList;
    }
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
    @OnClick(R.id.xieyi)
    public void onClick() {
        // The dialog view is inflated again from ac_come3 on every tap of the terms link.
        final AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
        View view2 = View.inflate(this, R.layout.ac_come3, null);
        builder2.setView(view2);
        TextView shang, yiye, liangye, sanye, xiaye, tex1, tex2, tex3;
        final Button tongyi;
        Button quxiao, button;
        shang = (TextView) view2.findViewById(R.id.shang);
        yiye = (TextView) view2.findViewById(R.id.yiye);
        liangye = (TextView) view2.findViewById(R.id.liangye);
        sanye = (TextView) view2.findViewById(R.id.sanye);
        xiaye = (TextView) view2.findViewById(R.id.xiaye);
        tex1 = (TextView) view2.findViewById(R.id.tex1);
        tex2 = (TextView) view2.findViewById(R.id.tex2);
        tex3 = (TextView) view2.findViewById(R.id.tex3);
        tongyi = (Button) view2.findViewById(R.id.tongyi2);
        quxiao = (Button) view2.findViewById(R.id.quxiao);
        button = (Button) view2.findViewById(R.id.tijiao);
        final AlertDialog alertDialog1 = builder2.create();
        alertDialog1.show();
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog1.dismiss();
            }
        });
        // Agreeing checks the box and reruns detection, so qrtj appears at once if contract rows
        // exist.
        tongyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                radioBtn.setChecked(true);
                alertDialog1.dismiss();
                detection();
            }
        });
        shang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "Previous" acts only above page 1. Going from 3 to 2 takes the x == 2 branch;
                // going from 2 to 1 takes the else branch. Dark #4d4d4d marks the current page
                // number and an arrow at its end; blue #4A90E2 marks the rest.
                if (x > 1) {
                    x--;
                    if (x == 2) {
                        tex3.setVisibility(View.GONE);
                        tex2.setVisibility(View.VISIBLE);
                        sanye.setTextColor(Color.parseColor("#4A90E2"));
                        liangye.setTextColor(Color.parseColor("#4d4d4d"));
                        xiaye.setTextColor(Color.parseColor("#4A90E2"));
                    } else {
                        tex2.setVisibility(View.GONE);
                        tex1.setVisibility(View.VISIBLE);
                        liangye.setTextColor(Color.parseColor("#4A90E2"));
                        yiye.setTextColor(Color.parseColor("#4d4d4d"));
                        shang.setTextColor(Color.parseColor("#4d4d4d"));
                    }
                }

            }
        });


        // The page buttons jump straight to a page, setting x so the arrows continue from there.
        // Every colour is reset because the previous page is unknown.
        yiye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tex1.setVisibility(View.VISIBLE);
                tex2.setVisibility(View.GONE);
                tex3.setVisibility(View.GONE);
                x = 1;
                shang.setTextColor(Color.parseColor("#4d4d4d"));
                xiaye.setTextColor(Color.parseColor("#4A90E2"));
                sanye.setTextColor(Color.parseColor("#4A90E2"));
                liangye.setTextColor(Color.parseColor("#4A90E2"));
                yiye.setTextColor(Color.parseColor("#4d4d4d"));

            }
        });
        liangye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tex1.setVisibility(View.GONE);
                tex2.setVisibility(View.VISIBLE);
                tex3.setVisibility(View.GONE);
                x = 2;
                shang.setTextColor(Color.parseColor("#4A90E2"));
                xiaye.setTextColor(Color.parseColor("#4A90E2"));
                sanye.setTextColor(Color.parseColor("#4A90E2"));
                liangye.setTextColor(Color.parseColor("#4d4d4d"));
                yiye.setTextColor(Color.parseColor("#4A90E2"));
            }
        });
        sanye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tex1.setVisibility(View.GONE);
                tex2.setVisibility(View.GONE);
                tex3.setVisibility(View.VISIBLE);
                x = 3;
                shang.setTextColor(Color.parseColor("#4A90E2"));
                xiaye.setTextColor(Color.parseColor("#4d4d4d"));
                sanye.setTextColor(Color.parseColor("#4d4d4d"));
                liangye.setTextColor(Color.parseColor("#4A90E2"));
                yiye.setTextColor(Color.parseColor("#4A90E2"));
            }
        });
        xiaye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "Next" acts only below page 3. Going from 1 to 2 takes the x == 2 branch, and
                // going from 2 to 3 takes the else branch, which darkens xiaye at the last page.
                if (x < 3) {
                    x++;
                    if (x == 2) {
                        tex1.setVisibility(View.GONE);
                        tex2.setVisibility(View.VISIBLE);
                        liangye.setTextColor(Color.parseColor("#4d4d4d"));
                        yiye.setTextColor(Color.parseColor("#4A90E2"));
                        shang.setTextColor(Color.parseColor("#4A90E2"));
                    } else {
                        tex2.setVisibility(View.GONE);
                        tex3.setVisibility(View.VISIBLE);
                        sanye.setTextColor(Color.parseColor("#4d4d4d"));
                        liangye.setTextColor(Color.parseColor("#4A90E2"));
                        xiaye.setTextColor(Color.parseColor("#4d4d4d"));
                    }
                }
            }
        });
    }
}
