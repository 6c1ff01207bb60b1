package au.gov.welsarix.lib.updatecontactaddress

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.core.lib.base.events.EventBusHolder
import app.common.core.main.JsEngineHolder
import app.selection.SelectableItem
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.activities.secure.LandingPageActivity
import au.gov.welsarix.centrelinkexpressplus.base.views.PortalJavaScriptInterface
import au.gov.welsarix.centrelinkexpressplus.base.views.PortalServicesWebView
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AccountSession
import au.gov.welsarix.elvinor.expressplus.libs.network.HttpClientProvider
import au.gov.welsarix.lib.updatecontactaddress.views.AccommodationStartDateView
import au.gov.welsarix.lib.updatecontactaddress.views.AddressStartDateView
import au.gov.welsarix.lib.updatecontactaddress.views.AutoAddressView
import au.gov.welsarix.lib.updatecontactaddress.views.ForeignAddressView
import au.gov.welsarix.lib.updatecontactaddress.views.IneligibleView
import au.gov.welsarix.lib.updatecontactaddress.views.MovingWithPartnerView
import au.gov.welsarix.lib.updatecontactaddress.views.MyGovAddressView
import au.gov.welsarix.lib.updatecontactaddress.views.HomeSizeView
import au.gov.welsarix.lib.updatecontactaddress.views.HomeTitleView
import au.gov.welsarix.lib.updatecontactaddress.views.DomesticAddressView
import au.gov.welsarix.lib.updatecontactaddress.views.SuccessView
import au.gov.welsarix.lib.updatecontactaddress.views.CaringView
import au.gov.welsarix.lib.updatecontactaddress.views.CircumstancesAgreementDateView
import au.gov.welsarix.lib.updatecontactaddress.views.CircumstancesDetailsView
import au.gov.welsarix.lib.updatecontactaddress.views.CircumstancesIncomeView
import au.gov.welsarix.lib.updatecontactaddress.views.CircumstancesMarketRateView
import au.gov.welsarix.lib.updatecontactaddress.views.CircumstancesNoRentView
import au.gov.welsarix.lib.updatecontactaddress.views.CircumstancesPrimaryTenantView
import au.gov.welsarix.lib.updatecontactaddress.views.CircumstancesStartDateView
import au.gov.welsarix.lib.updatecontactaddress.views.CircumstancesTenantView
import au.gov.welsarix.lib.updatecontactaddress.views.CircumstancesTypeView
import au.gov.welsarix.lib.updatecontactaddress.views.CompanyOrTrustView
import au.gov.welsarix.lib.updatecontactaddress.views.IncomeView
import au.gov.welsarix.lib.updatecontactaddress.views.OthersOwnHomeView
import au.gov.welsarix.lib.updatecontactaddress.views.Over16View
import au.gov.welsarix.lib.updatecontactaddress.views.ReasonView
import au.gov.welsarix.lib.updatecontactaddress.views.SelfContainedView
import au.gov.welsarix.lib.updatecontactaddress.views.SharerDetailsView
import au.gov.welsarix.lib.updatecontactaddress.views.SharerInformationView
import au.gov.welsarix.lib.updatecontactaddress.views.SharerLivedTogetherView
import au.gov.welsarix.lib.updatecontactaddress.views.SharerReviewView
import au.gov.welsarix.lib.updatecontactaddress.views.SharerSafetyView
import au.gov.welsarix.lib.updatecontactaddress.views.RecentlySoldView
import au.gov.welsarix.lib.updatecontactaddress.views.SiteFeesView
import au.gov.welsarix.lib.updatecontactaddress.views.MovingOtherView
import au.gov.welsarix.lib.updatecontactaddress.views.NewLocationView
import au.gov.welsarix.lib.updatecontactaddress.views.OwnHomeView
import au.gov.welsarix.lib.updatecontactaddress.views.PageView
import au.gov.welsarix.lib.updatecontactaddress.views.RentAccommodationTypeView
import au.gov.welsarix.lib.updatecontactaddress.views.RentAmountView
import au.gov.welsarix.lib.updatecontactaddress.views.RentBoardAndLodgingAmountView
import au.gov.welsarix.lib.updatecontactaddress.views.RentLodgingAmountView
import au.gov.welsarix.lib.updatecontactaddress.views.RentSeparateView
import au.gov.welsarix.lib.updatecontactaddress.views.RentStartDateView
import au.gov.welsarix.lib.updatecontactaddress.views.RentTotalView
import au.gov.welsarix.lib.updatecontactaddress.views.RentTypeView
import au.gov.welsarix.lib.updatecontactaddress.views.ReviewView
import au.gov.welsarix.lib.updatecontactaddress.views.SharedView
import au.gov.welsarix.lib.updatecontactaddress.views.SharerAgeView
import au.gov.welsarix.lib.updatecontactaddress.views.SharerMoveDateView
import au.gov.welsarix.lib.updatecontactaddress.views.SharerNameView
import au.gov.welsarix.lib.updatecontactaddress.views.SharerRelationshipView
import au.gov.welsarix.lib.updatecontactaddress.views.SharerSexView
import au.gov.welsarix.lib.updatecontactaddress.views.SharerSummaryView
import au.gov.welsarix.lib.updatecontactaddress.viewmodel.BottomSheetListDialogQuestionViewModel
import au.gov.welsarix.lib.updatecontactaddress.viewmodel.OptionListQuestionViewModel
import au.gov.welsarix.lib.updatecontactaddress.viewmodel.RentTotalViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.BackendServer
import java.net.HttpURLConnection
import java.net.URL

