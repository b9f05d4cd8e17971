/*
 * Robolectric test of the enterprise labour-contract photo grid. The activity is started with an
 * ImageParent extra holding the photos already known, then its delete and upload buttons are
 * driven. The upload goes through the picker activity the screen starts, a cropped picture
 * returned as that activity's result, and a request the stub server stores. Pressing back reports
 * the change through the isUpdate result extra.
 */
package cn.zalverix.app.activity.indexEnterprise.ldht;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.indexEnterprise.EnterpriseLogin;
import cn.zalverix.app.activity.yisheng.myInfo.bean.Image;
import cn.zalverix.app.activity.yisheng.myInfo.bean.ImageParent;
import cn.zalverix.app.session.UserSession;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LaoDongHeTongActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.startAtProxy();
        EnterpriseLogin.login();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** enterprise: labour-contract photos; deleting with none selected is refused, an upload joins the grid */
    @Test
    public void uploadContractPhoto() throws Exception {
        // A single photo that is neither selected nor in delete mode, so the grid starts with one
        // item and nothing is selected for deletion.
        Image image = new Image();
        image.setCode("UP1");
        image.setUrl("http://203.0.113.10:8090/photo/UP1.png");
        image.setSelect(false);
        image.setShowDelete(false);
        List<Image> images = new ArrayList<>();
        images.add(image);
        ImageParent parent = new ImageParent();
        parent.setImageList(images);
        LaoDongHeTongActivity a = Robolectric.buildActivity(LaoDongHeTongActivity.class, new Intent().putExtra("image", parent)).setup().get();
        RecyclerView grid = a.findViewById(R.id.recyclerView);
        assertEquals(1, grid.getAdapter().getItemCount());

        a.findViewById(R.id.delete_button).findViewById(R.id.delete).performClick();
        assertEquals("请选择需要删除的照片", ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.update).performClick();
        Intent picker = shadowOf(a).getNextStartedActivity();
        // The picker's reply is delivered by hand, with RESULT_OK and the Intent from
        // EnterpriseLogin.croppedPicture.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, EnterpriseLogin.croppedPicture());
        UserSession.settle();
        assertEquals(2, grid.getAdapter().getItemCount());
        // The store must then hold two entPhotos rows for userId 2. This proves the upload reached
        // the server and was not only added to the grid.
        assertEquals(2, server.store().where("entPhotos", "userId", 2).size());
        a.findViewById(R.id.back).performClick();
        assertEquals("2", shadowOf(a).getResultIntent().getStringExtra("isUpdate"));
    }
}
