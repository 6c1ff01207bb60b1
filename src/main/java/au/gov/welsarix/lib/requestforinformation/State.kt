/*
 * Names the three views the request-for-information flow can show.
 */
package au.gov.welsarix.lib.requestforinformation

enum class State {
    INITIALISING,
    DOCUMENT_LIST,
    RECEIPT
}
