/*
 * Collects one person's epidemic screening report: name, ID card number, phone, body temperature
 * and six yes/no answers. onCreate inflates the layout, binds the views, builds one shared
 * two-item adapter and attaches it to the six spinners. Each spinner has its own listener that
 * copies the selected position into a matching int field, which starts at 2 as the "not chosen"
 * marker. Pressing save runs save, which checks the fields in a fixed order, then reads a coarse
 * "longitude|latitude" string from the last known GPS or network fix and packs everything into a
 * JSON object.
 */
package cn.zalverix.app.activity.yaoyipatient2.yiqing;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 疫情排查
 * 人员信息填报(个人输入信息)
 *
 */
public class YiQingPersonInfoActivity extends BaseActivity {

    @InjectView(R.id.name)
    EditText nameEditText;
    @InjectView(R.id.idCard)
    EditText idCardEditText;
    @InjectView(R.id.phone)
    EditText phoneEditText;
    @InjectView(R.id.tiWen)
    EditText tiWenEditText;
    @InjectView(R.id.isFromHubei)
    Spinner isFromHuBeiSpinner;
    @InjectView(R.id.isXiongTong)
    Spinner isXiongTongSpinner;
    @InjectView(R.id.isQuanShenWuLi)
    Spinner isQuanShenWuLiSpinner;
    @InjectView(R.id.isFuXie)
    Spinner isFuXieSpinner;
    @InjectView(R.id.isYanHouTong)
    Spinner isYanHouTongSpinner;
    @InjectView(R.id.isJieChu)
    Spinner isJieChuSpinner;


    @InjectView(R.id.save_btn)
    Button save_btn;
    @InjectView(R.id.back)
    LinearLayout back;

    //是否来自武汉的值,默认是未选
    int isFromHubeiInt = 2;
    //是否胸闷的值,默认是未选
    int isXiongTongInt = 2;
    //是否腹泻的值,默认是未选
    int isFuXieInt = 2;
    //是否咽喉疼的值,默认是未选
    int isYanHouTongInt = 2;
    //是否周身无力的值,默认是未选
    int isQuanShenWuLiInt = 2;
    //是否接触过疑似患者的值,默认是未选
    int isJieChuInt = 2;

    /**
     * One adapter instance is shared by all six spinners; it is created in setArrayAdapter and
     * must exist before any spinner is configured.
     */
    private ArrayAdapter<String> adapter;

    //选项
    private final String[] cates = {"否", "是"};

    /**
     * ButterKnife.inject must follow setContentView so the bound views exist, and setArrayAdapter
     * must run before the six spinner setup calls, which all read the adapter field.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yi_qing_person_info);
        ButterKnife.inject(this);

        setArrayAdapter();
        isFromHuBei();
        isXiongTong();
        isQuanShenWuLi();
        isFuXie();
        isYanHouTong();
        isJieChu();
    }

    /**
     * Routes both bound clicks by view id: back closes the screen, save validates and packs the
     * form.
     */
    @OnClick({R.id.back, R.id.save_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.save_btn://提交数据
                save();
                break;
        }
    }

