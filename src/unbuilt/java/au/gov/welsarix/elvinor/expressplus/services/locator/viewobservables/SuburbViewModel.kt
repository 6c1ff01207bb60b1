/*
 * Wraps a Suburb for data binding and exposes its fields as strings, turning the postcode into
 * text with toString.
 */
package au.gov.welsarix.elvinor.expressplus.services.locator.viewobservables

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.session.Suburb

class SuburbViewModel(private val suburb: Suburb) : BaseObservable() {
    @Bindable
    fun getTitle(): String = getName()

    /**
     * A state of "S" and a locality of "L" give "S, L".
     */
    @Bindable
    fun getDescription(): String = "${getState()}, ${getLocality()}"

    @Bindable
    fun getName(): String = suburb.name

    @Bindable
    fun getState(): String = suburb.state

    @Bindable
    fun getLocality(): String = suburb.locality

    /**
     * Returns exactly the same text as getPostcode.
     */
    @Bindable
    fun getId(): String = suburb.postcode.toString()

    @Bindable
    fun getPostcode(): String = suburb.postcode.toString()
}
