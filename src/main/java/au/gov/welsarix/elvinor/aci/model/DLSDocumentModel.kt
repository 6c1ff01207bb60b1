/*
 * Holds one document entry's title, description, completion flag and optional button as observable
 * data-binding state; strings default to empty and the flag to false.
 */
package au.gov.welsarix.elvinor.aci.model

import androidx.databinding.BaseObservable

class DLSDocumentModel : BaseObservable() {
    var title: String = ""
    var description: String = ""
    var isCompleted: Boolean = false
    var button: Button? = null
}
