/*
 * Builds the claim declaration screen. onCreateView inflates the layout and binds a
 * ClaimDeclarationViewObservable built on the fragment's viewModel, and onResume clears the
 * home-as-up indicator whenever the fragment returns to the foreground.
 */
package au.gov.welsarix.elvinor.claims.jspstreamline.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables.ClaimDeclarationViewObservable
import app.common.core.claims.res.BindingIds
import app.common.core.claims.res.LayoutIds

class ClaimDeclarationFragment: AbstractClaimsFragment() {

    private lateinit var  viewObservable: ClaimDeclarationViewObservable

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        val dataBinding: ViewDataBinding =
            DataBindingUtil.inflate(inflater, LayoutIds.claims_fragment_declaration, container, false)
        dataBinding.lifecycleOwner = viewLifecycleOwner

        // No refresh callback is passed here, and the observable follows the view's lifecycle
        // rather than the fragment's.
        viewObservable = ClaimDeclarationViewObservable(activity!!, viewModel)
        viewObservable.observeLifecycle(viewLifecycleOwner)

        dataBinding.setVariable(BindingIds.viewObservable, viewObservable)

        return dataBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume rather than once at creation, so it applies again each time the
        // user comes back to this screen.
        clearHomeAsUpIndicator()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
