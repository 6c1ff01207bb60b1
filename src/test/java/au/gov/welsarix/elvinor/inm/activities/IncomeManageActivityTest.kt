package au.gov.welsarix.elvinor.inm.activities

import android.os.Looper
import android.view.View
import app.common.core.lib.base.events.EventBusHolder
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.common.views.cardview.Card
import au.gov.welsarix.elvinor.inm.events.StateEvent
import au.gov.welsarix.elvinor.inm.presentationmodel.INMPresentationModel
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.jscore.model.Session
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.BackendServer

@RunWith(RobolectricTestRunner::class)
class IncomeManageActivityTest {

    private lateinit var server: BackendServer
    private var controller: ActivityController<IncomeManageActivity>? = null

    @Before
    fun setUp() {
        server = BackendServer.start(0)
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
        INMPresentationModel.init()
        server.stop()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun idleUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60000
        while (!done()) {
            check(System.currentTimeMillis() < end) { what }
            idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun opensLoadingAndShowsTheSummaryWhenTheScriptEntersIt() {
        INMPresentationModel.init()
        controller = Robolectric.buildActivity(
            IncomeManageActivity::class.java,
            IncomeManageActivity.newIntent(RuntimeEnvironment.getApplication(),
                Session("111222333A", "GSK-1001", server.baseUrl, "2026-12-15", RemoteConfig("[]")))
        ).setup()
        val activity = controller!!.get()
        idle()
        val model = activity.presentationModel
        assertNotNull(model.choreographer)

        // until the script has entered a state the loader covers the screen and back is held
        assertEquals(View.VISIBLE, model.liveLoadingFullScreen.value)
        activity.onBackPressed()
        assertFalse(activity.isFinishing)

        // the script reads the accounts from the stand-in backend and enters the summary
        idleUntil("The summary was not entered") { model.liveChangeSet.value != null }

        val root = model.liveChangeSet.value!!.single()
        assertEquals("root", root.tag)
        assertEquals(listOf("Pre${R.layout.inm_view_content}"), root.cards.map(Card::tag))
        assertEquals("viewSummary", model.liveSummaryChangeSet.value!!.single().tag)
        assertEquals(R.xml.inm_summary_navigation, model.liveNavigationXml.value)
        assertEquals(View.VISIBLE, model.liveNavigationVisibility.value)
        assertTrue(EventBusHolder.getInstance().eventBus.getStickyEvent(StateEvent::class.java) == null)
    }
}
