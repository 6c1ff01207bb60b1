/*
 * Enumerates three GnpState values: initialising, summary and grandchild.
 */
package au.gov.welsarix.ccscalltoaction

enum class GnpState {
    INITIALISING,
    SUMMARY,
    GRANDCHILD
}
