package au.gov.welsarix.elvinor.reportemploymentincome.views.declaration

import android.content.Context
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractOptionListViewObservable
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable
import app.core.common.report.res.StringIds
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler

/**
 * View observable for declaration page
 * @param viewModel to manage data
 * @param context rendering context
 */
class DeclarationViewObservable(
        //reference to view model for javascript callbacks
        private val viewModel: MiraVikIncomeViewModel,
        context: Context)
    : AbstractOptionListViewObservable(viewModel, context) {

    /**
     * Observable for the markdown display field
     */
    val markdownObservable: DhsMarkDownTextViewObservable = DhsMarkDownTextViewObservable()

    /**
     * Observable for the button which tells the core we accept the declaration and sets the flag
     */
    val acceptButtonObservable = ActionHandler()

    /**
     * Observable for the decline button
     */
    val declineButtonObservable = ActionHandler()

    /**
     * Create an instance
     */
    init {
        // The info message is built once at construction, so a later change to
        // clickToChatEnabled is only shown when a new observable is created, such as after the
        // view is recreated.
        markdownObservable.update(context, buildInfoMessage(viewModel.clickToChatEnabled))
    }

    /**
     * return list of property name for this screen
     */
    override fun getObservableIds(): List<String> = listOf(

                observeButtonAddLabel(
                        "DECLARATION.acceptButton", getStringResource(StringIds.declarationAccept), acceptButtonObservable,
                    { viewModel.setGlobalObservableVisible(true) }),
                observeButtonAddLabel(
                        "DECLARATION.declineButton", getStringResource(StringIds.declarationDecline), declineButtonObservable)
        )
}
