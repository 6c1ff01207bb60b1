package au.gov.welsarix.elvinor.ccm.model

import android.annotation.TargetApi
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import au.gov.welsarix.elvinor.common.context.DHSApplication
import shared.common.base.ui.main.Drawables
import shared.common.base.ui.util.device.SdkVersion
import org.mozilla.javascript.NativeObject

/**
 * I represent a Benefit that should be presented to the customer by the CCM.
 */
class Benefit(nativeObject: NativeObject?) : BaseModel(nativeObject) {

    /**
     * Trimming every character up to a space removes control characters as well as spaces,
     * matching Java's String.trim.
     */
    val name: String
        get() = getString("name").trim { it <= ' ' }

    private val isApproved: Boolean
        get() = getBoolean("isApproved")

    val isHasOutcome: Boolean
        get() = getBoolean("hasOutcome")

    val isRejected: Boolean
        get() = getBoolean("isRejected")

    val detailText: String
        get() = getString("detailText").trim { it <= ' ' }

    /**
     * The status to be displayed by the view.
     *
     * @return the status text.
     */
    val statusText: String
        get() = getString("statusText").trim { it <= ' ' }

    /**
     * Drawables are resolved against the application context and its theme, not an activity's.
     */
    private val context: Context
        get() = DHSApplication.getInstance()

    /**
     * The status icon to be displayed by the view.
     */
    val statusIcon: Drawable
        get() = getDrawable(if (isApproved) Drawables.img_ccm_green_tick else Drawables.img_ccm_grey_cross)

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun getDrawable(id: Int): Drawable {
        val resources = context.resources
        // API 21 and above use the theme-aware overload. Older releases only have the
        // single-argument form.
        return if (SdkVersion.getInstance().compareApiLevel(Build.VERSION_CODES.LOLLIPOP) >= 0) {
            // for LOLLIPOP (Android 5.0)
            resources.getDrawable(id, context.theme)
        } else {
            resources.getDrawable(id)
        }
    }
}
