/*
 * Shows the receipt for a payment destination update and closes the activity on confirm.
 * onCreateView inflates the receipt layout, runs prepare(), fills a ReceiptViewObservable from the
 * entry model and receipt data in the flow's presentation model, and binds it as viewModel. It
 * then lists each selected payment type as a styled TextView. The confirm button returns RESULT_OK
 * with an isVerify extra to the calling activity.
 */
package au.gov.welsarix.elvinor.dortavan.fragments

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.elvinor.dortavan.viewobservables.ReceiptViewObservable

import app.shared.core.feature.dortavan.BR
import au.gov.welsarix.elvinor.dortavan.Layouts
import au.gov.welsarix.elvinor.dortavan.DortaVanIds
import au.gov.welsarix.elvinor.dortavan.Styles
import au.gov.welsarix.elvinor.dortavan.base.BaseFragment

/**
 * Receipt for payment destination updates.
 */
class ReceiptFragment : BaseFragment() {
    lateinit var viewObservable: ReceiptViewObservable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            Layouts.receipt_view,
            container,
            false
        )
        // Lets lifecycle-aware values in the layout follow the view's lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        prepare()

        viewObservable = ReceiptViewObservable(requireContext(), viewLifecycleOwner)

        // updateReceipt runs only when both the entry model and the receipt data are non-null; if
        // either is missing, the observable is bound without them.
        flowState().presentationModel().dortaVanEntryPresentationModel?.let { payModel ->
            flowState().presentationModel().custPaymentDestiData_receipt?.let {receiptData ->
                    viewObservable.updateReceipt(payModel, receiptData)
            }
        }

        binding.setVariable(BR.viewModel, viewObservable)

        val view = binding.root

        val typeListLayout = view.findViewById<LinearLayout>(DortaVanIds.typeList)

        dortaVanModel().dortaVanEntryPresentationModel?.also { model ->
            model.selectedPaymentTypes().also { listData ->
                for (str in listData) {
                    val item1 = TextView(typeListLayout.context)
                    // setTextAppearance(int) exists only from API 23; older devices need the
                    // deprecated overload that also takes a Context.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        item1.setTextAppearance(Styles.textAppearance)
                    } else {
                        item1.setTextAppearance(typeListLayout.context, Styles.textAppearance)
                    }
                    item1.text = str
                    typeListLayout.addView(item1)
                }
            }
        }

        view.findViewById<Button>(DortaVanIds.btn_confirm).setOnClickListener {
            // If the fragment is no longer attached, activity is null and the click does nothing.
            activity?.apply {
                val intent = Intent().apply {
                    val isEstablish = flowState().isVerify()
                    putExtra("isVerify",isEstablish)
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }

        return view
    }
}
