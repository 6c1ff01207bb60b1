package app.shared.ui.design.kit.theme

/** The design kit's resources under the names the screens use. */
object R {
    object style {
        val bt_body = au.gov.welsarix.centrelinkexpressplus.R.style.bt_body
        val bt_body_bold = au.gov.welsarix.centrelinkexpressplus.R.style.bt_body_bold
        val bt_body_large = au.gov.welsarix.centrelinkexpressplus.R.style.bt_body_large
        val bt_sub_heading = au.gov.welsarix.centrelinkexpressplus.R.style.bt_sub_heading
        val bt_subhead = au.gov.welsarix.centrelinkexpressplus.R.style.bt_subhead
    }

    object color {
        val bt_elvinor_blue = au.gov.welsarix.centrelinkexpressplus.R.color.bt_elvinor_blue
    }
}
