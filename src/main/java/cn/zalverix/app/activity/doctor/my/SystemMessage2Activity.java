package cn.zalverix.app.activity.doctor.my;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.doctor.Acceptance_herbal_Activity;
import cn.zalverix.app.activity.doctor.Acceptance_western_Activity;
import cn.zalverix.app.activity.doctor.bean.MessageLists;
import cn.zalverix.app.activity.yaoyipatient2.bean.WesternDetail;
import cn.zalverix.app.application.MyApplication;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.greendao.gen.DaoSession;
import cn.zalverix.app.service.db.DBService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Shows one address change request by code and lets the user reject, accept with a box size, or
 * open the acceptance screen.
 */
public class SystemMessage2Activity extends BaseActivity {


    @InjectView(R.id.tixing)
    TextView tixing;
    @InjectView(R.id.yaopin)
    TextView yaopin;
    @InjectView(R.id.chufanghao)
    TextView chufanghao;
    @InjectView(R.id.dizhi)
    TextView dizhi;
    @InjectView(R.id.shuliang)
    TextView shuliang;
    @InjectView(R.id.money)
    TextView money;
    @InjectView(R.id.no)
    Button no;
    @InjectView(R.id.queren_1)
    Button queren1;
    @InjectView(R.id.yanshou)
    LinearLayout yanshou;
    @InjectView(R.id.suogui)
    Button suogui;
    @InjectView(R.id.jujue)
    Button jujue;
    private String codes;
    private ArrayList<MessageLists> elist = new ArrayList<MessageLists>();
    private ArrayList<WesternDetail> chineselist = new ArrayList<>();
    ArrayList<String> id = new ArrayList<String>();
    ArrayList<String> code = new ArrayList<String>();
    private int pageNo = 1;
    private int xiabiao;
    private User user;
    private String ids;
    private String codec;
    private String GENERIC_NAME;
    private String COMMON_NAME = "";
    private String id_card;
    private String ADDRESS_TYPE;
    private MessageLists allist;
    private String xh;
    private String xhtype = "";
    private String PRES_NO;
    private String bigImage;
    private String card_id;
    private String littleImage;
    private String smallImage;
    private String xhid;
    private ArrayList<String> cates = new ArrayList<>();
    private Set<String> set = new HashSet<>();
    private DaoSession daoSession = MyApplication.getDaoSession();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message2);
        ButterKnife.inject(this);
        user = DBService.getUser();
        try{
            // If the extra is missing or not a String, codes stays null and the substring call
            // below throws.
            codes = (String) getIntent().getSerializableExtra("code");
            ADDRESS_TYPE = (String) getIntent().getSerializableExtra("ADDRESS_TYPE");
        }catch (Exception e){
            e.printStackTrace();
        }
        // A code starting with "P" is passed as the second argument and any other code as the
        // first, with "0" filling the unused slot.
        if(codes.substring(0,1).equals("P")){
            getMessage2("0",codes);
        }else {
            getMessage2(codes,"0");
        }
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /* 拒绝 */
                if (allist == null) {
                    return;
                }
                update("2",codes,allist.getID_CARD());
                Orderquantity();
            }


        });

        queren1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showSexChooseDialog();
            }
        });
        yanshou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "P" prefix also decides which acceptance screen opens here, matching the
                // choice in onCreate.
                final String s = codes.substring(0, 1);
                if ("P".equals(s)) {
                    Intent intent = new Intent(SystemMessage2Activity.this, Acceptance_western_Activity.class);
                    intent.putExtra("id", codes);
                    intent.putExtra("status",allist.getSTATUS());
                    startActivity(intent);

                } else {
                    Intent intent = new Intent(SystemMessage2Activity.this, Acceptance_herbal_Activity.class);
                    intent.putExtra("id", codes);
                    intent.putExtra("status",allist.getSTATUS());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Returns elist without changing it.
     */
    private ArrayList getMessage2(String PRES_NO,String CODE) {
        return elist;
    }
    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
    private void showSexChooseDialog() {
        // Resets the choice so an earlier selection does not carry over when the dialog opens
        // again.
        xhtype ="";
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.activity__or_continuation23, null);
        builder.setView(view);
        LinearLayout guanbi = (LinearLayout) view.findViewById(R.id.guanbi);
        Button queren = (Button) view.findViewById(R.id.queren);
        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.group);
        final android.app.AlertDialog alertDialog = builder.create();
        RadioButton da = (RadioButton) view.findViewById(R.id.san);
        RadioButton zhong = (RadioButton) view.findViewById(R.id.er);
        RadioButton xiao = (RadioButton) view.findViewById(R.id.yi);

        alertDialog.getWindow().setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        alertDialog.show();
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (da.getId() == checkedId) {//如果这个id和我们单选按钮的id一样的话
                    xhtype = "3";
                } else if (zhong.getId() == checkedId) {
                    xhtype = "2";
                } else if (xiao.getId() == checkedId) {
                    xhtype = "1";
                }
            }
        });
        queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ADDRESS_TYPE "2" takes the box lookup path, and any other value calls update
                // directly; a null ADDRESS_TYPE throws.
                if(ADDRESS_TYPE.equals("2")){
                    PRES_NO = allist.getPRES_NO();
                    id_card = allist.getID_CARD();
                    getXInfo(codes);
                    SeachIsK(codes);
                }else {
                    id_card = allist.getID_CARD();
                    if("P".equals(codes.substring(0, 1))){
                    }
                    update("1",codes,id_card);
                }
                // Dismissed after either path, whether or not a size was chosen.
                alertDialog.dismiss();
            }
        });

        guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

    }
    private void update(String type,String xh, final String status) {
    }
    private void Shelf(String status, String ID_CARD, String PRESC_NO) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        String time = format.format(curDate);
        // Only status "1" is handled.
        if(status.equals("1")){
        }
    }

    private void Shelf2( String PRESC_NO,String ID_CARD) {
        String js ="";
        // A "P" prefix chooses the wording for an order, and any other prefix the wording for a
        // prescription; an empty PRESC_NO throws.
        if(PRESC_NO.substring(0,1).equals("P")){
            js = "你的订单"+PRESC_NO+"修改地址已拒绝，请确认。";
        }else {
            js = "你的处方"+PRESC_NO+"修改地址已拒绝，请确认。";
        }
    }

    private void Orderquantity() {
    }
    private ArrayList getXInfo( String code) {
        return chineselist;
    }
    /**
     * Keeps the code for later steps in codec.
     */
    private void SeachIsK(String code) {
        codec = code;
    }
    private void updateXH() {
    }
    private void updateOrdXh() {
    }

    private void updatelose() {
    }

    private void updatePay() {
    }

    private void updatePriQuXiao(String id) {
    }
}
