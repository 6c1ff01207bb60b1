/*
 * Observable holder for the current Declaration, whose setter stores the value and then signals
 * data binding to refresh the views bound to it.
 */
package declaration

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import au.gov.welsarix.elvinor.expressplus.services.fie.model.Declaration

class DeclarationModel2 : BaseObservable() {

    @get:Bindable
    var declaration: Declaration? = null
        set(value) {
            field = value
            // generated binding id of the declaration property
            notifyPropertyChanged(136)
        }
}
