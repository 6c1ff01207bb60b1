package au.gov.welsarix.elvinor.network;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.common.context.CustomActivity;
import de.greenrobot.event.EventBus;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** A service answering 410 makes the screen in front tell the user to update the app. */
@RunWith(RobolectricTestRunner.class)
public class UpgradePathTest {

    private MockWebServer server;
    private ActivityController<CustomActivity> controller;

    @Before
    public void setUp() throws Exception {
        EventBus.getDefault().removeAllStickyEvents();
        server = new MockWebServer();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        EventBus.getDefault().removeAllStickyEvents();
        server.shutdown();
    }

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void aGoneServiceShowsTheUpdateDialog() {
        controller = Robolectric.buildActivity(CustomActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        controller.setup();

        server.enqueue(new MockResponse().setResponseCode(410));
        try {
            new NetworkClient().get(server.url("/sap/opu/odata/sap/ZGEN_TEST_SRV").toString());
            fail("410 must raise UpgradeException");
        } catch (UpgradeException expected) {
        }
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        List<String> shown = new ArrayList<>();
        texts(dialog.getWindow().getDecorView(), shown);
        CustomActivity activity = controller.get();
        assertTrue(shown.toString(), shown.contains(activity.getString(R.string.upgrade_title)));
        assertTrue(shown.toString(), shown.contains(activity.getString(R.string.upgrade_message)));
    }
}
