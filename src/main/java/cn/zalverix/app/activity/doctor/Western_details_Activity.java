/*
 * Shows the drugs of one prescription in a list and lets the user dispatch a checked subset of
 * them to an enterprise chosen in a dialog. The screen reads the prescription number, id and
 * status values from the intent extras, then starts two asynchronous loads. The drug load fills
 * chineselist and map2, which maps drug id to item status, and the enterprise load fills firms and
 * firmstr in step. Checking rows records position-to-boolean entries in map, and the dialog's
 * confirm button sends the checked drug ids in one PUT request. Afterwards the sent positions go
 * into map3, and their checkboxes are swapped for the locked second box.
 */
package cn.zalverix.app.activity.doctor;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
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
import cn.zalverix.app.activity.api.webRequest.WebPutManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.doctor.bean.HerbsFirm;
import cn.zalverix.app.activity.doctor.bean.Western_detail;
import cn.zalverix.app.constant.Constans;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Western_details_Activity extends BaseActivity {

    private static final String TAG = "Western_details_Activit";
    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.chufang_type)
    TextView chufangType;
    @InjectView(R.id.presno)
    TextView presno;
    @InjectView(R.id.hrebs_statusVal)
    TextView hrebsStatusVal;
    @InjectView(R.id.daipeiyao)
    TextView daipeiyao;
    @InjectView(R.id.recyclerView)
    ListView recyclerView;
    @InjectView(R.id.her_paifa)
    Button herPaifa;
    @InjectView(R.id.her_paifa2)
    Button herPaifa2;
    @InjectView(R.id.her_yipaifa)
    Button herYipaifa;
    private ListAdapter listAdapter;
    private User user;
    /**
     * Rows of the list, rebuilt from each drug-list response; list positions index into it, so the
     * keys of map and map3 only mean something against the current contents.
     */
    private ArrayList<Western_detail> chineselist = new ArrayList<Western_detail>();
    /**
     * firms and firmstr are appended together, so spinner position n in firmstr names
     * firms.get(n).
     */
    private ArrayList<HerbsFirm> firms = new ArrayList<HerbsFirm>();
    private ArrayList<String> idArr = new ArrayList<>();
    /**
     * Drug id to that drug's status string from the drug-list response; getView reads it to decide
     * whether a row stays selectable.
     */
    private HashMap<String, String> map2 = new HashMap<>();
    /**
     * Row position to checkbox state; written by the row click handlers, counted by the confirm
     * button, and cleared after a successful dispatch.
     */
    private HashMap<Integer, Boolean> map = new HashMap<Integer, Boolean>();
    /**
     * Row positions already dispatched from this screen; entries are only ever set to true and
     * never removed, so its size counts dispatched rows.
     */
    private HashMap<Integer, Boolean> map3 = new HashMap<Integer, Boolean>();
    private List<String> firmstr = new ArrayList<String>();
    private ViewGroup.LayoutParams layoutParams;
    private int pageNo = 0;
    private int perPhotoContainerHeight = 0;
    private int perPhotoContainerWidth = 0;
    private int perPhotoWidth;
    private int perPhotoHeight;
    private String pres_no;
    private String id2;
    private String qiye_id;
    private String qiye_name;
    private int shanchuHeight;
    private String status;
    private String peiyao = "";
    int xs = 0;
    private int ex = 0;
    private int tongguo = 0;
    private String codes;
    private String codeid;
    private String dingdanCode;
    private ArrayAdapter spineradapter = null;
    private String type;
    private String ids;

    /**
     * ButterKnife.inject must follow setContentView so the ids resolve, and initView needs the
     * injected TextViews before it starts the two loads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_western_details);
        ButterKnife.inject(this);
        user = DBService.getUser();
        listAdapter = new ListAdapter(chineselist, new Western_details_Activity());
        initView();
        recyclerView.setAdapter(listAdapter);

        // Opens the dispatch dialog. The spinner is backed by firmstr, so it lists whatever
        // enterprises have arrived from getFirms by the time the button is tapped.
        herPaifa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(Western_details_Activity.this);
                View dialog = View.inflate(Western_details_Activity.this, R.layout.activity__or_continuation13, null);
                builder.setView(dialog);

                final Spinner qiye = (Spinner) dialog.findViewById(R.id.paifa_qy);//企业
                final Button btn1 = (Button) dialog.findViewById(R.id.queren);
                final Button btn2 = (Button) dialog.findViewById(R.id.return2);

                spineradapter = new ArrayAdapter(Western_details_Activity.this,
                        android.R.layout.simple_list_item_1, firmstr);
                spineradapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                // Selecting a spinner row stores that enterprise's id and name, which getcode
                // later sends as vendorId.
                qiye.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        HerbsFirm firm = firms.get(position);
                        qiye_id = firm.getID();
                        qiye_name = firm.getNAME();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                qiye.setAdapter(spineradapter);
                final AlertDialog alertDialog = builder.create();
                alertDialog.show();

                btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Recounts checked rows on every confirm. Unchecked rows remain in map as
                        // false, so only true values count: map {0:true, 1:false, 3:true} over
                        // five rows gives xs = 2.
                        xs = 0;
                        for (int i = 0; i < chineselist.size(); i++) {
                            if (map.containsKey(i)) {
                                if (map.get(i)) {
                                    xs++;
                                }
                            }
                        }
                        if (xs == 0) {
                            toast("请选择要派发的药品");
                        } else {
                            // id2 is what getcode sends as prescId; for prescription numbers whose
                            // first character is P it is replaced by ids.
                            if (pres_no.substring(0, 1).equals("P")) {
                                id2 = ids;
                            }
                            //派发必须要企业id即qiye_Id和方id即id2
                            getcode("50", xs);
                        }
                        // The dialog closes in both branches, including when nothing was checked.
                        alertDialog.dismiss();
                    }
                });
                btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
            }
        });
    }

    private void initView() {
        // Extras are read inside try, so a missing bundle is only logged and the fields keep their
        // initial values.
        try {
            Bundle bundle = getIntent().getExtras();
            pres_no = bundle.getString("pres_no");
            id2 = bundle.getString("id2");
            status = bundle.getString("status");
            peiyao = bundle.getString("peiyao");
            type = bundle.getString("type");
        } catch (Exception e) {
            Log.d(TAG, e.toString());
        }

        daipeiyao.setText(Constans.SharePrescriptionStatus.getByCode(status).getLabel());
        presno.setText(pres_no);
        // Only "1" or "2" is passed to getByType; any other value, including null or empty, falls
        // back to type 2. For example, "1" shows type 1's name and "3" shows type 2's.
        if (null != peiyao && !"".equals(peiyao) && ("1".equals(peiyao) || "2".equals(peiyao))) {
            hrebsStatusVal.setText(Constans.AgentType.getByType(Integer.valueOf(peiyao)).getName());
        } else {
            hrebsStatusVal.setText(Constans.AgentType.getByType(2).getName());
        }
        // Both loads are asynchronous and return before any data arrives; the list and spinner
        // fill in later.
        getHrebsDetail(id2);
        getFirms();

    }


    /**
     * Views have a measured size only once the window is laid out. A zero perPhotoContainerWidth
     * marks init as not yet done, so the resize repeats on focus changes until a nonzero width is
     * recorded.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (perPhotoContainerWidth == 0) {
            init();
        }
    }

    /**
     * Sets the list's height to its measured height minus three times the height of chufangType,
     * and keeps the width. For example, a 1200 px list with a 60 px label becomes 1200 - 180 =
     * 1020 px.
     */
    private void init() {
        perPhotoContainerWidth = recyclerView.getWidth();
        perPhotoContainerHeight = recyclerView.getHeight();
        shanchuHeight = chufangType.getHeight();
        perPhotoWidth = Math.round(perPhotoContainerWidth * 1);
        perPhotoHeight = Math.round(perPhotoContainerHeight * 1);
        shanchuHeight = Math.round(shanchuHeight * 3);
        layoutParams = recyclerView.getLayoutParams();
        layoutParams.height = perPhotoHeight - shanchuHeight;
        layoutParams.width = perPhotoWidth;
        recyclerView.setLayoutParams(layoutParams);
    }

    /**
     * Requests enterprises of types 2 and 3 and returns the same firms object, which stays empty
     * until the callback runs. Entries are appended and never cleared, so each extra call adds the
     * enterprises again.
     */
    private ArrayList getFirms() {
        Map<String, String> map = new HashMap<>();
        map.put("types", "2,3");
        WebGetManager webGetManager = WebGetManager.getInstance();
        webGetManager.loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String callBackObjs) {
                if (callBackObjs != null) {
                    // The body is a JSON array of objects with id and name keys; a null body adds
                    // nothing.
                    JSONArray jsonArray = JSONArray.parseArray(callBackObjs);
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        HerbsFirm firmlist = new HerbsFirm(jsonObject.getString("id"), jsonObject.getString("name"));
                        firmstr.add(firmlist.getNAME());
                        firms.add(firmlist);
                    }
                }
            }
        }, "http://203.0.113.10:8090/api/dm/hosEnterprise/list", map);
        return firms;
    }

    /**
     * Loads the drugs of prescription id and rebuilds chineselist from them. map2 is not cleared,
     * so ids from earlier responses keep their old status; notifyDataSetChanged redraws the list
     * with the new rows.
     */
    private ArrayList getHrebsDetail(String id) {
        PrescriptionsManager.getInstance().prescriptionDrug(new HttpRespCallBackAdapter<List<PrescriptionInfoItem>>() {
            @Override
            public void doAfterSuccess(List<PrescriptionInfoItem> callBackObjs) {
                chineselist.clear();
                for (PrescriptionInfoItem prescriptionInfoItem : callBackObjs) {

                    Western_detail list = new Western_detail(prescriptionInfoItem.getDrugId(), prescriptionInfoItem.getDrugName(), prescriptionInfoItem.getMedicalSpec()
                            , prescriptionInfoItem.getYpsl(), prescriptionInfoItem.getSpecUnit(), prescriptionInfoItem.getStatus(), prescriptionInfoItem.getPrescNo(), prescriptionInfoItem.getUseEtUnit(),
                            prescriptionInfoItem.getUseFreq(), prescriptionInfoItem.getRetailPrice(), prescriptionInfoItem.getMedUsage(), prescriptionInfoItem.getUseEtQty(), prescriptionInfoItem.getYpzj());

                    map2.put(prescriptionInfoItem.getDrugId(), prescriptionInfoItem.getStatus());
                    chineselist.add(list);
                }
                listAdapter.notifyDataSetChanged();
            }
        }, id,"1");
        return chineselist;
    }

    private void getcode(String statuss, int xs) {
        // The body carries vendorId from the spinner choice, prescId from id2, the given status,
        // and productId as the ids of the checked rows in list order.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("vendorId", qiye_id);
        jsonObject.put("prescId", id2);
        jsonObject.put("status", statuss);

        JSONArray jsonArray = new JSONArray();
        // picked keeps the positions that were sent, so the success callback marks exactly those
        // rows even if map changes while the request is pending.
        final List<Integer> picked = new ArrayList<>();
        for (int i = 0; i < chineselist.size(); i++) {
            if (map.containsKey(i) && map.get(i)) {
                picked.add(i);
                Western_detail item1 = chineselist.get(i);
                jsonArray.add(item1.getID());
            }
        }

        jsonObject.put("productId", jsonArray);
        WebPutManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String info) {
                // Marks the sent rows as dispatched. When map3 covers every row, the dispatch
                // button is hidden and the already-dispatched button is shown; otherwise a partial
                // toast appears. For example, with 4 rows, 2 sent earlier and 2 now, map3 has size
                // 4, which matches.
                for (Integer idx : picked) {
                    map3.put(idx, true);
                }
                if (map3.size() == chineselist.size()) {
                    herPaifa.setVisibility(View.GONE);
                    herYipaifa.setVisibility(View.VISIBLE);
                    toast("派发成功！");
                } else {
                    toast("部分派发！");
                }
                // Clearing map unchecks every row on redraw, because getView only restores states
                // present in map.
                map.clear();
                listAdapter.notifyDataSetChanged();
            }

            // On failure the server's description is shown and map is kept, so the selection
            // survives for another try.
            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4", desc);
                Toast.makeText(Western_details_Activity.this, desc, Toast.LENGTH_SHORT).show();
            }
        }, "http://203.0.113.10:8090/api/share/prescriptions/chineseMedicine/handle", jsonObject);
    }

    /**
     * Reads chineselist directly rather than its constructor argument; getItem returns the
     * position itself, not the row's data.
     */
    class ListAdapter extends BaseAdapter {

        public ListAdapter(ArrayList<Western_detail> list, Western_details_Activity context) {
            ArrayList<Western_detail> list1 = chineselist;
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
        public View getView(final int i, View view, ViewGroup viewGroup) {
            Western_detail item1 = chineselist.get(i);
            view = LayoutInflater.from(Western_details_Activity.this).inflate(R.layout.activity_prescription_detail_list5, null, false);
            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);  //名称
            TextView tv_drug_specifications = (TextView) view.findViewById(R.id.tv_drug_specifications);  //规格
            TextView tv_count = (TextView) view.findViewById(R.id.tv_count);  //数量
            TextView tv_packing_unit = (TextView) view.findViewById(R.id.tv_packing_unit);  //包装单位
            TextView tv_quantity = (TextView) view.findViewById(R.id.tv_quantity);  //单次数量
            TextView tv_quantity2 = (TextView) view.findViewById(R.id.tv_quantity2);  //单次数量2
            TextView tv_frequency = (TextView) view.findViewById(R.id.tv_frequency);  //频率
            TextView tv_way = (TextView) view.findViewById(R.id.tv_way);  //用法
            TextView jine = (TextView) view.findViewById(R.id.jine);  //金额
            CheckBox r_number = (CheckBox) view.findViewById(R.id.r_number);  //选择框
            CheckBox r_number2 = (CheckBox) view.findViewById(R.id.r_number2);  //选择框
            LinearLayout kuang = (LinearLayout) view.findViewById(R.id.kuang);
            String id = item1.getID();
            // While the dispatch button's text equals the compared label, drugs whose status is
            // neither 20 nor 160 are locked. Otherwise a drug is locked only when the prescription
            // status is 30 and the drug's own status is not 30.
            if (map2.size() != 0) {
                if (herPaifa.getText().toString().equals("派发")) {
                    if (!map2.get(id).equals("20") && !map2.get(id).equals("160")) {
                        r_number.setVisibility(View.GONE);
                        r_number2.setVisibility(View.VISIBLE);
                    }
                } else {
                    if ("30".equals(status)) {
                        if (!map2.get(id).equals("30")) {
                            r_number.setVisibility(View.GONE);
                            r_number2.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            // Rows dispatched from this screen are always locked, whatever their server status.
            if (map3.containsKey(i)) {
                if (map3.get(i)) {
                    r_number.setVisibility(View.GONE);
                    r_number2.setVisibility(View.VISIBLE);
                }
            }
            r_number.setTag(i);
            // A click has already toggled the box, so isChecked gives the new state stored in map.
            r_number.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    map.put(i, r_number.isChecked());
                }
            });
            // Tapping the row frame toggles the box only while it is visible, so locked rows never
            // enter map through the frame.
            kuang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (r_number.getVisibility() == View.VISIBLE) {
                        if (r_number.isChecked()) {
                            r_number.setChecked(false);
                        } else {
                            r_number.setChecked(true);
                        }
                        map.put(i, r_number.isChecked());
                    }
                }
            });

            try {
                // Restores the state for this position; rows absent from map keep the unchecked
                // state they were inflated with.
                if (map.containsKey(i)) {
                    r_number.setChecked(map.get(i));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            tv_name.setText(item1.getGENERIC_NAME());
            tv_drug_specifications.setText(item1.getMODEL());
            tv_count.setText(item1.getGOODS_NUM());
            tv_packing_unit.setText(item1.getUNIT());
            tv_frequency.setText(item1.getUSE_FREQ());
            tv_quantity.setText(item1.getSINGLE_NUM());
            tv_quantity2.setText(item1.getSINGLE_UNIT());
            tv_way.setText(item1.getMED_USAGE());
            jine.setText(item1.getGOODS_SUM());
            return view;
        }
    }

    /**
     * Bound by the injector to the back image; closes the screen.
     */
    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
