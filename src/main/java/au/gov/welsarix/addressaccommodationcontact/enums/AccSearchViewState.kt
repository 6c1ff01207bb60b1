/*
 * Lists four view states, INITIAL, EMPTY, PREPOP and DISPLAY, as constants carrying no data.
 */
package au.gov.welsarix.addressaccommodationcontact.enums

enum class AccSearchViewState {
    INITIAL, EMPTY, PREPOP, DISPLAY
}
