/*
 * Shows the receipt screen: each time the view is created it builds a fresh ReceiptViewObservable
 * over the activity-scoped ImmunisationViewModel and binds it to the layout. Two LiveData lists on
 * the observable, submission details and receipt details, are observed into two LabelTextListViews
 * through SubmissionObserver and DetailsObserver. Everything is registered against
 * viewLifecycleOwner, so observation ends with the view rather than the fragment.
 */
package au.gov.welsarix.immunisation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import au.gov.welsarix.immunisation.viewmodels.ImmunisationViewModel
import au.gov.welsarix.immunisation.viewobservables.ReceiptViewObservable
import au.gov.welsarix.widget.ui.LabelTextListView
import app.main.common.immunisation.ImmunisationBindingIds
import app.main.common.immunisation.ImmunisationLayoutIds
import app.main.common.immunisation.ImmunisationViewIds
import app.main.common.immunisation.ui.ImmunisationFragment
import java.util.HashMap

class ReceiptFragment : ImmunisationFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // requireActivity throws if the fragment is detached; otherwise the view model instance is
        // shared with the other fragments that request it from the same activity.
        val viewModel = ViewModelProvider(requireActivity()).get(ImmunisationViewModel::class.java)
        val viewObservable = ReceiptViewObservable(requireContext(), viewModel)

        // Registering with the view lifecycle rather than the fragment matches the observable
        // being rebuilt on each onCreateView.
        viewObservable.registerLifecycle(viewLifecycleOwner)

        DataBindingUtil.inflate<ViewDataBinding>(inflater, ImmunisationLayoutIds.receipt, container, false).also {
            it.setVariable(ImmunisationBindingIds.viewObservable, viewObservable)
            it.lifecycleOwner = viewLifecycleOwner

            val submissionValues: LabelTextListView = it.root.findViewById(ImmunisationViewIds.ltv_submission_details)
            // LiveData removes these observers when the view lifecycle is destroyed, so repeated
            // view creation does not leave observers on old views.
            viewObservable.submissionDetailList.observe(viewLifecycleOwner, SubmissionObserver(submissionValues))

            val receiptValues: LabelTextListView = it.root.findViewById(ImmunisationViewIds.ltv_receipt_details)
            viewObservable.receiptDetailList.observe(viewLifecycleOwner, DetailsObserver(receiptValues))

            // Returning inside also exits onCreateView with the bound root view.
            return it.root
        }
    }

    private var viewCache: HashMap<*, *>? = null

    override fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
