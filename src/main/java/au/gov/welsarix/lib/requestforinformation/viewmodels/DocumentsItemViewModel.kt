/*
 * Backs one row of the document list. It exposes the row's display text and, when the row is
 * tapped, dispatches the shared onTapped action to the script, adding the row's id as an argument
 * only when one was supplied.
 */
package au.gov.welsarix.lib.requestforinformation.viewmodels

import androidx.databinding.BaseObservable
import app.shared.modules.lib.rfi.AppHost

class DocumentsItemViewModel(documentDetails: Map<String, Any>?, private val onTapped: String) : BaseObservable() {

    val displayText: String? = documentDetails?.get("displayText") as? String
    private val id: Any? = documentDetails?.get("id")

    fun onClicked() {
        if (id == null) {
            AppHost.dispatcher().dispatchAction("dhs-request-for-information", onTapped)
        } else {
            AppHost.dispatcher().dispatchAction("dhs-request-for-information", onTapped, id)
        }
    }
}
