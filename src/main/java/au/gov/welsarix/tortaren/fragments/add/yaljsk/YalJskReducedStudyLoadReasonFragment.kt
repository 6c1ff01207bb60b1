package au.gov.welsarix.tortaren.fragments.add.yaljsk

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.tortaren.fragments.AbstractTortaRenFragment
import au.gov.welsarix.tortaren.viewobservables.add.yaljsk.YalJskReducedStudyLoadReasonViewObservable
import app.core.base.studydetails.res.BindingVariables
import app.core.base.studydetails.res.LayoutIds

/**
 * Screen asking why the study load is reduced.
 */
class YalJskReducedStudyLoadReasonFragment : AbstractTortaRenFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val dataBinding: ViewDataBinding = DataBindingUtil.inflate(inflater, LayoutIds.textView, container, false)
        val viewObservable = YalJskReducedStudyLoadReasonViewObservable(viewModel)
        viewObservable.observeLifecycle(viewLifecycleOwner)

        dataBinding.setVariable(BindingVariables.viewObservable, viewObservable)
        dataBinding.lifecycleOwner = viewLifecycleOwner

        return dataBinding.root
    }
}
