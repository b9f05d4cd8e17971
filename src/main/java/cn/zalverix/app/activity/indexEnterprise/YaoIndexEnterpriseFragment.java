/*
 * Enterprise home page that fetches a list of counts over the network and shows three of them at a
 * time, chosen by three tabs. onCreateView inflates and binds the views, starts the asynchronous
 * request with indexes 0, 1, 2, reads company names from the local database, and wires the tabs.
 * When the reply arrives, the callback parses an allNum value from each JSON element into the
 * shared list and calls setNum, which the tab listeners also call with other index triples. setNum
 * does nothing until the list holds enough entries or after the views are unbound in
 * onDestroyView. The other buttons open activities through onViewClicked.
 */
package cn.zalverix.app.activity.indexEnterprise;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.indexEnterprise.enterpriseStorageroom.EStoragerActivity;
import cn.zalverix.app.activity.indexEnterprise.herbalChoice.HerbalChoiceNewActivity;
import cn.zalverix.app.activity.indexEnterprise.westChoice.WestChioceNewActivity;
import cn.zalverix.app.activity.indexEnterprise.xufangOrder.XufangOrderActivity;
import cn.zalverix.app.activity.yaoyipatient2.DirectoryManagementActivity;
import cn.zalverix.app.application.MyApplication;
import cn.zalverix.app.domain.greendao.ChangeUser;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.greendao.gen.ChangeUserDao;
import cn.zalverix.app.greendao.gen.DaoSession;
import cn.zalverix.app.service.db.DBService;

