/*
 * Connects a study-load selection screen to the shared view model through an option list, a date
 * field, a start-date label and a next button. Unlike its sibling option screens, it registers no
 * cancel observation.
 */
package au.gov.welsarix.tortaren.viewobservables.add.studyload

import android.content.Context

import au.gov.welsarix.tortaren.TortaRenViewModel
import au.gov.welsarix.tortaren.viewobservables.OptionViewObservable

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel as DateInputModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel as LabelTextItem
class StudyLoadSelectionViewObservable(context : Context, tortaRenViewModel : TortaRenViewModel) :
        OptionViewObservable(tortaRenViewModel)
{
    /**
     * Built from the constructor Context and passed to the "dateInput" dispatch observation below.
     */
    val dateField = DateInputModel(context)
    /**
     * Public like dateField, and passed to the "startDateText" observation.
     */
    val startDateLabel = LabelTextItem()

    /**
     * The next button is wired through viewObserveButtonDispatchAction with the inherited
     * nextButtonViewModel instead of observeNextButton.
     */
    override fun getInitialObservables(): List<String> = listOf(
            observeOptions("optionSelect"),
            viewObserveDateFieldDispatchAction("dateInput", dateField),
            viewObserveLabeledText("startDateText", startDateLabel),
            viewObserveButtonDispatchAction("nextButton",nextButtonViewModel))
}
