/*
 * Shows one prescription: with the "id" extra it makes two PrescriptionsManager requests, one for
 * header info (getHres) and one for drug rows (getHrebsDetail), both passing "1" as their last
 * argument. Header results go to the text views, and drug rows are appended to chineselist, which
 * the inner ListAdapter reads directly. Pull-to-refresh clears the rows and repeats only the drug
 * request, so the header keeps its first values. Both request methods return chineselist as it is
 * when the request starts, not the fetched data.
 */
package cn.zalverix.app.SearchOrder;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.prescriptions.PrescriptionsManager;
import cn.zalverix.app.activity.api.prescriptions.model.PrescriptionInfo;
import cn.zalverix.app.activity.api.prescriptions.model.PrescriptionInfoItem;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.PrescriptionDetail;
import cn.zalverix.app.util.view.SwipeRefreshView;

import java.util.ArrayList;
import java.util.List;

public class PrescriptionDetailActivity extends BaseActivity {
    @InjectView(R.id.back)
    LinearLayout back;
    @InjectView(R.id.hrebs_chuangs)
    TextView hrebsChuangs;
    @InjectView(R.id.ordnumber)
    TextView ordnumber;
    @InjectView(R.id.ordstatus)
    TextView ordstatus;
    @InjectView(R.id.ord_hospital)
    TextView ordHospital;
    @InjectView(R.id.lv_chinese_detail_list)
    ListView lvChineseDetailList;
    @InjectView(R.id.lv_chinese_deatil_recipe_list)
    SwipeRefreshView lvChineseDeatilRecipeList;
    private String id;
    /**
     * Header values from the last PrescriptionInfo; tv2 and tv5 are displayed and tv8 decides
     * whether the status label shows.
     */
    private String tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8;
    private ListAdapter adapter;
    /**
     * Drug rows shared by the drug callback, the refresh listener and ListAdapter; the callback
     * only appends, so callers must clear it before a re-request.
     */
    private ArrayList<PrescriptionDetail> chineselist = new ArrayList<PrescriptionDetail>();
    private ArrayList<String> idArr = new ArrayList<String>();

