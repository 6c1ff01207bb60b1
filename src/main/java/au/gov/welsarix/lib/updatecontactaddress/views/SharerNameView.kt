/*
 * Sharer name question screen: inflates a data-bound layout, binds separate first and last name
 * inputs to one view model, and submits both together.
 */
package au.gov.welsarix.lib.updatecontactaddress.views

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.lib.updatecontactaddress.viewmodel.SharerNameViewModel
import app.shared.common.modules.contactaddress.LayoutId
import app.shared.common.modules.contactaddress.BR
import app.shared.common.modules.contactaddress.ViewId
import common.app.base.lib.ui.question.QuestionView

@SuppressLint("ViewConstructor")
class SharerNameView(context: Context, private val model: SharerNameViewModel) : QuestionView(context, model) {

    init {
        // Binding this view as well as the model lets the layout call submitNames.
        DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), LayoutId.sharer_name, this, true).apply {
            setVariable(BR.model, model)
            setVariable(BR.view, this@SharerNameView)
        }
        // Both fields send their reported method name and value to the same editFinished on the
        // model.
        model.firstName.bindEditText(findInputView(ViewId.first_name_field))
        { jsMethod: String, value: String ->
            model.editFinished(jsMethod, value)
        }
        model.lastName.bindEditText(findInputView(ViewId.last_name_field))
        { jsMethod: String, value: String ->
            model.editFinished(jsMethod, value)
        }
    }

    /**
     * Finishes the first name, then the last name, so the next button's handler runs only after
     * both edits are finished.
     */
    fun submitNames() {
        model.firstName.finishEditing()
        model.lastName.finishEditing()
        model.nextButton.onClick()
    }
}
