/*
 * Maps a claim's StageEnum to the icon, label and visibility of three buttons. Each getter picks a
 * drawable or string id with a when over the stage and treats 0 as no resource. It then resolves
 * the id through the model's context, or returns null or an empty string for 0. The third button
 * appears only for PROCESSING and ON_HOLD.
 */
package au.gov.welsarix.elvinor.ccm.model

import android.annotation.TargetApi
import android.graphics.drawable.Drawable
import android.os.Build
import app.shared.lib.core.res.Drawables
import app.shared.lib.core.res.Resources2
import app.shared.lib.core.ui.model.BasePresentationModel
import app.shared.lib.core.ui.util.SdkVersion

class Stage(@JvmField val stageEnum: StageEnum) : BasePresentationModel() {

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun getDrawable(resId: Int): Drawable {
        val resources = context.resources
        return if (SdkVersion.getInstance().compareTo(Build.VERSION_CODES.LOLLIPOP) >= 0)
            resources.getDrawable(resId, context.theme)
        else
            resources.getDrawable(resId)
    }

    /**
     * For example, ON_HOLD gives the grey one circle and APPROVED the grey two circle; UNKNOWN,
     * NOT_LODGED, CANCELLED and EXPIRED fall to 0 and return null.
     */
    fun getFirstButtonIcon(): Drawable? {
        val imgId: Int = when (stageEnum) {
            StageEnum.PROCESSING, StageEnum.ON_HOLD, StageEnum.WITHDRAWN -> Drawables.img_ccm_one_grey_solid_circle
            StageEnum.OUTCOME, StageEnum.APPROVED, StageEnum.REJECTED -> Drawables.img_ccm_two_grey_solid_circle
            else -> 0
        }

        return if (imgId != 0) getDrawable(imgId) else null
    }

    /**
     * Uses the same stage groups as getFirstButtonIcon, so icon and label always agree on which
     * stages get content.
     */
    fun getFirstButtonText(): String {
        val res = when (stageEnum) {
            StageEnum.PROCESSING, StageEnum.ON_HOLD, StageEnum.WITHDRAWN -> Resources2.ccm_lodged
            StageEnum.OUTCOME, StageEnum.APPROVED, StageEnum.REJECTED -> Resources2.ccm_processing
            else -> 0
        }
        return if (res != 0) getString(res) else ""
    }

    /**
     * NOT_LODGED is the only stage that reaches else, so it gets null even though
     * isSecondButtonVisible returns true.
     */
    fun getSecondButtonIcon(): Drawable? {
        val imgId: Int
        when (stageEnum) {
            StageEnum.PROCESSING -> imgId = Drawables.img_ccm_two_grey_solid_circle
            StageEnum.OUTCOME, StageEnum.APPROVED -> imgId = Drawables.img_ccm_green_tick
            StageEnum.REJECTED -> imgId = Drawables.img_ccm_grey_cross
            StageEnum.ON_HOLD -> imgId = Drawables.img_ccm_onhold
            StageEnum.WITHDRAWN -> imgId = Drawables.img_ccm_withdrawn
            StageEnum.UNKNOWN -> imgId = Drawables.img_ccm_cancelled
            StageEnum.CANCELLED -> imgId = Drawables.img_ccm_cancelled
            StageEnum.EXPIRED -> imgId = Drawables.img_ccm_expired
            else -> imgId = 0
        }
        return if (imgId != 0) getDrawable(imgId) else null
    }

    /**
     * As with the icon, only NOT_LODGED reaches else and yields an empty string.
     */
    fun getSecondButtonText(): String {
        val res: Int
        when (stageEnum) {
            StageEnum.PROCESSING -> res = Resources2.ccm_processing
            StageEnum.OUTCOME -> res = Resources2.ccm_completed
            StageEnum.APPROVED -> res = Resources2.ccm_approved
            StageEnum.REJECTED -> res = Resources2.ccm_rejected
            StageEnum.ON_HOLD -> res = Resources2.ccm_onHold
            StageEnum.WITHDRAWN -> res = Resources2.ccm_withdrawn
            StageEnum.UNKNOWN -> res = Resources2.ccm_outcome
            StageEnum.CANCELLED -> res = Resources2.ccm_cancelled
            StageEnum.EXPIRED -> res = Resources2.ccm_expired
            else -> res = 0
        }
        return if (res != 0) getString(res) else ""
    }

    /**
     * Only PROCESSING and ON_HOLD get an icon here, matching isThirdButtonVisible.
     */
    fun getThirdButtonIcon(): Drawable? {
        val imgId: Int
        when (stageEnum) {
            StageEnum.PROCESSING, StageEnum.ON_HOLD -> imgId = Drawables.img_ccm_three_grey_outlined_circle
            else -> imgId = 0
        }
        return if (imgId != 0) getDrawable(imgId) else null
    }

    fun getThirdButtonText(): String {
        val res: Int
        when (stageEnum) {
            StageEnum.PROCESSING, StageEnum.ON_HOLD -> res = Resources2.ccm_outcome
            else -> res = 0
        }
        return if (res != 0) getString(res) else ""
    }

    /**
     * Every StageEnum constant is listed, so the when covers all paths and the function always
     * returns; a new constant must be added to a branch.
     */
    fun isFirstButtonVisible(): Boolean {
        when (stageEnum) {
            StageEnum.PROCESSING, StageEnum.ON_HOLD, StageEnum.WITHDRAWN, StageEnum.OUTCOME, StageEnum.APPROVED, StageEnum.REJECTED -> return true
            StageEnum.UNKNOWN, StageEnum.NOT_LODGED, StageEnum.EXPIRED, StageEnum.CANCELLED -> return false
        }
    }

    fun isSecondButtonVisible(): Boolean {
        // Shown for every stage; the second-button getters supply its content.
        return true
    }

    fun isThirdButtonVisible(): Boolean {
        when (stageEnum) {
            StageEnum.PROCESSING, StageEnum.ON_HOLD -> return true
            else -> return false
        }
    }
}
