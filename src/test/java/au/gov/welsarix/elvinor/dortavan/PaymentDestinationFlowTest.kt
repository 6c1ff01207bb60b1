package au.gov.welsarix.elvinor.dortavan

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.allViews
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.common.core.lib.base.events.EventBusHolder
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.activities.anonymous.EntryPageActivity
import au.gov.welsarix.centrelinkexpressplus.activities.secure.LandingPageActivity
import au.gov.welsarix.centrelinkexpressplus.events.PortalMenuData
import au.gov.welsarix.centrelinkexpressplus.library.security.IsamContext
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.dortavan.events.UpdatePaymentDestinationEvent
import au.gov.welsarix.elvinor.dortavan.fragments.ReceiptFragment
import au.gov.welsarix.elvinor.dortavan.fragments.VerifyFragment
import au.gov.welsarix.elvinor.dortavan.presentationmodel.DortaVanPresentationModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.IndexOptionsListView
import au.gov.welsarix.elvinor.tasks.views.TasksView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import server.BackendServer
import java.io.File
import java.net.URL

/**
 * Payment destination as the signed-in customer reaches it: the home page's bank details task opens
 * the flow on its script (jssrc/src/dortavan.js), which reads the account on file from the stand-in
 * backend; new bank details are checked by the script and the backend, stored, and receipted.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentDestinationFlowTest {

    private lateinit var server: BackendServer
    private var landing: ActivityController<LandingPageActivity>? = null
    private var flow: ActivityController<DortaVanActivity>? = null

    @After
    fun tearDown() {
        ShadowDialog.getLatestDialog()?.dismiss()
        flow?.pause()?.stop()?.destroy()
        landing?.pause()?.stop()?.destroy()
        server.stop()
        DortaVanPresentationModel.removeModel()
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
        DHSApplication.getInstance().removeSessionObject("TasksPM")
    }

    private fun idleUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { what }
            Thread.sleep(50)
        }
    }

    /** Signs in a customer who has a bank details task, taps it and starts it from its dialog. */
    private fun openedFromTheTask(customer: (JsonObject) -> Unit = {}): DortaVanActivity {
        val home = signedIn {
            it.getAsJsonArray("Tasks").add(JsonParser.parseString("""{"ID": "5010", "TYPE": "UPD_PAY_DEST", "STATUS": "N", "DATA": {}}"""))
            customer(it)
        }
        val rows = home.findViewById<TasksView>(R.id.bm_landing_tasks).findViewById<LinearLayout>(R.id.task_list)
        // REPORT, RAI, UPD_FIE, CLAIM_OTHER, IMU_NOT_MET, NLTR and the bank details task last, rows between dividers
        rows.getChildAt(rows.childCount - 1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.bm_task_modal_start)!!.performClick()
        return started(home)
    }

    /** The flow the landing page starts, built from its intent. */
    private fun started(home: LandingPageActivity): DortaVanActivity {
        var started: Intent? = null
        idleUntil("The bank details flow was not opened") {
            started = shadowOf(home).nextStartedActivity
            started?.component?.className == DortaVanActivity::class.java.name
        }
        return Robolectric.buildActivity(DortaVanActivity::class.java, started).also { flow = it }.setup().get()
    }

    /** Signs in the customer GSK-1001 (their data changed by [customer]) and waits for the landing page's tasks. */
    private fun signedIn(customer: (JsonObject) -> Unit): LandingPageActivity {
        val data = JsonParser.parseString(File("stubs/server/backend-data.json").readText()).asJsonObject
        customer(data.getAsJsonObject("customers").getAsJsonObject("GSK-1001"))
        val file = File.createTempFile("backend-data", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        System.setProperty(BackendServer.DATA_PROPERTY, file.path)
        try {
            server = BackendServer.start(0)
        } finally {
            System.clearProperty(BackendServer.DATA_PROPERTY)
        }

        val entry = Robolectric.buildActivity(EntryPageActivity::class.java).setup()
        entry.get().initWebViewAndSetupStore()
        shadowOf(Looper.getMainLooper()).idle()
        entry.pause().stop().destroy()
        val controller = Robolectric.buildActivity(LandingPageActivity::class.java).also { landing = it }
        val home = controller.get()
        home.setTheme(R.style.AppTheme)
        controller.setup()
        val menuData = PortalMenuData("111222333A", "GSK-1001", server.baseUrl, "2026-12-14", "[]", server.baseUrl + "/logout", "")
        home.lifecycleScope.launch { home.completeUiSetup(menuData, IsamContext("111222333A", "can", "GSK-1001", 3)) }
        var rows: LinearLayout? = null
        idleUntil("No tasks shown") {
            rows = home.findViewById<TasksView>(R.id.bm_landing_tasks)?.findViewById(R.id.task_list)
            (rows?.childCount ?: 0) > 0
        }
        return home
    }

    private fun DortaVanActivity.screen(): Fragment? =
        supportFragmentManager.findFragmentById(DortaVanIds.nav_host_fragment)?.childFragmentManager?.fragments?.firstOrNull()

    private fun DortaVanActivity.enter(name: String, bsb: String, number: String) {
        findViewById<EditText>(DortaVanIds.et_account_name).setText(name)
        findViewById<EditText>(DortaVanIds.et_bsb_number).setText(bsb)
        findViewById<EditText>(DortaVanIds.et_account_number).setText(number)
        val js = presentationModel().dortaVanJS!!
        // each field reaches the script on its own; Done checks what the script has
        idleUntil("The script did not get the details") {
            js.callFunction(js.dortaVanObject, "getAccountName") == name &&
                js.callFunction(js.dortaVanObject, "getBSB").toString().filter { it.isDigit() } == bsb.filter { it.isDigit() } &&
                js.callFunction(js.dortaVanObject, "getAccountNumber") == number.replace(" ", "")
        }
        // Done on the toolbar, shown on the bank details screen
        val bar = findViewById<Toolbar>(R.id.dortavan_toolbar).menu
        idleUntil("No Done on the toolbar") { bar.findItem(DortaVanIds.done)?.isVisible == true }
        bar.performIdentifierAction(DortaVanIds.done, 0)
    }

    private fun DortaVanActivity.error(layout: Int) = findViewById<TextInputLayout>(layout).error?.toString()

    private fun storedBsb(payment: Int = 0): String {
        val body = URL(server.baseUrl + "/sap/opu/odata/sap/ZGEN_PAYMENT_DEST_SRV/RetrieveSet(GSK='GSK-1001')").readText()
        val data = JsonParser.parseString(JsonParser.parseString(body).asJsonObject.getAsJsonObject("d").get("result").asString)
        return data.asJsonObject.getAsJsonObject("DATA").getAsJsonArray("PAYMENT_DESTINATION")[payment].asJsonObject.get("BSB_NUM").asString
    }

    @Test
    fun theTaskShowsTheAccountOnFileAndNewBankDetailsAreStoredAndReceipted() {
        val activity = openedFromTheTask()
        idleUntil("The account on file was not shown") { activity.screen() is VerifyFragment }
        val verify = (activity.screen() as VerifyFragment).viewObservable
        idleUntil("The account was not read") { verify.bsb.value != null }
        assertEquals("062000", verify.bsb.value)
        assertEquals("12345678", verify.accountNumber.value)

        activity.findViewById<Button>(DortaVanIds.btn_next).performClick()
        idleUntil("The bank details screen was not shown") {
            activity.navController().currentDestination?.id == DortaVanIds.bank_details_destination
        }
        // The account name starts as the customer's name.
        idleUntil("The name was not filled in") { activity.findViewById<EditText>(DortaVanIds.et_account_name).text.isNotEmpty() }
        assertEquals("Jordan Citizen", activity.findViewById<EditText>(DortaVanIds.et_account_name).text.toString())

        activity.enter("J L Citizen", "033-000", "98 765 432")
        idleUntil("No receipt") { activity.screen() is ReceiptFragment }
        val receipt = (activity.screen() as ReceiptFragment).viewObservable
        idleUntil("The receipt was not filled in") { receipt.firstLine.value != null }
        assertEquals("8001", receipt.firstLine.value)
        assertEquals("033000", receipt.bsb.value)
        assertEquals("98765432", receipt.accountNumber.value)
        assertEquals("Family Tax Benefit", (activity.findViewById<LinearLayout>(DortaVanIds.typeList).getChildAt(0) as TextView).text)
        assertEquals("033000", storedBsb())
    }

    @Test
    fun detailsTheScriptOrTheBackendRefuseStayOnTheScreenWithTheFieldsError() {
        val activity = openedFromTheTask()
        idleUntil("The account on file was not shown") { activity.screen() is VerifyFragment }
        activity.findViewById<Button>(DortaVanIds.btn_next).performClick()
        idleUntil("The bank details screen was not shown") {
            activity.navController().currentDestination?.id == DortaVanIds.bank_details_destination
        }

        // The script's rules: six BSB digits, five to nine account digits; each error on its own field.
        activity.enter("J L Citizen", "06200", "1234")
        idleUntil("No BSB error") { activity.error(DortaVanIds.til_bsb_number) != null }
        assertEquals("Enter a BSB of 6 digits", activity.error(DortaVanIds.til_bsb_number))
        idleUntil("No account number error") { activity.error(DortaVanIds.til_account_number) != null }
        assertEquals("Enter an account number of 5 to 9 digits", activity.error(DortaVanIds.til_account_number))
        assertNull(activity.error(DortaVanIds.til_account_name))

        // A BSB of the right form that no branch has is refused by the backend, and nothing is stored.
        activity.enter("J L Citizen", "999999", "12345678")
        idleUntil("No BSB error from the backend") { activity.error(DortaVanIds.til_bsb_number) == "This BSB is not a known branch" }
        assertEquals(DortaVanIds.bank_details_destination, activity.navController().currentDestination?.id)
        assertEquals("062000", storedBsb())
    }

    @Test
    fun theFinancialPagesBankAccountOfOnePaymentOpensTheBankDetailsWithThatPaymentToLink() {
        val home = signedIn {
            it.getAsJsonObject("FinancesDetails").getAsJsonArray("PAYMENT_DESTINATION").add(JsonParser.parseString(
                """{"ELIGIBLE_FOR_UPDATE_IND": "X", "BENEFIT_TYPE_CODE": {"CODE": "PP", "LITERAL": "Parenting Payment"},
                   "THIRD_PARTY_ACCOUNT_IND": "", "DIRECT_CREDIT_ACT_TITLE": "J L CITIZEN", "BSB_NUM": "062000", "DIRECT_CREDIT_ACT_NUM": "12345678"}"""))
        }
        // what the financial page's Family Tax Benefit bank account row posts (FinancialAdapter): the payment's code
        UpdatePaymentDestinationEvent(arrayListOf("FTB")).postSticky()
        val activity = started(home)
        idleUntil("The bank details screen was not shown") {
            activity.navController().currentDestination?.id == DortaVanIds.bank_details_destination
        }
        // the script names the payments by their literal: the code ticks Family Tax Benefit, not Parenting Payment
        val payments = activity.presentationModel().dortaVanEntryPresentationModel!!.getPaymentTypeSelector()
        idleUntil("The payments were not shown") { payments.getOptionLabels().size == 2 }
        idleUntil("Family Tax Benefit was not ticked alone") {
            payments.options.selectedLabels() == listOf("Family Tax Benefit")
        }
        // the screen lists both to pick from: the customer links Parenting Payment instead, and only its account changes
        val list = activity.window.decorView.allViews.filterIsInstance<IndexOptionsListView>().single()
        val rows = { (0 until list.childCount).map { list.getChildAt(it) }.associateBy { ((it as ViewGroup).getChildAt(0) as TextView).text.toString() } }
        idleUntil("The payments were not listed") { rows().keys == setOf("Family Tax Benefit", "Parenting Payment") }
        rows().getValue("Parenting Payment").performClick()
        rows().getValue("Family Tax Benefit").performClick()
        assertEquals(listOf("Parenting Payment"), payments.options.selectedLabels())
        val tick = { label: String -> ((rows().getValue(label) as ViewGroup).getChildAt(1) as TextView).takeIf { it.visibility == View.VISIBLE }?.text?.toString() }
        idleUntil("Only Parenting Payment was shown ticked") { tick("Parenting Payment") == "Selected" && tick("Family Tax Benefit") == null }
        activity.enter("J L Citizen", "033-000", "98 765 432")
        idleUntil("No receipt") { activity.screen() is ReceiptFragment }
        val types = activity.findViewById<LinearLayout>(DortaVanIds.typeList)
        assertEquals(listOf("Parenting Payment"), (0 until types.childCount).map { (types.getChildAt(it) as TextView).text.toString() })
        assertEquals(listOf("062000", "033000"), listOf(storedBsb(0), storedBsb(1)))
    }

    @Test
    fun theAccountOnFileConfirmedClosesTheFlow() {
        val activity = openedFromTheTask()
        idleUntil("The account on file was not shown") { activity.screen() is VerifyFragment }
        val confirm = activity.findViewById<Button>(DortaVanIds.btn_confirm)
        idleUntil("No confirm button") { confirm.text.toString() == "These details are correct" && confirm.visibility == View.VISIBLE }
        confirm.performClick()
        idleUntil("The confirmed flow stays open") { activity.isFinishing }
    }

    @Test
    fun newBankDetailsLinkedToNoPaymentAskForOne() {
        val activity = openedFromTheTask {
            it.getAsJsonObject("FinancesDetails").getAsJsonArray("PAYMENT_DESTINATION").add(JsonParser.parseString(
                """{"ELIGIBLE_FOR_UPDATE_IND": "X", "BENEFIT_TYPE_CODE": {"CODE": "PP", "LITERAL": "Parenting Payment"},
                   "THIRD_PARTY_ACCOUNT_IND": "", "DIRECT_CREDIT_ACT_TITLE": "J L CITIZEN", "BSB_NUM": "062000", "DIRECT_CREDIT_ACT_NUM": "12345678"}"""))
        }
        idleUntil("The account on file was not shown") { activity.screen() is VerifyFragment }
        activity.findViewById<Button>(DortaVanIds.btn_next).performClick()
        idleUntil("The payments were not listed") {
            activity.window.decorView.allViews.filterIsInstance<IndexOptionsListView>().singleOrNull()?.childCount == 2
        }
        activity.enter("J L Citizen", "033-000", "98 765 432")
        val shown = { activity.window.decorView.allViews.filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() } }
        idleUntil("No payment error") { shown().contains("Answer is required") }
        assertEquals(DortaVanIds.bank_details_destination, activity.navController().currentDestination?.id)
    }
}
