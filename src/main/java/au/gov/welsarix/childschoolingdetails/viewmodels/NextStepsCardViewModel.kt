/*
 * Holds the bindable state of one next-steps card, filled from a map with string keys. update
 * copies the label, description and tap action, picks a tick or upload icon string from the
 * completion flag, and stores the click callback. onClick later passes the stored tap action to
 * that callback only when the action is non-empty.
 */
package au.gov.welsarix.childschoolingdetails.viewmodels

import android.text.TextUtils
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.childschoolingdetails.BR
import au.gov.welsarix.childschoolingdetails.R

class NextStepsCardViewModel: BaseObservable() {

    @Bindable
    var visible = false
    @Bindable
    var title = ""
    @Bindable
    var description = ""
    @Bindable
    var icon = ""
    @Bindable
    var tapped = ""
    private var listener: ((String) -> Unit)? = null

    fun onClick() {
        if (!TextUtils.isEmpty(tapped)) {
            listener?.invoke(tapped)
        }
    }

    fun update(data: Map<String, Any>, listener: (String) -> Unit) {
        this.listener = listener
        update(data)
    }

    fun update(data: Map<String, Any>) {
        title = data["label"] as? String ?: ""
        description = data["description"] as? String ?: ""
        icon = DHSApplication.getInstance().getString(
            if (data["isCompleted"] as? Boolean == true) {
                R.string.icons_tick
            } else {
                R.string.fa_icon_upload
            })
        tapped = data["onTapped"] as? String ?: ""
        visible = true
        notifyPropertyChanged(BR.visible)
    }

}
