/*
 * Requires implementers to supply a set of JsMethodRegistration entries.
 */
package au.gov.welsarix.jscore

import au.gov.welsarix.jscore.model.JsMethodRegistration

interface JsMethodCollection {
    val methodRegistrations: Set<JsMethodRegistration>
}
