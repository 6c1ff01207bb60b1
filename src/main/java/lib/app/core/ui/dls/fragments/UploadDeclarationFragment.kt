package lib.app.core.ui.dls.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import au.gov.welsarix.centrelinkexpressplus.R
import lib.app.core.ui.common.base.BaseFragment

/**
 * The declaration the user accepts before a document is uploaded.
 */
class UploadDeclarationFragment : BaseFragment() {

    interface Listener {
        fun onAccepted()
        fun onShowMoreInfo()
    }

    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dls_fragment_upload_declaration, container, false)
        view.findViewById<View>(R.id.action_bar_back).setOnClickListener { activity?.onBackPressed() }
        view.findViewById<View>(R.id.declarationAccept).setOnClickListener { listener?.onAccepted() }
        view.findViewById<View>(R.id.declarationMoreInfo).setOnClickListener { listener?.onShowMoreInfo() }
        return view
    }

    companion object {
        @JvmStatic
        fun newInstance(): UploadDeclarationFragment = UploadDeclarationFragment()
    }
}
