package au.gov.welsarix.centrelinkexpressplus.activities.anonymous

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.common.core.lib.base.events.EventBusHolder
import app.prefs.PreferenceStore
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.activities.secure.LandingPageActivity
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.common.preferences.PreferencesEnum
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AccountSession
import au.gov.welsarix.elvinor.expressplus.libs.network.HttpClientProvider
import org.junit.After
import org.junit.Assert.assertEquals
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
class SignUpActivityTest {

    private lateinit var server: BackendServer
    private var controller: ActivityController<SignUpActivity>? = null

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
        DHSApplication.getInstance().removeSessionObject("CredsPagePM")
        PreferenceStore.getInstance().removeKeys(listOf(PreferencesEnum.TERMS_CONDITIONS_ACCEPTED_VERSION, PreferencesEnum.CAN))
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

    private fun answer(signUp: SignUpActivity, vararg answers: String) {
        val holder = signUp.findViewById<LinearLayout>(R.id.questionsHolder)
        answers.forEachIndexed { i, a -> (holder.getChildAt(2 * i + 1) as EditText).setText(a) }
        signUp.findViewById<View>(R.id.sqaSubmit).performClick()
    }

    private fun enterPin(signUp: SignUpActivity, pin: String) {
        signUp.findViewById<EditText>(R.id.pinInput).setText(pin)
        signUp.findViewById<View>(R.id.pinSubmit).performClick()
    }

    @Test
    fun aCustomerRegistersThisDeviceAndChoosesThePinTheySignInWith() {
        controller = Robolectric.buildActivity(SignUpActivity::class.java)
        controller!!.get().setTheme(R.style.AppTheme)
        val signUp = controller!!.setup().get()

        // the terms first; accepting them records the version and asks for the CRN and password
        await { signUp.findViewById<View>(R.id.iAcceptButton) != null }
        signUp.findViewById<View>(R.id.iAcceptButton).performClick()
        await { signUp.findViewById<View>(R.id.userIdInput) != null }
        assertEquals("1", PreferenceStore.getInstance().getStringOrDefault(PreferencesEnum.TERMS_CONDITIONS_ACCEPTED_VERSION, "0"))

        signUp.findViewById<EditText>(R.id.userIdInput).setText("111222333H")
        val password = signUp.findViewById<EditText>(R.id.passwordInput)
        password.requestFocus()
        password.setText("sesame12")
        shadowOf(Looper.getMainLooper()).idle()
        password.onEditorAction(EditorInfo.IME_ACTION_GO)

        // the backend asks the customer's secret questions; a wrong answer asks again
        await { signUp.findViewById<View>(R.id.questionsHolder) != null }
        val holder = signUp.findViewById<LinearLayout>(R.id.questionsHolder)
        assertEquals("Where were you born?", (holder.getChildAt(0) as TextView).text.toString())
        answer(signUp, "Sydney", "Rex")
        await { signUp.findViewById<TextView>(R.id.sqaMessage).text.isNotEmpty() }
        assertEquals("One or more answers are incorrect.", signUp.findViewById<TextView>(R.id.sqaMessage).text.toString())
        answer(signUp, "dubbo", "Rex")

        // a PIN, confirmed (a different one is refused), registers the device and signs in
        await { signUp.findViewById<View>(R.id.pinInput) != null }
        enterPin(signUp, "2580")
        await { signUp.findViewById<EditText>(R.id.pinInput)?.hint == signUp.getString(R.string.entry_confirm_pin) }
        enterPin(signUp, "2581")
        await { signUp.findViewById<TextView>(R.id.pinMessage).text.isNotEmpty() }
        enterPin(signUp, "2580")
        var landing: android.content.Intent? = null
        await { landing = landing ?: shadowOf(signUp).nextStartedActivity; landing != null }
        assertEquals(LandingPageActivity::class.java.name, landing!!.component?.className)
        assertEquals("111222333H", AccountSession.getInstance().crn)
        assertTrue(AccountSession.getInstance().authToken.isNotEmpty())
    }
}
