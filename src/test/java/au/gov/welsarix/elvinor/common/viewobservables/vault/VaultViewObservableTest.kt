package au.gov.welsarix.elvinor.common.viewobservables.vault

import au.gov.welsarix.elvinor.common.database.vault.db.VaultDBHelper
import au.gov.welsarix.elvinor.common.database.vault.model.VaultItem
import app.core.common.widget.items.CardItem
import app.core.common.widget.items.DatePickerModel
import app.core.common.widget.items.DividerItem
import bolts.Task
import java.util.Date
import java.util.concurrent.ThreadPoolExecutor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class VaultViewObservableTest {

    private fun item(title: String, status: VaultDBHelper.Status, type: VaultDBHelper.Type = VaultDBHelper.Type.DOCUMENT) =
        VaultItem(title = title, date = Date(), status = status, type = type)

    private fun rowTypes(vault: VaultViewObservable): List<Int> =
        (0 until vault.adapter.itemCount).map { vault.adapter.getItemViewType(it) }

    @Test
    fun eachDocumentShowsAsACardAndDividerAndAnEmptyVaultShowsItsMessage() {
        val vault = VaultViewObservable()
        // The vault's own first loads query in the background and publish on the main thread; they
        // are let finish first, so they don't replace the documents set below.
        val queries = Task.BACKGROUND_EXECUTOR as ThreadPoolExecutor
        val deadline = System.currentTimeMillis() + 30_000
        do {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        } while (queries.completedTaskCount < queries.taskCount && System.currentTimeMillis() < deadline)
        ShadowLooper.idleMainLooper()

        vault.setDocuments(vault.toViewObservables(listOf(
            item("Payslip", VaultDBHelper.Status.CAPTURED), item("Lease", VaultDBHelper.Status.UPLOADED))))
        // The rows change together with the adapter's posted notification.
        ShadowLooper.idleMainLooper()
        val card = CardItem.TYPE.viewType()
        val divider = DividerItem.TYPE.viewType()
        assertEquals(listOf(card, divider, card, divider), rowTypes(vault))

        vault.setDocuments(vault.toViewObservables(emptyList()))
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(DatePickerModel.TYPE.viewType()), rowTypes(vault))
    }
}
