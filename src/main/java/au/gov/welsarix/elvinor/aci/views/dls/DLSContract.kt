/*
 * Declares the presenter call a view makes when a document, identified by its id, is selected.
 */
package au.gov.welsarix.elvinor.aci.views.dls

interface DLSContract {
    interface Presenter {
        fun selectDocument(documentId: String)
    }
}
