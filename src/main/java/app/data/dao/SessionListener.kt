/*
 * Callback contract through which a session history entry is handed to an observer.
 */
package app.data.dao

import app.session.AppSessionHistory

interface SessionListener {
    fun onSessionChanged(session: AppSessionHistory)
}
