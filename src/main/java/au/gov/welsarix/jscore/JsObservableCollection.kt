/*
 * Requires implementers to supply a set of JsObservableDefinition entries.
 */
package au.gov.welsarix.jscore

import au.gov.welsarix.jscore.model.JsObservableDefinition

interface JsObservableCollection {
    val observables: Set<JsObservableDefinition>
}
