/*
 * Sends analytics events through Firebase Analytics, logging and swallowing any exception so a
 * reporting failure never reaches the caller. Map-based events become a Bundle through addToBundle
 * and then go through logEvent. The sna_event events are built from a context string and optional
 * details and also go through logEvent.
 */
package analytics

import android.os.Bundle
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object AnalyticsHelper {

    @JvmStatic
    fun logEvent(eventName: String, params: Bundle? = null) {
        // Exceptions are logged under the FirebaseAnalyticsHelper tag, not rethrown.
        try {
            Firebase.analytics.logEvent(eventName, params)
        } catch (e: Exception) {
            Logger.tag("FirebaseAnalyticsHelper").error(e, "Failed to logEvent('$eventName')")
        }
    }

    @JvmStatic
    fun logEventWithMap(eventName: String, params: Map<String, Any>) {
        try {
            // Each map entry becomes one Bundle entry under the same key. Failures while building
            // the Bundle are caught here as well as inside logEvent.
            val bundle = Bundle().apply {
                params.keys.forEach {
                   addToBundle(this, it, params[it])
                }
            }
            logEvent(eventName = eventName, params = bundle)
        } catch (e: Exception) {
            Logger.tag("FirebaseAnalyticsHelper").error(e, "Failed to logEvent('$eventName')")
        }
    }

    fun addToBundle(bundle: Bundle, key: String, value: Any?) {
        // Types without a matching branch are stored as their toString() text. A null value also
        // lands in the else branch and is stored as the string "null".
        when(value) {
            is Boolean -> bundle.putBoolean(key, value)
            is Double -> bundle.putDouble(key, value)
            is Float -> bundle.putFloat(key, value)
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is Short -> bundle.putShort(key, value)
            is String ->bundle.putString(key, value)
            else -> bundle.putString(key, value.toString())
        }
    }

    @JvmOverloads
    @JvmStatic
    fun logSnaEvent( context: String) {
        logSnaEventWithDetails(context = context)
    }

    @JvmOverloads
    @JvmStatic
    fun logSnaEventWithDetails(context: String, details: String? = null) {
        try {
            val bundle = Bundle().apply {
                putString("context", context)
                details?.let {
                    putString("details", details)
                }
            }
            logEvent(eventName =  "sna_event" , params = bundle)

        } catch (e: Exception) {
            Logger.tag("FirebaseAnalyticsHelper").error(e, "Failed to logSnaEvent")
        }
    }
}
