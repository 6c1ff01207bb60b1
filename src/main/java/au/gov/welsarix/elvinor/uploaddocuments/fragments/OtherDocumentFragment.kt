/*
 * Shows the other-document screen from a data-bound layout whose viewObservable is created once
 * per fragment in onCreate, not per view. The observable receives the fragment itself, which lets
 * it show alert dialogs through showMessageDialog.
 */
package au.gov.welsarix.elvinor.uploaddocuments.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.elvinor.uploaddocuments.BindingIds
import app.shared.common.feature.uploaddocuments.LayoutIds
import au.gov.welsarix.elvinor.uploaddocuments.base.BaseUploadDocumentsFragment
import au.gov.welsarix.elvinor.uploaddocuments.viewobservables.OtherDocumentViewObservable
import au.gov.welsarix.widget.DhsDialog

class OtherDocumentFragment : BaseUploadDocumentsFragment() {

    lateinit var viewObservable: OtherDocumentViewObservable

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // The observable is only built when the fragment is attached to an activity; onCreateView
        // expects it to exist.
        this.activity?.let {

            viewObservable = OtherDocumentViewObservable(this, viewModel)
            // Follows the fragment lifecycle rather than the view's, so it outlives view
            // recreation.
            viewObservable.listenToLifecycle(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val binding =
                DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.otherDocument, container, false)
        binding.setVariable(BindingIds.viewObservable, viewObservable)

        return binding.root
    }

    /**
     * Without an activity the call returns and no dialog appears; otherwise an alert showing the
     * given string resource is built on the activity.
     */
    fun showMessageDialog(@StringRes message: Int) {
        val context = activity ?: return
        val builder = DhsDialog.createAlert()
        builder.setMessageStyle(message)
        builder.build(context)
    }
}
