/*
 * Shows a contract doctor's profile and a calendar of bookable days for the coming week, and lets
 * the patient book a time slot. onResume loads the doctor's details. That callback stores the
 * hospital, department and doctor codes as the only entries of small lists and then fires three
 * requests: hospital details, the doctor's schedules (Dom4j) and the patient's booking records
 * (getMessageDetail). Dom4j and getMessageDetail each set a finished flag and call
 * setCalendarDate, which paints the calendar only when both have replied. Clicking a scheduled day
 * either opens BookingDetailsActivity for an existing booking or shows a slot dialog filled by
 * getShiDuan, whose row buttons call getBookOrder.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.api.webRequest.WebPostManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.Appointment.GroupDeadline;
import cn.zalverix.app.activity.yaoyipatient2.Appointment.KCalendar;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.util.LoginConflictUtil;
import cn.zalverix.app.util.StringUtil;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.lzy.okgo.cache.CacheMode;

import java.io.Reader;
import java.io.Serializable;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;
import org.json.JSONArray;

public class ContractDoctorActivity extends BaseActivity {
    User user;
    private String org_code;
    private String org_code1;
    private String orgname;
    private String doc_id;
    /**
     * Number sent as numNo when booking. getQueryAppointTimes recomputes it as the count of
     * existing appointment entries plus one: three entries give 4.
     */
    private int NumNo = 1;
    /**
     * Day last clicked on the calendar. It is sent as the booking's time and stays null until a
     * scheduled day is clicked.
     */
    String date = null;
    private String departmentCode;
    private String doctorCode;
    /**
     * dateArr, avaliableArr, scheduleIdArr and sessionCodeArr are appended together by Dom4j, one
     * entry per schedule. The same index in each refers to the same schedule, and the click and
     * booking code relies on that alignment.
     */
    private ArrayList<String> dateArr = new ArrayList<String>();
    private ArrayList<String> avaliableArr = new ArrayList<String>();
    private ArrayList<String> scheduleIdArr = new ArrayList<String>();
    private ArrayList<String> subtotalNumArr = new ArrayList<String>();
    /**
     * subtotalNumArr, timeRangeArr, queueNoArr and dstIdArr are cleared and refilled together by
     * getShiDuan, one entry per slot. ListAdapter reads them by row position.
     */
    private ArrayList<String> timeRangeArr = new ArrayList<String>();
    private ArrayList<String> queueNoArr = new ArrayList<String>();
    private ArrayList<String> dstIdArr = new ArrayList<String>();
    private ArrayList<String> doctorCodeArr = new ArrayList<String>();
    /**
     * orgCodeArr, orgnameArr, doctorCodeArr and departmentCodeArr get one entry each in getdoc.
     * Every request reads element 0, so each request would throw IndexOutOfBoundsException if it
     * ran before getdoc had filled them.
     */
    private ArrayList<String> orgnameArr = new ArrayList<String>();
    private ArrayList<String> departmentCodeArr = new ArrayList<String>();
    private ArrayList<String> orgCodeArr = new ArrayList<String>();
    private ArrayList<String> numNoArr = new ArrayList<String>();
    private ArrayList<String> sessionCodeArr = new ArrayList<String>();
    /**
     * Schedule id of the clicked day, taken from scheduleIdArr at that day's index. getShiDuan,
     * getQueryAppointTimes and getBookOrder all need it to be set.
     */
    private String scId;
    /**
     * Slot id taken from dstIdArr when a row's book button is clicked, just before getBookOrder
     * reads it.
     */
    private String dstId;
    /**
     * Restored from the saved state under the key "groups" and handed to the calendar in Dom4j.
     */
    List<GroupDeadline> groups;
    /**
     * dateStart holds the moment the activity was created and is the first day of both queried
     * ranges. Dom4j and getMessageDetail overwrite dateEnd with six days from now.
     */
    Date dateStart = new Date();
    Date dateEnd = new Date();
    SimpleDateFormat sdfStart = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdfEnd = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Only the size of yuYueList matters to the slot list: it sets the row count in
     * ListAdapter.getCount, while each row's content comes from the parallel string lists.
     */
    private ArrayList<YuYue> yuYueList = new ArrayList<>();
    /**
     * A single adapter is shared by every slot dialog, so notifyDataSetChanged in each callback
     * refreshes whichever dialog is showing.
     */
    ListAdapter adapter = new ListAdapter(this);
    /**
     * Dates on which this patient has an uncancelled booking with this doctor, filled by
     * getMessageDetail. A click on one of these dates opens BookingDetailsActivity instead of the
     * slot dialog.
     */
    private ArrayList<String> alreadyDates = new ArrayList<>();
    private JSONArray jsonArray;
    private String docName;
    private KCalendar calendar;
    /**
     * These two flags join the schedule and booking-record requests. Each callback sets its own
     * flag, so setCalendarDate works no matter which reply arrives first.
     */
    private Boolean querySchedulesFinished = false;
    private Boolean queryBookRecordFinished = false;

    @InjectView(R.id.tv_doc_name)
    TextView tvDocName;
    @InjectView(R.id.tv_doc_title)
    TextView tvDocTitle;
    @InjectView(R.id.tv_doc_hos)
    TextView tvDocHos;
    @InjectView(R.id.doctor_time)
    Button doctorTime;
    @InjectView(R.id.back)
    LinearLayout back;
    @InjectView(R.id.doctor_headImg)
    ImageView doctor_headImg;
    @InjectView(R.id.tv_time)
    TextView tvTime;
    /**
     * These are looked up by the same ids as the injected tvDocName, tvDocTitle and tvDocHos, so
     * they refer to the same views. getdoc writes the doctor's details through them.
     */
    private TextView name;
    private TextView title;
    private TextView hospital;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_doctor);
        // Must follow setContentView, because the injector requires every bound view to already be
        // in the layout.
        ButterKnife.inject(this);
        if (savedInstanceState != null) {
            // savedInstanceState is non-null only when the activity is being recreated, so on a
            // first launch groups stays null.
            groups = (List<GroupDeadline>) savedInstanceState.getSerializable("groups");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs the LoginConflictUtil check each time the screen becomes visible.
        new LoginConflictUtil().judgeLoginConflict(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // All loading happens in onResume, so returning to this screen repeats the doctor query
        // and the whole chain of requests after it. The calendar is looked up before getdoc
        // starts, so the callbacks that use it find it assigned.
        calendar = (KCalendar) findViewById(R.id.calendar);
        //每次进入这个activity的时候，都会调用一次该方法.
        user = DBService.getUser();
        getdoc();
        name = (TextView) findViewById(R.id.tv_doc_name);
        title = (TextView) findViewById(R.id.tv_doc_title);
        hospital = (TextView) findViewById(R.id.tv_doc_hos);
        // The header shows the current year and month using this pattern.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
        Date date1 = new Date();
        tvTime.setText(sdf.format(date1) + "");

    }

    //根据医院Id查询详细信息
    private void getQueryOrgs() {
        // Sends the hospital code and parses the XML reply. Any exception while parsing or reading
        // the reply closes the screen with finish.
        Log.v("ok_4", orgCodeArr.get(0));
        Map<String, String> map = new HashMap<String, String>();
        // Each GET request in this class passes its whole request as one XML string in the
        // parameter p, built by string concatenation.
        map.put("p", "<Request><HospitalMark>" + orgCodeArr.get(0) + "</HospitalMark ></Request>");
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String callBackObjs) {
                try {
                    SAXBuilder saxBuilder = new SAXBuilder();
                    Reader reader = new StringReader(callBackObjs);
                    Document document = saxBuilder.build(reader);
                    Element rootElement = document.getRootElement();
                    List<Element> children = rootElement.getChildren();
                    if ("0".equals(rootElement.getChild("return_code"))) {
                        Element schedulesElement = rootElement.getChild("organizations");
                        Element organization = schedulesElement.getChild("organization");
                        org_code = organization.getChildText("org_code");
                        String org_name = schedulesElement.getChildText("org_name");


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ContractDoctorActivity.this.finish();
                }

            }
        }, "http://203.0.113.10:8090/api/arptopro/queryOrgs", map);
    }

    //获取时段ID
    private void getShiDuan() {
        // Fetches the time slots of schedule scId for the slot dialog. It is called only from the
        // calendar click handler, after scId has been set.
        Map<String, String> map = new HashMap<String, String>();
        map.put("p", "<Request><HospitalMark>" + orgCodeArr.get(0) + "</HospitalMark ><ScheduleId>" + scId + "</ScheduleId></Request>");
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String callBackObjs) {
                try {
                    SAXBuilder saxBuilder = new SAXBuilder();
                    Reader reader = new StringReader(callBackObjs);
                    Document document = saxBuilder.build(reader);
                    Element rootElement = document.getRootElement();
                    Element schedulesElement = rootElement.getChild("sts");
                    List<Element> scheduleList = schedulesElement.getChildren();
                    // All slot lists are emptied before refilling, so rows from a previously
                    // clicked day do not linger. One entry is then added to each list per sts
                    // child, which keeps the positions aligned.
                    yuYueList.clear();
                    subtotalNumArr.clear();
                    timeRangeArr.clear();
                    queueNoArr.clear();
                    dstIdArr.clear();
                    YuYue yuyue = new YuYue();

                    for (Element schedule : scheduleList) {
                        yuyue.setTimeRange(schedule.getChildText("timeRange"));
                        yuyue.setQueueNo(schedule.getChildText("queueNo"));
                        yuyue.setDstId(schedule.getChildText("dstId"));
                        yuYueList.add(yuyue);
                        subtotalNumArr.add(schedule.getChildText("subtotalNum"));
                        timeRangeArr.add(schedule.getChildText("timeRange"));
                        queueNoArr.add(schedule.getChildText("queueNo"));
                        dstIdArr.add(schedule.getChildText("dstId"));
                    }
                    // Recomputes NumNo for the same schedule once its slots have arrived. The
                    // adapter refresh then makes the open dialog show the new rows.
                    getQueryAppointTimes();
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, "http://203.0.113.10:8090/api/arptopro/queryScheduleTimeList", map);
    }

    /**
     * Counts the existing appointments of schedule scId to derive NumNo. When the ResultCode is 0
     * and there are n > 0 entries, NumNo becomes n + 1, so two entries give 3. When the code is 0
     * but there are no entries, NumNo keeps its previous value. Any other code resets NumNo to 1.
     */
    private void getQueryAppointTimes() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("p", "<Request><HospitalMark>" + orgCodeArr.get(0) + "</HospitalMark ><ScheduleId>" + scId + "</ScheduleId></Request>");
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String callBackObjs) {
                try {
                    SAXBuilder saxBuilder = new SAXBuilder();
                    Reader reader = new StringReader(callBackObjs);
                    Document document = saxBuilder.build(reader);
                    Element rootElement = document.getRootElement();
                    String resultCode = rootElement.getChildText("ResultCode");
                    // If the reply has no ResultCode, resultCode is null and equals throws; the
                    // catch only logs the exception, and NumNo is left unchanged.
                    if (resultCode.equals("0")) {
                        Element TimeInfos = rootElement.getChild("TimeInfos");
                        List<Element> TimeInfo = TimeInfos.getChildren();
                        GroupDeadline groupDeadline = new GroupDeadline();
                        numNoArr.clear();
                        for (Element schedule : TimeInfo) {
                            numNoArr.add(schedule.getChildText("NumNo"));
                        }
                        if (numNoArr.size() > 0) {
                            NumNo = (numNoArr.size() + 1);
                        }

                    } else {
                        NumNo = 1;
                    }
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, "http://203.0.113.10:8090/api/arptopro/queryAppointTimes", map);
    }

    /**
     * Posts a booking as JSON, built from the chosen schedule and slot, the computed NumNo, the
     * clicked date and the doctor's codes. The reply is XML: ResultCode 0 shows a success toast,
     * and any other code shows the server's ResultMsg.
     */
    private void getBookOrder() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("scheduleId", scId);
        jsonObject.put("dstId", dstId);
        jsonObject.put("numNo", NumNo);
        // The session code comes from looking up scId's index in scheduleIdArr and reading the
        // same index in sessionCodeArr. If scId is not in the list, indexOf returns -1 and get
        // throws.
        jsonObject.put("sessionCode", sessionCodeArr.get(scheduleIdArr.indexOf(scId)));
        jsonObject.put("hospitalCode", orgCodeArr.get(0));
        jsonObject.put("time", date);
        jsonObject.put("departmentCode", departmentCodeArr.get(0));
        jsonObject.put("docCode", doctorCodeArr.get(0));
        WebPostManager.getInstance().post(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String callBackObjs) {
                try {
                    SAXBuilder saxBuilder = new SAXBuilder();
                    Reader reader = new StringReader(callBackObjs);
                    Document document = saxBuilder.build(reader);
                    Element rootElement = document.getRootElement();
                    String resultCode = rootElement.getChildText("ResultCode");
                    String result = rootElement.getChildText("ResultMsg");
                    if (resultCode.equals("0")) {
                        String orderCode = rootElement.getChildText("OrderCode");
                        toast("预约成功");
                    } else {
                        // Concatenating with an empty string turns a missing ResultMsg into the
                        // text null instead of throwing.
                        toast("" + result);
                    }

                    Log.e("ArdateArrr", "" + String.valueOf(dateArr));
                    Log.e("avaliableArr", "" + String.valueOf(avaliableArr));
                    Log.e("scheduleIdArr", "" + String.valueOf(scheduleIdArr));
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, "http://203.0.113.10:8090/api/arptopro/bookOrder", jsonObject);
    }

    /**
     * Queries the doctor's schedules from dateStart to six days later, so both ends are included
     * and the window covers seven days. A ResultCode of 0 fills the schedule lists, marks
     * schedules as loaded and installs the calendar click handler.
     */
    private void Dom4j() {
        Calendar ca = Calendar.getInstance();
        ca.add(Calendar.DATE, 6);
        dateEnd = ca.getTime();
        String enddate = sdfEnd.format(dateEnd);
        Map<String, String> map = new HashMap<String, String>();
        map.put("p", "<Request><HospitalMark>" + orgCodeArr.get(0) + "</HospitalMark ><DepartmentCode>" + departmentCodeArr.get(0) + "</DepartmentCode><DoctorCode>" + doctorCodeArr.get(0) + "</DoctorCode><StartDate>"
                + sdfStart.format(dateStart) + "</StartDate>  <EndDate>" + enddate + "</EndDate></Request >");
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String callBackObjs) {
                try {
                    SAXBuilder saxBuilder = new SAXBuilder();
                    Reader reader = new StringReader(callBackObjs);
                    // The calendar is given groups and drawn before the reply is parsed, so it
                    // still appears if parsing fails.
                    calendar.setGroups(groups);
                    calendar.showCalendar();
                    Document document = saxBuilder.build(reader);
                    Element rootElement = document.getRootElement();
                    String resultCode = rootElement.getChildText("ResultCode");
                    if (resultCode.equals("0")) {
                        Element schedulesElement = rootElement.getChild("Schedules");
                        List<Element> scheduleList = schedulesElement.getChildren();
                        GroupDeadline groupDeadline = new GroupDeadline();
                        for (Element schedule : scheduleList) {
                            groupDeadline.setServiceDate(schedule.getChildText("ServiceDate"));
                            groupDeadline.setAvailableNum(schedule.getChildText("AvailableNum"));
                            // These four appends happen together so that one index addresses one
                            // schedule in every list.
                            scheduleIdArr.add(schedule.getChildText("ScheduleId"));
                            dateArr.add(schedule.getChildText("ServiceDate"));
                            avaliableArr.add(schedule.getChildText("AvailableNum"));
                            sessionCodeArr.add(schedule.getChildText("SessionCode"));
                        }
                        groupDeadline.setDate(sdfStart.format(dateStart));
                        calendar.date(sdfStart.format(dateStart));
                        // If the booking records have already arrived, setCalendarDate paints now;
                        // otherwise getMessageDetail's callback does it later.
                        querySchedulesFinished = true;
                        setCalendarDate();
                        // The click handler is installed only after a successful schedule reply,
                        // so calendar clicks are handled only once the schedules are known.
                        calendar.setOnCalendarClickListener(new KCalendar.OnCalendarClickListener() {

                            public void onCalendarClick(int row, int col,
                                                        String dateFormat) {
                                // Finds the first schedule on the clicked date. A result of -1
                                // means the doctor has no schedule that day, so the handler shows
                                // a toast and stops.
                                int index = dateArr.indexOf(dateFormat);
                                if (index == -1) {
                                    toast("该日期暂无可预约");
                                    return;
                                }
                                // An existing booking takes priority: that date opens
                                // BookingDetailsActivity, with the same day as both start and end,
                                // instead of offering slots.
                                if (alreadyDates.size() > 0 && alreadyDates.indexOf(dateFormat) >= 0) {
                                    Intent intent = new Intent(ContractDoctorActivity.this, BookingDetailsActivity.class);
                                    intent.putExtra("startTime", dateFormat);
                                    intent.putExtra("endTime", dateFormat);
                                    intent.putExtra("orgcode", orgCodeArr.get(0));
                                    startActivity(intent);
                                } else if (dateFormat.equals(dateArr.get(index))) {
                                    // Remembers the schedule and the date, shows the dialog around
                                    // the shared adapter, and then fetches that day's slots. The
                                    // dialog fills in when getShiDuan's reply refreshes the
                                    // adapter.
                                    scId = scheduleIdArr.get(index);
                                    date = dateFormat;
                                    showShiJianWin(dateArr.get(index));
                                    getShiDuan();
                                    // The month is the text between the first and last '-', so
                                    // year-07-day gives 7. A difference of 1 or -11 from the
                                    // calendar's month means the neighbouring month; -11 covers
                                    // the wrap between January and December. Only days in the
                                    // displayed month reach the highlight loop.
                                    int month = Integer.parseInt(dateFormat.substring(dateFormat.indexOf("-") + 1, dateFormat.lastIndexOf("-")));
                                    // days in the neighbouring months are not highlighted
                                    if (calendar.getCalendarMonth() - month == 1
                                            || calendar.getCalendarMonth() - month == -11) {


                                    } else if (month - calendar.getCalendarMonth() == 1
                                            || month - calendar.getCalendarMonth() == -11) {


                                    } else {

                                        // Scans every schedule on the clicked date. If its
                                        // available count is above zero, all existing highlights
                                        // are removed and only the clicked day is coloured. A day
                                        // with no free places changes nothing.
                                        for (int i = 0; i < dateArr.size(); i++) {
                                            int availableNum = Integer.parseInt(avaliableArr.get(i));
                                            if (dateFormat.equals(dateArr.get(i)) && availableNum > 0) {
                                                calendar.removeAllBgColor();
                                                calendar.setCalendarDayBgColor(dateFormat,
                                                        Color.parseColor("#45BDEF"));
                                            } else if (dateFormat.equals(dateArr.get(i)) && availableNum <= 0) {

                                            }
                                        }
                                    }
                                }

                            }
                        });
                        calendar.setOnCalendarDateChangedListener(new KCalendar.OnCalendarDateChangedListener() {
                            @Override
                            public void onCalendarDateChanged(int year, int month) {


                            }
                        });
                    } else {
                        // With no schedules, querySchedulesFinished stays false and
                        // setCalendarDate never closes the loading dialog, so it is closed here.
                        toast("没有查到排班");
                        cancelDialog();
                    }

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        }, "http://203.0.113.10:8090/api/arptopro/querySchedules", map);
    }

    /**
     * Builds a new dialog on every click, but all of them share the same adapter. The dialog's own
     * tv_time view, which is separate from the screen header, shows the clicked date.
     */
    private void showShiJianWin(String dateStr) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ContractDoctorActivity.this);
        View view = LayoutInflater.from(ContractDoctorActivity.this).inflate(R.layout.yuyue_layout, null);
        TextView tv1 = (TextView) view.findViewById(R.id.tv_time);
        ListView lv = (ListView) view.findViewById(R.id.lv_yuyue);
        lv.setAdapter(adapter);
        tv1.setText(dateStr);
        builder.setView(view);
        builder.show();

    }

    /**
     * Both callbacks call this method, and only the one that arrives second passes the check. It
     * marks the booked days, passes each schedule date with its available count to the calendar,
     * and closes the loading dialog opened in getdoc.
     */
    private void setCalendarDate() {
        if (queryBookRecordFinished && querySchedulesFinished) {
            calendar.alreadyDate(alreadyDates);
            Log.e("alreadyDates", "" + alreadyDates);
            Log.e("ArdateArrr", "" + dateArr);
            Log.e("avaliableArr", "" + avaliableArr);
            Log.e("scheduleIdArr", "" + scheduleIdArr);
            for (int i = 0; i < dateArr.size(); i++) {
                calendar.setCalendarDate(dateArr.get(i), avaliableArr.get(i));
            }

            cancelDialog();
        }
    }

    /**
     * Loads the doctor's details behind a loading dialog, without using the cache. An error reply
     * only closes the dialog. A successful JSON reply fills the header and the code lists and then
     * starts the dependent requests.
     */
    private void getdoc() {
        showDialog();
        Map<String, String> map = new HashMap<>();
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {

            @Override
            public void doAfterError(int code, String desc) {
                cancelDialog();
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {

                // A null reply is ignored.
                if (callBackObjs != null) {
                    Log.v("ok_4", callBackObjs.toString());
                    String info = callBackObjs;
                    try {
                        org.json.JSONObject jsonObject = new org.json.JSONObject(info);
                        Log.d("tag_4", jsonObject.toString());
                        departmentCode = jsonObject.getString("departmentCode");
                        doctorCode = jsonObject.getString("doctorCode");
                        orgname = jsonObject.getString("orgName");
                        org_code1 = jsonObject.getString("orgCode");
                        docName = jsonObject.getString("name");
                        name.setText(docName);

                        // A head image is loaded only when headImg is present and non-empty. The
                        // current time as signature and no disk cache make Glide fetch it fresh on
                        // each visit. Otherwise the default drawable is shown.
                        if (jsonObject.opt("headImg") != null && jsonObject.getString("headImg") != null && !"".equals(jsonObject.getString("headImg"))) {
                            //头像
                            Glide.with(ContractDoctorActivity.this).load(jsonObject.getString("headImg")).signature(new ObjectKey(System.currentTimeMillis())).diskCacheStrategy(DiskCacheStrategy.NONE).into(doctor_headImg);
                        } else {
                            //头像
                            doctor_headImg.setImageResource(R.drawable.yisheng);
                        }

                        title.setText(jsonObject.getString("title"));
                        hospital.setText(jsonObject.getString("orgName"));
                        // The lists must be filled before the three calls below, because each of
                        // them reads element 0.
                        orgCodeArr.add(org_code1);
                        orgnameArr.add(orgname);
                        doctorCodeArr.add(doctorCode);
                        departmentCodeArr.add(departmentCode);
                        // These three requests run without waiting on each other. Only Dom4j and
                        // getMessageDetail are joined, through the finished flags.
                        getQueryOrgs();
                        Dom4j();
                        getMessageDetail();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

        }, "http://203.0.113.10:8090/api/his/doctorInfo", map, CacheMode.NO_CACHE,
                "doctorInfo", true);
    }

    /**
     * Adapter for the slot dialog. The row count comes from yuYueList, and each row's content
     * comes from the parallel slot lists at the same position. getItem and getItemId both return
     * the position itself.
     */
    class ListAdapter extends BaseAdapter {

        public ListAdapter(ContractDoctorActivity mPatientIdentity) {
        }

        @Override
        public int getCount() {
            return yuYueList.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {
            // Each call inflates a fresh row.
            convertView = LayoutInflater.from(ContractDoctorActivity.this).inflate(R.layout.yuyue_item, null, false);
            TextView timeText = (TextView) convertView.findViewById(R.id.tv_time);
            TextView amButton = (TextView) convertView.findViewById(R.id.btn_am);
            TextView btnDisable = (TextView) convertView.findViewById(R.id.btn_disable);
            TextView tv_subtotalNum = (TextView) convertView.findViewById(R.id.tv_subtotalNum);
            View yuyueView = convertView.findViewById(R.id.view_yuyue);
            String subtotalNum = subtotalNumArr.get(position);
            timeText.setText(timeRangeArr.get(position));
            tv_subtotalNum.setText(subtotalNum);
            // A subtotal of "0", after trimming (so " 0 " also counts), shows the disabled label
            // instead of the book button. A null or any other value shows the button.
            if (subtotalNum != null && "0".equals(subtotalNum.trim())) {
                amButton.setVisibility(View.GONE);
                btnDisable.setVisibility(View.VISIBLE);
            } else {
                amButton.setVisibility(View.VISIBLE);
                btnDisable.setVisibility(View.GONE);
            }
            amButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is final, so the listener books the slot of the row it was built
                    // for by reading that row's dstId before posting.
                    dstId = dstIdArr.get(position);
                    getBookOrder();
                }
            });
            if (yuYueList.size() == 0) {
                yuyueView.setVisibility(View.GONE);
            }
            return convertView;


        }

    }

    /**
     * Slot holder. getShiDuan sets its time range, queue number and dst id, while the rows read
     * the parallel lists.
     */
    class YuYue implements Serializable {
        private String subtotalNum;
        private String timeRange;
        private String queueNo;
        private String dstId;

        public String getSubtotalNum() {
            return subtotalNum;
        }

        public void setSubtotalNum(String subtotalNum) {
            this.subtotalNum = subtotalNum;
        }

        public String getTimeRange() {
            return timeRange;
        }

        public void setTimeRange(String timeRange) {
            this.timeRange = timeRange;
        }

        public String getQueueNo() {
            return queueNo;
        }

        public void setQueueNo(String queueNo) {
            this.queueNo = queueNo;
        }

        public String getDstId() {
            return dstId;
        }

        public void setDstId(String dstId) {
            this.dstId = dstId;
        }
    }


    /**
     * The injector wires this handler to both the back and doctor_time views; back closes the
     * screen.
     */
    @OnClick({R.id.back, R.id.doctor_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.doctor_time:
                break;
        }
    }

    /**
     * Loads the patient's booking records for the same seven-day window, using the id card of the
     * stored user. It keeps uncancelled records at this hospital that match this doctor and
     * collects their dates into alreadyDates.
     */
    private void getMessageDetail() {
        Calendar ca = Calendar.getInstance();
        ca.add(Calendar.DATE, 6);
        dateEnd = ca.getTime();
        String enddate = sdfEnd.format(dateEnd);
        Log.e("idcard", DBService.getUser().getIdCard());
        Map<String, String> map = new HashMap<String, String>();
        map.put("p", "<Request><org_code>" + orgCodeArr.get(0) + "</org_code><patient_cardno>" + DBService.getUser().getIdCard() + "</patient_cardno><start_date>" + sdfStart.format(dateStart) + "</start_date><end_date>" + enddate + "</end_date><clienttype_id>SDRS</clienttype_id></Request>");
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String callBackObjs) {
                try {
                    SAXBuilder saxBuilder = new SAXBuilder();
                    Reader reader = new StringReader(callBackObjs);
                    Document document = saxBuilder.build(reader);
                    Element rootElement = document.getRootElement();
                    String resultcode = rootElement.getChildText("return_code");
                    if (resultcode.equals("0")) {
                        Element appointmentVo = rootElement.getChild("appointmentVo");
                        List<Element> bookrecord = appointmentVo.getChildren("bookrecord");
                        for (Element organization : bookrecord) {
                            String doc_code = organization.getChildText("staff_no");
                            String doc_name = organization.getChildText("doctor_name");
                            String date = organization.getChildText("appointment_date");
                            String org_code = organization.getChildText("org_code");
                            String org_name = organization.getChildText("org_name");
                            String adm_timerange = organization.getChildText("adm_timerange");
                            String depart_name = organization.getChildText("depart_name");
                            String canceldate = organization.getChildText("cancel_date");
                            // Records with a non-empty cancel_date are skipped.
                            if (StringUtil.isEmpty(canceldate)) {
                                // A record matches by doctor code or by doctor name; docName was
                                // set in getdoc before this request started.
                                if (orgCodeArr.get(0).equals(org_code) && (doctorCodeArr.get(0).equals(doc_code) || docName.equals(doc_name))) {
                                    alreadyDates.add(date);
                                }

                            }
                        }
                        calendar.endTime(sdfEnd.format(dateEnd));
                    }
                    // The flag is set even when return_code is not 0, so the schedule painting is
                    // not held up by an empty record list. An exception skips it, and then
                    // setCalendarDate never paints.
                    queryBookRecordFinished = true;
                    setCalendarDate();
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        }, "http://203.0.113.10:8090/api/arptopro/queryBookRecord", map);
    }

}
