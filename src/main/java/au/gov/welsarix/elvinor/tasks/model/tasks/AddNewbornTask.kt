/*
 * Models the task for adding a newborn child, holding the child's name, gender, evidence type and
 * document lodgement code in its JSON data. That data is either supplied at construction or
 * rebuilt whole by setNewbornDetails or populateData, and the getters read it back on demand. The
 * task is valid and editable. Reading isComplete posts a TaskEvent, and resetting posts a
 * StartTaskEvent. Equality and hashing both use the id, the gender and the display form of the
 * child name.
 */
package au.gov.welsarix.elvinor.tasks.model.tasks

import android.text.TextUtils

import au.gov.welsarix.elvinor.tasks.events.StartTaskEvent
import au.gov.welsarix.elvinor.tasks.events.TaskEvent
import au.gov.welsarix.elvinor.tasks.model.DHSTask
import au.gov.welsarix.elvinor.tasks.model.EvidenceTypeEnum
import au.gov.welsarix.elvinor.tasks.model.TaskTypeEnum

import au.gov.welsarix.elvinor.tasks.StringResources
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.ANBTaskPresentationModel
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

import org.json.JSONException
import org.json.JSONObject

class AddNewbornTask : DHSTask {

    val childName: String? get(){
        val name = data?.optString("CHILD_NAME")
        // A stored name of exactly "this child" is reworded to "your child" for display; any other
        // value, including the empty string for a missing key, is returned unchanged.
        if("this child" == name){
            return "your child"
        }
        return name
    }

    val dlsCode: String? get() = data?.optString("DLS_CODE")

    val evidenceType: String? get() = data?.optString("EVIDENCE_TYPE")

    val gender: String? get() = data?.optString("GENDER")

    val isBoy: Boolean
        get() = "M" == gender

    constructor() : this(null, null, null)

    constructor(id: String?, type: TaskTypeEnum?, data: JSONObject?) : super(id, type, data)

    override val typeName: String
        get() = getString(StringResources.bm_task_start)

    override val isValid: Boolean = true

    override val isComplete: Boolean
        get() {
            TaskEvent(this, true).postSticky()
            return true
        }

    override val isReadOnly: Boolean = false

    override val label: String
        get() = getString(StringResources.bm_task_remove)

    override val payload: Any get() {
        return ANBTaskPresentationModel(this)
    }

    /**
     * The task's data for a newborn just added: the evidence still needed, the child, and the
     * document lodgement code with the number of documents to lodge.
     */
    fun setNewbornDetails(evidenceType: EvidenceTypeEnum?, childName: String?, isBoy: Boolean, dlsCode: String?, documentCount: Int) {
        // Replaces data outright rather than merging, so any earlier keys are dropped; the count
        // goes under DOCUMENT_COUNT here but under NUMBER_OF_PAGES_TO_CAPTURE in populateData.
        data = JSONObject().apply {
            // A null evidenceType puts null, which Android's JSONObject treats as removing
            // EVIDENCE_TYPE, so evidenceType then reads back as an empty string.
            put("EVIDENCE_TYPE", evidenceType?.getType())
            put("CHILD_NAME", childName)
            put("GENDER", if (isBoy) "M" else "F")
            put("DLS_CODE", dlsCode)
            put("DOCUMENT_COUNT", documentCount)
        }
    }

    override fun reset() {
        StartTaskEvent(this).postSticky()
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is AddNewbornTask) {
            return false
        }
        val m = other
        // Compares display names, so stored names of "this child" and "your child" count as equal.
        return (TextUtils.equals(childName, m.childName)
                && TextUtils.equals(gender, m.gender)
                && idsEqual(other))
    }


    fun populateData(
        evidenceTypeEnum: EvidenceTypeEnum,
        childName: String,
        isBoy: Boolean,
        dlsCode: String,
        numberOfPagesToCapture: Int
    ) {
        try {
            // data is swapped for an empty object before any put, so a later failure leaves it
            // only partly filled.
            data = JSONObject()
            data?.put("EVIDENCE_TYPE", evidenceTypeEnum.getType())
            data?.put("CHILD_NAME", childName)
            data?.put("GENDER", if (isBoy) "M" else "F")
            data?.put("DLS_CODE", dlsCode)
            data?.put("NUMBER_OF_PAGES_TO_CAPTURE", numberOfPagesToCapture)
        } catch (e: JSONException) {
            // The failure is only logged; callers get no signal and keep whatever keys were
            // written before the error.
            Logger.tag("AddNewBornTask").error(e, "Failed to setup data.")
        }
    }

    override fun hashCode(): Int {
        // With hashOf values of 1, 2 and 3 for the id, the gender and childName, the hash is
        // (1*31+2)*31+3 = 1026.
        return (hashOf(id) * 31 + hashOf(gender)) * 31 + hashOf(childName)
    }
}
