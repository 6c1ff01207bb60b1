/*
 * A named reason whose selected flag is a bindable property, so changing it notifies data-binding
 * observers.
 */
package au.gov.welsarix.elvinor.expressplus.services.fie.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class Reason: BaseObservable {

    var name: String? = null

    @get:Bindable
    var isSelected = false
        set(value) {
            field = value
            // generated data binding id of the selected property
            notifyPropertyChanged(440)
        }



    constructor() : super() {}

    constructor(name: String?, selected: Boolean) : super() {
        this.name = name
        // Assigning here goes through the custom setter, so construction also fires the change
        // notification.
        this.isSelected = selected
    }



}
