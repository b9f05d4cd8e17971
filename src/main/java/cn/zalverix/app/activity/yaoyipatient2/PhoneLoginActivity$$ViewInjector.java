/*
 * Binds the seven views of the phone-login screen into a PhoneLoginActivity. inject finds each
 * view by id in source, casts it to the type of the matching field and stores it on target. It
 * then gives back a listener that calls target.onViewClicked. reset nulls all seven fields, so
 * both methods must change together.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

/**
 * <p>
 * Description : butterknife
 */


public class PhoneLoginActivity$$ViewInjector
{
  public static void inject( ButterKnife.Finder finder,
      final cn.zalverix.app.activity.yaoyipatient2.PhoneLoginActivity target,
      Object source )
  {
    View view;
    // findRequiredView throws if the id is missing from source, and the quoted field name appears
    // in that error.
    view = finder.findRequiredView( source, R.id.et_codelogin,
        "field 'etCodelogin'" );
    target.etCodelogin = (EditText) view;
    view = finder.findRequiredView( source, R.id.yy_verification,
        "field 'yyVerification'" );
    target.yyVerification = (Button) view;
    view = finder.findRequiredView( source, R.id.et_checkcode,
        "field 'etCheckcode'" );
    target.etCheckcode = (EditText) view;
    view = finder.findRequiredView( source, R.id.yy_password_login,
        "field 'yyPasswordLogin'" );
    target.yyPasswordLogin = (TextView) view;
    view = finder.findRequiredView( source, R.id.yy_login, "field 'yyLogin'" );
    target.yyLogin = (Button) view;
    view = finder.findRequiredView( source, R.id.yy_register,
        "field 'yyRegister'" );
    target.yyRegister = (TextView) view;
    // back is both stored in a field and given a click listener, so its description names the
    // field and the method.
    view = finder.findRequiredView( source, R.id.back, "field 'back' and method 'onViewClicked'" );
    target.back = (ImageView) view;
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
   * Only field references are cleared here. The click listener stays attached to the back view.
   */
  public static void reset(
      cn.zalverix.app.activity.yaoyipatient2.PhoneLoginActivity target )
  {
    target.etCodelogin = null;
    target.yyVerification = null;
    target.etCheckcode = null;
    target.yyPasswordLogin = null;
    target.yyLogin = null;
    target.yyRegister = null;
    target.back = null;
  }
}
