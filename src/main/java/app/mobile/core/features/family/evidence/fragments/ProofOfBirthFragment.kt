package app.mobile.core.features.family.evidence.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import au.gov.welsarix.centrelinkexpressplus.R
import app.shared.core.modules.common.base.BaseFragment

/**
 * Explains the proof of birth to upload; Upload hands over to the evidence screen's callback.
 */
class ProofOfBirthFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.anb_proof_of_birth, container, false)
        view.findViewById<View>(R.id.anb_proof_of_birth_upload).setOnClickListener {
            (parentFragmentManager.findFragmentByTag(EvidenceFragment.TAG) as? EvidenceFragment)?.callback?.onUploadDocument()
        }
        return view
    }

    companion object {
        const val TAG = "ProofOfBirthFragment"

        @JvmStatic
        fun newInstance(): ProofOfBirthFragment = ProofOfBirthFragment()
    }
}
