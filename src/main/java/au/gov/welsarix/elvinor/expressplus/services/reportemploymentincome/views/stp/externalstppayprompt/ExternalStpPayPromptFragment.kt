/*
 * Builds the view for one step of the employment income flow. It creates an
 * ExternalStpPayPromptViewObservable from the fragment's view model, ties it to the view
 * lifecycle, and binds it into the inflated layout.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.stp.externalstppayprompt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import au.gov.welsarix.elvinor.reportemploymentincome.AbstractMiraVikIncomeFragment
import au.gov.welsarix.centrelinkexpressplus.R
import app.databinding.ExternalStpPayPromptBinding

class ExternalStpPayPromptFragment: AbstractMiraVikIncomeFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View  {
        val ctx = requireContext()
        with(ExternalStpPayPromptViewObservable(viewModel, ctx)){
            registerLifecycleObserver( viewLifecycleOwner )
            return DataBindingUtil.inflate< ExternalStpPayPromptBinding>(inflater,
                R.layout.stp_fragment_external_pay_prompt, container, false)
                .apply{
                    lifecycleOwner = viewLifecycleOwner
                    // Inside apply, `this` is the binding, so this@with is needed to pass the
                    // observable itself.
                    externalStpPayPromptViewObservable = this@with
            }.root
        }
    }
}
