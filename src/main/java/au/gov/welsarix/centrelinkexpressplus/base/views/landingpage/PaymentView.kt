/*
 * A single payment tile with heading, amount and detail text plus a progress bar, switched between
 * a loading look and a content look. Initial text comes from styled attributes, and later values
 * come from setAmount and setDetail. All three texts are saved to and restored from a Bundle.
 * setAmount restyles the amount depending on whether it parses as a number once dollar signs are
 * removed, so text labels and money amounts look different.
 */
package au.gov.welsarix.centrelinkexpressplus.base.views.landingpage

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import au.gov.welsarix.centrelinkexpressplus.R

import shared.app.core.library.LibraryStyleable
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.shared.core.ui.utils.ContextUtils

import java.math.BigDecimal

/**
 *
 * PaymentView UI component
 *
 */
class PaymentView @TargetApi(Build.VERSION_CODES.HONEYCOMB)
/**
 * The three-argument constructor runs the init block; the two-argument one supplies
 * R.style.bm_payments_item as the default style.
 */
constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : RelativeLayout(context, attrs, defStyle) {
    private val headingView: TextView?
    private val amountView: TextView?
    private val detailView: TextView?
    private val progressBar: ProgressBar

    /**
     * Removes every "$" and tries BigDecimal. For example, "$12.50" passes, while "Payment",
     * "$1,234.00" (because of the comma) and an empty string all fail.
     */
    fun isNumeric(str: String): Boolean {
        try {
            val d = BigDecimal(str.replace("$", ""))
        } catch (nfe: Exception) {
            Logger.tag(TAG).debug("Not numeric: " + nfe.message)
            return false
        }

        return true
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.bm_landing_view_payment, this, true)
        headingView = findViewById<TextView>(R.id.payment_heading)
        amountView = findViewById<TextView>(R.id.payment_amount)
        detailView = findViewById<TextView>(R.id.payment_detail)
        progressBar = findViewById<ProgressBar>(R.id.payment_progress_bar)
        // Runs after the views are looked up because it writes text into them.
        applyStyleAttributes(context, attrs, defStyle)
    }

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, R.style.bm_payments_item)

    fun applyStyleAttributes(context: Context, attrs: AttributeSet?, defStyle: Int) {
        // With defStyleAttr 0 and defStyle as the style resource, values come from the XML
        // attributes first, then from that style.
        val ta = context.theme.obtainStyledAttributes(
                attrs, LibraryStyleable.PAYMENT_VIEW, 0, defStyle)
        try {
            // Attribute indices: 0 amount, 1 detail, 2 heading, 3 keep showing progress
            headingView?.text = ta.getText(2)
            setAmount(ta.getText(0))
            detailView?.text = ta.getText(1)
            // The default of true keeps the spinner showing; only an explicit false reveals the
            // content straight away.
            if (!ta.getBoolean(3, true)) {
                showContent()
            }
        } finally {
            // Recycling in finally releases the TypedArray even if a setter throws.
            ta.recycle()
        }
    }

    // show data
    fun showContent() {
        // The spinner uses GONE to free its space, while showLoading uses INVISIBLE for the texts
        // so the tile keeps its size during loading.
        progressBar.visibility = View.GONE
        headingView?.visibility = View.VISIBLE
        amountView?.visibility = View.VISIBLE
        detailView?.visibility = View.VISIBLE
    }

    // show loading
    fun showLoading() {
        progressBar.visibility = View.VISIBLE
        detailView?.visibility = View.INVISIBLE
        amountView?.visibility = View.INVISIBLE
        headingView?.visibility = View.INVISIBLE
    }

    // getters and setters
    fun getDetail(): CharSequence? {
        return detailView?.text
    }

    fun setDetail(detail: CharSequence) {
        detailView?.text = detail
    }

    // State
    override fun onRestoreInstanceState(stat: Parcelable) {
        Logger.tag(TAG).debug("onRestoreInstanceState")
        if (stat is Bundle) {
            super.onRestoreInstanceState(stat.getParcelable(SUPER_STATE))
            headingView?.text = stat.getString(HEADING_STATE, null)
            val netamount = stat.getString(NET_AMOUNT_STATE, null)
            // The restored amount goes through setAmount so its colour and size are applied again,
            // unlike the heading and detail, which are set directly.
            setAmount(netamount)
            detailView?.text = stat.getString(DETAIL_STATE, null)
        } else {
            super.onRestoreInstanceState(stat)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        Logger.tag(TAG).debug("onSaveInstanceState")
        val bundle = Bundle()
        bundle.putParcelable(SUPER_STATE, super.onSaveInstanceState())
        // Each text is saved only if its view exists, and restoring reads null for any absent key.
        if (headingView != null) {
            bundle.putString(HEADING_STATE, headingView.text.toString())
        }
        if (amountView != null) {
            bundle.putString(NET_AMOUNT_STATE, amountView.text.toString())
        }
        if (detailView != null) {
            bundle.putString(DETAIL_STATE, detailView.text.toString())
        }
        return bundle
    }

    fun setAmount(amount: CharSequence) {
        amountView?.text = amount
        Logger.tag(TAG).debug("setAmount:" + amount.toString())
        // Non-numeric text such as a label gets the default colour at 12sp; numeric text gets blue
        // at 24sp.
        if (!isNumeric(amount.toString())) {
            amountView?.setTextColor(ContextUtils.getColor(context, R.color.bm_text_default))
            amountView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        } else {
            amountView?.setTextColor(ContextUtils.getColor(context, R.color.bm_blue))
            amountView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
        }

    }

    companion object {
        private val TAG = PaymentView::class.java.simpleName
        /**
         * Key under which the parent's saved state is nested inside this view's Bundle.
         */
        private const val SUPER_STATE = "default"
        private const val NET_AMOUNT_STATE = "netamount"
        private const val HEADING_STATE = "heading"
        private const val DETAIL_STATE = "detail"
    }

}
