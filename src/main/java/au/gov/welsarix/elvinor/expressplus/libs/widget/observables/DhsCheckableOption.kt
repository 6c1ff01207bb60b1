/*
 * Holds one tappable, checkable option for data binding: its main label, its sub-labels, its
 * checked state, its background colour and the action string sent when it is tapped. The Context
 * is kept so the rounded background can be rebuilt from dimension resources on each read. Callers
 * compare an option against a SelectableMultiTextModel with hasChanged and hasCheckedChanged,
 * change state through setChecked and setBackgroundColor, and then call refreshAll so bound views
 * pick up the new values.
 */
package au.gov.welsarix.elvinor.expressplus.libs.widget.observables

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectableMultiTextModel
import au.gov.welsarix.centrelinkexpressplus.R

class DhsCheckableOption(@Bindable val data : String,
                          @Bindable val parentLabel : String,
                          @Bindable val subLabels: List<String>,
                          checked: Boolean,
                          backgroundColor : Int,
                          val onTapped: String,
                          val context: Context): BaseObservable() {

    @Bindable
    var isChecked = checked
        private set

    @Bindable
    var backgroundColor : Int = backgroundColor
        private set

    /**
     * Worked out once at construction; subLabels is a val, so an option with no sub-labels stays
     * GONE for its whole life.
     */
    val visibility = when {
        subLabels.isEmpty() -> View.GONE
        else -> View.VISIBLE
    }

    /**
     * A new GradientDrawable is built on every read, so it always uses the current
     * backgroundColor; the corner radius is the default radius plus the border width, so 8 and 1
     * give 9.
     */
    @get:Bindable
    val backgroundDrawable: Drawable
        get() {
            val borderWidth = context.resources.getDimension(R.dimen.bt_border_width)
            val drawable = GradientDrawable()
            drawable.shape = GradientDrawable.RECTANGLE
            drawable.cornerRadius =
                    context.resources.getDimension(R.dimen.bt_corner_radius_default) +
                            borderWidth
            drawable.setColor(backgroundColor)
            return drawable
        }

    fun hasCheckedChanged(other: SelectableMultiTextModel): Boolean {
        return isChecked != other.selected
    }

    /**
     * The checked state is left out here, so a caller wanting to catch a selection change must
     * also call hasCheckedChanged.
     */
    fun hasChanged(other: SelectableMultiTextModel): Boolean {
        return onTapped != other.onTapped
            || data != other.label
            || !sameSubLabels(other.sublabels)
    }

    /**
     * Sends six fixed property ids in one go, so every bound view rereads its values no matter
     * which field changed.
     */
    fun refreshAll() {
        notifyPropertyChanged(126)
        notifyPropertyChanged(511)

        notifyPropertyChanged(484)
        notifyPropertyChanged(84)
        notifyPropertyChanged(51)
        notifyPropertyChanged(52)
    }

    /**
     * The counts are compared first, so indexing into other stays in range; ["a","b"] against
     * ["a","c"] passes the count check and then fails at index 1.
     */
    private fun sameSubLabels(other: List<String>): Boolean {
        return subLabels.count() == other.count()
            && (subLabels.indices.all { subLabels[it] == other[it] })
    }

     /**
      * This only assigns when the value differs and sends no change notification, so bound views
      * see the new colour only after a notify such as refreshAll.
      */
     fun setBackgroundColor(value: Int) {
        if(backgroundColor !=value){
            backgroundColor = value
        }
    }

     /**
      * Like setBackgroundColor, this does not notify; a call to refreshAll must follow for views
      * to update.
      */
     fun setChecked(value: Boolean) {
        if(isChecked != value){
            isChecked = value
        }
    }

}
