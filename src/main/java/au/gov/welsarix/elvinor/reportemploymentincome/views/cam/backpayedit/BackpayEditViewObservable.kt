/*
 * Holds the input models and button handlers for adding or editing one back pay entry.
 * getObservableIds binds each model to a state path. The isEditing flag decides whether the cancel
 * button is hidden and which title string is posted to label. The done button's click block
 * validates the amount input, and the fragment reads label to set the action bar title.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.backpayedit

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractOptionListViewObservable
import au.gov.welsarix.elvinor.reportemploymentincome.res.StringIds
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import app.base.common.ui.components.AmountInputModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel as DateInputModel

class BackpayEditViewObservable(
    val reportViewModel: MiraVikIncomeViewModel,
    context: Context
): AbstractOptionListViewObservable(reportViewModel, context) {



    val amountInput = AmountInputModel().apply {
        // The amount input accepts at most 8 characters.
        setMaxLength(8)
    }
    val startDateInput = DateInputModel(context)
    val endDateInput = DateInputModel(context)
    val actionHandler = ActionHandler()
    private val secondaryActionHandler = ActionHandler()
    /**
     * Only this class writes the label. Everything outside sees it through the read-only label
     * property.
     */
    private val mutableLabel = MutableLiveData<String>("")
    val label: LiveData<String> = mutableLabel


    init{
        // The block given here calls amountInput.validate() only. The start and end date inputs
        // are not checked in it.
        initNextDoneWithOnButtonClicked{
            amountInput.validate()
        }
    }

    override fun getObservableIds(): List<String> = listOf(

       viewObserve("BACK_PAY_EDIT.isEditing") { editing: Boolean? ->
            editing?.let { isEditing ->
                setEditing(isEditing)
                // Cancel is hidden while editing and shown while adding. Tapping it dispatches
                // "didSelectCancel" through the view model.
                cancelButton.update(
                    mapOf(
                        "label" to getStringResource(StringIds.cancel),
                        "hidden" to isEditing,
                        "onTapped" to "didSelectCancel"
                    )
                ) { reportViewModel.dispatchAction("didSelectCancel") }

                // postValue delivers the value asynchronously, so the title can lag this emission
                // slightly. For example, isEditing true posts the edit_back_pay string.
                mutableLabel.postValue(getStringResource(if (isEditing) StringIds.edit_back_pay else StringIds.add_back_pay))
            }
        },

        viewObserveAmountFieldWithLabel(
            "BACK_PAY_EDIT.paidAmountInput",
            getStringResource(StringIds.amount_paid),
            amountInput
       ),
        viewObserveDateFieldWithLabelDispatchAction(
            "BACK_PAY_EDIT.startDateInput",
            getStringResource(StringIds.start_date),
            startDateInput
       ),
        viewObserveDateFieldWithLabelDispatchAction(
            "BACK_PAY_EDIT.endDateInput",
            getStringResource(StringIds.end_date),
            endDateInput
       ),

        observeButtonAddLabel("BACK_PAY_EDIT.doneButton", getStringResource(StringIds.next), doneButton),
        observeButtonAddLabel("BACK_PAY_EDIT.deleteButton", getStringResource(StringIds.delete_back_pay), actionHandler)

    )

    fun setEditing(isEditing: Boolean) {}

}
