/*
 * Mirrors five properties of the MY_HOURS engine object into LiveData and button models for the
 * my-hours summary layout. getObservableIds hands observeMap a map of local keys to engine
 * properties and a callback. Each time the callback runs, it posts the employer name, ABN text and
 * empty flag, and the formatted hours, and sets up the edit and delete buttons through sendAction.
 * postValue is used throughout, so the callback may run on any thread and the views update later
 * on the main thread.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.myhours

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.reportemploymentincome.res.StringIds
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import app.shared.base.util.json.JsonUtils
import app.shared.core.ui.text.MessageLiveData
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractRecyclerViewObservable

class MyHoursViewObservable(viewModel: MiraVikIncomeViewModel, lifecycleOwner: LifecycleOwner, context: Context) : AbstractRecyclerViewObservable(viewModel, context) {
    private val messageLiveData: MessageLiveData = MessageLiveData()
    /**
     * Starts as "", so the layout shows blank text before the first callback.
     */
    private val employerNameData: MutableLiveData<String?> = MutableLiveData<String?>("")
    val employerName: LiveData<String?> = employerNameData
    private val abnData: MutableLiveData<String?> = MutableLiveData<String?>("")
    val abnText: LiveData<String?> = abnData
    /**
     * Has no initial value, so it reads null until the first callback.
     */
    private val abnEmptyData: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    val abnEmpty: LiveData<Boolean?> = abnEmptyData
    private val hoursData: MutableLiveData<String?> = MutableLiveData<String?>("")
    val hoursText: LiveData<String?> = hoursData
    val editAction: ActionHandler = ActionHandler()
    val deleteAction: ActionHandler = ActionHandler()
    private val lifecycleOwner: LifecycleOwner = lifecycleOwner

    override fun getObservableIds(): List<String> {
        // Local keys mapped to the JS engine properties they mirror
        return listOf(observeMap(hashMapOf(
                "employerName" to "MY_HOURS.employerName",
                "employerABN" to "MY_HOURS.employerABN",
                "hoursWorked" to "MY_HOURS.hoursWorked",
                "editButton" to "MY_HOURS.editButton",
                "deleteButton" to "MY_HOURS.deleteButton"
        )) { map ->
            val employerName = map?.get("employerName") as? String
            // `as?` yields null for a missing key, a null map or a non-String value such as a
            // number, and each of these becomes "".
            val employerNameValue = employerName ?: ""
            val abn = map?.get("employerABN") as? String
            val abnValue = abn ?: ""
            val hours = map?.get("hoursWorked") as? String
            val hoursValue = hours ?: ""
            employerNameData.postValue(employerNameValue)
            // For an empty ABN only the flag is posted, and abnData keeps its previous text. For
            // "12345678901", the flag is false and the text becomes "ABN 12345678901".
            if (abnValue.isEmpty()) {
                abnEmptyData.postValue(true)
            } else {
                abnEmptyData.postValue(false)
                abnData.postValue("ABN " + abnValue)
            }
            // A missing hours value still goes through formatHours as "".
            hoursData.postValue(formatHours(hoursValue))
            // A button is set up only when its key is present and JsonUtils.toMap returns a map.
            // Otherwise the ActionHandler keeps its earlier setup. Its label always comes from
            // string resources, not from the engine.
            map?.get("editButton")?.let { editButton ->
                JsonUtils.toMap(editButton)?.let { buttonMap ->
                    sendAction(getStringResource(StringIds.editButtonLabel), editAction, buttonMap)
                }
            }
            map?.get("deleteButton")?.let { deleteButton ->
                JsonUtils.toMap(deleteButton)?.let { buttonMap ->
                    sendAction(getStringResource(StringIds.deleteButtonLabel), deleteAction, buttonMap)
                }
            }
        })
    }
}
