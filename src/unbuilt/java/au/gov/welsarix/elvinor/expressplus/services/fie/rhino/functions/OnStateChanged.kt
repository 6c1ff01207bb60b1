/*
 * Provides a Rhino script function that reads a state name from its first argument and logs it. If
 * the name is not empty, it posts a sticky StateChangeEvent for the matching State. It then
 * returns whatever the base call returns.
 */
package au.gov.welsarix.elvinor.expressplus.services.fie.rhino.functions

import android.text.TextUtils
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLogger
import au.gov.welsarix.elvinor.expressplus.services.fie.events.StateChangeEvent
import au.gov.welsarix.elvinor.expressplus.services.fie.model.State
import org.mozilla.javascript.Context
import org.mozilla.javascript.Scriptable

class OnStateChanged : BaseFunction() {
    companion object {
        private const val TAG = "OnStateChanged"
    }

    override fun call(cx: Context, scope: Scriptable, thisObj: Scriptable, args: Array<Any>): Any {
        // The caller must pass at least one argument, and the first must be a String, or this line
        // throws.
        val currentState = args[0] as String
        AppLogger.tag(TAG).log("onStateChanged: Current State : $currentState")

        if (!TextUtils.isEmpty(currentState)) {
            // valueOf throws IllegalArgumentException unless the text exactly matches a State
            // constant name.
            StateChangeEvent(State.valueOf(currentState)).postSticky()
        }

        return super.call(cx, scope, thisObj, args)
    }
}
