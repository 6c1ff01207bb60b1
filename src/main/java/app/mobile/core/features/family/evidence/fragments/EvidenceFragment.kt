package app.mobile.core.features.family.evidence.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.tasks.model.EvidenceTypeEnum
import au.gov.welsarix.elvinor.tasks.model.tasks.AddNewbornTask
import app.shared.core.modules.common.base.BaseFragment
import org.json.JSONObject

/**
 * Tells the customer which evidence the task (a newborn just added) still needs. Continue hands
 * that evidence type to the callback, Cancel leaves.
 */
class EvidenceFragment : BaseFragment() {

    interface Callback {
        fun onEvidenceTypeSelected(ete: EvidenceTypeEnum?)
        fun onCancel()
        fun onUploadDocument()
    }

    var callback: Callback? = null
        private set

    fun registerCallback(callback: Callback) {
        this.callback = callback
    }

    /** The evidence the task asks for, or null when the task gives none. */
    val evidenceType: EvidenceTypeEnum?
        get() {
            val json = arguments?.getString(ARG_TASK)
            if (json.isNullOrEmpty()) return null
            return try {
                AddNewbornTask(null, null, JSONObject(json).optJSONObject("DATA")).evidenceType
                    ?.takeIf { it.isNotEmpty() }?.let { EvidenceTypeEnum.fromType(it) }
            } catch (e: Exception) {
                Logger.tag(TAG).error(e, "Failed to read the evidence type of the task.")
                null
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.anb_evidence, container, false)
        view.findViewById<TextView>(R.id.anb_evidence_type).text = evidenceType?.getType()
        view.findViewById<View>(R.id.anb_evidence_continue).setOnClickListener { callback?.onEvidenceTypeSelected(evidenceType) }
        view.findViewById<View>(R.id.anb_evidence_cancel).setOnClickListener { callback?.onCancel() }
        return view
    }

    companion object {
        const val TAG = "EvidenceFragment"
        const val ARG_TASK = "task"
        const val ARG_SELECT_NEW_TASK = "selectNewTask"

        @JvmStatic
        fun newInstance(args: Bundle?): EvidenceFragment = EvidenceFragment().apply { arguments = args }
    }
}
