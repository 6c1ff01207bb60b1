/*
 * Shows one payment as a heading, an amount and a detail line, with a progress bar standing in
 * until content is shown. Construction inflates the layout, finds the four child views, switches
 * to the loading state and then fills the three texts from styled attributes. setPaymentUI
 * switches to content and writes the amount and formatted delivery date from a Payment. setAmount
 * styles the amount by whether it parses as a number once "$" is removed. Saved state is a Bundle
 * of the three texts, and restoring it goes back through setAmount so the styling is applied
 * again.
 */
package au.gov.welsarix.elvinor.expressplus.libs.base.views.landingpage

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.DateFormats
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLogger
import au.gov.welsarix.elvinor.expressplus.libs.payments.model.Payment
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.resolveColor
import au.gov.welsarix.centrelinkexpressplus.R
import formatting.formatOrNull
import resources.StyleableIds
import java.math.BigDecimal
import java.text.ParseException
import java.util.Date

class PaymentView : RelativeLayout {

    companion object {
        private val TAG = PaymentView::class.java.simpleName
    }

    val headingView: TextView
    val amountView: TextView
    val detailView: TextView
    val progressBar: ProgressBar

    /**
     * Inflation constructor; bm_payments_item goes on as defStyle and reaches
     * obtainStyledAttributes as the default style resource.
     */
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, R.style.bm_payments_item)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        // attachToRoot is true, so the inflated children belong to this view and the findViewById
        // calls below can see them.
        LayoutInflater.from(context).inflate(R.layout.bm_landing_view_payment, this, true)

        headingView = findViewById(R.id.payment_heading)
        amountView = findViewById(R.id.payment_amount)
        detailView = findViewById(R.id.payment_detail)
        progressBar = findViewById(R.id.payment_progress_bar)

        // The view starts in the loading state, so texts bound from attributes stay hidden until
        // showContent runs.
        showLoading()

        bindAttributes(context, attrs, defStyle)
    }

    /**
     * For example, "$12.50" is numeric and shows blue at 24sp, while a label such as the Payment
     * string shows in the default colour at 12sp.
     */
    private fun setAmount(amount: CharSequence) {
        amountView.text = amount
        AppLogger.tag(TAG).debug("setAmount:$amount")
        if (!isNumeric(amount.toString())) {
            amountView.setTextColor(context.resolveColor(R.color.bm_text_default))
            amountView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        } else {
            amountView.setTextColor(context.resolveColor(R.color.bm_blue))
            amountView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
        }
    }

    private fun setDetail(detail: CharSequence) {
        AppLogger.tag(TAG).debug("setDetail:$detail")
        detailView.text = detail
    }

    @SuppressLint("ResourceType")
    fun bindAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        var a: TypedArray? = null

        try {
            // attrs may be null, in which case values come only from the defStyleAttr style
            // resource.
            a = context.theme.obtainStyledAttributes(attrs, StyleableIds.paymentView, 0, defStyleAttr)
            // Attribute indices: 0 = default amount, 1 = detail, 2 = heading
            headingView.text = a.getText(2)
            val amount = a.getText(0)
            // The default amount attribute is required here; if it is missing, getText returns
            // null and the !! throws.
            setAmount(amount!!)
            detailView.text = a.getText(1)
        } finally {
            // Recycling sits in finally, so the TypedArray is released even when binding throws.
            a?.recycle()
        }
    }

    fun isNumeric(toCheck: String): Boolean {
        return try {
            // Only "$" is removed, so "1,234.00" still fails on the comma, and an empty string
            // fails in BigDecimal; both give false.
            val toCheckVal = toCheck.replace("$", "")
            BigDecimal(toCheckVal)
            true
        } catch (e: Exception) {
            AppLogger.tag(TAG).debug("Not numeric: ${e.message}")
            false
        }
    }

    fun showContent() {
        progressBar.visibility = GONE
        headingView.visibility = VISIBLE
        amountView.visibility = VISIBLE
        detailView.visibility = VISIBLE
    }

    fun showLoading() {
        progressBar.visibility = VISIBLE
        // INVISIBLE keeps the text views' space in the layout while the bar shows.
        detailView.visibility = INVISIBLE
        amountView.visibility = INVISIBLE
        headingView.visibility = INVISIBLE
    }

    fun setPaymentUI(payment: Payment?) {
        showContent()
        // With a null payment or null netAmount, the content is shown but keeps its earlier texts.
        if (payment?.netAmount != null) {
            var amount: String? = payment.netAmount
            // Zero net and gross on a due payment shows the Payment string instead of "$0.00".
            if ("$0.00" == amount && "$0.00" == payment.grossAmount && payment.isDue) {
                amount = resources.getString(R.string.Payment)
            } else amount?.let {
                // Any other amount without a leading "$" gets one, so "12.50" becomes "$12.50".
                amount = if (!it.startsWith("$")) {
                    "$$it"
                } else {
                    it
                }
            }
            try {
                amount?.let { a ->
                    setAmount(a)
                }
                // A null deliveryDate gives a null date; the detail is then empty if formatOrNull
                // returns null for it.
                val date = parseDeliveryDate(payment.deliveryDate)
                setDetail(DateFormats.AUS_DD_MMM_YYYY.formatOrNull(date) ?: "")
            } catch (e: ParseException) {
                AppLogger.tag(TAG).error(e.stackTrace.toString())
                // If parsing fails, the raw delivery date string is shown as the detail instead.
                val date = payment.deliveryDate
                if (date != null) {
                    setDetail(date)
                }
            }
        }
    }

    fun parseDeliveryDate(deliveryDate: String?): Date? {
        return deliveryDate?.let {
            // This return leaves parseDeliveryDate itself with the parsed date, and a null input
            // skips let and yields null.
            return DateFormats.DELIVERY_DATE_FORMAT.parse(it)
        }
    }

    override fun onRestoreInstanceState(stat: Parcelable) {
        AppLogger.tag(TAG).debug("onRestoreInstanceState")
        // Only a Bundle built by onSaveInstanceState is unpacked; any other state goes straight to
        // the superclass.
        if (stat is Bundle) {
            super.onRestoreInstanceState(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                stat.getParcelable("default", Parcelable::class.java)
            } else {
                @Suppress("DEPRECATION")
                stat.getParcelable<Parcelable>("default")
            })
            headingView.text = stat.getString("heading", null)
            val amount = stat.getString("netamount", null)
            // onSaveInstanceState always writes "netamount", so for its own bundles this value is
            // non-null.
            setAmount(amount!!)
            detailView.text = stat.getString("detail", null)
        } else super.onRestoreInstanceState(stat)
    }

    override fun onSaveInstanceState(): Parcelable {
        AppLogger.tag(TAG).debug("onSaveInstanceState")
        return Bundle().apply {
            // The superclass state is nested under "default" so onRestoreInstanceState can hand it
            // back unchanged.
            putParcelable("default", super.onSaveInstanceState())
            putString("heading", headingView.text.toString())
            putString("netamount", amountView.text.toString())
            putString("detail", detailView.text.toString())
        }
    }
}
