/*
 * Wraps a script payment option's display and help text with a mutable selection flag.
 */
package au.gov.welsarix.elvinor.advances.model

import org.mozilla.javascript.Scriptable

class PaymentOption(option: Scriptable) {
    val displayText = option.get("displayText", option).toString()
    val helpText = option.get("helpText", option).toString()
    var selected = false
}
