package au.gov.welsarix.centrelinkexpressplus.base.views

import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.library.common.model.ServicesEnum
import au.gov.welsarix.centrelinkexpressplus.library.portal.model.PortalService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FrequentlyUsedItemTest {

    @Test
    fun portalServiceIsMadeTheShortcutOfTheServiceThatOwnsItsName() {
        val item = FrequentlyUsedItem.fromPortalService(PortalService("http://127.0.0.1", ServicesEnum.STATEMENTS))
        assertEquals(FrequentlyUsedItem(R.drawable.bm_ic_statements, R.string.bm_menu_statements, ServicesEnum.STATEMENTS), item)

        // Reporting dates have a shortcut of their own, but a portal service never maps to it.
        assertNull(FrequentlyUsedItem.fromPortalService(PortalService("http://127.0.0.1", ServicesEnum.FUTURE_REPORTING_DATES)))
        assertNull(FrequentlyUsedItem.fromPortalService(null))
    }
}
