package shared.core.base.module.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.core.base.studydetails.res.BindingVariables
import app.core.base.studydetails.res.LayoutIds
import au.gov.welsarix.tortaren.fragments.AbstractTortaRenFragment
import au.gov.welsarix.tortaren.viewobservables.add.AbstractSearchInfoViewObservable

/**
 * A study details search's information step: the script's text, next and cancel.
 */
open class SearchInfoFragment : AbstractTortaRenFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, LayoutIds.searchInfo, container, false)
        val viewObservable = AbstractSearchInfoViewObservable(requireContext(), viewModel)
        viewObservable.observeLifecycle(viewLifecycleOwner)
        binding.setVariable(BindingVariables.viewObservable, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
