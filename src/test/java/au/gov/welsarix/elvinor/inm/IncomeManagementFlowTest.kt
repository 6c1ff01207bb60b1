package au.gov.welsarix.elvinor.inm

import android.content.Intent
import android.os.Looper
import android.widget.LinearLayout
import androidx.core.view.allViews
import androidx.lifecycle.lifecycleScope
import app.common.core.lib.base.events.EventBusHolder
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.activities.anonymous.EntryPageActivity
import au.gov.welsarix.centrelinkexpressplus.activities.secure.LandingPageActivity
import au.gov.welsarix.centrelinkexpressplus.events.PortalMenuData
import au.gov.welsarix.centrelinkexpressplus.library.common.model.ServicesEnum
import au.gov.welsarix.centrelinkexpressplus.library.portal.model.PortalService
import au.gov.welsarix.centrelinkexpressplus.library.security.IsamContext
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.inm.activities.IncomeManageActivity
import au.gov.welsarix.elvinor.inm.presentationmodel.AddPaymentWhatPresentationModel
import au.gov.welsarix.elvinor.inm.presentationmodel.AddPaymentWhoPresentationModel
import au.gov.welsarix.elvinor.inm.presentationmodel.INMHistoryItemPresentationModel
import au.gov.welsarix.elvinor.inm.presentationmodel.INMPresentationModel
import au.gov.welsarix.elvinor.tasks.views.TasksView
import com.google.gson.JsonParser
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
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
import java.io.File
import java.net.URL

/**
 * Income management as the signed-in customer opens it from the menu, on the flow's scripts
 * (jssrc/src/inm*.js) and the stand-in backend's ZGEN_INM_SRV: the BasicsCard and account
 * balances, a transfer of funds to the card (checked, confirmed, receipted), the card's EFTPOS
 * receipt setting, the expenses history, the account's and the card's transaction histories and
 * adding a payment (organisation search, the organisation's reference rule). The card bindings are not written, so the test sends the user's actions through the
 * model the cards bind to.
 */
@RunWith(RobolectricTestRunner::class)
class IncomeManagementFlowTest {

    private lateinit var server: BackendServer
    private var landing: ActivityController<LandingPageActivity>? = null
    private var flow: ActivityController<IncomeManageActivity>? = null

    @Before
    fun setUp() {
        server = BackendServer.start(0)
    }

    @After
    fun tearDown() {
        ShadowDialog.getLatestDialog()?.dismiss()
        flow?.pause()?.stop()?.destroy()
        landing?.pause()?.stop()?.destroy()
        server.stop()
        INMPresentationModel.init()
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
        DHSApplication.getInstance().removeSessionObject("TasksPM")
    }

