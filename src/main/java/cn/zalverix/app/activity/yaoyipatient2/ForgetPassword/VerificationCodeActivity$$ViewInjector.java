/*
 * Binds the six view fields of VerificationCodeActivity to the views with matching ids in source,
 * and clears them again in reset. Only the back view also gets a click handler, which forwards to
 * onViewClicked.
 */
package cn.zalverix.app.activity.yaoyipatient2.ForgetPassword;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class VerificationCodeActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final VerificationCodeActivity target, Object source)
    {
        View view;
        // findRequiredView fails if the id is missing from the layout, so inject must run after
        // setContentView. The description string appears only in ButterKnife's error message.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = (LinearLayout) view;
        // Tapping back calls target.onViewClicked, which closes the activity.
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View p0)
            {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.get_phone, "field 'getPhone'");
        target.getPhone = (TextView) view;
        view = finder.findRequiredView(source, R.id.xialakuang1, "field 'xialakuang1'");
        target.xialakuang1 = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.phone_code, "field 'phoneCode'");
        target.phoneCode = (EditText) view;
        view = finder.findRequiredView(source, R.id.getcode, "field 'getcode'");
        target.getcode = (TextView) view;
        view = finder.findRequiredView(source, R.id.register_but, "field 'registerBut'");
        target.registerBut = (Button) view;
    }

    /**
     * Nulls every bound view reference. The click listener that inject put on back stays on that
     * view.
     */
    public static void reset(VerificationCodeActivity target)
    {
        target.back = null;
        target.getPhone = null;
        target.xialakuang1 = null;
        target.phoneCode = null;
        target.getcode = null;
        target.registerBut = null;
    }
}
