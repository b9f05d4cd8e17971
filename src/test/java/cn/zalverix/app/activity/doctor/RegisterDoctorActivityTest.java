/*
 * Fills the hospital sign-up form in a Robolectric activity, clicks its submit button several
 * times and checks the latest toast after each click. Each step corrects the field that failed
 * before, so the asserted toasts show the order in which the activity checks its input: password
 * length, then whether the two passwords match, then the agreement button, then the ID number.
 */
package cn.zalverix.app.activity.doctor;

import static org.junit.Assert.assertEquals;

import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.zalverix.app.activity.R;

/** the hospital sign-up form checks what is typed before anything is sent. */
@RunWith(RobolectricTestRunner.class)
public class RegisterDoctorActivityTest {

    @Test
    public void formIsChecked() {
        // setup() runs the activity through create, start and resume, so its views exist before
        // any text is set.
        RegisterDoctorActivity a = Robolectric.buildActivity(RegisterDoctorActivity.class).setup().get();
        ((TextView) a.findViewById(R.id.ys_yljg)).setText("市中心医院");
        ((TextView) a.findViewById(R.id.et_name1)).setText("张院长");
        ((TextView) a.findViewById(R.id.et_id_number1)).setText("110108197005050060");
        ((TextView) a.findViewById(R.id.et_phone1)).setText("13800000066");
        ((TextView) a.findViewById(R.id.checknumer)).setText("123456");
        ((TextView) a.findViewById(R.id.ey_password)).setText("12345");
        ((TextView) a.findViewById(R.id.et_password1)).setText("12345");
        // Both passwords are five characters long, so the length rule is the first to fail.
        a.findViewById(R.id.yy_btn_ok2).performClick();
        assertEquals("密码长度不能低于6位!!!", ShadowToast.getTextOfLatestToast());

        ((TextView) a.findViewById(R.id.ey_password)).setText("123456");
        ((TextView) a.findViewById(R.id.et_password1)).setText("1234567");
        a.findViewById(R.id.yy_btn_ok2).performClick();
        // Both passwords now reach six characters but differ, so the length check passes and the
        // match check fails.
        assertEquals("两次密码不一样!!!", ShadowToast.getTextOfLatestToast());

        ((TextView) a.findViewById(R.id.et_password1)).setText("123456");
        a.findViewById(R.id.yy_btn_ok2).performClick();
        // The passwords now match, but register_but2 is not yet checked, so the agreement check is
        // the next to fail.
        assertEquals("请同意健康协议!!!", ShadowToast.getTextOfLatestToast());

        ((TextView) a.findViewById(R.id.et_id_number1)).setText("11010819700505006x");
        ((RadioButton) a.findViewById(R.id.register_but2)).setChecked(true);
        // With the agreement checked, the ID number ending in lowercase x is the only input left
        // to check, and the form refuses it.
        a.findViewById(R.id.yy_btn_ok2).performClick();
        assertEquals("身份证号填写错误!!!", ShadowToast.getTextOfLatestToast());
    }
}
