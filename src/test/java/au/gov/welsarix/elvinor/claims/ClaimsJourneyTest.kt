package au.gov.welsarix.elvinor.claims

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.common.core.lib.base.events.EventBusHolder
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.activities.anonymous.EntryPageActivity
import au.gov.welsarix.centrelinkexpressplus.activities.secure.LandingPageActivity
import au.gov.welsarix.centrelinkexpressplus.events.PortalMenuData
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.ParcelableProfile
import au.gov.welsarix.centrelinkexpressplus.library.security.IsamContext
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsActionTile
import au.gov.welsarix.elvinor.tasks.views.TasksView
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
import server.BackendServer
import java.net.URL
import java.time.Duration

/**
 * Claims on its script (assets jssrc/dist/dhs-claims.umd.js) against the stand-in backend, for the
 * signed-in customer of the landing page (nothing in the program opens the claim, so the test opens it
 * with the landing page's session and profile as the menu handler opens its flows): the eligibility
 * check, the claim's questions (with a savings account added), the declaration, the receipt and the
 * information provided; the answers that end the check; the dates and account entries the claim checks;
 * the partner's details, employers and tax file number asked of a customer with a partner; the children's
 * summary and a child's details asked of a customer caring for a child; the visa, employers, the people
 * sharing the home and tax as a percentage of a customer born overseas who works and rents.
 */
@RunWith(RobolectricTestRunner::class)
class ClaimsJourneyTest {


    @Test
    fun aLoansEntriesShowAgainOnTheWayBackAndAmountsTakeCents() {
        // a partner at the check, but not a member of a couple: no partner's share is asked
        val claims = startClaim(partnered = true)
        answer(claims, State.CLAIM_CURRENT_RELATIONSHIP_STATUS, "Single")
        answer(claims, State.CLAIM_MEMBER_OF_COUPLE, "No")
        // the amount box takes cents, and so does the script
        answer(claims, State.CLAIM_ANY_INCOME, "Yes")
        addEmployer(claims, State.CLAIM_CUSTOMER_EMPLOYER_SUMMARY, "Acme", "812.50", "Casual")
        reach(claims, State.CLAIM_SAVINGS_SUMMARY)
        tap(claims, "Add an account")
        answer(claims, State.CLAIM_TYPE_OF_ACCOUNT, "Loan")
        answer(claims, State.CLAIM_BASED_OUTSIDE_AUSTRALIA, "Yes")
        pickCountry(claims, "zea", "New Zealand", State.CLAIM_COUNTRY_OF_INVESTMENT)
        pickCountry(claims, "dollar", "New Zealand Dollar (NZD)", State.CLAIM_CURRENCY)
        taxFileNumber(claims, State.CLAIM_LOAN_RECIPIENT, "First Bank")
        reach(claims, State.CLAIM_ACCOUNT_BALANCE)
        enter(claims, R.id.claims_text_field, "5000")
        tap(claims, "Next")
        reach(claims, State.CLAIM_SHARE_OF_OWNERSHIP)
        idleUntil("The partner's share was asked") { screen(claims).findViewById<EditText>(R.id.claims_partner_ownership).visibility == View.GONE }
        // back, the balance and the recipient are shown as entered, and Next goes on with them
        claims.onBackPressed()
        reach(claims, State.CLAIM_ACCOUNT_BALANCE)
        assertEquals("5000", screen(claims).findViewById<EditText>(R.id.claims_text_field).text.toString())
        claims.onBackPressed()
        reach(claims, State.CLAIM_LOAN_RECIPIENT)
        assertEquals("First Bank", screen(claims).findViewById<EditText>(R.id.claims_text_field).text.toString())
        tap(claims, "Next")
        reach(claims, State.CLAIM_ACCOUNT_BALANCE)
        tap(claims, "Next")
        reach(claims, State.CLAIM_SHARE_OF_OWNERSHIP)
        enter(claims, R.id.claims_customer_ownership, "100")
        tap(claims, "Next")
        reach(claims, State.CLAIM_SAVINGS_SUMMARY)
        shows(claims, "First Bank")
        (screen(claims).findViewById<ViewGroup>(R.id.claims_employers).getChildAt(0) as DhsActionTile).performClick()
        reach(claims, State.CLAIM_SAVINGS_DETAIL)
        shows(claims, "NZD 5000")
        claims.onBackPressed()
        reach(claims, State.CLAIM_SAVINGS_SUMMARY)
        tap(claims, "Next")
        answer(claims, State.CLAIM_CARE_FOR_CHILD, "No")
        answer(claims, State.CLAIM_OWN_HOME, "No")
        answer(claims, State.CLAIM_PAY_FOR_ACCOMMODATION, "No")
        answer(claims, State.CLAIM_SHARING_WITH_NON_FAMILY, "No")
        paymentLocation(claims, "062000")
        reach(claims, State.CLAIM_RECORD_TFN)
        shows(claims, "A Tax File Number has 8 or 9 digits.")
        taxFileNumber(claims, State.CLAIM_RECORD_TFN, "12345678")
        answer(claims, State.CLAIM_TAX_DEDUCTED, "Yes")
        answer(claims, State.CLAIM_TAX_METHOD, "An amount")
        taxFileNumber(claims, State.CLAIM_TAX_AMOUNT, "12.50")
        reach(claims, State.CLAIM_REVIEW_SUBMIT)
        idleUntil("The answers were not shown") {
            texts(screen(claims)).containsAll(listOf("Acme Casual \$812.50", "First Bank NZD 5000 New Zealand", "12345678", "12.50"))
        }
    }

    private lateinit var server: BackendServer
    private var landing: ActivityController<LandingPageActivity>? = null
    private var flow: ActivityController<ClaimsActivity>? = null

    @Before
    fun setUp() {
        // Rhino's first set-up runs here, not on the script thread with its small stack.
        org.mozilla.javascript.Context.enter()
        org.mozilla.javascript.Context.exit()
        server = BackendServer.start(0)
    }

    @After
    fun tearDown() {
        flow?.pause()?.stop()?.destroy()
        landing?.pause()?.stop()?.destroy()
        server.stop()
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
        DHSApplication.getInstance().removeSessionObject("TasksPM")
    }

