package au.gov.welsarix.elvinor.pch

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.prefs.PreferenceStore
import app.common.core.lib.base.events.EventBusHolder
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.activities.anonymous.EntryPageActivity
import au.gov.welsarix.centrelinkexpressplus.activities.secure.LandingPageActivity
import au.gov.welsarix.centrelinkexpressplus.events.PortalMenuData
import au.gov.welsarix.centrelinkexpressplus.library.common.model.ServicesEnum
import au.gov.welsarix.centrelinkexpressplus.library.portal.model.PortalService
import au.gov.welsarix.centrelinkexpressplus.library.security.IsamContext
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.common.preferences.PreferencesEnum
import au.gov.welsarix.elvinor.pch.activities.PchActivity
import au.gov.welsarix.elvinor.pch.declaration.DeclarationView
import au.gov.welsarix.elvinor.pch.entrywarning.EntryWarningView
import au.gov.welsarix.elvinor.pch.importantinfo.ImportantInformationView
import au.gov.welsarix.elvinor.pch.obvalin.ObvaLinView
import au.gov.welsarix.elvinor.pch.options.PaymentOptionsView
import au.gov.welsarix.elvinor.pch.telletia.TelleTiaView
import au.gov.welsarix.elvinor.pch.types.PaymentTypesView
import au.gov.welsarix.elvinor.tasks.views.TasksView
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import server.BackendServer
import java.net.URL

