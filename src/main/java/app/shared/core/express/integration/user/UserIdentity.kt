package app.shared.core.express.integration.user

import app.shared.core.common.tracking.TrackerFactory
import au.gov.welsarix.elvinor.common.accounts.AccountUtils

/**
 * Records who is signed in: the account keeps the customer reference number and analytics report
 * against it.
 */
object UserIdentity {

    @JvmStatic
    fun register(crn: String) {
        AccountUtils.getInstance().setCrn(crn)
        TrackerFactory.getTracker().setUserId(crn)
    }
}
