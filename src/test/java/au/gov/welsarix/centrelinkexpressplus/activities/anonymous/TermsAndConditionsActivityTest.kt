package au.gov.welsarix.centrelinkexpressplus.activities.anonymous

import android.app.Activity
import android.os.Looper
import android.view.View
import app.prefs.PreferenceStore
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.activities.secure.LandingPageActivity
import au.gov.welsarix.elvinor.common.preferences.PreferencesEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TermsAndConditionsActivityTest {

    @Test
    fun acceptingRecordsTheVersionAndOpensTheLandingPageToRegisterWithMyGov() {
        val store = PreferenceStore.getInstance()
        store.removeKeys(listOf(PreferencesEnum.MYGOV_CRN, PreferencesEnum.TERMS_CONDITIONS_ACCEPTED_VERSION))
        val controller = Robolectric.buildActivity(TermsAndConditionsActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val terms = controller.setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        terms.findViewById<View>(R.id.iAcceptButton).performClick()
        assertEquals("1", store.getStringOrDefault(PreferencesEnum.TERMS_CONDITIONS_ACCEPTED_VERSION, "0"))
        val landing = shadowOf(terms).nextStartedActivityForResult
        assertEquals(LandingPageActivity::class.java.name, landing.intent.component?.className)
        assertEquals("mygovRegister", landing.intent.getStringExtra("mygovLoginType"))

        // a customer who has signed in with myGov before signs in again
        store.setString(PreferencesEnum.MYGOV_CRN, "111222333A")
        terms.findViewById<View>(R.id.iAcceptButton).performClick()
        assertEquals("mygovSignIn", shadowOf(terms).nextStartedActivityForResult.intent.getStringExtra("mygovLoginType"))
        store.removeKeys(listOf(PreferencesEnum.MYGOV_CRN, PreferencesEnum.TERMS_CONDITIONS_ACCEPTED_VERSION))

        // back leaves the screen cancelled
        terms.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(terms.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(terms).resultCode)
        controller.pause().stop().destroy()
    }
}
