package au.gov.welsarix.lib.sellanor.withholdings

import android.os.Looper
import android.view.ViewGroup
import app.common.core.lib.base.events.EventBusHolder
import app.core.lib.ccs.withholdings.runtime.views.SummaryView
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.lib.sellanor.withholdings.views.UpdateWithholdingView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The withholdings flow: the script's state picks the screen and its navigation bar. */
@RunWith(RobolectricTestRunner::class)
class CcsWithholdingsActivityTest {

    private val session = Session("cust-1", "gsk", "http://localhost", "15/12/2026", RemoteConfig(null))

    private var controller: ActivityController<CcsWithholdingsActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun scriptStatesShowTheirScreenWithTheirNavigationBar() {
        val intent = CcsWithholdingsActivity.createIntent(RuntimeEnvironment.getApplication(), session)
        val activity = Robolectric.buildActivity(CcsWithholdingsActivity::class.java, intent).also { controller = it }.setup().get()
        idle()
        val sceneRoot = activity.findViewById<ViewGroup>(R.id.scene_root)

        activity.viewModel.jsState = "UPDATE_WITHHOLDING"
        idle()
        assertTrue(sceneRoot.getChildAt(0) is UpdateWithholdingView)
        assertEquals(R.layout.ccs_navigation_bar_update, activity.viewModel.navigationXml)

        activity.viewModel.jsState = "SUMMARY"
        idle()
        assertTrue(sceneRoot.getChildAt(0) is SummaryView)
        assertEquals(R.layout.ccs_navigation_bar_summary, activity.viewModel.navigationXml)
    }
}
