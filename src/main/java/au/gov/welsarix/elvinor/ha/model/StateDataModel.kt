/*
 * Exposes a string-keyed map as typed properties. Reading a property whose key is absent throws,
 * and so does a value of the wrong type.
 */
package au.gov.welsarix.elvinor.ha.model

data class StateDataModel(val map: Map<String, Any>) {
    val state: String by map
    val header: String by map
    val hideHelpIcon: Boolean by map
}
