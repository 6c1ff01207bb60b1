package au.gov.welsarix.lib.updatecontactaddress.viewmodel

import androidx.databinding.Bindable
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.OptionsListModel as QuickSelectModel

/**
 * A common base type for view models that have a list of options
 * with Next and Cancel buttons at the bottom of their screen
 */
open class OptionListQuestionViewModel : NextCancelButtonsViewModel() {

    /**
     * Declared val, so bindings always see this one instance, updated in place.
     */
    @Bindable
    val listOptions = QuickSelectModel()

}
