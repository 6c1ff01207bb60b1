package au.gov.welsarix.lib.sellanor.enrolment

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import app.common.core.lib.base.events.EventBusHolder
import app.shared.core.lib.enrolment.feature.AppServices
import app.shared.core.module.res.NavigationIds
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.lib.sellanor.enrolment.events.CallPhoneNumberEvent
import au.gov.welsarix.lib.sellanor.enrolment.viewmodels.CcsEnrolmentViewModel
import au.gov.welsarix.widget.NavigationPager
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

/** The enrolment flow: navigation bar taps reach the script once, and each state has its bar. */
@RunWith(RobolectricTestRunner::class)
class CcsEnrolmentActivityTest {

    private val session = Session("cust-1", "gsk", "http://localhost", "15/12/2026", RemoteConfig(null))

    private var controller: ActivityController<CcsEnrolmentActivity>? = null

    @After
    fun tearDown() {
        // The activity leaves the event bus, so later tests keep their sticky events.
        controller?.pause()?.stop()?.destroy()
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun previousOnTheNavigationBarGoesBackThroughTheScript() {
        val intent = CcsEnrolmentActivity.createIntent(RuntimeEnvironment.getApplication(), session, "crn-1")
        val activity = Robolectric.buildActivity(CcsEnrolmentActivity::class.java, intent).setup().also { controller = it }.get()
        // The flow's script is loaded and has its callbacks.
        val end = System.currentTimeMillis() + 60_000
        while (!AppServices.jsEngine().has("dhs-ccs-enrolment", "onReturnToDashboard") && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }

        // Before any enrolment is shown, the script's back returns to the dashboard.
        val item = NavigationPager.Item().apply { title = activity.getString(R.string.cen_previous) }
        EventBusHolder.getInstance().eventBus.post(NavigationPager.NavigationItemClickEvent(View(activity), item))
        idle()

        assertTrue(activity.isFinishing)
    }

    /** A call asked for before the screen is recreated dials that number once the permission is given. */
    @Test
    fun aCallPermittedAfterTheScreenIsRecreatedDialsTheNumber() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true)
        val intent = CcsEnrolmentActivity.createIntent(app, session, "crn-1")
        controller = Robolectric.buildActivity(CcsEnrolmentActivity::class.java, intent).setup()
        controller!!.get().onEvent(CallPhoneNumberEvent("02 1234 5678"))

        val activity = controller!!.recreate().get()
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        activity.onRequestPermissionsResult(100, arrayOf(Manifest.permission.CALL_PHONE), intArrayOf(PackageManager.PERMISSION_GRANTED))

        assertEquals("tel:0212345678", shadowOf(activity).nextStartedActivity.data.toString())
    }

    /** Done shows on the enrolment summary only when the script asks; the reason screen always has it. */
    @Test
    fun navigationBarFollowsStateAndDoneFlag() {
        val viewModel = CcsEnrolmentViewModel()
        viewModel.jsState = "ENROLMENT_SUMMARY"
        idle()
        assertEquals(NavigationIds.standardNavigation, viewModel.navigationXml)

        viewModel.jsShowDoneButton = true
        idle()
        assertEquals(NavigationIds.doneNavigation, viewModel.navigationXml)

        viewModel.jsState = "RECEIPT"
        idle()
        assertEquals(NavigationIds.defaultNavigation, viewModel.navigationXml)
    }
}
