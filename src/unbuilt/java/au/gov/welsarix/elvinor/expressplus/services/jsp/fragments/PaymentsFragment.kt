/*
 * Shows the payment details of a granted claim: any immediate payment, the regular payment, a
 * styled list of regular payments and the grant date. The factory stores a JspGrantNoticeOutCome
 * in the arguments under "claimInfo". onCreate reads it back and posts formatted strings and View
 * visibility values into private MutableLiveData, and each of these is exposed as read-only
 * LiveData. onCreateView inflates a data-bound layout and binds the fragment and a markdown
 * callout view model to it. It also sets the view lifecycle owner so the layout observes those
 * LiveData. mainDispatcher must be assigned before onCreateView runs.
 */
package au.gov.welsarix.elvinor.expressplus.services.jsp.fragments

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.getColorCompat
import au.gov.welsarix.elvinor.expressplus.libs.widget.markwon.DhsMarkdown
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel
import au.gov.welsarix.elvinor.expressplus.services.jsp.model.JspGrantNoticeOutCome
import au.gov.welsarix.elvinor.expressplus.services.jsp.model.RegularPayment
import au.gov.welsarix.centrelinkexpressplus.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.jvm.JvmStatic

/**
 * Payment details
 */
public open class PaymentsFragment : JspFragmentBase() {
    private val TAG = javaClass.simpleName
    /**
     * Lateinit with no assignment in this class, so it must be set from outside after construction
     * and before onCreateView, or reading it there throws UninitializedPropertyAccessException.
     */
    internal lateinit var mainDispatcher: CoroutineDispatcher

    // Immediate payment section
    private val _amountVisibility: MutableLiveData<Int?> = MutableLiveData(View.GONE)
    /**
     * Visibility holders start at View.GONE, so a section stays hidden when there are no arguments
     * or its fields are blank.
     */
    val amountVisibilityData: LiveData<Int?> = _amountVisibility
    private val _amountText: MutableLiveData<CharSequence?> = MutableLiveData()
    val amountTextData: LiveData<CharSequence?> = _amountText

    // Regular payment section
    private val _regularPaymentVisibility: MutableLiveData<Int?> = MutableLiveData(View.GONE)
    val regularPaymentVisibilityData: LiveData<Int?> = _regularPaymentVisibility
    private val _regularPaymentLabel: MutableLiveData<CharSequence?> = MutableLiveData()
    val regularPaymentLabelData: LiveData<CharSequence?> = _regularPaymentLabel
    private val _regularPaymentMessage: MutableLiveData<CharSequence?> = MutableLiveData()
    val regularPaymentMessageData: LiveData<CharSequence?> = _regularPaymentMessage

    // Payment list section
    private val _paymentListText: MutableLiveData<CharSequence?> = MutableLiveData()
    val paymentListTextData: LiveData<CharSequence?> = _paymentListText

