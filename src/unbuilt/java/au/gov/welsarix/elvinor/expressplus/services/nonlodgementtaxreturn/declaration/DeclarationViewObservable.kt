/*
 * Feeds the declaration screen from the view model. One subscription watches the declarationText,
 * acceptButton and declineButton entries, renders the text as markdown and binds each button to
 * its entry. getObservableIds returns the single id from observeItemsInMap, and the three public
 * fields are the objects the layout binds to.
 */
package au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.declaration

import android.content.Context
import app.mapping.asMutableMap
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable
import au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.NonLodgementTaxReturnViewModel
import au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.common.viewobservables.AbstractNonLodgementTaxReturnViewObservable

class DeclarationViewObservable(private val context: Context, viewModel: NonLodgementTaxReturnViewModel) : AbstractNonLodgementTaxReturnViewObservable(viewModel) {
    val declarationText = DhsMarkDownTextViewObservable()

    val acceptButton = ButtonModel()
    val declineButton = ButtonModel()

    override fun getObservableIds(): List<String?> {
        return listOf(
                viewModel.observeItemsInMap(hashMapOf(
                        namedObservablePair("declarationText"),
                        namedObservablePair("acceptButton"),
                        namedObservablePair("declineButton")
                )) { newValues: Map<String, Any?>? ->

                    newValues?.let {

                        // A missing or non-string declarationText renders as an empty string, so
                        // old text is cleared rather than kept.
                        declarationText.renderMarkdown(context, it["declarationText"] as? String ?: "")

                        // A button is only rebound when its entry converts to a map; an absent
                        // entry leaves that ButtonModel as it was.
                        callIfNotNull(newValues["acceptButton"]?.asMutableMap()) {
                            bindJsButtonCallback(acceptButton, it)
                        }

                        callIfNotNull(newValues["declineButton"]?.asMutableMap()) {
                            bindJsButtonCallback(declineButton, it)
                        }
                    }
                })
    }
}
