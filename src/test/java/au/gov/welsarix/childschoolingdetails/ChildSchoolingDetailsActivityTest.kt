package au.gov.welsarix.childschoolingdetails

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import app.common.core.main.JsEngineHolder
import app.mobile.shared.childschooling.views.InitialisingView
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.childschoolingdetails.events.TransitionToViewEvent
import au.gov.welsarix.elvinor.common.events.ReturnToDashboardEvent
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
class ChildSchoolingDetailsActivityTest {

    private var controller: ActivityController<ChildSchoolingDetailsActivity>? = null

    private fun launch(): ChildSchoolingDetailsActivity {
        val session = Session("123456789A", "gsk", "http://localhost", "2026-12-15", RemoteConfig("{}"))
        val intent = ChildSchoolingDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), session, "987654321B")
        return Robolectric.buildActivity(ChildSchoolingDetailsActivity::class.java, intent).also { controller = it }.setup().get()
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        JsEngineHolder.eventBus().removeAllStickyEvents()
    }

    @Test
    fun theScriptsStateChangeShowsThatStatesScreen() {
        val activity = launch()

        JsEngineHolder.eventBus().post(TransitionToViewEvent(State.INITIALISING))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.findViewById<ViewGroup>(R.id.scene_root).getChildAt(0) is InitialisingView)
    }

    @Test
    fun returningToTheDashboardClosesTheFlowWithoutAResult() {
        val activity = launch()

        ReturnToDashboardEvent().postSticky()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
