package au.gov.welsarix.centrelinkexpressplus.activities.anonymous

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.common.core.lib.base.events.EventBusHolder
import app.prefs.PreferenceStore
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.activities.secure.LandingPageActivity
import au.gov.welsarix.elvinor.common.preferences.PreferencesEnum
import au.gov.welsarix.elvinor.common.utils.UserSession
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AccountSession
import au.gov.welsarix.elvinor.expressplus.libs.network.HttpClientProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.BackendServer

@RunWith(RobolectricTestRunner::class)
class SignInActivityTest {

    private lateinit var server: BackendServer
    private var controller: ActivityController<SignInActivity>? = null

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        HttpClientProvider::class.java.getDeclaredField("client").apply { isAccessible = true }.set(HttpClientProvider.instance, null)
        AccountSession.getInstance().clearSession()
    }

    @After
    fun tearDown() {
        controller?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
        AccountSession.getInstance().clearSession()
        PreferenceStore.getInstance().removeKeys(listOf(PreferencesEnum.TERMS_CONDITIONS_ACCEPTED_VERSION))
        UserSession.getInstance().isAnonymous = true
        server.stop()
    }

    private fun await(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    @Test
    fun aRegisteredCustomerSignsInWithTheirPinAfterAWrongOne() {
        // this device is registered for the customer; they have not accepted the terms on it yet
        AccountSession.getInstance().setCrn("111222333A")
        PreferenceStore.getInstance().removeKeys(listOf(PreferencesEnum.TERMS_CONDITIONS_ACCEPTED_VERSION))
        controller = Robolectric.buildActivity(SignInActivity::class.java)
        controller!!.get().setTheme(R.style.AppTheme)
        val signIn = controller!!.setup().get()

        // a first start records the shipped terms version and asks for the PIN
        await { signIn.findViewById<View>(R.id.pinInput) != null }
        assertEquals("1", PreferenceStore.getInstance().getStringOrDefault(PreferencesEnum.TERMS_CONDITIONS_ACCEPTED_VERSION, "0"))

        signIn.findViewById<EditText>(R.id.pinInput).setText("2468")
        signIn.findViewById<View>(R.id.pinSubmit).performClick()
        await { signIn.findViewById<TextView>(R.id.pinMessage).text.isNotEmpty() }
        assertEquals("The PIN you entered is incorrect. You have 2 tries left.", signIn.findViewById<TextView>(R.id.pinMessage).text.toString())
        assertTrue(UserSession.getInstance().isAnonymous)

        signIn.findViewById<EditText>(R.id.pinInput).setText("1357")
        signIn.findViewById<View>(R.id.pinSubmit).performClick()
        var landing: android.content.Intent? = null
        await { landing = landing ?: shadowOf(signIn).nextStartedActivity; landing != null }
        assertEquals(LandingPageActivity::class.java.name, landing!!.component?.className)
        assertFalse(UserSession.getInstance().isAnonymous)
        assertTrue(AccountSession.getInstance().authToken.isNotEmpty())
    }
}
