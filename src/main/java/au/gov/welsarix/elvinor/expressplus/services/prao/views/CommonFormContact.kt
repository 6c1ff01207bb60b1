package au.gov.welsarix.elvinor.expressplus.services.prao.views

import android.content.Context
import android.view.View
import app.form.list.CommonFormContract2
import au.gov.welsarix.elvinor.prao.model.State
import au.gov.welsarix.elvinor.reviewforms.model.FormField
import aldador.BaseScriptCallback

/**
 * The PRAO generic form (app/form/list): the presenter is the form's touch listener, names the
 * state whose fields it shows, builds the form's view, takes the script's form result and hands
 * the rows' edits to the script.
 */
class CommonFormContact {

    interface Presenter : View.OnTouchListener {
        fun getState(): State?

        fun createView(context: Context?): CommonFormContract2

        fun attachView(view: BaseScriptCallback.CallbackResult?)

        fun onTextEntered(method: String?, args: String?, value: String?)

        fun onCurrencyFieldFocus(view: View?, hasFocus: Boolean, formField: FormField?)

        fun onFieldTextChanged(view: View?, formField: FormField?, text: String?)

        fun onTextFieldFocus(view: View?, hasFocus: Boolean, formField: FormField?)

        fun onOptionSelected(view: View?, formField: FormField?, checked: Boolean)

        fun updateField(method: String?, args: String?, value: String?)
    }
}
