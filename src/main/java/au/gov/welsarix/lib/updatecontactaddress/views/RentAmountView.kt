/*
 * Shows the rent amount step. It inflates rent_amount, binds the model and this view, and links
 * the single rentAmount input to an EditText. The edit callback sends the js method name and value
 * back to editFinished. The activity is kept so that choosing a frequency can hide the keyboard
 * first. submit finishes the amount input before it presses next.
 */
package au.gov.welsarix.lib.updatecontactaddress.views

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.widget.EditText

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.lib.updatecontactaddress.UpdateContactAddressActivity
import au.gov.welsarix.lib.updatecontactaddress.viewmodel.RentAmountViewModel

import app.shared.common.modules.contactaddress.BR
import app.shared.common.modules.contactaddress.LayoutId
import app.shared.common.modules.contactaddress.ViewId
import app.shared.common.modules.contactaddress.views.BaseView

@SuppressLint("ViewConstructor")
class RentAmountView(val activity: UpdateContactAddressActivity, model: RentAmountViewModel) : BaseView(activity, model) {
    val viewModel: RentAmountViewModel = model

    init {

        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), LayoutId.rent_amount, this, true)
        binding.setVariable(BR.viewModel, model)
        binding.setVariable(BR.view, this)

        // This field is found with findViewById and an explicit EditText type, not the findView
        // helper the other forms use.
        model.rentAmount.bindEditText(findViewById<EditText>(ViewId.text_input_id)) { jsMethod, value -> viewModelOf(this).editFinished(jsMethod, value) }
    }

    companion object {
        fun viewModelOf(view: RentAmountView): RentAmountViewModel {
            return view.viewModel
        }
    }

    fun onFrequencyClicked() {
        // The keyboard is hidden before the rentFrequency options are shown.
        activity.hideKeyboard()
        viewModel.rentFrequency.showOptions()
    }

    fun submit() {
        // The amount is flushed to the model before the next button's onClick runs.
        viewModel.rentAmount.finishEditing()
        viewModel.nextButton.onClick()
    }
}
