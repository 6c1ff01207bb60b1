/*
 * Event carrying receipt details (title, number, date and outcome), which are either passed in
 * directly or read from a Rhino Scriptable.
 */
package au.gov.welsarix.elvinor.advances.events

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.common.utils.RhinoUtils

import app.core.common.mobile.res.StringKeys
import au.gov.welsarix.elvinor.common.context.DHSApplication

import org.mozilla.javascript.Scriptable

class ReceiptEvent : Event {
    /**
     * The setters are private, so each value stays as the constructor set it.
     */
    var title: String
        private set
    var number: String
        private set
    var date: String
        private set
    var outcome: String
        private set

    constructor(title: String, number: String, date: String, outcome: String) {
        this.title = title
        this.number = number
        this.date = date
        this.outcome = outcome
    }

    constructor(json: Scriptable?) {
        // The title is always the app's AdvanceSuccessful string and is never read from the script
        // object.
        this.title = DHSApplication.getInstance().getString(StringKeys.AdvanceSuccessful)
        // Each remaining field is read by key through RhinoUtils, and the date comes from the
        // script object's timestamp key.
        this.number = RhinoUtils.getStringFromJS(json, "number")
        this.date = RhinoUtils.getStringFromJS(json, "timestamp")
        this.outcome = RhinoUtils.getStringFromJS(json, "outcome")
    }
}
