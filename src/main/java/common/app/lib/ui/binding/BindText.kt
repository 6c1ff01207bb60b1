package common.app.lib.ui.binding

import android.app.DatePickerDialog
import android.widget.EditText
import androidx.databinding.Observable
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Shows the date field's value in this text field and keeps it shown as the model changes; a tap
 * lets the customer pick a date (yyyy-MM-dd, starting at the field's date) for the field.
 */
fun EditText.bindText(model: DatePickerModel) {
    setText(model.getValue())
    model.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            val value = model.getValue()
            if (text.toString() != value) post { setText(value) }
        }
    })
    setOnClickListener {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val calendar = Calendar.getInstance()
        runCatching { calendar.time = format.parse(model.getValue())!! }
        DatePickerDialog(context, { _, year, month, day ->
            calendar.set(year, month, day)
            model.selectDate(format.format(calendar.time))
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }
}
