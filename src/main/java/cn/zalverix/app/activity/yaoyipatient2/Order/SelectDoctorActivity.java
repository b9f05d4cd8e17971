/*
 * Lets a patient choose a doctor's schedule for one hospital, department and date, pick a time
 * slot and book it, through HTTP calls whose XML replies are parsed with JDOM. onCreate reads the
 * intent extras and calls getDoctor, which fills doctorSchedulesList for ListAdapter. A row's
 * button stores docCode, ScheduleId and sessionCode in fields, opens a slot dialog backed by the
 * shared ListYuyueAdapter, then fires getShiDuan for the slot lists and getQueryAppointTimes for
 * NumNo. Tapping an open slot stores dstId and calls builder, whose confirm button runs
 * getBookOrder. getBookOrder reads all those fields, so they must be set in that order first.
 */
package cn.zalverix.app.activity.yaoyipatient2.Order;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.api.webRequest.WebPostManager;
import cn.zalverix.app.activity.api.yuyue.model.DoctorSchedules;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.Appointment.GroupDeadline;

import com.alibaba.fastjson.JSONObject;

import java.io.Reader;
import java.io.Serializable;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;

public class SelectDoctorActivity extends BaseActivity {
    @InjectView(R.id.back)
    LinearLayout back;
    @InjectView(R.id.lv_doctor)
    ListView lvDoctor;
    @InjectView(R.id.tv_orderName)
    TextView tvOrderName;
    @InjectView(R.id.tv_departmentName)
    TextView tvDepartmentName;
    @InjectView(R.id.tv_time_doctor)
    TextView tvTimeDoctor;
    /**
     * Schedules parsed by getDoctor and sorted by session code; ListAdapter reads them by row
     * position.
     */
    ArrayList<DoctorSchedules> doctorSchedulesList = new ArrayList<>();
    ListYuyueAdapter adapterYuyue;
    /**
     * ScheduleId, sessionCode and docCode are set when a doctor row's button is tapped.
     * getShiDuan, getQueryAppointTimes and getBookOrder read them.
     */
    private String ScheduleId;
    private String sessionCode;
    private String hospitalCode;
    private String hospitalName;
    private String docCode;
    private String departmentCode;
    private String departmentName;
    private String time;
    /**
     * Queue number sent with the booking. getQueryAppointTimes sets it to the count of numbers
     * already taken plus one.
     */
    private int NumNo;
    /**
     * Set from the tapped slot in ListYuyueAdapter; getBookOrder sends it.
     */
    private String dstId;
    private String docName;
    private ArrayList<YuYue> yuYueList = new ArrayList<>();
    /**
     * Parallel per-slot lists filled together by getShiDuan. ListYuyueAdapter reads index i from
     * subtotalNumArr, timeRangeArr and dstIdArr, so they must stay as long as yuYueList, which
     * sets the row count.
     */
    private ArrayList<String> subtotalNumArr = new ArrayList<>();
    private ArrayList<String> timeRangeArr = new ArrayList<>();
    private ArrayList<String> queueNoArr = new ArrayList<>();
    private ArrayList<String> dstIdArr = new ArrayList<>();
    private ArrayList<String> doctorCodeArr = new ArrayList<>();
    private ArrayList<String> orgnameArr = new ArrayList<>();
    private ArrayList<String> departmentCodeArr = new ArrayList<>();
    private ArrayList<String> orgCodeArr = new ArrayList<>();
    private ArrayList<String> numNoArr = new ArrayList<>();
    ListAdapter adapter = new ListAdapter(this);
    /**
     * The slot dialog opened most recently; getBookOrder dismisses it when a booking succeeds.
     */
    AlertDialog dialogShiDuan;
    Date date = new Date();
    SimpleDateFormat sdfStart = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_doctor);
        ButterKnife.inject(this);
        Intent intent = getIntent();
        // A missing extra is null. The + "" on the setText calls below turns it into a String, so
        // it shows as the text null.
        hospitalCode = intent.getStringExtra("hospitalcode");
        departmentCode = intent.getStringExtra("departmentcode");
        hospitalName = intent.getStringExtra("hospitalName");
        departmentName = intent.getStringExtra("departmentName");
        time = intent.getStringExtra("time");
        tvTimeDoctor.setText(time + "");
        tvDepartmentName.setText(departmentName + "");
        tvOrderName.setText(hospitalName + "");

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter is bound before the request so the reply's notifyDataSetChanged refreshes a
        // list that is already attached.
        lvDoctor.setAdapter(adapter);
        getDoctor();
    }

    private void getDoctor() {
        Map<String, String> map = new HashMap<>();
        // StartDate and EndDate both carry the chosen date, so the reply covers that single day.
        // DoctorCode is sent empty.
        map.put("p", "<Request><HospitalMark>" + hospitalCode + "</HospitalMark >" +
                "<DepartmentCode>" + departmentCode + "</DepartmentCode>" +
                "<DoctorCode></DoctorCode>" +
                "<StartDate>" + time + "</StartDate>" +
                "<EndDate>" + time + "</EndDate>" +
                "</Request>");
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String callBackObjs) {
                try {
                    SAXBuilder saxBuilder = new SAXBuilder();
                    Reader reader = new StringReader(callBackObjs);
                    Document document = saxBuilder.build(reader);
                    Element rootElement = document.getRootElement();


                    String resultCode = rootElement.getChildText("ResultCode");
                    // Only ResultCode "0" adds schedules. A reply without ResultCode makes equals
                    // throw; the catch logs it and the list is not refreshed.
                    if (resultCode.equals("0")) {
                        Element schedulesElement = rootElement.getChild("Schedules");
                        List<Element> scheduleList = schedulesElement.getChildren();

                        for (Element schedule : scheduleList
                                ) {
                            String DoctorName = schedule.getChildText("DoctorName");
                            String AllNum = schedule.getChildText("AllNum");
                            String availableNum = schedule.getChildText("AvailableNum");
                            String ScheduleId = schedule.getChildText("ScheduleId");
                            String SessionCode = schedule.getChildText("SessionCode");
                            String sessionCodeName = schedule.getChildText("SessionCodeName");
                            String doctorTitle = schedule.getChildText("DoctorTitle");
                            String doctorCode = schedule.getChildText("DoctorCode");


                            // Appends to the list rather than replacing it. onCreate is the only
                            // caller shown, so this runs once per screen.
                            doctorSchedulesList.add(new DoctorSchedules(doctorCode, DoctorName, doctorTitle, AllNum, availableNum, ScheduleId, SessionCode, sessionCodeName));
                        }
                        // Orders rows by SessionCode as strings, so "1" comes before "2", but "10"
                        // also comes before "2". A null code on the first item counts as equal.
                        Collections.sort(doctorSchedulesList, new Comparator<DoctorSchedules>() {
                            @Override
                            public int compare(DoctorSchedules o1, DoctorSchedules o2) {
                                String sessionCode1 = o1.getSessionCode();
                                return sessionCode1 != null ? sessionCode1.compareTo(o2.getSessionCode()) : 0;
                            }
                        });
                    }
                    // Runs for any ResultCode. ResultMsg is toasted unless it equals the fixed
                    // success text. A missing ResultMsg throws, and the refresh below is skipped.
                    String result = rootElement.getChildText("ResultMsg");
                    rootElement.getChildText("OrderCode");
                    if (!result.equals("成功")) {
                        toast(result + "");
                    }


                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, "http://203.0.113.10:8090/api/arptopro/querySchedules", map);

    }

    private void getShiDuan() {
        // ScheduleId was just set by the row tap, so this asks for the time slots of the selected
        // schedule.
        Log.v("ok_4", "hospitalCode:" + hospitalCode + "------ScheduleId:" + ScheduleId);
        Map<String, String> map = new HashMap<>();
        map.put("p", "<Request><HospitalMark>" + hospitalCode + "</HospitalMark >" +
                "<ScheduleId>" + ScheduleId + "</ScheduleId>" +
                "</Request>");
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
                // On a failed request the dialog list is still redrawn, showing whatever the slot
                // lists hold.
                adapterYuyue.notifyDataSetChanged();
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                try {
                    SAXBuilder saxBuilder = new SAXBuilder();
                    Reader reader = new StringReader(callBackObjs);
                    Document document = saxBuilder.build(reader);
                    Element rootElement = document.getRootElement();

                    // Slots are read from the sts element with no ResultCode check. A missing
                    // element throws and leaves the lists as far as they were filled.
                    Element schedulesElement = rootElement.getChild("sts");
                    List<Element> scheduleList = schedulesElement.getChildren();


                    // Clearing first drops the slots of a previously chosen doctor before the new
                    // ones are added.
                    yuYueList.clear();
                    subtotalNumArr.clear();
                    timeRangeArr.clear();
                    queueNoArr.clear();
                    dstIdArr.clear();


                    YuYue yuyue = new YuYue();
                    for (Element schedule : scheduleList
                            ) {
                        yuyue.setTimeRange(schedule.getChildText("timeRange"));
                        yuyue.setQueueNo(schedule.getChildText("queueNo"));
                        yuyue.setDstId(schedule.getChildText("dstId"));

                        // The adapter uses yuYueList only for its size; the text it shows comes
                        // from the parallel string lists below.
                        yuYueList.add(yuyue);

                        // One entry goes into each list per slot, so slot i's subtotalNum,
                        // timeRange and dstId all sit at index i.
                        subtotalNumArr.add(schedule.getChildText("subtotalNum"));
                        timeRangeArr.add(schedule.getChildText("timeRange"));
                        queueNoArr.add(schedule.getChildText("queueNo"));
                        dstIdArr.add(schedule.getChildText("dstId"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Outside the try, so the dialog redraws even when parsing throws.
                adapterYuyue.notifyDataSetChanged();
            }
        }, "http://203.0.113.10:8090/api/arptopro/queryScheduleTimeList", map);
    }

    private void getQueryAppointTimes() {
        // Reset before the request, so a failed call or an error reply leaves NumNo at 1 and no
        // numbers from an earlier doctor.
        numNoArr.clear();
        NumNo = 1;
        Map<String, String> map = new HashMap<>();
        map.put("p", "<Request><HospitalMark>" + hospitalCode + "</HospitalMark >" +
                "<ScheduleId>" + ScheduleId + "</ScheduleId>" +
                "</Request>");
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String callBackObjs) {
                try {
                    SAXBuilder saxBuilder = new SAXBuilder();
                    Reader reader = new StringReader(callBackObjs);
                    Document document = saxBuilder.build(reader);
                    Element rootElement = document.getRootElement();


                    String resultCode = rootElement.getChildText("ResultCode");
                    if (resultCode.equals("0")) {
                        Element TimeInfos = rootElement.getChild("TimeInfos");
                        List<Element> TimeInfo = TimeInfos.getChildren();
                        new GroupDeadline();

                        for (Element schedule : TimeInfo
                                ) {
                            // Collects one NumNo per TimeInfo. Only the count is used below, not
                            // the values.
                            numNoArr.add(schedule.getChildText("NumNo"));
                        }

                        // next number follows the ones already taken
                        if (numNoArr.size() > 0) {
                            int num = 1;
                            // Example: three TimeInfo entries give 3 + 1, so NumNo is 4. With no
                            // entries NumNo stays 1 from the reset.
                            NumNo = numNoArr.size() + num;
                        }

                    } else {
                        NumNo = 1;
                    }
                    // Refreshes the doctor list, not the slot dialog.
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, "http://203.0.113.10:8090/api/arptopro/queryAppointTimes", map);

    }

    private void getBookOrder() {
        // The payload is assembled from fields set earlier. ScheduleId, docCode and sessionCode
        // come from the row tap, dstId from the slot tap, and NumNo from getQueryAppointTimes. It
        // is posted as JSON, but the reply is parsed as XML.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("scheduleId", ScheduleId);
        jsonObject.put("dstId", dstId);
        jsonObject.put("numNo", NumNo);
        jsonObject.put("sessionCode", sessionCode);
        jsonObject.put("hospitalCode", hospitalCode);
        jsonObject.put("time", time);
        jsonObject.put("departmentCode", departmentCode);
        jsonObject.put("docCode", docCode);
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
                                                      // ResultCode "0" shows the success toast, closes the
                                                      // slot dialog and finishes the activity, returning
                                                      // to the caller. Any other code shows ResultMsg and
                                                      // keeps the dialog open.
                                                      if (resultCode.equals("0")) {
                                                          toast("预约成功");
                                                          dialogShiDuan.dismiss();
                                                          finish();
                                                      } else {
                                                          toast(result + "");
                                                      }


                                                      adapter.notifyDataSetChanged();
                                                  } catch (Exception e) {
                                                      e.printStackTrace();
                                                      // A parse failure or a missing ResultCode lands here
                                                      // and shows the fixed failure toast.
                                                      toast("预约失败");
                                                  }
                                              }
                                          }
                , "http://203.0.113.10:8090/api/arptopro/bookOrder"

                , jsonObject);

    }

    /**
     * Confirmation dialog. Its text joins time, hospitalName and docName, which the row tap set
     * before any slot could be tapped.
     */
    public void builder() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_confirm, null);
        builder.setView(view);
        TextView tv = (TextView) view.findViewById(R.id.tv_confirm);
        Button btn1 = (Button) view.findViewById(R.id.btn_ok);
        Button btn2 = (Button) view.findViewById(R.id.btn_no);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        tv.setText("您已预约" + time + hospitalName + docName);
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The booking starts and this dialog closes at once without waiting for the reply.
                // The slot dialog closes only when the booking succeeds.
                getBookOrder();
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

    /**
     * Rows for doctorSchedulesList. getItem and getItemId both return the position itself.
     */
    class ListAdapter extends BaseAdapter {

        public ListAdapter(SelectDoctorActivity selectDoctorActivity) {
        }

        @Override
        public int getCount() {
            return doctorSchedulesList.size();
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
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Every call inflates a fresh view without reusing the recycled one. Each row's
            // listener captures the schedule at position i.
            view = LayoutInflater.from(SelectDoctorActivity.this).inflate(R.layout.doc_item, null, false);
            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            TextView tv_sessionCodeName = (TextView) view.findViewById(R.id.tv_sessionCodeName);
            TextView tv_yuyue = (TextView) view.findViewById(R.id.tv_yuyue);
            Button btn_yuyue = (Button) view.findViewById(R.id.btn_yuyue);


            final DoctorSchedules doctorSchedules = doctorSchedulesList.get(i);
            tv_name.setText(doctorSchedules.getDoctorName());
            tv_title.setText(doctorSchedules.getDoctorTitle());
            tv_sessionCodeName.setText(doctorSchedules.getSessionCodeName());
            // Shows the AvailableNum string exactly as the server sent it.
            tv_yuyue.setText(doctorSchedules.getAvailableNum());

            // one slot adapter, the dialog's, however often the doctor rows are drawn
            if (adapterYuyue == null) {
                adapterYuyue = new ListYuyueAdapter(SelectDoctorActivity.this);
            }


            btn_yuyue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection is stored in fields before the requests start, because
                    // getShiDuan and getQueryAppointTimes read ScheduleId.
                    docCode = doctorSchedules.getDoctorCode();
                    ScheduleId = doctorSchedules.getScheduleId();
                    sessionCode = doctorSchedules.getSessionCode();
                    AlertDialog.Builder builder = new AlertDialog.Builder(SelectDoctorActivity.this);
                    View view = LayoutInflater.from(SelectDoctorActivity.this).inflate(R.layout.yuyue_layout, null);
                    builder.setView(view);
                    // Replaced on every tap, so getBookOrder dismisses the dialog from the latest
                    // tap.
                    dialogShiDuan = builder.create();
                    dialogShiDuan.show();
                    TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
                    tv_time.setText(time);

                    ListView lv_yuyu = (ListView) view.findViewById(R.id.lv_yuyue);
                    // The shared adapter keeps the previous pick's slots until getShiDuan's reply
                    // clears and refills the lists.
                    lv_yuyu.setAdapter(adapterYuyue);
                    // Both requests run without waiting on each other. NumNo is updated only when
                    // the queryAppointTimes reply arrives.
                    getShiDuan();
                    getQueryAppointTimes();
                    docName = doctorSchedules.getDoctorName();

                }
            });
            return view;
        }

    }


    /**
     * Slot rows in the dialog. The count comes from yuYueList; each row's content comes from the
     * parallel string lists at the same index.
     */
    class ListYuyueAdapter extends BaseAdapter {

        public ListYuyueAdapter(SelectDoctorActivity selectDoctorActivity) {
        }

        @Override
        public int getCount() {
            return yuYueList.size();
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
            view = LayoutInflater.from(SelectDoctorActivity.this).inflate(R.layout.yuyue_item, null, false);
            TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
            TextView btn_am = (TextView) view.findViewById(R.id.btn_am);
            TextView btn_disable = (TextView) view.findViewById(R.id.btn_disable);
            TextView tv_subtotalNum = (TextView) view.findViewById(R.id.tv_subtotalNum);
            View view_yuyue = view.findViewById(R.id.view_yuyue);

            String list = subtotalNumArr.get(i);
            tv_time.setText(timeRangeArr.get(i));
            tv_subtotalNum.setText(list);

            // After trimming, a subtotal of "0" hides the bookable button and shows the disabled
            // label. Null or any other value keeps it bookable. Example: " 0 " is disabled and "3"
            // is bookable.
            if (null != list && "0".equals(list.trim())) {
                btn_am.setVisibility(View.GONE);
                btn_disable.setVisibility(View.VISIBLE);
            } else {
                btn_am.setVisibility(View.VISIBLE);
                btn_disable.setVisibility(View.GONE);
            }
            btn_am.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Records the tapped slot's dstId for getBookOrder, then opens the
                    // confirmation.
                    dstId = dstIdArr.get(i);
                    builder();
                }
            });
            if (yuYueList.size() == 0) {
                view_yuyue.setVisibility(View.GONE);
            }
            return view;
        }

    }

    /**
     * Values for one time slot. getShiDuan sets timeRange, queueNo and dstId.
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
}
