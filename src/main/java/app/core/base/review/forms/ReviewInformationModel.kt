package app.core.base.review.forms

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

/**
 * The course details a review screen shows, as the script gives them.
 */
class ReviewInformationModel : BaseObservable() {

    @get:Bindable
    var details: Map<String, Any> = emptyMap()
        private set

    fun update(details: Map<String, Any>) {
        this.details = details
        notifyChange()
    }
}