/**
 * The older update contact address flow on its script and the stand-in backend, as a signed-in
 * customer opens it from the profile's home address: the new address, the date they moved, the
 * review, the declaration and the receipt; the backend then holds the new address.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class UpdateContactAddressFlowTest {

    private lateinit var server: BackendServer
    private lateinit var landing: LandingPageActivity
    private val opened = mutableListOf<ActivityController<out Activity>>()
    private val eventBus get() = EventBusHolder.getInstance().eventBus

    @Before
    fun setUp() {
        JsEngineHolder.stop()
        server = BackendServer.start(0)
        HttpClientProvider::class.java.getDeclaredField("client").apply { isAccessible = true }.set(HttpClientProvider.instance, null)
        AccountSession.getInstance().clearSession()
        eventBus.removeAllStickyEvents()
    }

    @After
    fun tearDown() {
        ShadowDialog.getLatestDialog()?.dismiss()
        opened.reversed().forEach { runCatching { if (!it.get().isDestroyed) it.pause().stop().destroy() } }
        JsEngineHolder.stop()
        DHSApplication.getInstance().removeView(PortalServicesWebView::class.java)
        DHSApplication.getInstance().removeSessionObject("TasksPM")
        DHSApplication.getInstance().removeSessionObject("VaultPM")
        eventBus.removeAllStickyEvents()
        AccountSession.getInstance().clearSession()
        server.stop()
    }

    private fun await(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue("Not reached: $what", condition())
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent?): T {
        val controller = Robolectric.buildActivity(type, intent).also { opened += it }
        controller.get().setTheme(R.style.AppTheme)
        controller.setup()
        return controller.get()
    }

    private fun signInToLandingPage(crn: String): LandingPageActivity {
        val landing = open(LandingPageActivity::class.java, null)
        shadowOf(Looper.getMainLooper()).idle()
        val post = URL(server.baseUrl + "/mygov/signin").openConnection() as HttpURLConnection
        post.instanceFollowRedirects = false
        post.requestMethod = "POST"
        post.doOutput = true
        post.outputStream.use { it.write("crn=$crn".toByteArray()) }
        val cookie = post.getHeaderField("Set-Cookie").substringBefore(';')
        CookieManager.getInstance().setCookie(server.baseUrl, cookie)
        val menu = URL(server.baseUrl + "/wps/myportal/mobile/menu").openConnection() as HttpURLConnection
        menu.setRequestProperty("Cookie", cookie)
        val page = menu.inputStream.bufferedReader().readText()
        val report = Regex("'([^']*)'").findAll(page.substringAfter("queryMenu(")).map { it.groupValues[1] }.toList()
        val portalView = DHSApplication.getInstance().getOrCreateView(PortalServicesWebView::class.java, landing) as PortalServicesWebView
        val htmlOut = shadowOf(portalView.findViewById<WebView>(R.id.psWebView)).getJavascriptInterface("HTMLOUT") as PortalJavaScriptInterface
        htmlOut.queryMenu(report[0], report[1], report[2], report[3], report[4], report[5], report[6], report[7], report[8])
        await("the landing page") { runCatching { landing.landingPageViewModel }.isSuccess }
        return landing
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** From the profile tab's address page, the residential address's Edit opens the flow. */
    private fun openFromProfile(): UpdateContactAddressActivity {
        landing = signInToLandingPage("111222333A")
        landing.findViewById<BottomNavigationView>(R.id.bm_navbar).selectedItemId = R.id.bottom_nav_profile
        await("the overview") { landing.findViewById<View>(R.id.profile_content)?.visibility == View.VISIBLE }
        await("the tiles") { texts(landing.findViewById(R.id.profile_contact_tile)).contains("Contact details") }
        landing.findViewById<View>(R.id.profile_address_tile).performClick()
        await("the addresses") { (landing.findViewById<RecyclerView>(R.id.rv_addresses)?.childCount ?: 0) > 1 }
        val list = landing.findViewById<RecyclerView>(R.id.rv_addresses)
        val home = (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<ViewGroup>().first { texts(it).contains("Residential") }
        (0 until home.childCount).map { home.getChildAt(it) }.last { it is TextView }.performClick()
        var started: Intent? = null
        await("the flow's intent") {
            if (started?.component?.className != UpdateContactAddressActivity::class.java.name) {
                started = shadowOf(landing).nextStartedActivity ?: started
            }
            started?.component?.className == UpdateContactAddressActivity::class.java.name
        }
        return open(UpdateContactAddressActivity::class.java, started)
    }

    /** The page measured and placed as on a screen (the list draws its rows then). */
    private fun laidOut(view: View): View = view.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        layout(0, 0, 1080, measuredHeight)
    }

    private fun page(activity: Activity): View? = activity.findViewById<ViewGroup>(R.id.root)?.getChildAt(0)

    private fun state(): Any? = JsEngineHolder.engine().peek("dhs-update-contact-address", "state")

    private fun type(view: View, id: Int, text: String) = view.findViewById<EditText>(id).setText(text)

    /** Answers the page's yes or no question and goes on. */
    private fun choose(activity: Activity, answer: String) {
        val options = (page(activity) as PageView).let { it.javaClass.getMethod("getModel").invoke(it) as OptionListQuestionViewModel }.listOptions
        options.onOptionChanged(SelectableItem(answer, true))
        await("the answer $answer") { options.getSelectedLabels() == listOf(answer) }
        next(activity)
    }

    /** Picks the page's drop-down answer and goes on. */
    private fun pick(activity: Activity, answer: String) {
        val options = (page(activity) as PageView).let { it.javaClass.getMethod("getModel").invoke(it) as BottomSheetListDialogQuestionViewModel }.listOptions
        options.onOptionChanged(SelectableItem(answer, true))
        await("the answer $answer") { options.getSelectedLabels() == listOf(answer) }
        next(activity)
    }

    /** Not owning the home, no home sold lately, paying rent or board: on to whom it is paid. */
    private fun rents(activity: Activity) {
        choose(activity, "No")
        await("a home sold") { page(activity) is RecentlySoldView }
        choose(activity, "No")
        await("where they live") { page(activity) is CircumstancesTypeView }
        pick(activity, "I pay rent or board and lodging")
    }

    private fun next(activity: Activity) {
        page(activity)!!.findViewById<Button>(R.id.uca_next).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Not the myGov account's address, and not found as typed: on to the address form. */
    private fun toAddressForm(activity: Activity) {
        await("the myGov address") { page(activity) is MyGovAddressView }
        pick(activity, "No, I will give my new address")
        await("the address search") { (page(activity) as? AutoAddressView)?.model?.addressAdapter?.count == 1 }
        (page(activity) as AutoAddressView).model.itemClicked(0)
    }

    /** The partner who lives with the customer: moving too or not. */
    private fun partnerMoving(activity: Activity, answer: String) {
        await("the partner") { page(activity) is MovingWithPartnerView }
        choose(activity, answer)
        await("the moving date") { page(activity) is AddressStartDateView }
    }

    /**
     * A new address in NSW (typed, the partner moving too; or the myGov account's, the partner staying) from 1 December 2026,
     * moved for a job, up to the accommodation.
     */
    private fun moveTo(activity: Activity, myGov: Boolean = false) {
        if (myGov) {
            await("the myGov address") { page(activity) is MyGovAddressView }
            pick(activity, "Yes, I live here now")
            partnerMoving(activity, "No")
        } else {
            toAddressForm(activity)
            await("the address page") { (page(activity) as? DomesticAddressView)?.viewModel?.listOptions?.getLabels()?.size == 8 }
            val address = page(activity) as DomesticAddressView
            address.viewModel.listOptions.onOptionChanged(SelectableItem("New South Wales", true))
            await("the fields") { JsEngineHolder.engine().peek("dhs-update-contact-address", "addDomesticAddress.stateOrTerritoryInput.error") == "" }
            type(address, R.id.street_input_1, "7 New Road")
            type(address, R.id.suburb_input, "Newtown")
            type(address, R.id.postcode_input, "2042")
            next(activity)
            partnerMoving(activity, "Yes")
        }
        (page(activity) as AddressStartDateView).model.date.selectDate("01/12/2026")
        await("the date") { (page(activity) as AddressStartDateView).model.date.value == "2026-12-01" }
        next(activity)
        await("the moving reason") { page(activity) is NewLocationView }
        choose(activity, "To start a job")
        await("own home") { page(activity) is OwnHomeView }
    }

    private fun homeAddress() = JsonParser.parseString(JsonParser.parseString(URL(server.baseUrl +
        "/sap/opu/odata/sap/ZGEN_UCA_SRV/AddressSet(GSK='GSK-1001')").readText())
        .asJsonObject.getAsJsonObject("d").get("result").asString).asJsonObject.getAsJsonObject("DATA")

    @Test
    fun theProfilesHomeAddressEditUpdatesTheAddressWithItsMovingDateAfterTheDeclaration() {
        val activity = openFromProfile()
        toAddressForm(activity)
        await("the address page") { (page(activity) as? DomesticAddressView)?.viewModel?.listOptions?.getLabels()?.size == 8 }
        val address = page(activity) as DomesticAddressView
        address.viewModel.listOptions.onOptionChanged(SelectableItem("New South Wales", true))
        await("the chosen state") { address.viewModel.listOptions.getSelectedLabels() == listOf("New South Wales") }
        // the page shown again with the state: its fields as the flow now holds them
        await("the fields") { JsEngineHolder.engine().peek("dhs-update-contact-address", "addDomesticAddress.stateOrTerritoryInput.error") == "" }

        // A postcode of two digits: the page stays and says why.
        type(address, R.id.street_input_1, "7 New Road")
        type(address, R.id.suburb_input, "Newtown")
        type(address, R.id.postcode_input, "20")
        next(activity)
        await("the postcode's error") { address.viewModel.postcodeInput.error == "Enter a 4 digit postcode." }
        assertEquals("ADD_DOMESTIC_ADDRESS", state())
        type(address, R.id.postcode_input, "2042")
        next(activity)
        partnerMoving(activity, "Yes")

        val date = page(activity) as AddressStartDateView
        assertEquals("7 New Road\nNEWTOWN NSW 2042", date.model.address.toString())
        // After today (14/12/2026): the page stays.
        date.model.date.selectDate("15/12/2026")
        await("the date") { date.model.date.value == "2026-12-15" }
        next(activity)
        assertEquals("ADD_ADDRESS_START_DATE", state())
        // The page shows its question and why the date is refused.
        await("the date's error shown") { texts(page(activity)!!).contains("The date can not be in the future.") }
        assertTrue(texts(page(activity)!!).contains("When did you start living at this address?"))
        date.model.date.selectDate("01/12/2026")
        await("the date") { date.model.date.value == "2026-12-01" }
        next(activity)

        // Why they moved: an answer is required; another reason is told in their own words
        await("the moving reason") { page(activity) is NewLocationView }
        next(activity)
        await("the reason's error") { (page(activity) as NewLocationView).model.listOptions.error == "Select why you moved." }
        choose(activity, "Another reason")
        await("the other reason") { page(activity) is MovingOtherView }
        type(page(activity)!!, R.id.text_field, "To study nearby")
        next(activity)

        // The accommodation there: an answer is required; a renter says to whom, how much (above nothing) and how often
        await("own home") { page(activity) is OwnHomeView }
        next(activity)
        await("the answer's error") { (page(activity) as OwnHomeView).model.listOptions.error == "Select yes or no." }
        rents(activity)
        await("the rent's payee") { page(activity) is RentTypeView }
        (page(activity) as RentTypeView).model.listOptions.onOptionChanged(SelectableItem("Private landlord", true))
        await("the payee") { (page(activity) as RentTypeView).model.listOptions.getSelectedLabels() == listOf("Private landlord") }
        next(activity)
        // the kind of home (required) and its total rent; the customer's rent is not more than the total
        await("the kind of home") { page(activity) is RentAccommodationTypeView }
        next(activity)
        await("the kind's error") { (page(activity) as RentAccommodationTypeView).model.listOptions.error == "Select the kind of home you rent." }
        (page(activity) as RentAccommodationTypeView).model.listOptions.onOptionChanged(SelectableItem("House or flat", true))
        await("the kind") { (page(activity) as RentAccommodationTypeView).model.listOptions.getSelectedLabels() == listOf("House or flat") }
        next(activity)
        await("the total rent") { page(activity) is RentTotalView }
        val total = page(activity) as RentTotalView
        total.submitRentTotal()
        await("how often's error") { JsEngineHolder.engine().peek("dhs-update-contact-address", "rentTotalViewModel.rentTotalFrequencyInput.error") == "Select how often it is charged." }
        val often = (RentTotalView::class.java.getDeclaredField("model").apply { isAccessible = true }.get(total) as RentTotalViewModel).rentFrequency
        often.select(mapOf("id" to "F", "label" to "Fortnightly"))
        await("how often") { often.selected == "Fortnightly" }
        total.findViewById<EditText>(R.id.rent_total_field).setText("841")
        total.submitRentTotal()
        await("the rent") { page(activity) is RentAmountView }
        val rent = page(activity) as RentAmountView
        rent.viewModel.rentFrequency.select(mapOf("id" to "F", "label" to "Fortnightly"))
        await("how often") { rent.viewModel.rentFrequency.selected == "Fortnightly" }
        rent.findViewById<EditText>(R.id.text_input_id).setText("0")
        rent.submit()
        await("the amount's error") { rent.viewModel.rentAmount.error == "Enter an amount in dollars and cents." }
        rent.findViewById<EditText>(R.id.text_input_id).setText("900")
        rent.submit()
        await("more than the total") { rent.viewModel.rentAmount.error == "Your rent can not be more than the total rent for your home." }
        rent.findViewById<EditText>(R.id.text_input_id).setText("420.50")
        rent.submit()
        await("the rent's start") { page(activity) is RentStartDateView }
        (page(activity) as RentStartDateView).model.date.selectDate("01/12/2026")
        await("the rent's date") { (page(activity) as RentStartDateView).model.date.value == "2026-12-01" }
        next(activity)
        await("sharing") { page(activity) is SharedView }
        choose(activity, "No")
        // the person the customer cares for: moving too, asked on the page
        await("caring") { page(activity) is CaringView && (page(activity) as CaringView).model.clients.clients.size == 1 }
        await("the caring question shown") { texts(laidOut(page(activity)!!)).contains("Is Alex Citizen moving with you?") }
        (page(activity) as CaringView).model.clients.clients[0].onOptionChanged(SelectableItem("Yes", true))
        await("the answer") { (page(activity) as CaringView).model.clients.clients.firstOrNull()?.getSelectedLabels() == listOf("Yes") }
        next(activity)

        await("the review") { state() == "ADD_REVIEW" && page(activity)?.findViewById<Button>(R.id.uca_next)?.text == "Submit" }
        assertTrue((page(activity) as ReviewView).model.addressSummary.toString().contains("To study nearby"))
        assertTrue((page(activity) as ReviewView).model.addressSummary.toString().contains("for a house or flat (of $841 fortnightly for the home)"))
        assertTrue(texts(page(activity)!!).any { it.contains("To study nearby") && it.contains("Alex Citizen moving with you yes") })
        next(activity)
        await("the declaration") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.declarationAcceptButton).performClick()
        await("the receipt") { (page(activity) as? SuccessView)?.model?.title?.toString() == "You have updated your address" }
        assertTrue((page(activity) as SuccessView).model.bodyText.toString().contains("Receipt number UCA-"))
        assertTrue(texts(page(activity)!!).contains("You have updated your address"))
        assertTrue(texts(page(activity)!!).any { it.contains("Receipt number UCA-") })
        assertTrue((page(activity) as SuccessView).model.bodyText.toString().contains("where you moved: To study nearby"))
        assertTrue((page(activity) as SuccessView).model.bodyText.toString().contains("for a house or flat (of $841 fortnightly"))

        // the backend keeps the new residential address
        val kept = homeAddress()
        assertEquals("7 New Road", kept.get("LINE1").asString)
        assertEquals("NEWTOWN", kept.get("SUBURB").asString)
        assertEquals("2042", kept.get("POSTCODE").asString)
        assertEquals("NSW", kept.getAsJsonObject("STATE").get("CODE").asString)
        assertEquals("2026-12-01", kept.get("START_DATE").asString)
        assertEquals("To study nearby", kept.get("MOVING_REASON").asString)
        // with its rent, as the address, accommodation and contact details read it next
        val living = JsonParser.parseString(URL(server.baseUrl + "/sap/opu/odata/sap/ZGEN_AAC_SRV/DetailsSet(GSK='GSK-1001')").readText())
            .asJsonObject.getAsJsonObject("LIVINGARRANGEMENTS")
        assertEquals("420.50", living.get("RENTAMOUNT").asString)
        assertEquals("F", living.getAsJsonObject("RENTFREQUENCY").get("CODE").asString)
        assertEquals("REN", living.getAsJsonObject("HOMEOWNERTYPE").get("CODE").asString)
        assertEquals("House or flat", living.get("RENTKIND").asString)
        assertEquals("841", living.get("RENTTOTALAMOUNT").asString)
        assertEquals("F", living.getAsJsonObject("RENTTOTALFREQUENCY").get("CODE").asString)
        assertEquals("X", living.getAsJsonArray("CARE_RECEIVERS_MOVING")[0].asJsonObject.get("MOVING").asString)
    }

    @Test
    fun boardAndLodgingWithLodgingAloneAndASharerWithRelationshipAndMoveInDateAreStored() {
        val activity = openFromProfile()
        moveTo(activity)
        rents(activity)
        await("the payee") { page(activity) is RentTypeView }
        (page(activity) as RentTypeView).model.listOptions.onOptionChanged(SelectableItem("Board and lodging", true))
        await("board") { (page(activity) as RentTypeView).model.listOptions.getSelectedLabels() == listOf("Board and lodging") }
        next(activity)
        await("board and lodging's amount") { page(activity) is RentBoardAndLodgingAmountView }
        val board = page(activity) as RentBoardAndLodgingAmountView
        board.viewModel.rentBoardAndLodgingFrequency.select(mapOf("id" to "W", "label" to "Weekly"))
        await("how often") { board.viewModel.rentBoardAndLodgingFrequency.selected == "Weekly" }
        board.findViewById<EditText>(R.id.rent_board_and_lodging_amount_input).setText("300")
        board.submit()
        await("lodging alone") { page(activity) is RentSeparateView }
        choose(activity, "Yes")
        await("lodging's amount") { page(activity) is RentLodgingAmountView }
        val lodging = page(activity) as RentLodgingAmountView
        lodging.viewModel.rentLodgingFrequency.select(mapOf("id" to "W", "label" to "Weekly"))
        await("how often") { lodging.viewModel.rentLodgingFrequency.selected == "Weekly" }
        lodging.findViewById<EditText>(R.id.rent_lodging_amount_input).setText("350")
        lodging.submit()
        await("more than board") { lodging.viewModel.rentLodgingAmount.error == "Lodging only can not cost more than board and lodging." }
        lodging.findViewById<EditText>(R.id.rent_lodging_amount_input).setText("200")
        lodging.submit()
        await("from when") { page(activity) is RentStartDateView }
        (page(activity) as RentStartDateView).model.date.selectDate("01/12/2026")
        await("the date") { (page(activity) as RentStartDateView).model.date.value == "2026-12-01" }
        next(activity)
        await("sharing") { page(activity) is SharedView }
        choose(activity, "Yes")
        // someone 16 or older, why they share, not in a self-contained part
        await("16 or older") { page(activity) is Over16View }
        choose(activity, "Yes")
        await("why they share") { page(activity) is ReasonView }
        pick(activity, "To share the costs")
        await("self-contained") { page(activity) is SelfContainedView }
        choose(activity, "No")
        await("the sharer's name") { page(activity) is SharerNameView }
        type(page(activity)!!, R.id.first_name_field, "Sam")
        type(page(activity)!!, R.id.last_name_field, "Lee")
        (page(activity) as SharerNameView).submitNames()
        await("the sharer's sex") { page(activity) is SharerSexView }
        choose(activity, "Female")
        await("the sharer's age") { page(activity) is SharerAgeView }
        type(page(activity)!!, R.id.text_field, "30")
        next(activity)
        // how they are related (an answer required) and from when
        await("the relationship") { page(activity) is SharerRelationshipView }
        next(activity)
        await("the relationship's error") { (page(activity) as SharerRelationshipView).model.listOptions.error == "Select how they are related to you." }
        choose(activity, "Other")
        await("how related") { page(activity) is SharerDetailsView }
        type(page(activity)!!, R.id.text_field, "Cousin")
        next(activity)
        await("the move-in date") { page(activity) is SharerMoveDateView }
        (page(activity) as SharerMoveDateView).model.date.selectDate("01/12/2026")
        await("the move-in date's value") { (page(activity) as SharerMoveDateView).model.date.value == "2026-12-01" }
        next(activity)
        // lived together before, the customer's safety, the person reviewed before they are added
        await("lived together") { page(activity) is SharerLivedTogetherView }
        choose(activity, "No")
        await("safety") { page(activity) is SharerSafetyView }
        choose(activity, "Yes")
        await("the person's review") { (page(activity) as? SharerReviewView)?.model?.relationship?.toString() == "Cousin" }
        next(activity)
        await("the sharers") { page(activity) is SharerSummaryView }
        // the person chosen on the list shows, to edit (their answers asked again) or delete
        (page(activity) as SharerSummaryView).model.listOptions.onOptionChanged(SelectableItem(
            (page(activity) as SharerSummaryView).model.listOptions.getLabels()[0], true))
        await("the person") { (page(activity) as? SharerInformationView)?.model?.name?.toString() == "Sam Lee" }
        next(activity)
        await("the name again") { page(activity) is SharerNameView &&
            JsEngineHolder.engine().peek("dhs-update-contact-address", "sharerAddNameViewModel.sharerFirstNameInput.value") == "Sam" }
        activity.onBackPressed()
        await("the person again") { page(activity) is SharerInformationView }
        activity.onBackPressed()
        await("the sharers again") { page(activity) is SharerSummaryView }
        next(activity)
        await("caring") { page(activity) is CaringView && (page(activity) as CaringView).model.clients.clients.size == 1 }
        (page(activity) as CaringView).model.clients.clients[0].onOptionChanged(SelectableItem("No", true))
        await("the answer") { (page(activity) as CaringView).model.clients.clients.firstOrNull()?.getSelectedLabels() == listOf("No") }
        next(activity)
        await("the review") { state() == "ADD_REVIEW" && page(activity)?.findViewById<Button>(R.id.uca_next)?.text == "Submit" }
        assertTrue((page(activity) as ReviewView).model.addressSummary.toString().contains("Board and lodging $300 weekly, lodging only $200 weekly"))
        next(activity)
        await("the declaration") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.declarationAcceptButton).performClick()
        await("the receipt") { (page(activity) as? SuccessView)?.model?.bodyText?.toString()?.contains("Board and lodging $300 weekly") == true }
        val living = JsonParser.parseString(URL(server.baseUrl + "/sap/opu/odata/sap/ZGEN_AAC_SRV/DetailsSet(GSK='GSK-1001')").readText())
            .asJsonObject.getAsJsonObject("LIVINGARRANGEMENTS")
        assertEquals("BRD", living.getAsJsonObject("HOMEOWNERTYPE").get("CODE").asString)
        assertEquals("200", living.get("LODGINGAMOUNT").asString)
        assertEquals("Cousin", living.getAsJsonArray("SHARERS")[0].asJsonObject.get("RELATIONSHIP_DETAILS").asString)
        assertEquals("X", living.getAsJsonArray("SHARERS")[0].asJsonObject.get("SAFETY_CONCERN").asString)
        assertEquals("To share the costs", living.getAsJsonObject("SHARING").get("REASON").asString)
        assertEquals("2026-12-01", living.getAsJsonArray("SHARERS")[0].asJsonObject.get("MOVE_IN_DATE").asString)
        assertEquals("To start a job", homeAddress().get("MOVING_REASON").asString)
    }

    @Test
    fun aHomeOwnerTellsFromWhenTheyOwnTheHomeNotAfterToday() {
        val activity = openFromProfile()
        moveTo(activity, myGov = true)
        choose(activity, "Yes")
        await("the land") { page(activity) is HomeSizeView }
        choose(activity, "No")
        await("the titles") { page(activity) is HomeTitleView }
        choose(activity, "No")
        await("income from the home") { page(activity) is IncomeView }
        choose(activity, "No")
        await("a company or trust") { page(activity) is CompanyOrTrustView }
        choose(activity, "No")
        await("site fees") { page(activity) is SiteFeesView }
        next(activity)
        await("the fees' error") { (page(activity) as SiteFeesView).model.listOptions.error == "Select yes or no." }
        choose(activity, "Yes")
        await("others owning it") { page(activity) is OthersOwnHomeView }
        choose(activity, "No")
        await("since when") { page(activity) is AccommodationStartDateView }
        val since = page(activity) as AccommodationStartDateView
        since.model.date.selectDate("15/12/2026")
        await("the date") { since.model.date.value == "2026-12-15" }
        next(activity)
        await("the date's error") { JsEngineHolder.engine().peek("dhs-update-contact-address", "accommodationStartDateViewModel.accommodationStartDateInput.error") == "The date can not be in the future." }
        since.model.date.selectDate("01/05/2020")
        await("the date") { since.model.date.value == "2020-05-01" }
        next(activity)
        await("sharing") { page(activity) is SharedView }
        choose(activity, "No")
        await("caring") { page(activity) is CaringView && (page(activity) as CaringView).model.clients.clients.size == 1 }
        (page(activity) as CaringView).model.clients.clients[0].onOptionChanged(SelectableItem("Yes", true))
        await("the answer") { (page(activity) as CaringView).model.clients.clients.firstOrNull()?.getSelectedLabels() == listOf("Yes") }
        next(activity)
        await("the review") { state() == "ADD_REVIEW" && page(activity)?.findViewById<Button>(R.id.uca_next)?.text == "Submit" }
        assertTrue((page(activity) as ReviewView).model.addressSummary.toString().contains("You own or are buying it, paying site or mooring fees, since 2020-05-01"))
        assertTrue((page(activity) as ReviewView).model.addressSummary.toString().contains("8 Harbour Lane\nSPRINGFIELD NSW 2000"))
        assertTrue((page(activity) as ReviewView).model.addressSummary.toString().contains("Sam moving with you no"))
        next(activity)
        await("the declaration") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.declarationAcceptButton).performClick()
        await("the receipt") { (page(activity) as? SuccessView)?.model?.bodyText?.toString()?.contains("since 2020-05-01") == true }
        val living = JsonParser.parseString(URL(server.baseUrl + "/sap/opu/odata/sap/ZGEN_AAC_SRV/DetailsSet(GSK='GSK-1001')").readText())
            .asJsonObject.getAsJsonObject("LIVINGARRANGEMENTS")
        assertEquals("OWN", living.getAsJsonObject("HOMEOWNERTYPE").get("CODE").asString)
        assertEquals("2020-05-01", living.get("START_DATE").asString)
        assertEquals("X", living.getAsJsonObject("HOMEOWNERSHIP").get("SITE_FEES").asString)
        assertEquals("", living.get("PARTNERSAMEADDRESS").asString)
        assertEquals("8 Harbour Lane", homeAddress().get("LINE1").asString)
        assertEquals("", living.getAsJsonObject("HOMEOWNERSHIP").get("COMPANY_OR_TRUST").asString)
    }

    @Test
    fun anAddressFoundAsTypedIsTakenAndAnOverseasOneCanNotBeToldHere() {
        val activity = openFromProfile()
        await("the myGov address") { page(activity) is MyGovAddressView }
        // the page shows the address it asks about
        await("its text") { page(activity)!!.findViewById<TextView>(R.id.uca_body).text.toString() ==
            "Your myGov address\n\nYour myGov account has this address.\n\n8 Harbour Lane\nSPRINGFIELD NSW 2000" }
        next(activity)
        await("the answer's error") { (page(activity) as MyGovAddressView).model.listOptions.error == "Select yes or no." }
        pick(activity, "No, I will give my new address")
        await("the address search") { (page(activity) as? AutoAddressView)?.model?.addressAdapter?.count == 1 }
        // overseas: a street, town and country, then told it can't be updated here
        page(activity)!!.findViewById<Button>(R.id.uca_overseas).performClick()
        await("overseas") { page(activity) is ForeignAddressView }
        val overseas = page(activity) as ForeignAddressView
        overseas.viewModel.listOptions.onOptionChanged(SelectableItem("New Zealand", true))
        await("the country") { overseas.viewModel.listOptions.getSelectedLabels() == listOf("New Zealand") }
        type(overseas, R.id.street_input_1, "1 Queen Street")
        overseas.submit()
        await("the town's error") { overseas.viewModel.suburbInput.error == "Enter your town or city." }
        type(overseas, R.id.suburb_input, "Auckland")
        overseas.submit()
        await("ineligible") { (page(activity) as? IneligibleView)?.model?.title?.toString() == "You can't update an overseas address here" }
        next(activity)
        await("overseas again") { page(activity) is ForeignAddressView }
        activity.onBackPressed()
        // the address found as typed: chosen from the list (required), with the partner moving too
        await("the search again") { page(activity) is AutoAddressView }
        val search = page(activity) as AutoAddressView
        search.model.addressTextChanged("argent 2880")
        await("the addresses found") { search.model.addressAdapter.count == 3 }
        next(activity)
        await("the search's error") { search.model.fullAddressErrorMessage == "Choose your address from the list." }
        search.model.itemClicked(1)
        await("chosen") { JsEngineHolder.engine().peek("dhs-update-contact-address", "addAutoAddress.fullAddressInput.value") == "30 Argent Street, BROKEN HILL NSW 2880" }
        next(activity)
        partnerMoving(activity, "Yes")
        assertEquals("30 Argent Street\nBROKEN HILL NSW 2880", (page(activity) as AddressStartDateView).model.address.toString())
    }

    @Test
    fun theAddressSearchShowsItsQuestionHintAndError() {
        val activity = openFromProfile()
        await("the myGov address") { page(activity) is MyGovAddressView }
        pick(activity, "No, I will give my new address")
        await("the address search") { (page(activity) as? AutoAddressView)?.model?.addressAdapter?.count == 1 }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(page(activity)!!).containsAll(listOf("Your new home address", "Start typing your address, then choose it from the list.")))
        assertEquals("Address", page(activity)!!.findViewById<AutoCompleteTextView>(R.id.uca_address_search).hint.toString())
        next(activity)
        await("the error shown") { texts(page(activity)!!).contains("Choose your address from the list.") }
    }

    @Test
    fun theOtherReasonAndRentPagesShowTheirQuestionsAndTheProfileShowsTheNewAddressAfterTheReceipt() {
        val activity = openFromProfile()
        opened.first().pause().stop()
        moveTo(activity, myGov = true)
        activity.onBackPressed()
        await("the moving reason") { page(activity) is NewLocationView }
        choose(activity, "Another reason")
        await("the other reason's question") { page(activity) is MovingOtherView && texts(page(activity)!!).contains("Tell us why you moved") }
        type(page(activity)!!, R.id.text_field, "To study nearby")
        next(activity)
        await("own home") { page(activity) is OwnHomeView }
        rents(activity)
        await("the rent's payee") { page(activity) is RentTypeView }
        pick(activity, "Private landlord")
        await("the kind of home") { page(activity) is RentAccommodationTypeView }
        pick(activity, "House or flat")
        await("the total rent") { page(activity) is RentTotalView }
        assertTrue(texts(page(activity)!!).containsAll(listOf("What is the total rent charged for your home?", "How often")))
        val often = (RentTotalView::class.java.getDeclaredField("model").apply { isAccessible = true }.get(page(activity)) as RentTotalViewModel).rentFrequency
        often.select(mapOf("id" to "F", "label" to "Fortnightly"))
        await("how often shown") { texts(page(activity)!!).contains("How often: Fortnightly") }
        type(page(activity)!!, R.id.rent_total_field, "841")
        next(activity)
        await("the rent") { page(activity) is RentAmountView }
        assertTrue(texts(page(activity)!!).containsAll(listOf("How much of this rent do you pay?", "How often")))
        (page(activity) as RentAmountView).viewModel.rentFrequency.select(mapOf("id" to "F", "label" to "Fortnightly"))
        type(page(activity)!!, R.id.text_input_id, "420.50")
        next(activity)
        await("the rent's start") { page(activity) is RentStartDateView }
        (page(activity) as RentStartDateView).model.date.selectDate("01/12/2026")
        await("the rent's date") { (page(activity) as RentStartDateView).model.date.value == "2026-12-01" }
        next(activity)
        await("sharing") { page(activity) is SharedView }
        choose(activity, "No")
        await("caring") { page(activity) is CaringView && (page(activity) as CaringView).model.clients.clients.size == 1 }
        (page(activity) as CaringView).model.clients.clients[0].onOptionChanged(SelectableItem("Yes", true))
        await("the answer") { (page(activity) as CaringView).model.clients.clients.firstOrNull()?.getSelectedLabels() == listOf("Yes") }
        next(activity)
        await("the review") { state() == "ADD_REVIEW" && page(activity)?.findViewById<Button>(R.id.uca_next)?.text == "Submit" }
        next(activity)
        await("the declaration") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.declarationAcceptButton).performClick()
        await("the receipt") { (page(activity) as? SuccessView)?.model?.bodyText?.toString()?.contains("To study nearby") == true }
        next(activity)
        await("the flow done") { activity.isFinishing }
        // its result back on the profile's address page, which reads the profile again
        shadowOf(landing).receiveResult(activity.intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        opened.first().restart().resume()
        await("the new address") { texts(landing.findViewById(R.id.rv_addresses)).any { it.contains("8 Harbour Lane") } }
    }

    /** On to the total rent page, its amount typed and the page laid out again, then Next without How often. */
    private fun totalRentWithoutHowOften(activity: Activity) {
        moveTo(activity, myGov = true)
        rents(activity)
        await("the rent's payee") { page(activity) is RentTypeView }
        pick(activity, "Private landlord")
        await("the kind of home") { page(activity) is RentAccommodationTypeView }
        pick(activity, "House or flat")
        await("the total rent") { page(activity) is RentTotalView }
        type(page(activity)!!, R.id.rent_total_field, "841")
        shadowOf(Looper.getMainLooper()).idle()
        next(activity)
    }

    @Test
    fun nextWithoutHowOftenSaysWhy() {
        val activity = openFromProfile()
        totalRentWithoutHowOften(activity)
        await("the frequency's error shown") { texts(page(activity)!!).contains("Select how often it is charged.") }
        (RentTotalView::class.java.getDeclaredField("model").apply { isAccessible = true }.get(page(activity)) as RentTotalViewModel).rentFrequency
            .select(mapOf("id" to "W", "label" to "Weekly"))
        await("the error gone") { texts(page(activity)!!).contains("How often: Weekly") && !texts(page(activity)!!).contains("Select how often it is charged.") }
    }

    @Test
    fun afterTheFrequencysErrorTheNextPageIsLaidOut() {
        val activity = openFromProfile()
        totalRentWithoutHowOften(activity)
        await("the frequency's error") { JsEngineHolder.engine().peek("dhs-update-contact-address", "rentTotalViewModel.rentTotalFrequencyInput.error") == "Select how often it is charged." }
        (RentTotalView::class.java.getDeclaredField("model").apply { isAccessible = true }.get(page(activity)) as RentTotalViewModel).rentFrequency
            .select(mapOf("id" to "F", "label" to "Fortnightly"))
        next(activity)
        await("the rent") { page(activity) is RentAmountView }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("the rent page is laid out", !page(activity)!!.isLayoutRequested && page(activity)!!.height > 0)
    }

    @Test
    fun aGoodDateAfterARefusedOneShowsNoError() {
        val activity = openFromProfile()
        await("the myGov address") { page(activity) is MyGovAddressView }
        pick(activity, "Yes, I live here now")
        partnerMoving(activity, "No")
        val date = (page(activity) as AddressStartDateView).model.date
        date.selectDate("01/01/2030")
        next(activity)
        await("the date's error") { date.error == "The date can not be in the future." }
        date.selectDate("01/12/2026")
        await("the good date") { date.value == "2026-12-01" }
        assertEquals("", date.error)
    }

    @Test
    fun livingRentFreeOrWithThePersonWhoRentsTheHomeIsAskedAndStored() {
        val activity = openFromProfile()
        moveTo(activity)
        choose(activity, "No")
        await("a home sold") { page(activity) is RecentlySoldView }
        choose(activity, "Yes")
        await("where they live") { page(activity) is CircumstancesTypeView }
        next(activity)
        await("the answer's error") { (page(activity) as CircumstancesTypeView).model.listOptions.error == "Select where you live." }
        pick(activity, "I live rent free")
        // rent free somewhere else, told in their own words, since a date not after today
        await("where rent free") { page(activity) is CircumstancesNoRentView }
        choose(activity, "Somewhere else")
        await("the details") { page(activity) is CircumstancesDetailsView }
        type(page(activity)!!, R.id.text_field, "A friend's caravan")
        next(activity)
        await("since when") { page(activity) is CircumstancesStartDateView }
        (page(activity) as CircumstancesStartDateView).model.date.selectDate("15/12/2026")
        await("the date") { (page(activity) as CircumstancesStartDateView).model.date.value == "2026-12-15" }
        next(activity)
        await("the date's error") { JsEngineHolder.engine().peek("dhs-update-contact-address",
            "livingCircumstancesStartDateViewModel.livingCircumstancesStartDateInput.error") == "The date can not be in the future." }
        // back to where they live: with the person who rents the home, who is not paid market rent
        for (previous in listOf(CircumstancesDetailsView::class.java, CircumstancesNoRentView::class.java, CircumstancesTypeView::class.java)) {
            activity.onBackPressed()
            await("back to ${previous.simpleName}") { previous.isInstance(page(activity)) }
        }
        pick(activity, "I live with the person who rents the home")
        await("the tenant living there") { page(activity) is CircumstancesTenantView }
        choose(activity, "Yes")
        await("the contract") { page(activity) is CircumstancesPrimaryTenantView }
        choose(activity, "No")
        await("market rent") { page(activity) is CircumstancesMarketRateView }
        choose(activity, "No")
        await("the income used") { page(activity) is CircumstancesIncomeView }
        choose(activity, "Yes")
        await("from when") { page(activity) is CircumstancesAgreementDateView }
        (page(activity) as CircumstancesAgreementDateView).model.date.selectDate("01/12/2026")
        await("the date") { (page(activity) as CircumstancesAgreementDateView).model.date.value == "2026-12-01" }
        next(activity)
        await("sharing") { page(activity) is SharedView }
        choose(activity, "No")
        await("caring") { page(activity) is CaringView && (page(activity) as CaringView).model.clients.clients.size == 1 }
        (page(activity) as CaringView).model.clients.clients[0].onOptionChanged(SelectableItem("Yes", true))
        await("the answer") { (page(activity) as CaringView).model.clients.clients.firstOrNull()?.getSelectedLabels() == listOf("Yes") }
        next(activity)
        await("the review") { state() == "ADD_REVIEW" && page(activity)?.findViewById<Button>(R.id.uca_next)?.text == "Submit" }
        val told = "They live there: yes, your name on the rental contract: no, market rent: no, your income used for the rent: yes, from 2026-12-01"
        assertTrue((page(activity) as ReviewView).model.addressSummary.toString().contains(told))
        assertTrue((page(activity) as ReviewView).model.addressSummary.toString().contains("You sold a home in the last 12 months"))
        next(activity)
        await("the declaration") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.declarationAcceptButton).performClick()
        await("the receipt") { (page(activity) as? SuccessView)?.model?.bodyText?.toString()?.contains(told) == true }
        val living = JsonParser.parseString(URL(server.baseUrl + "/sap/opu/odata/sap/ZGEN_AAC_SRV/DetailsSet(GSK='GSK-1001')").readText())
            .asJsonObject.getAsJsonObject("LIVINGARRANGEMENTS")
        assertEquals("TEN", living.getAsJsonObject("HOMEOWNERTYPE").get("CODE").asString)
        assertEquals("X", living.get("INCOME_USED").asString)
        assertEquals("X", living.get("SOLD_HOME").asString)
        assertEquals("2026-12-01", living.get("START_DATE").asString)
    }
}
