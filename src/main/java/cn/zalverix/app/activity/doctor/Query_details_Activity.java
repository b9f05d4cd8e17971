/*
 * Shows one prescription's details on a screen opened with an "id" extra. onCreate binds the
 * views, sets up a three-column list backed by chineselist, then starts two independent requests
 * with that id. getHres fills the header text views from the first object of a JSON array.
 * getHrebsDetail turns each returned drug item into a Herbal_detail, appends it to chineselist and
 * refreshes the list. The two callbacks share no state beyond the views, so they may finish in
 * either order, and the back button closes the screen.
 */
package cn.zalverix.app.activity.doctor;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.prescriptions.PrescriptionsManager;
import cn.zalverix.app.activity.api.prescriptions.model.PrescriptionInfoItem;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.doctor.bean.Herbal_detail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Query_details_Activity extends BaseActivity {

    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.chufang)
    TextView chufang;
    @InjectView(R.id.daijian)
    TextView daijian;
    @InjectView(R.id.zhuangtai)
    TextView zhuangtai;
    @InjectView(R.id.zhenduan)
    TextView zhenduan;
    @InjectView(R.id.hrebs_jiliang)
    TextView hrebsJiliang;
    @InjectView(R.id.hrebs_fuyao)
    TextView hrebsFuyao;
    @InjectView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @InjectView(R.id.yaoshi)
    TextView yaoshi;
    @InjectView(R.id.tiaopei)
    TextView tiaopei;
    @InjectView(R.id.hedui)
    TextView hedui;
    @InjectView(R.id.chakan)
    Button chakan;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Shared by reference with the adapter: items appended here appear once notifyDataSetChanged
     * is called.
     */
    private ArrayList<Herbal_detail> chineselist = new ArrayList<>();
    private ArrayList<String> idArr = new ArrayList<>();
    private ListAdapter adapter;
    private String id;
    /**
     * Filled by getHres from the response fields in the order read; the header views are set from
     * these.
     */
    private String tv1, tv2 , tv3, tv4, tv5, tv6, tv7, tv8,tv9,tv10,tv11,tv12;

    private int pageNo = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_details);
        // Must follow setContentView so the injected views exist. It also attaches the back click
        // handler.
        ButterKnife.inject(this);
        Bundle bundle = this.getIntent().getExtras();
        // The adapter keeps this same list instance, which is how the appends in getHrebsDetail
        // reach the screen.
        adapter = new ListAdapter(this, chineselist);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView = (RecyclerView) this.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Items are placed three to a row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
        // The extra is used both as presNo for the header request and as the id for the drug list.
        id = bundle.getString("id");
        getHres(id);//获取详情内容
        getHrebsDetail(id);//明细

    }

    private void getHres(String id) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("presNo", id);
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {

            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4", desc);
                Toast.makeText(Query_details_Activity.this, desc, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                JSONArray jsonArray = null;
                try {
                    if (callBackObjs != null) {
                        jsonArray = new JSONArray(callBackObjs);
                        Log.d("D_4", String.valueOf(jsonArray));
                        // Only the first element is used. An empty array makes getJSONObject
                        // throw, which the catch below logs, leaving all views unchanged.
                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                        // getString throws if any key is missing. Because every read comes before
                        // the first setText, one absent field leaves the whole header untouched.
                        tv1 = jsonObject.getString("id");
                        tv2 = jsonObject.getString("presNo");
                        tv3 = jsonObject.getString("kindsNum");
                        tv4 = jsonObject.getString("status");
                        tv5 = jsonObject.getString("auditPhysician");
                        tv6 = jsonObject.getString("reviewPhysician");
                        tv7 = jsonObject.getString("suggestion");
                        tv8 = jsonObject.getString("ddzt");
                        tv9 = jsonObject.getString("doseNum");
                        tv10 = jsonObject.getString("totalPrice");
                        tv11 = jsonObject.getString("diagName");
                        tv12 = jsonObject.getString("docName");
                        chufang.setText(tv2);
                        hrebsJiliang.setText(tv3);
                        // An empty status hides daijian entirely instead of showing a blank label.
                        // Any other value is shown as is.
                        if(tv4.equals("")){
                            daijian.setVisibility(View.GONE);
                        }else {
                            daijian.setText(tv4);
                        }

                        tiaopei.setText(tv5);
                        hedui.setText(tv6);
                        hrebsFuyao.setText(tv7);
                        tvTotalPrice.setText(tv10);
                        zhenduan.setText(tv11);
                        yaoshi.setText(tv12);
                        zhuangtai.setText(tv8);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, "http://203.0.113.1:8090/api/share/prescriptionsItem/pressuggestionByPresNo", map);

    }

    private void getHrebsDetail(String id) {


        // Runs independently of getHres. Errors are logged and shown as a short toast, the same
        // way getHres handles them.
        PrescriptionsManager.getInstance().prescriptionDrug(new HttpRespCallBackAdapter<List<PrescriptionInfoItem>>() {

            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4", desc);
                Toast.makeText(Query_details_Activity.this, desc, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void doAfterSuccess(List<PrescriptionInfoItem> callBackObjs) {
                // Each item becomes one Herbal_detail built from its unit, drug name and quantity,
                // in that argument order. Items are appended, so a second successful call would
                // add to the existing rows rather than replace them.
                for (PrescriptionInfoItem prescriptionInfoItem : callBackObjs) {
                    Herbal_detail list = new Herbal_detail(prescriptionInfoItem.getUseEtUnit(),
                            prescriptionInfoItem.getDrugName(),prescriptionInfoItem.getUseEtQty());
                    chineselist.add(list);
                }
                // A full refresh is needed because the list was changed directly rather than
                // through the adapter.
                adapter.notifyDataSetChanged();

            }
        }, id, "1");
    }

    /**
     * Renders each Herbal_detail as one text cell, with row views inflated from
     * activity_herbs_detail_list2.
     */
    public class ListAdapter extends RecyclerView.Adapter<ListAdapter.MyHolder> {
        Context context;
        ArrayList<Herbal_detail> chineselist;

        public ListAdapter(Context context, ArrayList<Herbal_detail> chineselist) {
            this.context = context;
            this.chineselist = chineselist;
        }

        /**
         * Swaps in a different list and redraws every row. getItemCount and binding then read the
         * new list.
         */
        public void update(ArrayList<Herbal_detail> chineselist) {
            this.chineselist = chineselist;
            notifyDataSetChanged();
        }

        @Override
        public ListAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.activity_herbs_detail_list2, parent, false);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(ListAdapter.MyHolder holder, int position) {

            final Herbal_detail s = chineselist.get(position);

            // The cell reads name, a full-width colon, then quantity and unit with no space
            // between them. For example, name A, count 10 and unit g give A：10g.
            holder.tv_name.setText(s.getGENERIC_NAME() +"："+s.getGOODS_NUM() + s.getSINGLE_UNIT() );

            holder.tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                }

            });


        }

        @Override
        public int getItemCount() {
            // The row count follows the list size, so an empty list shows no cells.
            return chineselist.size();
        }

        class MyHolder extends RecyclerView.ViewHolder {
            TextView tv_unit;
            TextView tv_name;
            TextView tv_number;

            public MyHolder(View itemView) {
                super(itemView);
                // Only tv_name is looked up, and it is the only view that onBindViewHolder writes
                // to.
                tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            }
        }
    }
    /**
     * Closes the screen. It is reached through the listener that the injector attaches to back.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
