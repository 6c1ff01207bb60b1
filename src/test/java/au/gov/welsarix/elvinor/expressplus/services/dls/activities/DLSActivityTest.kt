package au.gov.welsarix.elvinor.expressplus.services.dls.activities

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import app.common.core.lib.base.events.EventBusHolder
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.dls.activities.CropActivity
import au.gov.welsarix.elvinor.dls.model.DLSClaim
import au.gov.welsarix.elvinor.dls.model.DLSModel
import au.gov.welsarix.elvinor.expressplus.services.dls.events.ShowPicSourceEvent
import au.gov.welsarix.elvinor.expressplus.services.dls.fragments.PicSourceSelectFragment
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.jscore.model.Session
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * A feature screen's request for a document photo: the picture source chooser opens in the
 * screen's container; choosing the camera, then continuing past the note, opens the crop screen
 * for the claim.
 */
@RunWith(RobolectricTestRunner::class)
class DLSActivityTest {

    /** A feature screen on the document lodgement activity, with the container the request names. */
    class FeatureScreen : DLSActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = R.id.dls_container })
        }
    }

    private var controller: ActivityController<FeatureScreen>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun choosingTheCameraOpensTheCropScreenForTheClaim() {
        val activity = Robolectric.buildActivity(FeatureScreen::class.java).setup().also { controller = it }.get()
        val session = Session("111222333A", "GSK-1001", "http://localhost", "15/12/2026", RemoteConfig(null))
        val claim = DLSClaim().apply { claimId = "CLM-7" }

        ShowPicSourceEvent(R.id.dls_container, true, claim, session).postSticky()
        idle()
        val chooser = activity.supportFragmentManager.findFragmentByTag("PicSourceSelectFragment")
        assertTrue(chooser is PicSourceSelectFragment)

        chooser!!.requireView().findViewById<Button>(R.id.dls_pic_source_camera).performClick()
        idle()
        val note = ShadowDialog.getLatestDialog()
        val found = ArrayList<View>()
        note.window!!.decorView.findViewsWithText(found, "Continue", View.FIND_VIEWS_WITH_TEXT)
        found.first().performClick()
        idle()

        val crop = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CropActivity::class.java.name, crop.intent.component!!.className)
        val model = crop.intent.getParcelableExtra<DLSModel>("model") ?: crop.intent.extras!!.keySet()
            .map { crop.intent.extras!!.get(it) }.filterIsInstance<DLSModel>().first()
        assertEquals("CLM-7", model.claim!!.claimId)
        assertTrue(model.isPdf)
        assertEquals("111222333A", model.crn)
    }
}