    /**
     * 提交数据
     */
    private void save() {
        // Checks run in order and stop at the first problem, showing one toast; for example an
        // empty name hides every later message.
        String nameString = nameEditText.getText().toString();
        String idCardString = idCardEditText.getText().toString();
        String phoneString = phoneEditText.getText().toString();
        String tiwenString = tiWenEditText.getText().toString();
        // Blank means empty after trimming, so "   " counts as not filled.
        if (nameString == null || nameString.trim().length() == 0)
            Toast.makeText(this, "姓名未填", Toast.LENGTH_SHORT).show();
        else if (idCardString == null || idCardString.trim().length() == 0)
            Toast.makeText(this, "身份证号码未填", Toast.LENGTH_SHORT).show();
        else if (phoneString == null || phoneString.trim().length() == 0)
            Toast.makeText(this, "联系方式未填", Toast.LENGTH_SHORT).show();
        else if (tiwenString == null || tiwenString.trim().length() == 0)
            Toast.makeText(this, "体温未填", Toast.LENGTH_SHORT).show();
        else if (!(Double.parseDouble(tiwenString) >= 30 && Double.parseDouble(tiwenString) < 42))
            Toast.makeText(this, "体温异常", Toast.LENGTH_SHORT).show();
        else if (isFromHubeiInt == 2)
            Toast.makeText(this, "是否来自武汉未选", Toast.LENGTH_SHORT).show();
        else if (isJieChuInt == 2)
            Toast.makeText(this, "是否14天内接触过确诊或者疑似患者未选", Toast.LENGTH_SHORT).show();
        else if (isFuXieInt == 2)
            Toast.makeText(this, "是否腹泻未选", Toast.LENGTH_SHORT).show();
        else if (isXiongTongInt == 2)
            Toast.makeText(this, "是否胸闷、咳嗽未选", Toast.LENGTH_SHORT).show();
        else if (isYanHouTongInt == 2)
            Toast.makeText(this, "是否咽喉痛、流鼻涕未选", Toast.LENGTH_SHORT).show();
        else if (isQuanShenWuLiInt == 2)
            Toast.makeText(this, "是否全身无力酸痛未选", Toast.LENGTH_SHORT).show();
        else {
            // Location is read only after every field passes; a null result (no permission, no
            // enabled provider, or no cached fix) stops the save with a toast.
            String location = getLocation();
            if (location == null) {
                Toast.makeText(this, "获取位置信息失败", Toast.LENGTH_SHORT).show();
            } else {
                // Each answer int is 0 for "否" or 1 for "是", the spinner position; the 2 marker
                // cannot reach here because the checks above reject it.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("address", location);
                //0否；1是
                jsonObject.put("isQuanShenWuLi", isQuanShenWuLiInt);
                jsonObject.put("isYanHouTong", isYanHouTongInt);
                jsonObject.put("isXiongTong", isXiongTongInt);
                jsonObject.put("isFuXie", isFuXieInt);
                jsonObject.put("isJieChu", isJieChuInt);
                jsonObject.put("isFromHubei", isFromHubeiInt);
                jsonObject.put("phone", phoneString);
                jsonObject.put("name", nameString);
                jsonObject.put("idCard", idCardString);
                jsonObject.put("tiWen", tiwenString);
                // The whole report travels as one JSON string under the single key "data".
                Map<String, String> map = new HashMap<>();
                map.put("data", jsonObject.toString());
            }
        }
    }

    /**
     * Closes the activity through finish().
     */
    private final void finsh() {
        this.finish();
    }

    /**
     * 获取位置
     *
     * @return 位置信息，经度 | 纬度
     */
    private String getLocation() {
        // Returns "longitude|latitude" from a cached fix, for example 116.4|39.9, or null; it
        // never waits for a new fix.
        String address = null;
        // Stored in the field so the rest of this method uses the same manager.
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);    //低精度
        criteria.setAltitudeRequired(false);   //无要求
        criteria.setBearingRequired(false);    //无要求
        criteria.setCostAllowed(true);   //允许有花费
        criteria.setPowerRequirement(Criteria.POWER_LOW);   //耗电量

