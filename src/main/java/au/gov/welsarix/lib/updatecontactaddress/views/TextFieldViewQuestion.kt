/*
 * Reusable single text field question view: the caller supplies the layout, and initialise
 * inflates it, binds the model and view, and wires the field to the model.
 */
package au.gov.welsarix.lib.updatecontactaddress.views

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.lib.updatecontactaddress.viewmodel.TextFieldViewModelQuestion
import app.shared.common.modules.contactaddress.BR
import app.shared.common.modules.contactaddress.ViewId
import common.app.base.lib.ui.question.QuestionView

@SuppressLint("ViewConstructor")
open class TextFieldViewQuestion(context: Context, val model: TextFieldViewModelQuestion, private val layout: Int) : QuestionView(context, model) {

    /**
     * The constructor does no inflation, so call this after creating the view; until then the
     * layout is not inflated and the text field is not bound.
     */
    fun initialise() {
        DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), layout, this, true).apply {
            setVariable(BR.model, model)
            setVariable(BR.view, this@TextFieldViewQuestion)
        }
        model.textField.bindEditText(findInputView(ViewId.text_field))
        { jsMethod: String, value: String ->
            model.editFinished(jsMethod, value)
        }
    }

    /**
     * Finishes the field's editing before clicking next, so the next handler runs after the edit
     * ends.
     */
    fun submit() {
        model.textField.finishEditing()
        model.nextButton.onClick()
    }
}
