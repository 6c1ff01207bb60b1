package common.app.lib.ui.binding

import android.widget.EditText
import androidx.databinding.Observable
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel

/**
 * Shows the date field's value in this text field and keeps it shown as the model changes.
 */
fun EditText.bindText(model: DatePickerModel) {
    setText(model.getValue())
    model.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            val value = model.getValue()
            if (text.toString() != value) post { setText(value) }
        }
    })
}
