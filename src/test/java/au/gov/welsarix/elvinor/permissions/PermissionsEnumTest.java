package au.gov.welsarix.elvinor.permissions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import au.gov.welsarix.centrelinkexpressplus.R;
import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PermissionsEnumTest {

    public static class ThemedActivity extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    private ThemedActivity activity;

    @Before
    public void setUp() {
        EventBus.getDefault().removeAllStickyEvents();
        activity = Robolectric.buildActivity(ThemedActivity.class).setup().get();
    }

    private PermissionEvent event() {
        return EventBus.getDefault().getStickyEvent(PermissionEvent.class);
    }

    @Test
    public void storageIsRequestedUntilGrantedThenReportedGranted() {
        PermissionsEnum.externalStorage.checkAndRequest(activity);

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(PermissionsEnum.externalStorage.ordinal(), request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                request.requestedPermissions);
        assertNull(event());

        PermissionsEnum.externalStorage.onResult(activity, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertTrue(event().isGranted());

        EventBus.getDefault().removeAllStickyEvents();
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        PermissionsEnum.externalStorage.checkAndRequest(activity);
        assertTrue(event().isGranted());
        assertEquals(PermissionsEnum.externalStorage, event().getPermissionsEnum());
    }

    @Test
    public void aDenialAsksAgainAndCancelReportsDenied() {
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, true);

        PermissionsEnum.externalStorage.onResult(activity, new String[0], new int[]{PackageManager.PERMISSION_DENIED});

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertNull(event());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(event().isGranted());
    }

    @Test
    public void neverAskAgainSendsTheUserToTheAppSettings() {
        PermissionsEnum.externalStorage.onResult(activity, new String[0], new int[0]);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(activity.isFinishing());
        assertNull(event());
    }

    @Test
    public void titleSpellsOutTheConstantName() {
        assertEquals("Request to access External Storage",
                PermissionsEnum.externalStorage.makeRequestTitle("externalStorage"));
    }
}
