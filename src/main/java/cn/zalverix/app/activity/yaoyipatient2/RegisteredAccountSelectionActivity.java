/*
 * Lets the user pick an account type before registering. Tapping the type label builds a drop-down
 * popup under xialakuang1 that lists cates, and choosing a row writes that string into both the
 * label and is_spinner. The register button compares is_spinner with fixed strings and either
 * starts the matching registration activity or shows a toast. is_spinner is the state shared
 * between the popup's item listener and the button listener.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.Registered.RegisteredQiYiActivity;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.doctor.RegisterDoctorActivity;

/**
 * 注册选择
 */
public class RegisteredAccountSelectionActivity extends BaseActivity {


    @InjectView(R.id.register_but)
    Button registerBut;
    @InjectView(R.id.back)
    LinearLayout back;
    @InjectView(R.id.snapshot_tv_leixing)
    TextView snapshotTvLeixing;
    @InjectView(R.id.xialakuang1)
    LinearLayout xialakuang1;


    /**
     * Holds the popup most recently built by initPopMenu2 so the item listener can dismiss it;
     * each opening replaces it.
     */
    PopupWindow pop2 = null;

    /** 弹出条目 */
    final String[] cates = {
            "患者"
    };
    /**
     * Starts as the label's layout text and is overwritten by each popup choice.
     */
    String is_spinner;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registered_account_selection);
        ButterKnife.inject(this);

        // Read after injection so the label exists; if this text matches none of the compared
        // strings, the register button does nothing until a type is chosen.
        is_spinner = snapshotTvLeixing.getText().toString();

        //切换账号类型
        snapshotTvLeixing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPopMenu2();
            }
        });
        //继续注册
        registerBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: picking row 0 of cates sets is_spinner to "患者", so this branch opens
                // Register2Activity.
                if (is_spinner.equals("患者")){
                    Intent intent=new Intent(RegisteredAccountSelectionActivity.this,
                            Register2Activity.class);
                    startActivity(intent);

                }else if(is_spinner.equals("企业总账号")){
                    Toast.makeText(RegisteredAccountSelectionActivity.this, "前往企业注册页面!!!", Toast.LENGTH_SHORT).show();
                    Intent intent=new Intent(RegisteredAccountSelectionActivity.this, RegisteredQiYiActivity.class);
                    startActivity(intent);
                }else if(is_spinner.equals("医院账号")){
                    Toast.makeText(RegisteredAccountSelectionActivity.this, "前往药师注册页面!!!", Toast.LENGTH_SHORT).show();
                    Intent intent=new Intent(RegisteredAccountSelectionActivity.this, RegisterDoctorActivity.class);
                    startActivity(intent);
                }else if (is_spinner.equals("请选择账号类型")){
                    Toast.makeText(RegisteredAccountSelectionActivity.this, "请选择账号类型!!!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /** 初始化POP菜单 */
    private void initPopMenu2() {
        // A new view, adapter and popup are built on every tap, so nothing from an earlier popup
        // is reused.
        View popupView = getLayoutInflater().inflate(R.layout.pop_item2, null);
        ListView lv = (ListView) popupView.findViewById(R.id.lv_pop);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(RegisteredAccountSelectionActivity.this,
                android.R.layout.simple_list_item_1, cates);
        lv.setAdapter(adapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes cates directly because the adapter was built from that same
                // array.
                snapshotTvLeixing.setText(cates[position]);
                snapshotTvLeixing.setTextColor(Color.parseColor("#4d4d4d"));
                is_spinner =cates[position];

                pop2.dismiss();
            }

        });

        // Assigned before the popup is shown, so pop2 is already set by the time any row can be
        // tapped.
        pop2 = new PopupWindow(popupView, ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The background drawable, together with focusable and outside-touchable, lets a touch
        // outside the popup dismiss it.
        pop2.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        pop2.setFocusable(true);
        pop2.setOutsideTouchable(true);
        // Replaces the full-width layout parameter with the container's current width, which is
        // known because the tap comes after layout.
        pop2.setWidth(xialakuang1.getWidth());
        pop2.update();
        pop2.showAsDropDown(xialakuang1, 0, 0);
    }

    /**
     * Reached through the listener that the injector attaches to back.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
