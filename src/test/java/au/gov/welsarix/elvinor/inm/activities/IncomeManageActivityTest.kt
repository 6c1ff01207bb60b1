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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.javascript.Context
import org.mozilla.javascript.NativeObject
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class IncomeManageActivityTest {

    private val session = Session("c1", "g1", "http://localhost/", "2026-12-15", RemoteConfig("[]"))
    private var controller: ActivityController<IncomeManageActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
        INMPresentationModel.init()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Stands in for the view model the income management script builds (the scripts are absent). */
    private fun giveScriptViewModel(model: INMPresentationModel) {
        val cx = Context.enter()
        try {
            cx.optimizationLevel = -1
            val vm = cx.evaluateString(model.inmJs.sharedJsScope, """
                ({
                  isBasicsCardActive: function() { return true; },
                  getBasicsCardAccountSummary: function() {
                    return { CARD_NUMBER: '6000 1234', CURRENT_BALANCE_AMOUNT: '${'$'}20.00',
                             DAILY_SPEND_LIMIT_REMAINING: '${'$'}50.00', PRINT_BALANCE_ON_EFTPOS_RECEIPT_IND: 'Y' };
                  },
                  getIncomeManagementAccountSummary: function() {
                    return { CURRENT_BALANCE_AMOUNT: '${'$'}300.00', AVAILABLE_BALANCE_AMOUNT: '${'$'}250.00' };
                  }
                })
            """.trimIndent(), "vm", 1, null) as NativeObject
            model.inmJs.vm = vm
        } finally {
            Context.exit()
        }
    }

    @Test
    fun opensLoadingAndShowsTheSummaryWhenTheScriptEntersIt() {
        INMPresentationModel.init()
        controller = Robolectric.buildActivity(
            IncomeManageActivity::class.java,
            IncomeManageActivity.newIntent(RuntimeEnvironment.getApplication(), session)
        ).setup()
        val activity = controller!!.get()
        idle()
        val model = activity.presentationModel
        assertNotNull(model.choreographer)

        // until the script has entered a state the loader covers the screen and back is held
        assertEquals(View.VISIBLE, model.liveLoadingFullScreen.value)
        activity.onBackPressed()
        assertFalse(activity.isFinishing)

        giveScriptViewModel(model)
        StateEvent("SUMMARY", "undefined").postSticky()
        idle()

        val root = model.liveChangeSet.value!!.single()
        assertEquals("root", root.tag)
        assertEquals(listOf("Pre${R.layout.inm_view_content}"), root.cards.map(Card::tag))
        assertEquals("viewSummary", model.liveSummaryChangeSet.value!!.single().tag)
        assertEquals(R.xml.inm_summary_navigation, model.liveNavigationXml.value)
        assertEquals(View.VISIBLE, model.liveNavigationVisibility.value)
        assertTrue(EventBusHolder.getInstance().eventBus.getStickyEvent(StateEvent::class.java) == null)
    }
}
