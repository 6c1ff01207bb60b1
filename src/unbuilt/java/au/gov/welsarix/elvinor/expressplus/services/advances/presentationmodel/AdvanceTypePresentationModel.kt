/*
 * Models one selectable advance type in a radio-style list, exposing its selected state and its
 * optional description as visibility LiveData. Instances live in a companion-level map keyed by
 * type and are obtained through getOrCreate, so a type string maps to the same object until
 * clearAll empties the map. select checks the tapped instance, unchecks every other registered
 * one, and passes the chosen position to the parent's applyPresentationModel.
 */
package au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel

import android.content.Context
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session

import converters.VisibilityConverter

import java.io.Serializable

class AdvanceTypePresentationModel private constructor(
    val type: String,
    private val description: String?,
    private val session: Session,
    private val context: Context,
    private val advancesPresentationModel: AdvancesPresentationModel
) : Serializable {

    private val _liveType = MutableLiveData<String>()
    val liveType: LiveData<String> = _liveType
    /**
     * Changed only through setChecked, which reposts both the tick visibility and the description
     * visibility derived from it.
     */
    private var checked = false
    private val _liveChecked = MutableLiveData(View.GONE)
    val liveChecked: LiveData<Int> = _liveChecked
    private val _liveDescription = MutableLiveData<String?>()
    val liveDescription: LiveData<String?> = _liveDescription
    private val _liveDescriptionVisible = MutableLiveData(View.GONE)
    val liveDescriptionVisible: LiveData<Int> = _liveDescriptionVisible

    init {
        _liveType.postValue(type)
        _liveDescription.postValue(description)
        _liveDescriptionVisible.postValue(VisibilityConverter.convert(isDescriptionShown()))
    }

    /**
     * Needs a non-empty description and a checked state; for example, a type with text that is not
     * selected gives false.
     */
    fun isDescriptionShown(): Boolean {
        return !TextUtils.isEmpty(description) && checked
    }

    /**
     * Does nothing for a disabled view. The uncheck loop covers every instance in the shared map,
     * not only those shown alongside this one.
     */
    fun select(view: View, advanceType: String) {
        if (view.isEnabled) {
            setChecked(true)
            for (other in instances.values) {
                if (other !== this) {
                    other.setChecked(false)
                }
            }
            advancesPresentationModel.applyPresentationModel
                .run {
                    // Position of the matching type, or the list size when none matches
                    var index = 0
                    val iterator = getAdvanceTypes().iterator()
                    // With types A, B, C and advanceType B, the loop stops with index 1; with no
                    // match it ends at 3.
                    while (iterator.hasNext() && iterator.next().getType() != advanceType) {
                        index++
                    }
                    setSelectedIndex(index)
                }
        }
    }

    fun setChecked(checked: Boolean?) {
        // A null argument counts as unchecked.
        this.checked = checked == true
        _liveChecked.postValue(if (this.checked) View.VISIBLE else View.GONE)
        _liveDescriptionVisible.postValue(VisibilityConverter.convert(isDescriptionShown()))
    }

    companion object {
        /**
         * Shared by every caller in the process, which is what lets select find and uncheck the
         * other types.
         */
        private val instances: HashMap<String, AdvanceTypePresentationModel> = HashMap()

        @JvmStatic
        fun getOrCreate(
            type: String,
            description: String?,
            session: Session,
            context: Context,
            advancesPresentationModel: AdvancesPresentationModel
        ): AdvanceTypePresentationModel {
            // Only the first call for a type builds the instance; later calls with the same type
            // ignore their description, session, context and parent arguments.
            if (!instances.containsKey(type)) {
                instances[type] = AdvanceTypePresentationModel(type, description, session, context, advancesPresentationModel)
            }
            return instances[type]!!
        }

        @JvmStatic
        fun clearAll() {
            instances.clear()
        }
    }
}
