package au.gov.welsarix.elvinor.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.common.context.CustomActivity;
import de.greenrobot.event.EventBus;

/** A screen asks for storage; the system's answer comes back through the activity as a PermissionEvent. */
@RunWith(RobolectricTestRunner.class)
public class PermissionRequestTest {

    private ActivityController<CustomActivity> controller;

    @Before
    public void setUp() {
        EventBus.getDefault().removeAllStickyEvents();
        controller = Robolectric.buildActivity(CustomActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        controller.setup();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void theActivityHandsTheAnswerToTheRequestingPermission() {
        CustomActivity activity = controller.get();
        PermissionsEnum.externalStorage.checkAndRequest(activity);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();

        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        PermissionEvent event = EventBus.getDefault().getStickyEvent(PermissionEvent.class);
        assertTrue(event.isGranted());
        assertEquals(PermissionsEnum.externalStorage, event.getPermissionsEnum());
    }
}
