package au.gov.welsarix.elvinor.advances

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.core.view.allViews
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import app.common.core.lib.base.events.EventBusHolder
import app.mobile.core.common.ui.navigation.model.NavigationItem
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.activities.anonymous.EntryPageActivity
import au.gov.welsarix.centrelinkexpressplus.activities.secure.LandingPageActivity
import au.gov.welsarix.centrelinkexpressplus.events.PortalMenuData
import au.gov.welsarix.centrelinkexpressplus.library.common.model.ServicesEnum
import au.gov.welsarix.centrelinkexpressplus.library.portal.model.PortalService
import au.gov.welsarix.centrelinkexpressplus.library.security.IsamContext
import au.gov.welsarix.elvinor.advances.activities.AdvancesActivity
import au.gov.welsarix.elvinor.advances.model.UIState
import au.gov.welsarix.elvinor.advances.presentationmodel.AdvancesPresentationModel
import au.gov.welsarix.elvinor.advances.presentationmodel.PaymentOptionItemPresentationModel
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.common.views.DateQuestion
import au.gov.welsarix.elvinor.ipp.view.ShadowPostingWebView
import au.gov.welsarix.elvinor.tasks.views.TasksView
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import server.BackendServer
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * Advances as the signed-in customer opens them from the menu, on the flow's script
 * (jssrc/dist/adv.iife.js) and the stand-in backend's ZGEN_ADVANCES_SRV: the advances on file, an
 * application (type, affordability, amount, instalments, declaration) and its receipt, then a
 * change to the new advance's repayments; a payment on the current regular advance (card, BPAY, post
 * billpay) and its removal. The test taps the screens' cards, fields and navigation bar; some later
 * steps send the user's actions through the models the cards bind to.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPostingWebView::class])
class AdvancesFlowTest {

