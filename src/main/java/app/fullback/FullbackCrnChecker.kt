/*
 * Checks a login CRN against the login history kept on the device in AccountSession, then saves
 * the updated history. checkCrn asks FullbackData whether the CRN is a mismatch, meaning it is
 * known but is not the most-used account. On a mismatch it posts a mismatch LogoutEvent and
 * reports details to analytics. In every case it records the login, saves the new JSON and reports
 * the result.
 */
package app.fullback

import analytics.Analytics
import au.gov.welsarix.elvinor.common.events.LogoutEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AccountSession
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import java.util.Locale

/**
 * A utility class for performing FullBack CRN checks.
 */
class FullbackCrnChecker {

    /**
     * The data is read once, so later checkCrn calls on the same instance compare against this
     * snapshot, not against the saved result.
     */
    private val fullbackData = FullbackData(AccountSession.getInstance().getFullBackData()
        .also {
            DhsLogger.tag(TAG)
                .debug("original fullbackData = '$it'")
        })

    fun checkCrn(crn: String): String {
        val hashedCrn = fullbackData.hashCrn(crn)
        var isMatch = true
        val analytics = Analytics.enterAction(FULLBACK_CATEGORY)
        analytics.reportValue("hashedCrn", hashedCrn)

        if (fullbackData.isMismatch(crn)) {
            DhsLogger.tag(TAG).warn("compare: mismatch detected.")
            // The debug text has the form "A: <hashed CRN> B: <stored JSON>".
            LogoutEvent.misMatch(formatDebugInfo(hashedCrn, fullbackData.jsonString.orEmpty())).postSticky()
            analytics.reportValue("hashedCrn", hashedCrn)
            analytics.reportValue("data", fullbackData.jsonString.orEmpty())
            isMatch = false
        }

        val result = fullbackData.recordLogin(crn).also {
            DhsLogger.tag(TAG)
                .debug("new fullbackData = '$it'")
        }
        AccountSession.getInstance().setFullBackData(result)
        analytics.reportValue("result", isMatch.toString())
        analytics.leaveAction()
        return result
    }

    private fun formatDebugInfo(crn: String, fullBackData: String): String {
        return String.format(
            Locale.US,
            "A: %s B: %s",
            crn,
            fullBackData
        )
    }

    companion object FullbackCrnCheckerCompanion {
        private const val TAG = "FullbackCrnChecker"
        private const val FULLBACK_CATEGORY = "fullback"
    }
}
