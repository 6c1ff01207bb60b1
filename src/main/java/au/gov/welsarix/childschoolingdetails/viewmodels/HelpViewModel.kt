/*
 * Bindable state for a help panel: visibility, text, and slide direction and duration.
 */
package au.gov.welsarix.childschoolingdetails.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class HelpViewModel : BaseObservable() {
    @Bindable
    var visible: Boolean = false

    @Bindable
    var content: String = ""

    @Bindable
    var slideDirection : String = "bottom"

    @Bindable
    var slideDuration : Int = 200

    fun onCloseClicked() {
        visible = false
    }
}
