/*
 * Inflates the receipt layout, binds a ReceiptViewObservable to it as the "observable" variable,
 * and builds one row per receipt detail for as long as the view exists. Each time the observable's
 * receiptDetails list changes, the container is emptied and refilled. One labelled_value binding
 * is inflated per item, and every row gets the same full-width, top-margined layout params.
 */
package au.gov.elvinor.paidparentalleave.receipt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import shared.app.paidleave.ui.BaseFragment
import shared.app.paidleave.ui.BindingIds
import shared.app.paidleave.ui.DimenRes
import shared.app.paidleave.ui.IdRes
import shared.app.paidleave.ui.LayoutRes
import app.databinding.LabelledValueBinding

class ReceiptFragment : BaseFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Inflated with attachToRoot false because the root is returned from onCreateView for the
        // fragment to attach.
        val view = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutRes.receipt, container, false)
        // Tying the binding to the view lifecycle lets LiveData expressions in the layout update
        // only while this view exists.
        view.lifecycleOwner = viewLifecycleOwner

        // Each onCreateView builds a fresh observable and registers it against the new view
        // lifecycle.
        val observable = ReceiptViewObservable(viewModel, requireContext())
        observable.observeLifecycle(viewLifecycleOwner)

        view.setVariable(BindingIds.observable, observable)

        val receiptDetailsContainer = view.root.findViewById<LinearLayout>(IdRes.receiptDetailsContainer)
        observable.receiptDetails.observe(viewLifecycleOwner, Observer { receiptDetails ->
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.topMargin = resources.getDimension(DimenRes.itemTopMargin).toInt()

            // Clearing first makes each emission a full replacement: going from two items to three
            // leaves three rows, not five.
            receiptDetailsContainer.removeAllViews()

            receiptDetails.forEach { labelledValue ->
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutRes.labelled_value, receiptDetailsContainer, false) as LabelledValueBinding
                binding.setVariable(BindingIds.observable, labelledValue)

                receiptDetailsContainer.addView(binding.root, layoutParams)
            }
        })

        return view.root
    }
}
