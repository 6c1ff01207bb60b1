/*
 * Provides the onboarding screen's observable, which has one action. notifyTutorialFinished
 * dispatches "didFinishTutorial" to the shared view model. Its option list is a single empty
 * string.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.onboarding

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewobservables.AbstractOptionListViewObservable

class OnboardingViewObservable(
    private val viewModel: MiraVikIncomeViewModel,
    context: Context
) : AbstractOptionListViewObservable(viewModel, context) {
    fun notifyTutorialFinished() {
        viewModel.dispatchAction("didFinishTutorial")
    }

    override fun buildOptionList(): List<String> {
        return listOf("")
    }
}
