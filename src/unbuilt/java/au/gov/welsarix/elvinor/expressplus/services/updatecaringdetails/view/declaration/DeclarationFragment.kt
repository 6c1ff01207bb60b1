/*
 * Builds the declaration screen by creating a view observable tied to the view lifecycle and
 * inflating a data-bound layout that reads from it. The observable exists before inflation so it
 * can be handed to the binding at once.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.declaration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import au.gov.welsarix.centrelinkexpressplus.R
import base.BaseFragment
import binding.DeclarationBinding

class DeclarationFragment : BaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Passing viewLifecycleOwner ties the observable to this view instance rather than to the
        // fragment itself.
        val viewObservable = DeclarationViewObservable(this.getUcdViewModel()).apply {
            listenToLifecycle(viewLifecycleOwner)
        }
        return DataBindingUtil.inflate<DeclarationBinding>(
            inflater,
            R.layout.ucd_fragment_decaration,
            container,
            false
        ).apply {
            setViewObservable(viewObservable)
            // Without a lifecycle owner the binding cannot observe the LiveData the observable
            // exposes, so those expressions would not update.
            this.lifecycleOwner = viewLifecycleOwner
        }.root
    }
}
