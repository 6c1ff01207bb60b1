package app.childcare.summary

import android.view.ViewGroup
import androidx.databinding.Bindable
import app.models.ObservableModel
import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.viewobservables.SummaryViewObservable

/**
 * Bindable list item model that wraps a [SummaryViewObservable] and optional margin layout params.
 */
class SummaryViewItem(@field:Bindable val viewObservable: SummaryViewObservable, @field:Bindable val layoutParams: ViewGroup.MarginLayoutParams? = null) : ObservableModel() {

    /**
     * Every instance reports the same id, so all summary items share one view type.
     */
    override fun typeId(): Int = classHash

    companion object {
        /**
         * javaClass here is the companion object's class, so one hash is shared by every
         * SummaryViewItem.
         */
        val classHash = javaClass.hashCode()
    }
}
