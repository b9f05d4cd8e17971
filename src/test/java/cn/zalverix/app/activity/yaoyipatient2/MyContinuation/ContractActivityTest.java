/*
 * Builds the contract activity through its whole lifecycle in Robolectric and reads each spinner's
 * selected row through the row layout's text view. It then inspects the intent recorded on the
 * activity's shadow instead of launching the next screen.
 */
package cn.zalverix.app.activity.yaoyipatient2.MyContinuation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.yaoyipatient2.userlogin.UserLoginActivity;

@RunWith(RobolectricTestRunner.class)
public class ContractActivityTest {

    /** the two spinners show their lists, a tap on one opens it, and 确认 goes to the login as from a logout */
    @Test
    public void opensAndConfirmGoesToTheLogin() {
        ContractActivity contract = Robolectric.buildActivity(ContractActivity.class).setup().get();
        Spinner doctors = contract.findViewById(R.id.spinner);
        Spinner centres = contract.findViewById(R.id.spinner2);
        // Each label is read through R.id.text inside the selected row, so these checks depend on
        // the spinner row layout as well as on its data.
        assertEquals("王医生", ((TextView) doctors.getSelectedView().findViewById(R.id.text)).getText().toString());
        assertEquals("万寿路卫生社区服务中心", ((TextView) centres.getSelectedView().findViewById(R.id.text)).getText().toString());
        // Only checks that the tap does not throw; nothing is asserted about the opened list.
        doctors.performClick();

        contract.findViewById(R.id.queren).performClick();
        // getNextStartedActivity removes the intent it returns, so a second call would give the
        // next recorded start or null.
        Intent next = shadowOf(contract).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("ax"));
    }
}
