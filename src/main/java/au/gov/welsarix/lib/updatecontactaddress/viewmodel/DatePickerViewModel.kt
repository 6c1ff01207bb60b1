/*
 * Adds a bindable date input, built from the given context, to the inherited next and cancel
 * button model.
 */
package au.gov.welsarix.lib.updatecontactaddress.viewmodel

import android.content.Context
import androidx.databinding.Bindable
import shared.mobile.core.ui.inputs.DateInputModel

open class DatePickerViewModel(context: Context): NextCancelButtonsViewModel() {

    @field:Bindable
    var date = DateInputModel(context)

}
