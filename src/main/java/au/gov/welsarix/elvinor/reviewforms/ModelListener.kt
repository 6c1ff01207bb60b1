/*
 * Declares one callback that receives a changed view model of type T.
 */
package au.gov.welsarix.elvinor.reviewforms

import androidx.annotation.Keep
import au.gov.welsarix.elvinor.reviewforms.viewmodel.BaseViewModel

@Keep
interface ModelListener<T : BaseViewModel> {
    fun viewModelChanged(viewModel: T)
}
