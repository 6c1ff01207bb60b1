/*
 * Shows the board-and-lodging rent step. It inflates rent_board_and_lodging_amount and exposes the
 * model and this view to the layout. It binds the rentBoardAndLodgingAmount input to its dedicated
 * field, with edits reported through editFinished. onFrequencyClicked hides the keyboard through
 * the held activity, then opens the frequency choices. submit finishes the amount edit before it
 * presses next.
 */
package au.gov.welsarix.lib.updatecontactaddress.views

import android.annotation.SuppressLint
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.lib.updatecontactaddress.UpdateContactAddressActivity
import au.gov.welsarix.lib.updatecontactaddress.viewmodel.RentBoardAndLodgingAmountViewModel

import app.shared.common.modules.contactaddress.BR
import app.shared.common.modules.contactaddress.LayoutId
import app.shared.common.modules.contactaddress.ViewId
import app.shared.common.modules.contactaddress.views.BaseView

@SuppressLint("ViewConstructor")
class RentBoardAndLodgingAmountView(val activity: UpdateContactAddressActivity, model: RentBoardAndLodgingAmountViewModel) : BaseView(activity, model) {
    val viewModel: RentBoardAndLodgingAmountViewModel = model

    init {

        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), LayoutId.rent_board_and_lodging_amount, this, true)
        binding.setVariable(BR.viewModel, model)
        binding.setVariable(BR.view, this)

        // The field id is specific to this screen, not the shared text_input_id that
        // RentAmountView uses.
        model.rentBoardAndLodgingAmount.bindEditText(findView(ViewId.rent_board_and_lodging_amount_input)) { jsMethod, value -> viewModelOf(this).editFinished(jsMethod, value) }
    }

    companion object {
        fun viewModelOf(view: RentBoardAndLodgingAmountView): RentBoardAndLodgingAmountViewModel {
            return view.viewModel
        }
    }

    fun onFrequencyClicked() {
        // The keyboard is dismissed first, and only then are the rentBoardAndLodgingFrequency
        // options shown.
        activity.hideKeyboard()
        viewModel.rentBoardAndLodgingFrequency.showOptions()
    }

    fun submit() {
        // Editing ends before onClick, so the model holds the typed amount when the next step
        // runs.
        viewModel.rentBoardAndLodgingAmount.finishEditing()
        viewModel.nextButton.onClick()
    }
}
