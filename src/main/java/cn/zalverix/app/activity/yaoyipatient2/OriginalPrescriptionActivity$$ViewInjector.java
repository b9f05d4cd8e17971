/*
 * Binds the original-prescription screen's views into an OriginalPrescriptionActivity and clears
 * them again. inject looks up each required view by resource id in source, casts it to the type of
 * the matching field and stores it on target. It then gives the back view a click listener that
 * forwards to target.onViewClicked. reset nulls the same sixteen fields, so the two methods must
 * be kept in step when a field is added or removed.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

/**
 * <p>
 * Description : butterknife
 */


public class OriginalPrescriptionActivity$$ViewInjector
{
  /**
   * findRequiredView throws when an id is absent from source, and the quoted text names the field
   * or method in that error. Every lookup here must therefore match a view in the activity's
   * layout.
   */
  public static void inject( ButterKnife.Finder finder,
      final cn.zalverix.app.activity.yaoyipatient2.OriginalPrescriptionActivity target,
      Object source )
  {
    View view;
    view = finder.findRequiredView( source, R.id.or_rescription_number,
        "field 'orRescriptionNumber'" );
    // Each cast must match the widget type in the layout. A mismatch fails here with a
    // ClassCastException while injecting, not later when the field is used.
    target.orRescriptionNumber = (TextView) view;
    view = finder.findRequiredView( source, R.id.or_name, "field 'orName'" );
    target.orName = (TextView) view;
    view = finder.findRequiredView( source, R.id.or_age, "field 'orAge'" );
    target.orAge = (TextView) view;
    view = finder.findRequiredView( source, R.id.or_sex, "field 'orSex'" );
    target.orSex = (TextView) view;
    view = finder.findRequiredView( source, R.id.or_disog, "field 'orDisog'" );
    target.orDisog = (TextView) view;
    view = finder.findRequiredView( source, R.id.or_institution_coding,
        "field 'orInstitutionCoding'" );
    target.orInstitutionCoding = (TextView) view;
    view = finder.findRequiredView( source, R.id.or_department,
        "field 'orDepartment'" );
    target.orDepartment = (TextView) view;
    view = finder.findRequiredView( source, R.id.or_time, "field 'orTime'" );
    target.orTime = (TextView) view;
    view = finder.findRequiredView( source, R.id.or_docter, "field 'orDocter'" );
    target.orDocter = (TextView) view;
    view = finder.findRequiredView( source, R.id.or_price, "field 'orPrice'" );
    target.orPrice = (TextView) view;
    view = finder.findRequiredView( source, R.id.yiyuan, "field 'yiyuan'" );
    target.yiyuan = (TextView) view;
    view = finder.findRequiredView( source, R.id.jishu, "field 'jishu'" );
    target.jishu = (TextView) view;
    view = finder.findRequiredView( source, R.id.yongfa, "field 'yongfa'" );
    target.yongfa = (TextView) view;
    view = finder.findRequiredView( source, R.id.media_consultation,
        "field 'mediaConsultation'" );
    target.mediaConsultation = (TextView) view;
    view = finder.findRequiredView( source, R.id.recyclerView,
        "field 'recyclerView'" );
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView( source, R.id.media, "field 'media'" );
    target.media = (LinearLayout) view;
    // The back view is looked up only to attach the listener and is not stored in a field. That is
    // why reset has nothing to clear for it.
    view = finder.findRequiredView( source, R.id.back,
        "method 'onViewClicked'" );
    view.setOnClickListener( new View.OnClickListener()
    {
      @Override
      public void onClick( View p0 )
      {
        target.onViewClicked();
      }
    } );
  }

  /**
   * Only the field references are dropped here. The listener attached to the back view stays on
   * that view.
   */
  public static void reset(
      cn.zalverix.app.activity.yaoyipatient2.OriginalPrescriptionActivity target )
  {
    target.orRescriptionNumber = null;
    target.orName = null;
    target.orAge = null;
    target.orSex = null;
    target.orDisog = null;
    target.orInstitutionCoding = null;
    target.orDepartment = null;
    target.orTime = null;
    target.orDocter = null;
    target.orPrice = null;
    target.yiyuan = null;
    target.jishu = null;
    target.yongfa = null;
    target.mediaConsultation = null;
    target.recyclerView = null;
    target.media = null;
  }
}
