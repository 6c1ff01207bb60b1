/*
 * Links two script-side values to the layout. "weekdaysUsed" is rendered from markdown into
 * Spanned text. "dateInput" is bound into a date picker model whose edits return to the view model
 * through editFinished. getObservableIds returns both registration ids, and the next and cancel
 * behaviour comes from NextCancelViewObservable.
 */
package au.gov.elvinor.paidparentalleave.connectedleave

import android.content.Context
import android.text.Spanned
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.elvinor.paidparentalleave.NextCancelViewObservable
import au.gov.elvinor.paidparentalleave.PaidParentalLeaveViewModel
import au.gov.welsarix.widget.markwon.DhsMarkdown
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel as DateInputModel

class ConnectedLeaveViewObservable(viewModel: PaidParentalLeaveViewModel, val context: Context) :
    NextCancelViewObservable(viewModel) {

    private val _text = MutableLiveData<Spanned>()
    val text: LiveData<Spanned> = _text
    /**
     * Created once per observable, then rebound each time "dateInput" changes instead of being
     * replaced.
     */
    val dateField = DateInputModel(context)
    override fun getObservableIds(): List<String> {
        return listOf(
            viewObserve("weekdaysUsed") { days: Any? ->
                if (days == null) {
                    // A null value keeps the previous text rather than clearing it.
                    return@viewObserve
                }
                // The value is treated as markdown text and converted with the stored context.
                _text.postValue(
                    DhsMarkdown.toMarkdown(
                        context,
                        days as String
                    )
                )
            },
            myViewObserveDateFieldDispatchAction(
                "dateInput",
                dateField
            )
        )
    }

    /**
     * Returns the registration id from viewObserve. The incoming map is edited in place before it
     * is bound.
     */
    fun myViewObserveDateFieldDispatchAction(jsPropertyToObserve: String, dateField: DateInputModel): String {
        return viewObserve(jsPropertyToObserve) { value: MutableMap<String, Any?>? ->
            if (value == null) {
                return@viewObserve
            }
            // An empty label falls back to "date"
            if (value["label"] == "") {
                value["label"] = "date"
            }
            // Each edit in the picker passes the script method name and the new value to
            // editFinished, so changes flow back through the view model.
            dateField.bind(value) { jsMethod, newValue ->
                viewModel.editFinished(
                    jsMethod,
                    newValue
                )
            }
        }
    }
}
