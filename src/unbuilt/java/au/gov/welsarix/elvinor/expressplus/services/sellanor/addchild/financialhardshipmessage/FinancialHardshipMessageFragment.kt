/*
 * Builds the financial hardship message screen of the add-child flow. It inflates the layout, then
 * passes the message text view and the return button's click stream to a
 * FinancialHardshipMessageViewObservable, together with the shared add-child view model, and binds
 * that observable to the view lifecycle.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.financialhardshipmessage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.SellaNorAddChildAbstractFragment
import au.gov.welsarix.centrelinkexpressplus.R
import viewclicks.clicks

class FinancialHardshipMessageFragment : SellaNorAddChildAbstractFragment() {

    private lateinit var viewObservable: FinancialHardshipMessageViewObservable

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.ccs_add_child_fragment_financial_hardship_message,
            container,
            false
        )

        // The observable is built only when the fragment has a context, since rendering the
        // message text needs one.
        context?.let {
            viewObservable = FinancialHardshipMessageViewObservable(
                context = it,
                viewModel = getAddChildViewModel(),
                messageTextView = view.findViewById(R.id.tv_message),
                button = view.findViewById<View>(R.id.btn_return_to_dashboard).clicks()
            ).also { viewObservable ->
                viewObservable.bindLifecycle(viewLifecycleOwner)
            }
        }

        return view
    }
}
