/*
 * Enumerates thirteen named states of the document upload flow; no data or logic is attached to
 * them here.
 */
package au.gov.welsarix.elvinor.uploaddocuments

enum class State {
    INITIALISING,
    DASHBOARD,
    HISTORY,
    ELVINOR_OPTION,
    ELVINOR_FORM_SELECTION,
    DOCUMENT_CATEGORY,
    OTHER_DOCUMENT,
    DOCUMENT_SELECTION,
    ATTACHMENTS,
    DECLARATION,
    UPLOADING,
    FAILED,
    RECEIPT
}
