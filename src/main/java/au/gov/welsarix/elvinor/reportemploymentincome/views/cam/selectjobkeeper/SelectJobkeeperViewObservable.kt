/*
 * Builds the observable for the select-jobkeeper question screen, which its fragment binds to the
 * layout. The screen has an employer option list and save and cancel buttons, each tied to a fixed
 * observable key and a label string resource. The option list and cancel button come from the
 * parent class; only the save handler is created here.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.selectjobkeeper

import android.content.Context
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractOptionListViewObservable
import common.lib.core.design.resources.StringIds
import app.base.common.ui.components.ActionHandler

/**
 * Custom Observable Class
 */
class SelectJobkeeperViewObservable(viewModel: MiraVikIncomeViewModel, context: Context) :
    AbstractOptionListViewObservable(viewModel, context) {

    /**
     * Public; in this file its only use is being passed to the save-button observation.
     */
    val saveHandler = ActionHandler()

    /**
     * get all observable properties of this view
     *
     * @return list of all observable properties
     */
    override fun getObservableIds(): List<String> {

        // The returned ids follow the order of the observe calls.
        return listOf(
            observeOptionList(
                "SELECT_JOBKEEPER.employerList",
                getStringResource(StringIds.selectJobkeeperEmployerListLabel),
                optionList
            ),

            observeButtonAddLabel(
                "SELECT_JOBKEEPER.saveButton",
                getStringResource(StringIds.saveButtonLabel),
                saveHandler
            ),

            observeButtonAddLabel(
                "SELECT_JOBKEEPER.cancelButton",
                getStringResource(StringIds.cancelButtonLabel),
                cancelButton
            )
        )
    }
}
