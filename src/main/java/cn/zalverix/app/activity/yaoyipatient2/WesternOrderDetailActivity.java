/*
 * Shows one western-medicine purchase order: it fetches the order, fills a list of line items and
 * shows action buttons chosen by the order's status code. onCreate reads id and prescNo from the
 * intent extras, starts the fetch, attaches the adapter and hides the four action buttons; the
 * success callback then sets the order code, picks the visible buttons, rebuilds chineselist and
 * notifies the adapter. Pull-to-refresh repeats the fetch. The download and give-up buttons each
 * open a confirm dialog whose confirm sends a PUT with status "60" or "30" and changes the buttons
 * locally. The adapter reads chineselist directly, so each change to that list needs a
 * notifyDataSetChanged.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.RequestUrls;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.api.webRequest.WebPutManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.WesternDetail;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.util.view.SwipeRefreshView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class WesternOrderDetailActivity extends BaseActivity{
    @InjectView(R.id.back)
    LinearLayout back;
    @InjectView(R.id.hrebs_chuangs)
    TextView hrebsChuangs;
    @InjectView(R.id.hrebs_daijian)
    TextView hrebsDaijian;
    private String daipeiyao;
    private List<String> listItemID = new ArrayList<>();
    private List<String> GOODS_ID = new ArrayList<>();
    @InjectView(R.id.lv_chinese_deatil_recipe_list)
    SwipeRefreshView lvChineseDeatilRecipeList;
    @InjectView(R.id.lv_chinese_detail_list)
    ListView lvChineseDetailList;
    @InjectView(R.id.xiazai)
    Button xiazai;
    @InjectView(R.id.yuanshi)
    Button yuanshi;
    @InjectView(R.id.cy_wancheng)
    Button cyWancheng;
    @InjectView(R.id.cy_fangqi)
    Button cyFangqi;
    @InjectView(R.id.cy_dianji)
    LinearLayout cyDianji;

    private ListAdapter listAdapter;

    //订单明细数据
    private ArrayList<WesternDetail> chineselist = new ArrayList<>();

    private ArrayList<String> idArr = new ArrayList<>();

    private int pageNo = 0;
    /**
     * Adapter created in onCreate; the fetch callback notifies this one after rebuilding the rows.
     */
    private ListAdapter adapter;

    private String id;
    private String prescNo;

    private User user;
    /**
     * Fields from the last reply: tv1 is the order code shown on screen, tv2 the status that picks
     * the buttons, tv3 and tv5 the prescription and order ids.
     */
    private String tv1;
    private String tv2;
    private String tv3;
    private String tv5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_western_order_detail);
        ButterKnife.inject(this);
        user = DBService.getUser();

        // The starting intent must carry extras holding "id" and "prescNo".
        Bundle bundle = getIntent().getExtras();
        id = bundle.getString("id");
        prescNo=bundle.getString("prescNo");
        // prescNo is passed as getWestern's id parameter, so the request path ends with the
        // prescription number, not the id read just above.
        getWestern(prescNo);

        adapter = new ListAdapter(chineselist, this);
        lvChineseDetailList.setAdapter(adapter);
        initEvent(adapter);
        // All four action buttons start hidden until the status in the reply decides which appear;
        // cyDianji is left as the layout sets it.
        cyWancheng.setVisibility(View.GONE);
        cyFangqi.setVisibility(View.GONE);
        xiazai.setVisibility(View.GONE);
        yuanshi.setVisibility(View.GONE);

        // The download button asks for confirmation first; confirming calls updateDow and closes
        // the dialog at once, without waiting for the request's reply.
        xiazai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(WesternOrderDetailActivity.this);
                View baogaodialog = View.inflate(WesternOrderDetailActivity.this, R.layout.activity__or_continuation2, null);
                builder.setView(baogaodialog);
                Button queren = (Button) baogaodialog.findViewById(R.id.queren);//确认
                Button  return2= (Button) baogaodialog.findViewById(R.id.return2);//取消
                final AlertDialog dlg = builder.create();
                dlg.show();
                queren.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        updateDow();

                        dlg.dismiss();
                    }
                });
                return2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dlg.dismiss();

                    }
                });

            }


        });
        // Same confirm pattern with a different dialog layout; confirming calls updateFild, which
        // sends status "30".
        yuanshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(WesternOrderDetailActivity.this);
                View baogaodialog = View.inflate(WesternOrderDetailActivity.this, R.layout.activity__or_continuation3, null);
                builder.setView(baogaodialog);

                Button queren = (Button) baogaodialog.findViewById(R.id.queren);//确认
                Button  return2= (Button) baogaodialog.findViewById(R.id.return2);//取消
                final AlertDialog dlg = builder.create();
                dlg.show();
                queren.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                                     updateFild();

                        dlg.dismiss();
                    }
                });
                return2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dlg.dismiss();

                    }
                });

            }


        });

    }

    /**
     * The parameter is the same adapter object held in the adapter field.
     */
    private void initEvent(final ListAdapter listAdapter) {

        //刷新
        lvChineseDeatilRecipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // The footer is reset and the adapter notified before the rows are cleared below.
                if (listAdapter != null) {
                    lvChineseDeatilRecipeList.resetFoot();
                    listAdapter.notifyDataSetChanged();
                }

                // The list is emptied at once; the success callback clears it again before adding
                // rows, so a reply still pending from an earlier load does not duplicate lines.
                chineselist.clear();
                getWestern(prescNo);

                // If the view still shows refreshing, the spinner is stopped right after the
                // request is issued and the adapter is told about the now-empty list; the success
                // callback also stops it.
                if (lvChineseDeatilRecipeList.isRefreshing()) {
                    listAdapter.notifyDataSetChanged();
                    lvChineseDeatilRecipeList.setRefreshing(false);
                }

            }
        });



    }
    /* 西药订单明细 */


    private ArrayList  getWestern(String id) {
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int errorCode, String message) {
                Log.v("okgo_m_4",message);
                Toast.makeText(WesternOrderDetailActivity.this,message,Toast.LENGTH_SHORT).show();

            }

            @Override
            public void doAfterSuccess(String callBackObjs) {


                // A null reply changes nothing, not even the refresh spinner.
                if (callBackObjs != null) {
                    JSONObject jsonObject= JSONObject.parseObject(callBackObjs);
                    tv5=jsonObject.getString("orderId");
                    tv1= jsonObject.getString("orderCode");
                    tv2=jsonObject.getString("ddzt");
                    tv3=jsonObject.getString("prescId");
                    hrebsDaijian.setText(tv1);
                    // Status to buttons: "30" shows give-up, "60" shows finished, "40" shows both,
                    // "50" shows download and give-up-download, any number above 60 (e.g. "75")
                    // shows finished, and anything else, including null or "abc", hides all four.
                    // In the "30" and "60" branches the other of cyFangqi and cyWancheng keeps its
                    // earlier visibility.
                    if("30".equals(tv2)){
                        xiazai.setVisibility(View.GONE);
                        yuanshi.setVisibility(View.GONE);
                        cyFangqi.setVisibility(View.VISIBLE);

                    }else if("60".equals(tv2)){
                        xiazai.setVisibility(View.GONE);
                        yuanshi.setVisibility(View.GONE);
                        cyWancheng.setVisibility(View.VISIBLE);
                    }else if("40".equals(tv2)){
                        xiazai.setVisibility(View.GONE);
                        yuanshi.setVisibility(View.GONE);
                        cyFangqi.setVisibility(View.VISIBLE);
                        cyWancheng.setVisibility(View.VISIBLE);
                    }else if("50".equals(tv2)){
                        xiazai.setVisibility(View.VISIBLE);
                        yuanshi.setVisibility(View.VISIBLE);
                        cyFangqi.setVisibility(View.GONE);
                        cyWancheng.setVisibility(View.GONE);
                    }else if(isAbove60(tv2)){
                        xiazai.setVisibility(View.GONE);
                        yuanshi.setVisibility(View.GONE);
                        cyWancheng.setVisibility(View.VISIBLE);
                    } else{
                        xiazai.setVisibility(View.GONE);
                        yuanshi.setVisibility(View.GONE);
                        cyFangqi.setVisibility(View.GONE);
                        cyWancheng.setVisibility(View.GONE);
                    }
                    // The reply must contain a details array; the list is cleared again here so
                    // rows from an earlier reply are replaced, not appended.
                    JSONArray array = jsonObject.getJSONArray("details");
                    chineselist.clear();
                    for (int i = 0; i < array.size(); i++) {
                        JSONObject o = array.getJSONObject(i);
                        // productId is passed twice, as the third and the last constructor
                        // argument.
                        WesternDetail list = new WesternDetail(o.getString("id"), o.getString("purchaseOrderId"), o.getString("productId"), o.getString("genericName")
                                , o.getString("model"), o.getString("goodsNum"), o.getString("unit"), o.getString("producerName"), o.getString("ddzt"), o.getString("productId"));
                        chineselist.add(list);
                    }
                    adapter.notifyDataSetChanged();
                    // Both the pull-to-refresh spinner and the loading state are ended once rows
                    // are in place.
                    if (lvChineseDeatilRecipeList.isRefreshing()) {
                        lvChineseDeatilRecipeList.setRefreshing(false);
                    }
                    lvChineseDeatilRecipeList.setLoading(false);
                }


            }
        }, "http://203.0.113.10:8090/api/ord/purchaseOrder/getByCode/"+id,null);


        return chineselist;
    }
    /**
     * Integer.parseInt throws NumberFormatException for null as well as non-numeric text, so both
     * yield false; "60" itself yields false since the test is strictly greater.
     */
    private static boolean isAbove60(String status) {
        try {
            return Integer.parseInt(status) > 60;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Bound to the back view by the injector; closes this screen.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
    //下载
    private void updateDow() {
        // Sends a PUT with an empty JSON body to the URL built from prescNo and status "60". On
        // success the buttons are switched locally to the finished state without fetching the
        // order again.
        JSONObject jsonObject = new JSONObject();
        WebPutManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int errorCode, String message) {
                Log.v("okgo_m_4",message);
                Toast.makeText(WesternOrderDetailActivity.this,message,Toast.LENGTH_SHORT).show();

            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                xiazai.setVisibility(View.GONE);
                yuanshi.setVisibility(View.GONE);
                cyWancheng.setVisibility(View.VISIBLE);
                toast("下载成功！");
                cancelDialog();
            }

        }, RequestUrls.getWestDelopyHandle(prescNo, "60"), jsonObject);
    }

    //放弃下载
    private void updateFild() {
        // Same request as updateDow but with status "30"; on success the give-up button is shown
        // instead of the finished one.
        JSONObject jsonObject = new JSONObject();
        WebPutManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int errorCode, String message) {
                Log.v("okgo_m_4",message);
                Toast.makeText(WesternOrderDetailActivity.this,message,Toast.LENGTH_SHORT).show();

            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                xiazai.setVisibility(View.GONE);
                yuanshi.setVisibility(View.GONE);
                cyFangqi.setVisibility(View.VISIBLE);
                toast("放弃下载成功！");
                cancelDialog();
            }

        }, RequestUrls.getWestDelopyHandle(prescNo, "30"), jsonObject);
    }

    //适配器


    class ListAdapter extends BaseAdapter {


        /**
         * Both arguments go unread; every method reads the activity's chineselist field.
         */
        public ListAdapter(ArrayList<WesternDetail> chineseOrderDetailList, WesternOrderDetailActivity chineseOrderDetailActivity) {

            ArrayList<WesternDetail> list = chineselist;
        }

        @Override
        public int getCount() {
            return chineselist.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position boxed, not the WesternDetail at that position.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            WesternDetail western =chineselist.get(position);
            View view;
            // A new row is inflated on every call; convertView is not reused.
            view = LayoutInflater.from(WesternOrderDetailActivity.this).inflate(R.layout.activity_wersten_detail_list4, null, false);
            TextView num = (TextView) view.findViewById(R.id.r_product_name);
            TextView guige = (TextView) view.findViewById(R.id.r_product_guige);
            TextView hospital = (TextView) view.findViewById(R.id.western_hosptials);
            TextView chakana = (TextView) view.findViewById(R.id.r_chakana);
            TextView unit = (TextView) view.findViewById(R.id.ws_unit);
            TextView sequence = (TextView) view.findViewById(R.id.r_number);
            num.setText(western.getGENERIC_NAME());
            guige.setText(western.getMODEL());
            hospital.setText(western.getPRODUCER_NAME());
            // The r_chakana text view shows the goods count of the line.
            chakana.setText(western.getGOODS_NUM());
            unit.setText(western.getUNIT());
            // Row numbers are one-based: position 0 shows "1".
            sequence.setText(position+1 +"");


            return view;

        }

    }
}
