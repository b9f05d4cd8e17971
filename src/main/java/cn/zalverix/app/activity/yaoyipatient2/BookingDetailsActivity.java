/*
 * Shows one booking record fetched from the server and then keeps a waiting-queue count refreshed.
 * onCreate takes the hospital code and date range from the Intent and calls getMessageDetail,
 * whose answer fills the labels, sets the status styling and stores application_no. Whichever way
 * that request ends, getTime starts a Timer that calls getPerson once a minute. getPerson and
 * canncel both send application_no together with orgcode, so they rely on the detail answer having
 * been parsed first. Every XML answer is read by a JDOM SAXBuilder given the same entity resolver,
 * and onDestroy cancels the Timer.
 */
package cn.zalverix.app.activity.yaoyipatient2;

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
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * Screen fields are bound by ButterKnife in onCreate; the String fields hold values carried
 * between the network callbacks.
 */
public class BookingDetailsActivity extends BaseActivity {
    // Resolves every external entity to empty content so responses cannot pull in outside resources
    private static final EntityResolver NO_EXTERNAL_ENTITIES = new EntityResolver() {
        @Override
        public InputSource resolveEntity(String publicId, String systemId) {
            // A fresh empty source per call means a referenced entity expands to nothing instead
            // of failing the parse.
            return new InputSource(new StringReader(""));
        }
    };

