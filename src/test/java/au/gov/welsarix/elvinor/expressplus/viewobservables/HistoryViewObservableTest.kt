package au.gov.welsarix.elvinor.expressplus.viewobservables

import android.view.View
import app.prefs.PreferenceStore
import au.gov.welsarix.elvinor.common.accounts.AccountUtils
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.common.model.Receipt
import au.gov.welsarix.elvinor.common.preferences.PreferencesEnum
import au.gov.welsarix.elvinor.common.presentationmodel.history.HistoryPresentationModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class HistoryViewObservableTest {

    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        DHSApplication.instance = RuntimeEnvironment.getApplication() as DHSApplication
        PreferenceStore.getInstance().removeKeys(listOf(PreferencesEnum.LAST_LOGON))
    }

    @Test
    fun loadsTheSignedInAccountsSavedReceiptsNewestFirst() {
        AccountUtils.getInstance().setCrn("444555666C")
        val model = HistoryPresentationModel.getInstance()
        model.saveReceipt(Receipt("R-1", "Address updated", "{}", "01/02/2024 09:30:00"))
        model.saveReceipt(Receipt("R-2", "Bank details", "{}", "03/02/2024 14:00:00"))

        val observable = HistoryViewObservable(context, Dispatchers.IO)
        val receipts = runBlocking { observable.loadReceipts(context) }
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("R-2", "R-1"), receipts!!.map { it.number })
        assertFalse(observable.loading.value!!)
        // The list shows while there are receipts.
        assertTrue(observable.empty.value!!)
    }

    @Test
    fun withoutASignedInAccountTheLoadEndsWithNoReceipts() {
        PreferenceStore.getInstance().removeKeys(listOf(PreferencesEnum.CRN))

        val observable = HistoryViewObservable(context, Dispatchers.IO)
        val receipts = runBlocking { observable.loadReceipts(context) }
        ShadowLooper.idleMainLooper()

        assertNull(receipts)
        assertFalse(observable.loading.value!!)
        assertFalse(observable.empty.value!!)
    }

    @Test
    fun thePreviousLoginBoxShowsOnlyWhenALastLogonIsStored() {
        val without = HistoryViewObservable(context, Dispatchers.IO)
        ShadowLooper.idleMainLooper()
        assertNull(without.previousLogin.value)
        assertEquals(View.GONE, without.previousLoginVisibility.value)

        PreferenceStore.getInstance().setString(PreferencesEnum.LAST_LOGON, "14/12/2026 08:00:00")
        val with = HistoryViewObservable(context, Dispatchers.IO)
        ShadowLooper.idleMainLooper()
        assertEquals("14/12/2026 08:00:00", with.previousLogin.value!!.message.toString())
        assertEquals(View.VISIBLE, with.previousLoginVisibility.value)
    }
}
