/*
 * Shows a summary of debts in a RecyclerView whose adapter is the debts member of a
 * DebtSummaryViewObservable bound to the layout. The observable owns the adapter, so the list's
 * data comes from the observable and the fragment only wires the adapter into the view.
 */
package au.gov.welsarix.elvinor.myo.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.elvinor.myo.viewobservables.DebtSummaryViewObservable
import app.shared.common.features.myo.BR
import app.shared.common.features.myo.MyoLayoutIds
import au.gov.welsarix.centrelinkexpressplus.R
import app.shared.common.features.myo.ui.MyoFragment

class DebtSummaryFragment: MyoFragment() {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View {

        val viewModel= DebtSummaryViewObservable(requireContext(), this.myoViewModel)
        viewModel.listenToLifecycle(viewLifecycleOwner)
        // Generic ViewDataBinding is used, so the observable reaches the layout only through the
        // BR.viewObservable variable.
        val dataBinding= DataBindingUtil.inflate<ViewDataBinding>(inflater,MyoLayoutIds.debtSummary,container,false)
        with (dataBinding) {
            lifecycleOwner = viewLifecycleOwner
            setVariable(BR.viewObservable, viewModel)
        }
        val rvDocuments: RecyclerView =dataBinding.root.findViewById(R.id.rv_documents)
        // Gives inserts, removals and moves the default animations when the adapter reports them.
        rvDocuments.itemAnimator = DefaultItemAnimator()
        rvDocuments.adapter = viewModel.debts
        // Forces a full rebind of whatever rows the adapter already holds when the view is
        // created.
        rvDocuments.adapter?.notifyDataSetChanged()

        return dataBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
