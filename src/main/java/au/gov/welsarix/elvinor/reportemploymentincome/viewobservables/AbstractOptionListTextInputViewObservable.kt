/*
 * Adds an option list to the next, cancel and done buttons from AbstractNextCancelViewObservable,
 * whose init labels those buttons and wires their clicks to dispatch actions on the view model.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.viewobservables

import android.content.Context

import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel as IndexListOptionState

/**
 * Unlike AbstractOptionListViewObservable, this class has no textMessage and no
 * optionListObservable alias, so screens that bind to either cannot use it.
 */
abstract class AbstractOptionListTextInputViewObservable(viewModel: MiraVikIncomeViewModel,
                                                         context: Context)
    : AbstractNextCancelViewObservable(viewModel, context) {

    /**
     * The information to render a list of options to the screen.
     */
    val optionList = IndexListOptionState()
}
