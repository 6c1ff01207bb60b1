package au.gov.welsarix.tortaren.fragments.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.tortaren.fragments.AbstractTortaRenFragment
import au.gov.welsarix.tortaren.viewobservables.common.CampusSelectionViewObservable
import app.core.base.studydetails.res.BindingVariables
import app.core.base.studydetails.res.LayoutIds
import app.core.base.studydetails.res.ViewIds

/**
 * Campus selection screen, with the code of a campus that is not listed.
 */
class CampusSelectionFragment : AbstractTortaRenFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val dataBinding: ViewDataBinding = DataBindingUtil.inflate(inflater, LayoutIds.campusSelection, container, false)
        val viewObservable = CampusSelectionViewObservable(viewModel)
        viewObservable.observeLifecycle(viewLifecycleOwner)

        dataBinding.setVariable(BindingVariables.viewObservable, viewObservable)
        dataBinding.lifecycleOwner = viewLifecycleOwner

        val view = dataBinding.root
        val otherCodeTextInput: EditText = view.findViewById(ViewIds.tiet_text_field_id)
        viewObservable.otherCodeTextInput.attachEditText(otherCodeTextInput) { method, v ->
            viewObservable.editFinished(method, v)
        }
        return view
    }
}
