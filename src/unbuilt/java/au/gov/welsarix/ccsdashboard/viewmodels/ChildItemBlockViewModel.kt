/*
 * Holds one icon-labelled row's visibility, label, sublabel and action name, and sends that action
 * name to the JS dhs-ccs-dashboard module when tapped.
 */
package au.gov.welsarix.ccsdashboard.viewmodels

import android.databinding.BaseObservable
import android.databinding.Bindable
import android.graphics.drawable.Drawable

import au.gov.welsarix.ccsdashboard.AppServices

class ChildItemBlockViewModel(@Bindable val icon: Drawable) : BaseObservable() {
    @Bindable var hidden = false
    @Bindable var label = ""
    @Bindable var sublabel = ""
    @Bindable var onTappedMethod = ""
    fun buttonClick() {
        AppServices.js.dispatchAction("dhs-ccs-dashboard", onTappedMethod)
    }
}