    private fun idleUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            check(System.currentTimeMillis() < end) { what }
            Thread.sleep(50)
        }
    }

    /** Signs in and opens the claim for the landing page's customer. */
    private fun openClaim(): ClaimsActivity {
        val entry = Robolectric.buildActivity(EntryPageActivity::class.java).setup()
        entry.get().initWebViewAndSetupStore()
        shadowOf(Looper.getMainLooper()).idle()
        entry.pause().stop().destroy()

        val controller = Robolectric.buildActivity(LandingPageActivity::class.java).also { landing = it }
        val activity = controller.get()
        activity.setTheme(R.style.AppTheme)
        controller.setup()
        val baseUrl = server.baseUrl
        val isamContext = IsamContext("111222333A", "can", "GSK-1001", 3)
        val menuData = PortalMenuData("111222333A", "GSK-1001", baseUrl, "2026-12-14", "[]", "$baseUrl/logout", "")
        activity.lifecycleScope.launch {
            activity.completeUiSetup(menuData, isamContext)
        }
        idleUntil("The home page was not set up") {
            val list = activity.findViewById<TasksView>(R.id.bm_landing_tasks)?.findViewById<LinearLayout>(R.id.task_list)
            list != null && list.childCount > 0
        }
        var profile: ParcelableProfile? = null
        activity.lifecycleScope.launch {
            profile = activity.landingPageViewModel.getProfile().getParcelableProfile(isamContext)
        }
        idleUntil("The profile was not read") { profile != null }
        val intent = ClaimsActivity.createIntent(activity, activity.landingPageViewModel.session, profile!!, null, null)
        return Robolectric.buildActivity(ClaimsActivity::class.java, intent).also { flow = it }.setup().get()
    }

    private fun screen(claims: ClaimsActivity): View = claims.findViewById(R.id.claims_fragment_container)

    private fun reach(claims: ClaimsActivity, state: State) =
        idleUntil("$state was not reached (at ${claims.viewModel.state})") {
            claims.viewModel.state == state && texts(screen(claims)).isNotEmpty()
        }

    /** The lines a screen draws. */
    private fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> if (view.visibility == View.VISIBLE) listOf(view.text.toString()) else emptyList()
        else -> emptyList()
    }

    private fun tap(claims: ClaimsActivity, label: String) {
        idleUntil("No $label button") { screen(claims).touchables.any { it is Button && it.text == label } }
        screen(claims).touchables.first { it is Button && it.text == label }.performClick()
    }

    /** Answers the question shown and goes on. */
    private fun answer(claims: ClaimsActivity, state: State, option: String) {
        reach(claims, state)
        val choice = { screen(claims).touchables.filterIsInstance<RadioButton>().firstOrNull { it.text == option } }
        idleUntil("$state has no option $option") { choice() != null }
        choice()!!.performClick()
        idleUntil("$option was not chosen") { choice()?.isChecked == true }
        tap(claims, "Next")
    }

    /** Types into a field of the screen and ends the entry. */
    private fun enter(claims: ClaimsActivity, id: Int, text: String) {
        idleUntil("No field $id") { screen(claims).findViewById<EditText>(id) != null }
        val box = screen(claims).findViewById<EditText>(id)
        box.setText(text)
        box.onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    /** Types into a field of the screen as a person does before tapping Next, without the keyboard's Done. */
    private fun type(claims: ClaimsActivity, id: Int, text: String) {
        idleUntil("No field $id") { screen(claims).findViewById<EditText>(id) != null }
        screen(claims).findViewById<EditText>(id).setText(text)
    }

    private fun shows(claims: ClaimsActivity, text: String) =
        idleUntil("$text was not shown (at ${claims.viewModel.state})") { texts(screen(claims)).contains(text) }

    /** Picks the country of birth (or the state's item) from the list, found by part of its name. */
    private fun pickCountry(claims: ClaimsActivity, typed: String, country: String, state: State = State.CLAIM_COUNTRY_OF_BIRTH, button: String = "Next") {
        reach(claims, state)
        enter(claims, R.id.claims_search_input, typed)
        val item = { screen(claims).touchables.firstOrNull { it is TextView && it.text == country } }
        idleUntil("$country was not listed") { item() != null }
        item()!!.performClick()
        shows(claims, country)
        tap(claims, button)
    }

    /** Adds an account on the savings summary: its type, details, balance and share. */
    private fun addAccount(claims: ClaimsActivity, bsb: String) {
        reach(claims, State.CLAIM_SAVINGS_SUMMARY)
        tap(claims, "Add an account")
        answer(claims, State.CLAIM_TYPE_OF_ACCOUNT, "Bank account")
        answer(claims, State.CLAIM_BASED_OUTSIDE_AUSTRALIA, "No")
        reach(claims, State.CLAIM_ACCOUNT_DETAILS)
        enter(claims, R.id.claims_payment_location_ac_name, "First Bank")
        enter(claims, R.id.claims_payment_location_bsb, bsb)
        enter(claims, R.id.claims_payment_location_ac_num, "12345678")
        tap(claims, "Next")
    }

    /** Answers the eligibility questions (with a partner or not; a principal carer sharing the care or not). */
    private fun checkEligibility(claims: ClaimsActivity, partnered: Boolean, carer: Boolean = false) {
        reach(claims, State.ELIGIBILITY_INTRODUCTION)
        tap(claims, "Next")
        answer(claims, State.ELIGIBILITY_IN_AUSTRALIA, "Yes")
        answer(claims, State.ELIGIBILITY_CITIZENSHIP_STATUS, "Yes")
        answer(claims, State.ELIGIBILITY_PARTNER, if (partnered) "Yes" else "No")
        answer(claims, State.ELIGIBILITY_COVID_AFFECTED, "No")
        answer(claims, State.ELIGIBILITY_INTERPRETER, "No")
        answer(claims, State.ELIGIBILITY_PRINCIPAL_CARER, if (carer) "Yes" else "No")
        if (carer) answer(claims, State.ELIGIBILITY_SHARE_CARE, "Yes")
        if (partnered) answer(claims, State.ELIGIBILITY_PARTNER_EARNING, "No")
        answer(claims, State.ELIGIBILITY_SELF_EMPLOYED, "No")
        answer(claims, State.ELIGIBILITY_PAID_LEAVE, "No")
        answer(claims, State.ELIGIBILITY_INCOME_REDUCED, "No")
        reach(claims, State.ELIGIBILITY_OTHER_INCOME)
        shows(claims, if (partnered) "Have you or your partner had a reduction in income?" else "Have you had a reduction in income?")
        answer(claims, State.ELIGIBILITY_OTHER_INCOME, "No")
        reach(claims, State.ELIGIBILITY_ELIGIBILITY_RESULT)
    }

    /** Enters an amount and how often it is paid. */
    private fun howMuch(claims: ClaimsActivity, state: State, amount: String, often: String) {
        reach(claims, state)
        enter(claims, R.id.claims_text_field_below_single_select, amount)
        val choice = { screen(claims).touchables.filterIsInstance<RadioButton>().firstOrNull { it.text == often } }
        idleUntil("$state has no $often") { choice() != null }
        choice()!!.performClick()
        tap(claims, "Next")
    }

    /** Enters a date on the state's screen. */
    private fun date(claims: ClaimsActivity, state: State, date: String) {
        reach(claims, state)
        enter(claims, R.id.claims_date_field, date)
        tap(claims, "Next")
    }

    /** Checks the eligibility (with a partner or not) and starts the claim: about me and the country of birth. */
    private fun startClaim(partnered: Boolean): ClaimsActivity {
        val claims = openClaim()
        checkEligibility(claims, partnered)
        tap(claims, "Start claim")
        reach(claims, State.CLAIM_ABOUTME_INTRODUCTION)
        tap(claims, "Next")
        pickCountry(claims, "", "Australia")
        return claims
    }

    /** Adds an employer on the summary (the customer's or the partner's) with the work, hours (none: the same wages) and what it paid. */
    private fun addEmployer(claims: ClaimsActivity, summary: State, name: String, amount: String, work: String, hours: String? = null, next: Boolean = true) {
        reach(claims, summary)
        tap(claims, "Add an employer")
        reach(claims, State.CLAIM_EMPLOYER_NAME)
        enter(claims, R.id.claims_text_field, name)
        tap(claims, "Next")
        answer(claims, State.CLAIM_TYPE_OF_WORK, work)
        answer(claims, State.CLAIM_SAME_WAGES, if (hours == null) "Yes" else "No")
        if (hours != null) {
            // the hours of a week: 1 to 168
            taxFileNumber(claims, State.CLAIM_HOURS_WORKED, "200")
            shows(claims, "Enter the hours from 1 to 168")
            taxFileNumber(claims, State.CLAIM_HOURS_WORKED, hours)
        }
        reach(claims, State.CLAIM_AMOUNT_EARNED)
        enter(claims, R.id.claims_amount_earned, amount)
        tap(claims, "Next")
        reach(claims, summary)
        shows(claims, name)
        if (next) tap(claims, "Next")
    }

    /** Enters the bank account the claim is paid into (not the one on record). */
    private fun paymentLocation(claims: ClaimsActivity, bsb: String) {
        idleUntil("No payment step") { claims.viewModel.state == State.CLAIM_CONFIRM_ACCOUNT || claims.viewModel.state == State.CLAIM_PAYMENT_LOCATION }
        if (claims.viewModel.state == State.CLAIM_CONFIRM_ACCOUNT) answer(claims, State.CLAIM_CONFIRM_ACCOUNT, "No")
        reach(claims, State.CLAIM_PAYMENT_LOCATION)
        enter(claims, R.id.claims_payment_location_ac_name, "J Citizen")
        enter(claims, R.id.claims_payment_location_bsb, bsb)
        enter(claims, R.id.claims_payment_location_ac_num, "7654321")
        tap(claims, "Next")
    }

    /** Enters a tax file number (or the state's one text field) on the state's screen. */
    private fun taxFileNumber(claims: ClaimsActivity, state: State, tfn: String) {
        reach(claims, state)
        enter(claims, R.id.claims_text_field, tfn)
        tap(claims, "Next")
    }

    private fun claimsOnRecord(): String =
        URL("${server.baseUrl}/sap/opu/odata/sap/ZGEN_CCM_SRV/ClaimSet(GSK='GSK-1001')").readText()

    /** Posts to the customer's claims (a claim lodged before, or a change to one) and gives the answer. */
    private fun postClaim(body: String): String {
        val post = URL("${server.baseUrl}/sap/opu/odata/sap/ZGEN_CCM_SRV/ClaimSet(GSK='GSK-1001')").openConnection() as java.net.HttpURLConnection
        post.requestMethod = "POST"
        post.doOutput = true
        post.outputStream.use { it.write(body.toByteArray()) }
        assertEquals(200, post.responseCode)
        return post.inputStream.bufferedReader().readText()
    }

    @Test
    fun anEligibleCustomerLodgesAClaimAndGetsAReceipt() {
        val claims = openClaim()
        reach(claims, State.ELIGIBILITY_INTRODUCTION)
        assertTrue(texts(screen(claims)).contains("Check if you can claim JobSeeker Payment"))
        // a principal carer is asked about sharing the care
        checkEligibility(claims, partnered = false, carer = true)
        assertTrue(texts(screen(claims)).any { it.startsWith("Start your claim now. You need to finish it by 15 March 2027") })
        tap(claims, "Start claim")

        reach(claims, State.CLAIM_ABOUTME_INTRODUCTION)
        tap(claims, "Next")
        pickCountry(claims, "zeal", "New Zealand")
        // born overseas: since when living here; a citizen: since when a citizen
        date(claims, State.CLAIM_DATE_STARTED_LIVING, "01/07/2010")
        answer(claims, State.CLAIM_TYPE_OF_VISA, "Australian citizen")
        date(claims, State.CLAIM_DATE_OF_CITIZENSHIP, "26/01/2015")
        answer(claims, State.CLAIM_CURRENT_RELATIONSHIP_STATUS, "Single")
        answer(claims, State.CLAIM_ANY_INCOME, "No")
        // a loan based outside Australia: its country, currency and who it is paid to
        reach(claims, State.CLAIM_SAVINGS_SUMMARY)
        tap(claims, "Add an account")
        answer(claims, State.CLAIM_TYPE_OF_ACCOUNT, "Loan")
        reach(claims, State.CLAIM_BASED_OUTSIDE_AUSTRALIA)
        shows(claims, "Is this loan based outside Australia?")
        answer(claims, State.CLAIM_BASED_OUTSIDE_AUSTRALIA, "Yes")
        pickCountry(claims, "zea", "New Zealand", State.CLAIM_COUNTRY_OF_INVESTMENT)
        pickCountry(claims, "dollar", "New Zealand Dollar (NZD)", State.CLAIM_CURRENCY)
        taxFileNumber(claims, State.CLAIM_LOAN_RECIPIENT, "First Bank")
        reach(claims, State.CLAIM_ACCOUNT_BALANCE)
        enter(claims, R.id.claims_text_field, "5000")
        tap(claims, "Next")
        reach(claims, State.CLAIM_SHARE_OF_OWNERSHIP)
        enter(claims, R.id.claims_customer_ownership, "100")
        tap(claims, "Next")
        reach(claims, State.CLAIM_SAVINGS_SUMMARY)
        shows(claims, "First Bank")
        tap(claims, "Next")
        answer(claims, State.CLAIM_CARE_FOR_CHILD, "No")
        answer(claims, State.CLAIM_OWN_HOME, "No")
        answer(claims, State.CLAIM_PAY_FOR_ACCOMMODATION, "No")
        answer(claims, State.CLAIM_SHARING_WITH_NON_FAMILY, "No")
        paymentLocation(claims, "062000")
        taxFileNumber(claims, State.CLAIM_RECORD_TFN, "123456782")
        answer(claims, State.CLAIM_TAX_DEDUCTED, "Yes")
        answer(claims, State.CLAIM_TAX_METHOD, "An amount")
        taxFileNumber(claims, State.CLAIM_TAX_AMOUNT, "50")

        reach(claims, State.CLAIM_REVIEW_SUBMIT)
        idleUntil("The answers were not shown") {
            texts(screen(claims)).containsAll(listOf("New Zealand", "01/07/2010", "26/01/2015", "Shares the child's care", "Relationship status", "Single",
                "First Bank NZD 5000 New Zealand", "Tax amount", "50"))
        }
        tap(claims, "Submit")
        reach(claims, State.CLAIM_DECLARATION)
        tap(claims, "Accept and confirm")
        reach(claims, State.CLAIM_RECEIPT)
        idleUntil("The receipt was not shown") { texts(screen(claims)).any { it.startsWith("R-") } }
        assertTrue(texts(screen(claims)).contains("Your claim for JobSeeker Payment was successfully submitted."))
        // the notice's markdown is drawn, and the lodging's time is in words
        shows(claims, "Important: If at any time your previous, or current employer applies for JobKeeper wage subsidy for you through the ATO please let us know.")
        assertTrue(texts(screen(claims)).any { Regex("\\d{1,2} [A-Z][a-z]+ \\d{4} \\d{1,2}:\\d{2} [AP]M").matches(it) })
        // the information provided: the answers given, then back to the receipt
        tap(claims, "Information you provided")
        reach(claims, State.CLAIM_INFORMATION_PROVIDED)
        shows(claims, "First Bank NZD 5000 New Zealand")
        assertEquals(null, editLink(claims, "Tax"))
        claims.onBackPressed()
        reach(claims, State.CLAIM_RECEIPT)
        // the claim and its answers are on record
        val onRecord = claimsOnRecord()
        assertTrue(onRecord.contains("Submitted"))
        assertTrue(onRecord.contains("CLAIM.CURRENT_RELATIONSHIP_STATUS\\\":\\\"SIN"))
        assertTrue(onRecord.contains("NZD"))
        assertTrue(onRecord.contains("123456782"))
    }

    @Test
    fun aCustomerWithAPartnerGivesThePartnersNameBirthDateAndTaxFileNumber() {
        // a claim withdrawn with the partner's tax file number: permission is asked again
        val withdrawn = Regex("CLM-\\d+").findAll(postClaim("{\"ACTION\":\"LODGE\",\"TYPE\":\"JobSeeker Payment\",\"ANSWERS\":" +
            "{\"CLAIM.PARTNER_NAME\":{\"givenName\":\"Alex\",\"lastName\":\"Lee\"},\"CLAIM.PARTNER_RECORD_TFN\":{\"tfn\":\"11111111\"}}}")).last().value
        postClaim("{\"CLAIM_ID\":\"$withdrawn\",\"ACTION\":\"WITHDRAW\"}")
        val claims = startClaim(partnered = true)
        answer(claims, State.CLAIM_CURRENT_RELATIONSHIP_STATUS, "De facto")
        reach(claims, State.CLAIM_RELATIONSHIP_START_DATE)
        enter(claims, R.id.claims_date_field, "01/02/2020")
        tap(claims, "Next")
        // the partner's given and last names are needed
        reach(claims, State.CLAIM_PARTNER_NAME)
        shows(claims, "What is your partner's name?")
        enter(claims, R.id.claims_partner_claim_given, "Alex")
        tap(claims, "Next")
        shows(claims, "Enter your partner's last name")
        enter(claims, R.id.claims_partner_claim_last, "Lee")
        // the title card opens the titles
        tap(claims, "Select a title")
        pickCountry(claims, "d", "Dr", State.CLAIM_TITLE_SELECT, "Done")
        // back on the partner's name, the title card shows the title picked; the titles reopen listed, with it
        // picked: Done goes on
        reach(claims, State.CLAIM_PARTNER_DOB)
        claims.onBackPressed()
        reach(claims, State.CLAIM_TITLE_SELECT)
        claims.onBackPressed()
        reach(claims, State.CLAIM_PARTNER_NAME)
        tap(claims, "Dr")
        reach(claims, State.CLAIM_TITLE_SELECT)
        val picked = { screen(claims).touchables.filterIsInstance<CheckedTextView>().firstOrNull { it.text == "Dr" }?.isChecked == true }
        idleUntil("The titles were not listed with Dr picked") { texts(screen(claims)).containsAll(listOf("Dr", "Miss", "Mr")) && picked() }
        tap(claims, "Done")
        reach(claims, State.CLAIM_PARTNER_DOB)
        // another can be picked
        claims.onBackPressed()
        pickCountry(claims, "m", "Mr", State.CLAIM_TITLE_SELECT, "Done")
        date(claims, State.CLAIM_PARTNER_DOB, "03/04/1990")
        // the partner's sex and CRN (9 digits and a letter); living apart: why, who is in care, how long, since when
        answer(claims, State.CLAIM_PARTNER_SEX, "Male")
        taxFileNumber(claims, State.CLAIM_PARTNER_CRN, "12345")
        shows(claims, "A Customer Reference Number has 9 digits and a letter")
        taxFileNumber(claims, State.CLAIM_PARTNER_CRN, "123456789A")
        answer(claims, State.CLAIM_SITUATION, "We live apart")
        answer(claims, State.CLAIM_LIVING_AWAY_REASON, "In care")
        answer(claims, State.CLAIM_PERSON_IN_CARE, "My partner")
        answer(claims, State.CLAIM_LIVING_AWAY_PERIOD, "12 months or more")
        date(claims, State.CLAIM_LIVING_COMMENCEMENT_DATE, "01/01/2024")
        answer(claims, State.CLAIM_ANY_INCOME, "No")
        // the partner's employers
        answer(claims, State.CLAIM_PARTNER_ANY_INCOME, "Yes")
        addEmployer(claims, State.CLAIM_PARTNER_EMPLOYER_SUMMARY, "Beta Co", "300", "Full time", next = false)
        addEmployer(claims, State.CLAIM_PARTNER_EMPLOYER_SUMMARY, "Gamma Ltd", "90", "Casual", next = false)
        // an employer removed from its details
        (screen(claims).findViewById<ViewGroup>(R.id.claims_employers).getChildAt(1) as DhsActionTile).performClick()
        reach(claims, State.CLAIM_EMPLOYER_DETAILS)
        shows(claims, "Gamma Ltd")
        tap(claims, "Remove")
        reach(claims, State.CLAIM_PARTNER_EMPLOYER_SUMMARY)
        idleUntil("Gamma Ltd was not removed") { texts(screen(claims)).let { "Beta Co" in it && "Gamma Ltd" !in it } }
        tap(claims, "Next")
        reach(claims, State.CLAIM_SAVINGS_SUMMARY)
        tap(claims, "Next")
        answer(claims, State.CLAIM_CARE_FOR_CHILD, "No")
        // a home owned: the fees paid and how often
        answer(claims, State.CLAIM_OWN_HOME, "Yes")
        answer(claims, State.CLAIM_PAYING_FEES, "Yes")
        howMuch(claims, State.CLAIM_FEES_PAID, "120", "Monthly")
        paymentLocation(claims, "062000")
        // a tax file number has 8 or 9 digits; the partner's is asked by the partner's name
        taxFileNumber(claims, State.CLAIM_RECORD_TFN, "1234")
        shows(claims, "A tax file number has 8 or 9 digits")
        taxFileNumber(claims, State.CLAIM_RECORD_TFN, "123456782")
        // no permission to use the partner's number on record: it is asked
        answer(claims, State.CLAIM_PARTNER_TFN_NO_PERMISSION, "No")
        reach(claims, State.CLAIM_PARTNER_RECORD_TFN)
        shows(claims, "What is the Tax File Number of Alex?")
        taxFileNumber(claims, State.CLAIM_PARTNER_RECORD_TFN, "87654321")
        answer(claims, State.CLAIM_TAX_DEDUCTED, "No")
        reach(claims, State.CLAIM_REVIEW_SUBMIT)
        idleUntil("The partner was not shown") {
            texts(screen(claims)).containsAll(listOf("Alex Lee", "Mr", "03/04/1990", "Male", "123456789A", "We live apart", "In care",
                "My partner", "12 months or more", "01/01/2024", "87654321", "Beta Co Full time \$300", "\$120 Monthly"))
        }
        tap(claims, "Submit")
        reach(claims, State.CLAIM_DECLARATION)
        tap(claims, "Accept and confirm")
        reach(claims, State.CLAIM_RECEIPT)
        idleUntil("The receipt was not shown") { texts(screen(claims)).any { it.startsWith("R-") } }
        assertTrue(claimsOnRecord().contains("87654321"))
    }

    @Test
    fun aCustomerCaringForAChildGivesTheChildsNameBirthDateAndGender() {
        // a claim lodged before with the customer's tax file number
        postClaim("{\"ACTION\":\"LODGE\",\"TYPE\":\"JobSeeker Payment\",\"ANSWERS\":{\"CLAIM.RECORD_TFN\":{\"tfn\":\"123456782\"}}}")
        val claims = startClaim(partnered = false)
        answer(claims, State.CLAIM_CURRENT_RELATIONSHIP_STATUS, "Divorced")
        // a date typed, then Next (no Done on the keyboard): it is handed on
        reach(claims, State.CLAIM_DATE_OF_DIVORCE)
        type(claims, R.id.claims_date_field, "02/03/2018")
        tap(claims, "Next")
        answer(claims, State.CLAIM_ANY_INCOME, "No")
        reach(claims, State.CLAIM_SAVINGS_SUMMARY)
        tap(claims, "Next")
        answer(claims, State.CLAIM_CARE_FOR_CHILD, "Yes")
        reach(claims, State.CLAIM_DEPENDENT_CHILDREN_SUMMARY)
        tap(claims, "Add a child")
        reach(claims, State.CLAIM_CHILD_NAME)
        shows(claims, "What is the child's name?")
        enter(claims, R.id.claims_partner_claim_given, "Sam")
        // a name typed, then Next (no Done): Next hands it on
        type(claims, R.id.claims_partner_claim_last, "Lee")
        tap(claims, "Next")
        // a date of birth not in the future
        reach(claims, State.CLAIM_CHILD_DOB)
        enter(claims, R.id.claims_date_field, "01/01/2999")
        tap(claims, "Next")
        shows(claims, "The date can not be in the future")
        enter(claims, R.id.claims_date_field, "05/06/2019")
        tap(claims, "Next")
        answer(claims, State.CLAIM_CHILD_GENDER, "Female")
        reach(claims, State.CLAIM_DEPENDENT_CHILDREN_SUMMARY)
        shows(claims, "Sam Lee")
        // the child's card shows the child's details
        (screen(claims).findViewById<ViewGroup>(R.id.claims_employers).getChildAt(0) as DhsActionTile).performClick()
        reach(claims, State.CLAIM_DEPENDENT_CHILDREN_DETAIL)
        shows(claims, "05/06/2019")
        claims.onBackPressed()
        reach(claims, State.CLAIM_DEPENDENT_CHILDREN_SUMMARY)
        tap(claims, "Next")
        answer(claims, State.CLAIM_OWN_HOME, "No")
        answer(claims, State.CLAIM_PAY_FOR_ACCOMMODATION, "No")
        answer(claims, State.CLAIM_SHARING_WITH_NON_FAMILY, "No")
        // the account's BSB is checked
        paymentLocation(claims, "12")
        shows(claims, "A BSB has 6 digits")
        paymentLocation(claims, "062000")
        // the tax file number is on record: not asked again
        reach(claims, State.CLAIM_TFN_ON_RECORD)
        shows(claims, "We have your tax file number on record.")
        tap(claims, "Next")
        answer(claims, State.CLAIM_TAX_DEDUCTED, "No")
        reach(claims, State.CLAIM_REVIEW_SUBMIT)
        idleUntil("The child was not shown") {
            texts(screen(claims)).containsAll(listOf("Divorced", "02/03/2018", "Sam Lee 05/06/2019 Female", "J Citizen 062000 7654321", "On record"))
        }
        // the tax section's edit link goes back to its questions, answered as before; changed, the review shows it
        idleUntil("No edit link on Tax") { editLink(claims, "Tax") != null }
        editLink(claims, "Tax")!!.performClick()
        reach(claims, State.CLAIM_TFN_ON_RECORD)
        tap(claims, "Next")
        reach(claims, State.CLAIM_TAX_DEDUCTED)
        idleUntil("The answer was not kept") { screen(claims).touchables.filterIsInstance<RadioButton>().any { it.text == "No" && it.isChecked } }
        answer(claims, State.CLAIM_TAX_DEDUCTED, "Yes")
        answer(claims, State.CLAIM_TAX_METHOD, "An amount")
        taxFileNumber(claims, State.CLAIM_TAX_AMOUNT, "40")
        reach(claims, State.CLAIM_REVIEW_SUBMIT)
        idleUntil("The change was not shown") { texts(screen(claims)).containsAll(listOf("Sam Lee 05/06/2019 Female", "Tax amount", "40")) }
    }

    /** The edit link of a section of the review (or of the information provided) shown, if any. */
    private fun editLink(claims: ClaimsActivity, section: String): View? = screen(claims).touchables.firstOrNull {
        it.id == R.id.review_label_edit && it.visibility == View.VISIBLE &&
            (it.parent as View).findViewById<TextView>(R.id.review_label)?.text == section
    }

    @Test
    fun theClaimChecksTheCountryDatesAndAccountEntriesAndAnAccountCanBeRemoved() {
        val claims = openClaim()
        checkEligibility(claims, partnered = false)
        tap(claims, "Start claim")
        reach(claims, State.CLAIM_ABOUTME_INTRODUCTION)
        tap(claims, "Next")
        // a country must be picked
        reach(claims, State.CLAIM_COUNTRY_OF_BIRTH)
        tap(claims, "Next")
        shows(claims, "Select your country of birth.")
        assertEquals(State.CLAIM_COUNTRY_OF_BIRTH, claims.viewModel.state)
        pickCountry(claims, "", "Australia")
        // married: the relationship's start date, a valid date not in the future
        answer(claims, State.CLAIM_CURRENT_RELATIONSHIP_STATUS, "Married")
        reach(claims, State.CLAIM_RELATIONSHIP_START_DATE)
        shows(claims, "When did your relationship (married) start?")
        enter(claims, R.id.claims_date_field, "31/02/2020")
        tap(claims, "Next")
        shows(claims, "Enter a date as DD/MM/YYYY")
        enter(claims, R.id.claims_date_field, "01/01/2999")
        tap(claims, "Next")
        shows(claims, "The date can not be in the future")
        enter(claims, R.id.claims_date_field, "01/02/2020")
        tap(claims, "Next")
        answer(claims, State.CLAIM_ANY_INCOME, "No")

        // a BSB, a balance and a share each checked before going on
        addAccount(claims, "123")
        shows(claims, "A BSB has 6 digits")
        assertEquals(State.CLAIM_ACCOUNT_DETAILS, claims.viewModel.state)
        enter(claims, R.id.claims_payment_location_bsb, "062000")
        tap(claims, "Next")
        reach(claims, State.CLAIM_ACCOUNT_BALANCE)
        enter(claims, R.id.claims_text_field, "12x")
        tap(claims, "Next")
        shows(claims, "Enter the balance in whole dollars")
        enter(claims, R.id.claims_text_field, "700")
        tap(claims, "Next")
        reach(claims, State.CLAIM_SHARE_OF_OWNERSHIP)
        enter(claims, R.id.claims_customer_ownership, "150")
        tap(claims, "Next")
        shows(claims, "Enter a percentage from 1 to 100")
        enter(claims, R.id.claims_customer_ownership, "50")
        tap(claims, "Next")

        // the account added is shown, and removed from its details
        reach(claims, State.CLAIM_SAVINGS_SUMMARY)
        shows(claims, "First Bank")
        (screen(claims).findViewById<ViewGroup>(R.id.claims_employers).getChildAt(0) as DhsActionTile).performClick()
        reach(claims, State.CLAIM_SAVINGS_DETAIL)
        shows(claims, "50%")
        tap(claims, "Remove")
        reach(claims, State.CLAIM_SAVINGS_SUMMARY)
        shows(claims, "You have not added any accounts.")
    }

    @Test
    fun aCustomerOutsideAustraliaIsNotEligibleAndANextWithNoAnswerKeepsTheQuestion() {
        val claims = openClaim()
        val before = claimsOnRecord()
        reach(claims, State.ELIGIBILITY_INTRODUCTION)
        tap(claims, "Next")
        reach(claims, State.ELIGIBILITY_IN_AUSTRALIA)
        tap(claims, "Next")
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(State.ELIGIBILITY_IN_AUSTRALIA, claims.viewModel.state)

        answer(claims, State.ELIGIBILITY_IN_AUSTRALIA, "No")
        reach(claims, State.ELIGIBILITY_NOT_ELIGIBLE)
        idleUntil("The reason was not shown") {
            texts(screen(claims)).contains("You need to be in Australia to claim JobSeeker Payment.")
        }
        // back, in Australia, with a partner earning more than the income limit: not eligible either
        claims.onBackPressed()
        answer(claims, State.ELIGIBILITY_IN_AUSTRALIA, "Yes")
        answer(claims, State.ELIGIBILITY_CITIZENSHIP_STATUS, "Yes")
        answer(claims, State.ELIGIBILITY_PARTNER, "Yes")
        answer(claims, State.ELIGIBILITY_COVID_AFFECTED, "No")
        answer(claims, State.ELIGIBILITY_INTERPRETER, "No")
        answer(claims, State.ELIGIBILITY_PRINCIPAL_CARER, "No")
        answer(claims, State.ELIGIBILITY_PARTNER_EARNING, "Yes")
        reach(claims, State.ELIGIBILITY_NOT_ELIGIBLE)
        shows(claims, "Your result")
        // nothing was lodged
        assertEquals(before, claimsOnRecord())
    }

    @Test
    fun aCustomerBornOverseasWhoWorksAndSharesGivesTheVisaEmployersAndSharer() {
        val claims = openClaim()
        checkEligibility(claims, partnered = false)
        tap(claims, "Start claim")
        reach(claims, State.CLAIM_ABOUTME_INTRODUCTION)
        tap(claims, "Next")
        pickCountry(claims, "ind", "India")
        date(claims, State.CLAIM_DATE_STARTED_LIVING, "01/07/2012")
        // a permanent resident gives the country of citizenship, the visa's subclass (3 digits) and grant date
        answer(claims, State.CLAIM_TYPE_OF_VISA, "Permanent resident")
        pickCountry(claims, "ind", "India", State.CLAIM_COUNTRY_OF_CITIZENSHIP)
        reach(claims, State.CLAIM_DETAILS_OF_VISA)
        enter(claims, R.id.claims_detail_of_visa_class, "18")
        enter(claims, R.id.claims_date_field, "10/11/2015")
        tap(claims, "Next")
        shows(claims, "A visa subclass has 3 digits")
        enter(claims, R.id.claims_detail_of_visa_class, "189")
        tap(claims, "Next")
        answer(claims, State.CLAIM_CURRENT_RELATIONSHIP_STATUS, "Single")
        // income from work: an employer added with what it paid
        answer(claims, State.CLAIM_ANY_INCOME, "Yes")
        addEmployer(claims, State.CLAIM_CUSTOMER_EMPLOYER_SUMMARY, "Acme Pty Ltd", "800", "Casual", "20")
        reach(claims, State.CLAIM_SAVINGS_SUMMARY)
        tap(claims, "Next")
        answer(claims, State.CLAIM_CARE_FOR_CHILD, "No")
        // board and lodging: the amount charged, the meals (each with how often) and since when; sharing: the person's details
        answer(claims, State.CLAIM_OWN_HOME, "No")
        answer(claims, State.CLAIM_PAY_FOR_ACCOMMODATION, "Yes")
        answer(claims, State.CLAIM_TYPE_OF_FEES, "Board and lodging")
        howMuch(claims, State.CLAIM_TOTAL_AMOUNT_CHARGED, "200", "Weekly")
        howMuch(claims, State.CLAIM_AMOUNT_PAID_FOR_MEALS, "50", "Fortnightly")
        date(claims, State.CLAIM_DATE_STARTED_PAYING, "01/01/2025")
        answer(claims, State.CLAIM_SHARING_WITH_NON_FAMILY, "Yes")
        reach(claims, State.CLAIM_SHARER_DETAILS_SUMMARY)
        tap(claims, "Add a person")
        reach(claims, State.CLAIM_SHARER_NAME)
        enter(claims, R.id.claims_sharer_name_first, "Pat")
        tap(claims, "Next")
        shows(claims, "Enter the person's family name")
        enter(claims, R.id.claims_sharer_name_family, "Kim")
        tap(claims, "Next")
        answer(claims, State.CLAIM_SHARER_S_GENDER, "Female")
        taxFileNumber(claims, State.CLAIM_SHARER_S_AGE, "30")
        date(claims, State.CLAIM_DATE_SHARER_S_MOVED_IN, "01/03/2025")
        // the relationship is one of the options: no text box under them
        reach(claims, State.CLAIM_TYPE_OF_RELATIONSHIP_WITH_SHARER)
        idleUntil("The text box was shown") {
            screen(claims).findViewById<EditText>(R.id.claims_text_field_below_single_select)?.visibility == View.GONE
        }
        answer(claims, State.CLAIM_TYPE_OF_RELATIONSHIP_WITH_SHARER, "Flatmate")
        reach(claims, State.CLAIM_SHARER_DETAILS_SUMMARY)
        shows(claims, "Pat Kim")
        tap(claims, "Next")
        paymentLocation(claims, "062000")
        taxFileNumber(claims, State.CLAIM_RECORD_TFN, "123456782")
        // tax as a percentage, from 1 to 100
        answer(claims, State.CLAIM_TAX_DEDUCTED, "Yes")
        answer(claims, State.CLAIM_TAX_METHOD, "A percentage")
        reach(claims, State.CLAIM_TAX_PERCENTAGE)
        enter(claims, R.id.claims_text_field_percentage, "150")
        tap(claims, "Next")
        shows(claims, "Enter a percentage from 1 to 100")
        enter(claims, R.id.claims_text_field_percentage, "15")
        tap(claims, "Next")
        reach(claims, State.CLAIM_REVIEW_SUBMIT)
        idleUntil("The answers were not shown") {
            texts(screen(claims)).containsAll(listOf("Permanent resident", "Country of citizenship", "189 10/11/2015", "Acme Pty Ltd Casual \$800 20 hours a week",
                "Board and lodging", "\$200 Weekly", "\$50 Fortnightly", "01/01/2025", "Pat Kim Female 30 01/03/2025 Flatmate", "Tax percentage", "15"))
        }
    }

    @Test
    fun aCustomerWithRecordsConfirmsThemAndIsAskedAboutTheCoupleAndPermission() {
        // claims before: one withdrawn with the customer's tax file number; one standing with the partner's and a child
        val withdrawn = Regex("CLM-\\d+").findAll(postClaim("{\"ACTION\":\"LODGE\",\"TYPE\":\"JobSeeker Payment\",\"ANSWERS\":" +
            "{\"CLAIM.RECORD_TFN\":{\"tfn\":\"123456782\"}}}")).last().value
        postClaim("{\"CLAIM_ID\":\"$withdrawn\",\"ACTION\":\"WITHDRAW\"}")
        postClaim("{\"ACTION\":\"LODGE\",\"TYPE\":\"JobSeeker Payment\",\"ANSWERS\":{\"CLAIM.PARTNER_NAME\":{\"givenName\":\"Alex\"," +
            "\"lastName\":\"Lee\"},\"CLAIM.PARTNER_RECORD_TFN\":{\"tfn\":\"87654321\"},\"CLAIM.CHILDREN\":[{\"name\":\"Sam Lee\"," +
            "\"dob\":\"05/06/2019\",\"gender\":\"Female\"}]}}")
        // a customer with a partner who is separated: a member of a couple?
        val claims = startClaim(partnered = true)
        answer(claims, State.CLAIM_CURRENT_RELATIONSHIP_STATUS, "Separated")
        date(claims, State.CLAIM_DATE_OF_SEPERATION, "01/01/2022")
        reach(claims, State.CLAIM_MEMBER_OF_COUPLE)
        shows(claims, "Are you a member of a couple?")
        answer(claims, State.CLAIM_MEMBER_OF_COUPLE, "Yes")
        reach(claims, State.CLAIM_PARTNER_NAME)
        enter(claims, R.id.claims_partner_claim_given, "Alex")
        enter(claims, R.id.claims_partner_claim_last, "Lee")
        tap(claims, "Next")
        pickCountry(claims, "m", "Mr", State.CLAIM_TITLE_SELECT, "Done")
        date(claims, State.CLAIM_PARTNER_DOB, "03/04/1990")
        answer(claims, State.CLAIM_PARTNER_SEX, "Male")
        taxFileNumber(claims, State.CLAIM_PARTNER_CRN, "123456789A")
        // living together: since when
        answer(claims, State.CLAIM_SITUATION, "We live together")
        reach(claims, State.CLAIM_SITUATION_DATE)
        shows(claims, "When did this start: we live together?")
        date(claims, State.CLAIM_SITUATION_DATE, "01/06/2023")
        answer(claims, State.CLAIM_ANY_INCOME, "No")
        answer(claims, State.CLAIM_PARTNER_ANY_INCOME, "No")
        reach(claims, State.CLAIM_SAVINGS_SUMMARY)
        tap(claims, "Next")
        // the child on record: no longer in care
        answer(claims, State.CLAIM_CARE_FOR_CHILD, "Yes")
        reach(claims, State.CLAIM_DEPENDENT_CHILDREN_SUMMARY)
        shows(claims, "Update required")
        (screen(claims).findViewById<ViewGroup>(R.id.claims_employers).getChildAt(0) as DhsActionTile).performClick()
        answer(claims, State.CLAIM_CHILD_STILL_IN_CARE, "No")
        reach(claims, State.CLAIM_DEPENDENT_CHILDREN_SUMMARY)
        shows(claims, "Removed")
        tap(claims, "Next")
        answer(claims, State.CLAIM_OWN_HOME, "No")
        answer(claims, State.CLAIM_PAY_FOR_ACCOMMODATION, "No")
        answer(claims, State.CLAIM_SHARING_WITH_NON_FAMILY, "No")
        // the account on record, the customer's tax file number without permission, the partner's with it
        reach(claims, State.CLAIM_CONFIRM_ACCOUNT)
        shows(claims, "Is this account held by you and/or Alex: J L CITIZEN, BSB 062000, account 12345678?")
        answer(claims, State.CLAIM_CONFIRM_ACCOUNT, "Yes")
        answer(claims, State.CLAIM_TFN_NO_PERMISSION, "Yes")
        reach(claims, State.CLAIM_PARTNER_TFN_ON_RECORD)
        shows(claims, "We have Alex's tax file number on record. Alex has given permission to use it.")
        tap(claims, "Next")
        answer(claims, State.CLAIM_TAX_DEDUCTED, "No")
        reach(claims, State.CLAIM_REVIEW_SUBMIT)
        idleUntil("The answers were not shown") {
            texts(screen(claims)).containsAll(listOf("Member of a couple", "01/06/2023", "Sam Lee 05/06/2019 Female (no longer in care)",
                "J L CITIZEN 062000 12345678", "Permission to use your tax file number", "Partner's tax file number", "On record"))
        }
    }

    // Second audit, the eligibility check and the claim's about me and relationship.

    /** Goes back (system back) screen by screen until the state's screen shows. */
    private fun backTo(claims: ClaimsActivity, state: State) {
        while (claims.viewModel.state != state) {
            val from = claims.viewModel.state
            claims.onBackPressed()
            idleUntil("Back from $from went nowhere") { claims.viewModel.state != from }
        }
        reach(claims, state)
    }

    @Test
    fun aPartnerGivenAndThenNotAMemberOfACoupleIsNoLongerNamedOrReviewed() {
        val claims = startClaim(partnered = true)
        answer(claims, State.CLAIM_CURRENT_RELATIONSHIP_STATUS, "Married")
        date(claims, State.CLAIM_RELATIONSHIP_START_DATE, "01/02/2020")
        reach(claims, State.CLAIM_PARTNER_NAME)
        enter(claims, R.id.claims_partner_claim_given, "Alex")
        enter(claims, R.id.claims_partner_claim_last, "Lee")
        tap(claims, "Next")
        pickCountry(claims, "m", "Mr", State.CLAIM_TITLE_SELECT, "Done")
        date(claims, State.CLAIM_PARTNER_DOB, "03/04/1990")
        answer(claims, State.CLAIM_PARTNER_SEX, "Male")
        taxFileNumber(claims, State.CLAIM_PARTNER_CRN, "123456789A")
        answer(claims, State.CLAIM_SITUATION, "We live together")
        date(claims, State.CLAIM_SITUATION_DATE, "01/06/2023")
        answer(claims, State.CLAIM_ANY_INCOME, "No")
        answer(claims, State.CLAIM_PARTNER_ANY_INCOME, "No")
        reach(claims, State.CLAIM_SAVINGS_SUMMARY)
        // back to the relationship: single, and not a member of a couple after all
        backTo(claims, State.CLAIM_CURRENT_RELATIONSHIP_STATUS)
        answer(claims, State.CLAIM_CURRENT_RELATIONSHIP_STATUS, "Single")
        answer(claims, State.CLAIM_MEMBER_OF_COUPLE, "No")
        answer(claims, State.CLAIM_ANY_INCOME, "No")
        reach(claims, State.CLAIM_SAVINGS_SUMMARY)
        tap(claims, "Next")
        // the questions name no partner, and the review shows none of the partner's answers
        reach(claims, State.CLAIM_CARE_FOR_CHILD)
        shows(claims, "Do you care for a child?")
        answer(claims, State.CLAIM_CARE_FOR_CHILD, "No")
        answer(claims, State.CLAIM_OWN_HOME, "No")
        answer(claims, State.CLAIM_PAY_FOR_ACCOMMODATION, "No")
        answer(claims, State.CLAIM_SHARING_WITH_NON_FAMILY, "No")
        paymentLocation(claims, "062000")
        taxFileNumber(claims, State.CLAIM_RECORD_TFN, "123456782")
        answer(claims, State.CLAIM_TAX_DEDUCTED, "No")
        reach(claims, State.CLAIM_REVIEW_SUBMIT)
        shows(claims, "Member of a couple")
        assertTrue(texts(screen(claims)).none { it == "Alex Lee" || it == "Partner's income from work" })
    }

    @Test
    fun aPartnerGivenAndThenNoPartnerInTheEligibilityCheckIsNotAskedAbout() {
        val claims = startClaim(partnered = true)
        answer(claims, State.CLAIM_CURRENT_RELATIONSHIP_STATUS, "Married")
        date(claims, State.CLAIM_RELATIONSHIP_START_DATE, "01/02/2020")
        reach(claims, State.CLAIM_PARTNER_NAME)
        enter(claims, R.id.claims_partner_claim_given, "Alex")
        enter(claims, R.id.claims_partner_claim_last, "Lee")
        tap(claims, "Next")
        reach(claims, State.CLAIM_TITLE_SELECT)
        // back to the check: no partner; the answers given before are kept on the way on
        backTo(claims, State.ELIGIBILITY_PARTNER)
        answer(claims, State.ELIGIBILITY_PARTNER, "No")
        answer(claims, State.ELIGIBILITY_COVID_AFFECTED, "No")
        answer(claims, State.ELIGIBILITY_INTERPRETER, "No")
        answer(claims, State.ELIGIBILITY_PRINCIPAL_CARER, "No")
        answer(claims, State.ELIGIBILITY_SELF_EMPLOYED, "No")
        answer(claims, State.ELIGIBILITY_PAID_LEAVE, "No")
        answer(claims, State.ELIGIBILITY_INCOME_REDUCED, "No")
        answer(claims, State.ELIGIBILITY_OTHER_INCOME, "No")
        reach(claims, State.ELIGIBILITY_ELIGIBILITY_RESULT)
        tap(claims, "Start claim")
        reach(claims, State.CLAIM_ABOUTME_INTRODUCTION)
        tap(claims, "Next")
        reach(claims, State.CLAIM_COUNTRY_OF_BIRTH)
        tap(claims, "Next")
        answer(claims, State.CLAIM_CURRENT_RELATIONSHIP_STATUS, "Married")
        reach(claims, State.CLAIM_RELATIONSHIP_START_DATE)
        tap(claims, "Next")
        // the partner given before is gone: no partner's income, and the questions name none
        answer(claims, State.CLAIM_ANY_INCOME, "No")
        reach(claims, State.CLAIM_SAVINGS_SUMMARY)
        tap(claims, "Next")
        reach(claims, State.CLAIM_CARE_FOR_CHILD)
        shows(claims, "Do you care for a child?")
    }
}
