/*
 * A data class event that carries session strings, parses its date string lazily, and builds a
 * jscore Session using the remote config.
 */
package au.gov.welsarix.centrelinkexpressplus.events

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.elvinor.rcfg.RemoteConfigFactory
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

//sends session data between components
data class SessionDataEvent ( val crn: String, val gsk: String, val baseUrl:String, val systemDateAsString: String )
    : Event(){

    /**
     * The date is parsed once, on first access, with Locale.ENGLISH so month abbreviations parse
     * whatever the device locale is. On ParseException the error is logged and the current time is
     * used instead.
     */
    val systemDate: Date by lazy {
        try {
            SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).parse(systemDateAsString)
        } catch (e: ParseException) {
            Logger.tag(TAG).error(e, "Failed to parse isis date: %1\$s", systemDateAsString)
            Date()
        }
    }

    /**
     * It passes the raw date string rather than systemDate, together with
     * RemoteConfigFactory.config as read at call time.
     */
    fun toJsCoreSession() : Session {
        return Session(crn, gsk, baseUrl, systemDateAsString, RemoteConfigFactory.config)
    }

    companion object {
        const val TAG = "SessionDataEvent"
    }
}
