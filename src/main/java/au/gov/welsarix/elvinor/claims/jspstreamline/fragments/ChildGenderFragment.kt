/*
 * Builds the child gender screen by inflating its layout and giving it a
 * ChildGenderViewObservable, built on the fragment's viewModel, as the binding variable. Unlike
 * the text-input screens, it sets no length limits and binds no fields in code.
 */
package au.gov.welsarix.elvinor.claims.jspstreamline.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables.ChildGenderViewObservable
import app.common.core.claims.res.BindingIds
import app.common.core.claims.res.LayoutIds

class ChildGenderFragment : AbstractClaimsFragment() {

    private lateinit var viewObservable: ChildGenderViewObservable

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val dataBinding: ViewDataBinding =
            DataBindingUtil.inflate(inflater,
                LayoutIds.claims_fragment_child_gender, container, false)
        dataBinding.lifecycleOwner = viewLifecycleOwner

        // activity!! throws if the fragment is not attached. The observable is rebuilt with each
        // new view and observes that view's lifecycle.
        viewObservable = ChildGenderViewObservable(activity!!, viewModel)
        viewObservable.observeLifecycle(viewLifecycleOwner)

        dataBinding.setVariable(BindingIds.viewObservable, viewObservable)

        return dataBinding.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
