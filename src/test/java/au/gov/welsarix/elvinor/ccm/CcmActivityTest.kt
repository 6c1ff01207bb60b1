package au.gov.welsarix.elvinor.ccm

import android.app.Activity
import app.common.core.main.JsEngineHolder
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.ParcelableProfile
import au.gov.welsarix.centrelinkexpressplus.library.security.IsamContext
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.jscore.model.Session
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class CcmActivityTest {

    private var controller: ActivityController<CcmActivity>? = null

    private fun launch(): CcmActivity {
        val session = Session("123456789A", "gsk", "http://localhost", "2026-12-15", RemoteConfig("{}"))
        val profile = ParcelableProfile(IsamContext("123456789A", "can", "gsk", 3), null, emptyList())
        val intent = CcmActivity.createIntent(RuntimeEnvironment.getApplication(), session, profile, "claim-1")
        return Robolectric.buildActivity(CcmActivity::class.java, intent).also { controller = it }.setup().get()
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        JsEngineHolder.eventBus().removeAllStickyEvents()
    }

    @Test
    fun anUploadsResultReachesTheUploadCallbackOnly() {
        val activity = launch()
        val results = mutableListOf<Boolean>()

        activity.viewModel.launchUploadDocuments("task", "claim", "Payslip", "INC", { results.add(it) })
        assertEquals(START_DLS_REQUEST, shadowOf(activity).nextStartedActivityForResult.requestCode)

        activity.onActivityResult(APPOINTMENT_BOOKING_REQUEST, Activity.RESULT_OK, null)
        assertTrue(results.isEmpty())

        activity.onActivityResult(START_DLS_REQUEST, Activity.RESULT_OK, null)
        assertEquals(listOf(true), results)
    }

    @Test
    fun backWhileTheMonitorStartsClosesIt() {
        val activity = launch()

        activity.onBackPressed()

        assertTrue(activity.isFinishing)
    }
}
