/*
 * Passes the context and view model through to AbstractNextCancelViewObservable in swapped order
 * and adds no members, so search subclasses get only the inherited behaviour.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.stp.tradingnamesearch

import android.content.Context
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractNextCancelViewObservable

abstract class AbstractSearchViewObservable(
    context: Context,
    viewModel: MiraVikIncomeViewModel
): AbstractNextCancelViewObservable(viewModel, context)
{
}
