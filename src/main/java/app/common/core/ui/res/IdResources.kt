package app.common.core.ui.res

import au.gov.welsarix.centrelinkexpressplus.R

/** View ids the navigation pager looks up, under the names it uses. */
object IdResources {
    @JvmField val previous = R.id.previous
    @JvmField val next = R.id.next
    @JvmField val container = R.id.container
    @JvmField val navigationItem = R.id.navigationItem
}
