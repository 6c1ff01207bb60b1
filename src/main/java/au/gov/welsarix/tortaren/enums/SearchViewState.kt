/*
 * Lists the states that a search view can be set to.
 */
package au.gov.welsarix.tortaren.enums

enum class SearchViewState { INITIAL, EMPTY, PREPOP, DISPLAY }
