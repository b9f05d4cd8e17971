/*
 * Binds Pic2Activity's pic ImageView from source and makes the back view call target.onClick.
 * reset clears only pic, because back is not kept in a field.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

/**
 * <p>
 * Description : butterknife
 */


public class Pic2Activity$$ViewInjector
{
  public static void inject( ButterKnife.Finder finder,
      final cn.zalverix.app.activity.yaoyipatient2.Pic2Activity target,
      Object source )
  {
    View view;
    view = finder.findRequiredView( source, R.id.pic, "field 'pic'" );
    target.pic = (ImageView) view;
    // back is looked up only to attach the listener. The quoted method name appears in the error
    // if it is missing.
    view = finder.findRequiredView( source, R.id.back, "method 'onClick'" );
    view.setOnClickListener( new View.OnClickListener()
    {
      @Override
      public void onClick( View p0 )
      {
        target.onClick();
      }
    } );
  }

  public static void reset(
      cn.zalverix.app.activity.yaoyipatient2.Pic2Activity target )
  {
    target.pic = null;
  }
}
