package au.gov.welsarix.centrelinkexpressplus.activities.secure

import android.os.Looper
import android.webkit.CookieManager
import android.webkit.WebView
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.common.core.lib.base.events.EventBusHolder
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.base.views.PortalJavaScriptInterface
import au.gov.welsarix.centrelinkexpressplus.base.views.PortalServicesWebView
import au.gov.welsarix.centrelinkexpressplus.library.letters.model.Letter
import au.gov.welsarix.centrelinkexpressplus.library.letters.model.Summary
import au.gov.welsarix.centrelinkexpressplus.fragments.secure.inbox.InBoxFragment
import au.gov.welsarix.centrelinkexpressplus.library.letters.service.LettersService
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.inbox.InboxState
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.inbox.accounts.AccountsFragment
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.inbox.declaration.DeclarationFragment
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.inbox.letters.LettersFragment
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.inbox.receipt.ReceiptFragment
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.inbox.subscribing.SubscribingFragment
import au.gov.welsarix.centrelinkexpressplus.library.portal.model.URLCollection
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AccountSession
import au.gov.welsarix.elvinor.expressplus.libs.network.HttpClientProvider
import au.gov.welsarix.elvinor.expressplus.services.letters.service.ContactChannelJsonConverter
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import shared.app.core.feature.letters.inbox.data.repository.InboxRepository
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking

/** The landing page's inbox for a customer who doesn't get letters in their myGov inbox, who then subscribes through its screens. */
@RunWith(RobolectricTestRunner::class)
class LandingPageInboxTest {

