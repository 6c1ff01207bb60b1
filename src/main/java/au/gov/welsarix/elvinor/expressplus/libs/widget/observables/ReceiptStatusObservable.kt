package au.gov.welsarix.elvinor.expressplus.libs.widget.observables

import android.content.Context
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import au.gov.welsarix.widget.enums.ReceiptStatus

/**
 * A receipt's status row: the status icon in its colour and the status text (the detail given, else
 * the status's own text). Hidden until a status is set.
 */
class ReceiptStatusObservable(val context: Context) : BaseObservable() {

    private var status: ReceiptStatus? = null
    private var statusDetail: String? = null

    @Bindable
    fun getIcon(): String? = status?.icon

    @Bindable
    fun getColor(): Int = status?.iconColour ?: 0

    @Bindable
    fun getValue(): String? = statusDetail ?: status?.statusText

    @Bindable
    fun getVisibility(): Int = if (status == null) View.GONE else View.VISIBLE

    fun setStatus(status: ReceiptStatus, statusDetail: String?) {
        this.status = status
        this.statusDetail = statusDetail
        notifyChange()
    }
}
