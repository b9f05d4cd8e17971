package cn.zalverix.app.activity.indexYaoyi2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.Img.ImgManager;
import cn.zalverix.app.activity.api.contract.ContractManager;
import cn.zalverix.app.activity.api.contract.model.ContractInfo;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.yaoyipatient2.CivilianServiceActivity;
import cn.zalverix.app.activity.yaoyipatient2.CommunityHospitalDrugsActivity;
import cn.zalverix.app.activity.yaoyipatient2.ContractDoctorActivity;
import cn.zalverix.app.activity.yaoyipatient2.DrugListActivity;
import cn.zalverix.app.activity.yaoyipatient2.OrderRegister.OrderRegisterActivity;
import cn.zalverix.app.activity.yaoyipatient2.OrgNavigation.OrgNavigationActivity;
import cn.zalverix.app.activity.yaoyipatient2.ReservationMessageActivity;
import cn.zalverix.app.activity.yaoyipatient2.TertiaryHospitalDrugActivity;
import cn.zalverix.app.activity.yaoyipatient2.applicationSign.ApplicationSignActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.Image;
import cn.zalverix.app.activity.yaoyipatient2.hospitalDrugs.HospitalDrugActivity;
import cn.zalverix.app.activity.yaoyipatient2.longPrescriptionDrugs.LongPrespDrugsOverviewActivity;
import cn.zalverix.app.activity.yaoyipatient2.songyaoNew.activity.SongyaoTohomeNewActivity;
import cn.zalverix.app.activity.yaoyipatient2.storeOrgs.StoreDrugActivity;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 医改药房首页
 */
public class YaoIndex2Fragment extends Fragment implements OnBannerListener {

    /**
     * Holds up to 20 entries but is never filled or read; the banner is fed from list_path
     * instead.
     */
    private static String[] img=new String[20];//轮播图片地址
    @InjectView(R.id.banner)
    Banner banner;
    @InjectView(R.id.xiaoxi)
    ImageView xiaoxi;
    @InjectView(R.id.xiaoxinum)
    LinearLayout xiaoxinum;
    @InjectView(R.id.xiaoxinum_tv)
    TextView xiaoxinum_tv;
    User user;
    private String phone;
    @InjectView(R.id.searchview)
    LinearLayout searchview;
    @InjectView(R.id.ylt_fuwu)
    LinearLayout yltFuwu;

    @InjectView(R.id.jigou)
    LinearLayout jigou;
    @InjectView(R.id.yisheng)
    LinearLayout yisheng;
    @InjectView(R.id.fuwu)
    LinearLayout fuwu;
    @InjectView(R.id.login_clear)
    ImageView loginClear;

    @InjectView(R.id.long_prescription_drugs)
    LinearLayout longPrescriptionDrugs;
    @InjectView(R.id.community_hospital_drugs)
    LinearLayout communityHospitalDrugs;
    @InjectView(R.id.hospital_drugs)
    LinearLayout hospitalDrugs;
    @InjectView(R.id.feichufang)
    LinearLayout feichufang;
    @InjectView(R.id.lin_guahao)
    LinearLayout linGuahao;
    private ArrayList<Image> imgs=new ArrayList<>();
    private ArrayList<String> list_path=new ArrayList<>();
    private ArrayList<Integer> list_path2=new ArrayList<>();
    private Boolean isSign=false;
    private String status="";

    private boolean isGetData = false;

    private static long lastClickTime;
    private static long lastClickTime2;
    private static long lastClickTime3;
    private static long lastClickTime4;
    private static long lastClickTime5;
    private static long lastClickTime6;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View  view = inflater.inflate(R.layout.activity_yao_index2, container, false);

        // Both requests are asynchronous, so their callbacks run after inject below has bound the
        // views they touch, as long as the response arrives after this method returns.
        getDrugImg();


        initMessageNumber();

        // The current user must already be stored locally; a null user here throws before the view
        // is returned.
        user = DBService.getUser();
        phone= user.getPhone();

