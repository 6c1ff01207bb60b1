package shared.mobile.core.ui.inputs

import android.app.DatePickerDialog
import android.content.Context
import androidx.databinding.BaseObservable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * A date field driven by the script: [bindDate] takes the script's field ("value" as dd/MM/yyyy,
 * its question "label", its "error" and the "onChanged" action); [pickDate] lets the customer
 * choose a date and sends it back with that action.
 */
class DateInputModel(private val context: Context) : BaseObservable() {

    var value: String = ""
        private set
    var label: String = ""
        private set
    var error: String = ""
        private set
    private var onChanged: String? = null
    private var listener: ((String, String) -> Unit)? = null

    /** A text shown under the date (e.g. where to find it). */
    private var helper: CharSequence? = null

    fun getHelperText(): CharSequence? = helper

    fun setHelperText(text: CharSequence?) {
        helper = text
        notifyChange()
    }

    fun bindDate(field: Map<String, Any>, listener: (String, String) -> Unit) {
        value = field["value"]?.toString() ?: ""
        label = field["label"]?.toString() ?: ""
        error = field["error"]?.toString() ?: ""
        onChanged = field["onChanged"] as? String
        this.listener = listener
        notifyChange()
    }

    fun pickDate() {
        val calendar = Calendar.getInstance()
        runCatching { format.parse(value) }.getOrNull()?.let { calendar.time = it }
        DatePickerDialog(context, { _, year, month, day ->
            calendar.set(year, month, day)
            selectDate(format.format(calendar.time))
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    fun selectDate(date: String) {
        value = date
        // A date picked anew is the script's to check again (on its Next): the last one's error goes.
        error = ""
        notifyChange()
        val action = onChanged ?: return
        listener?.invoke(action, date)
    }

    companion object {
        private val format = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
    }
}
