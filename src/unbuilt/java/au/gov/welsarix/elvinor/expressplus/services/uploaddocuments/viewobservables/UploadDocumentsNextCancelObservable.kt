package au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables

import au.gov.welsarix.elvinor.expressplus.libs.jscore.JsEngineViewModel

/**
 * <p>ViewObservable for handling JsObserve IDs matched to buttons where [DhsPrimarySecondaryButtonObservable] control
 * creation of a Next and Cancel button.
 *
 * <p>This class provides an implementation of [DhsPrimarySecondaryButtonObservable] where [getNextCancelButtonIds]
 * provides ObserveIds that deal with button state and press events for the Next and Cancel buttons.
 */
internal abstract class UploadDocumentsNextCancelObservable(
  viewModel: JsEngineViewModel,
  private val onNextClicked: (() -> Unit)? = null,
  private val onCancelClicked: (() -> Unit)? = null
) : DhsPrimarySecondaryButtonObservable(viewModel) {
  /**
   * Registers both button observers and returns their IDs so callers can track the Next and Cancel
   * subscriptions together.
   */
  fun getNextCancelButtonIds(): List<String> = listOf(
    viewModel.observe("nextButton") {
      // A null payload from JavaScript is ignored, so the Next button keeps its last state.
      it?.let {
        handleJavaScriptCallbackForButtonDispatchAction(
          buttonObservableField = primaryButton,
          buttonMap = it,
          btnBR = 385,
          onClick = { onNextClicked?.invoke() }
        )
      }
    },

    viewModel.observe("cancelButton") {
      // The onClick lambdas tolerate a missing callback; a press with no handler does nothing on
      // this side.
      it?.let {
        handleJavaScriptCallbackForButtonDispatchAction(
          buttonObservableField = secondaryButton,
          buttonMap = it,
          btnBR = 439,
          onClick = { onCancelClicked?.invoke() }
        )
      }
    }

  )
}