import com.lzy.okgo.cache.CacheMode;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class YaoIndexEnterpriseFragment extends Fragment implements OnBannerListener {

    PopupWindow pop1 = null;

    @InjectView(R.id.empty)
    LinearLayout empty;
    @InjectView(R.id.cy_dj)
    LinearLayout cyDj;
    @InjectView(R.id.western_sell)
    LinearLayout westernSell;
    @InjectView(R.id.zhinenggui)
    LinearLayout zhinenggui;
    @InjectView(R.id.management)
    LinearLayout management;
    @InjectView(R.id.two_update)
    LinearLayout twoUpdate;
    @InjectView(R.id.today_pre)
    TextView todayPre;
    @InjectView(R.id.today_jian)
    TextView todayJian;
    @InjectView(R.id.today_pei)
    TextView todayPei;
    @InjectView(R.id.today_one)
    TextView todayOne;
    @InjectView(R.id.today_yes)
    TextView todayYes;
    @InjectView(R.id.today_week)
    TextView todayWeek;

    @InjectView(R.id.order_xu)
    LinearLayout order_xu;


    private String phone;
    private String company_name;
    private String loginpas;
    private String loginname;
    private String logintype;
    /**
     * Filled in onCreateView with the Cname of each ChangeUser row that has both an id and a name.
     */
    List<String> cates = new ArrayList<>();

    String is_spinner = "";

    //请求到的数据
    List<Integer> list = new ArrayList<>();


    /**
     * Field initializers run in textual order, so daoSession is already set when changeUserDao is
     * initialized below; reordering these fields would make that line fail on null.
     */
    private DaoSession daoSession = MyApplication.getDaoSession();

    User user;

    ChangeUser changeUser;
    ChangeUserDao changeUserDao = daoSession.getChangeUserDao();
    List<ChangeUser> cuser;

    List<ChangeUser> logincuser;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container.
        View view = inflater.inflate(R.layout.activity_enterprise_index, container, false);
        // Binding must come before anything below touches the view fields, since they are null
        // until inject fills them.
        ButterKnife.inject(this, view);



        //获取数据
        getAllnum(0,1,2);

        //获取企业名称列表
        cuser = changeUserDao.queryBuilder().
                where(ChangeUserDao.Properties.Id.isNotNull()).
                where(ChangeUserDao.Properties.Cname.isNotNull()).list();
        // Example: rows named "A" and "B" make cates ["A", "B"]; no matching rows leave it empty.
        if (cuser.size() > 0) {
            for (int k = 0; k < cuser.size(); k++) {
                String cid = cuser.get(k).getCname();
                cates.add(cid);
            }
        }




        //日
        todayOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Day tab shows indexes 0-2.
                setNum(0,1,2);
                // Each tab listener sets all three backgrounds, so the tapped tab takes the
                // highlight colour and the other two go back to white, leaving one highlighted
                // tab.
                todayOne.setBackgroundColor(Color.parseColor("#FDE4D5"));
                todayYes.setBackgroundColor(Color.parseColor("#FFFFFF"));
                todayWeek.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
        });

        todayYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Second tab shows indexes 3-5.
                setNum(3,4,5);
                todayOne.setBackgroundColor(Color.parseColor("#FFFFFF"));
                todayYes.setBackgroundColor(Color.parseColor("#FDE4D5"));
                todayWeek.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
        });

        //周
        todayWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Week tab shows indexes 6-8.
                setNum(6,7,8);
                todayOne.setBackgroundColor(Color.parseColor("#FFFFFF"));
                todayYes.setBackgroundColor(Color.parseColor("#FFFFFF"));
                todayWeek.setBackgroundColor(Color.parseColor("#FDE4D5"));
            }
        });


        return view;
    }

    /**
     * A, B and C are indexes into list for the three counters. Before the counts arrive, when too
     * few arrived, or after the view is gone, nothing is shown.
     */
    private void setNum(int A, int B, int C){
        // Only C is checked because callers pass A < B < C. Example: with nine counts, the week
        // tab's setNum(6,7,8) passes because 9 > 8 and shows list[6], list[7] and list[8]; with
        // six counts, 6 <= 8 and the call returns.
        if (todayPre == null || list.size() <= C) {
            return;
        }
        todayPre.setText("" + String.valueOf(list.get(A)));
        todayJian.setText("" + String.valueOf(list.get(B)));
        todayPei.setText("" + String.valueOf(list.get(C)));
    }

    /**
     * 数据请求
     */
    private void getAllnum(final int A, final int B, final int C) {
        user = DBService.getUser();

        // loadData returns before the reply arrives, so A, B and C are final for the callback to
        // use. The only caller passes 0, 1, 2, matching the day tab.
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
                Log.d("D_4", desc);
                // getActivity() is null once the fragment is detached; the toast needs a Context,
                // so the error is then only logged.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), desc, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                if (callBackObjs != null) {
                    Log.v("ok_4", callBackObjs);
                    try {
                        // Each array element must be an object with an integer allNum. Example:
                        // [{"allNum":3},{"allNum":5}] appends 3 and 5. If an element fails to
                        // parse, the values added before it stay in list.
                        JSONArray jsonArray = new JSONArray(callBackObjs);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            // Values are appended and list is never cleared, so the tab indexes
                            // assume list was empty when this reply is parsed.
                            list.add(jsonObject.getInt("allNum"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Called even when parsing failed; setNum shows nothing from a short list.
                    setNum(A,B,C);

                }
            }
        }, "http://203.0.113.26:8090/api/share/prescriptions/enterCount", null, CacheMode.NO_CACHE, "enterCount", true);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);

    }

    @Override
    public void onDestroyView() {
        // super runs first, and the bound fields are nulled afterwards.
        super.onDestroyView();
        // Drops the view references so they are not used after the view is gone; setNum skips
        // a request answered later.
        ButterKnife.reset(this);


    }

    @Override
    public void OnBannerClick(int position) {

    }





    @OnClick({R.id.cy_dj, R.id.western_sell, R.id.zhinenggui, R.id.management, R.id.two_update,R.id.order_xu,R.id.Estorager})
    public void onViewClicked(View view) {
        // Each case starts one activity, using the host activity from getActivity() as the
        // Intent's context.
        switch (view.getId()) {
            case R.id.cy_dj://中药
                Intent intent1 = new Intent(getActivity(), HerbalChoiceNewActivity.class);
                startActivity(intent1);
                break;
            case R.id.western_sell:
                Intent intent2 = new Intent(getActivity(), WestChioceNewActivity.class);
                startActivity(intent2);
                break;
            case R.id.Estorager://库存管理
                Intent intent4 = new Intent(getActivity(), EStoragerActivity.class);
                startActivity(intent4);

                break;
            case R.id.management://目录管理
                Intent intent5 = new Intent(getActivity(), DirectoryManagementActivity.class);
                startActivity(intent5);
                break;
            case R.id.order_xu://续方订单
                Intent orderxu = new Intent(getActivity(), XufangOrderActivity.class);
                startActivity(orderxu);
                break;
        }
    }
}
