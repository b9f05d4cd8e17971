/*
 * Shows a drug's details for the id passed in the starting intent's extras. onCreate binds the
 * views, reads the "id" extra and hands it to getRecipe, which returns the druglist field. Clicks
 * on back and search_jigou are routed through onViewClicked.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.DrugDetail;

import java.util.ArrayList;

public class DrugsDetailsActivity extends BaseActivity {

    @InjectView(R.id.drug_photo)
    ImageView drugPhoto;
    @InjectView(R.id.drug_name)
    TextView drugName;
    @InjectView(R.id.drug_guige)
    TextView drugGuige;
    @InjectView(R.id.drug_permit_no)
    TextView drugPermitNo;
    @InjectView(R.id.drug_factory_name)
    TextView drugFactoryName;
    @InjectView(R.id.drug_spec_unit)
    TextView drugSpecUnit;
    @InjectView(R.id.drug_yxrq)
    TextView drugYxrq;
    @InjectView(R.id.search_jigou)
    Button searchJigou;
    @InjectView(R.id.back)
    ImageView back;
    private String drug_id;
    private Button btn;


    private ArrayList<DrugDetail> druglist = new ArrayList<>();

    private ArrayList<String> id = new ArrayList<String>();

    private int pageNo = 0;
    private String tv1, tv2, tv3, tv4, tv5, tv6, tv7;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_drugs_details);
        ButterKnife.inject(this);
        // The intent must carry extras with an "id" string; with no extras at all, b is null and
        // getString throws.
        Bundle b = this.getIntent().getExtras();
        drug_id = b.getString("id");
        getRecipe(drug_id);
        btn = (Button) findViewById(R.id.search_jigou);
        // This replaces the listener set during injection, so taps on search_jigou reach this
        // handler instead of onViewClicked.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });


    }

    private ArrayList getRecipe(String recipe_id) {
        return druglist;
    }






    @OnClick({R.id.back, R.id.search_jigou})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; back closes the screen.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.search_jigou:
                break;
        }
    }


}
