package au.gov.welsarix.lib.sellanor.withholdings

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import app.common.core.lib.base.events.EventBusHolder
import app.core.lib.ccs.withholdings.runtime.JsRuntime
import app.core.lib.ccs.withholdings.runtime.views.DisclaimerView
import app.core.lib.ccs.withholdings.runtime.views.SummaryView
import app.core.lib.ccs.withholdings.runtime.views.UpdateReasonView
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.jscore.model.Session
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The withholdings summary as the dashboard opens the flow: the current withholding, the changes
 * left (one change reads in the singular) and the update button, whose tap goes to the script.
 */
@RunWith(RobolectricTestRunner::class)
class CcsWithholdingsSummaryTest {

    private val session = Session("cust-1", "gsk", "http://localhost", "15/12/2026", RemoteConfig(null))

    private var controller: ActivityController<CcsWithholdingsActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theCurrentWithholdingShowsAndUpdateGoesToTheScript() {
        val intent = CcsWithholdingsActivity.createIntent(RuntimeEnvironment.getApplication(), session)
        val activity = Robolectric.buildActivity(CcsWithholdingsActivity::class.java, intent).setup().also { controller = it }.get()
        idle()
        val engine = JsRuntime.instance.jsEngine()
        engine.loadScript(
            "this['dhs-ccs-withholdings'] = { log: '', dispatchAction: function (name) { this.log += name + ';'; } };",
            "dhs-ccs-withholdings"
        )
        activity.viewModel.jsState = "SUMMARY"
        idle()
        val summary = activity.findViewById<ViewGroup>(R.id.scene_root).getChildAt(0) as SummaryView

        summary.model.jsCurrentPercent = "20%"
        summary.model.jsNumberOfChangesRemaining = "1"
        summary.model.jsUpdateButton = mapOf("label" to "Update withholding", "onTapped" to "didSelectUpdate")
        idle()

        assertEquals("20%", summary.findViewById<TextView>(R.id.ccw_summary_current).text.toString())
        assertEquals("You have 1 change left.", summary.findViewById<TextView>(R.id.ccw_summary_changes).text.toString())
        val update = summary.findViewById<Button>(R.id.ccw_summary_update)
        assertEquals(View.VISIBLE, update.visibility)
        update.performClick()
        assertEquals("didSelectUpdate;", engine.getProperty(engine.getLibraryContext("dhs-ccs-withholdings"), "log").toString())
    }

    /** The reasons the script offers are listed; the one picked goes back with its action. */
    @Test
    fun aReasonPickedGoesToTheScript() {
        val intent = CcsWithholdingsActivity.createIntent(RuntimeEnvironment.getApplication(), session)
        val activity = Robolectric.buildActivity(CcsWithholdingsActivity::class.java, intent).setup().also { controller = it }.get()
        idle()
        val engine = JsRuntime.instance.jsEngine()
        engine.loadScript(
            "this['dhs-ccs-withholdings'] = { log: '', dispatchAction: function (name, value) { this.log += name + (value ? '=' + value[0].label : '') + ';'; } };",
            "dhs-ccs-withholdings"
        )
        activity.viewModel.jsState = "UPDATE_REASON"
        idle()
        val screen = activity.findViewById<ViewGroup>(R.id.scene_root).getChildAt(0) as UpdateReasonView

        screen.model.jsConfirmInput = mapOf("onChanged" to "didSelectReason", "value" to listOf(
            mapOf("id" to "1", "label" to "My circumstances changed", "selected" to false),
            mapOf("id" to "2", "label" to "I expect a debt", "selected" to false)))
        idle()

        val reasons = screen.findViewById<RadioGroup>(R.id.ccw_reasons)
        assertEquals(2, reasons.childCount)
        (reasons.getChildAt(1) as RadioButton).performClick()
        assertEquals("didSelectReason=I expect a debt;", engine.getProperty(engine.getLibraryContext("dhs-ccs-withholdings"), "log").toString())
    }

    /** The disclaimer shows the script's whole text; ticking that it is understood goes to the script. */
    @Test
    fun theDisclaimerShowsItsTextAndTheUnderstandingGoesToTheScript() {
        val intent = CcsWithholdingsActivity.createIntent(RuntimeEnvironment.getApplication(), session)
        val activity = Robolectric.buildActivity(CcsWithholdingsActivity::class.java, intent).setup().also { controller = it }.get()
        idle()
        val engine = JsRuntime.instance.jsEngine()
        engine.loadScript(
            "this['dhs-ccs-withholdings'] = { log: '', dispatchAction: function (name, value) { this.log += name + '=' + value + ';'; } };",
            "dhs-ccs-withholdings"
        )
        activity.viewModel.jsState = "DISCLAIMER"
        idle()
        val disclaimer = activity.findViewById<ViewGroup>(R.id.scene_root).getChildAt(0) as DisclaimerView

        disclaimer.model.jsContent = "Withholding a higher amount\nreduces the chance of a debt."
        disclaimer.model.jsUnderstanding = mutableMapOf("label" to "I understand", "value" to false, "onChanged" to "didChangeUnderstanding")
        idle()

        // The first line is the description; the screen shows the whole text.
        assertEquals("Withholding a higher amount", disclaimer.model.description)
        assertEquals("Withholding a higher amount\nreduces the chance of a debt.",
            disclaimer.findViewById<TextView>(R.id.ccw_disclaimer_content).text.toString())
        val understand = disclaimer.findViewById<CheckBox>(R.id.ccw_disclaimer_understand)
        assertEquals("I understand", understand.text.toString())
        understand.performClick()
        assertEquals("didChangeUnderstanding=true;", engine.getProperty(engine.getLibraryContext("dhs-ccs-withholdings"), "log").toString())
    }
}
