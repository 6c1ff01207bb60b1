package app.core.base.features.dls

import au.gov.welsarix.centrelinkexpressplus.R

/** The animations the category screens come and go with. */
object ShowFragmentAnimations {
    @JvmField val enter = R.anim.bm_nav_slide_in_right
    @JvmField val exit = R.anim.bm_nav_slide_out_left
    @JvmField val popEnter = android.R.anim.slide_in_left
    @JvmField val popExit = android.R.anim.slide_out_right
}
