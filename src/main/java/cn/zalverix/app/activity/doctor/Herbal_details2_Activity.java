/*
 * Screen for a herbal prescription's details. onCreate sets the layout and has ButterKnife fill
 * the annotated widget fields from it. The other fields hold state for prescription data, such as
 * the herb details, supplier firms, ids, the tv strings and the user.
 */
package cn.zalverix.app.activity.doctor;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.doctor.bean.HerbsFirm;
import cn.zalverix.app.activity.yaoyipatient2.bean.HerbsDetail;
import cn.zalverix.app.domain.greendao.User;

import java.util.ArrayList;
import java.util.List;

/**
 * 中药处方详情
 */
public class Herbal_details2_Activity extends BaseActivity
{

    /**
     * The widget fields are package-private so that the injector class can assign them. Each id
     * must exist in activity_herbal_details2_.
     */
    @InjectView(R.id.chufang_type)
    TextView chufangType;
    @InjectView(R.id.presno)
    TextView presno;
    @InjectView(R.id.hrebs_statusVal)
    TextView hrebsStatusVal;
    @InjectView(R.id.daipeiyao)
    TextView daipeiyao;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.hrebs_jiliang)
    TextView hrebsJiliang;
    @InjectView(R.id.hrebs_fuyao)
    TextView hrebsFuyao;
    @InjectView(R.id.herbal_jine)
    TextView herbalJine;
    @InjectView(R.id.her_paifa)
    Button herPaifa;
    @InjectView(R.id.her_paifa2)
    Button herPaifa2;
    @InjectView(R.id.her_yipaifa)
    Button herYipaifa;

    private String id;
    private String type;
    private ArrayList<HerbsDetail> chineselist = new ArrayList<>();
    private ArrayList<HerbsFirm> firms = new ArrayList<>();
    private ArrayList<String> idArr = new ArrayList<>();
    private List<String> firmstr = new ArrayList<>();
    private String tv1;
    private String tv2;
    private String tv3;
    private String tv4;
    private String tv5;
    private String tv6;
    private String tv7;
    private String tv8;
    private String tv9;
    private String qiye_id;
    private String qiye_name;
    private int pageNo = 0;
    private ArrayAdapter spineradapter = null;
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_herbal_details2_);
        // This call must follow setContentView, because the views are looked up in the layout set
        // just before it. If any annotated id is missing, it throws here.
        ButterKnife.inject(this);
    }


}
