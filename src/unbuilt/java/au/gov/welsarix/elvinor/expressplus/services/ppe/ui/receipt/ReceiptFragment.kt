/*
 * Builds the receipt screen. It makes an info message whose link phrase passes a URL string to
 * CallLauncher, then hands that message and the viewModel to a ReceiptViewObservable that is bound
 * into the layout. Finally it enables link taps in the info box and forwards finish and close
 * button clicks to the observable's button models.
 */
package au.gov.welsarix.elvinor.expressplus.services.ppe.ui.receipt

import android.os.Bundle
import android.text.Spannable
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import analytics.CallLauncher
import app.databinding.ReceiptBindingBase2
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.resolveColor
import au.gov.welsarix.centrelinkexpressplus.R
import viewclicks.clicks
import w7.PpeBaseFragment

class ReceiptFragment : PpeBaseFragment() {

    @Suppress("SameParameterValue")
    private fun getInfoMessageSpannable(): Spannable {
        val text = getString(R.string.ppe_info_box_message)
        val linkText = getString(R.string.ppe_family_and_domestic_violence)

        // linkText must occur in text, since indexOf returns -1 otherwise. The span covers the
        // phrase with an exclusive end: for example, a 20-character phrase found at index 45 spans
        // 45 up to 65.
        val startIndex = text.indexOf(linkText)
        val endIndex = startIndex + linkText.length

        return Spannable.Factory.getInstance().newSpannable(text).apply {
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    CallLauncher.launch(
                        getString(R.string.ppe_domestic_violence_url),
                        requireContext()
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    // The default link styling is applied first, then the underline is dropped and
                    // the colour is set, so the phrase shows as a coloured link with no underline.
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.color = resolveColor(requireContext(), R.color.bt_elvinor_blue)
                }
            }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val receiptViewObservable = ReceiptViewObservable(
            requireContext(),
            viewModel,
            getInfoMessageSpannable()
        ).apply {
            listenToLifecycle(viewLifecycleOwner)
        }

        val binding: ReceiptBindingBase2 = DataBindingUtil.inflate(
            inflater, R.layout.ppe_fragment_receipt, container, false
        )

        binding.viewObservable = receiptViewObservable
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root.apply {

            // Make link clickable in the info box
            findViewById<View>(R.id.tv_receipt_next_msg_box)
                ?.findViewById<TextView>(R.id.tv_message)?.apply {
                    // A ClickableSpan only receives taps when its TextView uses
                    // LinkMovementMethod. The nested lookups are null-safe, so if either view is
                    // absent the link simply stays inert.
                    movementMethod = LinkMovementMethod.getInstance()
                }

            // Listen to the button clicks coming from the ViewObservable
            observeButtonClick(binding.btnFinish, receiptViewObservable.finishButton)
            observeButtonClick(binding.btnClose, receiptViewObservable.closeButton)
        }
    }

    /**
     * Each click subscription is added to disposables, so it is held alongside the fragment's
     * other subscriptions. Every emission that passes the Q(1L) step calls the observable's
     * onClick.
     */
    private fun observeButtonClick(button: Button, buttonViewObservable: ReceiptButtonObservable) {
        disposables.add(
            button.clicks()
                .Q(1L)
                .subscribe { buttonViewObservable.onClick() }
        )
    }
}
