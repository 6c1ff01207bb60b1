/*
 * Builds the closing financial hardship message screen. It inflates a plain, unbound layout and
 * hands the message TextView, the return-to-dashboard click stream and the shared view model to a
 * FinancialHardshipMessageViewObservable, which fills in the text and handles the button.
 */
package au.gov.welsarix.lib.sellanor.addchild.financialhardshipmessage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.jakewharton.rxbinding2.view.RxView

import app.core.shared.library.childcare.LayoutIds
import app.core.shared.library.childcare.ViewIds
import au.gov.welsarix.lib.sellanor.addchild.AddChildFragment

class FinancialHardshipMessageFragment : AddChildFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root: View = inflater.inflate(
            LayoutIds.fragment_financial_hardship_message,
            container,
            false
        )

        // Without a context the layout is returned with no message text and no click handling.
        if (getContext() != null) {
            val viewModel = getViewModel()
            val messageTextView = root.findViewById<TextView>(ViewIds.tv_message)
            val returnClicks = RxView.clicks(root.findViewById<View>(ViewIds.btn_return_to_dashboard))

            val viewObservable = FinancialHardshipMessageViewObservable(
                getContext()!!,
                viewModel,
                messageTextView,
                returnClicks
            )
            // Registered with the view lifecycle so that its resume and pause hooks can manage the
            // click subscription.
            viewObservable.addLifecycleObserver(getViewLifecycleOwner())
        }

        return root
    }
}
