/*
 * Shows a cancelled booking for the id passed in the Intent and sends the user to the reservation
 * list when back is pressed. onCreate sets the layout, injects the views, reads the "ids" extra
 * into bo_id and passes it to getMessageDetail.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.DetailsReservation;

import java.util.ArrayList;

public class CancelBookingActivity extends BaseActivity {
    @InjectView(R.id.ce_cancle)
    TextView ceCancle;
    @InjectView(R.id.ce_reservation)
    TextView ceReservation;
    @InjectView(R.id.ce_cancle_time)
    TextView ceCancleTime;
    @InjectView(R.id.ce_doc)
    TextView ceDoc;
    @InjectView(R.id.ce_keshi)
    TextView ceKeshi;
    @InjectView(R.id.ce_address)
    TextView ceAddress;
    @InjectView(R.id.ce_wait)
    TextView ceWait;
    @InjectView(R.id.back)
    ImageView back;
    private int pageNo;
    private String tv1;
    private String tv2;
    private String tv3;
    private String tv4;
    private String tv5;
    private String tv6;
    private String tv7;
    private String bo_id;
    /**
     * Created with the activity and never reassigned, so getMessageDetail always returns this same
     * list instance.
     */
    private ArrayList<DetailsReservation> slist = new ArrayList<DetailsReservation>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_booking);
        ButterKnife.inject(this);
        // getExtras returns null when the Intent has no extras, and the next line would then
        // throw, so starters of this activity must put an "ids" extra.
        Bundle bundle = getIntent().getExtras();
        bo_id = bundle.getString("ids");//预约id
        getMessageDetail(bo_id);
    }

    /**
     * Returns the slist field itself (a raw ArrayList), and onCreate ignores the returned value.
     */
    private ArrayList getMessageDetail(String bo_id) {
        return slist;
    }

    /**
     * Starts ReservationMessageActivity without calling finish, so this screen stays on the back
     * stack below it.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        Intent intent = new Intent(this, ReservationMessageActivity.class);
        startActivity(intent);
    }

}
