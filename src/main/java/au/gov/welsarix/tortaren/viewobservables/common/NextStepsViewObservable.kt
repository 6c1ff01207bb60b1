/*
 * Presents next-steps markdown and a finish button. getInitialObservables pairs the
 * "nextStepsText" and "finishButton" keys with the two models, and the markdown observer gets the
 * Context but no value handler.
 */
package au.gov.welsarix.tortaren.viewobservables.common

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import au.gov.welsarix.tortaren.TortaRenViewModel
import au.gov.welsarix.tortaren.viewobservables.AbstractTortaRenViewObservable
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable

/**
 * This extends AbstractTortaRenViewObservable rather than NextCancelViewObservable, so the
 * finish button is its only action.
 */
class NextStepsViewObservable(private val context: Context,
                              tortaRenViewModel: TortaRenViewModel
) : AbstractTortaRenViewObservable(tortaRenViewModel) {

  val finishButton = ActionHandler()

  val nextStepsText = DhsMarkDownTextViewObservable()

  /**
   * Unlike the declaration screen, this markdown observer is passed no handler lambda, so values
   * from the text get no custom routing here.
   */
  override fun getInitialObservables(): List<String> = listOf(
    viewObserveMarkDownTextDispatchAction("nextStepsText", nextStepsText, context),
    viewObserveButtonDispatchAction("finishButton", finishButton)
  )
}
