/*
 * Hosts the declaration screen. onCreate builds a DeclarationViewObservable over ucdViewModel and
 * hides the progress bar. onCreateView inflates the declaration layout and passes that observable
 * in as its binding variable, so onCreate must run first.
 */
package au.gov.welsarix.lib.updatecaringdetails.view.declaration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.lib.updatecaringdetails.BR
import shared.app.base.lib.caring.R
import au.gov.welsarix.lib.updatecaringdetails.base.BaseBindingFragment

class DeclarationFragment : BaseBindingFragment() {
    private lateinit var viewObservable: DeclarationViewObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ucdViewModel.apply {
            // The observable is created only when the fragment has an activity, but onCreateView
            // reads the lateinit field, so it would throw if this block were skipped.
            activity?.run {
                viewObservable = DeclarationViewObservable(ucdViewModel)
                viewObservable.listenToLifecycle(this@DeclarationFragment)
            }
            updateProgressbar(visible = false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.declaration, container, false)
        binding.setVariable(BR.viewObservable, viewObservable)
        return binding.root
    }
}