/**
 * Payment choices as the signed-in customer opens them from the menu, on their script
 * (jssrc/dist/pch.umd.js) and the stand-in backend's ZGEN_PCH_SRV: a year, a payment type and a
 * choice (a child care choice with its reason), the declaration and the receipt.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentChoicesFlowTest {

    private lateinit var server: BackendServer
    private var landing: ActivityController<LandingPageActivity>? = null
    private var flow: ActivityController<PchActivity>? = null

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        // the store is one per process: a message shown in an earlier test would not show again
        PreferenceStore.getInstance().setBoolean(PreferencesEnum.SHOW_BROADENING_DEBT_RECOVERY_MESSAGE_PAYMENT_CHOICES, true)
    }

    @After
    fun tearDown() {
        flow?.pause()?.stop()?.destroy()
        landing?.destroy()
        server.stop()
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
        DHSApplication.getInstance().removeSessionObject("TasksPM")
    }

    private fun idleUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "$what (at ${flow?.get()?.let { page(it)?.javaClass?.simpleName }})" }
            Thread.sleep(50)
        }
    }

    private fun openFromTheMenu(day: String = "2026-12-14"): PchActivity {
        val entry = Robolectric.buildActivity(EntryPageActivity::class.java).setup()
        entry.get().initWebViewAndSetupStore()
        shadowOf(Looper.getMainLooper()).idle()
        entry.pause().stop().destroy()
        val controller = Robolectric.buildActivity(LandingPageActivity::class.java).also { landing = it }
        val home = controller.get()
        home.setTheme(R.style.AppTheme)
        controller.setup()
        val menuData = PortalMenuData("111222333A", "GSK-1001", server.baseUrl, day, "[]", server.baseUrl + "/logout", "")
        home.lifecycleScope.launch { home.completeUiSetup(menuData, IsamContext("111222333A", "can", "GSK-1001", 3)) }
        idleUntil("The home page was not set up") {
            home.findViewById<TasksView>(R.id.bm_landing_tasks)?.findViewById<LinearLayout>(R.id.task_list)?.let { it.childCount > 0 } == true
        }
        home.portalMenuHandler.setCurrentService(PortalService(server.baseUrl, ServicesEnum.PAYMENT_CHOICES))
        var started: Intent? = null
        idleUntil("Payment choices were not started") {
            started = shadowOf(home).nextStartedActivity
            started?.component?.className == PchActivity::class.java.name
        }
        controller.pause().stop()
        return Robolectric.buildActivity(PchActivity::class.java, started).also { flow = it }.setup().get()
    }

    private fun page(activity: PchActivity): View? = activity.contentFrame.getChildAt(0)

    private inline fun <reified T : View> reach(activity: PchActivity): T {
        idleUntil("${T::class.java.simpleName} was not shown") { page(activity) is T }
        return page(activity) as T
    }

    private fun View.texts(): List<String> = when {
        visibility != View.VISIBLE -> emptyList()
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun RecyclerView.row(text: String): View {
        idleUntil("No row $text") { (0 until childCount).any { getChildAt(it).texts().contains(text) } }
        return (0 until childCount).map { getChildAt(it) }.first { it.texts().contains(text) }
    }

    @Test
    fun aChangedChoiceWithItsReasonIsDeclaredAndReceipted() {
        val activity = openFromTheMenu()
        val years = reach<ObvaLinView>(activity)
        idleUntil("No years") { years.findViewById<TextView>(R.id.pch_current_financial_year).text.toString() == "2026-27" }
        years.findViewById<TextView>(R.id.pch_current_financial_year).performClick()

        val types = reach<PaymentTypesView>(activity)
        types.findViewById<RecyclerView>(R.id.pch_payment_types_list).row("Child Care Subsidy").performClick()
        val options = reach<PaymentOptionsView>(activity)
        options.findViewById<RecyclerView>(R.id.pch_options_list).row("Withhold more than 5% of my subsidy").performClick()
        // back from the reasons, no reason given: the choice stays as it was
        reach<TelleTiaView>(activity)
        activity.onBackPressed()
        reach<PaymentOptionsView>(activity)
        activity.onBackPressed()
        val unchanged = reach<PaymentTypesView>(activity)
        idleUntil("The types were not listed") { unchanged.texts().contains("Child Care Subsidy") }
        assertFalse(unchanged.texts().contains("Withhold more than 5% of my subsidy"))
        unchanged.findViewById<RecyclerView>(R.id.pch_payment_types_list).row("Child Care Subsidy").performClick()
        reach<PaymentOptionsView>(activity).findViewById<RecyclerView>(R.id.pch_options_list).row("Withhold more than 5% of my subsidy").performClick()
        val reasons = reach<TelleTiaView>(activity)
        reasons.findViewById<RecyclerView>(R.id.pch_ccb_reason_list).row("My income is likely to change").performClick()

        val changed = reach<PaymentTypesView>(activity)
        idleUntil("The new choice is not listed") { changed.texts().contains("Withhold more than 5% of my subsidy") }
        // Done on the bar; the declaration closed with back comes again with the next Done
        val done = { activity.navigationPager.findViewWithTag<View>(activity.getString(R.string.nav_done_icon)) }
        idleUntil("No Done on the bar") { done()?.isShown == true }
        done()!!.performClick()
        idleUntil("No declaration") { activity.slidingUpLayout.getChildAt(0) is DeclarationView }
        activity.onBackPressed()
        idleUntil("The declaration stays") { activity.slidingUpLayout.childCount == 0 }
        done()!!.performClick()
        idleUntil("No declaration again") { activity.slidingUpLayout.getChildAt(0) is DeclarationView }
        activity.slidingUpLayout.getChildAt(0).findViewById<View>(R.id.pch_accept_button).performClick()

        idleUntil("No receipt") { page(activity)?.texts()?.contains("PCH-0001") == true }
        // the receipt's own bar: no Done
        idleUntil("The receipt's bar offers Done") { done()?.isShown != true }
        val stored = URL(server.baseUrl + "/sap/opu/odata/sap/ZGEN_PCH_SRV/PaymentChoices?gsk=GSK-1001&year=2026-27").readText()
        assertTrue(stored, stored.contains("\"currentChoice\":\"WITHHOLD_MORE\""))
        assertEquals(0, activity.slidingUpLayout.childCount)
    }

    @Test
    fun inTheFlyUpPeriodTheYearJustEndedComesWithItsWarningsOnceAndAMarkedPaymentWithItsInformation() {
        // the stand-in's remote config sets the fly-up period from 30 June to 1 November 2026
        val activity = openFromTheMenu("2026-08-03")
        val years = reach<ObvaLinView>(activity)
        idleUntil("No years") { years.findViewById<TextView>(R.id.pch_current_financial_year).text.toString() == "2025-26" }
        assertEquals("2026-27", years.findViewById<TextView>(R.id.pch_next_financial_year).text.toString())
        years.findViewById<TextView>(R.id.pch_current_financial_year).performClick()

        reach<PaymentTypesView>(activity)
        val notices = { ShadowDialog.getShownDialogs().filter { it.window!!.decorView.texts().contains("Paying back what you owe") } }
        idleUntil("No broadening debt message") { notices().any { it.isShowing } }
        assertTrue(notices().single().window!!.decorView.texts().any { it.contains("recover what you owe") })
        notices().single().dismiss()
        idleUntil("No entry warning") { activity.slidingUpLayout.getChildAt(0) is EntryWarningView }
        activity.slidingUpLayout.getChildAt(0).findViewById<View>(R.id.pch_continue_button).performClick()
        idleUntil("The entry warning stays") { activity.slidingUpLayout.childCount == 0 }

        // the payment the data marks opens with its important information; back leaves its choices
        reach<PaymentTypesView>(activity).findViewById<RecyclerView>(R.id.pch_payment_types_list).row("Family Tax Benefit").performClick()
        reach<PaymentOptionsView>(activity)
        idleUntil("No important information") { activity.slidingUpLayout.getChildAt(0) is ImportantInformationView }
        activity.slidingUpLayout.getChildAt(0).findViewById<View>(R.id.pch_back_button).performClick()
        reach<PaymentTypesView>(activity)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, activity.slidingUpLayout.childCount)
        assertEquals(1, notices().size)
    }

    @Test
    fun theBroadeningDebtMessageShownOnAnEarlierLaunchIsNotShownAgain() {
        PreferenceStore.getInstance().setBoolean(PreferencesEnum.SHOW_BROADENING_DEBT_RECOVERY_MESSAGE_PAYMENT_CHOICES, false)
        val activity = openFromTheMenu("2026-08-03")
        val years = reach<ObvaLinView>(activity)
        idleUntil("No years") { years.findViewById<TextView>(R.id.pch_current_financial_year).text.toString() == "2025-26" }
        years.findViewById<TextView>(R.id.pch_current_financial_year).performClick()

        reach<PaymentTypesView>(activity)
        idleUntil("No entry warning") { activity.slidingUpLayout.getChildAt(0) is EntryWarningView }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getShownDialogs().none { it.window!!.decorView.texts().contains("Paying back what you owe") })
    }
}
