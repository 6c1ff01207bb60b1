package au.gov.welsarix.lib.updatecontactaddress.viewmodel

import android.content.Context
import androidx.databinding.Bindable
import au.gov.welsarix.ui.data.SelectableItem
import au.gov.welsarix.ui.viewmodel.QuickSelectModel
import au.gov.welsarix.widget.BottomSheetListDialog

open class BottomSheetListDialogQuestionViewModel(
        private val context: Context) : NextCancelButtonsViewModel() {
    @get:Bindable
    val bottomSheet = BottomSheetListDialog.Companion

    @get:Bindable
    val listOptions: QuickSelectModel = QuickSelectModel()

    fun showOptions() {
        listOptions.entries.let {
            // Picking a row adds that entry as selected, so entries must be Strings. No dismiss
            // handler is passed.
            bottomSheet.show(context, it, listOptions.label, { index ->
                listOptions.add(SelectableItem(it[index] as String, true))
            }, null)
        }
    }
}
