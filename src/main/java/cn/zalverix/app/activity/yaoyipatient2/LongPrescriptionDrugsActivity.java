/*
 * Shows a list of long-prescription drugs whose data source is chosen by the "dataSouce" intent
 * extra, and opens a search screen that receives the same source value. The layout must be set
 * before ButterKnife.inject, which fills the annotated fields that onCreate then uses.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.longPrescriptionDrugs.SearchLongPrescriptionDrugsActivity;
import cn.zalverix.app.activity.yaoyipatient2.longPrescriptionDrugs.bean.LongDrugItemBean;
import cn.zalverix.app.activity.yaoyipatient2.longPrescriptionDrugs.modules.LongPresDrugListView;

public class LongPrescriptionDrugsActivity extends BaseActivity {
    @InjectView(R.id.back)
    LinearLayout back;
    private int dataSouce;


    @InjectView(R.id.long_pres_drug_list_view)
    LongPresDrugListView longPresDrugListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_long_prescription_drugs);
        ButterKnife.inject(this);
        // getExtras() is used without a null check, so the starting intent must carry at least one
        // extra; when the key itself is absent the value falls back to 1.
        dataSouce = getIntent().getExtras().getInt("dataSouce",1);
        longPresDrugListView.loadDataSource(dataSouce);
        // The registered item listener has an empty body, so tapping a row does nothing on this
        // screen.
        longPresDrugListView.setOnItemClickListener(new LongPresDrugListView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, LongDrugItemBean contact) {

            }
        });
    }

    @OnClick({R.id.back, R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.search:
                Intent intent = new Intent(this,SearchLongPrescriptionDrugsActivity.class);
                intent.putExtra("dataSouce",dataSouce);
                startActivity(intent);
                break;
        }
    }


}
