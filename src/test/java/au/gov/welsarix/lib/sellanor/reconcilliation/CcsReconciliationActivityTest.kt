package au.gov.welsarix.lib.sellanor.reconcilliation

import android.os.Looper
import android.view.View
import app.common.core.lib.base.events.EventBusHolder
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.lib.sellanor.reconcilliation.view.CcsStateViewModel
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

/** Payment balancing: its loading overlay and leaving from its landing screen. */
@RunWith(RobolectricTestRunner::class)
class CcsReconciliationActivityTest {

    private val session = Session("cust-1", "gsk", "http://localhost", "15/12/2026", RemoteConfig(null))

    private var controller: ActivityController<CcsReconciliationActivity>? = null

    @After
    fun tearDown() {
        // The activity leaves the event bus, so later tests keep their sticky events.
        controller?.pause()?.stop()?.destroy()
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun start(): ActivityController<CcsReconciliationActivity> {
        val intent = CcsReconciliationActivity.newIntent(RuntimeEnvironment.getApplication(), session)
        return Robolectric.buildActivity(CcsReconciliationActivity::class.java, intent).setup().also { controller = it; idle() }
    }

    private fun loadingOverlay(activity: CcsReconciliationActivity): View =
        (activity.findViewById<View>(R.id.nav_host_fragment).parent as android.view.ViewGroup).getChildAt(1)

    /** Loading from the script shows the overlay once the flow has left its initial state. */
    @Test
    fun scriptLoadingShowsTheOverlayOutsideTheInitialState() {
        val activity = start().get()
        val stateViewModel = activity.javaClass.getDeclaredField("stateViewModel")
            .apply { isAccessible = true }.get(activity) as CcsStateViewModel

        stateViewModel.jsState = "INITIALISING"
        idle()
        stateViewModel.jsIsLoading = true
        Thread.sleep(300)
        idle()
        assertEquals(View.GONE, loadingOverlay(activity).visibility)

        stateViewModel.jsState = "BALANCE_DETAIL"
        idle()
        stateViewModel.jsIsLoading = false
        Thread.sleep(300)
        stateViewModel.jsIsLoading = true
        Thread.sleep(300)
        idle()
        assertEquals(View.VISIBLE, loadingOverlay(activity).visibility)
    }

    /** Loading that began in the initial state shows the overlay once the flow moves on. */
    @Test
    fun loadingFromTheInitialStateShowsTheOverlayOnTheNextState() {
        val activity = start().get()
        val stateViewModel = activity.javaClass.getDeclaredField("stateViewModel")
            .apply { isAccessible = true }.get(activity) as CcsStateViewModel

        stateViewModel.jsState = "INITIALISING"
        idle()
        stateViewModel.jsIsLoading = true
        Thread.sleep(300)
        idle()
        stateViewModel.jsState = "BALANCE_DETAIL"
        idle()
        assertEquals(View.VISIBLE, loadingOverlay(activity).visibility)
    }

    @Test
    fun backOnTheLandingScreenLeavesPaymentBalancing() {
        val activity = start().get()

        activity.onBackPressed()

        assertTrue(activity.isFinishing)
    }
}
