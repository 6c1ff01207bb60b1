package au.gov.welsarix.elvinor.claims.jspstreamline.enums

/** What a claim's search list shows: nothing yet, no match, the whole list, or the matches. */
enum class SearchViewState { INITIAL, EMPTY, PREPOP, DISPLAY }
