package au.gov.welsarix.elvinor.common.viewobservables.vault

import au.gov.welsarix.elvinor.common.database.vault.db.VaultDBHelper
import au.gov.welsarix.elvinor.common.database.vault.model.VaultItem
import app.core.common.widget.items.CardItem
import app.core.common.widget.items.DatePickerModel
import app.core.common.widget.items.DividerItem
import java.util.Date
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
        ShadowLooper.idleMainLooper()

        vault.setDocuments(vault.toViewObservables(listOf(
            item("Payslip", VaultDBHelper.Status.CAPTURED), item("Lease", VaultDBHelper.Status.UPLOADED))))
        val card = CardItem.TYPE.viewType()
        val divider = DividerItem.TYPE.viewType()
        assertEquals(listOf(card, divider, card, divider), rowTypes(vault))

        vault.setDocuments(vault.toViewObservables(emptyList()))
        assertEquals(listOf(DatePickerModel.TYPE.viewType()), rowTypes(vault))
    }
}
