/*
 * Shows the outcome of an Inbox subscription from the receipt held in the shared view model, and
 * records a successful one in history. The receipt is wrapped in a ReceiptViewModel2 and bound
 * into the confirmation layout. One button clears the inbox and fetches letters again, and another
 * sets the state back to SUBSCRIBING to retry. When the receipt reports success, a HistoryEvent is
 * posted on the event bus each time this view is created.
 */
package au.gov.welsarix.elvinor.expressplus.app.fragments.secure.inbox.receipt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.LandingPageBaseFragment
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.inbox.InboxState
import au.gov.welsarix.elvinor.common.events.HistoryEvent
import au.gov.welsarix.elvinor.common.model.Receipt
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.EventBusManager
import au.gov.welsarix.centrelinkexpressplus.R
import app.letters.receipt.ReceiptViewModel2
import java.util.Date

/**
 * Shows the receipt of a completed Inbox subscription.
 */
class ReceiptFragment : LandingPageBaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = ReceiptViewModel2(requireContext()).apply {
            update(viewModel.receipt)
        }

        val bnding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context),
            R.layout.bm_inbox_subscribe_confirmation,
            container,
            false
        )
        // Setting the view lifecycle owner lets LiveData in the binding keep the layout up to date
        // for as long as this view exists.
        bnding.lifecycleOwner = viewLifecycleOwner
        bnding.setVariable(307, view)
        val viewRoot = bnding.root

        // Clear the inbox and fetch the letters again.
        viewRoot.findViewById<Button>(R.id.b_view_inbox).setOnClickListener {
            viewModel.clearInbox()
            viewModel.fetchCustomerLetters()
        }
        viewRoot.findViewById<Button>(R.id.b_retry).setOnClickListener {
            viewModel.inboxState = InboxState.SUBSCRIBING
        }

        // A null receipt or a failed request posts nothing, so only successful subscriptions reach
        // history.
        viewModel.receipt?.let {
            if (it.isRequestSuccess) {
                // The history entry: the receipt number, the subscription title and the receipt's
                // date, at the time it is shown.
                val receipt = Receipt(
                        it.receiptNumber,
                        getString(R.string.history_item_subscription_title),
                        it.dateFormatted,
                        Date())

                EventBusManager.getInstance().getBus().post(HistoryEvent(receipt))
            }
        }

        inflateHelpMenu()

        return viewRoot
    }

}
