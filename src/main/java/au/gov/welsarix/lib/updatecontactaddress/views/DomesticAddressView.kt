/*
 * Builds the domestic address form. It inflates the domestic_address layout into itself and gives
 * the layout both the view model and this view. It then links four inputs, two street lines,
 * suburb and postcode, to their fields. Each field's callback sends the js method name and value
 * to the model's editFinished, reaching the model through viewModelOf. submit ends editing on
 * every input before it triggers the next button.
 */
package au.gov.welsarix.lib.updatecontactaddress.views

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.lib.updatecontactaddress.viewmodel.DomesticAddressViewModel

import app.shared.common.modules.contactaddress.BR
import app.shared.common.modules.contactaddress.LayoutId
import app.shared.common.modules.contactaddress.ViewId
import app.shared.common.modules.contactaddress.views.BaseView

/**
 * Lint is suppressed because the only constructor takes a view model, not the standard (Context,
 * AttributeSet) pair.
 */
@SuppressLint("ViewConstructor")
class DomesticAddressView(context: Context, model: DomesticAddressViewModel) : BaseView(context, model) {
    val viewModel: DomesticAddressViewModel = model

    init {
        // With attachToRoot true, the inflated layout becomes a child of this view. The binding
        // object itself is not kept after init.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), LayoutId.domestic_address, this, true)
        binding.setVariable(BR.viewModel, model)
        // Exposing the view as a variable lets layout expressions call methods on it as well as on
        // the model.
        binding.setVariable(BR.view, this)

        // The lambda's this is the view under construction, so viewModelOf returns the same model
        // passed to the constructor.
        model.streetInput1.bindEditText(findView(ViewId.street_input_1)) { jsMethod, value -> viewModelOf(this).editFinished(jsMethod, value) }
        model.streetInput2.bindEditText(findView(ViewId.street_input_2)) { jsMethod, value -> viewModelOf(this).editFinished(jsMethod, value) }
        model.suburbInput.bindEditText(findView(ViewId.suburb_input)) { jsMethod, value -> viewModelOf(this).editFinished(jsMethod, value) }
        model.postcodeInput.bindEditText(findView(ViewId.postcode_input)) { jsMethod, value -> viewModelOf(this).editFinished(jsMethod, value) }
    }

    companion object {
        fun viewModelOf(view: DomesticAddressView): DomesticAddressViewModel {
            return view.viewModel
        }
    }

    fun submit() {
        // Every input is finished before onClick, so the model has each field's final value before
        // the next step starts.
        viewModel.streetInput1.finishEditing()
        viewModel.streetInput2.finishEditing()
        viewModel.suburbInput.finishEditing()
        viewModel.postcodeInput.finishEditing()

        viewModel.nextButton.onClick()
    }
}
