/*
 * Holds one activity's name and checked flag, mirroring each into LiveData so the view can bind
 * the label and a checkmark visibility.
 */
package au.gov.welsarix.elvinor.advances.presentationmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import shared.app.core.common.utils.view.VisibilityHelper
import java.io.Serializable

class ActivityPresentationModel(
    private val activitiesPresentationModel: ActivitiesPresentationModel?,
    nameValue: String?,
    checkedValue: Boolean
) : Serializable {

    constructor(nameValue: String?, checkedValue: Boolean) : this(null, nameValue, checkedValue)

    private val _liveName = MutableLiveData<String?>()
    val liveName: LiveData<String?> = _liveName
    var name: String? = null
        set(value) {
            field = value
            _liveName.postValue(value)
        }

    private val _liveChecked = MutableLiveData<Int>(View.GONE)
    val liveChecked: LiveData<Int> = _liveChecked
    var checked = false
        set(value) {
            field = value
            _liveChecked.postValue(VisibilityHelper.toVisibility(value))
        }

    /**
     * Runs after the LiveData fields are set up, so the setters can post the initial values;
     * placed above them, the setters would hit null fields.
     */
    init {
        name = nameValue
        checked = checkedValue
    }

    fun toggle() {
        // Notifies the parent only when one was given, as the two-argument constructor leaves it
        // null.
        checked = !checked
        activitiesPresentationModel?.onActivityChecked(this)
    }
}
