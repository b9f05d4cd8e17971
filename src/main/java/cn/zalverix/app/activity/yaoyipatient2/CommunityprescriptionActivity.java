/*
 * Shows the community prescription screen. onCreate sets the layout, then ButterKnife fills the
 * annotated fields and hooks up the back click, which closes the activity.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.util.view.SwipeRefreshView;

/**
 * 社区处方
 */
public class CommunityprescriptionActivity extends BaseActivity {


    @InjectView(R.id.kequ)
    Button kequ;
    @InjectView(R.id.bukequ)
    Button bukequ;

    @InjectView(R.id.lv_recipe)
    ListView lvRecipe;
    @InjectView(R.id.push_recipe_list)
    SwipeRefreshView pushRecipeList;
    @InjectView(R.id.back)
    LinearLayout back;
    @InjectView(R.id.tvtablayout)
    TabLayout tvtablayout;
    @InjectView(R.id.tvviewpager)
    ViewPager tvviewpager;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_prescription);
        // Must follow setContentView, because injection looks the ids up in the layout just set;
        // in the reverse order the required-view lookups would throw.
        ButterKnife.inject(this);


    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        // finish() closes this screen and returns to whichever one started it.
        finish();
    }
}
