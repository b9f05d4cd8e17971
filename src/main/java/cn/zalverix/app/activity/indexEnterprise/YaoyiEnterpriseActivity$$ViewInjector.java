/*
 * Binds the activity's pager view to its viewPager field, failing with an error naming that field
 * if the layout lacks the id; reset sets the field back to null.
 */
package cn.zalverix.app.activity.indexEnterprise;

import android.view.View;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.widget.viewpager.MyViewPager;

public class YaoyiEnterpriseActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.indexEnterprise.YaoyiEnterpriseActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.index_yaoyi_pager2, "field 'viewPager'");
    target.viewPager = (MyViewPager) view;
  }

  public static void reset(cn.zalverix.app.activity.indexEnterprise.YaoyiEnterpriseActivity target) {
    target.viewPager = null;
  }
}
