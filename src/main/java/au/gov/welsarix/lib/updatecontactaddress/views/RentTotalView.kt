/*
 * Rent total question screen: inflates a data-bound layout, binds the rent total input to its view
 * model, and offers actions the layout calls through its view variable.
 */
package au.gov.welsarix.lib.updatecontactaddress.views

import android.annotation.SuppressLint
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.lib.updatecontactaddress.UpdateContactAddressActivity
import au.gov.welsarix.lib.updatecontactaddress.viewmodel.RentTotalViewModel
import app.shared.common.modules.contactaddress.LayoutId
import app.shared.common.modules.contactaddress.BR
import app.shared.common.modules.contactaddress.ViewId
import common.app.base.lib.ui.question.QuestionView

@SuppressLint("ViewConstructor")
class RentTotalView(private val activity: UpdateContactAddressActivity, private val model: RentTotalViewModel) : QuestionView(activity, model) {

    init {
        // The binding gets both the model and this view, so layout expressions can reach the
        // model's state and the methods below.
        DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), LayoutId.rent_total, this, true).apply {
            setVariable(BR.model, model)
            setVariable(BR.view, this@RentTotalView)
        }
        // The callback passes each method name and value the field reports straight to the model's
        // editFinished.
        model.rentTotal.bindEditText(findInputView(ViewId.rent_total_field))
        { jsMethod: String, value: String ->
            model.editFinished(jsMethod, value)
        }
    }

    fun hideKeyboardAndOpenRentFrequency() {
        activity.hideKeyboard()
        model.rentFrequency.showOptions()
    }

    fun submitRentTotal() {
        model.rentTotal.finishEditing()
        model.nextButton.onClick()
    }
}
