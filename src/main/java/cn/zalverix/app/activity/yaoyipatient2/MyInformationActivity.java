/*
 * Shows the signed-in user's profile from the local database: name, gender and phone as stored,
 * plus an ID number with its birth-date digits masked and a birthday built from those digits. Each
 * start re-runs LoginConflictUtil's check, and back finishes the screen.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.GetAddress;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.util.LoginConflictUtil;

import java.util.ArrayList;

public class MyInformationActivity extends BaseActivity {
    @InjectView(R.id.back)
    LinearLayout back;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_gender)
    TextView tvGender;
    @InjectView(R.id.tv_birthday)
    TextView tvBirthday;
    @InjectView(R.id.tv_id_card)
    TextView tvIdCard;
    @InjectView(R.id.tv_telphone)
    TextView tvTelphone;
    private ArrayList<GetAddress> glist = new ArrayList<>();
    private ArrayList<String> idArr = new ArrayList<>();
    User user;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_information);
        ButterKnife.inject(this);
        // user and its ID number are dereferenced without a null check, so a stored user with an
        // ID number is required.
        user = DBService.getUser();
        String id_card = user.getIdCard();
        tvName.setText(user.getName());
        tvGender.setText(user.getGender());
        // Mask the birth-date digits of the ID number; the birthday is shown separately
        if (id_card.length() >= 18) {
            // For an 18-character ID, keeps characters 0-5, puts eight asterisks over 6-13 and
            // keeps 14-17; shorter IDs leave the field as laid out.
            tvIdCard.setText(id_card.substring(0,6)+"********"+id_card.substring(14,18));
        }
        tvTelphone.setText(user.getPhone());
        if (id_card.length() >= 18) {
            // Reads year, month and day from characters 6-9, 10-11 and 12-13, so the digits
            // 19900101 there give 1990-01-01.
            tvBirthday.setText(id_card.substring(6,10)+"-"+id_card.substring(10,12)+"-"+id_card.substring(12,14));
        }




    }

    @Override
    protected void onStart() {
        super.onStart();
        new LoginConflictUtil().judgeLoginConflict(this);
    }


    /**
     * Ignores its argument and returns the glist field itself; nothing in this class adds to glist
     * or idArr.
     */
    private ArrayList getAddress(String id_ca) {

        return glist;
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
