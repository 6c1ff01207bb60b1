package au.gov.welsarix.elvinor.expressplus.app.activities.secure

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.prefs.PreferenceStore
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.common.accounts.AccountUtils
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.common.model.Receipt
import au.gov.welsarix.elvinor.common.preferences.PreferencesEnum
import au.gov.welsarix.elvinor.common.presentationmodel.history.HistoryPresentationModel
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.sidemenu.HistoryFullReceiptFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Settings' history row opens the history screen: the signed-in customer's saved receipts under the
 * previous-login box; tapping a receipt shows it in full, and back returns to the list.
 */
@RunWith(RobolectricTestRunner::class)
class HistoryTest {

    private val crn = "777888999D"

    @Before
    fun setUp() {
        DHSApplication.instance = RuntimeEnvironment.getApplication() as DHSApplication
        AccountUtils.getInstance().setCrn(crn)
        PreferenceStore.getInstance().setString(PreferencesEnum.LAST_LOGON, "14/12/2026 08:00:00")
    }

    @After
    fun tearDown() {
        // The receipts store outlives the test (a process-wide model): drop this customer's rows.
        val model = HistoryPresentationModel.getInstance()
        HistoryPresentationModel.getDbHelper(model).writableDatabase.delete("receipts", "account_id=?", arrayOf(crn))
        PreferenceStore.getInstance().removeKeys(listOf(PreferencesEnum.LAST_LOGON, PreferencesEnum.CRN))
    }

    private fun View.texts(): List<String> = when (this) {
        is TextView -> if (visibility == View.VISIBLE) listOf(text.toString()) else emptyList()
        is android.view.ViewGroup -> if (visibility == View.VISIBLE) (0 until childCount).flatMap { getChildAt(it).texts() } else emptyList()
        else -> emptyList()
    }

    /** The receipt list once the history fragment has read the receipts into it. */
    private fun listed(activity: HistoryActivity): LinearLayout {
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val list = activity.findViewById<LinearLayout>(R.id.ll_receipt_list)
            if (list != null && list.childCount > 0) return list
            check(System.currentTimeMillis() < end) { "No receipt was listed" }
            Thread.sleep(20)
        }
    }

    @Test
    fun settingsOpensTheHistoryWhoseReceiptOpensInFull() {
        HistoryPresentationModel.getInstance()
            .saveReceipt(Receipt("R-77", "Bank details updated", "Your bank details were updated.", "03/02/2024 14:00:00"))

        val settings = Robolectric.buildActivity(Settings::class.java).setup()
        settings.get().findViewById<LinearLayout>(1).performClick()
        val intent = shadowOf(settings.get()).nextStartedActivity
        settings.pause().stop().destroy()

        val controller = Robolectric.buildActivity(HistoryActivity::class.java, intent).setup()
        try {
            val activity = controller.get()
            val list = listed(activity)
            val screen = activity.findViewById<View>(R.id.history_fragmentView)
            assertTrue(screen.texts().containsAll(listOf("14/12/2026 08:00:00", "03/02/2024 14:00:00", "Bank details updated")))

            list.getChildAt(0).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(activity.supportFragmentManager.findFragmentById(R.id.history_fragmentView) is HistoryFullReceiptFragment)
            assertEquals(
                listOf("Bank details updated", "Receipt number", "R-77", "Date", "03/02/2024 14:00:00",
                    "Outcome", "Your bank details were updated."),
                screen.texts())

            // The list is built again (and its receipts read again) when it comes back.
            activity.onBackPressedDispatcher.onBackPressed()
            assertEquals(1, listed(activity).childCount)
        } finally {
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun aReceiptWithDetailsShowsThemInsteadOfTheOutcome() {
        val details = """{"type":"REVIEW_INFORMATION","headingSections":[{"type":"REVIEW_HEADING_SECTION",
            "label":"Home address","content":[{"type":"TEXT","value":"1 Main St, Sydney NSW 2000"}]}]}"""
        HistoryPresentationModel.getInstance().saveReceipt(Receipt("R-78", "Address updated", details, "04/02/2024 10:00:00"))

        val controller = Robolectric.buildActivity(HistoryActivity::class.java).setup()
        try {
            val activity = controller.get()
            listed(activity).getChildAt(0).performClick()
            shadowOf(Looper.getMainLooper()).idle()

            val texts = activity.findViewById<View>(R.id.history_fragmentView).texts()
            assertTrue(texts.containsAll(listOf("Address updated", "R-78", "Home address", "1 Main St, Sydney NSW 2000")))
            assertFalse(texts.contains("Outcome"))
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
