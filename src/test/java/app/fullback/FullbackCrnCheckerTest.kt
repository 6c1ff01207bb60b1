package app.fullback

import app.common.core.lib.base.events.EventBusHolder
import au.gov.welsarix.elvinor.common.accounts.AccountNotFoundException
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.common.events.LogoutEvent
import au.gov.welsarix.elvinor.common.preferences.PreferencesEnum
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AccountSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FullbackCrnCheckerTest {

    private val eventBus get() = EventBusHolder.getInstance().eventBus
    private val session get() = AccountSession.getInstance()

    @Before
    fun setUp() {
        DHSApplication.instance = RuntimeEnvironment.getApplication() as DHSApplication
        session.clearSession()
        session.preferences.removeKeys(listOf(PreferencesEnum.IS_MYGOV))
        session.myGovCache = null
        eventBus.removeStickyEvent(LogoutEvent::class.java)
    }

    @After
    fun tearDown() {
        eventBus.removeAllStickyEvents()
        // The session is process-wide: a cached "not myGov" answer would send later sign-ins
        // down the non-myGov path.
        session.clearSession()
        session.preferences.removeKeys(listOf(PreferencesEnum.IS_MYGOV))
        session.myGovCache = null
    }

    /** A stand-in sign-in: the sign-in page hands the app a customer's CRN, which is checked. */
    private fun signIn(crn: String): String {
        session.setCrn(crn)
        return FullbackCrnChecker().checkCrn(session.requireCrn())
    }

    @Test
    fun aDifferentCustomerOnTheDeviceIsLoggedOut() {
        repeat(3) { signIn("111222333A") }
        signIn("444555666D")
        assertNull(eventBus.getStickyEvent(LogoutEvent::class.java))

        signIn("444555666D")

        val logout = eventBus.getStickyEvent(LogoutEvent::class.java) as LogoutEvent
        assertTrue(logout.isMisMatch)
        assertTrue(logout.message.startsWith("A: " + FullbackData(null).hashCrn("444555666D")))
    }

    @Test
    fun theRegularCustomerIsNotLoggedOutAndEveryLoginIsCounted() {
        signIn("111222333A")
        signIn("444555666D")
        eventBus.removeStickyEvent(LogoutEvent::class.java)
        signIn("111222333A")

        assertNull(eventBus.getStickyEvent(LogoutEvent::class.java))
        val counts = FullbackData(session.fullBackData).items.map { it.loginCount }
        assertEquals(listOf(2, 1), counts)
    }

    @Test
    fun signingOutForgetsTheCustomerAndTheCustomersOnTheDevice() {
        repeat(2) { signIn("111222333A") }

        session.clearSession()

        assertNull(session.crn)
        try {
            session.requireCrn()
            throw AssertionError("a signed-out session has no CRN")
        } catch (expected: AccountNotFoundException) {
        }
        signIn("444555666D")
        assertNull(eventBus.getStickyEvent(LogoutEvent::class.java))
    }

    @Test
    fun anAuthTokenMeansTheCrnIsKeptOutsideMyGov() {
        session.preferences.setString(PreferencesEnum.AUTH_TOKEN, "token-1")

        session.setCrn("111222333A")

        assertFalse(session.isMyGov)
        assertEquals("111222333A", session.preferences.getString(PreferencesEnum.CRN))
        assertNull(session.preferences.getString(PreferencesEnum.MYGOV_CRN))
    }
}
