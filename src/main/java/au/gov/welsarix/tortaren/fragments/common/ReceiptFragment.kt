package au.gov.welsarix.tortaren.fragments.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import au.gov.welsarix.tortaren.fragments.AbstractTortaRenFragment
import au.gov.welsarix.tortaren.viewobservables.common.ReceiptViewObservable
import app.core.base.studydetails.res.BindingVariables
import app.core.base.studydetails.res.LayoutIds
import app.core.base.studydetails.res.ViewIds
import au.gov.welsarix.widget.ui.LabelTextListView

/**
 * Screen showing the receipt of the sent change.
 */
class ReceiptFragment : AbstractTortaRenFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val dataBinding: ViewDataBinding = DataBindingUtil.inflate(inflater, LayoutIds.receipt, container, false)
        val viewObservable = ReceiptViewObservable(requireContext(), viewModel)
        viewObservable.observeLifecycle(viewLifecycleOwner)

        dataBinding.setVariable(BindingVariables.viewObservable, viewObservable)
        dataBinding.lifecycleOwner = viewLifecycleOwner

        // The receipt's details (its number and date) as the script lists them.
        val details = dataBinding.root.findViewById<LabelTextListView>(ViewIds.labelTextList)
        viewObservable.receiptDetailLiveData.observe(viewLifecycleOwner, Observer { details.setValues(it) })

        return dataBinding.root
    }
}
