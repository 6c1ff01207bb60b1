package app.common.core.ui.res

import au.gov.welsarix.centrelinkexpressplus.R

/** Layouts the navigation pager inflates, under the names it uses. */
object LayoutIds {
    @JvmField val navigationPage = R.layout.navigation_page
}
