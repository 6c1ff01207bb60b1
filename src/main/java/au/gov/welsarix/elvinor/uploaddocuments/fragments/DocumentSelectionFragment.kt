/*
 * Shows the document selection list. onCreate builds one DocumentSelectionViewObservable from the
 * shared view model and ties it to the fragment's lifecycle, and onCreateView inflates the layout
 * and gives that observable's adapter to the RecyclerView. Because the observable belongs to the
 * fragment, a recreated view reuses the same adapter.
 */
package au.gov.welsarix.elvinor.uploaddocuments.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.shared.common.feature.uploaddocuments.LayoutIds
import app.shared.common.feature.uploaddocuments.NavDestinationIds
import app.shared.common.feature.uploaddocuments.fragments.BaseFragment
import au.gov.welsarix.elvinor.uploaddocuments.viewobservables.DocumentSelectionViewObservable

class DocumentSelectionFragment : BaseFragment() {

    private lateinit var viewObservable: DocumentSelectionViewObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewObservable = DocumentSelectionViewObservable(getViewModel())
        viewObservable.listenToLifecycle(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(LayoutIds.documentselection, container, false)

        val recyclerView: RecyclerView? = view.findViewById(NavDestinationIds.documentselection_recyclerview)
        // The safe call leaves the list without an adapter if the layout has no view with this id.
        recyclerView?.adapter = viewObservable.adapter

        return view
    }
}
