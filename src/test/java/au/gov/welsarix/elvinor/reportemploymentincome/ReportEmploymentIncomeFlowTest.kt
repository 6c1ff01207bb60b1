package au.gov.welsarix.elvinor.reportemploymentincome

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.common.core.base.employmentincome.factory.ReportEmploymentIncomeFactory
import app.common.core.lib.base.events.EventBusHolder
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.activities.anonymous.EntryPageActivity
import au.gov.welsarix.centrelinkexpressplus.activities.secure.LandingPageActivity
import au.gov.welsarix.centrelinkexpressplus.events.PortalMenuData
import au.gov.welsarix.centrelinkexpressplus.library.portal.model.PortalService
import au.gov.welsarix.centrelinkexpressplus.library.security.IsamContext
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.ReiDashboardFragment
import au.gov.welsarix.centrelinkexpressplus.library.common.model.ServicesEnum
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewmodels.ReiDashboardViewModel
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.tasks.views.TasksView
import au.gov.welsarix.jscore.model.Session
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.BackendServer
import java.io.File

/**
 * Reporting employment income, as the signed-in customer reaches it: the menu's item opens the
 * reporting dashboard, which reads the customer's reporting period from the stand-in backend, and
 * its report button opens the report. The report's script is not in the tree, so the report runs
 * a small script in its place (read from the app's files, the path the report takes for a
 * downloaded script) that answers the screens' properties and keeps the actions they dispatch.
 */
@RunWith(RobolectricTestRunner::class)
class ReportEmploymentIncomeFlowTest {

    private var server: BackendServer? = null
    private var landing: ActivityController<LandingPageActivity>? = null
    private var report: ActivityController<MiraVikIncomeActivity>? = null
    private val scriptFile = File(RuntimeEnvironment.getApplication().filesDir, "rei/$SCRIPT")

    @After
    fun tearDown() {
        report?.pause()?.stop()?.destroy()
        landing?.pause()?.stop()?.destroy()
        server?.stop()
        scriptFile.delete()
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
        // The landing page keeps its task model in the process-wide session store: drop it, as sign-out does.
        DHSApplication.getInstance().removeSessionObject("TasksPM")
    }