    private lateinit var server: BackendServer
    private var landing: ActivityController<LandingPageActivity>? = null
    private var flow: ActivityController<AdvancesActivity>? = null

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
        AdvancesPresentationModel.clearSession()
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
        DHSApplication.getInstance().removeSessionObject("TasksPM")
    }

    private fun idleUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            check(System.currentTimeMillis() < end) { "$what (at ${model()?.uiState})" }
            Thread.sleep(50)
        }
    }

    private fun model() = DHSApplication.getInstance().getStoredObject("AdvancesPM") as AdvancesPresentationModel?

    private fun reach(state: UIState): AdvancesPresentationModel {
        idleUntil("$state was not reached") { model()?.uiState == state }
        return model()!!
    }

    private fun openFromTheMenu(): AdvancesActivity {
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
        home.portalMenuHandler.setCurrentService(PortalService(server.baseUrl, ServicesEnum.ADVANCES))
        var started: Intent? = null
        idleUntil("Advances were not started") {
            started = shadowOf(home).nextStartedActivity
            started?.component?.className == AdvancesActivity::class.java.name
        }
        controller.pause().stop()
        return Robolectric.buildActivity(AdvancesActivity::class.java, started).also { flow = it }.setup().get()
    }

    private fun AdvancesActivity.next() {
        model()!!.onNavigationItemClicked(NavigationItem().apply { label = getString(R.string.next) })
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun AdvancesActivity.shown(text: String) =
        window.decorView.allViews.filterIsInstance<TextView>().firstOrNull { it.text.toString() == text && it.isShown }

    /** Taps what shows the text (the card or button holding it), once the screen shows it. */
    private fun AdvancesActivity.tap(text: String) {
        idleUntil("$text was not shown") { shown(text) != null }
        var view: View = shown(text)!!
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Types the amount into the field on screen and finishes editing. */
    private fun AdvancesActivity.enter(amount: String) {
        idleUntil("No field was shown") { window.decorView.allViews.any { it is EditText && it.isShown } }
        val field = window.decorView.allViews.filterIsInstance<EditText>().first { it.isShown }
        field.setText(amount)
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Types the amount into the field on screen, leaving the keyboard open. */
    private fun AdvancesActivity.type(amount: String) {
        idleUntil("No field was shown") { window.decorView.allViews.any { it is EditText && it.isShown } }
        window.decorView.allViews.filterIsInstance<EditText>().first { it.isShown }.setText(amount)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens the date question shown, picks the day on its picker and closes it. */
    private fun AdvancesActivity.pick(day: java.util.Date) {
        val question = window.decorView.allViews.filterIsInstance<DateQuestion>().single { it.isShown }
        question.performClick()
        val picked = java.util.Calendar.getInstance().apply { time = day }
        question.datePicker.updateDate(picked.get(java.util.Calendar.YEAR), picked.get(java.util.Calendar.MONTH), picked.get(java.util.Calendar.DAY_OF_MONTH))
        question.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the navigation bar's item of that label. */
    private fun AdvancesActivity.navigate(label: Int) {
        val pager = findViewById<View>(R.id.adv_navigation_pager)
        val button = { pager.allViews.firstOrNull { (it.getTag(R.id.navigationItem) as? NavigationItem)?.label == getString(label) } }
        idleUntil("No ${getString(label)} on the navigation bar") {
            pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
            pager.layout(0, 0, 1080, 200)
            button() != null
        }
        button()!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun current() = JsonParser.parseString(JsonParser.parseString(
        URL("${server.baseUrl}/sap/opu/odata/sap/ZGEN_ADVANCES_SRV/AdvancesSet(GSK='GSK-1001')").readText()
    ).asJsonObject.getAsJsonObject("d").get("result").asString).asJsonObject.getAsJsonObject("DATA").getAsJsonArray("CURRENT")

    /** Opens the regular advance's details and, from its options, the one of that label. */
    private fun AdvancesActivity.option(label: Int, advance: String = "$260.00") {
        reach(UIState.ADVSummaryState)
        tap(advance)
        reach(UIState.ADVCurrentDetailState)
        navigate(R.string.options)
        tap(getString(label))
    }

    /** Enters the card (expiring 12/49) on the card payment stand-in's page once it is open. */
    private fun AdvancesActivity.enterCard(number: String) {
        reach(UIState.ADVMakeAPaymentCreditCardLimbo)
        val form = window.decorView.allViews.filterIsInstance<WebView>().single()
        val page = Shadow.extract<ShadowPostingWebView>(form)
        idleUntil("The card page was not opened") { page.postedUrl != null }
        shadowOf(form).webViewClient.onPageStarted(form, page.enterCard(number, "12/49", "Jordan Citizen"), null)
    }

    /** Picks the way to pay on the payment options card and goes on. */
    private fun AdvancesActivity.payBy(option: String) {
        reach(UIState.ADVMakeAPaymentOptions)
        val list = { window.decorView.allViews.filterIsInstance<ListView>().firstOrNull { it.isShown } }
        idleUntil("No payment options") { list()?.adapter?.count == 3 }
        val position = (0 until 3).first { (list()!!.adapter.getItem(it) as PaymentOptionItemPresentationModel).getOptionId() == option }
        list()!!.performItemClick(null, position, position.toLong())
        next()
    }

    /** Opens the application from the advances screen and takes the advance of that type (Family Tax Benefit's). */
    private fun AdvancesActivity.startApplication(type: String = "Family Tax Benefit advance", next: UIState = UIState.ADVApplySummaryState): AdvancesPresentationModel {
        val model = reach(UIState.ADVSummaryState)
        idleUntil("The past advance was not shown") { shown("$400.00") != null }
        tap(getString(R.string.adv_apply))
        // The customer's payments are income managed: an advance may be too, and they go on.
        reach(UIState.ADVINMWarningState)
        model.acceptINMWarning()
        reach(UIState.ADVApplySelectAdvanceTypeState)
        assertEquals(listOf("Family Tax Benefit advance", "Pension advance", "Mobility Allowance advance"), model.applyAdvance.eligibleAdvances.map { it.name })
        tap(type)
        idleUntil("The choice was not taken") { model.applyAdvance.isConfirmAdvanceSelectionShown }
        navigate(R.string.next)
        reach(next)
        return model
    }

    @Test
    fun theAdvancesOnFileShowAboveTheNavigationBar() {
        val activity = openFromTheMenu()
        idleUntil("The advances were not listed") { activity.shown("Apply for an advance") != null }
        // the bar keeps to its height at the foot of the screen: the cards are drawn above it
        assertTrue(activity.shown("Apply for an advance")!!.getGlobalVisibleRect(android.graphics.Rect()))
    }

    @Test
    fun anAppliedAdvanceIsReceiptedAndItsRepaymentsCanBeChanged() {
        val activity = openFromTheMenu()
        val model = activity.startApplication()
        val apply = model.applyAdvance

        // What the customer has left each fortnight sets the largest advance: half of it for 13 fortnights.
        // What is typed goes on with the bar's Next.
        activity.tap("What is your net income each fortnight, after tax?")
        reach(UIState.ADVApplyUpdateAffordabilityState)
        activity.type("100")
        activity.navigate(R.string.next)
        idleUntil("The affordability was not shown") { activity.shown("$100.00") != null }
        assertEquals("$650.00", apply.getAdvanceAmountCard().getMaximumAmount())

        activity.tap(activity.getString(R.string.adv_advance_amount_title))
        reach(UIState.ADVApplyUpdateAdvanceAmountState)
        activity.type("600")
        activity.navigate(R.string.next)
        idleUntil("The amount was not shown") { activity.shown("$600.00") != null }
        assertEquals("$46.16", apply.fortnightlyRepaymentAmount)

        // Two instalments: $400 now and the rest on a date from two weeks to three months away.
        activity.tap(activity.getString(R.string.adv_two_instalments))
        reach(UIState.ADVApplyUpdateInstalmentDetailsState)
        activity.enter("400")
        activity.pick(apply.getInstalmentsCard().twoInstalments().getSecondInstalmentMinDate()!!)
        activity.navigate(R.string.next)
        idleUntil("The instalments were not taken") { apply.getInstalmentsCard().isTwoInstalments() }
        assertEquals("$200.00", apply.getInstalmentsCard().secondInstalmentAmountLabel())

        // Cancel on the declaration goes back to the application and sends nothing; I accept submits it.
        activity.navigate(R.string.next)
        reach(UIState.ADVApplyConfirmSubmitState)
        activity.tap(activity.getString(R.string.cancel))
        reach(UIState.ADVApplySummaryState)
        assertEquals(1, current().size())
        activity.navigate(R.string.next)
        reach(UIState.ADVApplyConfirmSubmitState)
        activity.tap(activity.getString(R.string.adv_accept))
        idleUntil("No receipt") { apply.getReceiptCard().isShowReceipt() }
        val receipt = apply.getReceiptCard().loadReceipt()!!
        assertEquals("Successful", receipt.outcome)
        val stored = current().last().asJsonObject
        assertEquals(receipt.number, stored.get("ID").asString.removePrefix("ADV-"))
        assertEquals("600.00", stored.get("AMOUNT").asString)
        assertEquals("400.00", stored.get("FIRST_INSTALMENT").asString)

        // Back from the receipt reads the advances again: the new one is current, its type closed.
        ShadowDialog.getLatestDialog()?.dismiss()
        model.handleBackPressed()
        idleUntil("The new advance was not shown") { model.viewAdvances.liveCurrentAdvances.value?.size == 2 }
        assertEquals("$600.00", model.viewAdvances.liveCurrentAdvances.value!![1].advanceAmount)
        assertEquals(listOf("Pension advance", "Mobility Allowance advance"), model.viewAdvances.getEligibleAdvanceTypes().map { it.name })

        // Its details, and its history: the advance paid.
        activity.tap("$600.00")
        reach(UIState.ADVCurrentDetailState)
        activity.navigate(R.string.transaction_history)
        reach(UIState.ADVTransactionHistory)
        idleUntil("The history was not shown") { activity.shown("Advance paid") != null }
        model.handleBackPressed()
        reach(UIState.ADVCurrentDetailState)

        // Its repayments go up to $100 a fortnight.
        activity.navigate(R.string.options)
        activity.tap(activity.getString(R.string.adjust_repayments))
        reach(UIState.ADVAdjustRepaymentAmountState)
        activity.type("100")
        activity.navigate(R.string.next)
        reach(UIState.ADVAdjustRepaymentReviewState)
        activity.navigate(R.string.next)
        reach(UIState.ADVAdjustRepaymentDeclarationState)
        activity.tap(activity.getString(R.string.adv_accept))
        reach(UIState.ADVAdjustRepaymentReceiptState)
        assertEquals("100.00", current().last().asJsonObject.get("REPAYMENT").asString)
    }

    @Test
    fun aMobilityAllowanceAdvanceAsksAboutTheNdisAndTheCustomersActivitiesFirst() {
        val activity = openFromTheMenu()
        val model = activity.startApplication("Mobility Allowance advance", UIState.ADVNDISQuestionState)
        activity.tap(activity.getString(R.string.no))
        activity.navigate(R.string.next)

        // At least one activity, ticked on its card.
        reach(UIState.ADVActivitiesQuestionState)
        activity.navigate(R.string.next)
        idleUntil("No activities error") { activity.shown(activity.getString(R.string.adv_activities_error)) != null }
        activity.tap("Paid work")
        activity.navigate(R.string.next)

        // Going on with it: then whether they leave Australia.
        reach(UIState.ADVFutureActivityQuestionsState)
        idleUntil("The activity was not listed") { activity.shown("Will you continue this activity for the next 6 months?") != null && activity.shown("Paid work") != null }
        activity.navigate(R.string.next)
        idleUntil("No error on the question") { activity.shown(activity.getString(R.string.adv_activities_continue_error)) != null }
        activity.tap(activity.getString(R.string.yes))
        idleUntil("The error stays") { activity.shown(activity.getString(R.string.adv_activities_continue_error)) == null }
        idleUntil("Leaving Australia was not asked") { activity.shown(activity.getString(R.string.adv_leave_australia_question)) != null }
        model.applyAdvance.getFutureActivityCard().answerWillLeaveAustraliaNo()
        activity.navigate(R.string.next)

        // Then the application as for any advance; the answers go with it.
        reach(UIState.ADVApplySummaryState)
        val apply = model.applyAdvance
        apply.getAffordabilityCard().onUpdateSelected()
        reach(UIState.ADVApplyUpdateAffordabilityState)
        apply.getAffordabilityCard().createAmountBinder().onEditDone("100")
        reach(UIState.ADVApplySummaryState)
        apply.getAdvanceAmountCard().onUpdateSelected()
        reach(UIState.ADVApplyUpdateAdvanceAmountState)
        apply.getAdvanceAmountCard().createAmountBinder().onEditDone("300")
        idleUntil("The amount was not taken") { apply.getAdvanceAmountCard().isAmountAnswerShown() }
        apply.getInstalmentsCard().selectOneInstalment()
        idleUntil("Not ready") { apply.isReadyToSubmit }
        activity.next()
        reach(UIState.ADVApplyConfirmSubmitState)
        apply.submit()
        idleUntil("No receipt") { apply.getReceiptCard().isShowReceipt() }
        val stored = current().last().asJsonObject
        assertEquals(listOf("MOB", "300.00", "[\"Paid work\"]"), listOf("TYPE", "AMOUNT", "ACTIVITIES").map { stored.get(it).toString().removeSurrounding("\"") })
    }

    @Test
    fun aMobilityAllowanceAdvanceIsRefusedToAnNdisParticipantWithTheReason() {
        val activity = openFromTheMenu()
        activity.startApplication("Mobility Allowance advance", UIState.ADVNDISQuestionState)
        // Next with no answer: the question stays and says so.
        activity.navigate(R.string.next)
        idleUntil("No error on the question") { activity.shown(activity.getString(R.string.adv_ndis_error)) != null }
        assertEquals(UIState.ADVNDISQuestionState, model()!!.uiState)
        activity.tap(activity.getString(R.string.yes))
        activity.navigate(R.string.next)
        reach(UIState.ADVIneligibleState)
        idleUntil("The reason was not shown") {
            activity.window.decorView.allViews.filterIsInstance<TextView>().any { it.isShown && it.text.contains("while you take part in the NDIS") }
        }
    }

    @Test
    fun amountsTheCustomerCannotAffordOrOutsideTheRangeAreRefused() {
        val activity = openFromTheMenu()
        val model = activity.startApplication()
        val apply = model.applyAdvance
        val js = model.advancesJS

        // $5 a fortnight can't repay even the smallest advance ($50 over 13 fortnights): the script's error shows under the field.
        apply.getAffordabilityCard().onUpdateSelected()
        reach(UIState.ADVApplyUpdateAffordabilityState)
        activity.enter("5")
        val unaffordable = "You can't afford the repayments on the smallest advance"
        idleUntil("No affordability error under the field") { activity.shown(unaffordable) != null }
        assertEquals(UIState.ADVApplyUpdateAffordabilityState, model.uiState)

        activity.enter("100")
        reach(UIState.ADVApplySummaryState)
        idleUntil("The affordability error stays") { activity.shown(unaffordable) == null }
        apply.getAdvanceAmountCard().onUpdateSelected()
        reach(UIState.ADVApplyUpdateAdvanceAmountState)
        activity.enter("700")
        val outOfRange = "Enter an amount from $50.00 to $650.00"
        idleUntil("No amount error under the field") { activity.shown(outOfRange) != null }
        assertEquals(false, apply.getAdvanceAmountCard().isAmountAnswerShown())

        // A first instalment must leave something for the second.
        activity.enter("600")
        idleUntil("The amount was not taken") { apply.getAdvanceAmountCard().isAmountAnswerShown() && activity.shown(outOfRange) == null }
        apply.getInstalmentsCard().selectInputInstalmentDetails()
        reach(UIState.ADVApplyUpdateInstalmentDetailsState)
        apply.getInstalmentsCard().twoInstalments().setTempAnswer("600")
        activity.next()
        idleUntil("No instalment error") { js.callApplicationMethod("getFirstInstalmentAmountError") != "" }
        assertEquals("Enter a first instalment of less than $600.00", js.callApplicationMethod("getFirstInstalmentAmountError"))
        // and shows under the field
        idleUntil("No instalment error on screen") { activity.shown("Enter a first instalment of less than $600.00") != null }
        assertEquals(1, current().size())

        // Leaving the application with answers in it asks first: cancelled it stays, continued the answers go.
        activity.onBackPressed()
        reach(UIState.ADVApplySummaryState)
        activity.onBackPressed()
        activity.answerDialog(R.string.cancel)
        assertEquals(UIState.ADVApplySummaryState, model.uiState)
        assertEquals("$600.00", js.callApplicationMethod("getAdvanceAmountLabel"))
        activity.onBackPressed()
        activity.answerDialog(R.string.continue_btn)
        reach(UIState.ADVApplySelectAdvanceTypeState)
        assertEquals("", js.callApplicationMethod("getAdvanceAmountLabel"))
    }

    /** Taps the button of that label on the dialog shown. */
    private fun AdvancesActivity.answerDialog(label: Int) {
        idleUntil("No dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().window!!.decorView.allViews.filterIsInstance<TextView>()
            .first { it.text.toString() == getString(label) }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aCardPaymentIsTakenOnTheCardPageAndPaysTheAdvanceDown() {
        val activity = openFromTheMenu()
        activity.option(R.string.make_a_payment)
        activity.payBy("Debit or credit card")
        val model = reach(UIState.ADVMakeAPaymentAmount)
        idleUntil("What is owed was not shown") { activity.shown("$180.00") != null }
        activity.type("200")
        activity.navigate(R.string.next)
        val tooMuch = "Enter an amount of at most $180.00"
        idleUntil("No amount error under the field") { activity.shown(tooMuch) != null }
        activity.enter("50")
        idleUntil("The amount error stays") { activity.shown(tooMuch) == null }
        activity.next()

        // The card payment stand-in takes $50 for the customer's reference; the payment is recorded.
        activity.enterCard("4111111111111111")
        reach(UIState.ADVMakeAPaymentReceipt)
        idleUntil("No receipt") { activity.shown("Successful") != null }
        assertNotNull(activity.shown("Jordan Citizen"))
        assertNotNull(activity.shown("4111********1111"))
        val advance = current()[0].asJsonObject
        assertEquals("130.00", advance.get("OUTSTANDING").asString)
        assertEquals("Card payment", advance.getAsJsonArray("HISTORY").last().asJsonObject.get("TEXT").asString)
    }

    @Test
    fun aCardWhoseNumberFailsTheCheckIsDeclinedAndNothingIsPaid() {
        val activity = openFromTheMenu()
        activity.option(R.string.make_a_payment)
        activity.payBy("Debit or credit card")
        reach(UIState.ADVMakeAPaymentAmount)
        activity.enter("50")
        activity.next()
        activity.enterCard("4111111111111112")
        reach(UIState.ADVMakeAPaymentReceipt)
        idleUntil("No refusal") { activity.shown("Your card payment was declined (14). No money has been taken.") != null }
        assertEquals("180.00", current()[0].asJsonObject.get("OUTSTANDING").asString)
    }

    @Test
    fun afterACardPaymentTheCardIsRefusedForTheTypeButBpayAndPostBillpayGiveTheirDetails() {
        val paid = URL("${server.baseUrl}/sap/opu/odata/sap/ZGEN_ADVANCES_SRV/PaymentSet(GSK='GSK-1001')").openConnection() as HttpURLConnection
        paid.requestMethod = "POST"
        paid.doOutput = true
        paid.outputStream.use { it.write("""{"ADVANCE_ID":"ADV-5950","METHOD":"CARD","AMOUNT":"20.00","RECEIPT":"1"}""".toByteArray()) }
        assertEquals(200, paid.responseCode)
        val activity = openFromTheMenu()
        activity.option(R.string.make_a_payment)
        activity.payBy("Debit or credit card")
        reach(UIState.ADVMakeAPaymentCreditCardIneligibleState)
        idleUntil("No message") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(sheet.allViews.filterIsInstance<TextView>().any { it.text.startsWith("You paid this advance by card in the last 28 days.") })
        sheet.allViews.filterIsInstance<TextView>().first { it.text.toString() == "Dismiss" }.performClick()

        // BPAY: the biller code and the customer's reference.
        activity.payBy("BPAY")
        reach(UIState.ADVMakeAPaymentBillpayNextSteps)
        idleUntil("No BPAY details") { activity.shown("Pay through your bank using BPAY. Biller code: 17343. Reference: 1112223339.") != null }

        // Post billpay: the amount, then its barcode.
        model()!!.handleBackPressed()
        activity.payBy("Post Billpay")
        reach(UIState.ADVMakeAPaymentAmount)
        activity.enter("50")
        activity.next()
        reach(UIState.ADVMakeAPaymentBillpayNextSteps)
        idleUntil("No barcode") { activity.shown("*0475 1112223339 00005000") != null }
        assertNotNull(activity.window.decorView.allViews.filterIsInstance<android.widget.ImageView>().single { it.isShown }.drawable)
    }

    @Test
    fun aRegularAdvanceIsDiscontinuedOnceAsked() {
        val activity = openFromTheMenu()
        activity.option(R.string.remove_advance)
        val model = reach(UIState.ADVConfirmDiscontinueState)
        activity.tap(activity.getString(R.string.adv_accept))

        // The request is stored and the advances are read again; asked again, it is locked.
        idleUntil("Not discontinued") { model.viewAdvances.liveCurrentAdvances.value?.firstOrNull()?.status == "Discontinue requested" }
        assertEquals(true, current()[0].asJsonObject.get("DISCONTINUE_REQUESTED").asBoolean)
        ShadowDialog.getLatestDialog()?.dismiss()
        activity.option(R.string.remove_advance)
        reach(UIState.ADVDiscontinueTaskLockedState)
        // The message shows, and not the style of the web page it came with.
        idleUntil("No message") { activity.shown("You have already asked to discontinue this advance. We are processing your request.") != null }
        assertTrue(activity.window.decorView.allViews.filterIsInstance<TextView>().none { it.isShown && it.text.contains("<style") })
    }

    @Test
    fun theBarsHelpShowsTheAdvancesHelpAndBackClosesIt() {
        val activity = openFromTheMenu()
        reach(UIState.ADVSummaryState)
        activity.tap("$260.00")
        val model = reach(UIState.ADVCurrentDetailState)
        activity.navigate(R.string.help)
        val help = { activity.window.decorView.allViews.filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.startsWith("Advances help") } }
        idleUntil("The help was not shown") { help() != null }
        activity.onBackPressed()
        idleUntil("The help stays") { help() == null }
        assertEquals(UIState.ADVCurrentDetailState, model.uiState)
    }

    /** Starts the stand-in again on the data file with the customer's current advances changed. */
    private fun restartWith(change: (JsonArray) -> Unit) {
        server.stop()
        val data = JsonParser.parseString(File("stubs/server/backend-data.json").readText()).asJsonObject
        change(data.getAsJsonObject("advances").getAsJsonObject("GSK-1001").getAsJsonArray("CURRENT"))
        System.setProperty(BackendServer.DATA_PROPERTY, File.createTempFile("backend-data", ".json").apply { writeText(data.toString()); deleteOnExit() }.path)
        try {
            server = BackendServer.start(0)
        } finally {
            System.clearProperty(BackendServer.DATA_PROPERTY)
        }
    }

    @Test
    fun aLowerRepaymentIsTakenOnlyForFinancialHardship() {
        restartWith { current ->
            current.add(JsonParser.parseString("""{"ID":"ADV-5960","TYPE":"FTB","LABEL":"Family Tax Benefit advance","STATUS":"Approved",
                "START_DATE":"2026-11-02","AMOUNT":"700.00","REPAYMENT":"100.00","OUTSTANDING":"600.00","END_DATE":"2027-04-19","HISTORY":[]}"""))
        }
        val activity = openFromTheMenu()
        activity.option(R.string.adjust_repayments, "$700.00")
        val model = reach(UIState.ADVAdjustRepaymentAmountState)
        activity.enter("700")
        activity.next()
        idleUntil("No repayment error under the field") { activity.shown("Enter an amount from $46.16 to $600.00") != null }
        activity.enter("60")
        activity.next()

        // Not in hardship: confirmed, the repayments stay as they are.
        reach(UIState.ADVAdjustRepaymentHardshipState)
        activity.tap(activity.getString(R.string.no))
        activity.answerDialog(R.string.adv_confirm_button)
        reach(UIState.ADVCurrentDetailState)
        idleUntil("No final repayment date") { activity.shown("Final repayment 19 Apr 2027") != null }
        assertEquals("100.00", current()[1].asJsonObject.get("REPAYMENT").asString)

        // In hardship: reviewed, declared and stored.
        activity.navigate(R.string.options)
        activity.tap(activity.getString(R.string.adjust_repayments))
        reach(UIState.ADVAdjustRepaymentAmountState)
        activity.enter("60")
        activity.next()
        reach(UIState.ADVAdjustRepaymentHardshipState)
        activity.tap(activity.getString(R.string.yes))
        reach(UIState.ADVAdjustRepaymentReviewState)
        activity.next()
        reach(UIState.ADVAdjustRepaymentDeclarationState)
        model.confirmAdjustOrSubmit()
        reach(UIState.ADVAdjustRepaymentReceiptState)
        val stored = current()[1].asJsonObject
        assertEquals(listOf("60.00", "true"), listOf("REPAYMENT", "HARDSHIP").map { stored.get(it).asString })

        // The receipt is left for home (back stays on it).
        ShadowDialog.getLatestDialog()?.dismiss()
        activity.navigate(R.string.return_to_home)
        idleUntil("The receipt was not left") { activity.isFinishing }
    }

    @Test
    fun aRegularAdvanceShowsItsSetAmountAndStartsOnTheDateChosen() {
        // With the regular advance on file paid off, its type is open again.
        restartWith { it[0].asJsonObject.addProperty("OUTSTANDING", "0.00") }
        val activity = openFromTheMenu()
        val model = reach(UIState.ADVSummaryState)
        activity.tap(activity.getString(R.string.adv_apply))
        reach(UIState.ADVINMWarningState)
        model.acceptINMWarning()
        reach(UIState.ADVApplySelectAdvanceTypeState)
        activity.tap("Regular Family Tax Benefit advance")
        idleUntil("The choice was not taken") { model.applyAdvance.isConfirmAdvanceSelectionShown }
        activity.navigate(R.string.next)
        reach(UIState.ADVApplySummaryState)

        // Its set amount, and no affordability or amount asked: only when it starts (from the day after the session's date).
        idleUntil("No regular amount") { activity.shown("Your regular advance") != null }
        assertEquals("$260.00", model.applyAdvance.regularAdvanceAmount)
        assertEquals(null, activity.shown("What is your net income each fortnight, after tax?"))
        activity.pick(model.applyAdvance.getStartDateCard().getMinDate()!!)
        idleUntil("The start date was not taken") { model.applyAdvance.isReadyToSubmit }
        activity.navigate(R.string.next)
        reach(UIState.ADVApplyConfirmSubmitState)
        activity.tap(activity.getString(R.string.adv_accept))
        idleUntil("No receipt") { model.applyAdvance.getReceiptCard().isShowReceipt() }
        val stored = current().last().asJsonObject
        assertEquals(listOf("260.00", "2026-12-15", "20.00", "true"), listOf("AMOUNT", "START_DATE", "REPAYMENT", "REGULAR").map { stored.get(it).asString })
    }
}
