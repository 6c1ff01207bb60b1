/*
 * Abstract base for option-list claim screens. It adds list, title, subtitle and options
 * observables to the inherited Next and Cancel buttons. Subclasses wire the list to a JavaScript
 * property through listOptionsId.
 */
package au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables

import android.content.Context
import au.gov.welsarix.elvinor.claims.ClaimsViewModel
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable
import app.shared.core.observables.inputs.ListOptionsObservable
import app.core.base.observables.text.EmptyObservable

abstract class OptionViewObservable(claimsViewModel: ClaimsViewModel, context: Context, onNextClicked : (() -> Unit)? = null):
        NextCancelViewObservable(
                context = context,
                claimsViewModel = claimsViewModel,
                onNextClicked = onNextClicked
        ) {

    val listOptions = ListOptionsObservable()
    val titleText = DhsMarkDownTextViewObservable()
    val options = EmptyObservable()
    val subtitleText = DhsMarkDownTextViewObservable()

    /**
     * Returns the id that viewObserve gives for the property. Each new map value goes to the
     * shared index handler together with listOptions and a null third argument.
     */
    fun listOptionsId(jsPropertyToObserve: String): String = viewObserve<Map<String, Any>?>(jsPropertyToObserve) {
        handleJavaScriptCallbackForIndexListOptionDispatchAction(listOptions, it, null)
    }
}
