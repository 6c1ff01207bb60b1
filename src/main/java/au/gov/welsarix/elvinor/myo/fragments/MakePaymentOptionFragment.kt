/*
 * Builds the payment options screen: a MakePaymentOptionViewObservable made from the context and
 * the shared myoViewModel is bound into the make_payment_options layout, and its adapter drives
 * the payment_options_list RecyclerView.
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

import au.gov.welsarix.elvinor.myo.viewobservables.MakePaymentOptionViewObservable

import app.shared.common.features.myo.BR
import app.shared.common.features.myo.MyoLayoutIds
import app.shared.common.features.myo.MyoViewIds
import app.shared.common.features.myo.ui.MyoFragment as BaseMyoFragment

class MakePaymentOptionFragment : BaseMyoFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        val context = requireContext()
        val vo = MakePaymentOptionViewObservable(context, myoViewModel)
        vo.listenToLifecycle(this.viewLifecycleOwner)
        val binding: ViewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, MyoLayoutIds.make_payment_options, container, false)
        binding.setVariable(BR.viewModel, vo)

        // Binding uses the view lifecycle, so LiveData-backed expressions stop updating once the
        // view is destroyed.
        binding.lifecycleOwner = this.viewLifecycleOwner

        val itemView = binding.root

        val mRecyclerView: RecyclerView = itemView.findViewById<RecyclerView>(MyoViewIds.payment_options_list)
        mRecyclerView.itemAnimator = DefaultItemAnimator()
        // The list items come from the view observable's adapter, not the fragment; the decoration
        // comes from the base fragment's createItemDecoration, given the hosting activity, which
        // is nullable.
        mRecyclerView.adapter = vo.adapter
        mRecyclerView.addItemDecoration(createItemDecoration(this.activity))

        return itemView
    }
}
