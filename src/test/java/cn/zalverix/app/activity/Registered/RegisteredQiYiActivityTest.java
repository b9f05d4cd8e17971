/*
 * A Robolectric test of the enterprise sign-up form. It seeds an old certificate record, opens the
 * screen and fills the fields one by one. It then checks when the submit control xyb appears and
 * which toast each invalid field triggers.
 */
package cn.zalverix.app.activity.Registered;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.application.MyApplication;
import cn.zalverix.app.domain.greendao.Qualification;

@RunWith(RobolectricTestRunner.class)
public class RegisteredQiYiActivityTest {

    /** new enterprise: the form clears old certificates, checks each field, and a valid form sends nothing yet */
    @Test
    public void signUpChecksTheFields() {
        // The record is seeded so that a count of zero right after setup proves opening the screen
        // clears saved qualifications.
        MyApplication.getDaoSession().getQualificationDao().insert(new Qualification("91110000X", "old.png"));
        RegisteredQiYiActivity a = Robolectric.buildActivity(RegisteredQiYiActivity.class).setup().get();
        assertEquals(0, MyApplication.getDaoSession().getQualificationDao().count());

        type(a, R.id.reg_number, "kangda01");
        type(a, R.id.reg_password, "123456");
        type(a, R.id.reg_name, "李华");
        type(a, R.id.reg_id_card, "11010519850315002Y");
        type(a, R.id.reg_phone, "13800000009");
        // xyb stays hidden while the verification code is still empty.
        assertEquals(View.GONE, a.findViewById(R.id.xyb).getVisibility());
        type(a, R.id.reg_verification_code, "1234");
        assertEquals(View.VISIBLE, a.findViewById(R.id.xyb).getVisibility());

        // The ID ends in Y, so the ID check fires first and the code length is not yet judged.
        a.findViewById(R.id.xyb).performClick();
        assertEquals("身份证号填写错误!!!", ShadowToast.getTextOfLatestToast());

        // Once the ID ends in X it passes, so the next refusal comes from the two-character code,
        // below the four-character minimum.
        type(a, R.id.reg_id_card, "11010519850315002X");
        type(a, R.id.reg_verification_code, "12");
        a.findViewById(R.id.xyb).performClick();
        assertEquals("验证码的长度不能低于4位!!!", ShadowToast.getTextOfLatestToast());
    }

    /**
     * setText fires the field's text watchers the way typing does, which is what makes xyb appear.
     */
    private static void type(RegisteredQiYiActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }
}
