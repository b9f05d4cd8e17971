/*
 * Binds all eleven view fields of CommunityDetailsActivity by id. Eight are lookup-only; three
 * (yuanshi, tvRecipeDetailImg and back) are also wired to the activity's onViewClicked(View).
 * reset nulls every one of the eleven fields.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class CommunityDetailsActivity$$ViewInjector {
  /**
   * Every lookup goes through findRequiredView, so a missing id fails binding with a message
   * naming the field. Each cast must also match the layout's actual view type.
   */
  public static void inject(ButterKnife.Finder finder,final CommunityDetailsActivity target,Object source){
    View view;
    view=finder.findRequiredView(source,R.id.tv_zhenduan,"field 'tvZhenduan'");
    target.tvZhenduan=(TextView)view;
    view=finder.findRequiredView(source,R.id.tv_chufang,"field 'tvChufang'");
    target.tvChufang=(TextView)view;
    view=finder.findRequiredView(source,R.id.lv_recipe_detail_list,"field 'lvRecipeDetailList'");
    target.lvRecipeDetailList=(ListView)view;
    // pushRecipeList is cast to the app's own SwipeRefreshView, so the layout must declare that
    // class rather than a stock refresh widget.
    view=finder.findRequiredView(source,R.id.push_recipe_list,"field 'pushRecipeList'");
    target.pushRecipeList=(SwipeRefreshView)view;
    view=finder.findRequiredView(source,R.id.tv_yongliang,"field 'tvYongliang'");
    target.tvYongliang=(TextView)view;
    view=finder.findRequiredView(source,R.id.tv_total_price,"field 'tvTotalPrice'");
    target.tvTotalPrice=(TextView)view;
    view=finder.findRequiredView(source,R.id.yuanshi,"field 'yuanshi' and method 'onViewClicked'");
    target.yuanshi=(Button)view;
    // Each clickable view gets its own listener instance, but all of them forward the clicked view
    // to the same handler, which dispatches by id.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0){
        target.onViewClicked(p0);
      }
    });
    view=finder.findRequiredView(source,R.id.tv_recipe_detail_img,"field 'tvRecipeDetailImg' and method 'onViewClicked'");
    target.tvRecipeDetailImg=(ImageView)view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0){
        target.onViewClicked(p0);
      }
    });
    view=finder.findRequiredView(source,R.id.tv_recipe_detail_name,"field 'tvRecipeDetailName'");
    target.tvRecipeDetailName=(TextView)view;
    view=finder.findRequiredView(source,R.id.tv_recipe_detail_unit,"field 'tvRecipeDetailUnit'");
    target.tvRecipeDetailUnit=(TextView)view;
    view=finder.findRequiredView(source,R.id.back,"field 'back' and method 'onViewClicked'");
    target.back=(ImageView)view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0){
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * reset only clears the field references; the click listeners stay on the views.
   */
  public static void reset(CommunityDetailsActivity target){
    target.tvZhenduan=null;
    target.tvChufang=null;
    target.lvRecipeDetailList=null;
    target.pushRecipeList=null;
    target.tvYongliang=null;
    target.tvTotalPrice=null;
    target.yuanshi=null;
    target.tvRecipeDetailImg=null;
    target.tvRecipeDetailName=null;
    target.tvRecipeDetailUnit=null;
    target.back=null;
  }
}
