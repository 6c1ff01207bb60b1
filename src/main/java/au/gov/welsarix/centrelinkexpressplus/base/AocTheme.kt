package au.gov.welsarix.centrelinkexpressplus.base

import au.gov.welsarix.centrelinkexpressplus.R

/**
 * Enumeration of AOC themes available to the user.
 * It is arranged by mapping each theme with the respective theme's background image.
 */
enum class AocTheme (val imageResource: Int) {
    /**
     * Each theme carries a drawable resource id; AOC_THEME_NONE uses the default background image.
     */
    AOC_THEME_NONE(R.drawable.bm_background),
    AOC_THEME_ABORIGINAL(R.drawable.bm_phone_theme_baban),
    AOC_THEME_TORRES_STRAIGHT(R.drawable.bm_phone_theme_tsi)
}
