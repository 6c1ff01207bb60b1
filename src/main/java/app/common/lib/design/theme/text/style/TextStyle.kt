package app.common.lib.design.theme.text.style

import au.gov.welsarix.centrelinkexpressplus.R

/** The design kit's text styles. */
object TextStyle {
    val bt_subhead = R.style.bt_subhead
    val bt_body_bold = R.style.bt_body_bold
}
