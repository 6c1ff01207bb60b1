package au.gov.welsarix.elvinor.reportemploymentincome.viewobservables

import android.content.Context

import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.widget.models.TextMessageViewModel

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel as IndexListOptionState

/**
 * Combines an option list and a text message with the inherited next, cancel and done buttons.
 */
abstract class AbstractOptionListViewObservable(viewModel: MiraVikIncomeViewModel,
                                                context: Context)
    : AbstractNextCancelViewObservable(viewModel, context) {

    /**
     * The information to render a list of options to the screen.
     */
    val optionList = IndexListOptionState()

    /** The option list, under the name other screens call it by. */
    val optionListObservable get() = optionList

    /**
     * The information to render a message to the screen.
     */
    val textMessage = TextMessageViewModel()
}
