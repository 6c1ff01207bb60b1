/*
 * Presents the Inbox declaration and turns the user's answer into a change on the shared view
 * model. Accepting sets the inbox state to SUBSCRIBING and declining sets it to UNSUBSCRIBED. The
 * fragment does no navigation of its own.
 */
package au.gov.welsarix.elvinor.expressplus.app.fragments.secure.inbox.declaration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.LandingPageBaseFragment
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.inbox.InboxState
import au.gov.welsarix.centrelinkexpressplus.R

/**
 * Shows for users not subscribed to Inbox.
 */
class DeclarationFragment : LandingPageBaseFragment() {

    fun goToSubscribing() {
        viewModel.inboxState = InboxState.SUBSCRIBING
    }

    fun goToUnsubscribed() {
        viewModel.inboxState = InboxState.UNSUBSCRIBED
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.view_bm_declaration_content, container, false)

        // Each button only writes viewModel.inboxState. Acting on the new value is left to
        // whatever reads that state.
        view.findViewById<Button>(R.id.b_acceptButton).setOnClickListener { goToSubscribing() }
        view.findViewById<Button>(R.id.b_declineButton).setOnClickListener { goToUnsubscribed() }
        inflateHelpMenu()

        return view
    }
}
