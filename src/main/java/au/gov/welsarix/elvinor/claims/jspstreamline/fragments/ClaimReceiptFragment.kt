/*
 * Shows the claim receipt by inflating its layout through data binding, binding a
 * ReceiptViewObservable created for the current view lifecycle, and feeding the observable's
 * receiptDetailsLiveData into a LabelTextListView. Each emitted value goes to setValues together
 * with the label-text item layout id. Every time the fragment resumes, the home-as-up indicator is
 * cleared.
 */
package au.gov.welsarix.elvinor.claims.jspstreamline.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables.ReceiptViewObservable
import au.gov.welsarix.widget.ui.LabelTextListView
import app.common.core.claims.res.BR
import app.common.core.claims.res.ClaimsViewIds
import app.common.core.claims.res.LayoutIds
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

class ClaimReceiptFragment : AbstractClaimsFragment() {

    lateinit var viewObservable: ReceiptViewObservable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, LayoutIds.claims_fragment_receipt, container, false)

        // Associate the viewModel with this view - observables subscribe via the lifecycle
        binding.lifecycleOwner = viewLifecycleOwner

        viewObservable = ReceiptViewObservable(activity!!, viewModel).also {
            it.observeLifecycle(viewLifecycleOwner)
        }

        // Associate the view observable with the layout
        binding.setVariable(BR.viewObservable, viewObservable)

        val detailsItemListView: LabelTextListView = binding.root.findViewById(ClaimsViewIds.ues_fragment_receipt_details_items)

            // Bound to viewLifecycleOwner, so the observer goes away with the view and a fresh one
            // is attached when the view is created again.
            viewObservable.receiptDetailsLiveData.observe(viewLifecycleOwner, Observer {
                Logger.tag(logTag).log("Observer Update courseDetails Data.")
                detailsItemListView.setValues(it, LayoutIds.dhs_label_text_item)
            })

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Done in onResume rather than onCreateView, so the indicator is cleared again each time
        // the fragment returns to the foreground, not only when its view is first built.
        clearHomeAsUpIndicator()
    }

}
