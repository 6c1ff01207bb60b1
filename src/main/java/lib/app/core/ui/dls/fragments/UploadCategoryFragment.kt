package lib.app.core.ui.dls.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.dls.presentationmodel.DLSPresentationModel
import lib.app.core.ui.common.base.BaseFragment

/**
 * Lists the document categories of the stored DLS presentation model ("DLSPM"); a tap goes to
 * the model, and Done posts the chosen category.
 */
open class UploadCategoryFragment : BaseFragment() {

    protected val presentationModel: DLSPresentationModel?
        get() = DHSApplication.getInstance().getStoredObject("DLSPM") as? DLSPresentationModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dls_fragment_upload_category, container, false)
        view.findViewById<TextView>(R.id.action_bar_title).setText(R.string.select_document_category)
        view.findViewById<View>(R.id.action_bar_back).setOnClickListener { activity?.onBackPressed() }
        val done = view.findViewById<View>(R.id.action_bar_done)
        presentationModel?.let { model ->
            view.findViewById<RecyclerView>(R.id.uploadCategoryList).adapter = model.categoryListAdapter
            // Reading documentTypes loads the top level on first use.
            model.documentTypes
            model.updateCategoryListAdapter()
            done.setOnClickListener { if (model.isDoneEnabled()) model.onDoneClicked() }
        }
        return view
    }

    companion object {
        @JvmStatic
        fun newInstance(): UploadCategoryFragment = UploadCategoryFragment()
    }
}
