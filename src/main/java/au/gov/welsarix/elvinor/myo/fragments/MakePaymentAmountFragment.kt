/*
 * Shows the screen for entering a payment amount: a MakePaymentAmountViewObservable is bound to
 * the layout, and its amountField model is wired by hand to the EditText inside the amount input.
 * When next is clicked, clearZeroAmount empties the field if the entered amount parses to zero.
 */
package au.gov.welsarix.elvinor.myo.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.myo.viewobservables.MakePaymentAmountViewObservable
import app.shared.common.features.myo.BR
import app.shared.common.features.myo.MyoLayoutIds
import au.gov.welsarix.centrelinkexpressplus.R
import app.shared.common.features.myo.ui.MyoFragment
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel as AmountInputModel

class MakePaymentAmountFragment : MyoFragment() {

    /**
     * Assigned in onCreateView; clearZeroAmount reads it, so that method may run only after the
     * view has been created.
     */
    lateinit var viewObservable : MakePaymentAmountViewObservable

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View {

        // hashCode tells separate fragment instances apart in the log.
        Logger.withTag("MakePaymentAmountFragment").log("onCreateView:${hashCode()}")
        val viewModel= MakePaymentAmountViewObservable(
            context = requireContext(),
            myoViewModel = this.myoViewModel,
            onNextClicked = { clearZeroAmount() }
        )

        viewModel.listenToLifecycle(viewLifecycleOwner)
        viewObservable = viewModel

        val dataBinding= DataBindingUtil.inflate<ViewDataBinding>(inflater, MyoLayoutIds.makePaymentAmount,container, false)
        with(dataBinding){
            setVariable(BR.viewObservable, viewObservable)
            lifecycleOwner = viewLifecycleOwner
        }

        val amount = dataBinding.root.findViewById<View>(R.id.til_amount)
        val amountWidget: AmountInputModel = viewObservable.amountField
        // Searching inside the amount view picks the edit text under that field, not another view
        // elsewhere with the same id.
        val amountTextWidget = amount.findViewById<EditText>(R.id.tiet_text_field_id)
        // Each finished edit passes the method name and value given by the model straight to the
        // observable's editFinished.
        amountWidget.attachEditText(amountTextWidget) { jsMethodName, value ->
            viewObservable.editFinished(jsMethodName, value)
        }

        return dataBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    fun clearZeroAmount(){
        // A null field value is parsed as an empty string. Only an amount that parses to exactly
        // 0.0 is cleared, so for example a non-zero amount is kept as entered.
        if (viewObservable.parseAmount(viewObservable.amountField.value ?: "").toDouble() == 0.0){
            viewObservable.amountField.clear()
        }
    }
}
