package au.gov.welsarix.centrelinkexpressplus.activities.secure.viewmodels.helpers

import au.gov.welsarix.elvinor.core.ServicesAusException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.BackendServer

@RunWith(RobolectricTestRunner::class)
class ProfileHelperTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start(0)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** The landing page's profile is fetched once per cycle and shared; a refresh fetches a new one. */
    @Test
    fun profileIsSharedUntilRefreshed() = runBlocking {
        val helper = ProfileHelper(this, server.baseUrl)

        val first = helper.getProfile("GSK-1001")
        assertSame(first, helper.getProfile("GSK-1001"))
        assertEquals("062000", helper.getFinances("GSK-1001", false)!!.paymentDestinations.paymentDestinationList[0].bsb)

        helper.refreshProfile("GSK-1001")
        assertNotSame(first, helper.getProfile("GSK-1001"))
    }

    /** A failed fetch is kept: every later read rethrows until a refresh. */
    @Test
    fun failedFetchRethrowsUntilRefresh() = runBlocking {
        val helper = ProfileHelper(this, server.baseUrl)
        server.stop()

        repeat(2) {
            try {
                helper.getProfile("GSK-1001")
                fail("expected the failed fetch to be rethrown")
            } catch (e: ServicesAusException) {
                // kept failure
            }
        }
    }
}
