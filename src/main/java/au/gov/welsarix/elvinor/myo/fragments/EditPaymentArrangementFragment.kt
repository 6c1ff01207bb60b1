/*
 * Shows the edit-payment-arrangement screen by binding a new EditPaymentArrangementViewObservable,
 * built from the shared myoViewModel, to its layout. The fragment sees it only as an
 * AbstractBaseObservable, so all screen behaviour lives in the observable and the layout.
 */
package au.gov.welsarix.elvinor.myo.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.myo.viewobservables.EditPaymentArrangementViewObservable
import au.gov.welsarix.jscore.AbstractBaseObservable
import app.shared.common.features.myo.BR
import app.shared.common.features.myo.MyoLayoutIds
import app.shared.common.features.myo.ui.MyoFragment

class EditPaymentArrangementFragment: MyoFragment() {


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View {

        val model : AbstractBaseObservable = EditPaymentArrangementViewObservable(this.myoViewModel)
        // Registered against the view's lifecycle, not the fragment's, so the observable follows
        // each recreation of the view.
        model.listenToLifecycle(viewLifecycleOwner)
        val dataBinding= DataBindingUtil.inflate<ViewDataBinding>(inflater,
                MyoLayoutIds.editPaymentArrangement,
                container,
                false
                )
        with(dataBinding){
            // The layout must declare a variable named viewObservable for this call to take
            // effect.
            setVariable(BR.viewObservable,model)
            lifecycleOwner = viewLifecycleOwner
        }
        return dataBinding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


}
