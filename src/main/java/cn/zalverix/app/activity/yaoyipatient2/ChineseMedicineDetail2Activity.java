/*
 * Shows one prescription fetched from the server: text fields for diagnosis, prescription number,
 * hospital, price, agentNum and doctor, and a three-column grid of drug names with their amounts.
 * onCreate reads id and status from the launching intent, attaches ListAdapter over chineselist,
 * and starts getRecipe. The JSON response is parsed in doAfterSuccess, which fills the text views,
 * wires the button to OriginalPrescriptionActivity, and appends one ChineseDrugDetail per entry of
 * details to chineselist. The adapter reads that same list object, so new rows show only after the
 * notifyDataSetChanged call that follows.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.content.Context;
import android.content.Intent;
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.RequestUrls;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.ChineseDrugDetail;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

public class ChineseMedicineDetail2Activity extends BaseActivity {
    @InjectView(R.id.tv_chufang)
    TextView tvChufang;
    @InjectView(R.id.re_statusVal)
    TextView reStatusVal;
    @InjectView(R.id.re_statusVal2)
    TextView reStatusVal2;
    @InjectView(R.id.diagnosis)
    TextView diagnosis;
    @InjectView(R.id.hospital)
    TextView hospital;
    @InjectView(R.id.tv_price)
    TextView tvPrice;
    @InjectView(R.id.yuanshi)
    Button yuanshi;
    @InjectView(R.id.back)
    LinearLayout back;
    private ListAdapter adapter;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.jishu)
    TextView jishu;
    @InjectView(R.id.tv_doctors)
    TextView tvDoctors;
    private ImageView img;
    private String status;
    private String id;
    private String dispose;
    /**
     * Of these, only tv1, tv2, tv4, tv6, tv7 and tv12 are assigned, each from one key of the
     * response.
     */
    private String tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9, tv10, tv11, tv12;
    /**
     * Shared by reference with adapter; rows are appended in the response callback, and nothing
     * here clears the list.
     */
    private ArrayList<ChineseDrugDetail> chineselist = new ArrayList<>();
    private ArrayList<String> idArr= new ArrayList<>();
    private int pageNo=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chinese_medicine_detail);
        ButterKnife.inject(this);
        // getExtras returns null when the intent has no extras. Calling getString on it then
        // throws, and the catch leaves id, status and dispose null, so getRecipe still runs, with
        // a null id.
        Bundle bundle = getIntent().getExtras();
        try {
            id = bundle.getString("id");
            status = bundle.getString("status");
            dispose = bundle.getString("dispose");

        } catch (Exception e) {
            e.printStackTrace();
        }
        adapter = new ListAdapter(this, chineselist);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // This grid manager replaces the horizontal LinearLayoutManager set above, so cells are
        // laid out three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The list passed is the one the adapter already holds, so this only refreshes the grid,
        // which is still empty at this point.
        adapter.update(chineselist);
        // The request is asynchronous; the views are filled later by the callback.
        getRecipe(id);
    }

    /**
     * Returns chineselist at once, before the response arrives, so the returned list is still
     * empty here; rows are added later in doAfterSuccess. The request URL is built by
     * RequestUrls.getHisPrescriptionsById from the prescription id.
     */
    private ArrayList getRecipe(String recipe_id) {
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
                // desc is logged and shown as a short toast; the header and grid keep what they
                // showed before.
                Log.v("okgo_m_4", desc);
                Toast.makeText(ChineseMedicineDetail2Activity.this, desc, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                // A null body is ignored. Any exception while parsing or filling the views is
                // caught below. Views set before the failure keep their new text, and those after
                // it stay unchanged.
                if (callBackObjs != null) {
                    try {
                        JSONObject jsonObject = JSONObject.parseObject(callBackObjs);
                        // fastjson's getString gives null when a key is missing from the response.
                        tv1 = jsonObject.getString("diagName");//诊断名称
                        tv2 = jsonObject.getString("presNo");//处方号
                        tv4 = jsonObject.getString("hospitalName");//医院名字
                        tv6 = jsonObject.getString("presAmount");//金额
                        tv7 = jsonObject.getString("docName");//医生名字
                        tv12 = jsonObject.getString("agentNum");
                        diagnosis.setText(tv1);
                        tvChufang.setText(tv2);
                        hospital.setText(tv4);
                        // Example: presAmount "35.5" shows as ¥35.5. A missing amount is
                        // concatenated as null and shows as ¥null.
                        tvPrice.setText("¥" + tv6);
                        // Unlike the other fields, status comes from the intent, not from the
                        // response.
                        reStatusVal.setText(status);
                        jishu.setText(tv12);
                        tvDoctors.setText(tv7);

                        // This listener is set only after the header fields above have been
                        // filled. It opens the original prescription with a fixed type of "2" and
                        // this activity's id.
                        yuanshi.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(ChineseMedicineDetail2Activity.this, OriginalPrescriptionActivity.class);
                                intent.putExtra("type","2");
                                Log.e("YAG", id);
                                intent.putExtra("id", id);
                                startActivity(intent);
                            }
                        });

                        // If details is absent, getJSONArray returns null and size() throws. The
                        // catch below absorbs that, and the grid stays empty.
                        JSONArray jsonArray = jsonObject.getJSONArray("details");
                        for (int i = 0; i < jsonArray.size(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            // The spec text joins goodsNum and useEtUnit with no space, so "10"
                            // and "g" give "10g".
                            ChineseDrugDetail list = new ChineseDrugDetail(
                                    jsonObject1.getString("id"),//存id
                                    jsonObject1.getString("name"),
                                    jsonObject1.getString("goodsNum") + jsonObject1.getString("useEtUnit")//规格配置
                            );
                            chineselist.add(list);
                        }
                        // Needed because rows were added directly to the list the adapter reads;
                        // without this call the grid would not redraw.
                        adapter.notifyDataSetChanged();


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        },RequestUrls.getHisPrescriptionsById(recipe_id),null);
        return chineselist;
    }

    /**
     * Makes no request and returns chineselist as it stands.
     */
    private ArrayList getPatRecipeDetail(String recipe_id) {
        return chineselist;
    }

    /**
     * Also bound to back by the view injector; closes this screen.
     */
    @OnClick({R.id.back})
    public void onViewClicked() {
        finish();
    }

    /**
     * Each row is one grid cell showing a drug's common name and its spec text.
     */
    class ListAdapter extends RecyclerView.Adapter<ListAdapter.MyHolder> {
        Context context;
        ArrayList<ChineseDrugDetail> chineselist;


        public ListAdapter(Context context, ArrayList<ChineseDrugDetail> chineselist) {
            this.context = context;
            this.chineselist = chineselist;

        }

        /**
         * Replaces the list reference and redraws every row. If a different list object were
         * passed, rows appended later to the activity's list would no longer reach this adapter.
         */
        public void update(ArrayList<ChineseDrugDetail> chineselist) {
            this.chineselist = chineselist;
            notifyDataSetChanged();

        }


        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passing parent with attachToRoot false gives the row layout params from the
            // RecyclerView, while leaving the row unattached so the RecyclerView can attach it
            // itself.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.activity_chinese_detail_list2, parent, false);
            return new MyHolder(view);
        }


        @Override
        public void onBindViewHolder(MyHolder holder, final int position) {
            // position stays in range because getItemCount reports the size of this same list.
            final ChineseDrugDetail s = chineselist.get(position);
            holder.tv_name.setText(s.getCOMMON_NAME());
            holder.tv_number.setText(s.getMedical_spec());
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
            return chineselist.size();
        }

        class MyHolder extends RecyclerView.ViewHolder {
            TextView tv_name;
            TextView tv_number;
            TextView tv_unit;
            TextView cy_numbers;

            public MyHolder(View itemView) {
                super(itemView);
                tv_name = (TextView) itemView.findViewById(R.id.tv_name);
                tv_number = (TextView) itemView.findViewById(R.id.tv_number);
            }
        }

    }
}
