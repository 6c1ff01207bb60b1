/*
 * Builds the foreign address form. It inflates the foreign_address layout into this view and binds
 * the model and the view as layout variables. It links street lines one and two, suburb and
 * postcode to fields found by the same view ids the domestic form uses. Edits are reported back
 * through editFinished with the js method name and value. submit ends editing on all four inputs
 * before pressing the next button.
 */
package au.gov.welsarix.lib.updatecontactaddress.views

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.lib.updatecontactaddress.viewmodel.ForeignAddressViewModel

import app.shared.common.modules.contactaddress.BR
import app.shared.common.modules.contactaddress.LayoutId
import app.shared.common.modules.contactaddress.ViewId
import app.shared.common.modules.contactaddress.views.BaseView

/**
 * The constructor requires a ForeignAddressViewModel, so the standard view-constructor lint check
 * is silenced.
 */
@SuppressLint("ViewConstructor")
class ForeignAddressView(context: Context, model: ForeignAddressViewModel) : BaseView(context, model) {
    val viewModel: ForeignAddressViewModel = model

    init {
        // The layout is attached directly to this view, and the binding is used only during init.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), LayoutId.foreign_address, this, true)
        binding.setVariable(BR.viewModel, model)
        binding.setVariable(BR.view, this)

        // Each callback looks up the model via viewModelOf(this). In this lambda, this refers to
        // the view being built.
        model.streetInput1.bindEditText(findView(ViewId.street_input_1)) { jsMethod, value -> viewModelOf(this).editFinished(jsMethod, value) }
        model.streetInput2.bindEditText(findView(ViewId.street_input_2)) { jsMethod, value -> viewModelOf(this).editFinished(jsMethod, value) }
        model.suburbInput.bindEditText(findView(ViewId.suburb_input)) { jsMethod, value -> viewModelOf(this).editFinished(jsMethod, value) }
        model.postcodeInput.bindEditText(findView(ViewId.postcode_input)) { jsMethod, value -> viewModelOf(this).editFinished(jsMethod, value) }
    }

    companion object {
        /**
         * Returns the stored viewModel field unchanged.
         */
        fun viewModelOf(view: ForeignAddressView): ForeignAddressViewModel {
            return view.viewModel
        }
    }

    fun submit() {
        // Finishing all inputs before onClick ensures the pressed button acts on complete address
        // values.
        viewModel.streetInput1.finishEditing()
        viewModel.streetInput2.finishEditing()
        viewModel.suburbInput.finishEditing()
        viewModel.postcodeInput.finishEditing()

        viewModel.nextButton.onClick()
    }
}
