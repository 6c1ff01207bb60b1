/*
 * Builds the declaration screen with data binding. onCreate calls setUpScreen before any view
 * exists, and each onCreateView makes a new DeclarationViewObservable from the context and the
 * shared view model, then binds it to the layout's viewmodel variable.
 */
package au.gov.welsarix.elvinor.uploaddocuments.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.uploaddocuments.BindingIds
import app.shared.common.feature.uploaddocuments.LayoutIds
import app.shared.common.feature.uploaddocuments.fragments.BaseFragment
import au.gov.welsarix.elvinor.uploaddocuments.viewobservables.DeclarationViewObservable
import au.gov.welsarix.jscore.AbstractBaseObservable

class DeclarationFragment : BaseFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpScreen()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val model = getViewModel()
        val viewObservable: AbstractBaseObservable = DeclarationViewObservable(context, model)
        // Scoping it to the view's lifecycle owner rather than the fragment ties its life to this
        // view, since a fresh one is made each time the view is recreated.
        viewObservable.listenToLifecycle(this@DeclarationFragment.viewLifecycleOwner)
        val binding = DataBindingUtil.inflate(inflater, LayoutIds.declaration, container, false) as ViewDataBinding
        binding.setVariable(BindingIds.viewmodel, viewObservable)
        return binding.root
    }
}
