/*
 * Base for upload-document observables that subscribe to JS engine properties through the view
 * model and push the values into widgets. Markdown text is rendered to Spanned by a renderer whose
 * link taps dispatch the URL as an action in the view model's library context. Button and
 * option-list callbacks add a placeholder tap entry to each incoming map before passing it to the
 * base class handlers.
 */
package au.gov.welsarix.elvinor.uploaddocuments.viewobservables

import android.content.Context
import android.text.Spanned
import app.shared.core.data.binding.BR
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel as IndexListOptionState
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as LifecycleAware
import au.gov.welsarix.jscore.AbstractBaseObservable
import au.gov.welsarix.jscore.JsEngineViewModel
import au.gov.welsarix.widget.markwon.DhsMarkdown
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable

abstract class AbstractUploadDocumentViewObservable(viewModel: JsEngineViewModel): AbstractBaseObservable(viewModel) {

    /**
     * A new renderer is built on every call rather than reused.
     */
    private fun toSpanned(markDownString: String, context: Context): Spanned{
        return getDhsMarkDown(context).toSpanned(markDownString)
    }

    /*
     * Builds the markdown renderer used to format markdown strings as Spanned objects.
     */
    private fun getDhsMarkDown(context: Context): DhsMarkdown {
        val builder = DhsMarkdown.Builder(context)
        builder.withLinkHandler { url: String -> viewModel.jsEngine.dispatchAction(viewModel.libraryContextName, url)} // Dispatch the action on link click.
        return builder.build()
    }

    /**
     * Returns whatever viewModel.observe returns, and the callers below treat that as a String.
     * The callback's value type T comes from the lambda at each call site.
     */
    inline fun <reified T> viewObserve(jsPropertyToObserve: String, options: HashMap<String, Any>? = null, noinline callback: (T?) -> Unit) = viewModel.observe(jsPropertyToObserve, options, callback)


    /**
     * Returns the observation's String result. A null item skips the placeholder step but still
     * reaches the handler, with index -1.
     */
    fun viewObserveButtonDispatchAction(jsPropertyToObserve: String, button: LifecycleAware, onButtonClicked: (() -> Unit)? = null) : String {
        return viewObserve(jsPropertyToObserve) { item: MutableMap<String, Any>? ->
            // Ensure a tap handler entry exists so the button is dispatchable.
            if (item?.get("onTapped") == null && item != null) {
                item["onTapped"] = "dummy"
            }
            handleJavaScriptCallbackForButtonDispatchAction(button, item, -1, onButtonClicked)
        }
    }

    protected fun viewObserveMarkDownTextDispatchAction(jsPropertyToObserve: String, dhsTextViewObservable: DhsMarkDownTextViewObservable, context: Context): String {
        return viewObserve(jsPropertyToObserve) { dhsText: String? ->
            if (dhsText != null) {
                dhsTextViewObservable.setTextIfNotNull(toSpanned(dhsText, context))
            }
        }
    }

    /**
     * Has an empty body, so an isLoading change only triggers the binding notification below.
     */
    fun setLoading(isLoading: Boolean) {
    }

    private inner class IsLoadingListener: (Boolean?) -> Unit{
        private fun onIsLoadingChanged(isLoading: Boolean?) {
            // A null update is dropped without notifying bindings.
            isLoading?.let {
                setLoading(it)
                notifyPropertyChanged(BR.isLoading)
            }
        }
        override fun invoke(isLoading: Boolean?) {
            onIsLoadingChanged(isLoading)
        }

    }

    /**
     * Bound to one option list, so every observed item is routed to that list with index -1.
     */
    private inner class OptionListCallback(private val indexOptionList: IndexListOptionState) : (MutableMap<String, Any>?) -> Unit{
        override fun invoke(item: MutableMap<String, Any>?) {
            // Ensure a tap handler entry exists so the option is dispatchable.
            if (item?.get("onTapped") == null && item != null) {
                item["onTapped"] = "dummy"
            }
            handleJavaScriptCallbackForIndexListOption(indexOptionList, item, -1)
        }
    }

}
