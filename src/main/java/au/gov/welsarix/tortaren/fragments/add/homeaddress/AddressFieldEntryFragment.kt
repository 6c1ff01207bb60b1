package au.gov.welsarix.tortaren.fragments.add.homeaddress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.tortaren.fragments.AbstractTortaRenFragment
import au.gov.welsarix.tortaren.viewobservables.add.homeaddress.AddressFieldEntryViewObservable
import app.core.base.studydetails.res.BindingVariables
import app.core.base.studydetails.res.LayoutIds
import app.core.base.studydetails.res.ViewIds
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel as AmountInputModel

class AddressFieldEntryFragment : AbstractTortaRenFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself; attaching here as well would fail when it does.
        val dataBinding =
            DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                LayoutIds.addressFragment,
                container,
                false
            )
        val viewObservable =
            AddressFieldEntryViewObservable(
                viewModel,
                viewLifecycleOwner
            )
        viewObservable.observeLifecycle(viewLifecycleOwner)
        dataBinding.setVariable(BindingVariables.observable, viewObservable)
        // Without a lifecycle owner on the binding, any LiveData the layout binds to is not
        // observed and those views would not refresh.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        val rootView = dataBinding.root
        // These ids name container views, not the inputs; bindEditFinished takes a non-null View,
        // so a missing id throws here instead of failing later.
        bindEditFinished(
            rootView.findViewById(ViewIds.addressLine1),
            viewObservable.addressLine1,
            viewObservable
        )
        bindEditFinished(
            rootView.findViewById(ViewIds.addressLine2),
            viewObservable.addressLine2,
            viewObservable
        )
        bindEditFinished(
            rootView.findViewById(ViewIds.suburbTownAddress),
            viewObservable.townSuburb,
            viewObservable
        )
        bindEditFinished(
            rootView.findViewById(ViewIds.postcodeAddress),
            viewObservable.postcode,
            viewObservable
        )
        return rootView
    }

    /**
     * Looks for the EditText only inside the given container, so all four fields can share the
     * child id editTextInput without clashing, and it passes the two callback values on to
     * editFinished unchanged.
     */
    fun bindEditFinished(
        view: View,
        textFieldViewModel: AmountInputModel,
        viewObservable: AddressFieldEntryViewObservable
    ) {
        val editText = view.findViewById<EditText>(ViewIds.editTextInput)
        textFieldViewModel.attachEditText(
            editText,
            { jsMethod, value ->
                viewObservable.editFinished(
                    jsMethod,
                    value
                )
            }
        )
    }
}
