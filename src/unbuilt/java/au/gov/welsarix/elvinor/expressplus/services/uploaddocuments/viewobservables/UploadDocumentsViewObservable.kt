/*
 * Holds page-level state pushed from JavaScript: the flow state, heading title, loading flag and
 * help text. Each observer callback stores its value in a field and raises a property change so
 * data binding re-reads it. State strings are turned into the State enum on the main dispatcher.
 * Only a real change is kept and posted as a sticky TransitionEvent, and visibility of the content
 * is derived from the loading flag, the state and forceVisible.
 */
package au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables

import androidx.databinding.Bindable
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsHelper
import au.gov.welsarix.elvinor.expressplus.libs.core.ServicesAusException
import au.gov.welsarix.elvinor.expressplus.libs.jscore.AbstractBaseObservable
import au.gov.welsarix.elvinor.expressplus.libs.jscore.JsEngineViewModel
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.State
import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.State.INITIALISING
import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.events.TransitionEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * JsObserve Wrapper for the overall page state - most of this simply handles visibility of the page
 * until we know its in a state we want to show.
 */
internal class UploadDocumentsViewObservable internal constructor(
  viewModel: JsEngineViewModel,
  private val mainDispatcher: CoroutineDispatcher
) : AbstractBaseObservable(viewModel) {

  /**
   * Forces the content to be visible regardless of the loading state.
   */
  var forceVisible: Boolean = false
    set(value) {
      field = value
      // Raises the same id that the isLoading callback raises, so a forced change re-evaluates
      // isContentVisible.
      notifyPropertyChanged(145)
    }

  var loading: Boolean = false

  var state: State? = INITIALISING

  @Bindable
  var title: String = ""

  @Bindable
  var helpText: String = ""

  /**
   * Example: loading true with state INITIALISING gives false; once state moves on it gives true;
   * forceVisible true gives true in every case.
   */
  @Bindable
  fun isContentVisible(): Boolean = (loading && state != INITIALISING) || forceVisible

  override fun getObservableIds() = listOf(
    viewModel.observe("state") { handleJavaScriptCallbackForState(it) },

    viewModel.observe("serviceHeading") {
      it?.let {
        // A missing or non-string title fails the cast and throws inside the callback.
        title = it["title"] as String
        notifyPropertyChanged(522)
      }
    },

    viewModel.observe("isLoading") {
      it?.let {
        DhsLogger.tag("UploadDocumentsVO").debug("isLoading : $it")
        loading = it
        notifyPropertyChanged(145)
      }
    },

    viewModel.observe("helpText") {
      it?.let {
        helpText = it
        notifyPropertyChanged(222)
      }
    }
  )

  private fun handleJavaScriptCallbackForState(value: String?) {
    DhsLogger.tag("UploadDocumentsVO").debug("handleJavaScriptCallbackForState: $value")
    // Null or blank values are dropped before any coroutine starts, so the current state stays.
    if (value.isNullOrBlank()) return

    viewModel.viewModelScope.launch(context = mainDispatcher) {
      try {
        updateState(State.valueOf(value))
      } catch (illegal: IllegalArgumentException) {
        // A name with no matching State constant is logged and tracked, then raised as an error
        // from inside the coroutine.
        DhsLogger.tag("UploadDocumentsVO").error(illegal, "Failed to convert $value into a State")
        AnalyticsHelper.trackEvent("dls unknown state")
        throw ServicesAusException.throwError("Unknown state received from JavaScript: '$value'")
      }
    }
  }

  private fun updateState(value: State?) {
    value ?: return
    // Repeated identical states are skipped, so each TransitionEvent marks an actual change.
    if (value == state) return
    state = value
    TransitionEvent(value).postSticky()
  }

  internal companion object
}
