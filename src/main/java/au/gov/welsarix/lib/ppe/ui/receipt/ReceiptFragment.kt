/*
 * Shows the receipt screen. onCreate builds the information banner, a message string whose link
 * phrase opens a web page. It passes the banner, the application and the PPE view model to a
 * ReceiptViewObservable registered with this fragment. onCreateView inflates the layout and binds
 * that observable. It makes the message text respond to link taps and wires the finish and close
 * buttons so a tap reaches their button observables.
 */
package au.gov.welsarix.lib.ppe.ui.receipt

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.lib.ppe.BR
import app.shared.core.lib.ppe.PpeLayoutIds
import app.shared.core.lib.ppe.R
import app.shared.core.lib.ppe.ui.PpeBaseFragment
import app.shared.core.lib.ppe.ui.buttons.ButtonViewObservable
import app.shared.core.ui.utils.ContextUtils

import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.functions.Consumer

class ReceiptFragment : PpeBaseFragment() {

    private lateinit var viewObservable: ReceiptViewObservable

    private fun buildInfoBanner(): Spannable {
        val text = getString(R.string.ppe_info_box_message)
        val link = getString(R.string.ppe_family_and_domestic_violence)
        // The link phrase must occur in the message, and start and end bound its first occurrence,
        // with end exclusive. For text "Call us or see Help now" and link "Help", start is 15 and
        // end is 19.
        val startIndex = text.indexOf(link)
        val endIndex = startIndex + link.length
        val spannable = Spannable.Factory.getInstance().newSpannable(text)
        // Clicking the span opens the configured URL with ACTION_VIEW in whichever app handles it.
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                val url = getString(R.string.ppe_domestic_violence_url)
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                // Keeps the default link drawing, then drops the underline and paints the phrase
                // in ppe_link instead.
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ContextUtils.getColor(requireContext(), R.color.ppe_link)
            }
        }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    // Forwards clicks on the button to its view observable.
    private fun bindButton(button: Button, buttonViewObservable: ButtonViewObservable) {
        // take(1) ends the subscription after the first click, so later taps on the same button do
        // nothing. The disposable is kept in the fragment's disposables.
        this.getDisposables().add(
            RxView.clicks(button)
                .take(1L)
                .subscribe(ButtonClickConsumer(buttonViewObservable))
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity?.let { activity ->
            val application = activity.application
            val jsViewModel = getPpeViewModel()
            // Built before the observable, because the observable takes the finished Spannable in
            // its constructor.
            val infoBannerText = buildInfoBanner()
            viewObservable = ReceiptViewObservable(
                application, jsViewModel, infoBannerText
            ).also {
                it.listenToLifecycle(this)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(
                inflater, PpeLayoutIds.receipt, container, false
            )
        binding.setVariable(BR.viewObservable, viewObservable)

        val messageView: TextView = binding.root.findViewById<View>(R.id.message_view)
            .findViewById(R.id.message_text)
        // Without LinkMovementMethod, a TextView does not pass taps to the ClickableSpans in its
        // text.
        messageView.movementMethod = LinkMovementMethod.getInstance()

        val finishButton: Button = binding.root.findViewById(R.id.btn_finish)
        bindButton(finishButton, viewObservable.finishButton)

        val closeButton: Button = binding.root.findViewById(R.id.btn_close)
        bindButton(closeButton, viewObservable.closeButton)

        return binding.root
    }

    /**
     * Ignores the emitted click value and only calls onClick on its button observable.
     */
    class ButtonClickConsumer(private val buttonViewObservable: ButtonViewObservable) :
        Consumer<Any> {
        override fun accept(t: Any) {
            buttonViewObservable.onClick()
        }
    }
}
