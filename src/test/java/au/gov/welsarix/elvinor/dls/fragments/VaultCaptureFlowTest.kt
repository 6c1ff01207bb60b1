package au.gov.welsarix.elvinor.dls.fragments

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.common.core.lib.base.events.EventBusHolder
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.common.accounts.AccountUtils
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.common.database.vault.db.VaultDBHelper
import au.gov.welsarix.elvinor.common.viewobservables.vault.VaultViewObservable
import au.gov.welsarix.elvinor.dls.activities.VaultCaptureActivity
import au.gov.welsarix.elvinor.dls.model.DLSModel
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.jscore.model.Session
import com.canhub.cropper.CropImageView
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** The vault capture: the picture is cropped, then named and kept in the vault as a PDF. */
@RunWith(RobolectricTestRunner::class)
class VaultCaptureFlowTest {

    private val session = Session("111222333A", "GSK-1001", "http://localhost", "15/12/2026", RemoteConfig(null))
    private val model = DLSModel("111222333A", "GSK-1001", "http://localhost")
    private var controller: ActivityController<VaultCaptureActivity>? = null

    @Before
    fun setUp() {
        // FileProvider keeps each authority's folders once per process; each test's application has
        // folders of its own, so the provider reads this one's anew.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera.app"; name = "Camera" } })
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
        // The vault's model stays in the process-wide session store, bound to this test's
        // application and its database: the next test's vault is its own.
        DHSApplication.getInstance().removeSessionObject("VaultPM")
    }

    private fun openCapture(): VaultCaptureActivity {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(VaultCaptureActivity::class.java,
            VaultCaptureActivity.newIntent(app, model, session)).setup().also { controller = it }.get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun shownFragment(activity: VaultCaptureActivity): Fragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    private fun pictureFile(): Uri {
        val file = File(RuntimeEnvironment.getApplication().filesDir, "scan.jpg")
        file.outputStream().use {
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        return Uri.fromFile(file)
    }

    @Test
    fun theCapturedPictureOpensInTheCropScreen() {
        val activity = openCapture()

        val fragment = shownFragment(activity)
        assertTrue(fragment is EditImageFragment)
        assertNotNull(fragment.requireView().findViewById<CropImageView>(R.id.cropImageView))
    }

    @Test
    fun anEmptyNameIsRefusedAndANamedPictureIsKeptInTheVault() {
        AccountUtils.getInstance().setCrn("111222333A")
        val activity = openCapture()
        VaultViewObservable.getInstance().uri = pictureFile()
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .let { (it as NavHostFragment).navController.navigate(R.id.action_navigate) }
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = shownFragment(activity) as NameDocumentFragment
        val view = fragment.requireView()

        view.findViewById<Button>(R.id.submit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Document name cannot be empty.", (view.findViewById<EditText>(R.id.tiet_text_field_id).parent.parent as TextInputLayout).error)

        view.findViewById<EditText>(R.id.tiet_text_field_id).setText("Lease")
        view.findViewById<Button>(R.id.submit).performClick()
        val deadline = System.currentTimeMillis() + 60_000
        while (ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        val saved = VaultViewObservable.getInstance().dbHelper.readableDatabase
            .query("vault_items", arrayOf("title", "file", "type"), "title = ?", arrayOf("Lease"), null, null, null)
        saved.use {
            assertTrue(it.moveToFirst())
            assertEquals("Lease", it.getString(0))
            assertEquals(VaultDBHelper.Type.DOCUMENT.name, it.getString(2))
            // The vault's copy is encrypted: its bytes are no PDF.
            val stored = File(it.getString(1)).readBytes()
            assertTrue(stored.isNotEmpty())
            assertFalse(String(stored, 0, 5, Charsets.ISO_8859_1) == "%PDF-")
        }
        val disclaimer = ShadowDialog.getLatestDialog()
        assertNotNull(disclaimer)
        assertEquals("Documents in your vault are kept on this device only. They are not sent to us until you upload them.",
            disclaimer.findViewById<TextView>(app.core.common.design.res.IdResources.dialogMessage).text.toString())
    }
}
