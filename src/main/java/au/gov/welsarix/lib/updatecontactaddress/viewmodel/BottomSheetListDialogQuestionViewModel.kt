package au.gov.welsarix.lib.updatecontactaddress.viewmodel

import android.content.Context
import androidx.databinding.Bindable
import app.selection.SelectableItem
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.OptionsListModel as QuickSelectModel
import au.gov.welsarix.widget.BottomSheetListDialog

open class BottomSheetListDialogQuestionViewModel(
        private val context: Context) : NextCancelButtonsViewModel() {
    @get:Bindable
    val bottomSheet = BottomSheetListDialog.Companion

    @get:Bindable
    val listOptions: QuickSelectModel = QuickSelectModel()

    fun showOptions() {
        listOptions.getLabels().let {
            // Picking a row adds that entry as selected, so entries are its labels. No dismiss
            // handler is passed.
            bottomSheet.show(context, it, listOptions.getLabel(), { index ->
                listOptions.onOptionChanged(SelectableItem(it[index], true))
            }, null)
        }
    }
}
