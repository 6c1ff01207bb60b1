package au.gov.welsarix.elvinor.expressplus.viewobservables

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.databinding.DataBindingUtil
import app.common.core.lib.base.events.EventBusHolder
import app.databinding.EntryPageBinding3
import app.databinding.EntryPageBinding4
import app.prefs.PreferenceStore
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.library.events.ChangeMyGovUserEvent
import au.gov.welsarix.centrelinkexpressplus.library.login.events.SignInEvent
import au.gov.welsarix.centrelinkexpressplus.library.login.events.StartLocatorEvent
import au.gov.welsarix.centrelinkexpressplus.library.login.events.StartNowEvent
import au.gov.welsarix.elvinor.common.events.ConfirmEvent
import au.gov.welsarix.elvinor.common.preferences.PreferencesEnum
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AccountSession
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class EntryPageViewObservableTest {

    private val bus get() = EventBusHolder.getInstance().eventBus
    private var controller: ActivityController<ComponentActivity>? = null

    @Before
    fun signedOut() {
        AccountSession.getInstance().clearSession()
        bus.removeAllStickyEvents()
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        AccountSession.getInstance().clearSession()
        bus.removeAllStickyEvents()
    }

    private fun refreshed(): EntryPageViewObservable =
        EntryPageViewObservable(RuntimeEnvironment.getApplication(), Dispatchers.Main).also {
            it.refresh()
            ShadowLooper.idleMainLooper()
        }

    @Test
    fun signedOutWelcomesAndStartsNowSignedInGreetsByNameAndSignsIn() {
        val signedOut = refreshed()
        assertEquals("Welcome", signedOut.title.value)
        assertEquals("Start now", signedOut.subtitle.value)
        assertEquals(View.GONE, signedOut.signInVisibility.value)
        signedOut.signInOrStartNow()
        assertNotNull(bus.getStickyEvent(StartNowEvent::class.java))
        assertNull(bus.getStickyEvent(SignInEvent::class.java))

        // a signed-in user with no stored name still gets the generic welcome
        AccountSession.getInstance().setCrn("123456789A")
        val unnamed = refreshed()
        assertEquals("Welcome", unnamed.title.value)
        assertEquals("Start now", unnamed.subtitle.value)
        assertEquals(View.VISIBLE, unnamed.signInVisibility.value)

        PreferenceStore(RuntimeEnvironment.getApplication()).setString(PreferencesEnum.LAST_LOGON_NAME, "Alex")
        val named = refreshed()
        assertEquals("Welcome back", named.title.value)
        assertEquals("Sign in as Alex", named.subtitle.value)
        named.signInOrStartNow()
        assertNotNull(bus.getStickyEvent(SignInEvent::class.java))

        // hiding the page hides the button and the switch-user option
        named.hidden = true
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, named.loadingVisibility.value)
        assertEquals(View.GONE, named.signInVisibility.value)
    }

    @Test
    fun theEntryPageLayoutShowsTheTextsAndItsRowsPostLocatorAndChangeUser() {
        AccountSession.getInstance().setCrn("123456789A")
        PreferenceStore(RuntimeEnvironment.getApplication()).setString(PreferencesEnum.LAST_LOGON_NAME, "Alex")
        controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller!!.get()
        val binding = DataBindingUtil.inflate<EntryPageBinding3>(
            LayoutInflater.from(activity), R.layout.bm_fragment_entry_page, null, false
        )
        val observable = refreshed()
        binding.setViewObservable(observable)
        binding.lifecycleOwner = activity
        binding.executePendingBindings()
        val root = binding.root

        assertEquals("Sign in as Alex", root.findViewById<TextView>(R.id.signInBtn).text.toString())
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.signInBtn).visibility)
        val content = (binding as EntryPageBinding4).mboundView0
        assertEquals("Welcome back", content.titleText.text.toString())
        assertEquals("Alex", content.signInNameText.text.toString())
        assertEquals(View.VISIBLE, content.locatorButton.visibility)

        // the office locator row starts the locator; the other button asks before changing user
        root.findViewById<View>(R.id.officeLocatorTv).let { (it.parent as View).performClick() }
        assertNotNull(bus.getStickyEvent(StartLocatorEvent::class.java))
        content.locatorButton.performClick()
        val confirm = bus.getStickyEvent(ConfirmEvent::class.java)
        assertEquals("By signing in as someone else, Alex will no longer be signed in on this device.", confirm.message)
        confirm.onPositiveButtonClickListener.onClick()
        assertNotNull(bus.getStickyEvent(ChangeMyGovUserEvent::class.java))
    }
}
