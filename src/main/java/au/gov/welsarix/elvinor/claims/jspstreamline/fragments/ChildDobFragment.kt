/*
 * Builds the child date-of-birth screen by inflating its layout and giving it a
 * ChildDobViewObservable, built on the fragment's viewModel, as the binding variable. No callback
 * is passed and no field is bound in code, so all input goes through the layout's own bindings.
 */
package au.gov.welsarix.elvinor.claims.jspstreamline.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables.ChildDobViewObservable
import app.common.core.claims.res.BindingIds
import app.common.core.claims.res.LayoutIds

class ChildDobFragment : AbstractClaimsFragment() {
    private lateinit var viewObservable: ChildDobViewObservable

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val dataBinding: ViewDataBinding =
            DataBindingUtil.inflate(inflater, LayoutIds.claims_fragment_child_dob, container, false)
        // Scopes binding updates to the view, so they stop once the view is destroyed.
        dataBinding.lifecycleOwner = viewLifecycleOwner

        viewObservable = ChildDobViewObservable(activity!!, viewModel)
        viewObservable.observeLifecycle(viewLifecycleOwner)

        dataBinding.setVariable(BindingIds.viewObservable, viewObservable)

        return dataBinding.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
