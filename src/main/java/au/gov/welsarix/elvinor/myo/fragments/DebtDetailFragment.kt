/*
 * Shows details of a selected debt: a DebtDetailViewObservable is bound to the layout, and its
 * items LiveData is pushed into a LabelTextListView by hand through ItemsObserver. The binding is
 * typed only as ViewDataBinding, so the observable is set through the generated BR id.
 */
package au.gov.welsarix.elvinor.myo.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import au.gov.welsarix.elvinor.myo.viewobservables.DebtDetailViewObservable
import au.gov.welsarix.widget.ui.LabelTextListView
import app.shared.common.features.myo.BR
import app.shared.common.features.myo.MyoLayoutIds
import au.gov.welsarix.centrelinkexpressplus.R
import app.shared.common.features.myo.ui.MyoFragment
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel as LabelTextItem

class DebtDetailFragment : MyoFragment() {


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View {

        val viewModel= DebtDetailViewObservable(requireContext(), this.myoViewModel)
        viewModel.listenToLifecycle(viewLifecycleOwner)
        // Generic inflation means the layout must declare a variable named viewObservable, or
        // setVariable below ignores it.
        val dataBinding= DataBindingUtil.inflate<ViewDataBinding>(inflater, MyoLayoutIds.debtDetail,container,false)
        with(dataBinding){
            lifecycleOwner = viewLifecycleOwner
            setVariable(BR.viewObservable,viewModel)
        }

        // This list view is not filled by a binding expression, which is why it is looked up and
        // fed by an observer.
        val contentItems : LabelTextListView = dataBinding.root.findViewById(R.id.selected_debt_items_list)
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so it
        // never writes into a list view that is no longer shown.
        viewModel.items.observe(viewLifecycleOwner,ItemsObserver(contentItems))

        return dataBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Hands each emitted list whole to setValues, so every change replaces what the view shows.
     */
    class ItemsObserver(val view: LabelTextListView) : Observer<List<LabelTextItem>> {

        override fun onChanged(items: List<LabelTextItem>) {
            view.setValues(items)
        }

    }
}
