/*
 * Loads the subscription receipt and moves the shared inbox state on according to the result. The
 * load runs in the view lifecycle scope, so it is cancelled if the view is destroyed first. A
 * non-null receipt leads to RECEIPT. A null receipt fills the shared summary model with the error
 * colour and text, then leads to TECHNICAL_ERROR.
 */
package au.gov.welsarix.elvinor.expressplus.app.fragments.secure.inbox.subscribing

import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.LandingPageBaseFragment
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.inbox.InboxState
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.resolveColor
import au.gov.welsarix.centrelinkexpressplus.R
import kotlinx.coroutines.launch

/**
 * Shows for users with Inbox subscription started.
 */
class SubscribingFragment : LandingPageBaseFragment() {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_subscribing, container, false)

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loadUpdateReceipt()

            if (viewModel.receipt != null) {
                viewModel.inboxState = InboxState.RECEIPT
            } else {
                // The summary model is filled before the state changes, so anything that binds it
                // after the switch already sees the error text.
                viewModel.summaryModel.setColour(requireContext().resolveColor(R.color.bt_error_color))
                viewModel.summaryModel.title = SpannableString(getString(R.string.inbox_subscription_error))
                viewModel.summaryModel.message = SpannableString(getString(R.string.inbox_subscription_error_message))
                viewModel.inboxState = InboxState.TECHNICAL_ERROR
            }
        }

        clearMenu()

        return view
    }
}
