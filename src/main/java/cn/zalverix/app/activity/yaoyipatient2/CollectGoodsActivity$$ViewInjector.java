/*
 * Binds CollectGoodsActivity's address list, name label, add-address button and back image by id.
 * Clicks on the last two go to onViewClicked(View), and reset clears all four fields.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class CollectGoodsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder,final CollectGoodsActivity target,Object source){
    View view;
    // The list and the name label are lookup-only; each cast must match the layout's view type or
    // a ClassCastException is thrown.
    view=finder.findRequiredView(source,R.id.lv_recipe_detail_list,"field 'lvRecipeDetailList'");
    target.lvRecipeDetailList=(ListView)view;
    view=finder.findRequiredView(source,R.id.cl_name,"field 'clName'");
    target.clName=(TextView)view;
    view=finder.findRequiredView(source,R.id.cl_addadress,"field 'clAddadress' and method 'onViewClicked'");
    target.clAddadress=(Button)view;
    // Both clickable views share one handler, which tells them apart by view id.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0){
        target.onViewClicked(p0);
      }
    });
    view=finder.findRequiredView(source,R.id.back,"field 'back' and method 'onViewClicked'");
    target.back=(ImageView)view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0){
        target.onViewClicked(p0);
      }
    });
  }

  public static void reset(CollectGoodsActivity target){
    target.lvRecipeDetailList=null;
    target.clName=null;
    target.clAddadress=null;
    target.back=null;
  }
}