        //更改搜索框的背景
        if (searchview!= null) {
            try {
                // Any lookup or cast failure is caught and only logged, leaving the default
                // background.
                Field ownField = searchview.getClass().getDeclaredField("mSearchPlate");
                ownField.setAccessible(true);
                View mSearchPlate = (View) ownField.get(searchview);
                mSearchPlate.setBackgroundResource(R.drawable.searchview_line);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Binds every @InjectView field and the @OnClick handler; any view accessed before this
        // line is null.
        ButterKnife.inject(this, view);

        // lin_guahao has no @OnClick binding, so its listener is attached here by hand.
        linGuahao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), OrderRegisterActivity.class));
            }
        });


        return view;
    }



    @Override
    public void OnBannerClick(int position) {

    }

    private class MyLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // This first load is replaced by the second request on the same ImageView, which adds
            // the placeholder and error images.
            Glide.with(context).load((String) path).into(imageView);

            Glide.with(context)
                    .load((String) path)
                    .placeholder(R.drawable.zzjz)
                    .error(R.drawable.moren1)
                    .into(imageView);

        }
    }



    /**
     * Returns the imgs list, which stays empty; the fetched URLs only reach the banner through
     * list_path.
     */
    private  ArrayList getDrugImg(){
        ImgManager.getInstance().getRotationPicture(
                new HttpRespCallBackAdapter<List<cn.zalverix.app.activity.yisheng.myInfo.bean.Image>>() {
                    @Override
                    public void doAfterError(int code, String desc) {
                        Log.v("error_info", desc);
                    }

                    @Override
                    public void doAfterSuccess(List<cn.zalverix.app.activity.yisheng.myInfo.bean.Image> callBackObjs) {

                        if (banner == null || getActivity() == null) {
                            return;
                        }
                        // A null or empty result leaves the banner unstarted and only shows a
                        // toast.
                        if (callBackObjs==null || callBackObjs.size()==0){
                            Toast.makeText(getActivity(), "暂无轮播图片", Toast.LENGTH_SHORT).show();
                        }else{
                            // list_path is never cleared, so a second successful fetch on this
                            // fragment instance appends the same URLs again.
                            for (cn.zalverix.app.activity.yisheng.myInfo.bean.Image  image:callBackObjs){
                                list_path.add(image.getUrl());
                           }

                            //设置图片加载器
                            banner.setImageLoader(new MyLoader());
                            banner.setImages(list_path);
                            banner.isAutoPlay(true);
                            // Each slide stays 3000 ms, so a banner of 4 images cycles in 12
                            // seconds.
                            banner.setDelayTime(3000);
                            banner.setIndicatorGravity(6)
                                    .setOnBannerListener(YaoIndex2Fragment.this)
                                    .start();
                        }


                    }

                });
        return imgs;
    }

    //获取消息数量
    private void initMessageNumber(){
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String callBackObjs) {
                try {
                    JSONObject jsonObject1 = JSONObject.parseObject(callBackObjs);

                    if (jsonObject1.containsKey("count")){
                        // A non-numeric count throws, and the catch below leaves the badge in its
                        // previous state.
                        Integer count=Integer.valueOf(jsonObject1.getString("count"));
                        if (count>0) {
                            xiaoxinum.setVisibility(View.VISIBLE);
                            // The badge shows the raw server text, so "05" is displayed as "05"
                            // even though it parsed to 5.
                            xiaoxinum_tv.setText(jsonObject1.getString("count"));
                        }else{
                            xiaoxinum.setVisibility(View.GONE);
                        }
                    }else{
                        xiaoxinum.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void doAfterError(int code, String desc) {
                // On any request error the badge is hidden rather than left showing a stale count.
                if (xiaoxinum != null) {
                    xiaoxinum.setVisibility(View.GONE);
                }
            }
        }, "http://203.0.113.26:8090/api/app/notice/patCount",null);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // isGetData is never set to true, so every entering animation triggers a refresh.
        if (enter && !isGetData) {
            initMessageNumber();
        } else {
            isGetData = false;
        }

        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onPause() {
        super.onPause();
        isGetData = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        initMessageNumber();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so late network callbacks after this point see null views.
        ButterKnife.reset(this);
    }


    @OnClick({R.id.searchview, R.id.xiaoxi, R.id.ylt_fuwu, R.id.jigou, R.id.yisheng, R.id.fuwu,R.id.long_prescription_drugs, R.id.songyao,
    R.id.community_hospital_drugs,R.id.hospital_drugs,R.id.feichufang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.searchview:

                Intent intent1 = new Intent(getActivity(), DrugListActivity.class);
                startActivity(intent1);
                break;
            case R.id.xiaoxi:
                Intent intent = new Intent(getActivity(), ReservationMessageActivity.class);
                startActivity(intent);
                break;
            case R.id.jigou:
                //就近社区
                Intent intent3 = new Intent(getActivity(), OrgNavigationActivity.class);
                intent3.putExtra("like","");
                startActivity(intent3);
                break;
            case R.id.fuwu:
                //一地立通
                if (isClickAllowed5()) {
                    //判断是否有签约
                    signChwck("5");
                }

                break;
            case R.id.yisheng:
                //我的签约医生
                if (isClickAllowed4()) {
                    signChwck("4");
                }
               break;
            case R.id.long_prescription_drugs:
                //长处方药
                Intent intent7 = new Intent(getActivity(), LongPrespDrugsOverviewActivity.class);
                startActivity(intent7);
                break;
            case R.id.songyao:
                if (isClickAllowed6()) {
                    signChwck("6");
                }
                break;
            case R.id.community_hospital_drugs:
                //我的签约社区中心
               if (isClickAllowed3()) {
                   signChwck("3");
               }
                break;

            case R.id.hospital_drugs:
                //我的签约医院药品
                if (isClickAllowed2()) {
                    signChwck("2");
                }
                break;
            case R.id.feichufang:
                //非处方药
              Intent intent4 = new Intent(getActivity(), StoreDrugActivity.class);
              startActivity(intent4);
                break;
            default:
                break;
        }
    }


    /**
     * Looks up the contract by the stored user's ID card on every tap; type selects the target
     * screen only when the contract is approved.
     */
    private void  signChwck(final String type){
        ContractManager.getInstance().getContractInfo(DBService.getUser().getIdCard(),new HttpRespCallBackAdapter<ContractInfo>() {

            @Override
            public void doAfterSuccess(ContractInfo callBackObjs) {
                // A null status or "3" is treated as not signed and opens the signing notice; "1"
                // means under review; "2" means approved.
                if (callBackObjs.getStatus()==null||"3".equals(callBackObjs.getStatus())){
                    status="0";
                    showQianYueDialog();
                }else if("1".equals(callBackObjs.getStatus())){
                    status="1";
                    ToastUtil.toastLongMessage("您提交的签约申请正在审核中。。。。请耐心等待！");
                }else if("2".equals(callBackObjs.getStatus())){
                    status="2";
                    // Type "1" is never passed from this fragment's click handler.
                    if("1".equals(type)){
                        Intent intent = new Intent(getActivity(), TertiaryHospitalDrugActivity.class);
                        startActivity(intent);
                    }else if("2".equals(type)){
                        Intent intent1 = new Intent(getActivity(), HospitalDrugActivity.class);
                        startActivity(intent1);
                    }else if("3".equals(type)){
                        Intent intent2 = new Intent(getActivity(), CommunityHospitalDrugsActivity.class);
                        startActivity(intent2);
                    }else if("4".equals(type)){
                        Intent intent3 = new Intent(getActivity(),ContractDoctorActivity.class);
                        startActivity(intent3);
                    } else if("5".equals(type)){//一地立通
                        Intent intent4 = new Intent(getActivity(), CivilianServiceActivity.class);
                        startActivity(intent4);
                    } else if("6".equals(type)){
                        Intent intent5 = new Intent(getActivity(), SongyaoTohomeNewActivity.class);
                        startActivity(intent5);
                    }else{
                        ToastUtil.toastLongMessage("您提交的签约申请正在审核中。。。。请耐心等待！");
                    }
                }


            }
        });
    }


    /**
     * DESC: 签约登记须知提示
     */
    private void showQianYueDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("签约登记须知");
        builder.setMessage("为了更方便您的使用，请仔细阅读如下细则：" + "\n"
                + "1、您已完成线下家医签约；" + "\n"
                + "2、签约用户可使用APP提供的完整服务；" + "\n"
                + "3、登记信息时，请正确选择服务您的家庭医生及社区卫生服务中心；" + "\n"
                + "4、如需变更家庭医生，请先完成线下的申请。"
        );
        builder.setPositiveButton("同意并继续", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(getActivity(), ApplicationSignActivity.class);
                startActivity(intent);

            }
        });
        builder.setNegativeButton("不同意", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Called again after onDestroyView; reset only nulls fields, so a second call has no
        // further effect.
        ButterKnife.reset(this);
    }



    /**
     * 防止重复点击
     * 距上次点击不少于 MIN_CLICK_DELAY_TIME 毫秒时返回 true，否则返回 false
     *
     * @return 点击是否生效
     */
    public static boolean isClickAllowed() {
        long curClickTime = System.currentTimeMillis();
        boolean allowed = false;

        // The first call always passes because the timestamp starts at 0; a tap at 1000 ms after
        // one at 800 ms (200 < 300) is rejected.
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            allowed = true;
        }

        // Updated even on rejected taps, so a steady series of taps 200 ms apart keeps every tap
        // after the first rejected.
        lastClickTime = curClickTime;
        return allowed;
    }
    /**
     * Same rule as isClickAllowed, with its own timestamp for the hospital drugs button.
     */
    public static boolean isClickAllowed2() {
        long curClickTime = System.currentTimeMillis();
        boolean allowed = false;

        if ((curClickTime - lastClickTime2) >= MIN_CLICK_DELAY_TIME) {
            allowed = true;
        }

        lastClickTime2 = curClickTime;
        return allowed;
    }
    /**
     * Same rule, own timestamp, for the community hospital drugs button.
     */
    public static boolean isClickAllowed3() {
        long curClickTime = System.currentTimeMillis();
        boolean allowed = false;

        if ((curClickTime - lastClickTime3) >= MIN_CLICK_DELAY_TIME) {
            allowed = true;
        }

        lastClickTime3 = curClickTime;
        return allowed;
    }
    /**
     * Same rule, own timestamp, for the contract doctor button.
     */
    public static boolean isClickAllowed4() {
        long curClickTime = System.currentTimeMillis();
        boolean allowed = false;

        if ((curClickTime - lastClickTime4) >= MIN_CLICK_DELAY_TIME) {
            allowed = true;
        }

        lastClickTime4 = curClickTime;
        return allowed;
    }
    /**
     * Same rule, own timestamp, for the fuwu button.
     */
    public static boolean isClickAllowed5() {
        long curClickTime = System.currentTimeMillis();
        boolean allowed = false;

        if ((curClickTime - lastClickTime5) >= MIN_CLICK_DELAY_TIME) {
            allowed = true;
        }

        lastClickTime5 = curClickTime;
        return allowed;
    }
    /**
     * Same rule, own timestamp, for the songyao button.
     */
    public static boolean isClickAllowed6() {
        long curClickTime = System.currentTimeMillis();
        boolean allowed = false;

        if ((curClickTime - lastClickTime6) >= MIN_CLICK_DELAY_TIME) {
            allowed = true;
        }

        lastClickTime6 = curClickTime;
        return allowed;
    }
    /**
     * 两次点击之间的最小间隔（毫秒）
     */
    private static final int MIN_CLICK_DELAY_TIME = 300;
}
