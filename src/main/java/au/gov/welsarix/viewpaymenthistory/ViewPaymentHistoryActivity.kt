package au.gov.welsarix.viewpaymenthistory

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.base.views.BmToolbar
import au.gov.welsarix.elvinor.common.context.CustomActivity
import au.gov.welsarix.elvinor.common.utils.EventUtils
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.viewpaymenthistory.events.TransitionToViewEvent
import au.gov.welsarix.viewpaymenthistory.paymentdetails.PaymentDetailsFragment
import au.gov.welsarix.viewpaymenthistory.paymentlist.PaymentListFragment
import au.gov.welsarix.viewpaymenthistory.search.SearchFragment
import au.gov.welsarix.viewpaymenthistory.searchresults.SearchResultsFragment
import au.gov.welsarix.widget.HelpDialog

/**
 * The customer's payment history, opened from the landing page's payment group. It runs on the flow's
 * script (jssrc/dist/vph.umd.js) and shows the screen for each state the script enters: the list of
 * payments, a payment's details, the search form and its results. Back is the script's to decide; its DONE state closes the screen.
 */
class ViewPaymentHistoryActivity : CustomActivity() {

    internal lateinit var viewModel: ViewPaymentHistoryViewModel
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.vph_activity_payment_history)
        findViewById<BmToolbar>(R.id.vph_toolbar).setUpNavClickListener { onBackPressed() }

        val session = intent.getParcelableExtra<Session>("session")
            ?: throw RuntimeException("This activity must be created using createIntent.")
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                ViewPaymentHistoryViewModel(applicationContext, session, CONTEXT_NAME, emptyMap()) as T
        }).get(ViewPaymentHistoryViewModel::class.java)
        EventUtils.getInstance().eventBus.register(this)
    }

    override fun onDestroy() {
        EventUtils.getInstance().eventBus.unregister(this)
        super.onDestroy()
    }

    /** The done and help items the search results screen shows and hides. */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.vph_menu, menu)
        return true
    }

    /** Help shows the script's help text. */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.ic_help) {
            viewModel.viewObservable.helpHTML?.let { HelpDialog.show(this, it) }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        viewModel.dispatchAction("didSelectBack")
    }

    fun onEventMainThread(event: TransitionToViewEvent) {
        val screen: Fragment = when (event.state) {
            State.PAYMENTS_LIST_VIEW -> PaymentListFragment()
            State.PAYMENTS_DETAIL_VIEW -> PaymentDetailsFragment()
            State.PAYMENTS_LIST_SEARCH_VIEW -> SearchFragment()
            State.ADVANCE_SEARCH_RESULTS_VIEW -> SearchResultsFragment()
            State.DONE -> {
                finish()
                return
            }
            else -> return
        }
        supportFragmentManager.beginTransaction().replace(R.id.vph_container, screen).commit()
    }

    companion object {
        private const val CONTEXT_NAME = "vph"

        @JvmStatic
        fun createIntent(context: Context, session: Session): Intent =
            Intent(context, ViewPaymentHistoryActivity::class.java).putExtra("session", session)
    }
}
