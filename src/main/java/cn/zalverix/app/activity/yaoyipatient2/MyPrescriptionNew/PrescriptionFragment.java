/*
 * Shows a paged, pull-to-refresh list of shared prescriptions, optionally filtered by a delivery
 * type taken from the fragment arguments. onCreateView binds the views, attaches the adapter to
 * the shared sharePrescriptionList and loads page 1. The refresh and load-more listeners then move
 * the current page counter and call initData again, whose callback replaces or extends the list.
 * Each row's buttons open detail or pick-up screens, show a logistics popup, or call a check
 * endpoint that either reloads the list or opens the home-delivery screen. That screen's result
 * can set a static flag that other code reads through getIsUpdate.
 */
package cn.zalverix.app.activity.yaoyipatient2.MyPrescriptionNew;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.prescriptions.PrescriptionsManager;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.yaoyipatient2.MyPrescriptionNew.activity.OnSelfActivity;
import cn.zalverix.app.activity.yaoyipatient2.MyPrescriptionNew.activity.SongToHomeActivity;
import cn.zalverix.app.activity.yaoyipatient2.MyPrescriptionNew.activity.XiYaoSharePrescriptionActivity;
import cn.zalverix.app.activity.yaoyipatient2.MyPrescriptionNew.activity.ZhongYaoSharePrescriptionActivity;
import cn.zalverix.app.activity.yaoyipatient2.MyPrescriptionNew.bean.SharePrescription;
import cn.zalverix.app.util.view.SwipeRefreshView;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.cache.CacheMode;
import com.tencent.qcloud.tim.uikit.component.PopupList;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrescriptionFragment extends Fragment {
    @InjectView(R.id.lv_prescription)
    ListView lv_prescription;
    @InjectView(R.id.push_recipe_list)
    SwipeRefreshView pushRecipeList;
    /**
     * 0 means initData sends no deliveryType parameter, so the server returns every delivery type.
     */
    Integer deliveryType;
    /**
     * Backing list shared by initData, which fills it, and ListAdapter, which reads this field
     * directly for its count and rows.
     */
    List<SharePrescription> sharePrescriptionList = new ArrayList<>();
    ListAdapter listAdapter;
    /**
     * One-based page number sent as "current"; page 1 replaces the list, and higher pages are
     * appended to it.
     */
    Integer current = 1;
    Integer pageSize = 10;
    /**
     * Static, so one value is shared by every instance of the fragment and outlives it;
     * onActivityResult sets it to "1", and setIsUpdate lets outside code change it.
     */
    private static String isUpdate = "0";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view =  inflater.inflate(R.layout.fragment_prescription_new, container, false
        );
        ButterKnife.inject(this, view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getInt returns 0 when the key is missing, which initData treats as no filter.
            deliveryType = bundle.getInt("deliveryType");

        }
        pushRecipeList.setItemCount(10);
        listAdapter = new ListAdapter(sharePrescriptionList,getActivity());
        lv_prescription.setAdapter(listAdapter);
        // Loads page 1 right away; initEvent then wires the gestures that reload the list or fetch
        // further pages.
        initData();
        initEvent();

        return view;
    }
    private void initEvent(){
        pushRecipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Resets to page 1 so doAfterSuccess clears the list instead of appending to it.
                if (listAdapter!=null){
                    pushRecipeList.resetFoot();
                    current = 1;
                    initData();

                }
                // If the indicator is still on after initData returns, it is turned off here; the
                // request callbacks also turn it off, and the isRefreshing check avoids a
                // redundant call.
                if (pushRecipeList.isRefreshing()) {
                    listAdapter.notifyDataSetChanged();
                    pushRecipeList.setRefreshing(false);
                }
            }
        });

        pushRecipeList.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances the page before requesting it; on failure doAfterError steps it back,
                // e.g. a failed load from 2 to 3 returns current to 2, so the next load-more asks
                // for page 3 again.
                current +=1;
                initData();

            }

        });
    }

    private void initData(){
        Map<String, String> params = new HashMap<String, String>();
        params.put("current", String.valueOf(current));
        // A deliveryType of 0 sends only the page number.
        if (deliveryType != 0) {
            params.put("deliveryType", String.valueOf(deliveryType));
        }

        PrescriptionsManager.getInstance().sharePrescriptionPage(new HttpRespCallBackAdapter<List<SharePrescription>>() {
            @Override
            public void doAfterSuccess(List<SharePrescription> sharePrescription) {
                // Page 1 (first load, refresh or post-check reload) replaces the list; later pages
                // append, so the list grows by one page per successful load-more.
                if (current == 1){
                    sharePrescriptionList.clear();
                }
                sharePrescriptionList.addAll(sharePrescription);
                listAdapter.notifyDataSetChanged();

                if (pushRecipeList.isRefreshing()) {
                    pushRecipeList.setRefreshing(false);
                }
                // Clears the loading state on success as well as on error, so either outcome ends
                // a pending load-more.
                pushRecipeList.setLoading(false);
            }
            @Override
            public void doAfterError(int code, String errorMsg) {
                Log.v("error",errorMsg);
                // Undoes the increment from onLoadMore so the failed page is requested again; page
                // 1 is never decremented, so current stays at least 1.
                if (current > 1) {
                    current -= 1;
                }
                if (pushRecipeList.isRefreshing()) {
                    pushRecipeList.setRefreshing(false);
                }
                pushRecipeList.setLoading(false);
            }
        }, params);

    }

    /**
     * Adapter over the fragment's sharePrescriptionList; every getView call inflates a fresh row
     * and rebinds all of its listeners.
     */
    public class ListAdapter extends BaseAdapter {
        public ListAdapter(List<SharePrescription> indexLists, FragmentActivity activity) {
        }

        @Override
        public int getCount() {
            return sharePrescriptionList.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself rather than the prescription; getView reads the list
            // directly.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            // The click listeners below capture this final reference, so each one acts on the
            // prescription shown in its own row.
            final SharePrescription sharePrescription = sharePrescriptionList.get(i);
            view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_prescription_detail_new, null, false);
            TextView tv_hospital_name = view.findViewById(R.id.tv_hospital_name);
            tv_hospital_name.setText(sharePrescription.getHospitalName());
            TextView tv_prescription_type = view.findViewById(R.id.tv_prescription_type);
            LinearLayout jianyao = view.findViewById(R.id.jianyao);

            // Type 1 gets one label and never shows jianyao; any other type gets the other label
            // and shows jianyao only when agentType is 1.
            if (sharePrescription.getType() == 1){
                tv_prescription_type.setText("西");
                jianyao.setVisibility(View.GONE);
            }
            else{
                tv_prescription_type.setText("中");
                if (sharePrescription.getAgentType() == 1){
                    jianyao.setVisibility(View.VISIBLE);
                }else{
                    jianyao.setVisibility(View.GONE);
                }
            }

            LinearLayout ll_middle = view.findViewById(R.id.ll_middle);
            LinearLayout quyao = view.findViewById(R.id.quyao);
            TextView tv_quyao = view.findViewById(R.id.tv_quyao);
            LinearLayout songdaojia = view.findViewById(R.id.songdaojia);
            LinearLayout ziqudian = view.findViewById(R.id.ziqudian);
            LinearLayout wuliuxinxi = view.findViewById(R.id.wuliuxinxi);
            LinearLayout wuliuxinxi_1 = view.findViewById(R.id.wuliuxinxi_1);

            // A non-null status of 140 or more hides the pick-up badge, its text and the
            // home-delivery button, whatever the delivery type.
            if (sharePrescription.getStatus() !=null && sharePrescription.getStatus()>=140){
                quyao.setVisibility(View.GONE);
                tv_quyao.setVisibility(View.GONE);
                songdaojia.setVisibility(View.GONE);
            }

            // 1: pick up at the pharmacy, 2: home delivery
            if (sharePrescription.getDeliveryType() ==1){
                // Pick-up hides both logistics rows; the badge colour and the button listeners
                // then depend on status.
                tv_quyao.setText("取");
                wuliuxinxi.setVisibility(View.GONE);
                wuliuxinxi_1.setVisibility(View.GONE);
                if (sharePrescription.getStatus() !=null){
                    // Status 120 or 130 gets the orange badge with c_FF8811 text; any other
                    // non-null status gets the black badge with white text.
                    if (sharePrescription.getStatus()==120 || sharePrescription.getStatus()==130){
                        quyao.setBackgroundResource(R.drawable.four_radio_orange);
                        tv_quyao.setTextColor(getResources().getColor(R.color.c_FF8811));

                    }else {
                        quyao.setBackgroundResource(R.drawable.four_radio_black);
                        tv_quyao.setTextColor(getResources().getColor(R.color.white));
                    }
                    // Listeners are attached only when status is non-null; with a null status
                    // these buttons get no listener from this code.
                    songdaojia.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Asks the server about this prescription; checkPrescription then
                            // either reloads page 1 or opens the home-delivery screen.
                            checkPrescription(sharePrescription);
                        }
                    });


                    ziqudian.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the pick-up screen with the whole prescription as the
                            // "sharePrescription" extra.
                            Intent intent = new Intent(getActivity(), OnSelfActivity.class);
                            intent.putExtra("sharePrescription", sharePrescription);
                            startActivity(intent);


                        }
                    });
                }else{
                    quyao.setBackgroundResource(R.drawable.four_radio_black);
                    tv_quyao.setTextColor(getResources().getColor(R.color.white));
                }

            }else if (sharePrescription.getDeliveryType() ==2){
                tv_quyao.setText("送");
                ziqudian.setVisibility(View.GONE);
                // Home delivery hides both pick-up buttons, leaving the badge and one logistics
                // row.
                songdaojia.setVisibility(View.GONE);

                // A non-blank shopping code selects the orange badge and the wuliuxinxi row; a
                // null or whitespace-only code selects the black badge and wuliuxinxi_1, whose
                // click shows the logistics popup.
                if (sharePrescription.getShoppIngCode() !=null && !"".equals(sharePrescription.getShoppIngCode().trim())){
                    quyao.setBackgroundResource(R.drawable.four_radio_orange);
                    tv_quyao.setTextColor(getResources().getColor(R.color.c_FF8811));
                    wuliuxinxi.setVisibility(View.VISIBLE);
                    wuliuxinxi_1.setVisibility(View.GONE);
                    wuliuxinxi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                }else{
                    quyao.setBackgroundResource(R.drawable.four_radio_black);
                    tv_quyao.setTextColor(getResources().getColor(R.color.white));
                    wuliuxinxi.setVisibility(View.GONE);
                    wuliuxinxi_1.setVisibility(View.VISIBLE);
                    wuliuxinxi_1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passes the row position and the tapped view, which anchors the
                            // popup.
                            showItemPopMenu(i, v);
                        }
                    });
                }


            }




            TextView prescription_no = view.findViewById(R.id.prescription_no);
            prescription_no.setText(sharePrescription.getPresNo());

            TextView prescription_time = view.findViewById(R.id.prescription_time);
            prescription_time.setText(sharePrescription.getPresDateTime());

            TextView tv_zhenduan = view.findViewById(R.id.tv_zhenduan);
            tv_zhenduan.setText(sharePrescription.getDiagName());

            TextView tv_department_name = view.findViewById(R.id.tv_department_name);
            tv_department_name.setText(sharePrescription.getDepartmentName());

            TextView tv_doctor_name = view.findViewById(R.id.tv_doctor_name);
            tv_doctor_name.setText(sharePrescription.getDocName());

            TextView tv_amount = view.findViewById(R.id.tv_amount);
            // Rounded half-up to two decimal places, e.g. 12.345 is shown as 12.35 and 12.344 as
            // 12.34.
            tv_amount.setText("￥"+sharePrescription.getAmount().setScale(2 , RoundingMode.HALF_UP).toString());



            // Opens the detail screen that matches the prescription type, using the same type-1
            // test as the label above, and passes the whole prescription as an extra.
            ll_middle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(1 == sharePrescription.getType()){
                        Intent intent = new Intent(getActivity(), XiYaoSharePrescriptionActivity.class);
                        intent.putExtra("sharePrescription", sharePrescription);
                        startActivity(intent);
                    }else{
                        Intent intent = new Intent(getActivity(), ZhongYaoSharePrescriptionActivity.class);
                        intent.putExtra("sharePrescription", sharePrescription);
                        startActivity(intent);
                    }
                }
            });

            return view;
        }
    }
    /**
     * 弹出一个pop菜单
     *
     * @param pos
     * @param anchorView
     */
    protected List<PopMenuAction> mPopActions = new ArrayList<>();
    /**
     * Extra entries appended after the fixed notice on every initPopActions call; nothing in this
     * class adds to it.
     */
    protected List<PopMenuAction> mMorePopActions = new ArrayList<>();
    /**
     * Rebuilds the actions and lists their names in the same order, so a clicked position maps
     * back to the same index in mPopActions.
     */
    public void showItemPopMenu(final int pos, View anchorView) {

        initPopActions();
        if (mPopActions.size() == 0) {
            return;
        }

        final PopupList popupList = new PopupList(getContext());
        List<String> menuItemList = new ArrayList<>();
        for (PopMenuAction menu : mPopActions) {
            menuItemList.add(menu.getActionName());
        }
        popupList.show(anchorView, menuItemList, new PopupList.PopupListListener() {
            @Override
            public boolean showPopupList(View adapterView, View contextView, int contextPosition) {
                return true;
            }

            @Override
            public void onPopupListClick(View contextView, int contextPosition, int position) {
                // position indexes menuItemList, which mirrors mPopActions; an action runs its
                // listener only if one is set, receiving the row position and an empty string, and
                // the fixed notice sets none.
                PopMenuAction action = mPopActions.get(position);
                if (action.getActionClickListener() != null) {
                    action.getActionClickListener().onActionClick(pos, "");
                }
            }
        });

        // Hides the popup after 10000 ms even if it is never touched.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (popupList != null) {
                    popupList.hidePopupListWindow();
                }
            }
        }, 10000);
    }
    /**
     * Clears and refills mPopActions on each call so repeated taps do not pile up entries: one
     * fixed notice followed by mMorePopActions.
     */
    private void initPopActions() {
        //弹出框选项
        List<PopMenuAction> pops = new ArrayList<>();

        PopMenuAction top = new PopMenuAction();
        top.setActionName("暂无物流信息！");

        pops.add(top);

        mPopActions.clear();
        mPopActions.addAll(pops);
        mPopActions.addAll(mMorePopActions);

    }
    /**
     * Only the positive button acts, sending the receipt confirmation through updatePrescription;
     * the negative button only dismisses the dialog.
     */
    private void showPaymentDialog(final SharePrescription sharePrescription) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("提示");
        builder.setMessage("您是否收到该处方的药品？");
        // 设置确定按钮
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                updatePrescription(sharePrescription);

            }
        });
        //  取消按钮
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        builder.show();

    }
    /**
     * Sends the receipt-confirmation request for this prescription's id with no parameters and no
     * caching; the success callback does nothing with the reply.
     */
    private void updatePrescription(SharePrescription sharePrescription){

        String url = "http://203.0.113.10:8090/api/share/prescriptions/confirm/receive/" + sharePrescription.getId();


        Map<String, String> params = new HashMap<String, String>();
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String info) {

            }
        }, url, params, CacheMode.NO_CACHE, "updatePrescription", true);
    }
    /**
     * Calls the check endpoint for the prescription id: a reply whose isSuccess is 1 resets paging
     * and reloads page 1, while any other value, a null reply or an error opens the home-delivery
     * screen through goTohome.
     */
    private void checkPrescription(final SharePrescription sharePrescription){

        String url = "http://203.0.113.10:8090/api/share/prescriptions/check/" + sharePrescription.getId();


        Map<String, String> params = new HashMap<String, String>();
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String info) {
                if (info!=null){
                    String string = info.toString();
                    Log.v("info",string);
                    // The reply string is parsed as a JSON object so its isSuccess field can be
                    // read as an Integer.
                    JSONObject jsonObject = JSONObject.parseObject(string);

                    if (jsonObject.getInteger("isSuccess") !=1){
                        goTohome(sharePrescription);
                    }else{
                        pushRecipeList.resetFoot();
                        current = 1;
                        initData();
                    }

                }else{
                    goTohome(sharePrescription);
                }

            }
            @Override
            public void doAfterError(int code,String info){
                goTohome(sharePrescription);
            }
        }, url, params, CacheMode.NO_CACHE, "checkPrescription", true);
    }
    private void goTohome(SharePrescription sharePrescription){
        Intent intent = new Intent(getActivity(), SongToHomeActivity.class);
        intent.putExtra("sharePrescription", sharePrescription);
        // Request code 1 is what onActivityResult checks to recognise this screen's result.
        startActivityForResult(intent,1);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 判断是哪一个页面的回调
        if (requestCode == 1 && data != null) {
            // Only an "isPayment" extra of "1" sets the flag; any other result leaves isUpdate
            // unchanged, and this method never sets it back to "0".
            if ("1".equals(data.getStringExtra("isPayment"))) {
                isUpdate = "1";
            }
        }
    }

    /**
     * Exposes the static flag set after a home-delivery result; setIsUpdate lets callers overwrite
     * it.
     */
    public static String getIsUpdate() {
        return isUpdate;
    }

    public static void setIsUpdate(String isUpdate) {
        PrescriptionFragment.isUpdate = isUpdate;
    }
    /**
     * Field initialisers run when the fragment is constructed, so the Handler exists before
     * showItemPopMenu posts to it; it is bound to the looper of the constructing thread.
     */
    private Handler mHandler = new Handler();


}