    @InjectView(R.id.cancel_message)
    TextView cancelMessage;//取消内容
    @InjectView(R.id.bo_reservation)
    TextView boReservation;
    @InjectView(R.id.bo_wait)
    TextView boWait;
    @InjectView(R.id.bo_doc)
    TextView boDoc;
    @InjectView(R.id.bo_keshi)
    TextView boKeshi;
    @InjectView(R.id.bo_appointment_time)
    TextView boAppointmentTime;
    @InjectView(R.id.bo_appointment_time1)
    TextView boAppointmentTime1;
    @InjectView(R.id.bo_address)
    TextView boAddress;
    @InjectView(R.id.back)
    ImageView back;
    private int pageNo;
    private String bo_id;
    @InjectView(R.id.dengdai1)
    ImageView dengdai1;
    @InjectView(R.id.dengdai2)
    ImageView dengdai2;
    @InjectView(R.id.dengdai3)
    ImageView dengdai3;
    @InjectView(R.id.tv_person)
    TextView tvPerson;
    @InjectView(R.id.tv_time)
    TextView tvTime;
    @InjectView(R.id.tv_renshu)
    TextView tvRenshu;
    @InjectView(R.id.lin_time)
    LinearLayout linTime;
    @InjectView(R.id.lin_personNum)
    LinearLayout linPersonNum;
    private String endTime;
    private String startTime;
    /**
     * Booking number taken from the detail answer; it stays null until that answer is parsed, and
     * is then sent as the order code by both the cancel and queue requests.
     */
    private String application_no;
    private String mess_id;
    private String orgcode;
    SimpleDateFormat sdfStart = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdfEnd = new SimpleDateFormat("yyyy-MM-dd");
    User user;
    // Polls the queue every minute until the screen is destroyed.
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_details);
        // Views must be injected before getMessageDetail runs, since its callback writes into
        // them.
        ButterKnife.inject(this);
        user = DBService.getUser();
        Intent intent = getIntent();
        // The dates and hospital code are copied straight into the XML query built by
        // getMessageDetail.
        startTime = intent.getStringExtra("startTime");
        endTime = intent.getStringExtra("endTime");
        orgcode = intent.getStringExtra("orgcode");
        getMessageDetail();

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
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timer only exists once getTime has run, so it can still be null if the screen closes
        // before the detail request returns; cancel stops any further minute ticks.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * 获取Detail页面信息
     */
    private void getMessageDetail() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 6);
        Map<String, String> map = new HashMap<>();
        // The whole request is one XML string in the "p" parameter; the values are joined in as
        // plain text, with the card number read from the stored user.
        map.put("p", "<Request><org_code>" + orgcode + "</org_code><patient_cardno>" + DBService.getUser().getIdCard() + "</patient_cardno>" +
                "<start_date>" + startTime + "</start_date><end_date>" + endTime + "</end_date><clienttype_id>SDRS</clienttype_id></Request>");
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
                // Polling starts even when the detail request fails, using whatever application_no
                // holds at that point.
                getTime();
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                try {
                    SAXBuilder saxBuilder = new SAXBuilder();
                    // Uses the same resolver as every parse in this class, so DOCTYPE entities in
                    // the answer resolve to empty text.
                    saxBuilder.setEntityResolver(NO_EXTERNAL_ENTITIES);
                    Reader reader = new StringReader(callBackObjs);
                    Document document = saxBuilder.build(reader);
                    Element rootElement = document.getRootElement();
                    // Expects the path root, appointmentVo, bookrecord; if either element is
                    // missing, getChild returns null and the next call throws, which the catch
                    // below absorbs, leaving the labels unchanged.
                    Element appointmentVo = rootElement.getChild("appointmentVo");
                    Element bookrecord = appointmentVo.getChild("bookrecord");
                    String doc_name = bookrecord.getChildText("doctor_name");
                    String date = bookrecord.getChildText("appointment_date");//取号时间
                    String org_name = bookrecord.getChildText("org_name");
                    String adm_timerange = bookrecord.getChildText("adm_timerange");
                    String depart_name = bookrecord.getChildText("depart_name");
                    String app_status = bookrecord.getChildText("app_status");
                    // Stored in the field rather than a local because canncel and getPerson read
                    // it later.
                    application_no = bookrecord.getChildText("application_no");
                    boDoc.setText(doc_name);
                    boKeshi.setText(depart_name);
                    boAppointmentTime.setText("" + date);
                    boAppointmentTime1.setText("" + adm_timerange);
                    boAddress.setText(org_name);
                    // Three status codes are handled: C shows the cancelled styling and hides the
                    // queue row, N keeps the cancel button active in red, and T shows the
                    // number-taken styling in green; any other code leaves the default layout. A
                    // missing app_status throws here and is caught below.
                    if (app_status.equals("C")) {
                        cancelMessage.setText("已取消");
                        cancelMessage.setTextColor(getResources().getColor(R.color.blue));
                        cancelMessage.setBackgroundResource(R.drawable.blue);
                        dengdai1.setImageResource(R.drawable.cha_3);
                        linPersonNum.setVisibility(View.GONE);
                        boWait.setText("已取消");
                    } else if (app_status.equals("N")) {
                        cancelMessage.setText("取消预约");
                        cancelMessage.setTextColor(getResources().getColor(R.color.red));
                        cancelMessage.setBackgroundResource(R.drawable.red);
                        dengdai1.setImageResource(R.drawable.green_dui);
                        linPersonNum.setVisibility(View.VISIBLE);
                        boWait.setText("已预约");
                    } else if (app_status.equals("T")) {
                        cancelMessage.setText("已取号");
                        cancelMessage.setTextColor(getResources().getColor(R.color.success_green));
                        cancelMessage.setBackgroundResource(R.drawable.green);
                        dengdai1.setImageResource(R.drawable.green_dui);
                        linPersonNum.setVisibility(View.VISIBLE);
                        boWait.setText("已取号");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after the try/catch, so a malformed answer still starts polling.
                getTime();
            }
        }, "http://203.0.113.10:8090/api/arptopro/queryBookRecord", map);
    }

    /**
     * 取消预约
     */
    private void canncel() {
        // The cancel call sends JSON, unlike the XML query parameters used by the other requests;
        // orderCode is the application_no saved from the detail answer.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("hospitalCode", orgcode);
        jsonObject.put("orderCode", application_no);
        // No error handler is overridden here, so a failed request is left to the adapter's
        // default behaviour and the screen stays open.
        WebPutManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String callBackObjs) {
                try {
                    SAXBuilder saxBuilder = new SAXBuilder();
                    saxBuilder.setEntityResolver(NO_EXTERNAL_ENTITIES);
                    Reader reader = new StringReader(callBackObjs);
                    Document document = saxBuilder.build(reader);
                    Element rootElement = document.getRootElement();
                    String ResultMsg = rootElement.getChildText("ResultMsg");
                    // The server's message is shown for every answer, success or not.
                    toast("" + ResultMsg);
                    // Only this exact success text closes the screen; any other message leaves it
                    // open for another try.
                    if (ResultMsg.equals("取消成功")) {
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, "http://203.0.113.10:8090/api/arptopro/cancelOrder", jsonObject);
    }

    /**
     * 在列表获取人数
     */
    private void getPerson() {
        Map<String, String> map = new HashMap<>();
        // Asks for the queue position of this booking by hospital code and order number.
        map.put("p", "<Request><ClienttypeId>SDRS</ClienttypeId> <HospitalMark>"
                + orgcode + "</HospitalMark> <OrderCode>" + application_no + "</OrderCode></Request>");

        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String callBackObjs) {
                try {
                    SAXBuilder saxBuilder = new SAXBuilder();
                    saxBuilder.setEntityResolver(NO_EXTERNAL_ENTITIES);
                    Reader reader = new StringReader(callBackObjs);
                    Document document = saxBuilder.build(reader);
                    Element rootElement = document.getRootElement();
                    String return_code = rootElement.getChildText("return_code");
                    // Return code "0" means a queue count is present; any other code puts
                    // return_desc into the same label in place of a number.
                    if (return_code.equals("0")) {
                        String wait_num = rootElement.getChildText("wait_num");
                        tvPerson.setText(wait_num);
                        linTime.setVisibility(View.VISIBLE);
                        // The estimated wait is five minutes per person ahead, so wait_num "4"
                        // gives 20. The "0" branch gives the same 0 that the multiplication would.
                        if (wait_num.equals("0")) {
                            tvTime.setText("0");
                        } else {
                            // A non-numeric wait_num throws NumberFormatException, which is caught
                            // below after the count label has already been set.
                            int waitCount = Integer.parseInt(wait_num);
                            tvTime.setText("" + waitCount * 5);
                        }
                    } else {
                        String return_desc = rootElement.getChildText("return_desc");
                        tvPerson.setText(return_desc);

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, "http://203.0.113.10:8090/api/arptopro/queueNum", map);
    }

    /**
     * Starts the once-a-minute queue refresh; it is called from both outcomes of the detail
     * request.
     */
    private void getTime() {
        // An answer that comes after the screen is gone starts no polling.
        if (isDestroyed()) {
            return;
        }
        // Each call replaces timer with a new one, and only the Timer held in the field is
        // cancelled in onDestroy.
        timer = new Timer();
        // A delay of 0 runs getPerson at once, then every 60,000 ms on the Timer's background
        // thread rather than the UI thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                getPerson();// 更新数据的操作
            }
        }, 0, 1000 * 60);
    }
}
