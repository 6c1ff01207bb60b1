/*
 * Mirrors values pushed from a JavaScript view model into bindable properties for the upload
 * documents screen. getObservableIds registers four observers. State strings are parsed into State
 * on the main thread and passed to updateState, which posts a TransitionEvent only when the state
 * actually changes. The heading map sets the title. The isLoading value and setBusy both feed
 * isContentVisible, which is re-notified whenever loading, busy or state changes.
 */
package au.gov.welsarix.elvinor.uploaddocuments.viewobservables

import androidx.databinding.Bindable
import au.gov.welsarix.elvinor.core.ServicesAusException
import au.gov.welsarix.elvinor.uploaddocuments.State
import au.gov.welsarix.elvinor.uploaddocuments.events.TransitionEvent
import au.gov.welsarix.jscore.AbstractBaseObservable
import au.gov.welsarix.jscore.JsEngineViewModel
import app.shared.core.features.uploads.BR
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLog
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Observable state of the upload documents flow, driven by the JavaScript view model.
 */
class UploadDocumentsViewObservable(viewModel: JsEngineViewModel) : AbstractBaseObservable(viewModel) {
    @Bindable
    var title: String = ""

    /**
     * True when busy, or when loading once the state has left INITIALISING; for example, loading
     * true in INITIALISING with busy false gives false.
     */
    @get:Bindable
    val isContentVisible: Boolean
        get() = (loading && state != State.INITIALISING) || busy

    /**
     * Starts at INITIALISING and changes only through updateState.
     */
    var state = State.INITIALISING

    override fun getObservableIds(): List<String> {
        return listOf(
            viewModel.observe("state") { value: String? -> handleJavaScriptCallbackForState(value) },
            viewModel.observe("serviceHeading") { heading: Map<String, Any>? ->
                heading?.let {
                    // Requires a String under "title"; any other value makes the cast throw.
                    title = it["title"] as String
                    notifyPropertyChanged(BR.title)
                }
            },
            viewModel.observe("isLoading") { isLoading: Boolean? ->
                isLoading?.let {
                    Logger.tagged("UploadDocumentsVO").debug("isLoading : $it")
                    loading = it
                    // The loading value is not bindable itself, so the derived contentVisible id
                    // is notified instead.
                    notifyPropertyChanged(BR.contentVisible)
                }
            },
            viewModel.observe("helpText") { text: String? ->
                text?.let {
                    setHelpText(it)
                    notifyPropertyChanged(BR.helpText)
                }
            }
        )
    }

    @Suppress("MemberVisibilityCanBePrivate")
    var loading: Boolean = false

    /**
     * Handle a JavaScript 'state' changed callback by its String value.
     */
    internal fun handleJavaScriptCallbackForState(toState: String?) {
        Logger.tagged("UploadDocumentsVO").debug("handleJavaScriptCallbackForState: $toState")
        toState?.let {
            // Blank values return here, so they never reach State.valueOf.
            if (toState.isBlank()) return
            // The conversion and updateState run on the main dispatcher, so the notifications and
            // event post happen there whatever thread the callback arrived on.
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    // convert to native State and dispatch the state change.
                    val newState = State.valueOf(toState)
                    updateState(newState)
                } catch (ex: IllegalArgumentException) {
                    // The value names no State: log and report it, then fail.
                    val msg = "Failed to convert $it into a State"
                    Logger.tagged("UploadDocumentsVO").error(ex, msg)
                    AppLog.d("dls unknown state")
                    throw ServicesAusException.create("Unknown state received from JavaScript: '$toState'")
                }
            }
        }
    }

    private var busy: Boolean = false

    /**
     * Busy alone can make the content visible, whatever the loading value or state.
     */
    fun setBusy(value: Boolean) {
        busy = value
        notifyPropertyChanged(BR.contentVisible)
    }

    /**
     * Null and unchanged values are ignored, so repeating the same state posts no second
     * TransitionEvent.
     */
    fun updateState(value: State?) {
        value?.let {
            if (value != state) {
                state = it
                // The state is assigned before notifying, so the getter already sees the new state
                // when the view re-reads it.
                notifyPropertyChanged(BR.contentVisible)

                // post a transition event
                viewModel.getEventBus().post(TransitionEvent(value))

            }
        }
    }

    // The value is intentionally ignored.
    fun setHelpText(value: String) {}
}