    private lateinit var server: BackendServer
    private var controller: ActivityController<LandingPageActivity>? = null
    private val eventBus get() = EventBusHolder.getInstance().eventBus

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        HttpClientProvider::class.java.getDeclaredField("client").apply { isAccessible = true }.set(HttpClientProvider.instance, null)
        AccountSession.getInstance().clearSession()
        eventBus.removeAllStickyEvents()
    }

    @After
    fun tearDown() {
        controller?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        DHSApplication.getInstance().removeView(PortalServicesWebView::class.java)
        eventBus.removeAllStickyEvents()
        AccountSession.getInstance().clearSession()
        server.stop()
    }

    private fun await(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    private fun get(url: String, cookie: String): String {
        val get = URL(url).openConnection() as HttpURLConnection
        get.setRequestProperty("Cookie", cookie)
        return get.inputStream.bufferedReader().readText()
    }

    /** Signs in on the stand-in myGov page and hands the portal menu page's report to the landing page. */
    private fun signInToLandingPage(crn: String): Pair<LandingPageActivity, String> {
        controller = Robolectric.buildActivity(LandingPageActivity::class.java)
        val landing = controller!!.get()
        landing.setTheme(R.style.AppTheme)
        controller!!.setup()
        shadowOf(Looper.getMainLooper()).idle()

        val post = URL(server.baseUrl + "/mygov/signin").openConnection() as HttpURLConnection
        post.instanceFollowRedirects = false
        post.requestMethod = "POST"
        post.doOutput = true
        post.outputStream.use { it.write("crn=$crn".toByteArray()) }
        val cookie = post.getHeaderField("Set-Cookie").substringBefore(';')
        CookieManager.getInstance().setCookie(server.baseUrl, cookie)
        val page = get(server.baseUrl + "/wps/myportal/mobile/menu", cookie)
        val report = Regex("'([^']*)'").findAll(page.substringAfter("queryMenu(")).map { it.groupValues[1] }.toList()
        val portalView = DHSApplication.getInstance().getOrCreateView(PortalServicesWebView::class.java, landing) as PortalServicesWebView
        val htmlOut = shadowOf(portalView.findViewById<WebView>(R.id.psWebView)).getJavascriptInterface("HTMLOUT") as PortalJavaScriptInterface
        htmlOut.queryMenu(report[0], report[1], report[2], report[3], report[4], report[5], report[6], report[7], report[8])
        await { runCatching { landing.landingPageViewModel }.isSuccess }
        return landing to cookie
    }

    @Test
    fun anUnsubscribedCustomerSubscribesThroughTheInboxScreensThenTheInboxShowsTheirUnreadLetters() {
        val (landing, cookie) = signInToLandingPage("111222333A")
        val inbox = InboxRepository.getInstance().getInboxState()
        val navBar = landing.findViewById<BottomNavigationView>(R.id.bm_navbar)
        val pager = landing.findViewById<ViewPager>(R.id.landing_page_pager)
        val viewModel = landing.landingPageViewModel

        // the contact channels hold no myGov inbox channel: not subscribed, a dot on the inbox tab
        await { inbox.value == LettersService.InboxState.SUBSCRIBE }
        assertFalse(navBar.getBadge(R.id.bottom_nav_inbox)!!.hasNumber())

        // the inbox tab shows the declaration; accepting it subscribes and ends on the receipt
        navBar.selectedItemId = R.id.bottom_nav_inbox
        await { pager.currentItem == 2 && landing.findViewById<View>(R.id.b_acceptButton)?.isShown == true }
        landing.findViewById<Button>(R.id.b_acceptButton).performClick()
        await { landing.findViewById<TextView>(R.id.tv_inbox_receipt_number)?.text?.isNotEmpty() == true }
        assertEquals(InboxState.RECEIPT, viewModel.inboxState)
        assertEquals(viewModel.receipt!!.receiptNumber, landing.findViewById<TextView>(R.id.tv_inbox_receipt_number).text.toString())
        assertEquals("Success", landing.findViewById<TextView>(R.id.receipt_state_text).text.toString())
        assertTrue(landing.findViewById<View>(R.id.b_view_inbox).isShown)

        // the backend now holds a consenting myGov inbox channel next to the others
        val channels = ContactChannelJsonConverter().parseContactChannelSummary(get(URLCollection().contactChannelUrl, cookie))
        assertEquals(listOf("LETTERS", "MIB"), channels.existingContactChannels.map { it.type })
        assertTrue(channels.existingContactChannels.single { it.type == "MIB" }.isConsent)

        // "View inbox" reads the inbox again: the tab counts the unread letters (own and nominee)
        landing.findViewById<Button>(R.id.b_view_inbox).performClick()
        await { inbox.value == LettersService.InboxState.LETTERS_UNREAD }
        val summary = Summary.parse(get(URLCollection().onlineLettersUrl, cookie))
        val unread = (summary.principalLetterSummaries.flatMap { it.letters } + summary.customerLetterSummary.letters).count { !it.isRead }
        assertEquals(unread, navBar.getBadge(R.id.bottom_nav_inbox)!!.number)
        // the customer is a nominee: the inbox asks whose letters to read
        await { viewModel.inboxState == InboxState.ACCOUNTS && landing.findViewById<View>(R.id.inbox_nominee_recyclerview)?.isShown == true }
        assertFalse(landing.findViewById<View>(R.id.landing_inbox_status).isShown)
    }

    @Test
    fun aFailedSubscriptionEndsInTheErrorStateAndTheInboxTabThenOffersMyGov() {
        val (landing, _) = signInToLandingPage("111222333A")
        val viewModel = landing.landingPageViewModel
        await { viewModel.inboxState == InboxState.UNSUBSCRIBED && landing.findViewById<View>(R.id.b_acceptButton) != null }

        // the backend can't be reached: no receipt, the error state with its message
        server.stop()
        landing.findViewById<Button>(R.id.b_acceptButton).performClick()
        await { viewModel.inboxState == InboxState.TECHNICAL_ERROR }
        assertNull(viewModel.receipt)
        assertEquals(landing.getString(R.string.inbox_subscription_error), viewModel.summaryModel.title.toString())
        // the inbox screen shows the error's message box; trying again (no letters account was read)
        // reads the letters again, which fails again
        await { landing.findViewById<TextView>(R.id.dhs_message_box_title)?.text?.toString() == landing.getString(R.string.inbox_subscription_error) }
        val states = mutableListOf<InboxState>()
        val observer = androidx.lifecycle.Observer<InboxState> { states += it }
        viewModel.inboxState().observeForever(observer)
        landing.findViewById<Button>(R.id.bRetry).performClick()
        // LiveData may hand on only the last of values posted in a row (LOADING, then the error)
        await { states.size > 1 && states.last() == InboxState.TECHNICAL_ERROR }
        assertEquals(InboxState.TECHNICAL_ERROR, states.first())
        viewModel.inboxState().removeObserver(observer)

        // the inbox can't be shown in the app: its tab offers myGov
        landing.findViewById<BottomNavigationView>(R.id.bm_navbar).selectedItemId = R.id.bottom_nav_inbox
        await { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(landing.getString(R.string.view_letters_in_mygov), dialog.findViewById<TextView>(R.id.dialog_message).text.toString())
    }

    @Test
    fun aNomineeSeesTheirOwnInboxAndTheirPrincipalsAndChoosesWhoseLettersToRead() {
        val (landing, _) = signInToLandingPage("111222333A")
        val viewModel = landing.landingPageViewModel
        await { viewModel.inboxState == InboxState.UNSUBSCRIBED }
        runBlocking { viewModel.loadUpdateReceipt() }
        viewModel.fetchCustomerLetters()

        // one tile for their own inbox, then one per customer they are nominee for
        landing.findViewById<BottomNavigationView>(R.id.bm_navbar).selectedItemId = R.id.bottom_nav_inbox
        await { landing.findViewById<RecyclerView>(R.id.inbox_nominee_recyclerview)?.childCount == 2 }
        val tiles = landing.findViewById<RecyclerView>(R.id.inbox_nominee_recyclerview)
        fun texts(tile: Int) = tiles.getChildAt(tile).findViewById<ViewGroup>(R.id.ll_content).let { content ->
            (0 until content.childCount).map { (content.getChildAt(it) as TextView).text.toString() }
        }
        assertEquals(listOf("Your inbox", "1 unread letter"), texts(0))
        assertEquals(listOf("Alex Nominator", "1 unread letter"), texts(1))

        // choosing the principal's tile shows their letters, read as their nominee
        tiles.getChildAt(1).performClick()
        await { viewModel.inboxState == InboxState.LETTERS }
        assertEquals("Alex Nominator", viewModel.lettersAccount!!.displayName())
        assertTrue(viewModel.lettersAccount!!.isNominee)
    }

    @Test
    fun theChosenInboxListsItsLettersAndATappedLetterOpensInThePdfViewerRead() {
        val (landing, cookie) = signInToLandingPage("111222333A")
        val viewModel = landing.landingPageViewModel
        await { viewModel.inboxState == InboxState.UNSUBSCRIBED }
        runBlocking { viewModel.loadUpdateReceipt() }
        viewModel.fetchCustomerLetters()
        val navBar = landing.findViewById<BottomNavigationView>(R.id.bm_navbar)
        navBar.selectedItemId = R.id.bottom_nav_inbox
        await { landing.findViewById<RecyclerView>(R.id.inbox_nominee_recyclerview)?.childCount == 2 }
        assertEquals(2, navBar.getBadge(R.id.bottom_nav_inbox)!!.number)

        // their own inbox lists the letters the letters service holds for them
        landing.findViewById<RecyclerView>(R.id.inbox_nominee_recyclerview).getChildAt(0).performClick()
        await { landing.findViewById<ListView>(R.id.inbox_letters_list_view)?.childCount == 2 }
        val list = landing.findViewById<ListView>(R.id.inbox_letters_list_view)
        val own = Summary.parse(get(URLCollection().onlineLettersUrl, cookie)).customerLetterSummary.letters
        assertEquals(own.map { it.description }, (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() })

        // a tap on the unread one opens it in the PDF viewer as an inbox letter, read: one unread fewer
        val unread = own.indexOfFirst { !it.isRead }
        list.performItemClick(list.getChildAt(unread), unread, 0)
        val intent = generateSequence { shadowOf(landing).nextStartedActivity }.first { it.component?.className == BmPDFActivity::class.java.name }
        assertEquals(own[unread].letterId, (intent.getSerializableExtra("letter") as Letter).letterId)
        await { navBar.getBadge(R.id.bottom_nav_inbox)!!.number == 1 }
        // the viewer fetches the letter's PDF, which the letters service marks read
        val pdf = Robolectric.buildActivity(BmPDFActivity::class.java, intent).setup()
        await { Summary.parse(get(URLCollection().onlineLettersUrl, cookie)).customerLetterSummary.letters[unread].isRead }
        pdf.pause().stop().destroy()
    }

    @Test
    fun backOnAChosenInboxLettersShowsTheAccountsChoiceAgain() {
        val (landing, _) = signInToLandingPage("111222333A")
        val viewModel = landing.landingPageViewModel
        // subscribed through the inbox's screens, the nominee chooses their principal's letters
        landing.findViewById<BottomNavigationView>(R.id.bm_navbar).selectedItemId = R.id.bottom_nav_inbox
        await { landing.findViewById<View>(R.id.b_acceptButton)?.isShown == true }
        landing.findViewById<Button>(R.id.b_acceptButton).performClick()
        await { landing.findViewById<View>(R.id.b_view_inbox)?.isShown == true }
        landing.findViewById<Button>(R.id.b_view_inbox).performClick()
        await { landing.findViewById<RecyclerView>(R.id.inbox_nominee_recyclerview)?.childCount == 2 }
        landing.findViewById<RecyclerView>(R.id.inbox_nominee_recyclerview).getChildAt(1).performClick()
        await { landing.findViewById<View>(R.id.inbox_letters_list_view)?.isShown == true }

        // Back shows the choice again, where their own inbox can be chosen next
        landing.onBackPressed()
        await { landing.findViewById<RecyclerView>(R.id.inbox_nominee_recyclerview)?.childCount == 2 }
        assertTrue(landing.findViewById<View>(R.id.bm_navbar).isShown)
        landing.findViewById<RecyclerView>(R.id.inbox_nominee_recyclerview).getChildAt(0).performClick()
        await { viewModel.inboxState == InboxState.LETTERS && viewModel.lettersAccount?.isNominee == false }
    }

    @Test
    fun theInboxShowsTheSubscriptionScreenOfItsState() {
        assertTrue(InBoxFragment.screenFor(InboxState.UNSUBSCRIBED) is DeclarationFragment)
        assertTrue(InBoxFragment.screenFor(InboxState.SUBSCRIBING) is SubscribingFragment)
        assertTrue(InBoxFragment.screenFor(InboxState.RECEIPT) is ReceiptFragment)
        assertTrue(InBoxFragment.screenFor(InboxState.ACCOUNTS) is AccountsFragment)
        assertTrue(InBoxFragment.screenFor(InboxState.LETTERS) is LettersFragment)
        assertNull(InBoxFragment.screenFor(InboxState.LOADING))
    }
}
