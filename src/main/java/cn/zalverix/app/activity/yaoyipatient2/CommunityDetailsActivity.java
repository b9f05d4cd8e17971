/*
 * Shows a community details screen whose text, list and refresh views are bound by ButterKnife in
 * onCreate. One click handler serves back, yuanshi and the detail image.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class CommunityDetailsActivity extends BaseActivity {

    @InjectView(R.id.tv_zhenduan)
    TextView tvZhenduan;
    @InjectView(R.id.tv_chufang)
    TextView tvChufang;
    @InjectView(R.id.lv_recipe_detail_list)
    ListView lvRecipeDetailList;
    @InjectView(R.id.push_recipe_list)
    SwipeRefreshView pushRecipeList;
    @InjectView(R.id.tv_yongliang)
    TextView tvYongliang;
    @InjectView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @InjectView(R.id.yuanshi)
    Button yuanshi;
    @InjectView(R.id.tv_recipe_detail_img)
    ImageView tvRecipeDetailImg;
    @InjectView(R.id.tv_recipe_detail_name)
    TextView tvRecipeDetailName;
    @InjectView(R.id.tv_recipe_detail_unit)
    TextView tvRecipeDetailUnit;
    @InjectView(R.id.back)
    ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_details);
        // Binding after setContentView lets the injector find all eleven ids in the inflated
        // layout; before it, the lookups would fail.
        ButterKnife.inject(this);
    }

    @OnClick({R.id.back, R.id.yuanshi, R.id.tv_recipe_detail_img})
    public void onViewClicked(View view) {
        // The switch tells the three clickable views apart by id. Each case ends with break and
        // takes no other action, and ids not listed are ignored.
        switch (view.getId()) {
            case R.id.back:
                break;
            case R.id.yuanshi:
                break;
            case R.id.tv_recipe_detail_img:
                break;
        }
    }

}
