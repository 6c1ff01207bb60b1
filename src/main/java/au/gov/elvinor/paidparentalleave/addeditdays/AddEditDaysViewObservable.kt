/*
 * Holds the view state for the add/edit flexible days screen and connects it to values pushed
 * under string keys. getObservableIds registers one handler per key. The title key posts a sticky
 * TitleChangeEvent, and two boolean keys drive the visibility of the removed-action banner and of
 * the past-date warning. The remaining keys bind the label, date input and button models that the
 * layout reads. Both visibilities are stored as View constants in private MutableLiveData and
 * exposed only as read-only LiveData.
 */
package au.gov.elvinor.paidparentalleave.addeditdays

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.elvinor.paidparentalleave.PaidParentalLeaveAbstractViewObservable
import au.gov.elvinor.paidparentalleave.PaidParentalLeaveViewModel
import au.gov.elvinor.paidparentalleave.events.TitleChangeEvent
import au.gov.welsarix.widget.markwon.DhsMarkdown
import bridge.observer.JsObservable
import app.modules.ppl.core.R
import app.shared.core.ui.utils.ContextUtils
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel as DateInputModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel as LabelTextItem
import app.modules.widget.ui.view.DatePickerModel

class AddEditDaysViewObservable(viewModel: PaidParentalLeaveViewModel, private val context: Context) :
    PaidParentalLeaveAbstractViewObservable(viewModel), JsObservable {

    /**
     * Starts as GONE, so the removed-action banner stays hidden until a true value arrives.
     */
    private val actionRemovedVisibility = MutableLiveData(View.GONE)
    val actionRemovedVisibilityLive: LiveData<Int> get() = actionRemovedVisibility

    private val dateWarningVisibility = MutableLiveData(View.GONE)
    val dateWarningVisibilityLive: LiveData<Int> get() = dateWarningVisibility

    val startDateLabel: LabelTextItem = LabelTextItem()
    val endDateLabel: LabelTextItem = LabelTextItem()
    val dateInputStart: DateInputModel = DateInputModel(context)
    val dateInputEnd: DateInputModel = DateInputModel(context)
    /**
     * Built once at construction from the information colour attribute and the warning text
     * rendered as markdown. Only its visibility changes later, through dateWarningVisibilityLive.
     */
    val warningModel = DatePickerModel(
        ContextUtils.getColorFromAttr(context, R.attr.dhsInformationColor),
        message = DhsMarkdown.toMarkdown(context, ContextUtils.getString(context, R.string.datePickerWarning_text))
    )

    val doneButton: ActionHandler = ActionHandler()
    val removeButton: ActionHandler = ActionHandler()
    val undoButton: ActionHandler = ActionHandler()

    override fun getObservableIds(): List<String> {
        // A null title falls back to a fixed heading, so the posted title is never null.
        return listOf(
            viewObserve("title") { title: String? -> TitleChangeEvent(title ?: "Claim/Edit flexible days").postSticky() },
            viewObserve("showActionRemoved") { show: Boolean? -> updateActionRemovedVisibility(show) },
            viewObserve("showDateInThePastWarning") { show: Boolean? -> updateDateWarningVisibility(show) },
            viewObserveLabeledText("startDateLabel", startDateLabel),
            viewObserveLabeledText("endDateLabel",endDateLabel),
            viewObserveDateFieldDispatchAction("dateInputStart", dateInputStart),
            viewObserveDateFieldDispatchAction("dateInputEnd", dateInputEnd),
            viewObserveButtonDispatchAction("doneButton",doneButton),
            viewObserveButtonDispatchAction("removeButton",removeButton),
            viewObserveButtonDispatchAction("undoButton",undoButton)
        )
    }

    /**
     * Null and false both map to GONE, and only an explicit true shows the warning. postValue lets
     * this run off the main thread, and if several values are posted before the main thread runs,
     * only the last one is applied.
     */
    fun updateDateWarningVisibility( show : Boolean?){
        dateWarningVisibility.postValue(if (show == true) View.VISIBLE else View.GONE)
    }

    /**
     * Follows the same rule as the warning: null or false hides the banner and true shows it.
     */
    fun updateActionRemovedVisibility( show : Boolean?){
        actionRemovedVisibility.postValue(if (show == true) View.VISIBLE else View.GONE)
    }
}
