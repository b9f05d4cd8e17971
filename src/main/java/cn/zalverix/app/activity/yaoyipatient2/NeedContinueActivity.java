/*
 * Shows the activity_need_continue layout and binds its list, SwipeRefreshView and back image with
 * ButterKnife. The only behaviour wired up is the back image, whose tap finishes the activity.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.MyContinuation;
import cn.zalverix.app.util.view.SwipeRefreshView;

import java.util.ArrayList;

public class NeedContinueActivity extends BaseActivity {

    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.con_prescription_list)
    ListView conPrescriptionList;
    @InjectView(R.id.con_recipe_list)
    SwipeRefreshView conRecipeList;
    private ArrayList<MyContinuation> arrayList=new ArrayList<>();
    ArrayList<String> id = new ArrayList<String>();
 ArrayList<String> statuss = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_need_continue);
        // Must follow setContentView, because the required lookups search the content view just
        // set and would fail on an empty one.
        ButterKnife.inject(this);

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
