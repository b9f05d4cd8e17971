/*
 * Collects company details for a registration record and saves them into the first EnterpriseReg
 * row. onCreate loads that row, injects the views and wires both next-step buttons to open(). It
 * also attaches one TextWatcher to all six inputs, so detection() re-checks the fields on every
 * edit. detection() only switches which button is visible. open() reads the fields again and
 * validates them in a fixed order, showing a toast for the first failure; on success it copies the
 * values into the record and saves it through EnterpriseRegDao.
 */
package cn.zalverix.app.activity.Registered;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.application.MyApplication;
import cn.zalverix.app.domain.greendao.EnterpriseReg;
import cn.zalverix.app.greendao.gen.DaoSession;
import cn.zalverix.app.greendao.gen.EnterpriseRegDao;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CompanyInformationActivity extends BaseActivity {


    @InjectView(R.id.back)
    LinearLayout back;
    @InjectView(R.id.company_name)
    EditText companyName;
    @InjectView(R.id.address)
    EditText address;
    @InjectView(R.id.contact_name)
    EditText contactName;
    @InjectView(R.id.business_phone)
    EditText businessPhone;
    @InjectView(R.id.business_phone2)
    EditText businessPhone2;
    @InjectView(R.id.business_scope)
    EditText businessScope;
    @InjectView(R.id.xyb)
    Button xyb;
    @InjectView(R.id.xyb2)
    Button xyb2;
    EnterpriseReg enterpriseReg;
    DaoSession daoSession = MyApplication.getDaoSession();
    EnterpriseRegDao etRegDao = daoSession.getEnterpriseRegDao();
    String company_name;
    String zc_address;
    String contact_name;
    String business_phone;
    String business_scope;
    String business_phone2;
    String sum;
    //判断电话号码
    private static final String Business_phone = "^0\\d{2,3}";
    /**
     * open() uses matches(), which must cover the whole text. So the local number must be seven or
     * eight digits, such as 1234567 or 12345678. The area code pattern above must be a 0 followed
     * by two or three digits, such as 010 or 0755.
     */
    private static final String Business_phone2 = "\\d{7,8}$";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_information);
        List<EnterpriseReg> ids = etRegDao.queryBuilder().where(EnterpriseRegDao.Properties.Id.isNotNull()).list();
        // Takes the first row with a non-null id; if there is no such row, get(0) throws
        // IndexOutOfBoundsException, so a row must exist before this screen opens.
        enterpriseReg = ids.get(0);
        // Injects after the query but before the listeners below, which need the bound buttons.
        ButterKnife.inject(this);
        //下一步按钮
        xyb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open();
            }
        });
        //下一步按钮（信息未填完时显示）
        xyb2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons run the same validation, so tapping xyb2 while fields are
                // incomplete still shows which field is wrong.
                open();
            }
        });
        //判断是否输入为空
        detection();
        // One watcher is shared by all six fields and calls detection() from both onTextChanged
        // and afterTextChanged, so each edit evaluates visibility twice with the same result.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                detection();
            }

            @Override
            public void afterTextChanged(Editable s) {
                detection();
            }
        };
        companyName.addTextChangedListener(textWatcher);
        address.addTextChangedListener(textWatcher);
        contactName.addTextChangedListener(textWatcher);
        businessPhone.addTextChangedListener(textWatcher);
        businessScope.addTextChangedListener(textWatcher);
        businessPhone2.addTextChangedListener(textWatcher);
    }

    /**
     * Shows xyb only when the area code has at least 4 characters, the number at least 8, and the
     * four text fields are non-empty; otherwise xyb2 is shown. Example: 0755 and 12345678 with the
     * other fields filled shows xyb, while 010 or a 7-digit number keeps xyb2. Only lengths are
     * counted here, so open() still checks the digits with the patterns.
     */
    private void detection() {
        company_name = companyName.getText().toString();
        zc_address = address.getText().toString();
        contact_name = contactName.getText().toString();
        business_phone = businessPhone.getText().toString();
        business_scope = businessScope.getText().toString();
        business_phone2 = businessPhone2.getText().toString();
        if (business_phone.length() >= 4 && business_phone2.length() >= 8 && !"".equals(company_name) && !"".equals(zc_address) && !"".equals(contact_name) && !"".equals(business_scope)) {
            xyb.setVisibility(View.VISIBLE);
            xyb2.setVisibility(View.GONE);
        } else {
            xyb.setVisibility(View.GONE);
            xyb2.setVisibility(View.VISIBLE);
        }
    }

    private void open() {
        company_name = companyName.getText().toString();
        zc_address = address.getText().toString();
        contact_name = contactName.getText().toString();
        business_phone = businessPhone.getText().toString();
        business_scope = businessScope.getText().toString();
        business_phone2 = businessPhone2.getText().toString();
        // The stored phone joins area code and number with a hyphen, e.g. 0755 and 12345678 become
        // 0755-12345678. It is built before validation but written only on success.
        sum = business_phone + "-" + business_phone2;
        //区号,电话号码的判断
        Pattern p = Pattern.compile(Business_phone);
        Matcher m = p.matcher(business_phone);
        boolean isMatch = m.matches();
        Pattern p2 = Pattern.compile(Business_phone2);
        Matcher m2 = p2.matcher(business_phone2);
        boolean isMatch2 = m2.matches();
        // Checks run in this order and only the first failure is shown: company name, registered
        // address, legal representative, area code, number, business scope.
        if (company_name.equals("")) {
            toast("公司名称不能为空!!!");
        } else if (zc_address.equals("")) {
            toast("注册地址不能为空!!!");
        } else if (contact_name.equals("")) {
            toast("企业法人不能为空!!!");
        } else if (!isMatch) {
            toast("区号填写错误!!!");
        } else if (!isMatch2) {
            toast("电话号码填写错误!!!");
        } else if (business_scope.equals("")) {
            toast("经营范围不能为空!!!");
        }else {
            // The contact name is stored as the corporate field, and the local number is stored
            // only inside sum. enterpriseReg came from the query with a non-null Id, so greenDAO's
            // save updates that row. The screen stays open after saving.
            enterpriseReg.setAddress(zc_address);
            enterpriseReg.setCompany_name(company_name);
            enterpriseReg.setCorporate(contact_name);
            enterpriseReg.setBusiness_phone(sum);
            enterpriseReg.setBusiness_scope(business_scope);
            etRegDao.save(enterpriseReg);
        }
    }

    /**
     * Closes the screen; edits not yet saved by open() are not written.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
