/*
 * Builds the previous-study screen by inflating the shared text-view layout through data binding
 * and binding a PreviousStudyViewObservable created from the fragment's viewModel.
 */
package au.gov.welsarix.tortaren.fragments.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.tortaren.fragments.AbstractTortaRenFragment
import au.gov.welsarix.tortaren.viewobservables.add.PreviousStudyViewObservable

import app.core.base.studydetails.res.BindingVariables
import app.core.base.studydetails.res.LayoutIds

class PreviousStudyFragment : AbstractTortaRenFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewDataBinding = DataBindingUtil.inflate(inflater, LayoutIds.textView, container, false) as ViewDataBinding
        val viewObservable = PreviousStudyViewObservable(viewModel)
        // The view's lifecycle owner is used rather than the fragment itself, because the fragment
        // can outlive its view; the observable and binding follow each view instance.
        val lifecycleOwner = viewLifecycleOwner
        viewObservable.observeLifecycle(lifecycleOwner)
        viewDataBinding.setVariable(BindingVariables.viewObservable, viewObservable)
        // With a lifecycle owner set, the binding can observe LiveData referenced by the layout's
        // expressions.
        viewDataBinding.lifecycleOwner = lifecycleOwner
        return viewDataBinding.root
    }
}
