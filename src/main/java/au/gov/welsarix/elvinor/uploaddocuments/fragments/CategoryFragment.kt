/*
 * Builds the category screen. A CategoryViewObservable is created from the context and the base
 * fragment's view model and tied to the view lifecycle. It is then set as the observable variable
 * of a data-bound layout, whose root becomes the fragment's view.
 */
package au.gov.welsarix.elvinor.uploaddocuments.fragments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.uploaddocuments.BindingIds
import app.shared.common.feature.uploaddocuments.LayoutIds
import app.shared.common.feature.uploaddocuments.fragments.BaseFragment
import au.gov.welsarix.elvinor.uploaddocuments.viewobservables.CategoryViewObservable
import au.gov.welsarix.jscore.AbstractBaseObservable

class CategoryFragment : BaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val context = requireContext()
        val viewModel = getViewModel()
        val observable: AbstractBaseObservable = CategoryViewObservable(
            context,
            viewModel
        )
        observable.listenToLifecycle(viewLifecycleOwner)
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                LayoutIds.categoryLayout,
                container,
                false
            )
        // The layout's bindings read the screen state from this observable.
        binding.setVariable(BindingIds.observableVariable, observable)
        return binding.root
    }
}
