package au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.viewobservables

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.jscore.annotations.JsBinding

/**
 * A child's absences in a financial year: the child, the year, a message when the script gives one,
 * and the regular and special absences (each a map with "label", "dateRange", "allowable", "used"
 * and "remaining").
 */
class AbsencesDetailsViewObservable {
    val name: LiveData<String> = MutableLiveData()
    val crn: LiveData<String> = MutableLiveData()
    val informationText: LiveData<CharSequence> = MutableLiveData()
    val financialYearTitle: LiveData<String> = MutableLiveData()
    val regularAbsences: LiveData<List<Map<String, Any?>>> = MutableLiveData()
    val specialAbsences: LiveData<List<Map<String, Any?>>> = MutableLiveData()

    @JsBinding(context = "dhs-ccs-dashboard", spec = "absences.childName")
    var jsName: String? = null
        set(value) = (name as MutableLiveData).postValue(value)

    @JsBinding(context = "dhs-ccs-dashboard", spec = "absences.crn")
    var jsCrn: String? = null
        set(value) = (crn as MutableLiveData).postValue(value)

    @JsBinding(context = "dhs-ccs-dashboard", spec = "absences.informationText")
    var jsInformationText: String? = null
        set(value) = (informationText as MutableLiveData).postValue(value)

    @JsBinding(context = "dhs-ccs-dashboard", spec = "absences.financialYearTitle")
    var jsFinancialYearTitle: String? = null
        set(value) = (financialYearTitle as MutableLiveData).postValue(value)

    @JsBinding(context = "dhs-ccs-dashboard", spec = "absences.regularAbsences")
    var jsRegularAbsences: ArrayList<Any>? = null
        @Suppress("UNCHECKED_CAST")
        set(value) = (regularAbsences as MutableLiveData).postValue(value as List<Map<String, Any?>>? ?: emptyList())

    @JsBinding(context = "dhs-ccs-dashboard", spec = "absences.specialAbsences")
    var jsSpecialAbsences: ArrayList<Any>? = null
        @Suppress("UNCHECKED_CAST")
        set(value) = (specialAbsences as MutableLiveData).postValue(value as List<Map<String, Any?>>? ?: emptyList())
}
