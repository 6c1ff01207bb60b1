/*
 * Event with three separate flags for the cancel, withdraw and submit declarations, plus an
 * optional Declaration that may be null.
 */
package au.gov.welsarix.elvinor.ccm.events

import au.gov.welsarix.elvinor.ccm.model.Declaration
import au.gov.welsarix.elvinor.common.events.Event

class DeclarationEvent(
    val isShowCancelClaimDeclaration: Boolean,
    val isShowWithdrawClaimDeclaration: Boolean,
    val isShowSubmitClaimDeclaration: Boolean,
    val declaration: Declaration?
) : Event() {

    /**
     * Computed on each read: true when any of the three flags is set, false only when all three
     * are false.
     */
    val isShow: Boolean
        get() = isShowCancelClaimDeclaration || isShowSubmitClaimDeclaration || isShowWithdrawClaimDeclaration
}