    private fun idleUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { what }
            Thread.sleep(50)
        }
    }

    private fun openFromTheMenu(): INMPresentationModel {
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
        idleUntil("The home page was not set up") {
            home.findViewById<TasksView>(R.id.bm_landing_tasks)?.findViewById<LinearLayout>(R.id.task_list)?.let { it.childCount > 0 } == true
        }
        home.portalMenuHandler.setCurrentService(PortalService(server.baseUrl, ServicesEnum.INCOME_MANAGEMENT))
        var started: Intent? = null
        idleUntil("Income management was not started") {
            started = shadowOf(home).nextStartedActivity
            started?.component?.className == IncomeManageActivity::class.java.name
        }
        val activity = Robolectric.buildActivity(IncomeManageActivity::class.java, started).also { flow = it }.setup().get()
        val model = activity.presentationModel
        idleUntil("The balances were not shown") { model.liveCardBalance.value == "$85.20" }
        assertEquals("$440.00", model.liveImAccountAvailBalance.value)
        return model
    }

    /** Presses the button of the dialog on show that has the text. */
    private fun pressInDialog(text: String) {
        idleUntil("No dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        fun find(view: android.view.View): android.view.View? = when {
            view is android.widget.TextView && view.text.toString() == text -> view
            view is android.view.ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it)) }.firstOrNull()
            else -> null
        }
        find(ShadowDialog.getLatestDialog().findViewById<LinearLayout>(R.id.dialog_buttons))!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun summary() = JsonParser.parseString(JsonParser.parseString(
        URL("${server.baseUrl}/sap/opu/odata/sap/ZGEN_INM_SRV/SummarySet(GSK='GSK-1001')").readText()
    ).asJsonObject.getAsJsonObject("d").get("result").asString).asJsonObject.getAsJsonObject("DATA")

    @Test
    fun aBasicsCardExpiringWithinAMonthIsWarnedOfOnOpening() {
        server.stop()
        val data = JsonParser.parseString(File("stubs/server/backend-data.json").readText()).asJsonObject
        data.getAsJsonObject("incomeManagement").getAsJsonObject("GSK-1001").getAsJsonObject("BASICS_CARD").addProperty("EXPIRY_DATE", "2026-12-31")
        val file = File.createTempFile("backend-data", ".json").apply { writeText(data.toString()); deleteOnExit() }
        System.setProperty(BackendServer.DATA_PROPERTY, file.path)
        try {
            server = BackendServer.start(0)
        } finally {
            System.clearProperty(BackendServer.DATA_PROPERTY)
        }
        val model = openFromTheMenu()
        idleUntil("No warning") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val texts = ShadowDialog.getLatestDialog().window!!.decorView.allViews.filterIsInstance<android.widget.TextView>().map { it.text.toString() }.toList()
        assertTrue(texts.toString(), "Your BasicsCard ending 5678 expires on 31 December 2026. Ask us for a new card before then." in texts)
        pressInDialog("OK")
        idleUntil("The summary was not shown") { model.inmJs.getVm()?.get("state") == "SUMMARY" }
    }

    @Test
    fun fundsMovedToTheBasicsCardAreConfirmedReceiptedAndShownInTheBalances() {
        val model = openFromTheMenu()
        model.selectTransferToBasicsCard()
        idleUntil("The amount was not asked") { model.liveTransferDirectionSet.value == android.view.View.VISIBLE }

        // Only what is available (the balance less what is set aside for payments) can be moved.
        model.setTransferAmountInputText("500")
        model.requestTransferFunds()
        idleUntil("No error") { model.liveTransferError.value != null }
        assertEquals("Your income management account has $440.00 available", model.liveTransferError.value)

        model.setTransferAmountInputText("50")
        model.requestTransferFunds()
        pressInDialog(DHSApplication.getInstance().getString(R.string.inm_button_confirm))
        pressInDialog(DHSApplication.getInstance().getString(R.string.inm_button_ok))
        idleUntil("The balances were not updated") { model.liveCardBalance.value == "$135.20" }
        assertEquals("$390.00", model.liveImAccountAvailBalance.value)
        assertEquals("135.20", summary().getAsJsonObject("BASICS_CARD").get("CURRENT_BALANCE_AMOUNT").asString)

        // The card's balance is no longer to be printed on EFTPOS receipts: stored and receipted.
        model.setPrintBalanceOnReceipt(false)
        pressInDialog(DHSApplication.getInstance().getString(R.string.inm_button_ok))
        assertEquals("N", summary().getAsJsonObject("BASICS_CARD").get("PRINT_BALANCE_ON_EFTPOS_RECEIPT_IND").asString)

        // The transfer is the newest transaction of the account's history.
        model.viewIncomeManagementHistory()
        idleUntil("The transfer is not in the history") { history(model)?.firstOrNull()?.getDescription() == "Transfer to BasicsCard" }
        assertEquals("-$50.00", history(model)!![0].getAmount())
    }

    private fun history(model: INMPresentationModel) =
        model.liveRoboHistoryList.value?.items?.map { it as INMHistoryItemPresentationModel }

    @Test
    fun theAccountAndCardHistoriesListTheTransactionsByMonthNewestFirstAndFilterThem() {
        val model = openFromTheMenu()
        model.viewIncomeManagementHistory()
        idleUntil("No account history") { history(model)?.size == 3 }
        assertEquals(listOf("Payment to Coastal Power", "Income managed payment", "Payment to Bayside Housing"), history(model)!!.map { it.getDescription() })
        assertEquals(listOf("-$95.50", "$410.00", "-$320.00"), history(model)!!.map { it.getAmount() })
        assertEquals(listOf(0L, 0L, 1L), history(model)!!.map { it.getItemId() })

        model.setHistoryFilterString("coastal")
        idleUntil("Not filtered") { history(model)?.size == 1 }
        assertEquals("5 Dec 2026", history(model)!![0].getDate())

        model.onHistoryTabSelected(1)
        idleUntil("No card history") { history(model)?.singleOrNull()?.getDescription() == "Corner Grocer" }
    }

    @Test
    fun theExpensesHistoryListsThePaymentsNewestFirst() {
        val model = openFromTheMenu()
        model.viewExpensesHistory()
        idleUntil("No expenses") { model.choreographer?.getExpensesHistoryPresentationModel()?.itemsLiveData?.value?.size == 2 }
        val expenses = model.choreographer!!.getExpensesHistoryPresentationModel()!!.itemsLiveData.value!!
        assertEquals(listOf("Coastal Power", "Bayside Housing"), expenses.map { it.getTitle() })
        assertEquals("$320.00", expenses[1].getSubtitle())
        assertEquals("Category: Rent\nReference: BH-2231", expenses[1].getContent())
    }

    private inline fun <reified T> cardModel(model: INMPresentationModel): T? =
        model.liveChangeSet.value?.flatMap { it.cards }?.map { it.payload }?.filterIsInstance<T>()?.firstOrNull()

    /** Waits until the script has run what was sent to it before. */
    private fun flush(model: INMPresentationModel) {
        val done = model.inmJs.executeCommand(object : au.gov.welsarix.elvinor.common.utils.RhinoUtils.RhinoCommand<Any?> {
            override fun call2(): Any? = null
        })
        idleUntil("The script did not run") { done.isCompleted }
    }

    @Test
    fun aPaymentToAnOrganisationFoundByNameIsReviewedStoredAndSetAside() {
        val model = openFromTheMenu()
        model.handleNavigationItem(app.mobile.core.common.ui.navigation.model.NavigationItem().apply { label = DHSApplication.getInstance().getString(R.string.inm_nav_make_payment) })
        idleUntil("The payment was not started") { cardModel<AddPaymentWhoPresentationModel>(model) != null }
        val who = cardModel<AddPaymentWhoPresentationModel>(model)!!
        who.notifyWhoSelected()
        flush(model)

        // A name is searched with at least 3 characters; the found organisations are listed.
        who.setSearchTerm("co")
        who.searchOrganisation(null)
        idleUntil("No search error") { who.searchTermField.error != null }
        assertEquals("Enter at least 3 characters of the name", who.searchTermField.error)
        who.setSearchTerm("coastal")
        who.searchOrganisation(null)
        idleUntil("No organisations") { who.orgSearchResultItems.value?.size == 2 }
        assertEquals(listOf("Coastal Power", "Coastal Water"), who.orgSearchResultItems.value!!.map { it.readName() })
        who.orgSearchItemClickListener.onItemClick(null, null, 0, 0)
        idleUntil("The organisation was not taken") { model.inmJs.getVm()?.get("state") == "ADD_PAYMENT_WHO" }

        // The organisation's own rule for its references, read from the service.
        who.enterCustomerReference("88120")
        flush(model)
        idleUntil("No reference error") { who.customerReferenceField.error != null }
        assertEquals("Coastal Power customer references are CP- and 5 digits", who.customerReferenceField.error)
        who.enterCustomerReference("CP-88120")
        flush(model)
        who.navigateNext()
        idleUntil("The payee was not shown") { who.orgToPayNameLive.value == "Coastal Power" }

        val what = who.changeSets.value!!.flatMap { it.cards }.map { it.payload }.filterIsInstance<AddPaymentWhatPresentationModel>().first()
        what.selectWhat()
        flush(model)
        what.enterWhatToPay("120")
        flush(model)
        model.handleBackPressed()
        model.onDone()
        flush(model)
        model.onDone()
        idleUntil("No receipt") { model.livePaymentReceiptNumber.value?.isNotEmpty() == true }

        val payment = summary().getAsJsonArray("PAYMENTS")[0].asJsonObject
        assertEquals("Coastal Power CP-88120 120.00", "${payment["NAME"].asString} ${payment["CUSTOMER_REFERENCE"].asString} ${payment["AMOUNT"].asString}")
        model.onDone()
        idleUntil("The amount was not set aside") { model.liveImAccountAvailBalance.value == "$320.00" }
    }
}
