package au.gov.welsarix.elvinor.dls.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import androidx.core.content.FileProvider
import app.common.core.lib.base.events.EventBusHolder
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.dls.model.DLSModel
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.jscore.model.Session
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Capturing a document: the camera gets a file of the app's to write to; only pictures are taken in. */
@RunWith(RobolectricTestRunner::class)
class CaptureActivitiesTest {

    private val session = Session("111222333A", "GSK-1001", "http://localhost", "15/12/2026", RemoteConfig(null))
    private val model = DLSModel("111222333A", "GSK-1001", "http://localhost")
    private var controller: ActivityController<*>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
        // The capture screen keeps the vault's model in the process-wide session store, bound to
        // this test's application and its database: the next test's vault is its own.
        DHSApplication.getInstance().removeSessionObject("VaultPM")
    }

    @Test
    fun cropOpensTheCameraWithAFileForThePicture() {
        // FileProvider keeps each authority's folders once per process; each test's application has
        // folders of its own, so the provider reads this one's anew.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera.app"; name = "Camera" } })

        val activity = Robolectric.buildActivity(CropActivity::class.java, CropActivity.createIntent(app, model, session))
            .setup().also { controller = it }.get()
        shadowOf(Looper.getMainLooper()).idle()

        val capture = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        val output = capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals(app.packageName + ".provider", output.authority)
        assertTrue(output.lastPathSegment!!.endsWith(".jpg"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun thePhotoTakenShowsInTheCropScreenAndDoneAsksForAnotherPage() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera.app"; name = "Camera" } })
        // a document of any number of pages, as the picture source asks for
        val pages = DLSModel("111222333A", "GSK-1001", "http://localhost").apply { noOfPictures = Int.MAX_VALUE; isPdf = true }
        val activity = Robolectric.buildActivity(CropActivity::class.java, CropActivity.createIntent(app, pages, session))
            .setup().also { controller = it }.get()
        shadowOf(Looper.getMainLooper()).idle()

        // the camera writes its photo to the file it was handed
        val capture = shadowOf(activity).nextStartedActivityForResult
        val output = capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.lastPathSegment!!).outputStream().use {
            Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }.compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, Intent())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(300, ((activity.findViewById<ImageView>(R.id.crop_image).drawable as BitmapDrawable).bitmap?.width))

        // done crops the page once its frame is set, and asks whether another page follows
        val end = System.currentTimeMillis() + 30_000
        while (ShadowDialog.getLatestDialog()?.isShowing != true && System.currentTimeMillis() < end) {
            activity.findViewById<View>(R.id.action_bar_done).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val found = ArrayList<View>()
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(found, "Capture another page?", View.FIND_VIEWS_WITH_TEXT)
        assertEquals(1, found.size)
    }

    @Test
    fun onlyPicturesAreTakenInFromTheCapture() {
        val activity = Robolectric.buildActivity(VaultCaptureActivity::class.java).get()
        val app = RuntimeEnvironment.getApplication()

        assertTrue(activity.isSupportedImageUri(app, Uri.parse("file:///pictures/scan.JPEG")))
        assertTrue(activity.isSupportedImageUri(app, Uri.parse("file:///pictures/scan.png")))
        assertFalse(activity.isSupportedImageUri(app, Uri.parse("file:///documents/letter.pdf")))
        assertTrue(activity.isSupportedImageUri(null, Uri.parse("file:///documents/letter.pdf")))
    }

    @Test
    fun captureWithoutItsDocumentCloses() {
        val activity = Robolectric.buildActivity(VaultCaptureActivity::class.java, Intent())
            .setup().also { controller = it }.get()

        assertTrue(activity.isFinishing)
    }

    @Test
    fun theGalleryWithoutItsDocumentCloses() {
        val activity = Robolectric.buildActivity(GalleryActivity::class.java, Intent())
            .setup().also { controller = it }.get()

        assertTrue(activity.isFinishing)
    }
}
