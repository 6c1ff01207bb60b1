/*
 * Lists claim states, each paired with a ColorIds colour; REJECTED, COMPLETED, WITHDRAWN,
 * CANCELLED and PROCESSING all use danger, and EXPIRED shares neutral with UNKNOWN.
 */
package au.gov.welsarix.elvinor.ccm.model

import core.app.shared.feature.ccm.ColorIds

@Suppress("unused")
enum class ClaimStatus(val color: Int) {

    UNKNOWN(ColorIds.neutral),
    INCOMPLETE(ColorIds.warning),
    SUBMITTED(ColorIds.info),
    ON_HOLD(ColorIds.warning),
    APPROVED(ColorIds.success),
    REJECTED(ColorIds.danger),
    COMPLETED(ColorIds.danger),
    WITHDRAWN(ColorIds.danger),
    CANCELLED(ColorIds.danger),
    EXPIRED(ColorIds.neutral),
    PROCESSING(ColorIds.danger)

}