    // Grant date
    private val _grantDateText: MutableLiveData<CharSequence?> = MutableLiveData()
    val grantDateTextData: LiveData<CharSequence?> = _grantDateText
    private val _grantDateVisibility: MutableLiveData<Int?> = MutableLiveData(View.GONE)
    val grantDateVisibilityData: LiveData<Int?> = _grantDateVisibility

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, or no parcel under the key, claimInfo is null and every LiveData
        // keeps its initial value.
        val claimInfo = arguments?.let {
            // From API 33 the typed getParcelable is used. Older versions use the untyped call
            // with a safe cast, so a parcel of another type gives null.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable(
                    "claimInfo",
                    JspGrantNoticeOutCome::class.java
                )
            } else {
                @Suppress("DEPRECATION") (it.getParcelable<Parcelable>("claimInfo") as? JspGrantNoticeOutCome)
            }
        }
        claimInfo?.let { payment ->
            if (payment.grantDate.isBlank()) {
                _grantDateVisibility.postValue(null)
                _grantDateVisibility.postValue(View.GONE)
            } else {
                _grantDateVisibility.postValue(View.VISIBLE)
                _grantDateText.postValue(
                    getString(
                        R.string.jsp_view_payment_grant_date_msg,
                        payment.grantDate
                    )
                )
            }

            // The immediate payment is shown only when both the amount and the date are present,
            // because the message string is formatted with both.
            if (!payment.immediatePaymentAmount.isNullOrBlank() && !payment.immediatePaymentDate.isNullOrBlank()) {
                _amountVisibility.postValue(View.VISIBLE)
                _amountText.postValue(
                    getString(
                        R.string.jsp_view_payment_amount_msg,
                        payment.immediatePaymentAmount,
                        payment.immediatePaymentDate
                    )
                )
            } else {
                _amountText.postValue(null)
                _amountVisibility.postValue(View.GONE)
            }

            // Both this check and the start-date check below write the same visibility. postValue
            // keeps the last value, so the later check decides. For example, amount "100" with a
            // blank start date ends GONE even though the label was posted.
            if (payment.regularPaymentAmount.isNullOrBlank()) {
                _regularPaymentLabel.postValue(null)
                _regularPaymentVisibility.postValue(View.GONE)
            } else {
                _regularPaymentVisibility.postValue(View.VISIBLE)
                _regularPaymentLabel.postValue(
                    getString(
                        R.string.jsp_view_payment_regular_payment_label,
                        payment.regularPaymentAmount
                    )
                )
            }
            if (payment.regularPaymentStartDate.isNullOrBlank()) {
                _regularPaymentMessage.postValue(null)
                _regularPaymentVisibility.postValue(View.GONE)
            } else {
                _regularPaymentVisibility.postValue(View.VISIBLE)
                _regularPaymentMessage.postValue(
                    getString(
                        R.string.jsp_view_payment_regular_payment_message,
                        payment.regularPaymentStartDate
                    )
                )
            }
            // requireContext is valid here because onCreate runs only while the fragment is
            // attached. A null or empty list posts null.
            _paymentListText.postValue(buildPaymentListText(requireContext(), payment.regularPayments))
        }
    }

    public override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The callout's markdown is rendered once per view creation, with the blue colour passed
        // in for styling.
        val markdownViewModel = DhsMarkdownMessageViewModel(mainDispatcher)
        markdownViewModel.setMarkdown(
            requireContext().getString(R.string.jsp_view_payment_callout_msg),
            requireContext(),
            requireContext().getColorCompat(R.color.bt_elvinor_blue)
        )
        return DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.fragment_jsp_payments,
            container,
            false
        ).apply {
            // Data binding variable ids for the fragment and the callout view model
            setVariable(307, this@PaymentsFragment)
            setVariable(266, markdownViewModel)
            // Without a lifecycle owner the binding would not observe the LiveData fields. Using
            // the view's owner stops observation when the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
        }.root
    }

    /**
     * Constructs and styles the regular payment list, showing deductions in red.
     */
    private fun buildPaymentListText(
        context: Context, payments: List<RegularPayment>?
    ): CharSequence? {
        // The logged text includes every payment's fields as the list's toString renders them.
        DhsLogger.tag(TAG).log("getPaymentList = $payments")
        // Returning null here lets the bound view show no list when there are no payments.
        if (payments.isNullOrEmpty()) {
            return null
        }

        val builder = SpannableStringBuilder()
        // The label comes first, and each payment starts on a new line after it.
        builder.append(getString(R.string.jsp_view_payment_payment_list_label))
        payments.forEach {
            builder.append("\n")
            // Deductions show deductionText and are tinted red. Other entries show name and keep
            // the markdown's own styling.
            if (it.isDeduction) {
                val coloredText =
                    DhsMarkdown.MarkdownRenderer.render(context, " * ${it.amount} ${it.deductionText}")
                val span = ForegroundColorSpan(context.getColorCompat(R.color.bt_red))
                // startIndex is taken before appending so the span covers exactly this entry's
                // text, from startIndex to the new length.
                val startIndex = builder.length
                builder.append(coloredText)
                // SPAN_INCLUSIVE_EXCLUSIVE keeps the span from growing when text is appended at
                // its end, so the next entry's newline and text are not tinted red.
                builder.setSpan(span, startIndex, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            } else {
                builder.append(
                    DhsMarkdown.MarkdownRenderer.render(context, " * ${it.amount} ${it.name}")
                )
            }
        }
        return builder
    }

    public companion object {
        @JvmStatic
        public fun create(outcome: JspGrantNoticeOutCome): PaymentsFragment =
            PaymentsFragment().apply {
                // The key must match the "claimInfo" key that onCreate reads.
                arguments = Bundle().apply {
                    putParcelable(
                        "claimInfo", outcome
                    )
                }
            }
    }
}