        // Stops only when neither fine nor coarse permission is granted; having either one lets
        // the lookup continue. After the request is shown the method returns null, so the user has
        // to press save again once permission is granted.
        if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Log.d("获取地理位置","无权限");
            Toast.makeText(this,"请打开软件定位功能",Toast.LENGTH_SHORT).show();
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
            return null;
        }
        //获取所有可用的位置提供器
        List<String> providers = locationManager.getProviders(true);
        // Only enabled providers are listed; GPS is chosen first, network second, and with neither
        // the method gives up.
        if (providers.contains(LocationManager.GPS_PROVIDER)) {
            //如果是GPS
            locationProvider = LocationManager.GPS_PROVIDER;
            Log.d("locationProvider", "GPS");
        } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            //如果是Network
            locationProvider = LocationManager.NETWORK_PROVIDER;
            Log.d("locationProvider", "NETWORK_PROVIDER");
        }
        else {
            Log.d("locationProvider", "ERROR");
            return null;
        }
        // The last known fix may be null if the chosen provider has never reported one.
        Location location = locationManager.getLastKnownLocation(locationProvider);
        Log.d("获取地理位置", "onCreate: "+(location==null)+"..");
        if (location != null) {
            showLocation(location);
            address = location.getLongitude()+ "|"+location.getLatitude() ;
        } else {
            Location location2;
            // When the chosen provider has no cached fix, the other provider is tried, so a GPS
            // miss falls back to network and a network miss falls back to GPS.
            if (locationProvider == LocationManager.GPS_PROVIDER)
                location2 = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            else {
                location2 = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
            Log.d("获取地理位置2", "onCreate: "+(location2==null)+"..");
            if (location2 != null) {
                showLocation(location2);
                // Longitude comes first, then latitude, with a vertical bar between them.
                address = location2.getLongitude()+ "|"+ location2.getLatitude();
            } else {
                Log.d("获取地理位置", "location is null");
            }
        }
        return address;
    }

    /**
     * Only writes the coordinates to the log; it does not change any state.
     */
    private void showLocation(Location location) {
        Log.d("YiQingPersonInfo", "定位成功------->location------>经度为：" + location.getLatitude() + "\n" + "纬度为" + location.getLongitude());
    }


    /**
     * Spinner
     */
    private void isFromHuBei() {
        // The spinner's listener writes into isFromHubeiInt, which save checks before building the
        // report.
        isFromHuBeiSpinner.setAdapter(adapter);
        //添加Spinner事件侦听器
        isFromHuBeiSpinner.setOnItemSelectedListener(new SpinnerSelectedListener());
        isFromHuBeiSpinner.setVisibility(View.VISIBLE); //显示
    }

    private void isXiongTong() {
        isXiongTongSpinner.setAdapter(adapter);
        isXiongTongSpinner.setOnItemSelectedListener(new SpinnerSelectedListener1());
        isXiongTongSpinner.setVisibility(View.VISIBLE); //显示
    }

    private void isQuanShenWuLi() {
        isQuanShenWuLiSpinner.setAdapter(adapter);
        isQuanShenWuLiSpinner.setOnItemSelectedListener(new SpinnerSelectedListener2());
        isQuanShenWuLiSpinner.setVisibility(View.VISIBLE); //显示
    }

    private void isFuXie() {
        isFuXieSpinner.setAdapter(adapter);
        isFuXieSpinner.setOnItemSelectedListener(new SpinnerSelectedListener3());
        isFuXieSpinner.setVisibility(View.VISIBLE); //显示
    }

    private void isYanHouTong() {
        isYanHouTongSpinner.setAdapter(adapter);
        isYanHouTongSpinner.setOnItemSelectedListener(new SpinnerSelectedListener4());
        isYanHouTongSpinner.setVisibility(View.VISIBLE); //显示
    }

    private void isJieChu() {
        isJieChuSpinner.setAdapter(adapter);
        isJieChuSpinner.setOnItemSelectedListener(new SpinnerSelectedListener5());
        isJieChuSpinner.setVisibility(View.VISIBLE); //显示
    }

    /**
     * Positions follow the cates order, so position 0 shows "否" and position 1 shows "是".
     */
    private void setArrayAdapter() {
        //将可选内容与ArrayAdapter连接起来
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, cates);
        //设置下拉列表的风格
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    /**
     * 是否来自武汉
     */
    class SpinnerSelectedListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            // i is the selected position, 0 or 1, which is stored directly as the answer value
            // sent in the report.
            isFromHubeiInt = i;
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    }

    /**
     * 是否胸闷、咳嗽
     */
    class SpinnerSelectedListener1 implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            // Stores 0 or 1 for chest tightness or cough; save rejects the field while it still
            // holds 2.
            isXiongTongInt = i;
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    }

    /**
     * 是否全身无力、酸痛
     */
    class SpinnerSelectedListener2 implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            // Stores 0 or 1 for whole-body weakness and aches.
            isQuanShenWuLiInt = i;
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    }

    /**
     * 是否腹泻
     */
    class SpinnerSelectedListener3 implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            // Stores 0 or 1 for diarrhea.
            isFuXieInt = i;
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    }

    /**
     * 是否咽喉痛、流鼻涕
     */
    class SpinnerSelectedListener4 implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            // Stores 0 or 1 for sore throat or runny nose.
            isYanHouTongInt = i;
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    }

    /**
     * 是否14天内接触过疑似患者
     */
    class SpinnerSelectedListener5 implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            // Stores 0 or 1 for contact with a confirmed or suspected patient within 14 days.
            isJieChuInt = i;
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    }

    double latitude;
    double longitude;

    /**
     * Both are assigned inside getLocation on each call, so their values reflect the most recent
     * save attempt.
     */
    private LocationManager locationManager;
    private String locationProvider;

    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
}
