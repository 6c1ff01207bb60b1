package au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.viewobservables

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.jscore.annotations.JsBinding

/** The financial years whose absences can be shown: each a map with its "label" and "onTapped" action. */
class AbsencesYearsViewObservable {
    private val mutableYears = MutableLiveData<List<Map<String, Any?>>>(emptyList())
    val years: LiveData<List<Map<String, Any?>>> = mutableYears

    @JsBinding(context = "dhs-ccs-dashboard", spec = "absences.years")
    var jsYears: ArrayList<Any>? = null
        set(value) {
            @Suppress("UNCHECKED_CAST")
            value?.let { mutableYears.postValue(it as List<Map<String, Any?>>) }
        }
}
