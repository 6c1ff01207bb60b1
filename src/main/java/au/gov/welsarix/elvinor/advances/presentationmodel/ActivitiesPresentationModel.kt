/*
 * Backs the activities question: it loads activity labels from the advances script once, keeps one
 * ActivityPresentationModel per label, and sends the checked names back as an array string.
 * findActivity and sendAnswers read only the cached list, so they find nothing until
 * activityPresentationModels or loadSelectedActivities has built it. The wiggle LiveData marks an
 * error state, and onActivityChecked keeps "No activities" exclusive of every other choice.
 */
package au.gov.welsarix.elvinor.advances.presentationmodel

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.advances.rhino.AdvancesJS
import au.gov.welsarix.elvinor.common.presentationmodel.CommonContextPM
import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet
import org.mozilla.javascript.NativeArray

class ActivitiesPresentationModel(
    context: Context,
    advancesPresentationModel: AdvancesPresentationModel
) :
    CommonContextPM(context) {

    private val advancesJS: AdvancesJS = advancesPresentationModel.advancesJsNotNull

    private var _activityPresentationModels: MutableList<ActivityPresentationModel>? = null
    private var isWiggle = false
    private val _liveWiggle = MutableLiveData<Boolean>(isWiggle)
    val liveWiggle: LiveData<Boolean> = _liveWiggle

    private val _liveChangeSet = MutableLiveData<List<ChangeSet>>()
    val liveChangeSet: LiveData<List<ChangeSet>> = _liveChangeSet

    val activityPresentationModels: List<ActivityPresentationModel>
        get() {
            if (_activityPresentationModels == null) {
                _activityPresentationModels = mutableListOf()
                // A result that is not a NativeArray leaves an empty list cached, and it is not
                // fetched again until loadSelectedActivities clears the cache.
                val listNativeMessages = advancesJS.callApplicationMethod("getMobilityActivityLabels")
                (listNativeMessages as? NativeArray)?.also { nativeArray ->
                    val size = nativeArray.size.toInt()
                    for (i in 0 until size) {
                        val label = nativeArray[i]?.toString()
                        _activityPresentationModels?.add(
                            ActivityPresentationModel(this, label, false)
                        )
                    }
                }
            }
            return _activityPresentationModels!!
        }

    fun findActivity(name: String?): ActivityPresentationModel? =
        _activityPresentationModels?.find { it.name == name }

    fun sendAnswers() {
        _activityPresentationModels?.also {
            val answers = StringBuilder("[")
            _activityPresentationModels?.forEach { activityPresentationModel ->
                if (activityPresentationModel.checked) {
                    answers.append("\"").append(activityPresentationModel.name).append("\",")
                }
            }
            // Drops the trailing comma; with nothing checked the last character is '[' so the
            // result is "[]", while two checked names A and B give ["A","B"].
            if (answers[answers.length - 1] == ',') {
                answers.deleteCharAt(answers.length - 1)
            }
            answers.append("]")
            val params = answers.toString()
            advancesJS.callAdvancesMethodWithArgs("didAnswerActivitiesQuestion", arrayOf<Any>(params))
        }
    }

    fun refreshErrorState() {
        val error = advancesJS.callApplicationMethod("getActivitiesError")
        // A null or empty error string clears the wiggle, and any non-empty text turns it on.
        setWiggle(!TextUtils.isEmpty(error?.toString()))
    }

    fun onActivityChecked(activityPresentationModel: ActivityPresentationModel) {
        // Runs after every toggle, checked or not: toggling "No activities" unchecks all others,
        // and toggling any other activity unchecks "No activities".
        if ("No activities" == activityPresentationModel.name) {
            _activityPresentationModels?.forEach { if (it != activityPresentationModel) it.checked = false }
        } else {
            findActivity("No activities")?.also { it.checked = false }
        }
    }

    fun setWiggle(wiggle: Boolean) {
        isWiggle = wiggle
        // postValue delivers on the main thread later, so observers may see only the latest of
        // several quick calls.
        _liveWiggle.postValue(isWiggle)
    }

    /**
     * Loads Selected Activities from AdvancesJS to UI.
     */
    fun loadSelectedActivities() {
        setWiggle(false)
        // The cache must be cleared and rebuilt first because findActivity reads the backing
        // field; names from getActivities that match no label are skipped.
        _activityPresentationModels = null
        activityPresentationModels                              // initialize the list again
        // copy activities from AdvancesJS to UI
        val listNativeMessages = advancesJS.callApplicationMethod("getActivities")
        (listNativeMessages as? NativeArray)?.also { nativeArray ->
            val size = nativeArray.size.toInt()
            for (i in 0 until size) {
                findActivity(nativeArray[i].toString())?.checked = true
            }
        }
    }

    fun postChangeSets(list: List<ChangeSet>) {
        _liveChangeSet.postValue(list)
    }
}