    private int pageNo = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prescription_detail2);
        ButterKnife.inject(this);
        // getExtras() is null when no extras were passed, so starting this screen without an "id"
        // string extra fails here.
        id = getIntent().getExtras().getString("id");
        ordstatus.setVisibility(View.GONE);
        // Both requests start before adapter is assigned; the drug callback calls
        // adapter.notifyDataSetChanged, so it must arrive after onCreate returns.
        getHres(id);
        getHrebsDetail(id);
        //加载更多
        lvChineseDeatilRecipeList.setItemCount(10);
        adapter = new ListAdapter(chineselist, new PrescriptionDetailActivity());
        lvChineseDetailList.setAdapter(adapter);
        initEvent(adapter);

    }

    /**
     * 获取处方单基本信息
     */
    private ArrayList getHres(String id) {
        // On error this only logs and shows a toast, leaving the text views unchanged and the
        // status label hidden.
        PrescriptionsManager.getInstance().prescriptionPatientInfo(new HttpRespCallBackAdapter<PrescriptionInfo>() {
            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4", desc);
                Toast.makeText(PrescriptionDetailActivity.this, desc, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void doAfterSuccess(PrescriptionInfo callBackObjs) {
                tv1 = String.valueOf(callBackObjs.getId());
                tv2 = callBackObjs.getPresNo();
                tv3 = callBackObjs.getKindsNum();
                tv4 = callBackObjs.getAgentType();
                tv8 = callBackObjs.getStatus();
                tv5 = callBackObjs.getHospitalName();
                tv6 = callBackObjs.getCreateDate();
                tv7 = callBackObjs.getAgentNum();
                // Only the prescription number and hospital name reach the screen.
                ordnumber.setText(tv2);
                ordHospital.setText(tv5);
                // Status "75" is the only value that reveals the label.
                if ("75".equals(tv8)) {
                    ordstatus.setVisibility(View.VISIBLE);
                    ordstatus.setText("部分配药");
                }
            }

        }, id, "1");

        return chineselist;
    }


    private void initView() {
        pageNo = 1;
        getHrebsDetail(id);
    }

    private void initEvent(final ListAdapter listAdapter) {
        // On a pull, the footer is reset, the rows are cleared and only the drug list is fetched
        // again.
        lvChineseDeatilRecipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                if (listAdapter != null) {
                    lvChineseDeatilRecipeList.resetFoot();
                    listAdapter.notifyDataSetChanged();
                }
                pageNo = 1;
                // Needed because the drug callback appends; without it every refresh would
                // duplicate the rows.
                chineselist.clear();
                getHrebsDetail(id);
                if (lvChineseDeatilRecipeList.isRefreshing()) {
                    adapter.notifyDataSetChanged();
                    lvChineseDeatilRecipeList.setRefreshing(false);
                }
            }
        });
    }

    /**
     * 获取处方单详细信息
     */
    private ArrayList getHrebsDetail(String id) {
        PrescriptionsManager.getInstance().prescriptionDrug(new HttpRespCallBackAdapter<List<PrescriptionInfoItem>>() {
            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4", desc);
                Toast.makeText(PrescriptionDetailActivity.this, desc, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void doAfterSuccess(List<PrescriptionInfoItem> callBackObjs) {
                // An empty list adds nothing, and a null list makes the for-each throw
                // NullPointerException.
                for (PrescriptionInfoItem prescriptionInfoItem : callBackObjs) {
                    PrescriptionDetail list = new PrescriptionDetail(prescriptionInfoItem.getDrugName(),
                            prescriptionInfoItem.getRetailPrice(),
                            prescriptionInfoItem.getMedicalSpec(),
                            prescriptionInfoItem.getYpsl(),
                            prescriptionInfoItem.getProducerName());
                    chineselist.add(list);
                }
                // Runs once after the whole batch is appended.
                adapter.notifyDataSetChanged();
            }

        }, id, "1");
        // These run right after the request is sent, not in a callback, so the spinner and loading
        // state stop whether or not the response has come back.
        if (lvChineseDeatilRecipeList.isRefreshing()) {
            lvChineseDeatilRecipeList.setRefreshing(false);
        }
        lvChineseDeatilRecipeList.setLoading(false);
        return chineselist;
    }

    /**
     * Adapter over the activity's chineselist; getItem and getItemId return the position itself.
     */
    class ListAdapter extends BaseAdapter {
        public ListAdapter(ArrayList<PrescriptionDetail> chineselist,  PrescriptionDetailActivity orderDetailActivity) {
            ArrayList<PrescriptionDetail> items = PrescriptionDetailActivity.this.chineselist;
        }

        @Override
        public int getCount() {
            return chineselist.size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
           PrescriptionDetail item = chineselist.get(i);
            // Uses the same row layout as the order screen; dunit and paynum are looked up but
            // never set here, so they keep the layout's own text.
            View inflate = LayoutInflater.from(PrescriptionDetailActivity.this).inflate(R.layout.activity_order_detail_list, null, false);
            TextView dname = inflate.findViewById(R.id.dname);
            TextView dmoney = inflate.findViewById(R.id.dmoney);
            TextView dmodel = inflate.findViewById(R.id.dmodel);
            TextView dunit = inflate.findViewById(R.id.dunit);
            TextView dhospitals = inflate.findViewById(R.id.dhosptials);
            TextView dnum = inflate.findViewById(R.id.dnum);
            TextView paynum = inflate.findViewById(R.id.paynum);
            TextView dxuhao = inflate.findViewById(R.id.dxuhao);
            dname.setText(item.getGENERIC_NAME());
            dmoney.setText(item.getTOTAL_PRICE());
            dmodel.setText(item.getMODEL());
            dhospitals.setText(item.getPRODUCER_NAME());
            dnum.setText(item.getGOODS_NUM());
            // Positions are shown one-based, so position 2 shows "3".
            int j = i + 1;
            dxuhao.setText(j + "");
            return inflate;
        }
    }

    /**
     * Wired to the back view by the generated injector; it finishes the activity.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
