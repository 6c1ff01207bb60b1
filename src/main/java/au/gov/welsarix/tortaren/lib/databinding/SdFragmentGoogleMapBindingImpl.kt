package au.gov.welsarix.tortaren.lib.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import au.gov.welsarix.tortaren.viewobservables.add.homeaddress.GoogleMapViewObservable

/** Binding of layout/sd_fragment_google_map: the map's confirm button (see [SdBinding]). */
class SdFragmentGoogleMapBindingImpl(component: DataBindingComponent?, root: View) : SdBinding(component, root, 2) {

    override fun bind(data: Any) {
        if (data !is GoogleMapViewObservable) return
        button(1, data.mapButtonHandler)
    }
}
