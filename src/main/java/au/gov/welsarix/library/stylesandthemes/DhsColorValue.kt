/*
 * Maps named palette entries to packed colour ints. Color.parseColor parses each constant's hex
 * string once, when the enum class is first used.
 */
package au.gov.welsarix.library.stylesandthemes

import android.graphics.Color

/**
 * value holds the parsed colour int, ready for any Android API that takes one.
 */
enum class DhsColorValue(val value: Int) {
    bt_elvinor_blue(Color.parseColor("#0079CA")),
    bt_red(Color.parseColor("#C80014")),
    bt_warning(Color.parseColor("#FFA800")),
    bt_green(Color.parseColor("#008452")),
    bt_action_yellow(Color.parseColor("#D76F00")),
    bt_fill_grey(Color.parseColor("#F2F2F2")),
    bt_light_grey(Color.parseColor("#D8D8D8")),
    bt_mid_grey(Color.parseColor("#757575")),
    bt_dark_grey(Color.parseColor("#313131")),
    bt_black(Color.parseColor("#121212")),
    dhs_yellow(Color.parseColor("#E8A613"))
}
