package au.gov.welsarix.lib.updatecontactaddress.viewmodel

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler

/**
 * A common base type for view models that have
 * Next and Cancel buttons at the bottom of their screen
 */
open class NextCancelButtonsViewModel : BaseObservable() {

    /**
     * Each screen gets its own handlers, which subclasses set up in place with update.
     */
    @Bindable
    var nextButton = ActionHandler()

    @Bindable
    var cancelButton = ActionHandler()

}
