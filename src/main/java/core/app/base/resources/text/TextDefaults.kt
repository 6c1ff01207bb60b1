package core.app.base.resources.text

import au.gov.welsarix.centrelinkexpressplus.R

/**
 * Text styles the study details screens give their labels by default.
 */
object TextDefaults {
    /** The small text under a field. */
    @JvmField
    val subtext: Int = R.style.bt_caption
}
