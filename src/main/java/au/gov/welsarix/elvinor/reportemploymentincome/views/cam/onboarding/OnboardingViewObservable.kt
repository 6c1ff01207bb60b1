/*
 * Links the onboarding screen to the shared view model, where finishTutorial sends the
 * didFinishTutorial action through dispatchAction.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.onboarding

import android.content.Context
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractOptionListViewObservable

class OnboardingViewObservable (viewModel: MiraVikIncomeViewModel,
                                context: Context ): AbstractOptionListViewObservable(viewModel, context) {

    /**
     * The constructor parameter is not a property, so this field keeps the view model reachable
     * from finishTutorial.
     */
    val viewModel10 = viewModel

    override fun getObservableIds(): List<String> {
        return listOf("")
    }

    fun finishTutorial(){
        viewModel10.dispatchAction("didFinishTutorial")
    }



}
