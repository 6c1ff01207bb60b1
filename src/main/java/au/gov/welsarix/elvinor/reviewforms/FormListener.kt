/*
 * Extends the view-model change callback with a callback for text entered into a named field.
 */
package au.gov.welsarix.elvinor.reviewforms

import androidx.annotation.Keep
import au.gov.welsarix.elvinor.reviewforms.viewmodel.BaseViewModel

@Keep
interface FormListener<T : BaseViewModel> : ModelListener<T> {
    fun onTextEntered(name: String, id: String, text: String)
}
