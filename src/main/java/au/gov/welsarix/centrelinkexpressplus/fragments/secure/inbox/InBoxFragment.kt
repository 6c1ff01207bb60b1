package au.gov.welsarix.centrelinkexpressplus.fragments.secure.inbox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.activities.secure.viewmodels.LandingPageViewModel
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.inbox.InboxState
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.inbox.accounts.AccountsFragment
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.inbox.declaration.DeclarationFragment
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.inbox.letters.LettersFragment
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.inbox.receipt.ReceiptFragment
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.inbox.subscribing.SubscribingFragment
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.inbox.technicalerror.TechnicalErrorFragment
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import platform.shared.app.feature.modules.letters.data.remote.LetterService

/**
 * The inbox tab of the landing page. It shows when the letters were last refreshed and follows
 * the letter service's refreshes; while the customer is not subscribed to letters in the myGov
 * inbox it hosts the subscription's screens (declaration, subscribing, receipt, error) by the inbox
 * state, for a nominee the choice of the accounts whose letters to read, then the chosen letters.
 */
class InBoxFragment : Fragment() {

    private val viewModel: LandingPageViewModel by activityViewModels()

    /** Whether the letters shown were chosen on the accounts choice, which Back then shows again. */
    private var chosenOnAccounts = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.landing_inbox_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val status = view.findViewById<TextView>(R.id.landing_inbox_status)
        LetterService.getInstance().refreshes.observe(viewLifecycleOwner) { count ->
            Logger.tag("InBoxFragment").debug("Letters refreshed ($count)")
            status.setText(if (count > 0) R.string.landing_inbox_up_to_date else R.string.landing_inbox_loading)
        }
        viewModel.inboxState().observe(viewLifecycleOwner) { state -> showScreen(state, status) }
    }

    private fun showScreen(state: InboxState, status: View) {
        if (state != InboxState.LETTERS) chosenOnAccounts = state == InboxState.ACCOUNTS
        val screen = screenFor(state)
        val shown = childFragmentManager.findFragmentById(R.id.landing_inbox_content)
        status.visibility = if (screen == null) View.VISIBLE else View.GONE
        if (screen?.javaClass == shown?.javaClass) return
        childFragmentManager.beginTransaction().apply {
            if (screen == null) remove(shown!!) else replace(R.id.landing_inbox_content, screen)
        }.commit()
    }

    /** Back on letters chosen on the accounts choice shows the choice again; elsewhere it is left to the landing page. */
    fun consumeBackPress(): Boolean {
        if (!isResumed || !chosenOnAccounts || viewModel.inboxState != InboxState.LETTERS) return false
        viewModel.inboxState = InboxState.ACCOUNTS
        return true
    }

    companion object {
        @JvmStatic
        fun newInstance() = InBoxFragment()

        /** The subscription screen, the accounts choice or the letters the inbox shows in this state; none while loading. */
        @JvmStatic
        fun screenFor(state: InboxState): Fragment? = when (state) {
            InboxState.UNSUBSCRIBED -> DeclarationFragment()
            InboxState.SUBSCRIBING -> SubscribingFragment()
            InboxState.RECEIPT -> ReceiptFragment()
            InboxState.TECHNICAL_ERROR -> TechnicalErrorFragment()
            InboxState.ACCOUNTS -> AccountsFragment()
            InboxState.LETTERS -> LettersFragment()
            else -> null
        }
    }
}
