/*
 * Robolectric tests of the drug application screen, run against a stub server with the patient
 * logged in first. Each test builds DrugApplicationActivity, calls UserSession.settle so the
 * pending requests are answered, and then reads rows straight from the adapter of a tab's
 * lv_recipe list. The tests cover the all-applications tab and the detail screen of an adopted
 * application. They also cover paging on a tab whose second page fails once, and the launch extra
 * that chooses the first tab shown.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.alibaba.fastjson.JSONObject;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.yaoyipatient2.medication.NotTakenFragment;
import cn.zalverix.app.session.UserSession;
import stubserver.StubServer;

/** patient 13800000001: drug applications (seed: one refused, one waiting, one adopted) */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class DrugApplicationActivityTest {

    /**
     * Each test gets its own server instance, created in setUp and stopped in tearDown.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.startAtProxy();
        // Login needs the running server, and the screens are built only after it, so the patient
        // is known when they load.
        PatientLogin.login(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The cast is unchecked: an id that is not a TextView throws ClassCastException, and an id
     * missing from v gives a NullPointerException.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** all applications, newest first; one opens its result */
    @Test
    public void allApplicationsAndOneResult() {
        DrugApplicationActivity a = Robolectric.buildActivity(DrugApplicationActivity.class).setup().get();
        UserSession.settle();
        // This takes the first fragment the manager holds to be the all-applications tab; the seed
        // has three applications, so the count is 3.
        ListView all = (ListView) a.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.lv_recipe);
        assertEquals(3, all.getAdapter().getCount());
        // Passing null inflates a fresh row for position 0 (the newest) without laying out the
        // ListView.
        View first = all.getAdapter().getView(0, null, all);
        assertEquals("格列美脲片", text(first, R.id.sq_name));
        assertEquals("待审核", text(first, R.id.sq_status));

        View adopted = all.getAdapter().getView(1, null, all);
        // Robolectric records the started activity instead of launching it, so the detail screen
        // is built by hand from the recorded intent.
        adopted.findViewById(R.id.y_chakan).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        ApplicationDetailsActivity d = Robolectric.buildActivity(ApplicationDetailsActivity.class, detail).setup().get();
        assertEquals("通过", text(d.getWindow().getDecorView(), R.id.tv_jieguo));
        assertEquals("同意备药", text(d.getWindow().getDecorView(), R.id.tv_yijian));
        assertEquals("张晓明", text(d.getWindow().getDecorView(), R.id.sq_name));
    }

    /** 不通过 holds 11: a second page that fails is asked for again, and coming back to the tab shows the first page once */
    @Test
    public void failedSecondPageIsAskedForAgain() {
        // last ends up holding the tenth copy, so the test can later break that stored row and
        // repair it.
        JSONObject last = null;
        for (int i = 0; i < 10; i++) {
            // Each clone of the adopted seed row loses its id, and i from 0 to 9 gives it its own
            // createDate.
            last = (JSONObject) server.store().find("drugRequests", "adopt", "0").clone();
            last.remove("id");
            last.put("createDate", "2026-10-0" + i + " 09:00:00");
            server.store().insert("drugRequests", last);
        }
        DrugApplicationActivity a = Robolectric.buildActivity(DrugApplicationActivity.class).setup().get();
        ViewPager pager = (ViewPager) a.findViewById(R.id.view_pager);
        // With smoothScroll false the pager switches at once; the settle below then answers that
        // tab's first-page request.
        pager.setCurrentItem(1, false);
        UserSession.settle();
        ListView list = list(a, NotTakenFragment.class);
        assertEquals(10, rows(list));

        // This relies on the store keeping the object passed to insert, so an edit here changes
        // what the server returns.
        last.remove("createDate"); // the server fails on it (500)
        // This first pull-up fails. The tab must not count page 2 as loaded, or the next pull-up
        // would ask for page 3 and the 11th row would never appear.
        UserSession.pullUp(list);
        UserSession.settle();
        last.put("createDate", "2026-10-09 09:00:00");
        UserSession.pullUp(list);
        UserSession.settle();
        assertEquals(11, rows(list));

        // Leaving the tab and coming back must reload only page 1, so the count is 10 again, not
        // 11 or 20.
        pager.setCurrentItem(3, false);
        UserSession.settle();
        pager.setCurrentItem(1, false);
        UserSession.settle();
        // The list is looked up again, because the tab may hold a new view after returning.
        assertEquals(10, rows(list(a, NotTakenFragment.class)));
    }

    /** the list's rows, without the loading footer that a pull-up adds */
    private static int rows(ListView list) {
        // Once a footer is added, the adapter's count includes it; for example, 11 entries plus
        // the loading footer give 12, and rows returns 11.
        return list.getAdapter().getCount() - list.getFooterViewsCount();
    }

    /** the list of the tab that the given fragment shows */
    private static ListView list(DrugApplicationActivity a, Class<?> tab) {
        // Returns the list of the first attached fragment of that class, and null if no such
        // fragment is attached.
        for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return (ListView) f.getView().findViewById(R.id.lv_recipe);
            }
        }
        return null;
    }

    /** from a notice (yemian "2") the adopted tab opens, listing only adopted applications */
    @Test
    public void fromANoticeTheAdoptedTabOpens() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DrugApplicationActivity.class).putExtra("yemian", "2");
        DrugApplicationActivity a = Robolectric.buildActivity(DrugApplicationActivity.class, intent).setup().get();
        UserSession.settle();
        ViewPager pager = (ViewPager) a.findViewById(R.id.view_pager);
        // The extra "2" opens pager index 3; the extra and the index are not the same number.
        assertEquals(3, pager.getCurrentItem());
        ListView adopted = list(a, cn.zalverix.app.activity.yaoyipatient2.medication.BeenAdoptedFragment.class);
        // No pull-up has happened on this list, so getCount has no footer to subtract.
        assertEquals(1, adopted.getAdapter().getCount());
        assertEquals("瑞舒伐他汀钙片", text(adopted.getAdapter().getView(0, null, adopted), R.id.sq_name));
    }
}
