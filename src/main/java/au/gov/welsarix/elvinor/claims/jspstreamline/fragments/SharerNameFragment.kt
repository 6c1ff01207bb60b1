/*
 * Builds the sharer-name screen. onCreateView inflates the layout, creates a
 * SharerNameViewObservable that observes the view lifecycle, exposes it to the layout and binds
 * the first-name and family-name EditTexts to its two inputs. The observable gets clearEmptyFields
 * as a callback, which passes both inputs to clearIfEmpty, so that callback must not run before
 * onCreateView has set viewObservable.
 */
package au.gov.welsarix.elvinor.claims.jspstreamline.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables.SharerNameViewObservable
import app.common.core.claims.res.BR
import app.common.core.claims.res.ClaimsViewIds
import app.common.core.claims.res.LayoutIds

class SharerNameFragment: AbstractClaimsFragment() {
    lateinit var viewObservable: SharerNameViewObservable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.claims_fragment_sharer_name, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // activity!! throws if the fragment is not attached; the lambda captures this fragment so
        // the observable can call clearEmptyFields on it later.
        viewObservable = SharerNameViewObservable(activity!!, viewModel) { clearEmptyFields() }.apply {
            observeLifecycle(viewLifecycleOwner)
        }
        binding.setVariable(BR.viewObservable, viewObservable)

        bindEditText(binding.root.findViewById(ClaimsViewIds.claims_sharer_name_first), viewObservable.firstNameInput, viewObservable)
        bindEditText(binding.root.findViewById(ClaimsViewIds.claims_sharer_name_family), viewObservable.familyNameInput, viewObservable)

        return binding.root
    }

    fun clearEmptyFields() {
        clearIfEmpty(viewObservable.firstNameInput)
        clearIfEmpty(viewObservable.familyNameInput)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
