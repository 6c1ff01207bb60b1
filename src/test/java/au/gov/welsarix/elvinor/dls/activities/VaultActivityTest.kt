package au.gov.welsarix.elvinor.dls.activities

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.core.lib.base.events.EventBusHolder
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.common.accounts.AccountUtils
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.common.database.vault.db.VaultDBHelper
import au.gov.welsarix.elvinor.common.database.vault.model.VaultItem
import au.gov.welsarix.elvinor.common.viewobservables.vault.VaultViewObservable
import au.gov.welsarix.elvinor.dls.model.DLSModel
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.jscore.model.Session
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The vault lists the signed-in customer's stored documents, with its search bar once it has some. */
@RunWith(RobolectricTestRunner::class)
class VaultActivityTest {

    private var controller: ActivityController<VaultActivity>? = null

    @Before
    fun setUp() {
        // The vault's database is the app's canonical application's, which the app keeps from the
        // first test on (with the documents earlier tests stored): this test's vault is its own.
        DHSApplication.instance = RuntimeEnvironment.getApplication() as DHSApplication
        AccountUtils.getInstance().setCrn("111222333A")
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
        // The vault's model stays in the process-wide session store, bound to this test's
        // application and its database: the next test's vault is its own.
        DHSApplication.getInstance().removeSessionObject("VaultPM")
        DHSApplication.instance = null
    }

    private fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theStoredDocumentsAreListed() {
        VaultViewObservable.getInstance().insertItem(
            VaultItem(title = "Payslip", date = Date(), status = VaultDBHelper.Status.CAPTURED,
                type = VaultDBHelper.Type.DOCUMENT, filePath = "/vault/payslip.pdf"))
        val session = Session("111222333A", "GSK-1001", "http://localhost", "15/12/2026", RemoteConfig(null))
        val intent = VaultActivity.createIntent(RuntimeEnvironment.getApplication(), session,
            DLSModel("111222333A", "GSK-1001", "http://localhost"), false)
        val activity = Robolectric.buildActivity(VaultActivity::class.java, intent).setup().also { controller = it }.get()

        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Documents and letters load apart: the first load to finish may draw the empty message.
        waitFor { list.getChildAt(0)?.findViewById<TextView>(R.id.cardTitle) != null &&
            activity.findViewById<View>(R.id.progress).visibility == View.GONE }

        assertEquals("Payslip", list.getChildAt(0).findViewById<TextView>(R.id.cardTitle).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.searchBar).visibility)
    }
}
