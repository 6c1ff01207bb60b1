package au.gov.welsarix.elvinor.expressplus.app.fragments.anonymous

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController
import app.common.core.lib.base.events.EventBusHolder
import app.databinding.EntryPageBinding4
import app.prefs.PreferenceStore
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.activities.anonymous.EntryPageActivity
import au.gov.welsarix.centrelinkexpressplus.library.login.events.StartNowEvent
import au.gov.welsarix.elvinor.common.preferences.PreferencesEnum
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AccountSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/** Records the StartNowEvents posted on the shared bus (the entry page itself removes them). */
class StartNowRecorder {
    val events = mutableListOf<StartNowEvent>()

    fun onEvent(event: StartNowEvent) {
        events += event
    }
}

@RunWith(RobolectricTestRunner::class)
class EntryPageFragmentTest {

    private val bus get() = EventBusHolder.getInstance().eventBus
    private val recorder = StartNowRecorder()
    private var controller: ActivityController<EntryPageActivity>? = null

    @Before
    fun signedOut() {
        AccountSession.getInstance().clearSession()
        bus.register(recorder)
    }

    /** A resumed entry page stays registered on the shared event bus: close it. */
    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        bus.unregister(recorder)
        bus.removeAllStickyEvents()
    }

    @Test
    fun theStartScreenShowsTheWelcomeAndStartNowAndItsButtonStartsASession() {
        controller = Robolectric.buildActivity(EntryPageActivity::class.java).setup()
        val entryPage = controller!!.get()
        ShadowLooper.idleMainLooper()

        val signInBtn = entryPage.findViewById<TextView>(R.id.signInBtn)
        val navHost = entryPage.supportFragmentManager.findFragmentById(R.id.entry_nav_host_fragment)!!
        val entryPageFragment = navHost.childFragmentManager.fragments.single() as EntryPageFragment
        val binding = DataBindingUtil.getBinding<EntryPageBinding4>(entryPageFragment.requireView())!!
        assertEquals("Welcome", binding.mboundView0.titleText.text.toString())
        assertEquals("Start now", signInBtn.text.toString())
        assertEquals(View.VISIBLE, signInBtn.visibility)

        // signed out, the button posts StartNowEvent; the entry page answers with the terms screen
        signInBtn.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(1, recorder.events.size)
        assertEquals(R.id.termsAndConditionsFragment,
            entryPage.findNavController(R.id.entry_nav_host_fragment).currentDestination?.id)

        // accepting the terms saves the app's terms version and goes on to sign-in
        entryPage.findViewById<View>(R.id.iAcceptButton).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("1", PreferenceStore(entryPage).getString(PreferencesEnum.TERMS_CONDITIONS_ACCEPTED_VERSION))
    }
}
