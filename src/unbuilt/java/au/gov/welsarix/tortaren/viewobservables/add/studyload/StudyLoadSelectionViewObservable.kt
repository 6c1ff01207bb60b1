package au.gov.welsarix.tortaren.viewobservables.add.studyload

import android.content.Context

import au.gov.welsarix.tortaren.TortaRenViewModel
import au.gov.welsarix.tortaren.viewobservables.OptionViewObservable

import shared.app.base.ui.models.DateInputModel
import shared.app.base.ui.models.LabelTextItem

class StudyLoadSelectionViewObservable(context : Context, tortaRenViewModel : TortaRenViewModel) :
        OptionViewObservable(tortaRenViewModel)
{
    /**
     * Handed to the "dateInput" observer below, and public so it is reachable from outside this
     * class.
     */
    val dateField = DateInputModel(context)
    val startDateLabel = LabelTextItem()

    /**
     * Next is observed through nextButtonViewModel under an explicit "nextButton" id. This screen
     * observes no Cancel button.
     */
    override fun getObservableIds(): List<String> = listOf(
            observeOptions("optionSelect"),
            viewObserveDateFieldDispatchAction("dateInput", dateField),
            viewObserveLabeledText("startDateText", startDateLabel),
            viewObserveButtonDispatchAction("nextButton",nextButtonViewModel))
}
