/*
 * Shows declaration markdown with next and cancel buttons. Each value the markdown observer hands
 * back is routed through handleValue, which needs the Context held here.
 */
package au.gov.welsarix.tortaren.viewobservables.common

import android.content.Context
import au.gov.welsarix.tortaren.TortaRenViewModel
import au.gov.welsarix.tortaren.viewobservables.NextCancelViewObservable
import au.gov.welsarix.widget.markwon.handleUrlClick
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable

class DeclarationViewObservable(
  private val context: Context,
  tortaRenViewModel: TortaRenViewModel
) : NextCancelViewObservable(tortaRenViewModel) {

  val markdownText = DhsMarkDownTextViewObservable()

  /**
   * Any value containing "http" anywhere, such as a full link, goes to handleUrlClick with the
   * Context; every other value, such as a plain action name, is dispatched to the view model as an
   * action.
   */
  private fun handleValue(value: String) {
    if (value.contains("http")) {
      handleUrlClick(value, context)
    } else {
      viewModel.dispatchAction(value)
    }
  }

  override fun getInitialObservables() = listOf(
    viewObserveMarkDownTextDispatchAction("text", markdownText, context) {
      handleValue(it)
    },
    observeNextButton(),
    observeCancelButton()
  )
}
