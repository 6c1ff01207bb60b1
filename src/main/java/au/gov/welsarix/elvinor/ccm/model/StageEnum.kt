/*
 * Lists the claim stages, each tied to a drawable id for its status icon; isLetterSent defaults to
 * false and is set only for APPROVED and REJECTED.
 */
package au.gov.welsarix.elvinor.ccm.model

import app.shared.lib.core.res.Drawables

enum class StageEnum(val icon: Int, val isLetterSent: Boolean = false) {
    UNKNOWN(Drawables.img_ccm_cancelled),
    NOT_LODGED(Drawables.img_ccm_incomplete),
    PROCESSING(Drawables.img_ccm_submitted),
    ON_HOLD(Drawables.img_ccm_on_hold),
    APPROVED(Drawables.img_ccm_completed, true),
    REJECTED(Drawables.img_ccm_rejected, true),
    OUTCOME(Drawables.img_ccm_completed),
    WITHDRAWN(Drawables.img_ccm_withdrawn),
    CANCELLED(Drawables.img_ccm_cancelled),
    EXPIRED(Drawables.img_ccm_expired)
}
