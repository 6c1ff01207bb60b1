package shared.app.core.design.resources.values

/**
 * The design kit's resources under the names the screens use.
 */
object R {
    object string {
        val bt_sub_heading = au.gov.welsarix.centrelinkexpressplus.R.style.bt_sub_heading
    }
}
