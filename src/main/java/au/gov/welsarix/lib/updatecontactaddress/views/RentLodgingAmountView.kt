/*
 * Shows the lodging rent step. It inflates rent_lodging_amount into this view and sets the model
 * and view as binding variables. It binds the rentLodgingAmount input to its own field, routing
 * finished edits to editFinished. Tapping the frequency control hides the keyboard via the
 * activity, then shows the rentLodgingFrequency options. submit flushes the amount and then
 * presses next.
 */
package au.gov.welsarix.lib.updatecontactaddress.views

import android.annotation.SuppressLint
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.lib.updatecontactaddress.UpdateContactAddressActivity
import au.gov.welsarix.lib.updatecontactaddress.viewmodel.RentLodgingAmountViewModel

import app.shared.common.modules.contactaddress.BR
import app.shared.common.modules.contactaddress.LayoutId
import app.shared.common.modules.contactaddress.ViewId
import app.shared.common.modules.contactaddress.views.BaseView

@SuppressLint("ViewConstructor")
class RentLodgingAmountView(val activity: UpdateContactAddressActivity, model: RentLodgingAmountViewModel) : BaseView(activity, model) {
    val viewModel: RentLodgingAmountViewModel = model

    init {

        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), LayoutId.rent_lodging_amount, this, true)
        binding.setVariable(BR.viewModel, model)
        binding.setVariable(BR.view, this)

        // The callback resolves the model through viewModelOf rather than capturing the
        // constructor parameter directly.
        model.rentLodgingAmount.bindEditText(findView(ViewId.rent_lodging_amount_input)) { jsMethod, value -> viewModelOf(this).editFinished(jsMethod, value) }
    }

    companion object {
        fun viewModelOf(view: RentLodgingAmountView): RentLodgingAmountViewModel {
            return view.viewModel
        }
    }

    fun onFrequencyClicked() {
        // The keyboard is hidden before the options open, in the same order the other rent views
        // use.
        activity.hideKeyboard()
        viewModel.rentLodgingFrequency.showOptions()
    }

    fun submit() {
        // The amount input is finished first so the next button sees the final value.
        viewModel.rentLodgingAmount.finishEditing()
        viewModel.nextButton.onClick()
    }
}
