/*
 * Binds the shared summary model to the error layout and offers a retry. On failure, the
 * subscribing step fills that model with the error colour and text. Retry takes one of two paths,
 * depending on whether a letters account is loaded.
 */
package au.gov.welsarix.elvinor.expressplus.app.fragments.secure.inbox.technicalerror

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.LandingPageBaseFragment
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.inbox.InboxState
import au.gov.welsarix.centrelinkexpressplus.R

/**
 * Shows for Inbox errors where user can retry subscription.
 */
class TechnicalErrorFragment : LandingPageBaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val bnding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context),
            R.layout.fragment_technical_error,
            container,
            false
        )
        bnding.lifecycleOwner = viewLifecycleOwner
        bnding.setVariable(307, viewModel.summaryModel)

        bnding.root.findViewById<Button>(R.id.bRetry).setOnClickListener {
            // With an account present, retrying goes straight back to SUBSCRIBING. Without one,
            // the inbox is cleared and letters are fetched again, in the same order the receipt
            // screen uses.
            if (viewModel.lettersAccount != null) {
                // Retry the subscription.
                viewModel.inboxState = InboxState.SUBSCRIBING
            } else {
                // Try fetch the account again.
                viewModel.clearInbox()
                viewModel.fetchCustomerLetters()
            }
        }

        inflateHelpMenu()

        return bnding.root
    }
}
