package au.gov.welsarix.elvinor.claims.jspstreamline.fragments

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel
import au.gov.welsarix.jscore.AbstractJsEngineObservable
import au.gov.welsarix.elvinor.claims.ClaimsActivity
import au.gov.welsarix.elvinor.claims.ClaimsViewModel

/**
 * Base of the claim's screens: the host's claim view model, a log tag, and the toolbar's up
 * indicator cleared on the screens that can't go back.
 */
abstract class AbstractClaimsFragment : Fragment() {

    val viewModel: ClaimsViewModel
        get() = (requireActivity() as ClaimsActivity).viewModel

    val logTag: String
        get() = javaClass.simpleName

    open fun clearCache() {}

    /** Attaches the field's text box: its finished text goes to the script through the observable. */
    fun bindEditText(viewRoot: View, textInput: TextFieldModel, textChangeCallback: AbstractJsEngineObservable) {
        textInput.attachEditText(viewRoot as EditText) { method, value -> textChangeCallback.editFinished(method, value) }
    }

    /** On Next: hands the script the text box's text (an emptied field when the box is empty). */
    fun clearIfEmpty(textInput: TextFieldModel) {
        if (textInput.textLength() == 0) {
            textInput.clear()
        } else {
            textInput.commitEditText()
        }
    }

    fun clearHomeAsUpIndicator() {
        (activity as? ClaimsActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }
}
