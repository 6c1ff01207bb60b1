/*
 * Bindable model that holds the current combined income component for the income layout. The
 * error, name and partner getters read straight from the component and give null or false before
 * one is bound.
 */
package app.income2

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import au.gov.welsarix.elvinor.expressplus.services.fie.model.CombinedIncomeComponent

class IncomeViewModel(
    private var component: CombinedIncomeComponent? = null
) : BaseObservable() {

    val customerError: String?
        get() = component?.customerError

    val partnerError: String?
        get() = component?.partnerError

    val name: String?
        get() = component?.name

    val isPartnered: Boolean
        get() = component?.isPartnered ?: false

    @get:Bindable
    var customerIncome: String? = null
        private set

    @get:Bindable
    var partnerIncome: String? = null
        private set

    fun bindComponent(combinedIncomeComponent: CombinedIncomeComponent) {
        this.component = combinedIncomeComponent
        this.customerIncome = combinedIncomeComponent.customer
        this.partnerIncome = combinedIncomeComponent.partner

        // notifyChange refreshes every bound property, including getters that are not marked
        // Bindable.
        notifyChange()
    }
}
