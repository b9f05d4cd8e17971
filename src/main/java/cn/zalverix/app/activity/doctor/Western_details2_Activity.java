/*
 * Shows one prescription's drug lines and lets the user send chosen lines to a supplier. initView
 * reads the intent extras, then fetches per-product statuses into map2 and, after that, the line
 * items into chineselist. getFirms fills the supplier spinner lists at the same time. ListAdapter
 * renders each line, locks rows whose fetched status differs from the screen's status, and records
 * tick state by position in map. Pressing herPaifa opens a dialog where a supplier is picked;
 * confirming counts the ticked rows and calls getcode, which sends the selection through
 * WebPutManager and swaps to herYipaifa once every row is locked.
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

import org.json.JSONException;

/**
 * State is shared between the async callbacks and the adapter. map2 is filled before the list
 * loads, chineselist drives the adapter, and map and map3 are keyed by row position, so they only
 * line up with rows while the list order stays the same.
 */
public class Western_details2_Activity extends BaseActivity {
    private static final String TAG = "Western_details_Activit";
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
    private ViewGroup.LayoutParams layoutParams;
    private User user;
    /**
     * Line items for the list. getHrebsDetail2 clears and refills it; ListAdapter and getcode read
     * it.
     */
    private ArrayList<Western_detail> chineselist = new ArrayList<>();
    /**
     * getFirms appends to firms and firmstr together, so spinner position i names firms.get(i).
     */
    private ArrayList<HerbsFirm> firms = new ArrayList<>();
    private ArrayList<String> idArr = new ArrayList<String>();
    private String pres_no;
    private String status;
    private String id2;
    private String peiyao = "";
    private String qiye_name, qiye_id, ids, dingdanCode;
    /**
     * Maps product ID to the status string from getStatus2. getView compares these values with
     * status to decide which rows are locked.
     */
    private HashMap<String, String> map2 = new HashMap<String, String>();
    /**
     * Maps a position to the last tick box inflated for that row; each getView call replaces the
     * entry.
     */
    private HashMap<Integer, CheckBox> MapCheckBox = new HashMap<Integer, CheckBox>();
    private HashMap<Integer, CheckBox> MapCheckBox2 = new HashMap<Integer, CheckBox>();
    /**
     * Maps a position to its tick state. Tick box and row clicks write it, the confirm button
     * counts it, and it is cleared after a successful send.
     */
    private HashMap<Integer, Boolean> map = new HashMap<Integer, Boolean>();
    /**
     * Maps a position to a locked flag. Once getView sets a row to true it stays locked on later
     * redraws, and getcode compares the map's size with the row count.
     */
    private HashMap<Integer, Boolean> map3 = new HashMap<Integer, Boolean>();
    private List<String> firmstr = new ArrayList<>();
    private int pageNo = 0;
    private int perPhotoHeight;
    private int perPhotoWidth;
    private String type;
    private int perPhotoContainerHeight = 0;
    private int perPhotoContainerWidth = 0;
    private String codes;
    private String codeid;
    private int shanchuHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_western_details2);
        ButterKnife.inject(this);
        user = DBService.getUser();
        listAdapter = new ListAdapter(chineselist, new Western_details2_Activity());
        // initView has to run after inject because it writes into the injected TextViews, and it
        // also starts the network loads. The adapter is attached afterwards, and later
        // notifyDataSetChanged calls refresh it.
        initView();
        recyclerView.setAdapter(listAdapter);

        // The dialog's spinner shows whatever firmstr holds at the moment of the click. If
        // getFirms has not returned yet, the spinner is empty and qiye_id is still unset when
        // confirming.
        herPaifa.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                AlertDialog.Builder bulider = new AlertDialog.Builder(
                        Western_details2_Activity.this);
                View view = View.inflate(Western_details2_Activity.this,
                        R.layout.activity__or_continuation13, null);
                bulider.setView(view);
                final Spinner qiye = (Spinner) view
                        .findViewById(R.id.paifa_qy);
                final Button btn1 = (Button) view.findViewById(R.id.queren);
                final Button btn2 = (Button) view.findViewById(R.id.return2);

                spineradapter = new ArrayAdapter<String>(
                        Western_details2_Activity.this,
                        android.R.layout.simple_list_item_1, firmstr);
                spineradapter
                        .setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);

                qiye.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view,
                                               int i, long l) {
                        // Index i is valid in firms because firmstr and firms are filled in step.
                        // qiye_id and qiye_name keep the last pick until another selection is
                        // made.
                        HerbsFirm hrbs = firms.get(i);

                        qiye_id = hrbs.getID();
                        qiye_name = hrbs.getNAME();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                qiye.setAdapter(spineradapter);
                final AlertDialog alertDialog = bulider.create();
                alertDialog.show();
                btn1.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Only entries that are true are counted, so a row ticked and then
                        // unticked does not count. Example: map {0:true, 1:false, 3:true} gives xs
                        // = 2.
                        xs = 0;
                        for (int i = 0; i < chineselist.size(); i++) {
                            if (map.containsKey(i)) {
                                if (map.get(i) == true) {
                                    xs++;
                                }
                            }
                        }
                        // With nothing ticked nothing is sent; the dialog closes either way.
                        if (xs == 0) {
                            toast("请选择要派发的药品");
                        } else {
                            // "50" becomes the status field of the request body built in getcode.
                            getcode("50", xs);
                        }
                        alertDialog.dismiss();

                    }

                });

                btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });

            }
        });

    }

    private void initView() {
        try {
            // When there are no extras, getExtras returns null and the first getString throws. The
            // catch only logs, so peiyao stays an empty string and the other fields stay null.
            // When extras exist but a key is missing, that field becomes null.
            Bundle bn = getIntent().getExtras();
            pres_no = bn.getString("pres_no");
            id2 = bn.getString("id2");
            status = bn.getString("status");
            peiyao = bn.getString("peiyao");
            type = bn.getString("type");
        } catch (Exception e) {
            Log.d(TAG, e.toString());
        }
        daipeiyao.setText(Constans.SharePrescriptionStatus.getByCode(status).getLabel());

        presno.setText(pres_no);
        // A null or empty peiyao falls back to agent type 2. Otherwise peiyao must parse as an
        // integer, since Integer.valueOf throws here, outside the try.
        if (peiyao == null || peiyao.equals("")){
            hrebsStatusVal.setText(Constans.AgentType.getByType(2).getName());

        }else{
            hrebsStatusVal.setText(Constans.AgentType.getByType(Integer.valueOf(peiyao)).getName());

        }


        codeid = id2;
        // getStatus2 goes on to call getHrebsDetail2, so statuses are in map2 before any row
        // renders. getFirms runs independently of that chain.
        getStatus2(id2);
        getFirms();
    }

    // 窗口获得焦点时，首次测量并调整列表尺寸
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // perPhotoContainerWidth doubles as a done flag. init runs on the first focus change after
        // the list has a non-zero width; while the width is still 0, init runs again on the next
        // change.
        if (perPhotoContainerWidth == 0) {
            init();
        }
    }

    // 获取当前控件的尺寸
    private void init() {
        perPhotoContainerWidth = recyclerView.getWidth();
        perPhotoContainerHeight = recyclerView.getHeight();
        shanchuHeight = chufangType.getHeight();
        perPhotoWidth = Math.round(perPhotoContainerWidth * 1);
        perPhotoHeight = Math.round(perPhotoContainerHeight * 1);
        shanchuHeight = Math.round(shanchuHeight * 3);
        layoutParams = recyclerView.getLayoutParams();
        // The list height is cut by three header heights. Example: a list 1200 px tall with
        // chufangType 60 px tall gives 1200 - 180 = 1020 px.
        layoutParams.height = perPhotoHeight - shanchuHeight;
        layoutParams.width = perPhotoWidth;
        recyclerView.setLayoutParams(layoutParams);// 更改布局
    }

    /**
     * Reads chineselist and the activity's maps directly, and inflates a fresh row on every
     * getView call.
     */
    class ListAdapter extends BaseAdapter {
        public ListAdapter(ArrayList<Western_detail> list,
                           Western_details2_Activity Western_details2_Activity) {
            ArrayList<Western_detail> list1 = chineselist;
        }

        @Override
        public int getCount() {
            return chineselist.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself, not the Western_detail.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            final Western_detail cherbs = chineselist.get(i);
            // A new row is inflated on each call, so tick state lives in map and lock state in
            // map3, and both are applied again below.
            view = LayoutInflater.from(Western_details2_Activity.this).inflate(
                    R.layout.activity_prescription_detail_list5, null, false);

            TextView name = (TextView) view.findViewById(R.id.tv_name);

            TextView spec = (TextView) view
                    .findViewById(R.id.tv_drug_specifications);

            TextView count = (TextView) view.findViewById(R.id.tv_count);

            TextView unit = (TextView) view.findViewById(R.id.tv_packing_unit);

            TextView quantity = (TextView) view.findViewById(R.id.tv_quantity);
            TextView quantity2 = (TextView) view.findViewById(R.id.tv_quantity2);
            TextView frequency = (TextView) view.findViewById(R.id.tv_frequency);
            TextView way = (TextView) view.findViewById(R.id.tv_way);
            TextView jine = (TextView) view.findViewById(R.id.jine);

            final CheckBox r_number = (CheckBox) view
                    .findViewById(R.id.r_number);
            final CheckBox r_number2 = (CheckBox) view
                    .findViewById(R.id.r_number2);
            LinearLayout kuang = (LinearLayout) view.findViewById(R.id.kuang);
            MapCheckBox.put(i, r_number);
            MapCheckBox2.put(i, r_number2);
            cherbs.getTOTAL_PRICE();
            String id = cherbs.getID();
            // Once map2 has any entries, rows whose ID is a key in it are compared. Rows whose ID
            // is missing from map2 are left unlocked.
            if (map2.size() != 0) {
                // A row is locked when its fetched status differs from status: the tick box is
                // hidden, r_number2 is shown, and map3 records the lock. Example: with status
                // "10", map2 {"A":"20"} locks row A, while {"A":"10"} leaves it selectable.
                if (map2.containsKey(id) && !map2.get(id).equals(status)) {
                    r_number.setVisibility(View.GONE);
                    r_number2.setVisibility(View.VISIBLE);
                    map3.put(i, true);
                }
            }
            // Applies a lock recorded on an earlier draw even if this pass did not set it.
            if (map3.containsKey(i)) {
                if (map3.get(i) == true) {
                    r_number.setVisibility(View.GONE);
                    r_number2.setVisibility(View.VISIBLE);
                }
            }
            r_number.setTag(i);
            r_number.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tick is stored by position straight away, because this row view is
                    // replaced on the next redraw.
                    map.put(i, r_number.isChecked());
                }
            });

            kuang.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // A row click toggles the tick only while the tick box is visible, so locked
                    // rows cannot be selected this way.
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
                if (map.containsKey(i)) {
                    // Restores the saved tick on the freshly inflated box; the try only logs if
                    // anything throws.
                    r_number.setChecked((map.get(i)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            name.setText(cherbs.getGENERIC_NAME());
            spec.setText(cherbs.getMODEL());
            count.setText(cherbs.getGOODS_NUM());
            unit.setText(cherbs.getUNIT());
            frequency.setText(cherbs.getUSE_FREQ());
            quantity.setText(cherbs.getSINGLE_NUM());
            quantity2.setText(cherbs.getSINGLE_UNIT());
            way.setText(cherbs.getMED_USAGE());
            jine.setText(cherbs.getGOODS_SUM());

            return view;
        }
    }

    private ArrayList getFirms() {
        Map<String, String> map = new HashMap<>();
        // Sent as the types query parameter.
        map.put("types", "2,3");
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {

            @Override
            public void doAfterSuccess(String s) {
                if (s != null) {
                    String info = s.toString();
                    Log.v("info", info);
                    // parseArray expects a top-level array body. Each object adds its id and name
                    // to firms and its name to firmstr, appended after any entries already there.
                    JSONArray jsonArray = JSONArray.parseArray(info);
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        HerbsFirm firmlist = new HerbsFirm(jsonObject.getString("id"), jsonObject.getString("name"));
                        firmstr.add(firmlist.getNAME());
                        firms.add(firmlist);
                    }
                }
            }

            @Override
            public void doAfterError(int code, String desc) {
                Log.v("error", desc);

                Toast.makeText(Western_details2_Activity.this, desc, Toast.LENGTH_SHORT).show();
            }
        }, "http://203.0.113.10:8090/api/dm/hosEnterprise/list", map);

        // The field is returned right away; its contents arrive later, when the callback runs.
        return firms;
    }

    private ArrayList getHrebsDetail2(String id) {
        // Cleared before the request so a reload replaces rows instead of appending them.
        chineselist.clear();
        Map<String, String> map = new HashMap<>();
        map.put("orderCode", id);
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4", desc);

                Toast.makeText(Western_details2_Activity.this, desc, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                if (callBackObjs != null) {
                    try {


                        // org.json's getString throws JSONException on any missing key. That ends
                        // the loop and skips the notify below; rows parsed before the failure stay
                        // in chineselist.
                        org.json.JSONArray jsonArray = new org.json.JSONArray(callBackObjs);
                        Log.d("D_4", String.valueOf(jsonArray));
                        int len = jsonArray.length();
                        for (int i = 0, size = len; i < size; i++) {
                            org.json.JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            Log.e("tag_4", String.valueOf(idArr));


                            Western_detail list = new Western_detail(jsonObject1.getString("itemId"),
                                    jsonObject1.getString("genericName"),
                                    jsonObject1.getString("model"),
                                    jsonObject1.getString("goodsNum"),
                                    jsonObject1.getString("minUseUnit"),
                                    jsonObject1.getString("status"),
                                    jsonObject1.getString("prescNo"),
                                    jsonObject1.getString("singleUnit"),
                                    jsonObject1.getString("useFreq"),
                                    jsonObject1.getString("retailPrice"),
                                    jsonObject1.getString("medUsage"),
                                    jsonObject1.getString("singleNum"),
                                    jsonObject1.getString("totalPrice"));

                            chineselist.add(list);


                        }
                        // The adapter is notified first, so an empty array or a missing PRES_NO
                        // key only leaves ids unset.
                            listAdapter.notifyDataSetChanged();
                        // ids takes the PRES_NO of the first element only.
                        ids = jsonArray.getJSONObject(0)
                                .getString("PRES_NO");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, "http://203.0.113.10:8090/api/share/prescriptionsItem/detailByOrderDetail", map);
        return chineselist;
    }

    /**
     * The statuses are asked for by the prescription's id, in the path. The list is then loaded by
     * pres_no.
     */
    private void getStatus2(String id){

        Map<String, String> map = new HashMap<>();
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String t) {
                try {
                    org.json.JSONArray jsonArray;
                    if (t != null) {
                        jsonArray = new org.json.JSONArray(t);
                        for (int i = 0, size = jsonArray.length(); i < size; i++) {
                            org.json.JSONObject jsonObject = jsonArray.getJSONObject(i);

                            // Each entry maps PRODUCT_ID to DDZT; a repeated product ID keeps the
                            // last value.
                            map2.put(jsonObject.getString("PRODUCT_ID"), jsonObject.getString("DDZT"));

                        }
                        // The list request is made only after map2 is filled. If parsing throws,
                        // the catch skips this call and the list stays empty.
                        getHrebsDetail2(pres_no);

                    } else {
                        // A null body still loads the list. map2 is left empty, so no row is
                        // locked.
                        getHrebsDetail2(pres_no);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4", desc);

                Toast.makeText(Western_details2_Activity.this, desc, Toast.LENGTH_SHORT).show();
            }
        }, "http://203.0.113.10:8090/api/share/prescriptionsItem/drug/" + id, map);


    }

    /**
     * Ticked-row count set by the confirm button; getcode receives the same value as its
     * parameter.
     */
    int xs = 0;
    private int ex = 0;
    private int tongguo = 0;
    private ArrayAdapter spineradapter = null;

    /**
     * Builds a fastjson body from the chosen firm's qiye_id, the prescription id2 and statuss,
     * adds the selected row IDs, and sends it through WebPutManager.
     */
    private void getcode(final String statuss, final int xs) {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("vendorId", qiye_id);
        jsonObject.put("prescId", id2);
        jsonObject.put("status", statuss);

        List<String> ids = new ArrayList<>();
        // Takes each position that has an entry in map, in list order.
        for (int i = 0; i < chineselist.size(); i++) {
            if (map.containsKey(i)) {

                Western_detail item = chineselist.get(i);
                ids.add(item.getID());

            }
        }
        // productId is the List's toString form. Example: IDs 7 and 9 give the string "[7, 9]".
        jsonObject.put("productId", ids.toString());

        WebPutManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String s) {


                // Success compares map3 with the row count. With 3 rows and all 3 locked, herPaifa
                // hides and herYipaifa shows; otherwise a toast is shown. This call does not
                // change map3.
                if (map3.size() == chineselist.size()) {
                    herPaifa.setVisibility(View.GONE);
                    herYipaifa.setVisibility(View.VISIBLE);

                } else {
                    toast("部分派发！");
                }
                // Ticks are cleared only on success, so after an error the selection in map is
                // still there for another try.
                map.clear();
            }

            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4", desc);

                Toast.makeText(Western_details2_Activity.this, desc, Toast.LENGTH_SHORT).show();
            }
        }, "http://203.0.113.10:8090/api/share/prescriptions/chineseMedicine/handle", jsonObject);

    }

    private void getcode2(int x, int p_status) {

        Western_detail western_detail = chineselist.get(x);

    }

    private void getcode3(String shangpinid) {

    }


    private void DelectCode() {

    }

    private void Shelf(int x) {
        String message = "";
        if (x == 1) {
            message = "订单号为" + pres_no + "已超时作废。";
        }
    }


    /**
     * The generated injector binds this to R.id.back; it closes the screen.
     */
    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
