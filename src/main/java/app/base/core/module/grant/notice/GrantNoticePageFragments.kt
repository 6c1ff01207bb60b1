package app.base.core.module.grant.notice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.jsp.model.JspGrantNoticeOutCome

private const val ARG_OUTCOME = "outcome"

/**
 * One page of the grant notice pager: a scrolling text made by [pageText].
 */
abstract class GrantNoticePageFragment : Fragment() {

    protected val outcome: JspGrantNoticeOutCome?
        get() = arguments?.getParcelable(ARG_OUTCOME)

    abstract fun pageText(): CharSequence

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.jsp_grant_notice_page, container, false)
        view.findViewById<TextView>(R.id.jspPageText).text = pageText()
        return view
    }
}

private fun <T : Fragment> T.withOutcome(outcome: JspGrantNoticeOutCome): T = apply {
    arguments = Bundle().apply { putParcelable(ARG_OUTCOME, outcome) }
}

class GrantNoticeFirstPageFragment : GrantNoticePageFragment() {
    override fun pageText(): CharSequence = getString(R.string.jsp_grant_notice_page_1)
}

/** The regular payment: amount, start date and its components. */
class GrantNoticeSecondPageFragment : GrantNoticePageFragment() {
    override fun pageText(): CharSequence {
        val outcome = outcome ?: return ""
        val text = StringBuilder(getString(R.string.jsp_grant_notice_regular_payment,
                outcome.regularPaymentAmount ?: "", outcome.regularPaymentStartDate ?: ""))
        outcome.regularPayments?.forEach {
            text.append('\n').append(it.name).append(": ").append(it.amount)
            it.deductionText?.let { deduction -> text.append(" (").append(deduction).append(')') }
        }
        outcome.immediatePaymentAmount?.let {
            text.append("\n\n").append(getString(R.string.jsp_grant_notice_immediate_payment, it, outcome.immediatePaymentDate ?: ""))
        }
        return text
    }

    companion object {
        fun newInstance(outcome: JspGrantNoticeOutCome) = GrantNoticeSecondPageFragment().withOutcome(outcome)
    }
}

class GrantNoticeThirdPageFragment : GrantNoticePageFragment() {
    override fun pageText(): CharSequence = getString(R.string.jsp_grant_notice_page_3)
}

/** The grant date and the next reporting date. */
class GrantNoticeFourthPageFragment : GrantNoticePageFragment() {
    override fun pageText(): CharSequence {
        val outcome = outcome ?: return ""
        return getString(R.string.jsp_grant_notice_reporting_date, outcome.grantDate, outcome.nextReportingDate)
    }

    companion object {
        fun newInstance(outcome: JspGrantNoticeOutCome) = GrantNoticeFourthPageFragment().withOutcome(outcome)
    }
}

class GrantNoticeFifthPageFragment : GrantNoticePageFragment() {
    override fun pageText(): CharSequence = getString(R.string.jsp_grant_notice_page_5)
}

class GrantNoticeSixthPageFragment : GrantNoticePageFragment() {
    override fun pageText(): CharSequence = getString(R.string.jsp_grant_notice_page_6)
}

class GrantNoticeSeventhPageFragment : GrantNoticePageFragment() {
    override fun pageText(): CharSequence = getString(R.string.jsp_grant_notice_page_7)
}
