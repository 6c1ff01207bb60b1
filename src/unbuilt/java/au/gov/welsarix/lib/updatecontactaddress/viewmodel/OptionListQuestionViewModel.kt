package au.gov.welsarix.lib.updatecontactaddress.viewmodel

import androidx.databinding.Bindable
import common.app.core.ui.model.QuickSelectModel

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