    private fun idleUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { what }
            Thread.sleep(50)
        }
    }

    private fun signedIn(): LandingPageActivity {
        val entry = Robolectric.buildActivity(EntryPageActivity::class.java).setup()
        entry.get().initWebViewAndSetupStore()
        shadowOf(Looper.getMainLooper()).idle()
        entry.pause().stop().destroy()

        val controller = Robolectric.buildActivity(LandingPageActivity::class.java).also { landing = it }
        val activity = controller.get()
        activity.setTheme(R.style.AppTheme)
        controller.setup()
        val baseUrl = server!!.baseUrl
        val menuData = PortalMenuData("111222333A", "GSK-1001", baseUrl, "2026-12-14", "[]", "$baseUrl/logout", "")
        activity.lifecycleScope.launch {
            activity.completeUiSetup(menuData, IsamContext("111222333A", "can", "GSK-1001", 3))
        }
        idleUntil("The home page was not set up") {
            val list = activity.findViewById<TasksView>(R.id.bm_landing_tasks)?.findViewById<LinearLayout>(R.id.task_list)
            list != null && list.childCount > 0
        }
        return activity
    }

    /** Opens the report from [intent], its script's properties being [data] (a JS object literal). */
    private fun openReport(intent: Intent, data: String): MiraVikIncomeActivity {
        scriptFile.parentFile!!.mkdirs()
        scriptFile.writeText(
            """
            this['report-employment-income'] = {
                data: $data,
                callbacks: [],
                last: '',
                init: function () {},
                observe: function (callback) { this.callbacks.push(callback); callback(this.data); return 'obs' + this.callbacks.length; },
                unobserve: function () {},
                dispatchAction: function (name, args) { this.last = name; }
            };
            """.trimIndent()
        )
        val controller = Robolectric.buildActivity(MiraVikIncomeActivity::class.java, intent).also { report = it }
        val activity = controller.get()
        val session = intent.getParcelableExtra<Session>("session")!!
        ViewModelProvider(activity, ReportEmploymentIncomeFactory(activity, session, SCRIPT,
            false, false, false, false))[MiraVikIncomeViewModel::class.java]
        controller.setup()
        return activity
    }

    private fun lastAction(activity: MiraVikIncomeActivity): String {
        val engine = activity.viewModel.jsEngine
        return engine.getProperty(engine.getLibraryContext(activity.viewModel.libraryContextName), "last").toString()
    }

    private fun reportIntent(): Intent {
        server = BackendServer.start(0)
        val activity = signedIn()

        activity.portalMenuHandler.setCurrentService(PortalService(server!!.baseUrl, ServicesEnum.NEW_REI))
        idleUntil("The reporting dashboard was not shown") {
            activity.supportFragmentManager.findFragmentByTag("ReiDashboardFragment")?.view != null
        }
        val dashboard = activity.supportFragmentManager.findFragmentByTag("ReiDashboardFragment") as ReiDashboardFragment
        val observables = ViewModelProvider(activity)[ReiDashboardViewModel::class.java].viewObservables
        idleUntil("The reporting period was not read") { !observables.reportingLabel.value.isNullOrEmpty() }
        assertEquals(activity.getString(R.string.T229), observables.reportingLabel.value)
        assertEquals(View.VISIBLE, observables.dueDateVisibility.value)

        dashboard.requireView().findViewById<Button>(R.id.thirdButton).performClick()
        var started: Intent? = null
        idleUntil("The report was not opened") {
            started = shadowOf(activity).nextStartedActivity
            started?.component?.className == MiraVikIncomeActivity::class.java.name
        }
        return started!!
    }

    @Test
    fun theDashboardsReportButtonOpensTheReportAndItsDeclarationIsAccepted() {
        val intent = reportIntent()
        assertEquals("111222333A", intent.getParcelableExtra<Session>("session")!!.customerId)

        val activity = openReport(intent, """{
            state: 'DECLARATION',
            isLoading: false,
            'DECLARATION.acceptButton': { onTapped: 'didAcceptDeclaration' },
            'DECLARATION.declineButton': { onTapped: 'didDeclineDeclaration' }
        }""")
        idleUntil("The declaration was not shown") { activity.findViewById<Button>(R.id.rei_declaration_accept) != null }

        assertEquals(activity.getString(R.string.rei_declaration_info),
            activity.findViewById<TextView>(R.id.rei_declaration_text).text.toString().trim())
        val accept = activity.findViewById<Button>(R.id.rei_declaration_accept)
        assertEquals(activity.getString(R.string.rei_declaration_accept), accept.text.toString())

        accept.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("didAcceptDeclaration", lastAction(activity))
    }

    @Test
    fun aParentsNextReporterIsToldOfChatAndBackDoesNotLeaveTheDeclaration() {
        val session = Session("111222333A", "GSK-1001", "http://127.0.0.1:1", "2026-12-14",
            au.gov.welsarix.elvinor.rcfg.RemoteConfig("[]"))
        val intent = MiraVikIncomeActivity.buildIntent(RuntimeEnvironment.getApplication(), session, false)
        val activity = openReport(intent, """{
            state: 'DECLARATION',
            isParentsNext: true,
            'DECLARATION.acceptButton': { onTapped: 'didAcceptDeclaration' },
            'DECLARATION.declineButton': { onTapped: 'didDeclineDeclaration' }
        }""")
        idleUntil("The declaration was not shown") { activity.findViewById<Button>(R.id.rei_declaration_accept) != null }

        assertEquals(activity.getString(R.string.rei_declaration_info_pnx),
            activity.findViewById<TextView>(R.id.rei_declaration_text).text.toString().trim())

        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        assertEquals("", lastAction(activity))
    }

    @Test
    fun anIneligibleReporterIsToldWhyAndLeavesByExitOrBack() {
        val session = Session("111222333A", "GSK-1001", "http://127.0.0.1:1", "2026-12-14",
            au.gov.welsarix.elvinor.rcfg.RemoteConfig("[]"))
        val intent = MiraVikIncomeActivity.buildIntent(RuntimeEnvironment.getApplication(), session, false)
        val activity = openReport(intent, """{
            state: 'INELIGIBLE',
            'INELIGIBLE.message': [{ text: 'You cannot report your income here.' }, { text: 'Call us on %s.' }]
        }""")
        idleUntil("The ineligible screen was not shown") { activity.findViewById<Button>(R.id.rei_ineligible_exit) != null }

        val message = activity.findViewById<TextView>(R.id.rei_ineligible_message).text.toString()
        assertTrue(message, message.contains("You cannot report your income here.") && message.contains("Call us on ."))
        val exit = activity.findViewById<Button>(R.id.rei_ineligible_exit)
        assertEquals(activity.getString(R.string.close), exit.text.toString())
        exit.performClick()
        assertEquals("didSelectExit", lastAction(activity))

        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aQuestionNamesTheEmployerAndHandsTheChosenAnswerAndNextToTheScript() {
        val session = Session("111222333A", "GSK-1001", "http://127.0.0.1:1", "2026-12-14",
            au.gov.welsarix.elvinor.rcfg.RemoteConfig("[]"))
        val intent = MiraVikIncomeActivity.buildIntent(RuntimeEnvironment.getApplication(), session, false)
        val activity = openReport(intent, """{
            state: 'FULL_TIME_EMPLOYMENT',
            'FULL_TIME_EMPLOYMENT.employerName': 'Acme Pty Ltd',
            'FULL_TIME_EMPLOYMENT.fullTimeEmploymentInput': { value: [
                { label: 'Yes', selected: false, onTapped: 'didSelectFullTime' },
                { label: 'No', selected: true, onTapped: 'didSelectPartTime' }
            ] }
        }""")
        idleUntil("The question was not shown") { activity.findViewById<Button>(R.id.rei_option_list_next) != null }

        assertEquals("Are you working full time for Acme Pty Ltd?",
            activity.findViewById<TextView>(R.id.rei_option_list_label).text.toString())
        val options = activity.findViewById<android.widget.RadioGroup>(R.id.rei_option_list)
        assertEquals(2, options.childCount)
        assertTrue((options.getChildAt(1) as android.widget.RadioButton).isChecked)

        options.getChildAt(0).performClick()
        assertEquals("didSelectFullTime", lastAction(activity))
        activity.findViewById<Button>(R.id.rei_option_list_next).performClick()
        assertEquals("didSelectNext", lastAction(activity))
        activity.findViewById<Button>(R.id.rei_option_list_cancel).performClick()
        assertEquals("didSelectCancel", lastAction(activity))
    }

    private companion object {
        const val SCRIPT = "test-report-employment-income.js"
    }
}
