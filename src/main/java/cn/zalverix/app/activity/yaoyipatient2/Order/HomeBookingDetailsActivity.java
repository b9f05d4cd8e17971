/*
 * Shows one booking and lets the patient cancel it, then polls the queue length. onCreate reads
 * the date range, hospital code and list position from the intent, wires the buttons, and calls
 * getMessageDetail. That request parses the XML reply into parallel lists, fills the views from
 * one record and stores its application_no. It then always calls getTime, which starts a Timer
 * that calls getPerson every minute. canncel and getPerson send application_no, so they depend on
 * the detail load having set it, and onDestroy stops the timer.
 */
package cn.zalverix.app.activity.yaoyipatient2.Order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.api.webRequest.WebPutManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;

import com.alibaba.fastjson.JSONObject;

import java.io.Reader;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class HomeBookingDetailsActivity extends BaseActivity {

    //外部实体一律解析为空内容
    private static final EntityResolver NO_EXTERNAL_ENTITIES = new EntityResolver() {
        @Override
        public InputSource resolveEntity(String publicId, String systemId) {
            // Every external entity or DTD that a server reply refers to resolves to an empty
            // stream, so parsing never fetches outside content. All three response handlers set
            // this resolver on each new SAXBuilder before build.
            return new InputSource(new StringReader(""));
        }
    };

    @InjectView(R.id.cancel_message)
    TextView cancelMessage; //取消预约/已取号/已取消
    @InjectView(R.id.bo_reservation)
    TextView boReservation; //预约信息
    @InjectView(R.id.bo_wait)
    TextView boWait; //等待就诊
    @InjectView(R.id.bo_doc)
    TextView boDoc; //医生
    @InjectView(R.id.bo_keshi)
    TextView boKeshi; //科室
    @InjectView(R.id.bo_appointment_time)
    TextView boAppointmentTime; //预约日期
    @InjectView(R.id.bo_appointment_time1)
    TextView boAppointmentTime1; //就诊时段
    @InjectView(R.id.bo_address)
    TextView boAddress; //地址
    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.dengdai1)
    ImageView dengdai1;
    @InjectView(R.id.dengdai2)
    ImageView dengdai2;
    @InjectView(R.id.dengdai3)
    ImageView dengdai3;
    @InjectView(R.id.tv_person)
    TextView tvPerson; //等待人数
    @InjectView(R.id.tv_time)
    TextView tvTime; //等待时间
    @InjectView(R.id.tv_renshu)
    TextView tvRenshu;

    @InjectView(R.id.lin_time)
    LinearLayout linTime;
    @InjectView(R.id.lin_personNum)
    LinearLayout linPersonNum;

    /**
     * Loaded in onCreate. The detail request reads the ID card number again from DBService rather
     * than from this field.
     */
    User user;

    private String bo_id;
    private String doctorCode;//医生编码
    private String orgname;

    Date dateStart = new Date();
    Date dateEnd = new Date();
    SimpleDateFormat sdfStart = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdfEnd = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Order number of the record on screen. It is null until getMessageDetail parses a reply with
     * at least one record, and canncel and getPerson send whatever value it holds.
     */
    private String application_no;
    private ArrayList<String> doctorCodeArr = new ArrayList<>();
    private ArrayList<String> orgnameArr = new ArrayList<>();
    private ArrayList<String> orgCodeArr = new ArrayList<>();
    private ArrayList<String> departmentCodeArr = new ArrayList<>();
    private String orgCode;
    private String departmentCode;
    /**
     * addressArr and the six lists after it are parallel: one loop iteration appends one value to
     * each, so the same index always refers to the same appointment. They are never cleared, which
     * holds only because getMessageDetail runs once per activity.
     */
    private ArrayList<String> addressArr = new ArrayList<>();
    private ArrayList<String> application_noArr = new ArrayList<>();
    private ArrayList<String> dNameArr = new ArrayList<>();
    private ArrayList<String> keShiArr = new ArrayList<>();
    private ArrayList<String> dateSArr = new ArrayList<>();
    private ArrayList<String> dateEArr = new ArrayList<>();
    private ArrayList<String> appStatusArr = new ArrayList<>();
    private String startTime;
    private String endTime;
    /**
     * Index of the chosen appointment in the reply's list. It comes from the intent and defaults
     * to 0, and it is used only when the reply holds more than one record.
     */
    private int position;
    private String orgcode;
    private int pageNo;
    private String mess_id;
    /**
     * Created only by getTime, so it stays null until the detail request finishes.
     */
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_details);
        // Must come before the listener setup below, because cancelMessage and back are null until
        // injection.
        ButterKnife.inject(this);
        user = DBService.getUser();
        user.getIdCard();
        Intent intent = getIntent();
        startTime = intent.getStringExtra("startTime");
        endTime = intent.getStringExtra("endTime");
        orgcode = intent.getStringExtra("orgcode");
        position = intent.getIntExtra("position", 0);
        cancelMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                canncel();
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Called last so the click handlers already exist. canncel, however, sends application_no,
        // which is set only when this asynchronous request succeeds.
        getMessageDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers leaving the screen before the detail request has answered, when no
        // timer has been created yet.
        if (timer != null) {
            timer.cancel();
        }
    }

    private void getMessageDetail() {
        Calendar ca = Calendar.getInstance();
        ca.add(Calendar.DAY_OF_MONTH, 6); //日期加6天
        dateEnd = ca.getTime();
        sdfEnd.format(dateEnd);
        //预约列表
        Map<String,String> map = new HashMap<>();
        // The query is an XML string passed as parameter p. org_code is left empty, and the two
        // dates are the intent's startTime and endTime copied in verbatim.
        map.put("p",
                "<Request><org_code></org_code><patient_cardno>"
                        + DBService.getUser().getIdCard()
                        + "</patient_cardno><start_date>"
                        + startTime + "</start_date><end_date>"
                        + endTime + "</end_date>" +
                        "<clienttype_id>SDRS</clienttype_id></Request>");
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int errorCode, String errorDesc) {
                // A failed detail request still starts the queue polling, so polling does not
                // depend on a successful detail load.
                getTime();
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                try {
                    SAXBuilder saxBuilder = new SAXBuilder();
                    saxBuilder.setEntityResolver(NO_EXTERNAL_ENTITIES);
                    Reader sr = new StringReader(callBackObjs);
                    org.jdom2.Document document = saxBuilder.build(sr);
                    Element rootElement = document.getRootElement();
                    String return_code = rootElement.getChildText("return_code");
                    // If return_code is absent, getChildText returns null and equals throws. The
                    // catch below absorbs this, and getTime still runs.
                    if (return_code.equals("0")) {
                        Element schedulesElement = rootElement.getChild("appointmentVo");
                        List<Element> scheduleList = schedulesElement.getChildren();
                        // Assumes appointmentVo exists. Every child element counts as one record,
                        // and child fields that are missing are stored as null.
                        for (Element schedule : scheduleList) {
                            String doc_name = schedule.getChildText("doctor_name");
                            String date = schedule.getChildText("appointment_date");
                            String app_status = schedule.getChildText("app_status");
                            String org_name = schedule.getChildText("org_name");
                            String adm_timerange = schedule.getChildText("adm_timerange");
                            String depart_name = schedule.getChildText("depart_name");
                            String application_no = schedule.getChildText("application_no");
                            application_noArr.add(application_no);
                            dNameArr.add(doc_name);
                            keShiArr.add(depart_name);
                            dateSArr.add(date);
                            dateEArr.add(adm_timerange);
                            addressArr.add(org_name);
                            appStatusArr.add(app_status);
                        }
                        // With a single record the intent's position is ignored and index 0 is
                        // shown. Any record count, including zero, still leads to getTime below.
                        if (dNameArr.size() == 1) {
                            application_no = application_noArr.get(0);
                            boDoc.setText(dNameArr.get(0) + "");
                            boKeshi.setText(keShiArr.get(0) + "");
                            boAppointmentTime.setText(dateSArr.get(0) + "");
                            boAppointmentTime1.setText(dateEArr.get(0) + "");
                            boAddress.setText(addressArr.get(0) + "");
                            // Status C means cancelled: the wait panel is hidden. N means booked
                            // and T means ticket taken: both show the panel. Any other code leaves
                            // the default layout text in place.
                            if (appStatusArr.get(0).equals("C")) {
                                cancelMessage.setText("已取消");
                                cancelMessage.setTextColor(getResources().getColor(R.color.blue));
                                cancelMessage.setBackgroundResource(R.drawable.blue);
                                dengdai1.setImageResource(R.drawable.cha_3);
                                linPersonNum.setVisibility(View.GONE);
                                boWait.setText("已取消");
                                linPersonNum.setVisibility(View.GONE);
                            } else if (appStatusArr.get(0).equals("N")) {
                                cancelMessage.setText("取消预约");
                                cancelMessage.setTextColor(getResources().getColor(R.color.red));
                                cancelMessage.setBackgroundResource(R.drawable.red);
                                dengdai1.setImageResource(R.drawable.jiahao_2);
                                linPersonNum.setVisibility(View.VISIBLE);
                                boWait.setText("已预约");
                            } else if (appStatusArr.get(0).equals("T")) {
                                cancelMessage.setText("已取号");
                                cancelMessage.setTextColor(getResources().getColor(R.color.success_green));
                                cancelMessage.setBackgroundResource(R.drawable.green);
                                dengdai1.setImageResource(R.drawable.green_dui);
                                linPersonNum.setVisibility(View.VISIBLE);
                                boWait.setText("已取号");
                            }
                        } else if (dNameArr.size() > 1) {
                            application_no = application_noArr.get(position);
                            boDoc.setText(dNameArr.get(position) + "");
                            boKeshi.setText(keShiArr.get(position) + "");
                            boAppointmentTime.setText(dateSArr.get(position) + "");
                            boAppointmentTime1.setText(dateEArr.get(position) + "");
                            boAddress.setText(addressArr.get(position) + "");
                            if (appStatusArr.get(position).equals("C")) {
                                cancelMessage.setText("已取消");
                                cancelMessage.setTextColor(getResources().getColor(R.color.blue));
                                cancelMessage.setBackgroundResource(R.drawable.blue);
                                dengdai1.setImageResource(R.drawable.cha_3);
                                boWait.setText("已取消");
                                linPersonNum.setVisibility(View.GONE);
                            } else if (appStatusArr.get(position).equals("N")) {
                                cancelMessage.setText("取消预约");
                                cancelMessage.setTextColor(getResources().getColor(R.color.red));
                                cancelMessage.setBackgroundResource(R.drawable.red);
                                dengdai1.setImageResource(R.drawable.jiahao_2);
                                linPersonNum.setVisibility(View.VISIBLE);
                                boWait.setText("已预约");
                            } else if (appStatusArr.get(position).equals("T")) {
                                cancelMessage.setText("已取号");
                                cancelMessage.setTextColor(getResources().getColor(R.color.success_green));
                                cancelMessage.setBackgroundResource(R.drawable.green);
                                dengdai1.setImageResource(R.drawable.green_dui);
                                linPersonNum.setVisibility(View.VISIBLE);
                                boWait.setText("已取号");
                            }
                        }
                    } else {
                        String return_desc = rootElement.getChildText("return_desc");
                        toast(return_desc + "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached after every successful response, whether it parsed, had an error code or
                // threw, so polling starts exactly once per screen.
                getTime();
            }
        }, "http://203.0.113.10:8090/api/arptopro/queryBookRecord", map);
    }

    //取消挂号
    private void canncel() {
        // The dialog opened here is closed on the error path and after the success path, even when
        // parsing throws.
        showDialog();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("hospitalCode", orgcode);
        // application_no holds the record chosen in getMessageDetail. If that load has not
        // finished, it is still null.
        jsonObject.put("orderCode", application_no);
        WebPutManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int errorCode, String errorDesc) {
                cancelDialog();
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                try {
                    SAXBuilder saxBuilder = new SAXBuilder();
                    saxBuilder.setEntityResolver(NO_EXTERNAL_ENTITIES);
                    Reader sr = new StringReader(callBackObjs);
                    Document document = saxBuilder.build(sr);
                    Element rootElement = document.getRootElement();
                    String ResultMsg = rootElement.getChildText("ResultMsg");
                    toast("" + ResultMsg);
                    // The screen closes only when ResultMsg exactly matches the success text. Any
                    // other message is just shown as a toast, and the user stays here.
                    if (ResultMsg.equals("取消成功")) {
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                cancelDialog();
            }
        }, "http://203.0.113.10:8090/api/arptopro/cancelOrder", jsonObject);
    }


    private void getPerson() {
        Map<String, String> map = new HashMap<>();
        // Queue query for the displayed order, built from orgcode and application_no at call time,
        // so each timer tick sends their current values.
        map.put("p",
                "<Request>" +
                        "<ClienttypeId>SDRS</ClienttypeId> " +
                        "<HospitalMark>" + orgcode + "</HospitalMark> " +
                        "<OrderCode>" + application_no + "</OrderCode></Request>");
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String callBackObjs) {
                try {
                    SAXBuilder saxBuilder = new SAXBuilder();
                    saxBuilder.setEntityResolver(NO_EXTERNAL_ENTITIES);
                    Reader sr = new StringReader(callBackObjs);
                    Document document = saxBuilder.build(sr);
                    Element rootElement = document.getRootElement();
                    String return_code = rootElement.getChildText("return_code");
                    if (return_code.equals("0")) {
                        String wait_num = rootElement.getChildText("wait_num");
                        tvPerson.setText(wait_num);
                        linTime.setVisibility(View.VISIBLE);
                        // The estimated wait is five per waiting person. For example, wait_num "3"
                        // displays "15". A non-numeric value throws NumberFormatException, which
                        // the catch absorbs, leaving tvTime unchanged.
                        if (wait_num.equals("0")) {
                            tvTime.setText("0");
                        } else {
                            int i = Integer.parseInt(wait_num);
                            tvTime.setText(5 * i + "");
                        }
                    } else {
                        // On a nonzero return_code, the server's description goes into the
                        // waiting-count field, and linTime stays in its current state.
                        String return_desc = rootElement.getChildText("return_desc");
                        tvPerson.setText(return_desc);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, "http://203.0.113.10:8090/api/arptopro/queueNum", map);
    }

    //每分钟刷新一次排队人数
    private void getTime() {
        // Stored in the field so onDestroy can cancel it. Each call creates a new Timer thread.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                getPerson();
            }
        }, 0, 60000);
    }

}
