package au.gov.welsarix.elvinor.prao.model

import androidx.databinding.BaseObservable
import au.gov.welsarix.elvinor.aci.model.DLSDocument

/**
 * POJO to contains all details/information linked with a Document
 */

class DLSDocumentModel : BaseObservable() {

    var document: DLSDocument? = null

    var isCompleted: Boolean = false

    var title: String = ""
    var description: String = ""
    /**
     * Starts as "Upload", with an empty title and description.
     */
    var buttonText = "Upload"
}
