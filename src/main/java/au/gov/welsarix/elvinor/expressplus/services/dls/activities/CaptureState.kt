/*
 * Holds a mutable selected flag and an optional label; new instances start unselected with no
 * label.
 */
package au.gov.welsarix.elvinor.expressplus.services.dls.activities

class CaptureState {
    var selected: Boolean = false
    var label: String? = null
}
