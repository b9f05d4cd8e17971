/*
 * Checks the profile screen against a patient record written straight into the local database, not
 * fetched by logging in, so each test controls the ID number. The stub server still runs for every
 * test, although open never logs in. open must write the record before it builds the activity,
 * because building the activity is the point at which the screen is expected to show it.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.service.db.DBService;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MyInformationActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // A new stub is started for every test and stopped in tearDown, so no server outlives its
        // test.
        server = StubServer.startAtProxy();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Stores the patient with this ID number as the logged-in user and opens the profile. */
    private static Activity open(String idCard) throws Exception {
        // The JSON has the shape of a login answer's data object, and only idCard changes between
        // tests. It is joined in without escaping, so it must not contain quotes.
        DBService.saveUserInfo2DB(new JSONObject("{\"id\":1,\"username\":\"13800000001\",\"name\":\"张晓明\",\"gender\":\"男\","
                + "\"idCard\":\"" + idCard + "\",\"phone\":\"13800000001\",\"accountType\":\"1\",\"status\":1}"), RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(MyInformationActivity.class).setup().get();
    }

    @Test
    public void showsTheStoredPatientWithTheIdCardMasked() throws Exception {
        Activity info = open("110105198001010016");

        assertEquals("张晓明", text(info, R.id.tv_name));
        // The 18-digit number keeps its first six and last four digits, and the eight between them
        // become stars: 110105 + ******** + 0016.
        assertEquals("110105********0016", text(info, R.id.tv_id_card));
        // The birthday is the eight digits after the first six, 19800101, written with dashes.
        assertEquals("1980-01-01", text(info, R.id.tv_birthday));
        assertEquals("13800000001", text(info, R.id.tv_telphone));
    }

    /** a 15-digit ID number, as registration accepts: the profile opens, with no 18-digit mask or birthday */
    @Test
    public void showsAPatientWithAFifteenDigitIdCard() throws Exception {
        Activity info = open("110105800101001");

        assertEquals("张晓明", text(info, R.id.tv_name));
        // The empty strings show that the screen opens with these two fields blank instead of
        // failing on the shorter number.
        assertEquals("", text(info, R.id.tv_id_card));
        assertEquals("", text(info, R.id.tv_birthday));
        assertEquals("13800000001", text(info, R.id.tv_telphone));
    }
}
