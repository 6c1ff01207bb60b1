package au.gov.welsarix.tortaren.fragments.add.yaljsk

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.tortaren.fragments.AbstractTortaRenFragment
import au.gov.welsarix.tortaren.viewobservables.add.yaljsk.YalJskLicClaimViewObservable
import app.core.base.studydetails.res.BindingVariables
import app.core.base.studydetails.res.LayoutIds

/**
 * Screen asking whether a low income card is claimed.
 */
class YalJskLicClaimFragment : AbstractTortaRenFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val dataBinding: ViewDataBinding = DataBindingUtil.inflate(inflater, LayoutIds.yalJskLicClaim, container, false)
        val viewObservable = YalJskLicClaimViewObservable(requireContext(), viewModel)
        viewObservable.observeLifecycle(viewLifecycleOwner)

        dataBinding.setVariable(BindingVariables.viewObservable, viewObservable)
        dataBinding.lifecycleOwner = viewLifecycleOwner

        return dataBinding.root
    }
}
